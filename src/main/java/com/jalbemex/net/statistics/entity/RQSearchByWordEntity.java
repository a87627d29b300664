/*
 * Holds one keyword search's user id, key, building, floor and keywords. RMStatistics posts these
 * public fields as JSON.
 */
package com.jalbemex.net.statistics.entity;

/** 关键字搜索统计. */
public class RQSearchByWordEntity {
    public final String userId, key, buildId, floor, keywords;

    public RQSearchByWordEntity(String userId, String key, String buildId, String floor, String keywords) {
        this.userId = userId;
        this.key = key;
        this.buildId = buildId;
        this.floor = floor;
        this.keywords = keywords;
    }
}
