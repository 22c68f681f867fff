/*
 * Declares a Retrofit interface for account and artist calls, where each method becomes a
 * form-encoded POST to a path relative to the base URL, sending the given Cache-Control header and
 * one form field per map entry. Every method returns an Observable of an untyped ShowApiResponse.
 * ApiService declares all nine of these paths too, and it types the login, getUserInfo and
 * getRecArtist responses.
 */
package com.telnetra.announce.server;

import frame.callback.entity.ShowApiResponse;

import java.util.Map;

import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;

import rx.Observable;

public interface AccountApiService<T> {
    /**
     * Calling a method only builds an Observable; the POST goes out when it is subscribed, and
     * each new subscription sends it again.
     */
    @FormUrlEncoded
    @POST("Sms/getCaptcha")
    Observable<ShowApiResponse> getCaptcha(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UserAccount/register")
    Observable<ShowApiResponse> register(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    /**
     * The payload is left untyped here, whereas ApiService.login parses the same path into a
     * UserEntity.
     */
    @FormUrlEncoded
    @POST("UserAccount/login")
    Observable<ShowApiResponse> login(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UserAccount/updatePassword")
    Observable<ShowApiResponse> updatePassword(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UserAccount/resetPassword")
    Observable<ShowApiResponse> resetPassword(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UserInfo/fillNecInfo")
    Observable<ShowApiResponse> fillNecInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("UserInfo/getUserInfo")
    Observable<ShowApiResponse> getUserInfo(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Artist/applyForArtist")
    Observable<ShowApiResponse> applyForArtist(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Artist/getRecArtist")
    Observable<ShowApiResponse> getRecArtist(@Header("Cache-Control") String cacheControl, @FieldMap Map<String, String> params);

}
