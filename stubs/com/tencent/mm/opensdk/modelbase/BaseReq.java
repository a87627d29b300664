package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat OpenSDK's request (see ConstantsAPI for why). */
public abstract class BaseReq {
    public abstract int getType();
}
