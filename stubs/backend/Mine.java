package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the mine tab: profile, artist applications, my notices, invites, company page.
 * Notices and their signers are backend.notices'; what became of each sign-up (chosen by the
 * publisher, cancelled by the artist, then finished or not) is kept here. Bookings are
 * backend.artists'; here they move from state to state, each move by its own side:
 * 0 asked -(seller)-> 1 agreed or 8 refused; 1 -(buyer)-> 9 cancelled (or 2 once paid);
 * 2 -(buyer)-> 3 refund asked or 6 finished; 3 -(buyer)-> 2, -(seller)-> 5 refunded or 4 refused;
 * 6 shows as 7 once rated. Retrofit calls carry the token; HttpUtils calls also the usercode.
 */
public class Mine {

    static final String[] PROFILE = {"usercode", "phone", "fullname", "nickname", "avatar", "sex", "birthday", "job", "school",
            "intro", "height", "bwh", "weight", "personSign", "cityCode", "cityName", "imgPathStr", "artistTypeName",
            "rCloudUserId", "rCloudToken"};

    private final Backend backend;
    /** Artist applications, newest first: usercode, artistTypeId, artistTypeName, intro, price, imgPath, state (-1 refused, 0 pending, 1 passed). */
    public final List<JSONObject> applications = new ArrayList<>();
    /** Per notice code, per artist: chosen, cancelled, finished or unfinished; a sign-up not here is open. */
    public final Map<String, Map<String, String>> signStates = new HashMap<>();
    /** Notices whose publisher confirmed who finished the work. */
    public final Set<String> confirmed = new HashSet<>();
    /** Companies by name, as their operator entered them: name, englishName, address, peopleNum, intro, logo. */
    public final Map<String, JSONObject> companies = new HashMap<>();

    Mine(Backend backend) {
        this.backend = backend;
        backend.routes.put("userinfo/updateuserinfo", this::updateProfile);
        backend.routes.put("artist/applyforartist", this::apply);
        backend.routes.put("artist/getapplyrecord", f -> signedIn(f, me -> ok(new JSONObject().fluentPut("applyList",
                rows(applications, a -> me.equals(a.getString("usercode")), f, a -> pick(a, "artistTypeName", "state"))))));
        backend.routes.put("notice/getmynotice", f -> signedIn(f, me -> ok(new JSONObject().fluentPut("noticeList",
                rows(sorted(f), n -> me.equals(n.getString("creatorUsercode")), f, n -> noticeRow(n, noticeState(n)))))));
        backend.routes.put("notice/mysignednotice", f -> signedIn(f, me -> ok(new JSONObject().fluentPut("noticeList",
                rows(sorted(f), n -> n.getJSONArray("signers").contains(me), f, n -> noticeRow(n, signType(n, me)))))));
        backend.routes.put("notice/cancelsignnotice", f -> signedIn(f, me -> {
            JSONObject n = backend.notices.find(f.get("noticeCode"));
            if (n == null || !n.getJSONArray("signers").contains(me)) return fail(40108, "未报名该通告");
            String state = states(n).get(me);
            if (state != null && !"chosen".equals(state)) return fail(40104, "该报名已无法取消");
            states(n).put(me, "cancelled");
            return ok(null);
        }));
        backend.routes.put("notice/artistsignlist", f -> {
            JSONObject n = backend.notices.find(f.get("noticeCode"));
            if (n == null) return fail(40108, "通告不存在");
            StringBuilder selected = new StringBuilder();
            for (String u : signers(n, "chosen")) selected.append(u).append(',');
            return ok(new JSONObject().fluentPut("selectedStr", selected.toString()).fluentPut("signList",
                    rows(signers(n, null, "chosen"), u -> true, f, u -> person(u, "nickname").fluentPut("id", u)
                            .fluentPut("state", "chosen".equals(states(n).get(u)) ? "1" : "0"))));
        });
        backend.routes.put("notice/chooseartist", f -> owned(f, n -> {
            List<String> open = signers(n, null, "chosen");
            int chosen = 0;
            for (String u : String.valueOf(f.get("newSelectedStr")).split(",")) {
                if (!open.contains(u)) continue;
                if (!"chosen".equals(states(n).put(u, "chosen"))) {
                    backend.messages.noticeMessage(u, n.getString("noticeCode"), 2, "你被选中参加通告：" + n.getString("noticeTitle"));
                }
                chosen++;
            }
            return chosen == 0 ? fail(40111, "选择艺人失败") : ok(null);
        }));
        backend.routes.put("notice/tasklist", f -> owned(f, n -> ok(new JSONObject().fluentPut("list",
                rows(signers(n, "chosen", "finished", "unfinished"), u -> true, f, u -> person(u, "nickname").fluentPut("noticeCode", u))))));
        backend.routes.put("notice/confirmtask", f -> owned(f, n -> {
            List<String> worked = signers(n, "chosen", "finished", "unfinished");
            int marked = 0;
            for (String key : new String[]{"finish", "unfinish"}) {
                for (String u : String.valueOf(f.get(key)).split(",")) {
                    if (worked.contains(u)) {
                        states(n).put(u, key + "ed");
                        marked++;
                    }
                }
            }
            if (marked == 0) return fail(10104, "请选择");
            confirmed.add(n.getString("noticeCode"));
            return ok(null);
        }));
        backend.routes.put("home/yueta/orderlist", this::orders);
        move("home/yueta/agreeyueta", "seller", 0, 1);
        move("home/yueta/disagreeyueta", "seller", 0, 8);
        move("home/yueta/cancleyuetaorder", "buyer", 1, 9);
        move("home/yueta/refund", "buyer", 2, 3);
        move("home/yueta/orderfinish", "buyer", 2, 6);
        move("home/yueta/canclerefund", "buyer", 3, 2);
        move("home/yueta/agreenrefund", "seller", 3, 5);
        move("home/yueta/disagreerefund", "seller", 3, 4);
        backend.routes.put("company/getcompanyinfo", f -> {
            String name = company(f);
            if (Accounts.isEmpty(name)) return fail(80101, "企业不存在");
            return ok(companies.getOrDefault(name, new JSONObject().fluentPut("name", name)));
        });
        backend.routes.put("company/getcompanyartistlist", f -> {
            String name = company(f);
            if (Accounts.isEmpty(name)) return fail(80101, "企业不存在");
            return ok(new JSONObject().fluentPut("artistList", rows(new ArrayList<>(backend.accounts.users.values()),
                    u -> name.equals(u.getString("company")) && !Accounts.isEmpty(u.getString("artistTypeName")), f,
                    u -> new JSONObject().fluentPut("avatar", u.get("avatar")).fluentPut("nickName", u.get("nickname")))));
        });
    }

    /** The caller: the user of the token, if the usercode sent (when any) is theirs. */
    private JSONObject caller(Map<String, String> f) {
        JSONObject user = backend.accounts.byField("token", f.get("token"));
        return user != null && (f.get("usercode") == null || f.get("usercode").equals(user.getString("usercode"))) ? user : null;
    }

    private Object signedIn(Map<String, String> f, Function<String, Object> answer) {
        JSONObject user = caller(f);
        return user == null ? fail(20115, "token过期，请重新登录") : answer.apply(user.getString("usercode"));
    }

    /** For the notice's publisher only. */
    private Object owned(Map<String, String> f, Function<JSONObject, Object> answer) {
        return signedIn(f, me -> {
            JSONObject n = backend.notices.find(f.get("noticeCode"));
            if (n == null) return fail(40108, "通告不存在");
            return me.equals(n.getString("creatorUsercode")) ? answer.apply(n) : fail(40111, "只有通告发布者可以操作");
        });
    }

    private Object updateProfile(Map<String, String> f) {
        JSONObject user = caller(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        if (Accounts.isEmpty(f.get("nickname"))) return fail(10104, "请检查各输入项是否已填写");
        for (String key : new String[]{"nickname", "sex", "height", "weight", "bwh", "birthday", "school", "personSign", "intro", "avatar", "cityCode"}) {
            if (f.get(key) != null) user.put(key, f.get(key));
        }
        if (f.get("imgPath") != null) user.put("imgPathStr", f.get("imgPath"));
        for (String[] city : Notices.CITIES) {
            if (city[0].equals(user.getString("cityCode"))) user.put("cityName", city[1]);
        }
        return ok(new JSONObject().fluentPut("userInfo", pick(user, PROFILE)));
    }

    /** One pending or passed application per user: a second of the same type or of another is refused. */
    private Object apply(Map<String, String> f) {
        JSONObject user = caller(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        String[] keys = {"artistTypeId", "artistTypeName", "intro", "price", "imgPath"};
        for (String key : keys) {
            if (Accounts.isEmpty(f.get(key))) return fail(10104, "请检查各输入项是否已填写");
        }
        for (JSONObject a : applications) {
            if (a.getString("usercode").equals(user.getString("usercode")) && a.getIntValue("state") >= 0) {
                return a.getString("artistTypeId").equals(f.get("artistTypeId")) ? fail(30101, "已申请过该艺人类型") : fail(30102, "只能申请一种艺人类型");
            }
        }
        JSONObject a = pick(new JSONObject(new HashMap<String, Object>(f)), keys).fluentPut("usercode", user.getString("usercode")).fluentPut("state", 0);
        applications.add(0, a);
        return ok(null);
    }

    private Map<String, String> states(JSONObject notice) {
        return signStates.computeIfAbsent(notice.getString("noticeCode"), k -> new HashMap<>());
    }

    /** The notice's signers in sign-up order whose state is one of these (null: still open). */
    private List<String> signers(JSONObject n, String... wanted) {
        List<String> found = new ArrayList<>();
        for (Object u : n.getJSONArray("signers")) {
            for (String state : wanted) {
                if (state == null ? !states(n).containsKey(u) : state.equals(states(n).get(u))) found.add((String) u);
            }
        }
        return found;
    }

    /** For its publisher: 1 signing up, 2 under way, 3 over (to confirm who finished), 4 confirmed. */
    private String noticeState(JSONObject n) {
        if (confirmed.contains(n.getString("noticeCode"))) return "4";
        if (signers(n, "chosen").isEmpty()) return "1";
        long end = n.getLongValue("startTime") + Math.max(1, n.getLongValue("durationDay")) * 86400;
        return System.currentTimeMillis() / 1000 >= end ? "3" : "2";
    }

    /** For a signer: 1 signed up, 2 chosen (or finished), 3 cancelled or not finished. */
    private String signType(JSONObject n, String me) {
        String state = states(n).get(me);
        return state == null ? "1" : "chosen".equals(state) || "finished".equals(state) ? "2" : "3";
    }

    /** Newest first, or ordered by the list's filter: 1 type, 2 city, 3 price, 4 sex. */
    private List<JSONObject> sorted(Map<String, String> f) {
        List<JSONObject> list = new ArrayList<>(backend.notices.notices);
        String key = "2".equals(f.get("type")) ? "workplaceName" : "3".equals(f.get("type")) ? "price" : "4".equals(f.get("type")) ? "sex" : "artistTypeName";
        if ("3".equals(f.get("type"))) {
            list.sort(Comparator.comparingDouble(n -> n.getDoubleValue("price")));
        } else if (!Accounts.isEmpty(f.get("type"))) {
            list.sort(Comparator.comparing(n -> String.valueOf(n.get(key))));
        }
        return list;
    }

    private JSONObject noticeRow(JSONObject n, String type) {
        JSONObject creator = backend.accounts.byField("usercode", n.getString("creatorUsercode"));
        return pick(n, "noticeCode", "noticeTitle", "artistTypeName", "workplaceName", "deadline", "sex", "price")
                .fluentPut("usercode", n.get("creatorUsercode")).fluentPut("cityName", n.get("workplaceName"))
                .fluentPut("signDeadline", n.get("deadline")).fluentPut("avatar", creator == null ? "" : creator.get("avatar"))
                .fluentPut("type", type);
    }

    /** The user's bookings, made (type 0) or received (1), with the other side; HttpUtils' older list reads code 0 with rows. */
    private Object orders(Map<String, String> f) {
        JSONObject me = caller(f);
        if (me == null) return fail(20115, "token过期，请重新登录");
        boolean made = !"1".equals(f.get("type"));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject b : backend.artists.bookings) {
            if (me.getString("usercode").equals(b.getString(made ? "buyer" : "seller"))) mine.add(0, b);
        }
        JSONArray rows = rows(mine, b -> true, f, b -> {
            JSONObject other = backend.accounts.byField("usercode", b.getString(made ? "seller" : "buyer"));
            int status = b.getIntValue("status");
            return pick(b, "id", "service_name", "date_time", "message", "price").fluentPut("user_id", other.get("usercode"))
                    .fluentPut("name", other.get("nickname")).fluentPut("phone_num", other.get("phone"))
                    .fluentPut("status", status == 6 && b.containsKey("star") ? 7 : status);
        });
        if (!f.containsKey("usercode")) return ok(rows);
        return rows.isEmpty() ? reply(1, "暂无数据", null) : reply(0, "success", rows);
    }

    /** A booking's move from one state to another, made by its buyer or its seller; a refund keeps its reason, and an agreed one pays the buyer back. */
    private void move(String path, String side, int from, int to) {
        backend.routes.put(path, f -> {
            JSONObject me = caller(f);
            if (me == null) return reply(0, "请重新登录", null);
            for (JSONObject b : backend.artists.bookings) {
                if (!b.getString("id").equals(f.get("yueta_id"))) continue;
                if (!me.getString("usercode").equals(b.getString(side))) return reply(0, "无权操作该订单", null);
                if (b.getIntValue("status") != from) return reply(0, "订单状态已改变", null);
                if (to == 3 && Accounts.isEmpty(f.get("reason"))) return reply(0, "请填写退款原因", null);
                if (to == 3) b.put("refund_reason", f.get("reason"));
                if (to == 5) backend.wallet.add(b.getString("buyer"), Wallet.amount(b.getString("price")), "约TA退款", b.getString("service_name"));
                b.put("status", to);
                return reply(1, "操作成功", null);
            }
            return reply(0, "订单不存在", null);
        });
    }

    /** The company of the artist the page was opened for. */
    private String company(Map<String, String> f) {
        JSONObject artist = backend.accounts.byField("usercode", f.get("targetUsercode"));
        return artist == null ? null : artist.getString("company");
    }

    private JSONObject person(String usercode, String nameKey) {
        JSONObject user = backend.accounts.byField("usercode", usercode);
        return new JSONObject().fluentPut("usercode", usercode).fluentPut(nameKey, user.get("nickname")).fluentPut("avatar", user.get("avatar"));
    }

    /** Page "page" (from 1) of "size" rows among those the filter lets through. */
    private static <T> JSONArray rows(List<T> all, Predicate<T> filter, Map<String, String> f, Function<T, JSONObject> row) {
        List<T> kept = new ArrayList<>();
        for (T item : all) {
            if (filter.test(item)) kept.add(item);
        }
        int size = Math.max(1, number(f.get("size"), 10));
        int from = (Math.max(1, number(f.get("page"), 1)) - 1) * size;
        JSONArray out = new JSONArray();
        for (int i = from; i < Math.min(kept.size(), from + size); i++) out.add(row.apply(kept.get(i)));
        return out;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (String key : keys) o.put(key, from.get(key));
        return o;
    }

    private static JSONObject reply(int code, String msg, Object data) {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
