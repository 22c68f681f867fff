// Stand-in for Umeng social sharing (sharing to other apps), written for this project:
// the share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Far fewer targets than Umeng's enum.
     */
    SMS, QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE, FACEBOOK
}
