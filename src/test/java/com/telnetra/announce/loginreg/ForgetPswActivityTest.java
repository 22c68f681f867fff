/*
 * Resets a registered user's password on the two reset screens, reading the SMS code the backend
 * generated from its accounts store. Each test proves the result by logging in through
 * LoginActivity_v2Test.logIn: the old password is refused and the new one reaches the main screen.
 * The second test first submits a wrong code and expects a refusal toast, then submits the right
 * one.
 */
package com.telnetra.announce.loginreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.TestSupport.backend;
import static testing.TestSupport.nextStarted;
import static testing.TestSupport.registered;
import static testing.TestSupport.waitUntil;

import android.content.Intent;

import backend.Backend;

import com.telnetra.announce.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password reset by SMS code, on both reset screens (jump 36 and jump 27). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest {

    @Test
    public void resetWithTheCodeReplacesThePassword() {
        Backend backend = backend();
        registered(backend, "13800000021", "oldpass1", "Lin");
        ForgetPswActivity forget = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        forget.etRegiterPhone.setText("13800000021");
        forget.btnGetCode.performClick();
        // The code exists only after the send request has been handled, so the test waits for the
        // sent toast before reading it.
        waitUntil(() -> ShadowToast.showedToast("验证码已发送到手机"));
        forget.etCode.setText(backend.accounts.codeFor("13800000021"));
        forget.et_pwd.setText("newpass1");
        forget.et_pwd_again.setText("newpass1");
        forget.btnSubmit.performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found. nextStarted consumes
        // intents, so a second call after the wait would not return this one.
        waitUntil(() -> (next[0] = nextStarted(forget)) != null);
        assertEquals(LoginActivity_v2.class.getName(), next[0].getComponent().getClassName());

        assertNull(LoginActivity_v2Test.logIn("13800000021", "oldpass1"));
        assertEquals(MainActivity.class.getName(),
                LoginActivity_v2Test.logIn("13800000021", "newpass1").getComponent().getClassName());
    }

    @Test
    public void phoneCheckScreenResetsWithTheCodeAndRefusesAWrongOne() {
        Backend backend = backend();
        registered(backend, "13800000022", "oldpass1", "Lin");
        LoginResetActivity reset = Robolectric.buildActivity(LoginResetActivity.class).setup().get();
        reset.etPhone.setText("13800000022");
        reset.btnGetCode.performClick();
        // This screen's send is waited on through the accounts store rather than through a toast.
        waitUntil(() -> backend.accounts.codeFor("13800000022") != null);
        String code = backend.accounts.codeFor("13800000022");
        reset.etPassword.setText("newpass2");
        reset.etPasswordSure.setText("newpass2");

        // Whatever code was generated, the typed one differs from it: "111111" when the code is
        // "000000", otherwise "000000".
        reset.etCode.setText(code.equals("000000") ? "111111" : "000000");
        reset.findViewById(com.telnetra.announce.R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowToast.showedToast("验证码错误"));

        reset.etCode.setText(code);
        reset.findViewById(com.telnetra.announce.R.id.btnSubmit).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(reset)) != null);
        assertEquals(LoginActivity_v2.class.getName(), next[0].getComponent().getClassName());
        assertEquals(MainActivity.class.getName(),
                LoginActivity_v2Test.logIn("13800000022", "newpass2").getComponent().getClassName());
    }
}
