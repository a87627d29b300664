/*
 * Serializable response wrapper for a license reply: an auth_key string, a time_limit string, and
 * an error code and message.
 */
package com.jalbemex.core.model;

import java.io.Serializable;

public class RMLicense implements Serializable {
    private static final long serialVersionUID = 1L;

    private String auth_key;
    /**
     * Defaults to -1 until set.
     */
    private int error_code = -1;
    private String error_msg;

    /**
     * Kept as text; nothing in this class parses or checks it.
     */
    private String time_limit;

    public String getAuth_key() {
        return auth_key;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setTime_limit(String time_limit) {
        this.time_limit = time_limit;
    }
}
