/*
 * Callback pair: one call with no data, and one carrying an error message.
 */
package com.jalbemex.net.ifs;

/** 地图数据下载回调. */
public interface OnMapDownLoadFinishListener {
    void OnMapDownLoadFinish();

    void OnMapDownLoadError(String emsg);
}
