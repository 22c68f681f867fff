package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Part of the backend stand-in: wallet and pay, tasks and points, activities, friends, love.
 * The caller is the user whose usercode and token the form carries (HttpUtils sends them with every
 * form). Amounts are yuan. The older endpoints (home/...) answer code 0 with rows and 1 when there
 * are none, or 1 for a done action, as their screens read them. A user's id in the older friend
 * endpoints is the usercode, or its number alone (what a scanned code holds).
 */
public class Wallet {

    private final Backend backend;
    /** Balances by usercode; a user not here has 0. Tests set a user's starting balance here. */
    public final Map<String, Double> balances = new HashMap<>();
    /** Per usercode, newest first: {typeName, detail, money (signed), createTime, and for a withdrawal status}. */
    public final Map<String, List<JSONObject>> bills = new HashMap<>();
    /** Deposits held, and love given, by usercode. */
    public final Map<String, Double> deposits = new HashMap<>();
    public final Map<String, Double> love = new LinkedHashMap<>();
    /** Per usercode, newest first: {score, activityTitle, getTime (s)}. */
    public final Map<String, List<JSONObject>> points = new HashMap<>();
    /** Tasks claimed, as "usercode date activityCode". */
    private final Set<String> claimed = new HashSet<>();
    /** Guides: {qId, question, answer}. */
    public final List<JSONObject> guides = new ArrayList<>();
    /** By code: {activity_code, usercode, title, intro, address, start_time (s), signList [{sign_usercode, nickname, avatar}]}. */
    public final Map<String, JSONObject> activities = new LinkedHashMap<>();
    /** Friends by usercode, and friend requests {id, from, to, status 0 waiting, 1 agreed, 2 refused}, oldest first. */
    public final Map<String, Set<String>> friends = new HashMap<>();
    public final List<JSONObject> requests = new ArrayList<>();
    /** Orders handed to WeChat or Alipay {prepayId, usercode, noticeCode, tradeWay}; nothing here pays them. */
    public final List<JSONObject> prepaid = new ArrayList<>();

    /** The day's tasks: code, title (the app opens a page by it), content, points, path that does it (null: nothing to do). */
    private static final String[][] TASKS = {
            {"sign", "每日签到", "每天签到领积分", "5", null},
            {"notice", "通告", "发布一条通告", "10", "notice/createnotice"},
            {"dynamic", "动态", "发布一条动态", "10", "usermoments/createmoments"},
            {"artist", "申请艺人", "提交艺人申请", "20", "artist/applyforartist"}};

    Wallet(Backend backend) {
        this.backend = backend;
        guide("如何发布通告？", "在首页点发布，填写通告内容并支付后即可发布。");
        guide("如何成为艺人？", "在我的页面点申请成为艺人，选择艺人类型并上传照片，等待审核。");
        guide("钱包余额如何提现？", "在我的钱包点提现，填写金额和微信号或支付宝账号，工作人员会尽快处理。");
        // wallet
        signedIn("wallet/totalmoney", (me, f) -> ok(new JSONObject().fluentPut("total", money(balance(me)))));
        signedIn("wallet/billlist", (me, f) -> ok(new JSONObject().fluentPut("billList",
                rows(page(bills(me), f), b -> pick(b, "money", "typeName", "createTime")))));
        signedIn("wallet/enchashment", this::withdraw);
        signedIn("wallet/returndeposit", (me, f) -> {
            Double deposit = deposits.remove(me);
            if (deposit == null) return fail(60102, "没有可退的押金");
            add(me, deposit, "退还押金", "");
            return ok(null);
        });
        signedIn("home/wallet/getbalance", (me, f) -> reply(0, "success", money(balance(me))));
        signedIn("home/wallet/gettracerecordlist", (me, f) -> listed(page(bills(me), f), b -> new JSONObject()
                .fluentPut("action", b.get("typeName")).fluentPut("detail", b.get("detail"))
                .fluentPut("value", b.get("money")).fluentPut("created", b.get("createTime"))));
        signedIn("home/wallet/getwithdrawlist", (me, f) -> {
            List<JSONObject> withdrawals = new ArrayList<>();
            for (JSONObject b : bills(me)) {
                if (b.containsKey("status")) withdrawals.add(b);
            }
            return listed(page(withdrawals, f), b -> new JSONObject().fluentPut("status", b.get("status"))
                    .fluentPut("money", b.getString("money").substring(1)).fluentPut("created", b.get("createTime")));
        });
        signedIn("home/wallet/paydeposit", (me, f) -> {
            double price = amount(f.get("price"));
            if (price <= 0) return reply(0, "金额有误", null);
            if (!pay(me, price, "通告押金", "")) return reply(0, "余额不足", null);
            deposits.merge(me, price, Double::sum);
            return reply(1, "支付成功", null);
        });
        signedIn("home/yueta/paybywallet", this::payOrder);
        signedIn("home/love/payforlove", (me, f) -> {
            double price = amount(f.get("price"));
            if (price <= 0) return reply(0, "请输入价格", null);
            if (!pay(me, price, "爱心捐赠", f.get("pay_way"))) return reply(0, "余额不足", null);
            love.merge(me, price, Double::sum);
            return reply(1, "捐赠成功", null);
        });
        signedIn("home/love/getselfposition", (me, f) -> {
            JSONObject user = backend.accounts.byField("usercode", me);
            List<String> ranking = ranking();
            int place = ranking.indexOf(me);
            return reply(0, "success", new JSONObject().fluentPut("name", user.get("nickname")).fluentPut("head_url", user.get("avatar"))
                    .fluentPut("position", place < 0 ? ranking.size() + 1 : place + 1).fluentPut("love", money(love.getOrDefault(me, 0.0))));
        });
        signedIn("home/love/getloveorder", (me, f) -> listed(page(ranking(), f), code -> {
            JSONObject user = backend.accounts.byField("usercode", code);
            return new JSONObject().fluentPut("name", user.get("nickname")).fluentPut("head_url", user.get("avatar"))
                    .fluentPut("love", money(love.get(code)));
        }));
        signedIn("pay/noticepay", this::prepay);
        // tasks, points, guides
        signedIn("task/pointtotal", (me, f) -> {
            int total = 0;
            for (JSONObject p : points(me)) total += p.getIntValue("score");
            return ok(new JSONObject().fluentPut("total", String.valueOf(total)));
        });
        signedIn("task/dailytasks", (me, f) -> {
            JSONArray tasks = new JSONArray();
            for (String[] t : TASKS) {
                String type = claimed.contains(claimKey(me, t[0])) ? "3" : done(me, t) ? "2" : "1";
                tasks.add(new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("activityCode", t[0])
                        .fluentPut("activityTitle", t[1]).fluentPut("activityContent", t[2] + " +" + t[3]).fluentPut("type", type));
            }
            return ok(tasks);
        });
        signedIn("task/receivepoints", this::claim);
        signedIn("task/pointlist", (me, f) -> ok(new JSONObject().fluentPut("detailList", page(points(me), f))));
        backend.routes.put("question/questionlist", f -> ok(new JSONObject().fluentPut("list",
                rows(page(guides, f), g -> pick(g, "qId", "question")))));
        backend.routes.put("question/getqa", f -> {
            for (JSONObject g : guides) {
                if (g.getString("qId").equals(f.get("qid"))) {
                    return "<html><body><h3>" + g.getString("question") + "</h3><p>" + g.getString("answer") + "</p></body></html>";
                }
            }
            return "<html><body>没有这条攻略</body></html>";
        });
        // activities
        signedIn("activity/createactivity", this::createActivity);
        signedIn("activity/signlist", (me, f) -> {
            JSONObject activity = activities.get(f.get("activity_code"));
            return activity == null ? fail(70101, "活动不存在")
                    : ok(new JSONObject().fluentPut("signList", activity.getJSONArray("signList")));
        });
        // friends, user home
        signedIn("home/friends/addfriend", (me, f) -> {
            JSONObject other = backend.accounts.byField("usercode", f.get("friend_id"));
            if (other == null) return reply(0, "用户不存在", null);
            String them = other.getString("usercode");
            if (them.equals(me)) return reply(0, "不能添加自己为好友", null);
            if (friendsOf(me).contains(them)) return reply(0, "你们已经是好友", null);
            for (JSONObject r : requests) {
                if (r.getString("from").equals(me) && r.getString("to").equals(them) && r.getIntValue("status") == 0) {
                    return reply(0, "已发送过好友申请", null);
                }
            }
            requests.add(new JSONObject().fluentPut("id", backend.newId("")).fluentPut("from", me).fluentPut("to", them).fluentPut("status", 0));
            return reply(1, "好友申请已发送", null);
        });
        signedIn("home/friends/getapplilist", (me, f) -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject r : requests) {
                if (r.getString("to").equals(me)) mine.add(0, r);
            }
            return listed(page(mine, f), r -> person(r.getString("from"), "id", r.getString("id")).fluentPut("status", r.get("status")));
        });
        signedIn("home/friends/handleappli", (me, f) -> {
            for (JSONObject r : requests) {
                if (!r.getString("id").equals(f.get("id")) || !r.getString("to").equals(me)) continue;
                if (r.getIntValue("status") != 0) return reply(0, "该申请已处理", null);
                boolean agreed = "1".equals(f.get("status"));
                r.put("status", agreed ? 1 : 2);
                if (agreed) {
                    friendsOf(me).add(r.getString("from"));
                    friendsOf(r.getString("from")).add(me);
                }
                return reply(1, agreed ? "已添加好友" : "已拒绝", null);
            }
            return reply(0, "申请不存在", null);
        });
        signedIn("home/friends/getfriendlist", (me, f) -> {
            JSONArray list = new JSONArray();
            for (String code : friendsOf(me)) list.add(person(code, "user_id", code));
            return ok(list);
        });
        signedIn("home/friends/deletefriend", (me, f) -> {
            JSONObject other = backend.accounts.byField("usercode", f.get("friend_id"));
            if (other == null || !friendsOf(me).remove(other.getString("usercode"))) return reply(0, "对方不是你的好友", null);
            friendsOf(other.getString("usercode")).remove(me);
            return reply(100, "删除成功", null);
        });
        signedIn("home/user/getselfinfo", (me, f) -> {
            JSONObject user = backend.accounts.byField("usercode", f.get("user_id"));
            if (user == null) return fail(20102, "用户不存在");
            String code = user.getString("usercode");
            int fans = 0;
            for (Set<String> followed : backend.hosts.follows.values()) {
                if (followed.contains(code)) fans++;
            }
            return reply(0, "success", person(code, "user_id", code)
                    .fluentPut("sex", "1".equals(user.getString("sex")) ? "男" : "0".equals(user.getString("sex")) ? "女" : "")
                    .fluentPut("age", age(user.getString("birthday"))).fluentPut("job", user.get("job"))
                    .fluentPut("intro", user.get("intro")).fluentPut("follow", String.valueOf(backend.hosts.followed(code).size()))
                    .fluentPut("fans", String.valueOf(fans)));
        });
    }

    public double balance(String usercode) {
        return balances.getOrDefault(usercode, 0.0);
    }

    private Object withdraw(String me, Map<String, String> f) {
        double amount = amount(f.get("totalAmount"));
        String account = !Accounts.isEmpty(f.get("wechat")) ? "微信 " + f.get("wechat")
                : !Accounts.isEmpty(f.get("alipay")) ? "支付宝 " + f.get("alipay") : null;
        if (amount <= 0 || account == null) return fail(10104, "请检查各输入项是否已填写");
        if (amount > balance(me)) return fail(60101, "提现金额不能大于钱包余额");
        add(me, -amount, "提现", account).put("status", "审核中");
        return ok(null);
    }

    /** Pays a booking the seller agreed to (status 1) from the buyer's wallet: it becomes paid (2). */
    private Object payOrder(String me, Map<String, String> f) {
        for (JSONObject b : backend.artists.bookings) {
            if (!b.getString("id").equals(f.get("yueta_id"))) continue;
            if (!me.equals(b.getString("buyer"))) return reply(0, "无权操作该订单", null);
            if (b.getIntValue("status") != 1) return reply(0, "订单状态已改变", null);
            if (!pay(me, amount(b.getString("price")), "约TA付款", b.getString("service_name"))) return reply(0, "余额不足", null);
            b.put("status", 2);
            return reply(1, "支付成功", null);
        }
        return reply(0, "订单不存在", null);
    }

    private Object prepay(String me, Map<String, String> f) {
        String way = f.get("tradeWay");
        if (!"WECHAT_PAY".equals(way) && !"ALI_PAY".equals(way)) return fail(10104, "请选择支付方式");
        String id = backend.newId("pp");
        prepaid.add(new JSONObject().fluentPut("prepayId", id).fluentPut("usercode", me)
                .fluentPut("noticeCode", f.get("noticeCode")).fluentPut("tradeWay", way));
        if ("ALI_PAY".equals(way)) {
            // Alipay's app SDK expects a signed order string with app_id, method, biz_content,
            // sign and more. This stub returns only out_trade_no and subject, unsigned, so Alipay
            // itself would refuse to open a payment from it.
            return ok(new JSONObject().fluentPut("prePayInfo", "out_trade_no=" + id + "&subject=notice_" + f.get("noticeCode")));
        }
        // WeChat Pay checks "sign" as an MD5 or HMAC-SHA256 signature over the parameters, made
        // with the merchant key. Here "sign" is only the hex hash code of the prepay id, and appid
        // and mch_id are fixed, so WeChat would reject these orders.
        return ok(new JSONObject().fluentPut("prePayInfo", new JSONObject(new LinkedHashMap<String, Object>())
                .fluentPut("appid", "wx-stand-in").fluentPut("mch_id", "stand-in").fluentPut("prepay_id", id)
                .fluentPut("nonce_str", backend.newCode()).fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .fluentPut("sign", Integer.toHexString(id.hashCode()))));
    }

    private Object claim(String me, Map<String, String> f) {
        for (String[] t : TASKS) {
            if (!t[0].equals(f.get("activityCode"))) continue;
            if (!claimed.add(claimKey(me, t[0]))) return fail(50101, "今日已领取");
            if (!done(me, t)) {
                claimed.remove(claimKey(me, t[0]));
                return fail(50102, "任务未完成");
            }
            points(me).add(0, new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("score", Integer.valueOf(t[3]))
                    .fluentPut("activityTitle", t[1]).fluentPut("getTime", System.currentTimeMillis() / 1000));
            return ok(null);
        }
        return fail(50103, "任务不存在");
    }

    private Object createActivity(String me, Map<String, String> f) {
        if (Accounts.isEmpty(f.get("title")) || Accounts.isEmpty(f.get("address")) || Accounts.isEmpty(f.get("start_time"))) {
            return fail(10104, "请检查各输入项是否已填写");
        }
        Long start = seconds(f.get("start_time").trim());
        if (start == null) return fail(70102, "时间格式应为 yyyy-MM-dd HH:mm");
        String code = backend.newId("act");
        activities.put(code, new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("activity_code", code)
                .fluentPut("usercode", me).fluentPut("title", f.get("title")).fluentPut("intro", f.get("intro"))
                .fluentPut("address", f.get("address")).fluentPut("start_time", String.valueOf(start))
                .fluentPut("signList", new JSONArray()));
        return ok(new JSONObject().fluentPut("activity_code", code));
    }

    /** Takes the amount from the user's balance with a bill; false, and nothing changes, when the balance is short. */
    private boolean pay(String me, double amount, String typeName, String detail) {
        if (amount > balance(me)) return false;
        add(me, -amount, typeName, detail);
        return true;
    }

    JSONObject add(String me, double amount, String typeName, String detail) {
        balances.put(me, balance(me) + amount);
        JSONObject bill = new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("typeName", typeName)
                .fluentPut("detail", detail).fluentPut("money", (amount < 0 ? "-" : "+") + money(Math.abs(amount)))
                .fluentPut("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        bills(me).add(0, bill);
        return bill;
    }

    /** Done today: a task with nothing to do, or one whose request the user sent. */
    private boolean done(String me, String[] task) {
        if (task[4] == null) return true;
        synchronized (backend) {
            for (Map<String, String> sent : backend.received) {
                if (task[4].equals(sent.get("_path")) && me.equals(sent.get("usercode"))) return true;
            }
        }
        return false;
    }

    private static String claimKey(String me, String task) {
        return me + " " + LocalDate.now() + " " + task;
    }

    /** Usercodes of those who gave love, most first. */
    private List<String> ranking() {
        List<String> codes = new ArrayList<>(love.keySet());
        codes.sort((a, b) -> Double.compare(love.get(b), love.get(a)));
        return codes;
    }

    private JSONObject person(String usercode, String idKey, String id) {
        JSONObject user = backend.accounts.byField("usercode", usercode);
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut(idKey, id)
                .fluentPut("name", user.get("nickname")).fluentPut("head_url", user.get("avatar"));
    }

    private void guide(String question, String answer) {
        guides.add(new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("qId", String.valueOf(guides.size() + 1))
                .fluentPut("question", question).fluentPut("answer", answer));
    }

    private Set<String> friendsOf(String usercode) {
        return friends.computeIfAbsent(usercode, k -> new LinkedHashSet<>());
    }

    private List<JSONObject> bills(String usercode) {
        return bills.computeIfAbsent(usercode, k -> new ArrayList<>());
    }

    private List<JSONObject> points(String usercode) {
        return points.computeIfAbsent(usercode, k -> new ArrayList<>());
    }

    private void signedIn(String path, java.util.function.BiFunction<String, Map<String, String>, Object> route) {
        backend.routes.put(path, f -> {
            JSONObject user = backend.accounts.byToken(f);
            return user == null ? fail(20115, "请重新登录") : route.apply(user.getString("usercode"), f);
        });
    }

    /** Seconds since the epoch of a time typed as yyyy-MM-dd HH:mm or yyyy-MM-dd, or given in seconds; null otherwise. */
    private static Long seconds(String time) {
        if (time.matches("\\d{9,}")) return Long.valueOf(time);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(time).getTime() / 1000;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** Whole years since a birthday given in seconds; "" when there is none. */
    private static String age(String birthday) {
        if (birthday == null || !birthday.matches("-?\\d+")) return "";
        LocalDate born = Instant.ofEpochSecond(Long.parseLong(birthday)).atZone(ZoneId.systemDefault()).toLocalDate();
        return String.valueOf(Period.between(born, LocalDate.now()).getYears());
    }

    static double amount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(Double amount) {
        return String.format("%.2f", amount);
    }

    /** Page "page" (from 1) of "size" rows. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int size = Math.max(1, (int) amount(f.getOrDefault("size", "10")));
        int from = (Math.max(1, (int) amount(f.getOrDefault("page", "1"))) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static <T> JSONArray rows(List<T> items, Function<T, JSONObject> row) {
        JSONArray out = new JSONArray();
        for (T item : items) out.add(row.apply(item));
        return out;
    }

    /** The older list shape: code 0 with the rows, or 1 when there are none. */
    private static <T> JSONObject listed(List<T> items, Function<T, JSONObject> row) {
        return items.isEmpty() ? reply(1, "暂无数据", null) : reply(0, "success", rows(items, row));
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (String key : keys) o.put(key, from.get(key));
        return o;
    }

    private static JSONObject reply(int code, String msg, Object data) {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }
}
