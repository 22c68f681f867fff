package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: notices: home page data, the notice library and lists, notice detail, sign-ups and publishing.
 * A notice is kept as published; each list answers it in the shape its screen reads. Sex is kept
 * as the Notice API writes it (0 female, 1 male, 2 any); the older home/V2 and home/notice calls
 * write 0 any, 1 male, 2 female. Times are kept in epoch seconds. Only an artist of the notice's
 * type and sex signs up, once, and not for their own notice; the publisher then gets a message.
 */
public class Notices {

    /** Artist (service) types by id, as DataHelper names them. */
    public static final String[] TYPES = {"", "歌手", "演员", "模特", "礼仪", "魔术", "舞导", "导演", "小丑", "武术", "杂技"};
    /** Provinces {id, name}, and cities {code, name, province id, districts...}. */
    static final String[][] PROVINCES = {{"440000", "广东省"}, {"110000", "北京市"}, {"310000", "上海市"}, {"330000", "浙江省"}};
    static final String[][] CITIES = {{"440100", "广州市", "440000", "天河区", "越秀区", "海珠区"},
            {"440300", "深圳市", "440000", "南山区", "福田区"}, {"110100", "北京市", "110000", "朝阳区", "海淀区"},
            {"310100", "上海市", "310000", "浦东新区", "徐汇区"}, {"330100", "杭州市", "330000", "西湖区", "滨江区"}};

    private final Backend backend;
    /**
     * Newest first: noticeCode, noticeTitle, artistTypeId, artistTypeName, workplaceCode,
     * workplaceName, address, startTime, deadline, durationDay, intro, sex, price, personNum,
     * creatorUsercode and signers (usercodes in sign-up order).
     */
    public final List<JSONObject> notices = new ArrayList<>();
    /** The home page's banner pictures, as their operator put them up. */
    public final List<String> banners = new ArrayList<>();
    /** The newest app release (version_code, remark, url, forcedUpdate); null until one is put out. */
    public JSONObject release;

    Notices(Backend backend) {
        this.backend = backend;
        backend.routes.put("public/getbanner", f -> {
            JSONArray list = new JSONArray();
            for (String url : banners) list.add(new JSONObject().fluentPut("picUrl", url));
            return ok(new JSONObject().fluentPut("bannerList", list));
        });
        backend.routes.put("public/checkupdate", f -> ok(release));
        backend.routes.put("public/getnoticeartistnum", f -> ok(new JSONObject()
                .fluentPut("noticeNum", String.valueOf(notices.size())).fluentPut("artistNum", String.valueOf(artists().size()))));
        backend.routes.put("artist/getrecartist", f -> ok(new JSONObject().fluentPut("artistList", page(artists(), f, user -> {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"usercode", "avatar", "artistTypeName", "nickname"}) row.put(key, user.get(key));
            return row;
        }))));
        backend.routes.put("notice/getrecnoticelist", f -> ok(new JSONObject().fluentPut("noticeList", page(notices, f, this::listRow))));
        backend.routes.put("notice/getnoticelist", f -> ok(new JSONObject().fluentPut("noticeList", page(notices, f, this::listRow))));
        backend.routes.put("home/v2/getannouncementlist", f -> ok(page(v2Matching(f), f, this::v2Row)));
        backend.routes.put("notice/getnoticeinfo", this::detail);
        backend.routes.put("notice/signnotice", this::signUp);
        backend.routes.put("notice/createnotice", this::create);
        backend.routes.put("home/notice/createnotice", this::createOlder);
        backend.routes.put("artist/getartisttype", f -> {
            JSONArray list = new JSONArray();
            for (int i = 1; i < TYPES.length; i++) {
                list.add(new JSONObject().fluentPut("artistTypeId", i).fluentPut("artistTypeName", TYPES[i]));
            }
            return ok(new JSONObject().fluentPut("count", list.size()).fluentPut("artistTypeList", list));
        });
        backend.routes.put("public/getcity", f -> {
            JSONArray list = new JSONArray();
            for (String[] c : CITIES) list.add(new JSONObject().fluentPut("cityCode", c[0]).fluentPut("cityName", c[1]));
            return ok(new JSONObject().fluentPut("cityList", list));
        });
        backend.routes.put("home/lists/getprovincelist", f -> {
            JSONArray list = new JSONArray();
            for (String[] p : PROVINCES) list.add(new JSONObject().fluentPut("province_id", p[0]).fluentPut("province", p[1]));
            return ok(list);
        });
        backend.routes.put("home/lists/getcitylist", f -> {
            JSONArray list = new JSONArray();
            for (String[] c : CITIES) {
                if (c[2].equals(f.get("province_id"))) list.add(new JSONObject().fluentPut("city_id", c[0]).fluentPut("city", c[1]));
            }
            return ok(list);
        });
        backend.routes.put("home/lists/getarealist", f -> {
            JSONArray list = new JSONArray();
            String[] c = city(f.get("city_id"));
            for (int i = 3; c != null && i < c.length; i++) list.add(new JSONObject().fluentPut("area", c[i]));
            return ok(list);
        });
        backend.routes.put("home/lists/getservicelist", f -> {
            JSONArray list = new JSONArray();
            for (int i = 1; i < TYPES.length; i++) list.add(new JSONObject().fluentPut("id", String.valueOf(i)).fluentPut("name", TYPES[i]));
            return ok(list);
        });
    }

    public JSONObject find(String noticeCode) {
        for (JSONObject n : notices) {
            if (n.getString("noticeCode").equals(noticeCode)) return n;
        }
        return null;
    }

    /** Users with an artist type. */
    private List<JSONObject> artists() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : backend.accounts.users.values()) {
            if (!Accounts.isEmpty(user.getString("artistTypeName"))) list.add(user);
        }
        return list;
    }

    private static <T> JSONArray page(List<T> all, Map<String, String> f, Function<T, JSONObject> row) {
        int page = Math.max(1, number(f.get("page"), 1));
        int size = Math.max(1, number(f.get("size"), 10));
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) rows.add(row.apply(all.get(i)));
        return rows;
    }

    /** A row of the notice library and of the home page's recommended notices. */
    private JSONObject listRow(JSONObject n) {
        JSONObject creator = creator(n);
        JSONObject row = new JSONObject();
        for (String key : new String[]{"noticeCode", "noticeTitle", "artistTypeName", "deadline", "sex", "price"}) row.put(key, n.get(key));
        row.put("cityName", n.get("workplaceName"));
        row.put("nickname", creator.get("nickname"));
        row.put("avatar", creator.get("avatar"));
        return row;
    }

    private List<JSONObject> v2Matching(Map<String, String> f) {
        List<Predicate<JSONObject>> rules = new ArrayList<>();
        if (!Accounts.isEmpty(f.get("city_id"))) rules.add(n -> f.get("city_id").equals(n.getString("workplaceCode")));
        if (!Accounts.isEmpty(f.get("type"))) rules.add(n -> f.get("type").equals(n.getString("artistTypeId")));
        if (!Accounts.isEmpty(f.get("sex")) && !"0".equals(f.get("sex"))) rules.add(n -> f.get("sex").equals(swapSex(n.getString("sex"))));
        if (!Accounts.isEmpty(f.get("min_price"))) rules.add(n -> n.getDoubleValue("price") >= Double.parseDouble(f.get("min_price")));
        if (!Accounts.isEmpty(f.get("max_price"))) rules.add(n -> n.getDoubleValue("price") <= Double.parseDouble(f.get("max_price")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : notices) {
            if (rules.stream().allMatch(rule -> rule.test(n))) list.add(n);
        }
        return list;
    }

    /** A row of the home/V2 notice list. */
    private JSONObject v2Row(JSONObject n) {
        JSONObject creator = creator(n);
        JSONObject row = new JSONObject();
        row.put("noticeCode", n.get("noticeCode"));
        row.put("type", number(n.getString("artistTypeId"), 0));
        row.put("head_url", creator.get("avatar"));
        row.put("name", creator.get("nickname"));
        row.put("begin_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(n.getLongValue("startTime") * 1000)));
        row.put("title", n.get("noticeTitle"));
        row.put("budget", String.format("%.2f", n.getDoubleValue("price")));
        row.put("sex", swapSex(n.getString("sex")));
        row.put("city", n.get("workplaceName"));
        return row;
    }

    private Object detail(Map<String, String> f) {
        JSONObject n = find(String.valueOf(f.get("noticeCode")));
        if (n == null) return fail(40108, "通告不存在");
        JSONObject creator = creator(n);
        JSONObject info = new JSONObject();
        for (String key : new String[]{"noticeCode", "noticeTitle", "intro", "artistTypeName", "deadline", "workplaceName", "sex", "personNum", "price", "creatorUsercode"}) {
            info.put(key, n.get(key));
        }
        info.put("creatorNickname", creator.get("nickname"));
        info.put("creatorAvatar", creator.get("avatar"));
        JSONArray signList = new JSONArray();
        for (Object usercode : n.getJSONArray("signers")) {
            JSONObject user = backend.accounts.byField("usercode", (String) usercode);
            signList.add(new JSONObject().fluentPut("usercode", usercode).fluentPut("nickname", user.get("nickname")).fluentPut("avatar", user.get("avatar")));
        }
        String signed = n.getJSONArray("signers").contains(f.get("usercode")) ? "1" : "0";
        return ok(new JSONObject().fluentPut("info", info).fluentPut("signList", signList).fluentPut("isSign", signed));
    }

    private Object signUp(Map<String, String> f) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        JSONObject n = find(String.valueOf(f.get("noticeCode")));
        if (n == null) return fail(40108, "通告不存在");
        String me = user.getString("usercode");
        JSONArray signers = n.getJSONArray("signers");
        String types = "," + user.getString("artistTypeName") + ",";
        boolean sexFits = "2".equals(n.getString("sex")) || n.getString("sex").equals(user.getString("sex"));
        if (me.equals(n.getString("creatorUsercode")) || !types.contains("," + n.getString("artistTypeName") + ",") || !sexFits) {
            return fail(40101, "不符合通告条件");
        }
        if (signers.contains(me)) return fail(40102, "你已经报名");
        if (n.get("personNum") != null && signers.size() >= n.getIntValue("personNum")) return fail(40106, "人数超出通告要求");
        signers.add(me);
        if (n.getString("creatorUsercode") != null) {
            backend.messages.noticeMessage(n.getString("creatorUsercode"), n.getString("noticeCode"), 1, user.getString("nickname") + "报名了你的通告");
        }
        return ok(null);
    }

    /** Notice/createNotice, the publishing screen's call: the signed-in user publishes. */
    private Object create(Map<String, String> f) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "token过期，请重新登录");
        for (String key : new String[]{"title", "workplaceCode", "startTime", "durationDay", "deadline", "intro", "sex", "price", "artistTypeId", "artistTypeName", "personNum"}) {
            if (Accounts.isEmpty(f.get(key))) return fail(10104, "请检查各输入项是否已填写");
        }
        JSONObject n = keep(f.get("title"), f.get("artistTypeId"), f.get("workplaceCode"), f.get("startTime"), f.get("deadline"), f.get("intro"), f.get("sex"), f.get("price"));
        n.put("creatorUsercode", user.getString("usercode"));
        n.put("durationDay", f.get("durationDay"));
        n.put("personNum", f.get("personNum"));
        return ok(new JSONObject().fluentPut("noticeCode", n.getString("noticeCode")));
    }

    /** The older home/notice/createNotice: the publisher is the session's user, times come as "yyyy-MM-dd HH:mm". */
    private Object createOlder(Map<String, String> f) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "请重新登录");
        for (String key : new String[]{"title", "service_type_id", "begin_time", "city_id", "address", "detail"}) {
            if (Accounts.isEmpty(f.get(key))) return fail(0, "请检查各输入项是否已填写");
        }
        String end = Accounts.isEmpty(f.get("end_time")) ? f.get("begin_time") : f.get("end_time");
        JSONObject n = keep(f.get("title"), f.get("service_type_id"), f.get("city_id"), seconds(f.get("begin_time")), seconds(end),
                f.get("detail"), swapSex(f.get("sex")), Accounts.isEmpty(f.get("budget")) ? "0" : f.get("budget"));
        n.put("address", f.get("address"));
        n.put("creatorUsercode", user.getString("usercode"));
        if (f.get("personNum") != null) n.put("personNum", f.get("personNum"));
        return ok(null).fluentPut("msg", "发布成功");
    }

    private JSONObject keep(String title, String typeId, String cityCode, String start, String deadline, String intro, String sex, String price) {
        String[] city = city(cityCode);
        int type = number(typeId, 0);
        JSONObject n = new JSONObject();
        n.put("noticeCode", backend.newId("N"));
        n.put("noticeTitle", title);
        n.put("artistTypeId", typeId);
        n.put("artistTypeName", type > 0 && type < TYPES.length ? TYPES[type] : "");
        n.put("workplaceCode", cityCode);
        n.put("workplaceName", city == null ? "" : city[1]);
        n.put("startTime", start);
        n.put("deadline", deadline);
        n.put("intro", intro);
        n.put("sex", sex);
        n.put("price", price);
        n.put("signers", new JSONArray());
        notices.add(0, n);
        return n;
    }

    private JSONObject creator(JSONObject n) {
        JSONObject user = backend.accounts.byField("usercode", n.getString("creatorUsercode"));
        return user == null ? new JSONObject() : user;
    }

    private static String[] city(String code) {
        for (String[] c : CITIES) {
            if (c[0].equals(code)) return c;
        }
        return null;
    }

    /** Between the two sex codes: 0 and 2 change places, 1 (male) stays. */
    static String swapSex(String sex) {
        return "0".equals(sex) ? "2" : "2".equals(sex) ? "0" : sex;
    }

    private static String seconds(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
