/*
 * Holds app-wide constants: WeChat identifiers, the app code, user-facing network error messages,
 * activity request codes and paging and grid defaults.
 */
package com.telnetra.announce.config;

public class AppConstants {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String PAY_SIGN_PREFIX = "Sign=WXPay";
    public static final String APP_CODE="yuemai";

    public static final String MSG_TIMEOUT = "请求超时";
    public static final String MSG_NETWORK_BUSY = "当前网络不给力，请稍后再试";

    /**
     * Request codes 10001 and 101 must stay distinct if the same onActivityResult handles both.
     */
    public static final int LOGIN_REQUEST_CODE = 10001;

    public static final int PAGE_SIZE = 10;
    public static final int DEFAULT_SPAN_COUNT = 2;


    /**
     * Camera
     */
    public static final int CAMERA_REQUEST_CODE = 101;
    public static final int RESULT_OK_CODE = 0;

}
