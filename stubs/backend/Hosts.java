package backend;

import static backend.Backend.fail;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * Part of the backend stand-in: the older host screens: album, services, follows and fans, orders.
 * These endpoints know their caller by the usercode and token HttpUtils sends with each form. Their
 * lists answer code 0 with rows and code 1 when there are none; their changes answer code 1 on
 * success. The album's photos are uploaded first through home/user/uploadPhoto (Accounts).
 */
public class Hosts {

    private final Backend backend;
    /** Per usercode: album photos {id, photo_url}, carousel photo ids, services, followed usercodes. */
    public final Map<String, List<JSONObject>> albums = new LinkedHashMap<>();
    public final Map<String, List<String>> sliders = new LinkedHashMap<>();
    public final Map<String, List<JSONObject>> services = new LinkedHashMap<>();
    public final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** Notice orders: {id, buyer, seller, title, city, price, created, status}. */
    public final List<JSONObject> orders = new ArrayList<>();

    Hosts(Backend backend) {
        this.backend = backend;
        signedIn("home/user/addphoto", this::addPhotos);
        backend.routes.put("home/user/getsellerphotolist", f -> {
            String seller = f.get("seller_id");
            if (seller == null) {
                JSONObject user = backend.accounts.byToken(f);
                if (user == null) return fail(20115, "请重新登录");
                seller = user.getString("usercode");
            }
            return page(list(albums, seller), f);
        });
        signedIn("home/user/setsliderphoto", this::setSlider);
        signedIn("home/user/addservice", (me, f) -> saveService(me, new JSONObject(), f));
        signedIn("home/user/updatesellerservice", (me, f) -> {
            JSONObject service = service(me, f.get("seller_service_id"));
            return service == null ? fail(0, "服务不存在") : saveService(me, service, f);
        });
        signedIn("home/user/deletesellerservice", (me, f) -> {
            JSONObject service = service(me, f.get("seller_service_id"));
            if (service == null) return fail(0, "服务不存在");
            list(services, me).remove(service);
            return reply(1, "删除成功", null);
        });
        backend.routes.put("home/yueta/getsellerservice", f -> reply(0, "success", list(services, f.get("seller_id"))));
        signedIn("home/user/followchange", this::followChange);
        signedIn("home/user/getfollowlist", (me, f) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (String id : followed(me)) rows.add(person(id));
            return page(rows, f);
        });
        signedIn("home/user/getfanslist", (me, f) -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : follows.entrySet()) {
                if (e.getValue().contains(me)) rows.add(person(e.getKey()));
            }
            return page(rows, f);
        });
        signedIn("home/order/getselforder", (me, f) -> {
            // role 1: the orders the user was hired for, each showing the buyer; else those it placed
            boolean seller = "1".equals(f.get("role"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : orders) {
                if (!me.equals(order.getString(seller ? "seller" : "buyer"))) continue;
                JSONObject other = backend.accounts.byField("usercode", order.getString(seller ? "buyer" : "seller"));
                JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
                row.put("user_id", other.getString("usercode"));
                row.put("name", other.getString("nickname"));
                row.put("phone_num", other.getString("phone"));
                for (String key : new String[]{"title", "city", "price", "created", "status"}) row.put(key, order.get(key));
                rows.add(row);
            }
            return page(rows, f);
        });
    }

    /** Records an order of the buyer hiring the seller for a notice; answers it. */
    public JSONObject addOrder(String buyer, String seller, String title, String city, String price) {
        JSONObject order = new JSONObject(new LinkedHashMap<String, Object>());
        order.put("id", backend.newId(""));
        order.put("buyer", buyer);
        order.put("seller", seller);
        order.put("title", title);
        order.put("city", city);
        order.put("price", price);
        order.put("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        order.put("status", 0);
        orders.add(order);
        return order;
    }

    public Set<String> followed(String usercode) {
        return follows.computeIfAbsent(usercode, k -> new LinkedHashSet<>());
    }

    private void signedIn(String path, BiFunction<String, Map<String, String>, Object> route) {
        backend.routes.put(path, f -> {
            JSONObject user = backend.accounts.byToken(f);
            return user == null ? fail(20115, "请重新登录") : route.apply(user.getString("usercode"), f);
        });
    }

    private Object addPhotos(String me, Map<String, String> f) {
        if (Accounts.isEmpty(f.get("photo_url"))) return fail(0, "请选择照片");
        for (String url : f.get("photo_url").split(",")) {
            JSONObject photo = new JSONObject(new LinkedHashMap<String, Object>());
            photo.put("id", backend.newId(""));
            photo.put("photo_url", url);
            list(albums, me).add(photo);
        }
        return reply(1, "上传成功", null);
    }

    private Object setSlider(String me, Map<String, String> f) {
        if (Accounts.isEmpty(f.get("photo_id"))) return fail(0, "请选择轮播图");
        List<String> ids = Arrays.asList(f.get("photo_id").split(","));
        for (String id : ids) {
            if (list(albums, me).stream().noneMatch(p -> id.equals(p.getString("id")))) return fail(0, "照片不存在");
        }
        sliders.put(me, new ArrayList<>(ids));
        return reply(1, "设置成功", null);
    }

    private Object saveService(String me, JSONObject service, Map<String, String> f) {
        if (Accounts.isEmpty(f.get("service_name"))) return fail(0, "请选择服务项目");
        if (Accounts.isEmpty(f.get("price"))) return fail(0, "请输入价格");
        boolean added = service.isEmpty();
        if (added) {
            service.put("id", backend.newId(""));
            list(services, me).add(service);
        }
        for (String key : new String[]{"service_id", "service_name", "price", "unit", "intro"}) service.put(key, f.get(key));
        return reply(1, added ? "添加成功" : "修改成功", null);
    }

    private JSONObject service(String me, String id) {
        for (JSONObject service : list(services, me)) {
            if (service.getString("id").equals(id)) return service;
        }
        return null;
    }

    private Object followChange(String me, Map<String, String> f) {
        String target = f.get("user_id");
        if (backend.accounts.byField("usercode", target) == null) return fail(0, "用户不存在");
        if (target.equals(me)) return fail(0, "不能关注自己");
        if (followed(me).remove(target)) return reply(1, "已取消关注", null);
        followed(me).add(target);
        return reply(1, "关注成功", null);
    }

    /** A user as the follow lists show one; sex "1" is 男 and "0" 女, as the profile stores it. */
    private JSONObject person(String usercode) {
        JSONObject user = backend.accounts.byField("usercode", usercode);
        JSONObject row = new JSONObject(new LinkedHashMap<String, Object>());
        row.put("id", usercode);
        row.put("name", user.getString("nickname"));
        row.put("head_url", user.getString("avatar"));
        row.put("sex", "1".equals(user.getString("sex")) ? "男" : "0".equals(user.getString("sex")) ? "女" : "");
        return row;
    }

    private static List<JSONObject> list(Map<String, List<JSONObject>> lists, String usercode) {
        return lists.computeIfAbsent(String.valueOf(usercode), k -> new ArrayList<>());
    }

    /** One page ("page" from 1, "size" rows) of the rows: code 0 with them, or code 1 when it is empty. */
    private static JSONObject page(List<JSONObject> rows, Map<String, String> f) {
        int size = Integer.parseInt(f.getOrDefault("size", "10"));
        int from = (Integer.parseInt(f.getOrDefault("page", "1")) - 1) * size;
        if (from >= rows.size()) return reply(1, "暂无数据", null);
        return reply(0, "success", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    private static JSONObject reply(int code, String msg, Object data) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }
}
