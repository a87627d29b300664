package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's response (see ConstantsAPI for why): errCode 0 is success. */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String openId;

    public abstract int getType();
}
