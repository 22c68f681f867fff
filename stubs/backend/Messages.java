package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Part of the backend stand-in: notice messages, dynamic messages, new fans and arrival
 * confirmation. Notice messages are kept here as other areas record them; comments and
 * likes come from backend.moments, fans from the follows in backend.hosts, arrivals from the
 * sign-ups backend.mine marks finished. Lists are paged ("page" from 1, "size" rows), messages
 * newest first; they need the user's token.
 */
public class Messages {

    private final Backend backend;
    /** Oldest first; each holds owner, noticeCode, type, digest. */
    public final List<JSONObject> noticeMessages = new ArrayList<>();

    Messages(Backend backend) {
        this.backend = backend;
        signedIn("notify/noticemsglist", "msgList", this::noticeRows);
        signedIn("notify/momentsmsglist", "msgList", this::momentRows);
        signedIn("notify/fansmsglist", "list", (me, f) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : backend.hosts.follows.entrySet()) {
                if (e.getValue().contains(me)) rows.add(0, person(e.getKey()));
            }
            return rows;
        });
        signedIn("notice/arrivallist", "list", (me, f) -> {
            List<JSONObject> rows = new ArrayList<>();
            JSONObject notice = backend.notices.find(f.get("noticeCode"));
            Map<String, String> states = backend.mine.signStates.getOrDefault(f.get("noticeCode"), Collections.emptyMap());
            for (Object usercode : notice == null ? Collections.emptyList() : notice.getJSONArray("signers")) {
                if ("finished".equals(states.get(usercode))) rows.add(person((String) usercode));
            }
            return rows;
        });
    }

    /**
     * Tells the owner something about a notice: type 1 it has new sign-ups (the publisher), 2 they
     * were chosen for it (the artist), 3 confirm its completion, 4 see its payment.
     */
    public void noticeMessage(String ownerUsercode, String noticeCode, int type, String text) {
        JSONObject msg = new JSONObject();
        msg.put("owner", ownerUsercode);
        msg.put("noticeCode", noticeCode);
        msg.put("type", type);
        msg.put("digest", text);
        noticeMessages.add(msg);
    }

    /** The owner's notice messages, each with its notice and publisher. */
    private List<JSONObject> noticeRows(String me, Map<String, String> f) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject msg : noticeMessages) {
            if (!me.equals(msg.getString("owner"))) continue;
            JSONObject notice = backend.notices.find(msg.getString("noticeCode"));
            JSONObject creator = backend.accounts.byField("usercode", notice.getString("creatorUsercode"));
            JSONObject row = (JSONObject) msg.clone();
            row.put("noticeTitle", notice.getString("noticeTitle"));
            row.put("artistTypeName", notice.getString("artistTypeName"));
            row.put("creatorUsercode", notice.getString("creatorUsercode"));
            row.put("nickname", creator == null ? "" : creator.getString("nickname"));
            rows.add(0, row);
        }
        return rows;
    }

    /** Others' comments (type 1) and likes (type 2) on the user's moments, each with its moment. */
    private List<JSONObject> momentRows(String me, Map<String, String> f) {
        Map<String, String> ask = new HashMap<>(f);
        ask.put("targetUsercode", me);
        ask.put("page", "1");
        ask.put("size", String.valueOf(Integer.MAX_VALUE));
        Map<String, JSONObject> infos = new HashMap<>();
        JSONObject mine = (JSONObject) backend.routes.get("usermoments/momentslist").apply(ask);
        for (Object info : mine.getJSONObject("data").getJSONArray("momentsInfo")) {
            infos.put(((JSONObject) info).getString("momentsCode"), (JSONObject) info);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Moments.Moment m : backend.moments.moments) {
            if (!me.equals(m.usercode)) continue;
            for (int i = m.comments.size() - 1; i >= 0; i--) {
                JSONObject c = m.comments.get(i);
                if (me.equals(c.getString("fromUsercode"))) continue;
                long time = c.containsKey("createTime") ? c.getLongValue("createTime") : m.createTime;
                rows.add(momentRow(m, infos.get(m.code), c.getString("fromUsercode"), 1, c.getString("content"), time));
            }
            for (String liker : m.likes) {
                if (!me.equals(liker)) rows.add(momentRow(m, infos.get(m.code), liker, 2, "", m.createTime));
            }
        }
        return rows;
    }

    private JSONObject momentRow(Moments.Moment m, JSONObject info, String from, int type, String content, long time) {
        JSONObject user = backend.accounts.byField("usercode", from);
        JSONObject row = new JSONObject();
        row.put("moments_code", m.code);
        row.put("target_usercode", from);
        row.put("avatar", user.getString("avatar"));
        row.put("nickname", user.getString("nickname"));
        row.put("content", content);
        row.put("create_time", String.valueOf(time));
        row.put("moments", m.content);
        row.put("type", type);
        row.put("momentsInfo", info);
        return row;
    }

    private JSONObject person(String usercode) {
        JSONObject user = backend.accounts.byField("usercode", usercode);
        JSONObject row = new JSONObject();
        row.put("usercode", usercode);
        row.put("nickname", user.getString("nickname"));
        row.put("avatar", user.getString("avatar"));
        return row;
    }

    /** A list for the user whose token the form carries: one page of its rows under the key. */
    private void signedIn(String path, String key, BiFunction<String, Map<String, String>, List<JSONObject>> rows) {
        backend.routes.put(path, f -> {
            JSONObject user = backend.accounts.byToken(f);
            if (user == null) return fail(20115, "token过期，请重新登录");
            List<JSONObject> all = rows.apply(user.getString("usercode"), f);
            int page = Math.max(1, parse(f.get("page"), 1));
            int size = Math.max(1, parse(f.get("size"), 10));
            int from = Math.min(all.size(), (page - 1) * size);
            JSONObject data = new JSONObject();
            data.put(key, new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
            return ok(data);
        });
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
