package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's access token (not served). */
public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
