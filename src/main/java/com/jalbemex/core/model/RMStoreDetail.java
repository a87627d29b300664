/*
 * Serializable response wrapper that pairs an error code and message with a single Store.
 */
package com.jalbemex.core.model;

import com.jalbemex.common.model.Store;

import java.io.Serializable;

/**
 * baseResponse + 店铺信息
 **/

public class RMStoreDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to -1 until set; this class never interprets the code.
     */
    private int error_code = -1;
    private String error_msg;
    private Store store;

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public Store getStore() {
        return store;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setStore(Store store) {
        this.store = store;
    }

}
