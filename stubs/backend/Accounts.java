package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: accounts. SMS codes are made per request, kept per phone and
 * written to the log, as the phone would show them; register and password resets check them. Also
 * the settings' feedback, with its uploaded photos.
 */
public class Accounts {

    private final Backend backend;
    /** Users by phone; each record holds the user info fields the app reads. */
    public final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Feedback as sent (type_name, detail, contact_type, contact, photo_url), oldest first. */
    public final List<Map<String, String>> suggestions = new ArrayList<>();

    Accounts(Backend backend) {
        this.backend = backend;
        backend.routes.put("sms/getcaptcha", f -> sendCode(f.get("phone")));
        backend.routes.put("home/publics/sendregistersms", f -> sendCode(f.get("phone")));
        backend.routes.put("home/publics/resetpasswordsms", f -> sendCode(f.get("phone_num")));
        backend.routes.put("useraccount/register", f -> register(f.get("phone"), f.get("captcha"), f.get("password")));
        backend.routes.put("useraccount/login", f -> login(f.get("phone"), f.get("password")));
        backend.routes.put("useraccount/updatepassword", this::updatePassword);
        backend.routes.put("useraccount/resetpassword", f -> reset(f.get("phone"), f.get("captcha"), f.get("newPassword")));
        backend.routes.put("home/publics/resetpassword", f -> reset(f.get("phone_num"), f.get("code"), f.get("password")));
        backend.routes.put("userinfo/fillnecinfo", this::fillNecessaryInfo);
        backend.routes.put("userinfo/getuserinfo", f -> {
            JSONObject user = byToken(f);
            return user == null ? fail(20115, "请重新登录") : ok(user);
        });
        backend.routes.put("userinfo/getnecinfobyrcoulduserid", f -> {
            JSONObject user = byField("rCloudUserId", f.get("rCloudUserId"));
            return user == null ? fail(20102, "用户不存在") : ok(user);
        });
        backend.routes.put("home/user/uploadphoto", f -> {
            // This endpoint's success code is 0 (MySetFeedbackActivity reads it so).
            JSONObject answer = ok(backend.keepImage(f.get("base64")));
            answer.put("code", 0);
            return answer;
        });
        backend.routes.put("home/suggestion/makesuggestion", f -> {
            if (isEmpty(f.get("type_name")) || isEmpty(f.get("detail"))) return fail(10104, "请检查各输入项是否已填写");
            suggestions.add(f);
            return ok(null);
        });
    }

    /** The code last sent to this phone; null when none was asked for. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return fail(20101, "手机格式不符");
        String code = backend.newCode();
        codes.put(phone, code);
        Backend.log("SMS to " + phone + ": " + code);
        return ok(null);
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private Object register(String phone, String code, String password) {
        if (users.containsKey(phone)) return fail(20107, "手机已被注册");
        if (!codeMatches(phone, code)) return fail(20108, "验证码错误");
        if (password == null || password.isEmpty()) return fail(10104, "请检查各输入项是否已填写");
        codes.remove(phone);
        JSONObject user = new JSONObject();
        String usercode = backend.newId("");
        user.put("usercode", usercode);
        user.put("phone", phone);
        user.put("password", password);
        user.put("token", backend.newId("t") + Long.toHexString(System.nanoTime()));
        user.put("nickname", "");
        user.put("avatar", "");
        user.put("sex", "");
        user.put("necessaryInfoIsFill", "false");
        user.put("state", "1");
        user.put("frozeTime", 0);
        user.put("rCloudUserId", usercode);
        user.put("rCloudToken", "rc-" + usercode);
        users.put(phone, user);
        return ok(null);
    }

    private Object login(String phone, String password) {
        JSONObject user = users.get(phone);
        if (user == null) return fail(20102, "手机号未注册");
        if (!user.getString("password").equals(password)) return fail(20103, "密码错误");
        return ok(user);
    }

    private Object reset(String phone, String code, String password) {
        JSONObject user = users.get(phone);
        if (user == null) return fail(20102, "手机号未注册");
        if (!codeMatches(phone, code)) return fail(20108, "验证码错误");
        codes.remove(phone);
        user.put("password", password);
        return ok(null);
    }

    /** A forgotten password is reset with the SMS code; a signed-in user changes it with the old one. */
    private Object updatePassword(Map<String, String> f) {
        if (f.containsKey("captcha")) return reset(f.get("phone"), f.get("captcha"), f.get("newPassword"));
        JSONObject user = byToken(f);
        if (user == null) return fail(20115, "请重新登录");
        if (!user.getString("password").equals(f.get("password"))) return fail(20103, "原密码错误");
        if (isEmpty(f.get("newPassword")) || !f.get("newPassword").equals(f.get("reNewPassword"))) return fail(20110, "两次输入密码不一致");
        user.put("password", f.get("newPassword"));
        return ok(null);
    }

    private Object fillNecessaryInfo(Map<String, String> f) {
        JSONObject user = byToken(f);
        if (user == null) return fail(20115, "请重新登录");
        if (isEmpty(f.get("nickname")) || isEmpty(f.get("sex"))) return fail(10104, "请检查各输入项是否已填写");
        user.put("nickname", f.get("nickname"));
        user.put("sex", f.get("sex"));
        if (!isEmpty(f.get("imgData"))) user.put("avatar", backend.keepImage(f.get("imgData")));
        user.put("necessaryInfoIsFill", "true");
        return ok(null);
    }

    /** The user whose usercode and token the form carries; null when they don't match. */
    public JSONObject byToken(Map<String, String> f) {
        JSONObject user = byField("usercode", f.get("usercode"));
        return user != null && user.getString("token").equals(f.get("token")) ? user : null;
    }

    public JSONObject byField(String field, String value) {
        for (JSONObject user : users.values()) {
            if (value != null && value.equals(user.getString(field))) return user;
        }
        return null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
