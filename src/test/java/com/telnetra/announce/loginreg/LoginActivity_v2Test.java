/*
 * Logs in on a freshly built login screen and follows where it leads: the main screen for a filled
 * profile, profile completion for an unfilled one, or a refusal toast. logIn is shared with the
 * reset tests and returns the first activity started after the click, or null on refusal. Saved
 * state in MApplication.userPrefs and UserInfoPrefs is checked after a success and after a
 * refusal.
 */
package com.telnetra.announce.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.TestSupport.backend;
import static testing.TestSupport.nextStarted;
import static testing.TestSupport.registered;
import static testing.TestSupport.waitUntil;

import android.content.Intent;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.MainActivity;
import com.telnetra.announce.R;
import com.telnetra.announce.config.UserInfoPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Logging in on the login screen (jump 4) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivity_v2Test {

    /** Logs in on a new login screen: the screen it opened, or null when the login was refused. */
    public static Intent logIn(String phone, String password) {
        // Clears toasts left by earlier logins, because the wait below counts any failure toast
        // already shown as a refusal.
        ShadowToast.reset();
        LoginActivity_v2 login = Robolectric.buildActivity(LoginActivity_v2.class).setup().get();
        while (nextStarted(login) != null) ;
        login.etPhone.setText(phone);
        login.etPassword.setText(password);
        login.btnLogin.performClick();
        Intent[] next = new Intent[1];
        // When only the failure toast ends the wait, next[0] stays unset and the method returns
        // null.
        waitUntil(() -> (next[0] = nextStarted(login)) != null || ShadowToast.showedToast("登录失败"));
        return next[0];
    }

    @Test
    public void filledProfileLogsInSavesTheUserAndOpensTheMainScreen() {
        Backend backend = backend();
        JSONObject user = registered(backend, "13800000001", "secret12", "Lin");

        Intent next = logIn("13800000001", "secret12");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(user.getString("token"), MApplication.userPrefs.getString("token", ""));
        assertEquals(user.getString("usercode"), UserInfoPrefs.getInstance().getUsercode());
        assertEquals("Lin", UserInfoPrefs.getUserInfo().getNickname());
        assertEquals("true", MApplication.userPrefs.getString("isLogin", ""));
    }

    @Test
    public void registerAndForgotPasswordLinksOpenTheirScreens() {
        LoginActivity_v2 login = Robolectric.buildActivity(LoginActivity_v2.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        assertEquals(RegisterActivity_v2.class.getName(), nextStarted(login).getComponent().getClassName());
        // Idling the main looper before the second click follows the existing note about
        // ButterKnife: without it that click would not get through.
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through
        login.findViewById(R.id.tvForgetPassword).performClick();
        assertEquals(ForgetPswActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void unfilledProfileOpensProfileCompletion() {
        Backend backend = backend();
        // Setting necessaryInfoIsFill to "false" on the returned user record is what sends this
        // login to profile completion instead of the main screen.
        registered(backend, "13800000002", "secret12", "").put("necessaryInfoIsFill", "false");

        Intent next = logIn("13800000002", "secret12");

        assertEquals(UserInfoActivity_v2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Backend backend = backend();
        registered(backend, "13800000003", "secret12", "Lin");

        assertNull(logIn("13800000003", "secret13"));

        assertTrue(ShadowToast.showedToast("密码错误"));
        // After a refused login no token is saved, so the default empty string is returned.
        assertEquals("", MApplication.userPrefs.getString("token", ""));
    }
}
