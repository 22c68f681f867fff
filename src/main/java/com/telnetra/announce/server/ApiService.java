/*
 * Declares the app's main Retrofit endpoint set, covering app updates, moments and comments,
 * captcha and account calls, artists, notices, the wallet, friends and notifications.
 * RetrofitServiceHelper turns it into a working implementation with retrofit.create, either
 * against the configured base URL in getApiService or against any URL in createApiService, and
 * both share one OkHttpClient. Every method takes a Cache-Control header value first, which that
 * client's interceptor reads back when online, and then a map whose entries are sent as the
 * form-encoded fields of a POST. Gson parses each response into ShowApiResponse, typed wherever a
 * payload class is given. isLatestVersion carries a full URL, so its call ignores the base URL.
 */
package com.telnetra.announce.server;

import com.telnetra.announce.annoucement.entity.AnnouceEntity;
import com.telnetra.announce.annoucement.entity.AnnouncementDetailEntity;
import com.telnetra.announce.annoucement.entity.ShareAnnounceEntity;
import com.telnetra.announce.common.entity.APPInfoEntity;
import com.telnetra.announce.db.FriendEntity;
import com.telnetra.announce.dynamic.entity.DynamicCommentEntity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.home.entity.AnnouncementEntity;
import com.telnetra.announce.home.entity.ArtistDetailEntity;
import com.telnetra.announce.home.entity.ArtistEntity;
import com.telnetra.announce.home.entity.BannerEntity;
import com.telnetra.announce.home.entity.RecdAnnouncementEntity;
import com.telnetra.announce.home.entity.RecommendEntity;
import com.telnetra.announce.home.entity.RecommentArtistEntity;
import com.telnetra.announce.home.entity.RecommentNumEntity;
import com.telnetra.announce.im.entity.NoticeMsgEntity;
import com.telnetra.announce.loginreg.entity.RYUserInfo;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.announce.loginreg.entity.UserInfo;
import com.telnetra.announce.mine.entity.ApplyRecordEntity;
import com.telnetra.announce.mine.entity.ArtistTypeEntity;
import com.telnetra.announce.mine.entity.BillEntity;
import com.telnetra.announce.mine.entity.InviteEntity;
import com.telnetra.announce.mine.entity.MineNotice;
import com.telnetra.announce.mine.entity.MineSignedNotice;
import com.telnetra.announce.mine.entity.MyJoinAnnouceEntity;
import com.telnetra.announce.mine.entity.MyRelesaseAnnouceEntity;
import com.telnetra.announce.mine.entity.SignListEntity;
import com.telnetra.announce.mine.entity.UpdateUserInfoEntity;
import com.telnetra.announce.mine.entity.WEntity;

import frame.callback.entity.ShowApiResponse;

import java.util.List;
import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

/**
 * RetrofitServiceHelper.getCacheControl produces values suited to the first parameter of every
 * method: max-age=0 when a network is available and only-if-cached, max-stale=172800 when it is
 * not.
 */
public interface ApiService<T> {

    /**
     * Gson fills the payload as APPInfoEntity. isLatestVersion returns the same type but posts to
     * a fixed full URL, so the two calls reach different hosts whenever the base URL's host
     * differs.
     */
    @FormUrlEncoded
    @POST("Public/checkUpdate")
    Observable<ShowApiResponse<APPInfoEntity>> checkUpdate(@Header("Cache-Control") String cacheControl,
                                                    @FieldMap Map<String, String> map);


    //申请提现
    @FormUrlEncoded
    @POST("Wallet/enchashment")
    Observable<ShowApiResponse> requestWithdrawal(@Header("Cache-Control") String cacheControl,
                                           @FieldMap Map<String, String> map);

    /**
     * The POST is made only when the returned Observable is subscribed, and each new subscription
     * sends it again, so resubscribing after an error repeats the create request.
     */
    @FormUrlEncoded
    @POST("UserMoments/createMoments")
    Observable<ShowApiResponse> createMoments(@Header("Cache-Control") String cacheControl,
                                  @FieldMap Map<String, String> map);

    //朋友圈信息
    @FormUrlEncoded
    @POST("UserMoments/momentsInfo")
    Observable<ShowApiResponse> getMomentsInfo(@Header("Cache-Control") String cacheControl,
                                  @FieldMap Map<String, String> map);

    /**
     * Which moment is deleted is decided only by the fields in the map; Retrofit adds no parameter
     * of its own besides the Cache-Control header.
     */
    @FormUrlEncoded
    @POST("UserMoments/delMoments")
    Observable<ShowApiResponse> deleteMoments(@Header("Cache-Control") String cacheControl,
                                  @FieldMap Map<String, String> map);


    /**
     * Posts to UserMoments/likeMoments under the base URL. The similarly named toggleLike uses the
     * root-relative /home/Circle path instead, so the two can end up at different base paths.
     */
    @FormUrlEncoded
    @POST("UserMoments/likeMoments")
    Observable<ShowApiResponse> likeMoments(@Header("Cache-Control") String cacheControl,
                                    @FieldMap Map<String, String> map);

    /**
     * Each map entry becomes one URL-encoded name=value pair in the body, so Retrofit
     * percent-encodes comment text containing spaces or non-ASCII characters and the caller must
     * not encode it first.
     */
    @FormUrlEncoded
    @POST("UserMoments/makeComment")
    Observable<ShowApiResponse> makeComment(@Header("Cache-Control") String cacheControl,
                                   @FieldMap Map<String, String> map);

    /**
     * Gson parses the payload as one DynamicsEntity object, whereas getAllCircleList expects a
     * JSON array of them. A payload of the wrong shape makes parsing fail, and the Observable then
     * emits an error instead of a value.
     */
    @FormUrlEncoded
    @POST("UserMoments/momentsList")
    Observable<ShowApiResponse<DynamicsEntity>> getMomentsList(@Header("Cache-Control") String cacheControl,
                                                     @FieldMap Map<String, String> map);

    /**
     * Comments come back as a single DynamicCommentEntity rather than a list. makeComment and
     * deleteComment change the same comments but return untyped responses.
     */
    @FormUrlEncoded
    @POST("UserMoments/getComment")
    Observable<ShowApiResponse<DynamicCommentEntity>> getComments(@Header("Cache-Control") String cacheControl,
                                                        @FieldMap Map<String, String> map);

    /**
     * The outcome is reported only through the untyped response. A failing HTTP status or a
     * network error reaches subscribers through onError rather than as a value.
     */
    @FormUrlEncoded
    @POST("UserMoments/delComment")
    Observable<ShowApiResponse> deleteComment(@Header("Cache-Control") String cacheControl,
                                    @FieldMap Map<String, String> map);

    /**
     * 获取验证码
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("Sms/getCaptcha")
    Observable<ShowApiResponse> getCaptcha(@Header("Cache-Control") String cacheControl,
                                    @FieldMap Map<String, String> map);

    /**
     * The leading slash makes this path root-relative, so it is resolved against the base URL's
     * host and any path the base URL carries is dropped, unlike relative paths such as
     * Sms/getCaptcha. The payload is parsed as a list of RecommendEntity.
     */
    @FormUrlEncoded
    @POST("/home/V2/getRecommendList")
    Observable<ShowApiResponse<List<RecommendEntity>>> getRecommendList(@Header("Cache-Control") String cacheControl,
                                                                      @FieldMap Map<String, String> map);
    /**
     * Resolved root-relative like getRecommendList. The payload is a JSON array parsed into a List
     * of DynamicsEntity, while getMomentsList, under the relative UserMoments path, returns a
     * single entity.
     */
    @FormUrlEncoded
    @POST("/home/Circle/getAllList")
    Observable<ShowApiResponse<List<DynamicsEntity>>> getAllCircleList(@Header("Cache-Control") String cacheControl,
                                                                      @FieldMap Map<String, String> map);

    // 公告（动态）列表接口
    @FormUrlEncoded
    @POST("/home/V2/getAnnouncementList")
    Observable<ShowApiResponse<List<AnnouceEntity>>> getAnnouncementList(@Header("Cache-Control") String cacheControl,
                                                                  @FieldMap Map<String, String> map);

    //朋友圈点赞状态
    @FormUrlEncoded
    @POST("/home/Circle/getLikeStatus")
    Observable<ShowApiResponse> getLikeStatus(@Header("Cache-Control") String cacheControl,
                                      @FieldMap Map<String, String> map);
    //朋友圈点赞接口
    @FormUrlEncoded
    @POST("/home/Circle/toggleLike")
    Observable<ShowApiResponse> toggleLike(@Header("Cache-Control") String cacheControl,
                                      @FieldMap Map<String, String> map);


    //获取自己的发布公告
    @FormUrlEncoded
    @POST("/home/Notice/getSelfList")
    Observable<ShowApiResponse<List<MyRelesaseAnnouceEntity>>> getSelfNoticeList(@Header("Cache-Control") String cacheControl,
                                                                          @FieldMap Map<String, String> map);

    //获取自己的参加的公告
    @FormUrlEncoded
    @POST("/home/Seller/getSelfApplicant")
    Observable<ShowApiResponse<List<MyJoinAnnouceEntity>>> getSelfApplicantList(@Header("Cache-Control") String cacheControl,
                                                                         @FieldMap Map<String, String> map);

    //获取自己签约等
    @FormUrlEncoded
    @POST("/home/Yueta/orderlist")
    Observable<ShowApiResponse<List<InviteEntity>>> getOrderList(@Header("Cache-Control") String cacheControl,
                                                          @FieldMap Map<String, String> map);

    //检查有无新版本
    @FormUrlEncoded
    @POST("http://api.example/index.php/Home/apk/isLatestVersion")
    Observable<ShowApiResponse<APPInfoEntity>> isLatestVersion(@Header("Cache-Control") String cacheControl,
                                                        @FieldMap Map<String, String> map);

    //获取好友列表
    @FormUrlEncoded
    @POST("/home/Friends/getFriendList")
    Observable<ShowApiResponse<FriendEntity>> getFriendList(@Header("Cache-Control") String cacheControl,
                                                     @FieldMap Map<String, String> map);


    /**
     * 获取验证码
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("Sms/getCaptcha")
    Observable<ShowApiResponse> sendCaptcha(@Header("Cache-Control") String cacheControl,
                                          @FieldMap Map<String, String> map);

    /**
     * 注册
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserAccount/register")
    Observable<ShowApiResponse> register(@Header("Cache-Control") String cacheControl,
                                  @FieldMap Map<String, String> map);

    /**
     * 登录
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserAccount/login")
    Observable<ShowApiResponse<UserEntity>> login(@Header("Cache-Control") String cacheControl,
                                           @FieldMap Map<String, String> map);

    /**
     * 忘记密码
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserAccount/updatePassword")
    Observable<ShowApiResponse> updatePassword(@Header("Cache-Control") String cacheControl,
                                             @FieldMap Map<String, String> map);

    /**
     * 登录用户重置密码
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserAccount/resetPassword")
    Observable<ShowApiResponse> resetPassword(@Header("Cache-Control") String cacheControl,
                                            @FieldMap Map<String, String> map);

    /**
     * 注册用户信息录入
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserInfo/fillNecInfo")
    Observable<ShowApiResponse> fillNecInfo(@Header("Cache-Control") String cacheControl,
                                          @FieldMap Map<String, String> map);

    /**
     * 获取用户信息
     *
     * @param map 请求用参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST("UserInfo/getUserInfo")
    Observable<ShowApiResponse<UserInfo>> getUserInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> map);

    /**
     * The payload is parsed as RYUserInfo, a separate class from the UserInfo returned by
     * getUserInfo, so subscribers to the two calls receive different types even though both read
     * user data.
     */
    @FormUrlEncoded
    @POST("UserInfo/getNecInfoByRCouldUserId")
    Observable<ShowApiResponse<RYUserInfo>> getNecInfoByRongCloudUserId(@Header("Cache-Control") String cacheControl,
                                                                 @FieldMap Map<String, String> map);

    //申请成为艺人
    @FormUrlEncoded
    @POST("Artist/applyForArtist")
    Observable<ShowApiResponse> applyForArtist(@Header("Cache-Control") String cacheControl,
                                        @FieldMap Map<String, String> map);

    //获取推荐艺人
    @FormUrlEncoded
    @POST("Artist/getRecArtist")
    Observable<ShowApiResponse<RecommentArtistEntity>> getRecArtist(@Header("Cache-Control") String cacheControl,
                                                             @FieldMap Map<String, String> map);

    //获取首页banner
    @FormUrlEncoded
    @POST("Public/getBanner")
    Observable<ShowApiResponse<BannerEntity>> getBanner(@Header("Cache-Control") String cacheControl,
                                                 @FieldMap Map<String, String> map);


    //获取艺人类型
    @FormUrlEncoded
    @POST("Artist/getArtistType")
    Observable<ShowApiResponse<ArtistTypeEntity>> getArtistType(@Header("Cache-Control") String cacheControl,
                                                         @FieldMap Map<String, String> map);

    ///获取艺人申请记录
    @FormUrlEncoded
    @POST("Artist/getApplyRecord")
    Observable<ShowApiResponse<ApplyRecordEntity>> getApplyRecord(@Header("Cache-Control") String cacheControl,
                                                           @FieldMap Map<String, String> map);


    ///获取艺人
    @FormUrlEncoded
    @POST("Artist/getArtistByCondition")
    Observable<ShowApiResponse<ArtistEntity>> getArtistByCondition(@Header("Cache-Control") String cacheControl,
                                                            @FieldMap Map<String, String> map);


    ///获取艺人详情
    @FormUrlEncoded
    @POST("Artist/getArtistInfo")
    Observable<ShowApiResponse<ArtistDetailEntity>> getArtistInfo(@Header("Cache-Control") String cacheControl,
                                                           @FieldMap Map<String, String> map);

    ///获取推荐公告
    @FormUrlEncoded
    @POST("Notice/getRecNoticeList/")
    Observable<ShowApiResponse<RecdAnnouncementEntity>> getRecNoticeList(@Header("Cache-Control") String cacheControl,
                                                                  @FieldMap Map<String, String> map);


    ///获取公告列表
    @FormUrlEncoded
    @POST("Notice/getNoticeList")
    Observable<ShowApiResponse<AnnouncementEntity>> getNoticeList(@Header("Cache-Control") String cacheControl,
                                                           @FieldMap Map<String, String> map);


    //获取公告详情
    @FormUrlEncoded
    @POST("Notice/getNoticeInfo")
    Observable<ShowApiResponse<AnnouncementDetailEntity>> getNoticeInfo(@Header("Cache-Control") String cacheControl,
                                                                 @FieldMap Map<String, String> map);


    //发布公告
    @FormUrlEncoded
    @POST("Notice/createNotice")
    Observable<ShowApiResponse<ShareAnnounceEntity>> createNotice(@Header("Cache-Control") String cacheControl,
                                                           @FieldMap Map<String, String> map);

    //立即签约
    @FormUrlEncoded
    @POST("Notice/signNotice")
    Observable<ShowApiResponse> signNotice(@Header("Cache-Control") String cacheControl,
                                        @FieldMap Map<String, String> map);

    ///更新用户信息
    @FormUrlEncoded
    @POST("UserInfo/updateUserInfo")
    Observable<ShowApiResponse<UpdateUserInfoEntity>> updateUserInfo(@Header("Cache-Control") String cacheControl,
                                                              @FieldMap Map<String, String> map);

    ///获取用户财富信息
    @FormUrlEncoded
    @POST("wallet/totalMoney")
    Observable<ShowApiResponse<WEntity>> getTotalMoney(@Header("Cache-Control") String cacheControl,
                                                @FieldMap Map<String, String> map);

    //获取详单
    @FormUrlEncoded
    @POST("Wallet/billList")
    Observable<ShowApiResponse<BillEntity>> getBillList(@Header("Cache-Control") String cacheControl,
                                                 @FieldMap Map<String, String> map);


    //获取我的个人推广列表
    @FormUrlEncoded
    @POST("Notice/getMyNotice")
    Observable<ShowApiResponse<MineNotice>> getMyNotice(@Header("Cache-Control")String cacheControl,
                                                 @FieldMap Map<String, String> fieldMap);

    /**
     * Parses into MineSignedNotice, while getMyNotice above parses into MineNotice. Both post
     * under the relative Notice/ path and send the map as form fields.
     */
    @FormUrlEncoded
    @POST("Notice/mySignedNotice")
    Observable<ShowApiResponse<MineSignedNotice>> getMySignedNotice(@Header("Cache-Control")String cacheControl,
                                                             @FieldMap Map<String, String> fieldMap);


    //查询通知消息

    @FormUrlEncoded
    @POST("Notify/noticeMsgList")
    Observable<ShowApiResponse<NoticeMsgEntity>> getNoticeMsgList(@Header("Cache-Control")String cacheControl,
                                                           @FieldMap Map<String,String> filedMap);

    /**
     * Returns a SignListEntity payload. chooseArtist below posts under the same Notice/ prefix but
     * returns an untyped response, so a caller gets back no payload class there.
     */
    @FormUrlEncoded
    @POST("Notice/artistSignList")
    Observable<ShowApiResponse<SignListEntity>> getArtistSignList(@Header("Cache-Control")String cacheControl,
                                                           @FieldMap Map<String,String> fieldMap);

    /**
     * Whatever selects the artist and the notice must be in the map, since the request has no path
     * or query parameters. The untyped response gives no parsed payload class.
     */
    @FormUrlEncoded
    @POST("Notice/chooseArtist")
    Observable<ShowApiResponse> chooseArtist (@Header("Cache-Control")String cacheControl,
                                           @FieldMap Map<String ,String> filedMap);

    /**
     * The path starts with a lowercase public/, while checkUpdate and getBanner use Public/.
     * Retrofit sends the path exactly as written, so whether these reach the same route depends on
     * the server.
     */
    @FormUrlEncoded
    @POST("public/getNoticeArtistNum")
    Observable<ShowApiResponse<RecommentNumEntity>> getNoticeArtistNum(@Header("Cache-Control")String cacheControl,
                                                                @FieldMap Map<String,String>filedMap);




    /**
     * Uses the same header and form conventions as every other call here, so a subscription goes
     * through the full client stack, interceptor included, against the Test/test path.
     */
    @FormUrlEncoded
    @POST("Test/test")
    Observable<ShowApiResponse> testConnection(@Header("Cache-Control") String cacheControl,
                                             @FieldMap Map<String,String> map);
}
