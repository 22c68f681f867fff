// Stand-in for RongCloud IM's MessageContent (a cloud messaging service), written for this project:
// the base of a message body, encoded as bytes, carrying the sender's user info as JSON "user".
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** {"id","name","portrait"} of the attached user; null when no user (or no id) is attached. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) json.put("portrait", userInfo.getPortraitUri().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** Reads what getJSONUserInfo wrote; null unless both id and name are present. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        String name = json.optString("name");
        String portrait = json.optString("portrait");
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) return null;
        return new UserInfo(id, name, TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
    }
}
