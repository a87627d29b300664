package com.jalbemex.frm.nmap.ifs;

/** 信息获取回调: the fetched information, or null when the request failed. */
public interface OnInfoFetchedCallBack<T> {
    void onInfoFetch(T info);
}
