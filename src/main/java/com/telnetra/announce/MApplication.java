package com.telnetra.announce;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnetra.announce.common.app.AppComponent;
import com.telnetra.announce.db.UserDb;
import com.telnetra.announce.im.announcecard.message.AnnounceCardMessage;
import com.telnetra.announce.im.announcecard.singupmessage.YaoYueMessage;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.library.app.AppContext;

import frame.app.BaseApplication;

import io.rong.imkit.RongIM;

/**
 * The application: holds the user preferences (session and profile) and sets up the route table,
 * the library context, the location and the IM client.
 */
public class MApplication extends BaseApplication {

    /**
     * One preferences file under three names, as the screens read it.
     */
    public static SharedPreferences userPrefs;
    /**
     * All three names hold the same object, so a write through any one of them is seen by the
     * other two.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;

    @Override
    public void initApp() {
        userPrefs = getSharedPreferences("user", Context.MODE_PRIVATE);
        preferences = userPrefs;
        sharedPreferences = userPrefs;
        // Fills the route table here at start-up, so jump ids resolve from the first screen on.
        new AppRouteTable().reload();
        AppContext.init(this);
        AppComponent.getInstance().locate(this);
        RongIM.init(this);
        // Registered after RongIM.init, on the client it has just set up.
        RongIM.registerMessageType(AnnounceCardMessage.class);
        RongIM.registerMessageType(YaoYueMessage.class);
    }

    /**
     * Goes to UserDb, not to the preferences above.
     */
    public static void saveUser(UserEntity user) {
        UserDb.saveUser(user);
    }
}
