/*
 * Process-wide singleton storing one step count: setStep overwrites it, getStep reads it and
 * clearStep resets it to zero.
 */
package com.jalbemex.location.entity;

public class StepEntity {

	static private StepEntity instance;
	private int step=0;

	private StepEntity() {
	}

	public static synchronized StepEntity getInstance(){
		if (instance == null)
			instance = new StepEntity();
		return instance;
	}

	/**
	 * 清空步数.
	 */
	public void clearStep() {
		step=0;
	}

	/**
	 * 获取移动一段时间内移动的步数.
	 * @return
	 */
	public int getStep() {
		return step;
	}

	/**
	 * 设置移动一段时间内移动的步数.
	 * @param count
	 */
	public void setStep(int count){
		step=count;
	}



}
