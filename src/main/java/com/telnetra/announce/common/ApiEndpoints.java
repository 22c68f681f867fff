/*
 * Holds the server base addresses and request paths as string constants. The paths are relative
 * pieces and need a base address in front. Most older paths have no leading slash, which fits
 * baseUrl with its trailing slash. The V2 paths start with a slash, which fits fallbackBaseUrl,
 * since it has none. Joining a mismatched pair as plain strings gives a doubled or missing slash.
 */
package com.telnetra.announce.common;

public interface ApiEndpoints {

    /**
     * Ends with a slash, so a path without a leading slash joins it directly.
     */
    public static final String baseUrl = "https://notice-app.example/";
    /**
     * Has no trailing slash and uses plain http, unlike baseUrl.
     */
    public static final String fallbackBaseUrl = "http://api.notice-app.example";

    /**
     * The path casing and the segment separators are kept exactly as written. Fields of an
     * interface are implicitly public, static and final, so these constants need no instance.
     */
    public static final String userInfoPath = "UserInfo/getUserInfo";    //获取用户信息
    public static final String necInfoByUserIdPath = "UserInfo/getNecInfoByRCouldUserId";    //获取用户信息 mobile, avarta, nickname
    public static final String updateUserInfoPath = "UserInfo/updateUserInfo";    //更新用户信息
    public static final String captchaPath = "Sms/getCaptcha";    //注册时获取验证码
    public static final String registerPath = "UserAccount/register";                             //注册
    public static final String loginPath = "UserAccount/login";                                   //登陆
    public static final String fillNecInfoPath = "UserInfo/fillNecInfo";                          //完善信息
    public static final String updatePasswordPath = "UserAccount/updatePassword";                 //修改密码
    public static final String resetPasswordPath = "UserAccount/resetPassword";                   //重设密码


    public static final String noticeListPath = "Notice/getNoticeList";         //通告列表接口
    public static final String bannerPath = "Public/getBanner";    //banner
    public static final String provincePath = "Public/getProvince";    //省
    public static final String getCityPath = "Public/getCity";    //某省某市

    public static final String artistTypePath = "Artist/getArtistType";    //艺人类型
    public static final String artistListPath = "Artist/getArtistList";    //艺人列表
    public static final String artistByConditionPath = "Artist/getArtistByCondition";    //获取符合条件的艺人
    public static final String artistInfoPath = "Artist/getArtistInfo";    //艺人信息
    public static final String applyForArtistPath = "Artist/applyForArtist";    //申请艺人
    public static final String recArtistPath = "Artist/getRecArtist";    //首页推荐艺人
    public static final String applyRecordPath = "Artist/getApplyRecord";     //获取报名记录

    /**
     * This is the only relative path that ends with a slash, so anything appended after it starts
     * a new segment with no separator needed.
     */
    public static final String recNoticeListPath = "Notice/getRecNoticeList/";    //首页推荐通告
    public static final String noticeInfoPath = "Notice/getNoticeInfo";    //通告信息
    public static final String createNoticePath = "Notice/createNotice";    //创建通告,需要上传缩略图
    public static final String myNoticePath = "Notice/getMyNotice";    //房东的通告
    public static final String signNoticePath = "Notice/signNotice";    //艺人报名
    public static final String mySignedNoticePath = "Notice/mySignedNotice";    //已报名的通告
    public static final String noticeMsgListPath = "Notify/noticeMsgList";    //消息列表
    public static final String artistSignListPath = "Notice/artistSignList";    //艺人报名列表
    public static final String chooseArtistPath = "Notice/chooseArtist";    //选择艺人
    /**
     * The lowercase first segment differs from the "Public" segments above. The text goes to the
     * server unchanged, so the casing stays as written.
     */
    public static final String noticeArtistNumPath = "public/getNoticeArtistNum";    //艺人通告消息数量状态

    public static final String uploadImgPath = "Public/uploadImg";    //标准上传图片

    public static final String testPath = "Test/test";    //test

    /**
     * Its first segment is lowercase, while billListPath starts with an uppercase one. Both are
     * kept verbatim.
     */
    public static final String totalMoneyPath = "wallet/totalMoney";    //账户内容总和
    public static final String billListPath = "Wallet/billList";    //账户明细

    public static final String checkUpdatePath = "Public/checkUpdate";    //apk更新

    public static final String enchashmentPath = "Wallet/enchashment";    //提现转帐

    public static final String createMomentsPath = "UserMoments/createMoments";    //创建动态
    public static final String delMomentsPath = "UserMoments/delMoments";    //删除动态
    public static final String momentsInfoPath = "UserMoments/momentsInfo";    //动态内容
    public static final String likeMomentsPath = "UserMoments/likeMoments";    //点赞动态
    public static final String makeCommentPath = "UserMoments/makeComment";    //评论动态
    public static final String momentsListPath = "UserMoments/momentsList";    //动态列表
    public static final String getCommentPath = "UserMoments/getComment";    //获取动态评论
    public static final String delCommentPath = "UserMoments/delComment";    //删除评论


    /**
     * These V2 paths carry a leading slash and are the same strings as the non-V2 paths in
     * ServerUrls.
     */
    public static final String recommendListPathV2 = "/home/V2/getRecommendList";          //首页推荐列表
    public static final String allCircleListPath = "/home/Circle/getAllList";            //圈子首页列表
    public static final String announcementListPathV2 = "/home/V2/getAnnouncementList";    //广场
    public static final String initHostPathV2 = "/home/user/initHost";     //初始化用户基本信息(登陆，魔法，推荐)
    /**
     * Path of the like-status request, written like the other V2 paths.
     */
    public static final String likeStatusPathV2 = "/home/Circle/getLikeStatus";        //获取点赞状态
    public static final String toggleLikePathV2 = "/home/Circle/toggleLike";            //点赞动作

    public static final String selfNoticeListPathV2 = "/home/Notice/getSelfList";       //self notice list
    public static final String selfApplicantPathV2 = "/home/Seller/getSelfApplicant";   //self transit applicants
    public static final String orderListPathV2 = "/home/Yueta/orderlist";               //order lists

    /**
     * This is a complete absolute address, not a relative path, so it is used as is rather than
     * joined to a base address.
     */
    public static final String latestVersionUrlV2 = "http://update.notice-app.example/index.php/Home/apk/isLatestVersion";  //比较版本接口

    /**
     * Like the other V2 entries, it starts with a slash.
     */
    public static final String selfInfoPathV2 = "/home/user/getSelfInfo";               //房东 or 特约 信息
    public static final String friendListPathV2 = "/home/Friends/getFriendList";        //好友列表

}
