/*
 * Holds one WeChat Pay order as strings, each written and read through a plain setter and getter
 * that store or return the value as given.
 */
package com.elmefen.bean;

/** A WeChat Pay order from the web page: what goes into the SDK's PayReq (sellerno is the merchant id). */
public class WeChatPayBean {
    /**
     * Every field starts null and changes only through its setter, so a field the web page never
     * set reads back as null.
     */
    private String appid;
    private String prepayid;
    private String sellerno;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSellerno() {
        return sellerno;
    }

    public void setSellerno(String sellerno) {
        this.sellerno = sellerno;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
