/*
 * Defines a chat message that ties a user's usercode, nickname and avatar to a notice's code and
 * title, plus an isClick string. It travels as UTF-8 JSON built by encode and parsed by the byte[]
 * constructor, matching on key names. Across Android processes it moves through writeToParcel and
 * the Parcel constructor, matching on order. In both forms the optional UserInfo from
 * MessageContent rides along, under the "user" key in JSON and as the final parcel entry.
 */
package com.telnetra.announce.im.announcecard.singupmessage;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀约库  报名信息
 **/

@MessageTag(value = "app:announceYaoYueMsg", flag = 3)
public class YaoYueMessage extends MessageContent {


    /**
     * Android calls this creator to restore messages from a Parcel, and it delegates to the Parcel
     * constructor, whose read order must mirror writeToParcel.
     */
    public static final Parcelable.Creator<YaoYueMessage> CREATOR = new Parcelable.Creator<YaoYueMessage>() {
        public YaoYueMessage createFromParcel(Parcel source) {
            return new YaoYueMessage(source);
        }

        public YaoYueMessage[] newArray(int size) {
            return new YaoYueMessage[size];
        }
    };

    private String usercode;

    private String nickname;

    private String avatar;

    private String noticeCode;

    // 通告标题
    private String noticeTitle;

    /**
     * Held as a String rather than a boolean and copied unchanged through both JSON and Parcel.
     */
    private String isClick;

    //预留字段
    private String extra;


    public YaoYueMessage(String usercode,
                         String nickname,
                         String avatar,
                         String noticeCode,
                         String noticeTitle,
                         String isClick,
                         String extra) {
        this.usercode = usercode;
        this.nickname = nickname;
        this.avatar = avatar;
        this.noticeCode = noticeCode;
        this.noticeTitle = noticeTitle;
        this.isClick = isClick;
        this.extra = extra;
    }

    /**
     * Only forwards its seven arguments, in the same order, to the matching constructor.
     */
    public static YaoYueMessage obtain(String usercode,
                                             String nickname,
                                             String avatar,
                                             String noticeCode,
                                             String noticeTitle,
                                             String isClick,
                                             String extra
                                             ) {

        return new YaoYueMessage(usercode, nickname, avatar, noticeCode, noticeTitle, isClick, extra);
    }


    @Override
    public byte[] encode() {
        // Null values make Android's JSONObject drop the key, so fields never set are absent from
        // the JSON. On decoding, the has() checks keep those fields null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usercode", this.getUsercode());
            jsonObject.put("nickname", this.getNickname());
            jsonObject.put("avatar", this.getAvatar());
            jsonObject.put("noticeCode", this.getNoticeCode());
            jsonObject.put("noticeTitle", this.getNoticeTitle());
            jsonObject.put("isClick", this.getIsClick());
            jsonObject.put("extra", "");

            // A UserInfo attached to the message is nested under "user", where the byte[]
            // constructor looks for it.
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", this.getJSONUserInfo());
            }

        } catch (Exception e) {

        }

        // UTF-8 support is required on every Java platform, so in practice this catch is never
        // reached and the returned array is the JSON text's bytes.
        String dataString = null;
        byte[] data = null;

        try {
            dataString = jsonObject.toString();
            data = dataString.getBytes("UTF-8");

        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        return data;
    }

    /**
     * Rebuilds a message from bytes made by encode. Each key is applied only when present, so for
     * {"isClick":"1"} only isClick becomes "1" while the other six strings stay null and no
     * UserInfo is set.
     */
    public YaoYueMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // Invalid JSON, or a "user" entry that is not an object, raises JSONException, which is
        // caught. The object is still constructed with whatever was set before the failure.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            if(jsonObject.has("usercode"))
            setUsercode(jsonObject.optString("usercode"));

            if(jsonObject.has("nickname"))
            setNickname(jsonObject.optString("nickname"));

            if(jsonObject.has("avatar"))
            setAvatar(jsonObject.optString("avatar"));

            if(jsonObject.has("noticeCode"))
            setNoticeCode(jsonObject.optString("noticeCode"));

            if(jsonObject.has("noticeTitle"))
            setNoticeTitle(jsonObject.optString("noticeTitle"));

            if(jsonObject.has("isClick"))
            setIsClick(jsonObject.optString("isClick"));

            if(jsonObject.has("extra"))
	        setExtra(jsonObject.optString("extra"));

            if (jsonObject.has("user"))
            setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Must read seven strings and then UserInfo in the same sequence writeToParcel uses, or every
     * later value would land in the wrong field.
     */
    public YaoYueMessage(Parcel in) {
        setUsercode(in.readString());
        setNickname(in.readString());
        setAvatar(in.readString());
        setNoticeCode(in.readString());
        setNoticeTitle(in.readString());
        setIsClick(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as is, nulls included, in the fixed order the Parcel constructor reads,
     * ending with UserInfo via ParcelUtils.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.usercode);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.noticeCode);
        dest.writeString(this.noticeTitle);
        dest.writeString(this.isClick);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    public String getUsercode() {
        return usercode;
    }

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
