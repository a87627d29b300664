package com.jalbemex.frm.nmap.support.statistics.event;

/** 地图加载统计: who opened which building and floor with which key. */
public class MapLoadStatistic {
    public final String user, key, buildId, floor;

    public MapLoadStatistic(String user, String key, String buildId, String floor) {
        this.user = user;
        this.key = key;
        this.buildId = buildId;
        this.floor = floor;
    }
}
