// Stand-in for the WeChat SDK (WeChat sign-in and pay), written for this project:
// WeChat is not installed here, so the app cannot be registered and no request is delivered: no
// sign-in is granted and no payment is made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        // Both calls always return false here, while the SDK returns true once WeChat takes them.
        return new IWXAPI() {
            public boolean registerApp(String appId) {
                return false;
            }

            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
