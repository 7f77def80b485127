/*
 * Stand-in for the app's backend: the jingche/* and config/* service under ApiClient.baseUrl, and the
 * Beijing plate-restriction service (jgjxx/services/getRuleWithWeek). A small HTTP server on the loopback
 * address with an ephemeral port that keeps its records in memory and serves the cameras, prices and
 * courses of backend-data.json. It speaks the app's BaseResponse JSON (code 0 = success) and its 3DES
 * protocol, with the key and IV that SecurityUtil gets from the stand-in nativelib (stubs/nativelib).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velsario.carlicense.utils.SecurityUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {

    /** Paths the app calls with postEncrypted or get(List)Decrypted: their replies are encrypted. */
    static final Set<String> ENCRYPTED_REPLY = new HashSet<>(Arrays.asList("add_vip_by_rules",
            "admin_is_route_maker", "camera_tag_data_list", "cameras_data", "drive_times_insert",
            "unregister_user", "update_user_header", "user_insert", "user_register", "user_select_by_id",
            "vip_select"));
    static final long DAY = 24 * 3600000L;
    static final int PAGE = 20;

    static HttpServer server;
    static String baseUrl;
    static JSONObject data;
    static long lastTick;
    static int nextId;
    static long lastReviewUts;

    static final Map<String, JSONObject> accounts = new LinkedHashMap<>();  // by userId
    static final Map<String, JSONObject> vips = new LinkedHashMap<>();      // by userId
    static final Map<String, JSONObject> orders = new LinkedHashMap<>();    // WeChat orders by tradeNo
    static final Map<String, JSONObject> driveTimes = new LinkedHashMap<>(); // by userId + month
    static final Map<String, JSONObject> routeOrders = new LinkedHashMap<>(); // admin route orders by id
    static final List<JSONObject> bills = new ArrayList<>();
    static final List<JSONObject> routes = new ArrayList<>();
    static final List<JSONObject> feedbacks = new ArrayList<>();
    static final List<JSONObject> reviews = new ArrayList<>();
    static final List<byte[]> uploads = new ArrayList<>();

    /** Starts the server (once) and returns its base URL, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        InputStream in = StandInServer.class.getResourceAsStream("backend-data.json");
        if (in == null) {
            in = new FileInputStream(new File("stubs/server/standin/server/backend-data.json"));
        }
        try (InputStream dataIn = in) {
            data = JSON.parseObject(new String(dataIn.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", StandInServer::handle);
        server.start();
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    /** Stops the server and forgets every record, so the next start() begins empty. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
        for (Map<?, ?> map : Arrays.asList(accounts, vips, orders, driveTimes, routeOrders)) {
            map.clear();
        }
        for (List<?> list : Arrays.asList(bills, routes, feedbacks, reviews, uploads)) {
            list.clear();
        }
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The WeChat Pay stand-in never pays: a test marks an order paid here (null = the latest unpaid one). */
    public static synchronized boolean markOrderPaid(String tradeNo) {
        JSONObject order = null;
        for (JSONObject o : orders.values()) {
            if (tradeNo == null ? !o.getBooleanValue("paid") : tradeNo.equals(o.getString("tradeNo"))) {
                order = o;
            }
        }
        if (order == null) {
            return false;
        }
        order.put("paid", true);
        order.put("successTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date()));
        order.put("transactionId", "4200" + tick());
        return true;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (StandInServer.class) {
            if (path.startsWith("jingche/upload/")) {
                int n = Integer.parseInt(path.substring(15, path.indexOf('.')));
                out = uploads.get(n);
                type = "image/jpeg";
            } else if (path.startsWith("jingche/ad/") && path.endsWith(".png")) {
                try (InputStream image = StandInServer.class.getResourceAsStream(path.substring(8))) {
                    out = image.readAllBytes();
                }
                type = "image/png";
            } else if (path.endsWith(".html")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
                out = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name
                        + "</h3><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("jgjxx/services/getRuleWithWeek")) {
                out = plateRule().toJSONString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("config/app_update_config.json")) {
                JSONObject update = (JSONObject) data.getJSONObject("appUpdate").clone();
                update.put("apk_file_url", absolute(update.getString("apk_file_url")));
                out = update.toJSONString().getBytes(StandardCharsets.UTF_8);
            } else if (path.endsWith(".apk")) {
                out = ("stand-in APK " + path).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else {
                String name = path.substring(path.indexOf('/') + 1);
                JSONObject reply;
                try {
                    JSONObject params = params(ex.getRequestURI().getRawQuery(), body, contentType);
                    reply = path.equals("jingche/upload") ? upload(body, contentType)
                            : path.equals("config/init_config.json") ? ok(data.getJSONObject("initConfig"))
                            : path.startsWith("jingche/") ? answer(name, params) : null;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = fail(500, String.valueOf(e));
                }
                if (reply == null) {
                    status = 404;
                    reply = fail(404, "unknown path " + path);
                }
                String text = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
                out = (ENCRYPTED_REPLY.contains(name) ? encrypt(text) : text).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query parameters plus the body: JSON, 3DES-encrypted JSON, or a form. */
    static JSONObject params(String rawQuery, byte[] body, String contentType) {
        JSONObject p = new JSONObject();
        parseForm(rawQuery, p);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || text.equals("null") || (contentType != null && contentType.startsWith("multipart/"))) {
            return p;
        }
        if (!text.startsWith("{")) {
            String plain = decrypt(text);
            if (plain == null) {
                parseForm(text, p);
                return p;
            }
            text = plain;
        }
        p.putAll(JSON.parseObject(text));
        return p;
    }

    static void parseForm(String form, JSONObject p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---- replies

    static JSONObject reply(int code, String msg, Object value) {
        long now = System.currentTimeMillis();
        return obj("code", code, "msg", msg, "message", msg, "data", value, "millis", now, "serverTime", now);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static JSONObject ok(Object value) {
        return reply(0, "ok", value);
    }

    static JSONObject fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** A clock that never returns the same millis twice, for record times and ids. */
    static long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    static String newId() {
        return String.valueOf(++nextId);
    }

    static JSONObject answer(String name, JSONObject p) {
        String userId = p.getString("userId");
        switch (name) {
            // accounts
            case "user_register": {
                String userName = p.getString("userName");
                for (JSONObject a : accounts.values()) {
                    if (userName != null && userName.equals(a.getString("userName"))) {
                        return fail(999, "-100 用户名已存在");
                    }
                }
                boolean taken = userId == null || userId.isEmpty() || accounts.containsKey(userId);
                JSONObject account = newAccount(taken ? UUID.randomUUID().toString().replace("-", "") : userId);
                account.put("userName", userName);
                account.put("nickName", userName);
                account.put("password", p.getString("password"));  // kept as the app sends it: 3DES-encrypted
                for (String key : new String[]{"email", "deviceId", "deviceTag", "version"}) {
                    account.put(key, p.get(key));
                }
                return ok(null);
            }
            case "user_login": {
                String password = decrypt(p.getString("password"));
                for (JSONObject a : accounts.values()) {
                    if (a.getString("userName") != null && a.getString("userName").equals(p.getString("userName"))
                            && password != null && password.equals(decrypt(a.getString("password")))) {
                        a.put("loginTimes", a.getIntValue("loginTimes") + 1);
                        a.put("lastLoginTime", System.currentTimeMillis());
                        return ok(accountOut(a));
                    }
                }
                return fail(1, "用户名或密码错误");
            }
            case "user_select_by_id": {
                JSONObject a = accounts.get(userId);
                return a == null ? fail(1, "用户不存在") : ok(accountOut(a));
            }
            case "user_insert": {
                JSONObject a = null;
                String wxOpenId = p.getString("wxOpenId");
                for (JSONObject each : accounts.values()) {
                    if (wxOpenId != null && !wxOpenId.isEmpty() && wxOpenId.equals(each.getString("wxOpenId"))) {
                        a = each;
                    }
                }
                if (a == null && userId != null && !userId.isEmpty()) {
                    a = accounts.get(userId);
                    String heldOpenId = a == null ? null : a.getString("wxOpenId");
                    boolean otherWeChatUser = heldOpenId != null && !heldOpenId.isEmpty() && wxOpenId != null && !wxOpenId.isEmpty();
                    if (a == null || otherWeChatUser) {
                        a = newAccount(a == null ? userId : UUID.randomUUID().toString().replace("-", ""));
                        a.put("firstBind", true);
                    }
                }
                if (a == null) {
                    return fail(1, "缺少 userId");
                }
                for (String key : new String[]{"nickName", "userHeadImageUrl", "userSex", "deviceId", "deviceTag",
                        "version", "wxNickName", "wxOpenId", "wxHeadImageUrl", "wxSex", "wxPortraitUrl", "avatarUrl",
                        "userProfile", "appOpenId"}) {
                    if (p.get(key) != null) {
                        a.put(key, p.get(key));
                    }
                }
                a.put("loginTimes", a.getIntValue("loginTimes") + 1);
                a.put("lastLoginTime", System.currentTimeMillis());
                return ok(accountOut(a));
            }
            case "update_user_header": {
                JSONObject a = accounts.get(userId);
                if (a == null) {
                    return fail(1, "用户不存在");
                }
                a.put("userHeadImageUrl", p.getString("headerImageUrl"));
                return ok(p.getString("headerImageUrl"));
            }
            case "unregister_user": {
                if (accounts.remove(userId) == null) {
                    return fail(1, "用户不存在");
                }
                vips.remove(userId);
                routes.removeIf(r -> userId.equals(r.getString("userId")));
                return ok(null);
            }
            // VIP and WeChat Pay
            case "vip_select":
                return ok(vipOut(userId));
            case "select_vip_price":
                return ok(data.getJSONArray("vipPrices"));
            case "vip_cost_enjoy": {
                return ok(obj("vips", data.getJSONArray("vipPrices"), "enjoysFirst", data.getJSONArray("vipEnjoys"),
                        "amountFirst", data.getIntValue("amountFirst")));
            }
            case "wechat_request_prepay": {
                String tradeNo = p.getString("tradeNo");
                orders.put(tradeNo, obj("tradeNo", tradeNo, "total", p.getIntValue("total"),
                        "description", p.getString("description"), "paid", false));
                String prepayId = "wx" + tick();
                String nonce = UUID.randomUUID().toString().replace("-", "");
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The sign is the hex hashCode of prepayId, nonce and timestamp, not a signature
                // that WeChat Pay can verify.
                return ok(obj("appid", "stand-in-appid", "partnerId", "stand-in-mch", "prepayId", prepayId,
                        "packageVal", "Sign=WXPay", "nonceStr", nonce, "timestamp", timestamp,
                        "sign", Integer.toHexString((prepayId + nonce + timestamp).hashCode())));
            }
            case "wechat_query_order_by_trade_no": {
                JSONObject order = orders.get(p.getString("outTradeNo"));
                if (order == null) {
                    return fail(1, "ORDER_NOT_EXIST");
                }
                if (!order.getBooleanValue("paid")) {
                    return fail(1, "NOTPAY");
                }
                return ok(obj("outTradeNo", order.getString("tradeNo"), "transactionId", order.getString("transactionId"),
                        "tradeState", "SUCCESS", "tradeStateDesc", "支付成功", "successTime", order.getString("successTime"),
                        "amount", obj("total", order.getIntValue("total")), "payer", obj("openid", "stand-in-openid")));
            }
            case "add_vip_by_rules": {
                JSONObject order = null;
                for (JSONObject o : orders.values()) {
                    if (o.getBooleanValue("paid") && o.get("usedBy") == null) {
                        order = o;
                    }
                }
                int days = 0;
                for (Object price : data.getJSONArray("vipPrices")) {
                    if (order != null && ((JSONObject) price).getIntValue("fee") == order.getIntValue("total")) {
                        days = ((JSONObject) price).getIntValue("days");
                    }
                }
                if (order == null || days <= 0) {
                    return fail(2, "没有可用的已支付订单");
                }
                if (p.getIntValue("vipType") > days) {
                    return fail(3, "所选套餐与已支付订单不符");
                }
                order.put("usedBy", userId);
                long now = System.currentTimeMillis();
                long start = p.getLongValue("vipStartMillis") > 0 ? p.getLongValue("vipStartMillis") : now;
                JSONObject vip = vips.computeIfAbsent(userId, k -> new JSONObject());
                long to = vip.getLongValue("vipToMillis");
                if (to > now) {
                    to += days * DAY;
                } else {
                    vip.put("vipStartMillis", start);
                    to = start + days * DAY;
                }
                vip.put("vipToMillis", to);
                vip.put("vipType", days);
                return ok(vipOut(userId));
            }
            case "wechat_bill_insert":
                bills.add(p);
                return ok(p);
            // routes
            case "routes_of_user_insert":
            case "routes_of_admin_insert": {
                boolean admin = name.equals("routes_of_admin_insert");
                if (admin && !isRouteMaker(secretUser(p))) {
                    return fail(3, "不是路线管理员");
                }
                Object content = p.get("content");
                JSONObject route = content instanceof String ? JSON.parseObject((String) content) : (JSONObject) content;
                JSONObject r = findRoute(userId, route.getString("routeId"));
                if (r == null) {
                    r = obj("id", Integer.parseInt(newId()), "userId", userId, "routeId", route.getString("routeId"));
                    routes.add(r);
                }
                long now = tick();
                r.put("type", p.getIntValue("type"));
                r.put("content", route.toJSONString());
                r.put("title", route.getString("title"));
                r.put("createTime", now);
                r.put("adminUts", admin ? now : 0);
                JSONObject reply = ok(obj("id", r.getIntValue("id")));
                reply.put("millis", now);
                return reply;
            }
            case "routes_of_user_select": {
                long millis = p.getLongValue("millis");
                JSONArray list = new JSONArray();
                for (JSONObject r : routes) {
                    if (Objects.equals(r.getString("userId"), userId) && r.getLongValue("createTime") > millis) {
                        list.add(r);
                    }
                }
                return ok(list);
            }
            case "routes_of_user_delete":
            case "routes_of_user_delete_list": {
                String ids = p.containsKey("routeIds") ? p.getString("routeIds") : p.getString("routeId");
                List<String> routeIds = Arrays.asList(String.valueOf(ids).split(","));
                int before = routes.size();
                routes.removeIf(r -> Objects.equals(r.getString("userId"), userId) && routeIds.contains(r.getString("routeId")));
                return ok(before - routes.size());
            }
            case "routes_of_user_update": {
                JSONObject r = findRoute(userId, p.getString("routeId"));
                if (r == null) {
                    return fail(1, "路线不存在");
                }
                if (!String.valueOf(userId).equals(secretUser(p))) {
                    return fail(2, "secret error");
                }
                JSONObject content = JSON.parseObject(r.getString("content"));
                for (String key : new String[]{"title", "collect", "times"}) {
                    if (p.containsKey(key)) {
                        content.put(key, p.get(key));
                    }
                }
                r.put("content", content.toJSONString());
                r.put("title", content.getString("title"));
                r.put("orderNum", p.getInteger("orderNum"));
                return ok(null);
            }
            // admin: route orders made for customers
            case "admin_is_route_maker":
                return isRouteMaker(userId) ? ok(null) : fail(3, "不是路线管理员");
            case "admin_make_route_get_updateuts":
                return ok(routeOrder(p.getString("id")));
            case "admin_make_route_update_updateuts":
            case "admin_make_route_update": {
                if (!isRouteMaker(secretUser(p))) {
                    return fail(3, "不是路线管理员");
                }
                JSONObject order = routeOrder(p.getString("id"));
                if (name.equals("admin_make_route_update")) {
                    order.put("remark", p.getString("remark"));
                    order.put("customerUid", p.getString("customerUid"));
                    order.put("makeAdminId", userId);
                } else {
                    order.put("updateUts", System.currentTimeMillis() / 1000);
                    order.put("userId", intOf(userId));
                }
                return ok(order);
            }
            // drive times, feedback, courses
            case "drive_times_insert": {
                String month = new SimpleDateFormat("yyyyMM").format(new Date());
                JSONObject d = driveTimes.get(userId + "_" + month);
                if (d == null) {
                    d = obj("id", Integer.parseInt(newId()), "month", Integer.parseInt(month), "createUts", System.currentTimeMillis() / 1000,
                            "userId", accounts.containsKey(userId) ? intOf(accounts.get(userId).getString("id")) : 0);
                    driveTimes.put(userId + "_" + month, d);
                }
                d.put("driveTimes", d.getIntValue("driveTimes") + 1);
                d.put("updateUts", System.currentTimeMillis() / 1000);
                d.put("hasPayRecord", bills.stream().anyMatch(b -> String.valueOf(userId).equals(b.getString("userId"))));
                if (accounts.containsKey(userId)) {
                    accounts.get(userId).put("driveTimes", accounts.get(userId).getIntValue("driveTimes") + 1);
                }
                return ok(d);
            }
            case "feedback_insert": {
                feedbacks.add(0, obj("id", newId(), "userId", userId, "content", p.getString("content"),
                        "userAutoId", accounts.containsKey(userId) ? accounts.get(userId).getString("id") : null,
                        "createMillis", System.currentTimeMillis(), "valid", 0));
                return ok(null);
            }
            case "feedback_list_select_page":
                return ok(feedbacks);
            case "admin_reply_feedback":
                for (JSONObject f : feedbacks) {
                    if (f.getString("id").equals(p.getString("id"))) {
                        f.put("reply", p.getString("reply"));
                        f.put("replyMillis", System.currentTimeMillis());
                        f.put("valid", p.getIntValue("valid"));
                        return ok(f);
                    }
                }
                return fail(1, "反馈不存在");
            case "video_course_list_select": {
                long lastMillis = p.getLongValue("lastMillis");
                JSONArray list = new JSONArray();
                for (Object o : data.getJSONArray("courses")) {
                    JSONObject c = ((JSONObject) o).clone();
                    if ((lastMillis <= 0 || c.getLongValue("millis") < lastMillis) && list.size() < PAGE) {
                        c.put("webUrl", absolute(c.getString("webUrl")));
                        list.add(c);
                    }
                }
                return ok(list);
            }
            case "ad_splash": {
                JSONObject ad = data.getJSONObject("ad");
                if (ad == null) {
                    return ok(null);
                }
                if (p.getIntValue("clicked") > 0) {
                    ad.put("clicks", ad.getIntValue("clicks") + p.getIntValue("clicked"));
                }
                JSONObject out = ad.clone();
                out.put("adUrl", absolute(ad.getString("adUrl")));
                JSONArray images = new JSONArray();
                for (Object url : ad.getJSONArray("imgsUrl")) {
                    images.add(absolute((String) url));
                }
                out.put("imgsUrl", images);
                return ok(out);
            }
            default:
                return cameraAnswer(name, p, userId);
        }
    }

    // ---- cameras, votes and reviews

    static JSONObject cameraAnswer(String name, JSONObject p, String userId) {
        int cameraId = p.getIntValue("cameraId");
        switch (name) {
            case "cameras_data": {
                long millis = p.getLongValue("millis");
                long latest = 0;
                JSONArray list = new JSONArray();
                for (JSONObject c : cameras()) {
                    latest = Math.max(latest, c.getLongValue("millis"));
                    if (c.getLongValue("millis") > millis) {
                        list.add(cameraItem(c));
                    }
                }
                JSONObject reply = ok(list);
                reply.put("millis", Math.max(latest, millis));
                return reply;
            }
            case "cameras_latest": {
                JSONArray list = new JSONArray();
                for (JSONObject c : cameras()) {
                    if (c.getIntValue("action") == -1 || c.getIntValue("type") == 99) {
                        list.add(cameraItem(c));
                    }
                }
                return ok(list);
            }
            case "cameras_new": {
                List<JSONObject> all = new ArrayList<>();
                for (JSONObject c : cameras()) {
                    if (c.getIntValue("action") != -1 && c.getIntValue("type") != 99) {
                        all.add(cameraItem(c));
                    }
                }
                all.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
                return ok(all.subList(0, Math.min(10, all.size())));
            }
            case "camera_tag_set_insert": {
                if (cameraId <= 0) {
                    return fail(1, "摄像头不存在");
                }
                JSONObject r = obj("id", newId(), "cameraId", cameraId, "userId", userId);
                for (String key : new String[]{"action", "direction", "append", "quote", "quoteUserName", "third", "type"}) {
                    r.put(key, p.get(key));
                }
                String quoted = p.getString("quoteUserName");
                for (JSONObject other : reviews) {
                    if (quoted != null && quoted.equals(other.getString("userId"))) {
                        r.put("quoteUserId", quoted);
                    }
                }
                // seconds, as the app pages by; one review per second keeps the pages' cursors exact
                lastReviewUts = Math.max(System.currentTimeMillis() / 1000, lastReviewUts + 1);
                r.put("createUts", lastReviewUts);
                r.put("aValid", 1);
                reviews.add(0, r);
                return reply(0, "发布成功", obj("id", r.getString("id")));
            }
            case "camera_tag_review_delete":
                for (JSONObject r : reviews) {
                    if (r.getString("id").equals(p.getString("id"))) {
                        if (!Objects.equals(r.getString("userId"), userId)) {
                            return fail(2, "只能删除自己的评论");
                        }
                        reviews.remove(r);
                        return ok(null);
                    }
                }
                return fail(1, "评论不存在");
            case "camera_data_detail":
            case "camera_tag_data_list": {
                // cameras the app has from elsewhere (its bundled file) are known by their id alone
                JSONObject c = cameraId > 0 && camera(cameraId) == null ? obj("cameraId", cameraId, "createTime", 0L, "imgUrls", "") : camera(cameraId);
                if (c == null) {
                    return fail(1, "摄像头不存在");
                }
                long lastUts = p.getIntValue("onlyReviews") == 1 ? p.getLongValue("lastReviewUts") : 0;
                JSONObject d = new JSONObject();
                JSONArray list = new JSONArray();
                JSONArray mine = new JSONArray();
                int countOk = 0;
                int countNo = 0;
                for (JSONObject r : reviews) {
                    if (r.getIntValue("cameraId") != cameraId) {
                        continue;
                    }
                    countOk += r.getIntValue("action") > 0 ? 1 : 0;
                    countNo += r.getIntValue("action") < 0 ? 1 : 0;
                    if (Objects.equals(r.getString("userId"), userId) && r.getIntValue("action") != 0) {
                        mine.add(r);
                    }
                    if ((lastUts <= 0 || r.getLongValue("createUts") < lastUts) && list.size() < PAGE) {
                        list.add(r);
                    }
                }
                if (name.equals("camera_data_detail")) {
                    d.put("dataCamera", obj("createMillis", c.getLongValue("createTime"), "imgUrls", c.getString("imgUrls")));
                    d.put("listReviews", list);
                } else {
                    d.put("listDanMu", list);
                }
                d.put("myAction", mine);
                d.put("countOk", countOk);
                d.put("countNo", countNo);
                d.put("millis", System.currentTimeMillis());
                return ok(d);
            }
            case "camera_review_msg_list_select": {
                long lastUts = p.getLongValue("lastCreateUts");
                long minUts = p.getLongValue("minCreateUts");
                JSONArray list = new JSONArray();
                Map<Integer, JSONObject> infos = new LinkedHashMap<>();
                int number = 0;
                for (JSONObject r : reviews) {
                    if (!String.valueOf(userId).equals(r.getString("quoteUserId")) || String.valueOf(userId).equals(r.getString("userId"))
                            || r.getLongValue("createUts") <= minUts) {
                        continue;
                    }
                    number++;
                    if ((lastUts <= 0 || r.getLongValue("createUts") < lastUts) && list.size() < PAGE) {
                        list.add(r);
                        JSONObject c = camera(r.getIntValue("cameraId"));
                        if (c != null) infos.put(c.getIntValue("cameraId"), obj("cameraId", c.getIntValue("cameraId"), "name", c.getString("text"),
                                "type", c.getIntValue("type"), "text", c.getString("text")));
                    }
                }
                return ok(obj("reviewList", list, "cameraList", new ArrayList<>(infos.values()), "number", number));
            }
            default:
                return null;
        }
    }

    static List<JSONObject> cameras() {
        return data.getJSONArray("cameras").toJavaList(JSONObject.class);
    }

    static JSONObject camera(int cameraId) {
        for (JSONObject c : cameras()) {
            if (c.getIntValue("cameraId") == cameraId) {
                return c;
            }
        }
        return null;
    }

    /** The fields of the app's CameraItemBean. */
    static JSONObject cameraItem(JSONObject c) {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"cameraId", "lat", "lng", "text", "type", "createTime", "action"}) {
            item.put(key, c.get(key));
        }
        return item;
    }

    // ---- helpers for accounts, VIP, routes

    static JSONObject newAccount(String userId) {
        String id = newId();
        JSONObject a = obj("id", id, "userAutoId", id, "userId", userId, "loginTimes", 0,
                "createMillis", System.currentTimeMillis(), "firstCreateTime", System.currentTimeMillis());
        accounts.put(userId, a);
        return a;
    }

    static JSONObject accountOut(JSONObject a) {
        JSONObject out = a.clone();
        out.remove("password");
        out.putAll(vipOut(a.getString("userId")));
        return out;
    }

    /** The VIP fields of UserAccount for a user (zeros when the user never bought VIP). */
    static JSONObject vipOut(String userId) {
        JSONObject vip = vips.getOrDefault(userId, new JSONObject());
        long now = System.currentTimeMillis();
        return obj("userId", userId, "vipToMillis", vip.getLongValue("vipToMillis"), "vipStartMillis", vip.getLongValue("vipStartMillis"),
                "vipType", vip.getIntValue("vipType"), "vipStatus", vip.getLongValue("vipToMillis") > now, "currMillis", now);
    }

    static JSONObject findRoute(String userId, String routeId) {
        for (JSONObject r : routes) {
            if (Objects.equals(r.getString("userId"), userId) && r.getString("routeId") != null && r.getString("routeId").equals(routeId)) {
                return r;
            }
        }
        return null;
    }

    static JSONObject routeOrder(String id) {
        return routeOrders.computeIfAbsent(String.valueOf(id), k -> obj("id", intOf(k), "updateUts", 0, "userId", 0));
    }

    static boolean isRouteMaker(String userId) {
        return data.getJSONArray("routeMakers").contains(userId);
    }

    /** The user named in a "secret" param: SecurityUtil.encrypt(userId + "_" + something). */
    static String secretUser(JSONObject p) {
        String plain = decrypt(p.getString("secret"));
        return plain == null || plain.indexOf('_') < 0 ? null : plain.substring(0, plain.lastIndexOf('_'));
    }

    static int intOf(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String absolute(String url) {
        return url == null || url.startsWith("http") ? url : baseUrl + url;
    }

    // ---- plate restriction (the shape of JingCarLimitRuleBean)

    /** Beijing rotates the weekday digit pairs every 13 weeks; from Monday 2024-12-30 Monday was 3和8. */
    static JSONObject plateRule() {
        String[] pairs = {"1和6", "2和7", "3和8", "4和9", "5和0"};
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        long period = Math.floorDiv(ChronoUnit.WEEKS.between(LocalDate.of(2024, 12, 30), monday), 13);
        JSONArray result = new JSONArray();
        for (int d = 0; d < 7; d++) {
            result.add(obj("limitedWeek", "星期" + "一二三四五六日".charAt(d),
                    "limitedNumber", d < 5 ? pairs[(int) Math.floorMod(2 + d - period, 5L)] : "不限行",
                    "limitedTime", monday.plusDays(d).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))));
        }
        return obj("state", "1", "resultMsg", "成功", "result", result);
    }

    // ---- upload and crypto

    static JSONObject upload(byte[] body, String contentType) {
        byte[] file = body;
        if (contentType != null && contentType.contains("boundary=")) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            int start = text.indexOf("\r\n\r\n") + 4;
            file = Arrays.copyOfRange(body, start, text.indexOf(boundary, start));
        }
        uploads.add(file);
        JSONObject reply = ok(null);
        reply.put("url", baseUrl + "jingche/upload/" + (uploads.size() - 1) + ".jpg");
        return reply;
    }

    /** Same cipher as SecurityUtil (DESede/CBC/PKCS5Padding, Base64 NO_WRAP), with its key and IV. */
    static Cipher cipher(int mode) throws Exception {
        SecurityUtil util = SecurityUtil.getInstance();
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(util.secretKey.getBytes(), "DESede"), new IvParameterSpec(util.iv.getBytes()));
        return cipher;
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)));
        } catch (Exception e) {
            return null;
        }
    }
}
