/*
 * Mutable record of one MAC reading: its signal strength, a Type channel and a count, all
 * reachable as public fields or through getters and setters.
 */
package com.jalbemex.location.entity;

/**
 * mac 相关信息
 *
 */
public class MacRssEntity {
    public String mac ;
    public int rss;
    public Type chennal;
    /**
     * Defaults to 1 and is not set by the constructor, so only setCount or a direct field write
     * changes it.
     */
    public int count = 1;

    public  MacRssEntity(String mac, int rss, Type chennal){
        this.mac = mac;
        this.rss = rss;
        this.chennal = chennal;
    }

    public Type getChennal() {
        return chennal;
    }

    public int getCount() {
        return count;
    }

    public String getMac() {
        return mac;
    }

    public int getRss() {
        return rss;
    }

    public void setChennal(Type chennal) {
        this.chennal = chennal;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setRss(int rss) {
        this.rss = rss;
    }
}
