// Stand-in for the WeChat SDK (WeChat sign-in and pay), written for this project:
// the base of a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here, unlike the SDK's BaseReq, which carries transaction and openId fields.
 */
public abstract class BaseReq {
}
