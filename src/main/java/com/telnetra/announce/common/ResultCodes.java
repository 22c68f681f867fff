package com.telnetra.announce.common;

/**
 * Numeric result codes from the server; the numbers alone must match the responses.
 */
public class ResultCodes {

    public static final int CODE_40101 = 40101;
    public static final int CODE_40102 = 40102;
    public static final int CODE_40103 = 40103;
    public static final int CODE_40104 = 40104;
    public static final int CODE_40105 = 40105;
    public static final int CODE_40106 = 40106;
    public static final int CODE_40107 = 40107;
    public static final int CODE_40108 = 40108;
    public static final int CODE_40109 = 40109;
    public static final int CODE_40110 = 40110;
    public static final int CODE_40111 = 40111;
    /**
     * Same value as CODE_40111, so both names match one response and cannot be told apart in a
     * switch.
     */
    public static final int CODE_40111_ALT = 40111;
    public static final int CODE_1 = 1;
    /**
     * Same value as CODE_1; a switch cannot use both as case labels.
     */
    public static final int CODE_1_ALT = 1;
    public static final int CODE_0 = 0;
    public static final int CODE_500 = 500;


    public static final int CODE_10101 = 10101;
    public static final int CODE_10102 = 10102;
    public static final int CODE_10103 = 10103;
    public static final int CODE_10104 = 10104;
    public static final int CODE_10105 = 10105;
    public static final int CODE_10106 = 10106;
    public static final int CODE_10107 = 10107;
    public static final int CODE_10108 = 10108;


    /**
     * Values in this 201xx block are checked by number alone; the notes record the server meaning
     * and the call that returns each.
     */
    public static final int CODE_20101 = 20101; //发送成功 调用。                 调用 createNotice
    public static final int CODE_20102 = 20102; //用户已存在 注册                 调用 createNotice
    public static final int CODE_20103 = 20103; //两次密码不一致                  调用 createNotice
    public static final int CODE_20104 = 20104; //调用接口错误                   调用了 sign 接口，没有调用 login 导致的
    public static final int CODE_20105 = 20105; //参数错误                       调用了 sign 接口，参数不全或者为空字段 或者报名的到场人数没填进去
    public static final int CODE_20106 = 20106; //权限等级错误                   调用了 sign 接口，权限不足以报名，需要升级到转达
    public static final int CODE_20107 = 20107; //无该房间号对应的通告            调用了 sign 接口，报名不存在的通告种类
    public static final int CODE_20108 = 20108; //该通告已过期                   调用了 sign 接口，报名已经报名了的通告
    public static final int CODE_20109 = 20109; //已经签约无法报名该通告          调用了 sign 接口，当前登陆的用户已经报名选中该通告该可以不进行二次报名了
    public static final int CODE_20110 = 20110; //试图报名一个不存在的通告        场景同 20107
    public static final int CODE_20111 = 20111; //结算状态（status）字段不正确      [2:结算成功][3:结算失败]
    public static final int CODE_20112 = 20112; //当前登陆用户无权限操作
    public static final int CODE_20113 = 20113; //试图报名一个不存在的通告场景      [同 20107]
    public static final int CODE_20114 = 20114; //通告状态不对    进行 选中|弃用  只有两种状态 0:无状态 1:已失效
    /**
     * Codes 20115 to 20118 are all marked as an expired session, so each needs the same handling.
     */
    public static final int CODE_20115 = 20115; //会话已过期
    public static final int CODE_20116 = 20116; //会话已过期
    public static final int CODE_20117 = 20117; //会话已过期
    public static final int CODE_20118 = 20118; //会话已过期

    public static final int CODE_20201 = 20201; //改成手机号更新资料和拉取资料的获取值不一致


    /**
     * 301xx codes are for sending and checking the SMS verification code at sign-up.
     */
    public static final int CODE_30101 = 30101; //验证码发送成功
    public static final int CODE_30102 = 30102; //对应的手机号已经被注册了
    public static final int CODE_30103 = 30103; //提交的code为空
    public static final int CODE_30104 = 30104; //验证码提交错误

}
