/*
 * Registers a new phone number with the SMS code the backend generated, after first trying a wrong
 * code, then follows the automatic login into profile completion. The stored password must equal
 * PasswordHasher.hash of the typed password with PASSWORD_SALT appended. A second test follows the
 * agreement link to the terms screen and checks the page its WebView loaded.
 */
package com.telnetra.announce.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.TestSupport.backend;
import static testing.TestSupport.nextStarted;
import static testing.TestSupport.waitUntil;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.MySetProtocalActivity;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.util.PasswordHasher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Registering with an SMS code (jump 33), then the automatic login and profile completion. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivity_v2Test {

    @Test
    public void registersWithTheSmsCodeRefusesAWrongOneAndLogsIn() {
        Backend backend = backend();
        RegisterActivity_v2 reg = Robolectric.buildActivity(RegisterActivity_v2.class).setup().get();
        reg.etRegiterPhone.setText("13800000011");
        reg.btnGetCode.performClick();
        waitUntil(() -> ShadowToast.showedToast("验证码已发送到手机"));
        String code = backend.accounts.codeFor("13800000011");

        // Chooses a wrong code that cannot match the real one, whatever was generated.
        reg.etCode.setText(code.equals("000000") ? "111111" : "000000");
        reg.etRegisterPassword.setText("password1");
        reg.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));
        // A refused code must not create the account.
        assertFalse(backend.accounts.users.containsKey("13800000011"));

        reg.etCode.setText(code);
        reg.findViewById(R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(reg)) != null);

        assertEquals(UserInfoActivity_v2.class.getName(), next[0].getComponent().getClassName());
        assertEquals(PasswordHasher.hash("password1PASSWORD_SALT"),
                backend.accounts.users.get("13800000011").getString("password"));
        // The saved token matching the new account's token shows that registering also logged the
        // user in.
        assertEquals(backend.accounts.users.get("13800000011").getString("token"),
                MApplication.userPrefs.getString("token", ""));
    }

    @Test
    public void agreementOpensTheTermsPage() {
        RegisterActivity_v2 reg = Robolectric.buildActivity(RegisterActivity_v2.class).setup().get();
        reg.findViewById(R.id.tv_agreement).performClick();
        Intent intent = nextStarted(reg);
        assertEquals(MySetProtocalActivity.class.getName(), intent.getComponent().getClassName());

        // The terms screen is built from the started intent so that it receives the extras the
        // link passed.
        MySetProtocalActivity terms = Robolectric.buildActivity(MySetProtocalActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("file:///android_asset/TonggaoTerm.html", Shadows.shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
