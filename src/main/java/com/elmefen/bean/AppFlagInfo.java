/*
 * Keeps one shared holder, created on the first getInstance call, for a map describing the current
 * app page; setPageFlag stores the given map itself and getPageFlag returns it, null until set.
 */
package com.elmefen.bean;

import java.util.Map;

/**
 * 记录当前真正 app页面 描述
 * */
public class AppFlagInfo {

    private static volatile AppFlagInfo instance ;

    public Map<String ,Object> getPageFlag() {
        return pageFlag;
    }

    private AppFlagInfo(){

    }


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AppFlagInfo getInstance(){
        if(instance == null){
            synchronized (AppFlagInfo.class){
                if(instance == null){
                    instance = new AppFlagInfo();
                }
            }

        }
        return instance;
    }

    public void setPageFlag(Map<String, Object> pageFlag) {
        this.pageFlag = pageFlag;
    }

    /**
     * 记录 app 某个页面 描述
     * */
   private Map<String ,Object> pageFlag ;
}
