/*
 * Plain holder for a status code and message with final getters and setters; both start as 0 and
 * null.
 */
package com.elmefen.model;

public class BaseBO {
    private int code;   // 状态码
    private String msg; // 消息

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
