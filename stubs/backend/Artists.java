package backend;

import static backend.Backend.fail;
import static backend.Backend.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: artists, search, services, host pages and bookings.
 * An artist is a user whose record has an artistTypeName (with artistTypeId and price as the
 * artist application sends them); a host is a user with services (kept by Hosts). The older
 * host endpoints answer code 0 with rows and 1 when there are none, and know their caller by the
 * usercode and token HttpUtils sends with each form.
 */
public class Artists {

    private final Backend backend;
    /**
     * Bookings of hosts, oldest first: id, buyer and seller (usercodes), seller_service_id,
     * service_name, price, unit, date_time (yyyy-MM-dd), message, status (0 when made; the invite
     * screens move it on, 6 is finished), created; once rated also star (2-10), comment, commented.
     */
    public final List<JSONObject> bookings = new ArrayList<>();
    /** Users in the order they registered. */
    private static final Comparator<JSONObject> BY_CODE = Comparator.comparing((JSONObject u) -> u.getString("usercode").length())
            .thenComparing(u -> u.getString("usercode"));
    /** Per host: the users who opened the host's page. */
    private final Map<String, Set<String>> viewers = new HashMap<>();

    Artists(Backend backend) {
        this.backend = backend;
        backend.routes.put("artist/getartistbycondition", f -> ok(new JSONObject().fluentPut("artistList",
                rows(page(matching(f), f), user -> pick(user, "usercode", "avatar", "nickname")))));
        backend.routes.put("artist/getartistinfo", f -> {
            JSONObject user = user(f.get("targetUsercode"));
            if (user == null || Accounts.isEmpty(user.getString("artistTypeName"))) return fail(20102, "艺人不存在");
            return ok(new JSONObject().fluentPut("userInfo", pick(user, "usercode", "nickname", "cityName", "height",
                    "weight", "bwh", "birthday", "school", "intro", "videoPathStr", "videoCoverPathStr", "artistTypeName",
                    "company", "imgPathStr")).fluentPut("extraInfo", pick(user, "price")));
        });
        backend.routes.put("artist/getartistalbum", f -> {
            JSONObject user = user(f.get("targetUsercode"));
            if (user == null) return fail(20102, "艺人不存在");
            List<JSONObject> album = new ArrayList<>();
            if (!Accounts.isEmpty(user.getString("videoPathStr"))) {
                album.add(new JSONObject().fluentPut("type", "2").fluentPut("url", user.getString("videoPathStr"))
                        .fluentPut("videoCoverUrl", user.getString("videoCoverPathStr")));
            }
            for (JSONObject photo : photos(user.getString("usercode"))) {
                album.add(new JSONObject().fluentPut("type", "1").fluentPut("url", photo.getString("photo_url")));
            }
            return ok(new JSONObject().fluentPut("albumList", page(album, f)));
        });
        backend.routes.put("home/v2/getrecommendlist", f -> listed(page(hosts(f), f), this::hostRow));
        backend.routes.put("home/yueta/getsellerdetail", this::sellerDetail);
        backend.routes.put("home/yueta/getsellercomment", f -> {
            List<JSONObject> rated = new ArrayList<>();
            for (JSONObject b : bookings) {
                if (b.getString("seller").equals(f.get("seller_id")) && b.containsKey("star")) rated.add(b);
            }
            return listed(page(rated, f), b -> {
                JSONObject buyer = user(b.getString("buyer"));
                return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("name", buyer.getString("nickname"))
                        .fluentPut("head_url", buyer.getString("avatar")).fluentPut("created", b.getString("date_time"))
                        .fluentPut("content", b.getString("comment")).fluentPut("star", b.getString("star"));
            });
        });
        backend.routes.put("home/circle/getsomeonelist", f -> {
            List<Moments.Moment> theirs = new ArrayList<>();
            for (Moments.Moment m : backend.moments.moments) {
                if (m.usercode.equals(f.get("user_id"))) theirs.add(m);
            }
            return listed(page(theirs, f), this::momentRow);
        });
        backend.routes.put("home/yueta/createyueta", this::book);
        backend.routes.put("home/yueta/makecomment", this::rate);
    }

    /** The artists that the list's filters (type, city, sex, price range) let through. */
    private List<JSONObject> matching(Map<String, String> f) {
        String type = f.get("artistTypeId");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : backend.accounts.users.values()) {
            if (Accounts.isEmpty(user.getString("artistTypeName"))) continue;
            if (!Accounts.isEmpty(type) && !"0".equals(type) && !type.equals(user.getString("artistTypeId"))) continue;
            if (!same(f.get("cityCode"), user.getString("cityCode")) || !same(f.get("sex"), user.getString("sex"))) continue;
            if (inRange(user.getString("price"), f.get("minPrice"), f.get("maxPrice"))) found.add(user);
        }
        found.sort(BY_CODE);
        return found;
    }

    /** Hosts (users with services) matching the search's keyword, city, sex, type and price. */
    private List<JSONObject> hosts(Map<String, String> f) {
        String key = f.get("key");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : backend.accounts.users.values()) {
            List<JSONObject> services = backend.hosts.services.get(user.getString("usercode"));
            if (services == null || services.isEmpty()) continue;
            if (!Accounts.isEmpty(key) && !String.valueOf(user.getString("nickname")).contains(key)
                    && services.stream().noneMatch(s -> String.valueOf(s.getString("service_name")).contains(key))) continue;
            if (!same(f.get("city_id"), user.getString("cityCode")) || !same(f.get("sex"), sexName(user))) continue;
            if (services.stream().anyMatch(s -> same(f.get("type_name"), s.getString("service_name"))
                    && inRange(s.getString("price"), f.get("min_price"), f.get("max_price")))) found.add(user);
        }
        found.sort(BY_CODE);
        return found;
    }

    private JSONObject hostRow(JSONObject user) {
        String id = user.getString("usercode");
        JSONArray services = new JSONArray();
        for (JSONObject s : backend.hosts.services.get(id)) services.add(pick(s, "service_name", "price", "unit"));
        List<JSONObject> photos = photos(id);
        return person(user).fluentPut("user_id", id).fluentPut("photo_url", photos.isEmpty() ? "" : photos.get(0).getString("photo_url"))
                .fluentPut("star", String.valueOf(stars(id))).fluentPut("profession", user.getString("job"))
                .fluentPut("city", user.getString("cityName")).fluentPut("service", services);
    }

    private Object sellerDetail(Map<String, String> f) {
        JSONObject user = user(f.get("seller_id"));
        if (user == null) return fail(1, "用户不存在");
        String id = user.getString("usercode");
        JSONObject viewer = backend.accounts.byToken(f);
        Set<String> seen = viewers.computeIfAbsent(id, k -> new HashSet<>());
        if (viewer != null && !id.equals(viewer.getString("usercode"))) seen.add(viewer.getString("usercode"));
        List<JSONObject> photos = photos(id);
        JSONArray slider = new JSONArray();
        for (String photoId : backend.hosts.sliders.getOrDefault(id, new ArrayList<>())) {
            for (JSONObject p : photos) {
                if (p.getString("id").equals(photoId)) slider.add(pick(p, "photo_url"));
            }
        }
        JSONArray album = new JSONArray();
        for (JSONObject p : photos.subList(0, Math.min(6, photos.size()))) album.add(pick(p, "photo_url"));
        JSONObject data = person(user).fluentPut("city", user.getString("cityName")).fluentPut("star", String.valueOf(stars(id) / 2))
                .fluentPut("looked", String.valueOf(seen.size())).fluentPut("job", user.getString("job"))
                .fluentPut("university", user.getString("school")).fluentPut("intro", user.getString("intro"))
                .fluentPut("hobby", String.valueOf(user.getOrDefault("hobby", ""))).fluentPut("slider_photo", slider)
                .fluentPut("photo_arr", album);
        return reply(0, "success", data);
    }

    private JSONObject momentRow(Moments.Moment m) {
        JSONObject author = user(m.usercode);
        JSONArray photos = new JSONArray();
        for (String url : String.valueOf(m.resourcePathStr).split(",")) {
            if (!Accounts.isEmpty(url) && !"null".equals(url)) photos.add(new JSONObject().fluentPut("photo_url", url));
        }
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("user", person(author))
                .fluentPut("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.createTime * 1000)))
                .fluentPut("content", m.content).fluentPut("like_count", String.valueOf(m.likes.size()))
                .fluentPut("reply_count", String.valueOf(m.comments.size())).fluentPut("had_photo", photos.isEmpty() ? 0 : 1)
                .fluentPut("photoUrl", photos);
    }

    /** A booking of a host's service for a day from today on, by the signed-in user. */
    private Object book(Map<String, String> f) {
        JSONObject buyer = backend.accounts.byToken(f);
        if (buyer == null) return fail(20115, "请重新登录");
        String seller = f.get("seller_id");
        if (user(seller) == null) return fail(0, "用户不存在");
        if (seller.equals(buyer.getString("usercode"))) return fail(0, "不能约自己");
        JSONObject service = null;
        for (JSONObject s : backend.hosts.services.getOrDefault(seller, new ArrayList<>())) {
            if (s.getString("id").equals(f.get("seller_service_id"))) service = s;
        }
        if (service == null) return fail(0, "请选择服务项目");
        LocalDate day;
        try {
            day = LocalDate.parse(f.get("date_time"));
        } catch (RuntimeException e) {
            return fail(0, "请选择时间");
        }
        if (day.isBefore(LocalDate.now())) return fail(0, "预约时间不能在当前日期之前");
        if (Accounts.isEmpty(f.get("message"))) return fail(0, "请输入约TA的内容");
        JSONObject booking = new JSONObject(new LinkedHashMap<String, Object>());
        booking.put("id", backend.newId(""));
        booking.put("buyer", buyer.getString("usercode"));
        booking.put("seller", seller);
        booking.put("seller_service_id", service.getString("id"));
        for (String key : new String[]{"service_name", "price", "unit"}) booking.put(key, service.getString(key));
        booking.put("date_time", day.toString());
        booking.put("message", f.get("message"));
        booking.put("status", 0);
        booking.put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        bookings.add(booking);
        return reply(1, "提交成功", null);
    }

    /** The buyer's rating of a finished booking (status 6): star from 2 to 10, once. */
    private Object rate(Map<String, String> f) {
        JSONObject user = backend.accounts.byToken(f);
        if (user == null) return fail(20115, "请重新登录");
        for (JSONObject b : bookings) {
            if (!b.getString("id").equals(f.get("yueta_id"))) continue;
            if (!b.getString("buyer").equals(user.getString("usercode"))) return fail(0, "只能评价自己的订单");
            if (b.getIntValue("status") != 6) return fail(0, "订单完成后才能评价");
            if (b.containsKey("star")) return fail(0, "已评价过");
            if (Accounts.isEmpty(f.get("content"))) return fail(0, "请输入评价内容");
            b.put("star", f.get("star"));
            b.put("comment", f.get("content"));
            b.put("commented", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return reply(1, "评价成功", null);
        }
        return fail(0, "订单不存在");
    }

    /** The host's mean rating on the ten-point scale, 0 when unrated. */
    private float stars(String seller) {
        float sum = 0;
        int n = 0;
        for (JSONObject b : bookings) {
            if (b.getString("seller").equals(seller) && b.containsKey("star")) {
                sum += Float.parseFloat(b.getString("star"));
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private List<JSONObject> photos(String usercode) {
        return backend.hosts.albums.getOrDefault(usercode, new ArrayList<>());
    }

    private JSONObject user(String usercode) {
        return backend.accounts.byField("usercode", usercode);
    }

    /** A user as the older lists show one; sex "1" is 男 and "0" 女, as the profile stores it. */
    private static JSONObject person(JSONObject user) {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("name", user.getString("nickname"))
                .fluentPut("head_url", user.getString("avatar")).fluentPut("sex", sexName(user));
    }

    private static String sexName(JSONObject user) {
        return "1".equals(user.getString("sex")) ? "男" : "0".equals(user.getString("sex")) ? "女" : "";
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (String key : keys) o.put(key, from.get(key));
        return o;
    }

    /** An empty filter lets everything through. */
    private static boolean same(String wanted, String value) {
        return Accounts.isEmpty(wanted) || wanted.equals(value);
    }

    /** An empty bound is no bound; a price that is no number is in no range but the open one. */
    private static boolean inRange(String price, String min, String max) {
        if (Accounts.isEmpty(min) && Accounts.isEmpty(max)) return true;
        try {
            double p = Double.parseDouble(price);
            return (Accounts.isEmpty(min) || p >= Double.parseDouble(min)) && (Accounts.isEmpty(max) || p <= Double.parseDouble(max));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Page "page" (from 1) of "size" rows; past the end, none. */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int size = Math.max(1, number(f.get("size"), 10));
        int from = Math.min(all.size(), (Math.max(1, number(f.get("page"), 1)) - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static <T> JSONArray rows(List<T> items, java.util.function.Function<T, JSONObject> row) {
        JSONArray out = new JSONArray();
        for (T item : items) out.add(row.apply(item));
        return out;
    }

    /** Code 0 with the rows, or code 1 when there are none. */
    private static <T> JSONObject listed(List<T> items, java.util.function.Function<T, JSONObject> row) {
        return items.isEmpty() ? reply(1, "暂无数据", null) : reply(0, "success", rows(items, row));
    }

    private static JSONObject reply(int code, String msg, Object data) {
        return new JSONObject(new LinkedHashMap<String, Object>()).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }
}
