package com.telnetra.announce.common;

public interface ServerUrls {
    /**
     * Both hosts are the same, so switching to the fallback reaches the same server.
     */
    public static final String host = "http://api.notice-app.example";
    public static final String fallbackHost = "http://api.notice-app.example";


    public static final String sendRegisterSmsPath = "/home/publics/sendRegisterSms";   //注册时发送验证码

    public static final String recommendListPath = "/home/V2/getRecommendList";          //首页推荐列表
    public static final String allCircleListPath = "/home/Circle/getAllList";            //圈子首页列表
    public static final String announcementListPath = "/home/V2/getAnnouncementList";    //广场
    public static final String initHostPath = "/home/user/initHost";     //初始化用户基本信息(登陆，魔法，推荐)
    /**
     * This path is joined with host to build the like status URL.
     */
    public static final String likeStatusPath = "/home/Circle/getLikeStatus";        //获取点赞状态
    public static final String toggleLikePath = "/home/Circle/toggleLike";            //点赞动作

    public static final String selfNoticeListPath = "/home/Notice/getSelfList";       //self notice list
    public static final String selfApplicantPath = "/home/Seller/getSelfApplicant";   //self transit applicants
    public static final String orderListPath = "/home/Yueta/orderlist";               //order lists

    /**
     * A full URL on its own host, not a path to join with host.
     */
    public static final String latestVersionUrl = "http://update.notice-app.example/index.php/Home/apk/isLatestVersion";  //比较版本接口

    public static final String selfInfoPath = "/home/user/getSelfInfo";               //房东 or 特约 信息
    public static final String friendListPath = "/home/Friends/getFriendList";        //好友列表
}
