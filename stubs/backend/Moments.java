package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: moments (dynamics), likes and comments, and the image
 * upload the publish screen sends each photo to. Writes need the user's token; only the author
 * deletes a moment, and a comment goes with its author or the moment's author.
 */
public class Moments {

    private final Backend backend;
    /** Newest first. */
    public final List<Moment> moments = new ArrayList<>();

    public static class Moment {
        public String code, usercode, content, resourcePathStr;
        public long createTime;
        public final Set<String> likes = new HashSet<>();
        /** Oldest first; each holds commentId, fromUsercode, content, targetUsercode, createTime. */
        public final List<JSONObject> comments = new ArrayList<>();
    }

    Moments(Backend backend) {
        this.backend = backend;
        backend.routes.put("public/uploadimg", this::uploadImage);
        backend.routes.put("usermoments/createmoments", this::create);
        backend.routes.put("usermoments/momentslist", this::list);
        backend.routes.put("usermoments/likemoments", f -> withMoment(f, (user, m) -> {
            String me = user.getString("usercode");
            if (!m.likes.remove(me)) m.likes.add(me);
            return ok(null);
        }));
        backend.routes.put("usermoments/delmoments", f -> withMoment(f, (user, m) -> {
            if (!m.usercode.equals(user.getString("usercode"))) return fail(50101, "只能删除自己的动态");
            moments.remove(m);
            return ok(null);
        }));
        backend.routes.put("usermoments/makecomment", f -> withMoment(f, (user, m) -> {
            if (Accounts.isEmpty(f.get("content"))) return fail(10104, "请检查各输入项是否已填写");
            JSONObject c = new JSONObject();
            c.put("commentId", backend.newId("c"));
            c.put("fromUsercode", user.getString("usercode"));
            c.put("content", f.get("content"));
            c.put("targetUsercode", f.get("targetUsercode") == null ? "" : f.get("targetUsercode"));
            c.put("createTime", System.currentTimeMillis() / 1000);
            m.comments.add(c);
            return ok(null);
        }));
        backend.routes.put("usermoments/getcomment", this::comments);
        backend.routes.put("usermoments/delcomment", f -> withMoment(f, (user, m) -> {
            String me = user.getString("usercode");
            for (JSONObject c : m.comments) {
                if (c.getString("commentId").equals(f.get("commentId"))) {
                    if (!me.equals(c.getString("fromUsercode")) && !me.equals(m.usercode)) {
                        return fail(50102, "不能删除他人的评论");
                    }
                    m.comments.remove(c);
                    return ok(null);
                }
            }
            return fail(50103, "评论不存在");
        }));
    }

    private Object uploadImage(Map<String, String> f) {
        if (backend.accounts.byToken(f) == null) return fail(20115, "token过期，请重新登录");
        if (Accounts.isEmpty(f.get("imgData"))) return fail(10108, "上传失败");
        JSONObject data = new JSONObject();
        data.put("path", backend.keepImage(f.get("imgData")));
        return ok(data);
    }

    private Object create(Map<String, String> f) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        if (Accounts.isEmpty(f.get("content"))) return fail(10104, "请检查各输入项是否已填写");
        Moment m = new Moment();
        m.code = backend.newId("m");
        m.usercode = user.getString("usercode");
        m.content = f.get("content");
        m.resourcePathStr = "1".equals(f.get("resourceType")) ? f.get("resourcePathStr") : "";
        m.createTime = System.currentTimeMillis() / 1000;
        moments.add(0, m);
        return ok(null);
    }

    /** A page of everyone's moments, or of targetUsercode's; isLike is the asking user's. */
    private Object list(Map<String, String> f) {
        String target = f.get("targetUsercode");
        List<JSONObject> rows = new ArrayList<>();
        for (Moment m : moments) {
            if (Accounts.isEmpty(target) || target.equals(m.usercode)) rows.add(row(m, f.get("usercode")));
        }
        JSONObject data = new JSONObject();
        data.put("momentsInfo", page(rows, f));
        return ok(data);
    }

    private Object comments(Map<String, String> f) {
        Moment m = find(f.get("momentsCode"));
        if (m == null) return fail(50104, "动态不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : m.comments) {
            JSONObject row = (JSONObject) c.clone();
            JSONObject from = backend.accounts.byField("usercode", c.getString("fromUsercode"));
            row.put("fromNickname", from == null ? "" : from.getString("nickname"));
            row.put("fromAvatar", from == null ? "" : from.getString("avatar"));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("commentList", page(rows, f));
        return ok(data);
    }

    private JSONObject row(Moment m, String asker) {
        JSONObject author = backend.accounts.byField("usercode", m.usercode);
        JSONObject user = new JSONObject();
        user.put("nickname", author == null ? "" : author.getString("nickname"));
        user.put("avatar", author == null ? "" : author.getString("avatar"));
        user.put("isLike", m.likes.contains(asker) ? "1" : "0");
        JSONObject row = new JSONObject();
        row.put("momentsCode", m.code);
        row.put("usercode", m.usercode);
        row.put("content", m.content);
        row.put("createTime", String.valueOf(m.createTime));
        row.put("likeNum", String.valueOf(m.likes.size()));
        row.put("commentNum", String.valueOf(m.comments.size()));
        row.put("resourcePathStr", m.resourcePathStr);
        row.put("user", user);
        return row;
    }

    /** Rows of page "page" (from 1) of "size" rows; past the end, none. */
    private static JSONArray page(List<JSONObject> rows, Map<String, String> f) {
        int page = Math.max(1, parse(f.get("page"), 1));
        int size = Math.max(1, parse(f.get("size"), 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public Moment find(String code) {
        for (Moment m : moments) {
            if (m.code.equals(code)) return m;
        }
        return null;
    }

    private interface Action {
        Object apply(JSONObject user, Moment m);
    }

    /** Runs a write on the named moment for the user whose token the form carries. */
    private Object withMoment(Map<String, String> f, Action action) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        Moment m = find(f.get("momentsCode"));
        if (m == null) return fail(50104, "动态不存在");
        return action.apply(user, m);
    }
}
