/*
 * Builds the app's route list. reload() replaces the inherited routes field with a new array in
 * which each entry ties a numeric jump id and a short name to an activity class name. Every entry
 * is made through route(), so each one carries the same status. MApplication.initApp creates a
 * table and calls reload() once at start-up. The screens are named by plain strings, so a renamed
 * or moved activity still compiles and the mistake shows up only when that id is jumped to.
 */
package com.telnetra.announce;

import frame.jump.Route;
import frame.jump.RouteTable;

/**
 * The app's jump ids (JumpManager.jump(id, bundle)) and the screens they open.
 */
public class AppRouteTable extends RouteTable {

    /**
     * The status given to every Route that route() builds. No entry in this table uses a different
     * one.
     */
    private static final int STATUS_OK = 200;

    @Override
    public void reload() {
        // A new array is assigned on each call, so calling reload() twice leaves one set of
        // routes, not a doubled one. The ids are not consecutive. Ids 14 and 19 open two different
        // wallet screens. Entry 65 points into the game library's package, not into this app's
        // packages.
        routes = new Route[]{
                route(4, "login", "com.telnetra.announce.loginreg.LoginActivity_v2"),
                route(11, "main", "com.telnetra.announce.MainActivity"),
                route(14, "wallet_records", "com.telnetra.announce.mine.MyWalletActivity"),
                route(19, "wallet", "com.telnetra.announce.mine.MyWalletActivity_v2"),
                route(22, "settings", "com.telnetra.announce.mine.MySettingActivity"),
                route(23, "withdraw", "com.telnetra.announce.mine.MyWalletWithdrawlsActivity"),
                route(24, "love_list", "com.telnetra.announce.mine.MyLoveListActivity"),
                route(26, "alter_password", "com.telnetra.announce.mine.MySetAlterPassActivity"),
                route(27, "check_phone", "com.telnetra.announce.loginreg.LoginResetActivity"),
                route(28, "feedback", "com.telnetra.announce.mine.MySetFeedbackActivity"),
                route(30, "city", "com.telnetra.announce.addr.HomeCityActivity"),
                route(32, "release_announcement", "com.telnetra.announce.annoucement.AnnouncementReleaseActivity"),
                route(33, "register", "com.telnetra.announce.loginreg.RegisterActivity_v2"),
                route(34, "user_info", "com.telnetra.announce.loginreg.UserInfoActivity_v2"),
                route(36, "forget_password", "com.telnetra.announce.loginreg.ForgetPswActivity"),
                route(37, "announcements", "com.telnetra.announce.home.AnnouncementActivity"),
                route(38, "apply_artist", "com.telnetra.announce.mine.ApplyArtistActivity"),
                route(39, "recommend_artists", "com.telnetra.announce.home.RecommendArtistActivity"),
                route(40, "share_announcement", "com.telnetra.announce.annoucement.ShareAnnouncementActivity"),
                route(41, "create_dynamic", "com.telnetra.announce.dynamic.DynamicsCreateActivity"),
                route(42, "dynamic_detail", "com.telnetra.announce.dynamic.DynamicDeatailActivity"),
                route(46, "h5", "com.telnetra.announce.h5.H5Activity"),
                route(49, "show_photo", "com.telnetra.announce.activity.ShowPhotoActivity"),
                route(52, "points", "com.telnetra.announce.mine.PonitListActivity"),
                route(54, "to_apply_artist", "com.telnetra.announce.mine.ToApplyArtistActivity"),
                route(58, "appeal", "com.telnetra.announce.im.AppealActivity"),
                route(61, "accomplish_tasks", "com.telnetra.announce.mine.AccomplishTasksActivity"),
                route(65, "group_lottery", "com.renrerel.eha.ehargamelibrary.MainActivity"),
        };
    }

    /**
     * Fills in the shared status, so each entry above needs only its id, name and class name.
     */
    private static Route route(int id, String name, String className) {
        return new Route(id, name, className, STATUS_OK);
    }
}
