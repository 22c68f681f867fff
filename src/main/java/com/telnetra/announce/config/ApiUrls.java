package com.telnetra.announce.config;

/**
 * Client_url列表
 */
public interface ApiUrls {

    // 线上地址
    String BASE_URL = "http://api.example";

    // 站点地址
    String SITE_URL = "http://www.example";

    // 获取Host地址
    String HOST_URL = "http://api.example";

    // 获取测试Host地址
    String DEBUG_URL = "http://192.168.1.123:804/index.php/";

    /**
     * 用户登陆注册
     */
    // 发送注册短信
    String SEND_REGISTER_SMS_URL = "http://api.example/home/publics/sendRegisterSms";
    // 用户注册
    String USER_REGISTER_URL = "http://www.example/public/index.php/home/User/userReg";
    // 用户登录
    String LOGIN_URL = "http://api.example/home/publics/login";
    // 发送重设密码短信
    String RESET_PASSWORD_SMS_URL = "http://api.example/home/publics/resetPasswordSms";
    // 重设密码
    String RESET_PASSWORD_URL = "http://api.example/home/publics/resetPassword";
    // 修改密码
    String CHANGE_PASSWORD_URL = "http://api.example/home/user/changePassword";
    // 上传图片
    String UPLOAD_PHOTO_URL = "http://api.example/home/user/uploadPhoto";





    /**
     * 常规列表相关接口
     */
    // 获取省市地址三级联动列表
    String CITY_LIST_DIR_URL = "http://api.example/home/Lists/getCityListDir";
    // 获取省份列表
    String PROVINCE_LIST_URL = "http://api.example/home/Lists/getProvinceList";
    // 获取城市列表
    String CITY_LIST_URL = "http://api.example/home/Lists/getCityList";
    // 获取地区列表
    String AREA_LIST_URL = "http://api.example/home/Lists/getAreaList";
    // 获取服务列表
    String SERVICE_LIST_URL = "http://api.example/home/Lists/getServiceList";
    // 获取活动列表
    String ACTIVITY_LIST_URL = "http://api.example/home/lists/getActivityList";


    /**
     * 用户个人信息相关接口
     */
    // 获取个人信息接口
    String USER_SELF_INFO_URL = "http://api.example/home/user/getSelfInfo";
    // 修改个人资料接口
    String USER_EDIT_SELF_INFO_URL = "http://api.example/home/user/editSelfInfo";
    // 初始化主播信息
    String USER_INIT_HOST_URL = "http://api.example/home/user/initHost";
    // 保存主播信息
    String USER_SAVE_HOST_INFO_URL = "http://api.example/home/user/saveHostInfo";
    // 修改主播信息
    String USER_EDIT_HOST_INFO_URL = "http://api.example/home/user/editHostInfo";
    // 添加服务
    String USER_ADD_SERVICE_URL = "http://api.example/home/user/addService";
    // 约Ta页面获取服务列表
    String YUETA_SELLER_SERVICE_URL = "http://api.example/home/Yueta/getSellerService";
    // 修改服务
    String USER_UPDATE_SERVICE_URL = "http://api.example/home/user/updateSellerService";
    // 删除服务
    String USER_DELETE_SERVICE_URL = "http://api.example/home/user/deleteSellerService";

    /**
     * 用户关注、粉丝、好友接口
     */
    // 关注或取消关注
    String USER_FOLLOW_CHANGE_URL = "http://api.example/home/user/followChange";
    // 获取关注列表
    String USER_FOLLOW_LIST_URL = "http://api.example/home/user/getFollowList";
    // 获取粉丝列表
    String USER_FANS_LIST_URL = "http://api.example/home/user/getFansList";
    // 获取好友列表
    String FRIEND_LIST_URL = "http://api.example/home/Friends/getFriendList";
    // 获取申请列表
    String FRIEND_APPLY_LIST_URL = "http://api.example/home/Friends/getAppliList";
    // 添加好友
    String FRIEND_ADD_URL = "http://api.example/home/Friends/addFriend";
    // 删除好友
    String FRIEND_DELETE_URL = "http://api.example/home/Friends/deleteFriend";
    // 处理好友申请
    String FRIEND_HANDLE_APPLY_URL = "http://api.example/home/Friends/handleAppli";


    /**
     * 服务者个人信息相关接口
     */
    // 获取服务者个人资料
    String SELLER_SELF_INFO_URL = "http://api.example/home/Seller/getSelfInfo";
    // 获取服务者作品列表
    String SELLER_PHOTO_LIST_URL = "http://api.example/home/User/getSellerPhotoList";
    // 上传服务者作品
    String USER_ADD_PHOTO_URL = "http://api.example/home/user/addPhoto";
    // 设置主播轮转图
    String USER_SET_SLIDER_PHOTO_URL = "http://api.example/home/user/setSliderPhoto";

    /**
     * 约他相关接口
     */
    // 获取推荐列表
    String RECOMMEND_LIST_URL = "http://api.example/home/V2/getRecommendList";
    // 约Ta下订单
    String YUETA_CREATE_URL = "http://api.example/home/Yueta/createYueta";
    // 查看服务者详情
    String YUETA_SELLER_DETAIL_URL = "http://api.example/home/Yueta/getSellerDetail";
    // 获取服务者评价列表
    String YUETA_SELLER_COMMENT_URL = "http://api.example/home/Yueta/getSellerComment";
    // 约Ta订单列表
    String YUETA_ORDER_LIST_URL = "http://api.example/home/Yueta/orderlist";
    // 微信支付
    String YUETA_PAY_WX_URL = "http://api.example/home/Yueta/payByWX";
    // 余额支付
    String YUETA_PAY_WALLET_URL = "http://api.example/home/Yueta/payByWallet";
    // 用户取消订单
    String YUETA_CANCEL_ORDER_URL = "http://api.example/home/Yueta/cancleYuetaOrder";
    // 退款
    String YUETA_REFUND_URL = "http://api.example/home/Yueta/refund";
    // 取消退款
    String YUETA_CANCEL_REFUND_URL = "http://api.example/home/Yueta/cancleRefund";
    // 接受订单
    String YUETA_AGREE_URL = "http://api.example/home/Yueta/agreeYueta";
    // 拒绝订单
    String YUETA_DISAGREE_URL = "http://api.example/home/Yueta/disagreeYueta";
    // 同意退款
    String YUETA_AGREE_REFUND_URL = "http://api.example/home/Yueta/agreenRefund";
    // 拒绝退款
    String YUETA_DISAGREE_REFUND_URL = "http://api.example/home/Yueta/disagreeRefund";
    // 完成订单
    String YUETA_ORDER_FINISH_URL = "http://api.example/home/Yueta/orderFinish";
    // 发起评论
    String YUETA_COMMENT_URL = "http://api.example/home/Yueta/makeComment";








    /**
     * 关爱相关接口
     */
    // 获取自己的位置
    String LOVE_SELF_POSITION_URL = "http://api.example/home/Love/getSelfPosition";
    // 获取爱心点的订单列表
    String LOVE_ORDER_LIST_URL = "http://api.example/home/Love/getLoveOrder";
    // 微信为爱牵线下单
    String LOVE_PAY_URL = "http://api.example/home/Love/payForLove";





    /**
     * 订单相关接口
     */
    // 下单
    String ORDER_CREATE_URL = "http://api.example/home/Order/createOrder";
    // 获取自己的订单列表
    String ORDER_SELF_LIST_URL = "http://api.example/home/Order/getSelfOrder";
    // 确认完成订单
    String ORDER_CONFIRM_FINISH_URL = "http://api.example/home/Order/comfireFinish";
    // 评论
    String ORDER_COMMENT_URL = "http://api.example/home/Order/makeComment";
    // 退款
    String ORDER_REFUND_URL = "http://api.example/home/Order/refund";
    // 取消退款
    String ORDER_REFUND_CANCEL_URL = "http://api.example/home/Order/refundCancle";
    // 同意退款
    String ORDER_AGREE_REFUND_URL = "http://api.example/home/Order/agreeRefund";
    // 拒绝退款
    String ORDER_DISAGREE_REFUND_URL = "http://api.example/home/Order/disagreeRefund";
    // 退款详情
    String ORDER_REFUND_DETAIL_URL = "http://api.example/home/Order/getRefundDetail";



    /**
     * 通告相关接口
     */
    // 获取通告列表V2
    String ANNOUNCEMENT_LIST_URL = "http://api.example/home/V2/getAnnouncementList";
    // 发布通告
    String NOTICE_CREATE_URL = "http://api.example/home/notice/createNotice";
    // 通告详情
    String NOTICE_DETAIL_URL = "http://api.example/home/Notice/getNoticeDetail";
    // 主播报名
    String SELLER_SIGN_UP_URL = "http://api.example/home/Seller/signUp";
    // 商户的通告列表
    String NOTICE_SELF_LIST_URL = "http://api.example/home/Notice/getSelfList";
    // 取消通告
    String NOTICE_CANCEL_URL = "http://api.example/home/Notice/cancleNotice";
    // 报名该通告主播列表
    String NOTICE_APPLICANT_LIST_URL = "http://api.example/home/Notice/getApplicantList";
    // 主播获取自己的报名列表
    String SELLER_SELF_APPLICANT_URL = "http://api.example/home/Seller/getSelfApplicant";






    /**
     * 圈子相关接口
     */
    // 发布动态
    String CIRCLE_MOVEMENT_CREATE_URL = "http://api.example/home/Circle/createMovement";
    // 主播发布动态
    String SELLER_MOVEMENT_CREATE_URL = "http://api.example/home/Seller/createMovement";
    // 获取全部文章列表
    String CIRCLE_ALL_LIST_URL = "http://api.example/home/Circle/getAllList";
    // 获取签约文章列表
    String CIRCLE_SELLER_LIST_URL = "http://api.example/home/Circle/getSellerList";
    // 关注文章获取列表
    String CIRCLE_FOLLOW_LIST_URL = "http://api.example/home/Circle/getFollowList";
    // 删除圈子动态
    String CIRCLE_MOVEMENT_DELETE_URL = "http://api.example/home/Circle/deleteMovement";
    // 发起评论回复
    String CIRCLE_COMMENT_URL = "http://api.example/home/Circle/makeComment";
    // 获取评论列表
    String CIRCLE_COMMENT_LIST_URL = "http://api.example/home/Circle/getCommentList";
    // 删除评论
    String CIRCLE_COMMENT_DELETE_URL = "http://api.example/home/Circle/deleteComment";
    // 获取点赞状态
    String CIRCLE_LIKE_STATUS_URL = "http://api.example/home/Circle/getLikeStatus";
    // 点赞或取消
    String CIRCLE_TOGGLE_LIKE_URL = "http://api.example/home/Circle/toggleLike";
    // 点击头像查看用户所有动态列表
    String CIRCLE_SOMEONE_LIST_URL = "http://api.example/home/Circle/getSomeoneList";




    /**
     * 钱包相关接口
     */
    // 获取钱包余额信息
    String WALLET_BALANCE_URL = "http://api.example/home/Wallet/getBalance";
    // 获取资金记录
    String WALLET_TRACE_RECORD_LIST_URL = "http://api.example/home/Wallet/getTraceRecordList";
    // 提现
    String WALLET_WITHDRAW_URL = "http://api.example/home/Wallet/withdrawCash";
    // 获取提现记录
    String WALLET_WITHDRAW_LIST_URL = "http://api.example/home/Wallet/getWithdrawList";


    /**
     * 意见反馈
     */
    // 提交意见反馈信息
    String SUGGESTION_SUBMIT_URL = "http://api.example/home/suggestion/makeSuggestion";

    /**
     * 首页banner接口
     */
    String BANNER_URL = "http://api.example/home/Banner/getBanner";

    /**
     * 微信绑定
     */
    String USER_BIND_WX_URL = "http://api.example/home/User/bandingWx";

}
