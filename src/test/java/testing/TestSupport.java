package testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.MApplication;
import com.telnetra.announce.loginreg.entity.UserEntity;
import com.telnetra.announce.util.PasswordHasher;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Shared steps of the job tests: the backend stand-in, a signed-in user, waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }


    /** The backend stand-in, started once and emptied for each test. */
    public static Backend backend() {
        Backend backend = Backend.start();
        backend.reset();
        return backend;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 s, failing the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Replies are posted to the main looper, so the condition only changes after the
            // looper runs.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than waiting on.
                throw new AssertionError(e);
            }
        }
        // One more pass runs work the last reply posted after the condition came true.
        ShadowLooper.idleMainLooper();
    }

    /** Registers a user with a filled profile in the backend stand-in. */
    public static JSONObject registered(Backend backend, String phone, String password, String nickname) {
        // Register checks the SMS code, so a code must be asked for first.
        backend.routes.get("sms/getcaptcha").apply(Map.of("phone", phone));
        Map<String, String> form = new HashMap<>();
        form.put("phone", phone);
        form.put("captcha", backend.accounts.codeFor(phone));
        // Register stores the password as the form carries it, so a login must send the same hash
        // of the same salted text.
        form.put("password", PasswordHasher.hash(password + "PASSWORD_SALT"));
        backend.routes.get("useraccount/register").apply(form);
        JSONObject user = backend.accounts.users.get(phone);
        // Set directly on the stored record, so the user counts as having filled the profile
        // without the fill-info route.
        user.put("nickname", nickname);
        user.put("sex", "1");
        user.put("necessaryInfoIsFill", "true");
        return user;
    }

    /** Saves the user as the app does after logging in. */
    public static JSONObject signedIn(Backend backend, String phone, String nickname) {
        // Every signed-in user has the password "secret1".
        JSONObject user = registered(backend, phone, "secret1", nickname);
        MApplication.saveUser(user.toJavaObject(UserEntity.class));
        return user;
    }

    /** The next activity the screen started, or null. */
    public static Intent nextStarted(Activity from) {
        // Each call takes one intent off the queue of started ones.
        return Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** Every visible text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped along with its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
