package com.jalbemex.frm.nmap.support.statistics.event;

/** 地图关闭统计: who closed the map on which building and floor, with which key. */
public class MapCloseStatistic {
    public final String user, key, buildId, floor;

    public MapCloseStatistic(String user, String key, String buildId, String floor) {
        this.user = user;
        this.key = key;
        this.buildId = buildId;
        this.floor = floor;
    }
}
