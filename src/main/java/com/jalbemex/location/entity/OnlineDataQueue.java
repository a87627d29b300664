/*
 * FIFO wrapper over an untyped LinkedList: enQueue adds at the tail, deQueue removes from the
 * head, and the peek methods read either end without removing anything.
 */
package com.jalbemex.location.entity;

import java.util.LinkedList;

public class OnlineDataQueue {

	private LinkedList queue;

	public OnlineDataQueue() {
		queue = new LinkedList();
	}

	/**
	 * [描述]:清空队列
	 * 
	 */
	public void clear(){
		queue.clear();
	}

    /**
     * 从另一个队列复制信息
     * @param newQueue
     */
	public void copyQueue(LinkedList newQueue){
		// Both branches leave the queue holding exactly the elements of newQueue, in order;
		// clearing first only matters when old items remain.
		if(isQueueEmpty()){
			queue.addAll(newQueue);
		}else{
			clear();
			queue.addAll(newQueue);
		}
	}

	/**
	 * 出队列
	 * 
	 * @return
	 */
	public Object deQueue() {
		if (!queue.isEmpty()) {
			return queue.removeFirst();
		} else {
			// An empty queue returns this fixed string instead of null, so callers detect
			// emptiness with isQueueEmpty or by comparing with it.
			return "队列为空";
		}
	}

	/**
	 * 入队列
	 * 
	 * @param o
	 */
	public void enQueue(Object o) {
		queue.addLast(o);
	}

	/**
	 * 获取队列尾部值
	 * 
	 * @return
	 */
	public Object getQueueLast() {
		// Unlike deQueue, this throws NoSuchElementException when the queue is empty; so does
		// getQueuePeek.
		return queue.getLast();
	}

	/**
	 * 获取队列长度
	 * 
	 * @return
	 */
	public int getQueueLength() {
		return queue.size();
	}

	/**
	 * 获取队列头部值
	 * 
	 * @return
	 */
	public Object getQueuePeek() {
		return queue.getFirst();
	}

	public boolean isQueueEmpty() {
		return queue.isEmpty();
	}

    /**
     * Returns the live list, so changes made through it alter this queue directly.
     */
    public LinkedList getQueue() {
        return queue;
    }
}
