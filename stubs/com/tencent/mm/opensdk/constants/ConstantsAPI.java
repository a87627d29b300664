package com.tencent.mm.opensdk.constants;

/**
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk:wechat-sdk-android 6.8.34, served, but its
 * classes carry no stack-map frames and fail verification under Robolectric): the request/response
 * types the app reads, with the SDK's values.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
