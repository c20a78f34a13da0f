// Stands in for the app server's controllers and the outside services' replies: one in-memory state loaded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

class Api {
    interface Handler {
        JsonObject on(LocalBackend.Req r);
    }

    /** A refusal: answered as {"code":code,"msg":msg,"data":{}}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int NOT_LOGGED_IN = 105;
    static final String[] KINDS = {"tb", "jd", "pdd", "vip"};

    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject config, diy, barcodes, teamReward;
    private final List<JsonObject> users, groups, addresses, merchantCats, merchants, goods, orders, tbOrders,
            banners, bk, articles, tbCats, tb, jd, pdd, vip, sn;
    private final List<JsonObject> cart = new ArrayList<>(), balanceLog = new ArrayList<>(),
            pointLog = new ArrayList<>(), feedback = new ArrayList<>();
    private final Map<String, String[]> sms = new HashMap<>();
    private final Map<String, String> smsStatus = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1000;

    static JsonObject loadSeed() {
        try {
            InputStream in = Api.class.getResourceAsStream("seed.json");
            if (in == null) {
                in = new FileInputStream(System.getProperty("backend.seed", "stubs/backend/backend/seed.json"));
            }
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Api(JsonObject seed) {
        config = seed.getAsJsonObject("config");
        diy = seed.getAsJsonObject("diy");
        barcodes = seed.getAsJsonObject("barcodes");
        teamReward = seed.getAsJsonObject("team_reward");
        users = objs(seed, "users");
        groups = objs(seed, "groups");
        addresses = objs(seed, "addresses");
        merchantCats = objs(seed, "merchant_cats");
        merchants = objs(seed, "merchants");
        goods = objs(seed, "goods");
        orders = objs(seed, "orders");
        tbOrders = objs(seed, "tb_orders");
        banners = objs(seed, "banners");
        bk = objs(seed, "bk");
        articles = objs(seed, "articles");
        tbCats = objs(seed, "tb_cats");
        tb = objs(seed, "tb");
        jd = objs(seed, "jd");
        pdd = objs(seed, "pdd");
        vip = objs(seed, "vip");
        sn = objs(seed, "sn");
        cart.addAll(objs(seed, "cart"));
        for (JsonObject i : objs(seed, "income")) {
            balanceLog.add(o("uid", s(i, "uid"), "money", s(i, "money"), "action_zh", s(i, "action_zh"),
                    "time", time(ago(i.get("days_ago").getAsInt())), "income", true));
        }
        Map<String, Integer> running = new HashMap<>();
        for (JsonObject p : objs(seed, "points")) {
            int all = running.merge(s(p, "uid"), p.get("point").getAsInt(), Integer::sum);
            pointLog.add(o("id", String.valueOf(++seq), "user_id", s(p, "uid"), "point", p.get("point").getAsInt(),
                    "all_point", all, "create_time", time(ago(p.get("days_ago").getAsInt())), "action", s(p, "action"),
                    "action_zh", s(p, "action_zh"), "action_symbol", "+"));
        }
        routesAccount();
        routesUser();
        routesShop();
        routesContent();
        routesAffiliate();
        routesOutside();
    }

    JsonObject call(String c, String a, LocalBackend.Req r) {
        Handler h = routes.get((c + "/" + a).toLowerCase(Locale.ROOT));
        if (h == null) {
            return null;
        }
        try {
            return h.on(r);
        } catch (Fail f) {
            return o("code", f.code, "msg", f.getMessage(), "data", new JsonObject());
        }
    }

    private void on(String route, Handler h) {
        routes.put(route.toLowerCase(Locale.ROOT), h);
    }

    // ---------------------------------------------------------------- accounts

    String smsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    private void checkCode(String phone, String code) {
        String[] c = sms.get(phone);
        if (code.isEmpty()) {
            throw fail("请输入验证码");
        }
        if (c == null || !c[0].equals(code)) {
            throw fail("验证码错误");
        }
        if (Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw fail("验证码已过期，请重新获取");
        }
    }

    private static String phone(LocalBackend.Req r, String name) {
        String phone = r.get(name);
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private JsonObject login(JsonObject u, String msg) {
        String token = "tk" + UUID.randomUUID().toString().replace("-", "");
        u.getAsJsonArray("tokens").add(token);
        return o("code", 0, "msg", msg, "uid", s(u, "uid"), "token", token, "group_id", s(u, "group_id"),
                "commission", s(find(groups, "id", s(u, "group_id")), "commission"),
                "data", o("uid", s(u, "uid"), "token", token, "group_id", s(u, "group_id")));
    }

    /** The referrer named by referrer_phone or auth_code; null when neither is sent. */
    private JsonObject referrer(LocalBackend.Req r) {
        if (r.has("referrer_phone")) {
            JsonObject ref = find(users, "phone", r.get("referrer_phone"));
            if (ref == null) {
                throw fail("邀请人不存在");
            }
            return ref;
        }
        if (r.has("auth_code")) {
            JsonObject ref = null;
            for (JsonObject u : users) {
                if (s(u, "auth_code").equalsIgnoreCase(r.get("auth_code"))) {
                    ref = u;
                }
            }
            if (ref == null) {
                throw fail("邀请码不存在");
            }
            return ref;
        }
        return null;
    }

    private JsonObject newUser(String phone, String pwd, JsonObject ref) {
        int uid = 0;
        for (JsonObject u : users) {
            uid = Math.max(uid, Integer.parseInt(s(u, "uid")));
        }
        uid++;
        JsonObject marks = o("tb", new JsonArray(), "jd", new JsonArray(), "pdd", new JsonArray(), "vip", new JsonArray());
        JsonObject u = o("uid", String.valueOf(uid), "phone", phone, "pwd", pwd, "tokens", new JsonArray(),
                "nickname", "", "avatar", "", "group_id", "1", "auth_code", String.format("LL%04d", uid),
                "referrer", ref == null ? "" : s(ref, "uid"), "balance", "0.00", "point", 0, "exp", 0,
                "alipay_account", null, "alipay_name", "", "is_forever", "N", "is_share_vip", "N", "tb_uid", "",
                "tb_rid", "", "wx_openid", "", "qq_openid", "", "bonus", false, "follows", new JsonArray(),
                "footprints", marks, "collections", marks.deepCopy());
        users.add(u);
        return u;
    }

    private void routesAccount() {
        on("SmsAliyun/Send", r -> {
            String phone = phone(r, "phone");
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60 * 1000L)});
            // No text message goes out: the code is only printed to standard output and kept in
            // memory for ten minutes, whereas an SMS service delivers it to the phone.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return okMsg("验证码发送成功", null);
        });
        on("MobSms/mobPhoneLogin", r -> {
            String phone = phone(r, "phone");
            if (r.has("code")) {
                checkCode(phone, r.get("code"));
            }
            return find(users, "phone", phone) != null
                    ? o("code", "103", "msg", "该手机号码已注册", "data", new JsonObject())
                    : o("code", "109", "msg", "该手机号码未注册", "data", new JsonObject());
        });
        on("UserAccount/smsValidation", r -> {
            String phone = phone(r, "phone");
            checkCode(phone, r.get("code"));
            String status = "st" + random.nextInt(1000000);
            smsStatus.put(phone, status);
            return okMsg("验证成功", o("status", status));
        });
        on("UserAccount/register", r -> {
            String phone = phone(r, "phone");
            if (find(users, "phone", phone) != null) {
                throw fail("该手机号码已被使用");
            }
            checkCode(phone, r.get("code"));
            if (r.has("status") && !r.get("status").equals(smsStatus.get(phone))) {
                throw fail("验证已失效，请重新获取验证码");
            }
            if (!r.has("pwd1")) {
                throw fail("请输入密码");
            }
            if (!r.get("pwd1").equals(r.get("pwd2"))) {
                throw fail("两次输入密码不一致");
            }
            JsonObject u = newUser(phone, r.get("pwd1"), referrer(r));
            sms.remove(phone);
            smsStatus.remove(phone);
            return okMsg("注册成功", o("uid", s(u, "uid")));
        });
        on("UserAccount/login", r -> {
            JsonObject u = find(users, "phone", r.get("account"));
            if (u == null) {
                throw fail("该手机号码暂未注册！");
            }
            if (!s(u, "pwd").equals(r.get("pwd"))) {
                throw fail("账号或密码错误");
            }
            return login(u, "登录成功");
        });
        on("UserAccount/loginMobPhone", r -> {
            String phone = phone(r, "phone");
            if (r.has("code")) { // BindPhoneActivity's openid bind: the right SMS code stands for the password
                checkCode(phone, r.get("code"));
                sms.remove(phone);
            } else if (!r.has("pwd1")) {
                throw fail("请输入密码");
            }
            if (!r.get("pwd1").equals(r.get("pwd2"))) {
                throw fail("两次输入密码不一致");
            }
            JsonObject u = find(users, "phone", phone);
            if (u == null) {
                u = newUser(phone, r.get("pwd1"), referrer(r));
            } else if (!r.has("code") && !s(u, "pwd").equals(r.get("pwd1"))) {
                throw fail("该手机号已注册，密码错误");
            }
            if (r.has("openid")) {
                bindOauth(u, "qq".equals(r.get("type")) ? "qq_openid" : "wx_openid", r.get("openid"));
                if (r.has("name") && s(u, "nickname").isEmpty()) {
                    u.addProperty("nickname", r.get("name"));
                }
                if (r.has("avatar") && s(u, "avatar").isEmpty()) {
                    u.addProperty("avatar", r.get("avatar"));
                }
            }
            return login(u, "绑定成功");
        });
        on("UserAccount/findPwdByPhone", r -> {
            String phone = phone(r, "phone");
            JsonObject u = find(users, "phone", phone);
            if (u == null) {
                throw fail("该手机号码暂未注册！");
            }
            checkCode(phone, r.get("code"));
            if (!r.has("pwd")) {
                throw fail("请输入新密码");
            }
            u.addProperty("pwd", r.get("pwd"));
            sms.remove(phone);
            return okMsg("密码修改成功", null);
        });
        on("UserAccount/checkRegisterOauth", r -> {
            String key = "qq".equals(r.get("type")) ? "qq_openid" : "wx_openid";
            JsonObject u = r.has("openid") ? find(users, key, r.get("openid")) : null;
            if (u == null) {
                throw fail("该账号暂未绑定手机号");
            }
            JsonObject login = login(u, "登录成功");
            return okMsg("登录成功", login.get("data"));
        });
        on("User/loginSession", r -> {
            JsonObject u = user(r);
            return ok(o("uid", s(u, "uid"), "type", r.get("type"), "nickname", s(u, "nickname"), "group_id", s(u, "group_id")));
        });
    }

    private void bindOauth(JsonObject u, String key, String openid) {
        JsonObject other = find(users, key, openid);
        if (other != null && other != u) {
            throw fail("该账号已绑定其他手机号");
        }
        u.addProperty(key, openid);
    }

    // ---------------------------------------------------------------- user, wallet, points, bindings

    private JsonObject optUser(LocalBackend.Req r) {
        String token = r.get("token");
        if (token.isEmpty()) {
            return null;
        }
        for (JsonObject u : users) {
            for (JsonElement t : u.getAsJsonArray("tokens")) {
                if (token.equals(t.getAsString())) {
                    return u;
                }
            }
        }
        return null;
    }

    private JsonObject user(LocalBackend.Req r) {
        JsonObject u = optUser(r);
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, r.has("token") ? "登录已失效，请重新登录" : "请先登录");
        }
        return u;
    }

    private void balance(JsonObject u, double delta, String actionZh, boolean income) {
        u.addProperty("balance", m(d(u, "balance") + delta));
        balanceLog.add(o("uid", s(u, "uid"), "money", m(delta), "action_zh", actionZh, "time", time(new Date()), "income", income));
    }

    private void points(JsonObject u, int delta, String action, String actionZh) {
        if (delta == 0) {
            return;
        }
        int all = u.get("point").getAsInt() + delta;
        u.addProperty("point", all);
        pointLog.add(o("id", String.valueOf(++seq), "user_id", s(u, "uid"), "point", Math.abs(delta), "all_point", all,
                "create_time", time(new Date()), "action", action, "action_zh", actionZh, "action_symbol", delta > 0 ? "+" : "-"));
    }

    private void exp(JsonObject u, int delta) {
        int exp = u.get("exp").getAsInt() + delta;
        u.addProperty("exp", exp);
        for (JsonObject g : groups) {
            if (exp >= d(g, "exp") && d(g, "id") > d(u, "group_id")) {
                u.addProperty("group_id", s(g, "id"));
            }
        }
    }

    /** Team members: t1 all, t2 direct (referrer is u), t3 indirect (referrer is a direct one), t4 those above level 1. */
    private List<JsonObject> team(JsonObject u, String type) {
        List<JsonObject> direct = new ArrayList<>(), indirect = new ArrayList<>();
        for (JsonObject t : users) {
            if (s(t, "referrer").equals(s(u, "uid"))) {
                direct.add(t);
            }
        }
        for (JsonObject t : users) {
            for (JsonObject d : direct) {
                if (s(t, "referrer").equals(s(d, "uid"))) {
                    indirect.add(t);
                }
            }
        }
        List<JsonObject> all = new ArrayList<>(direct);
        all.addAll(indirect);
        if ("t2".equals(type)) {
            return direct;
        }
        if ("t3".equals(type)) {
            return indirect;
        }
        if ("t4".equals(type)) {
            all.removeIf(t -> d(t, "group_id") <= 1);
        }
        return all;
    }

    /** [from, to) as "yyyy-MM-dd" bounds for period 1 today, 2 yesterday, 3 this month, 4 last month. */
    private static String[] period(String period) {
        String today = time(new Date()).substring(0, 10);
        Calendar c = Calendar.getInstance();
        switch (period) {
            case "2":
                return new String[]{time(ago(1)).substring(0, 10), today};
            case "3":
                c.add(Calendar.MONTH, 1);
                return new String[]{today.substring(0, 7), time(c.getTime()).substring(0, 7)};
            case "4":
                c.add(Calendar.MONTH, -1);
                return new String[]{time(c.getTime()).substring(0, 7), today.substring(0, 7)};
            default:
                return new String[]{today, today + "~"};
        }
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private void routesUser() {
        on("User/getUserMsg", r -> {
            JsonObject u = user(r);
            JsonObject g = find(groups, "id", s(u, "group_id"));
            return ok(o("user_detail", o("user_id", s(u, "uid"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar")),
                    "user_msg", o("user_id", s(u, "uid"), "group_id", s(u, "group_id"), "phone", s(u, "phone"),
                            "auth_code", s(u, "auth_code"), "group_icon", g == null ? "" : s(g, "level_icon"), "commission", s(g, "commission"),
                            "is_forever", s(u, "is_forever"), "alipay_account", u.get("alipay_account"),
                            "alipay_name", s(u, "alipay_name"), "is_share_vip", s(u, "is_share_vip"),
                            "has_parent", s(u, "referrer").isEmpty() ? "N" : "Y", "balance", s(u, "balance"),
                            "point", s(u, "point"), "exp", s(u, "exp"))));
        });
        on("User/editUserMsg", r -> {
            JsonObject u = user(r);
            if (r.has("nickname")) {
                u.addProperty("nickname", r.get("nickname"));
            }
            if (r.has("avatar")) {
                u.addProperty("avatar", r.get("avatar"));
            }
            return okMsg("修改成功", null);
        });
        on("User/balanceMsg", r -> {
            JsonObject u = user(r);
            return ok(o("balance", s(u, "balance"), "pay_methods", s(config, "pay_methods")));
        });
        on("User/pointMsg", r -> {
            JsonObject u = user(r);
            return ok(o("point", s(u, "point"), "point_value", s(config, "point_value")));
        });
        on("User/expMsg", r -> {
            JsonObject u = user(r);
            double exp = d(u, "exp");
            String upgrade = s(groups.get(groups.size() - 1), "exp");
            for (int i = groups.size() - 1; i >= 0; i--) {
                if (d(groups.get(i), "exp") > exp) {
                    upgrade = s(groups.get(i), "exp");
                }
            }
            return ok(o("user_exp", s(u, "exp"), "upgrade_exp", upgrade, "group_id", s(u, "group_id")));
        });
        on("UserGroup/getGroupList", r -> ok(o("list", groups, "team_reward", teamReward)));
        on("User/bobao", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = balanceLog.size() - 1; i >= 0 && list.size() < 10; i--) {
                JsonObject b = balanceLog.get(i);
                JsonObject u = find(users, "uid", s(b, "uid"));
                if (b.get("income").getAsBoolean() && u != null) {
                    list.add(o("user_id", s(u, "uid"), "account", masked(s(u, "phone")), "money", s(b, "money"), "pay_time", s(b, "time")));
                }
            }
            return ok(o("list", list));
        });
        on("UserBalanceRecord/statistics2", r -> {
            JsonObject u = user(r);
            String today = time(new Date()).substring(0, 10), month = today.substring(0, 7);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            String last = time(c.getTime()).substring(0, 7);
            double all = 0, day = 0, cur = 0, prev = 0;
            for (JsonObject b : balanceLog) {
                if (b.get("income").getAsBoolean() && s(b, "uid").equals(s(u, "uid"))) {
                    double v = d(b, "money");
                    String t = s(b, "time");
                    all += v;
                    day += t.startsWith(today) ? v : 0;
                    cur += t.startsWith(month) ? v : 0;
                    prev += t.startsWith(last) ? v : 0;
                }
            }
            return ok(o("balance", s(u, "balance"), "exp", s(u, "exp"), "point", s(u, "point"), "amount", m(all),
                    "amount_today", m(day), "amount_current", m(cur), "amount_last", m(prev)));
        });
        on("UserBalanceRecord/periodStatistics", r -> {
            JsonObject u = user(r);
            String[] range = period(r.get("period"));
            int n = 0;
            double sum = 0;
            for (JsonObject b : balanceLog) {
                String t = s(b, "time");
                if (b.get("income").getAsBoolean() && s(b, "uid").equals(s(u, "uid")) && t.compareTo(range[0]) >= 0 && t.compareTo(range[1]) < 0) {
                    n++;
                    sum += d(b, "money");
                }
            }
            return ok(o("order_num", String.valueOf(n), "pay_money", m(sum), "actual_money", m(sum)));
        });
        on("UserBalanceRecord/teamStatistics", r -> {
            JsonObject u = user(r);
            List<JsonObject> team = team(u, "t1");
            Set<String> ids = new HashSet<>();
            int senior = 0;
            for (JsonObject t : team) {
                ids.add(s(t, "uid"));
                senior += d(t, "group_id") > 1 ? 1 : 0;
            }
            JsonObject out = o("team_num", String.valueOf(team.size()), "direct_num", String.valueOf(team(u, "t2").size()),
                    "indirect_num", String.valueOf(team(u, "t3").size()), "senior_num", String.valueOf(senior),
                    "normal_num", String.valueOf(team.size() - senior), "team_reward", s(teamReward, "team_reward1"));
            double all = 0;
            String[] names = {"today", "yesterday", "current", "last"};
            for (int i = 0; i < 4; i++) {
                String[] range = period(String.valueOf(i + 1));
                int n = 0;
                double sum = 0;
                for (JsonObject b : balanceLog) {
                    String t = s(b, "time");
                    if (b.get("income").getAsBoolean() && ids.contains(s(b, "uid")) && t.compareTo(range[0]) >= 0 && t.compareTo(range[1]) < 0) {
                        n++;
                        sum += d(b, "money");
                    }
                }
                out.addProperty("amount_" + names[i], m(sum));
                out.addProperty("order_" + names[i], String.valueOf(n));
            }
            for (JsonObject b : balanceLog) {
                all += b.get("income").getAsBoolean() && ids.contains(s(b, "uid")) ? d(b, "money") : 0;
            }
            out.addProperty("amount", m(all));
            return ok(out);
        });
        on("User/getTeamList", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject me = user(r);
            for (JsonObject t : team(me, r.get("type"))) {
                JsonObject g = find(groups, "id", s(t, "group_id"));
                list.add(o("user_id", s(t, "uid"), "nickname", s(t, "nickname"), "phone", masked(s(t, "phone")), "avatar", s(t, "avatar"),
                        "group_name", g == null ? "" : s(g, "title"), "level", s(t, "referrer").equals(s(me, "uid")) ? "1" : "2"));
            }
            return ok(o("list", list));
        });
        on("UserBalanceRecord/receiveBonus", r -> {
            JsonObject u = user(r);
            String money = s(config, "bonus_money");
            if (u.get("bonus").getAsBoolean()) {
                return o("code", 1, "msg", "您已领取过新人红包", "money", "0", "data", new JsonObject());
            }
            u.addProperty("bonus", true);
            balance(u, d(config, "bonus_money"), "新人红包", true);
            return o("code", 0, "msg", "领取成功", "money", money, "data", o("money", money));
        });
        on("UserBalanceRecord/withdraw", r -> {
            JsonObject u = user(r);
            double money = d(r.p, "money");
            if (s(u, "alipay_account").isEmpty()) {
                throw fail("请先绑定支付宝账号");
            }
            if (money < 10) {
                throw fail("满10元才可提现");
            }
            if (money > d(u, "balance")) {
                throw fail("余额不足");
            }
            balance(u, -money, "提现", false);
            return okMsg("提现申请已提交", o("balance", s(u, "balance")));
        });
        on("UserPointRecord/getPointRecordAndroid", r -> {
            JsonObject u = user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (int i = pointLog.size() - 1; i >= 0; i--) {
                if (s(pointLog.get(i), "user_id").equals(s(u, "uid"))) {
                    mine.add(pointLog.get(i));
                }
            }
            return ok(o("list", page(r, mine, 10)));
        });
        on("UserPointRecord/signIn", r -> {
            JsonObject u = user(r);
            String today = time(new Date()).substring(0, 10);
            for (JsonObject p : pointLog) {
                if (s(p, "user_id").equals(s(u, "uid")) && "sign".equals(s(p, "action")) && s(p, "create_time").startsWith(today)) {
                    throw fail("今天已经签到过了");
                }
            }
            points(u, 10, "sign", "签到赠送");
            return okMsg("签到成功", o("point", 10, "all_point", u.get("point")));
        });
        on("UserPointRecord/signInMsg", r -> {
            JsonObject u = user(r);
            Set<String> days = new HashSet<>();
            for (JsonObject p : pointLog) {
                if (s(p, "user_id").equals(s(u, "uid")) && "sign".equals(s(p, "action"))) {
                    days.add(s(p, "create_time").substring(0, 10));
                }
            }
            boolean today = days.contains(time(new Date()).substring(0, 10));
            int run = 0;
            for (int i = today ? 0 : 1; days.contains(time(ago(i)).substring(0, 10)); i++) {
                run++;
            }
            JsonArray points = new JsonArray();
            for (int i = 0; i < 7; i++) {
                points.add(10);
            }
            JsonObject g = find(groups, "id", s(u, "group_id"));
            return ok(o("is_sign", yn(today), "days", run, "points", points, "point", s(u, "point"),
                    "group_name", g == null ? "" : s(g, "title")));
        });
        on("User/feedback", r -> {
            JsonObject u = user(r);
            if (!r.has("content")) {
                throw fail("请填写内容");
            }
            feedback.add(o("uid", s(u, "uid"), "type", r.get("type"), "content", r.get("content"), "time", time(new Date())));
            return okMsg("提交成功", null);
        });
        // bindings
        on("User/whetherBindingTaobao", r -> ok(o("is_binding", yn(!s(user(r), "tb_uid").isEmpty()))));
        on("User/bindingTaobao", r -> {
            JsonObject u = user(r);
            if (!r.has("tb_uid")) {
                throw fail("淘宝授权信息有误");
            }
            u.addProperty("tb_uid", r.get("tb_uid"));
            return okMsg("绑定淘宝账号成功", null);
        });
        on("User/unbindingTaobao", r -> {
            JsonObject u = user(r);
            u.addProperty("tb_uid", "");
            u.addProperty("tb_rid", "");
            return okMsg("解除授权成功", null);
        });
        on("User/whetherBindingTbRid", r -> ok(o("is_binding", yn(!s(user(r), "tb_rid").isEmpty()))));
        on("User/bindingTbRid", r -> {
            JsonObject u = user(r);
            if (!r.has("tb_rid")) {
                throw fail("渠道信息有误");
            }
            u.addProperty("tb_rid", r.get("tb_rid"));
            return okMsg("备案成功", null);
        });
        on("User/whetherBindingWx", r -> ok(o("is_binding", yn(!s(user(r), "wx_openid").isEmpty()))));
        on("User/bindingWx", r -> {
            JsonObject u = user(r);
            if (!r.has("openid")) {
                throw fail("微信授权信息有误");
            }
            bindOauth(u, "wx_openid", r.get("openid"));
            if (s(u, "nickname").isEmpty()) {
                u.addProperty("nickname", r.get("nickname"));
            }
            if (s(u, "avatar").isEmpty()) {
                u.addProperty("avatar", r.get("avatar"));
            }
            return okMsg("绑定成功", null);
        });
        on("User/whetherBindingAuthCode", r -> ok(o("is_binding", yn(!s(user(r), "referrer").isEmpty()))));
        on("User/bingAuthCode", r -> {
            JsonObject u = user(r);
            if (!s(u, "referrer").isEmpty()) {
                throw fail("您已绑定过邀请人");
            }
            JsonObject ref = referrer(r);
            if (ref == null) {
                throw fail("请输入邀请码或邀请人手机号");
            }
            if (ref == u) {
                throw fail("不能绑定自己");
            }
            u.addProperty("referrer", s(ref, "uid"));
            return okMsg("绑定成功", null);
        });
        on("User/bindingAlipay", r -> {
            JsonObject u = user(r);
            if (!r.has("alipay_account")) {
                throw fail("请输入支付宝账号");
            }
            u.addProperty("alipay_account", r.get("alipay_account"));
            u.addProperty("alipay_name", r.get("name"));
            return okMsg("绑定成功", null);
        });
    }

    // ---------------------------------------------------------------- mall: goods, merchants, cart, orders, addresses

    private JsonObject goodsView(JsonObject g) {
        return o("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "img", s(g, "img"), "price", s(g, "price"),
                "old_price", s(g, "old_price"), "sales_volume", s(g, "sales_volume"), "mer_id", s(g, "mer_id"));
    }

    private List<JsonObject> merGoods(String merId, int max) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods) {
            if (s(g, "mer_id").equals(merId) && list.size() < max) {
                list.add(goodsView(g));
            }
        }
        return list;
    }

    private int followers(JsonObject mer) {
        int n = mer.get("followers").getAsInt();
        for (JsonObject u : users) {
            n += has(u.getAsJsonArray("follows"), s(mer, "id")) ? 1 : 0;
        }
        return n;
    }

    private JsonObject goodsOf(LocalBackend.Req r) {
        JsonObject g = find(goods, "goods_id", r.get("goods_id"));
        if (g == null) {
            throw fail("商品不存在或已下架");
        }
        return g;
    }

    /** The skulist row whose attributes equal the JSON text sku; null when none does. */
    private static JsonObject skuRow(JsonObject g, String sku) {
        Set<String> want = skuKey(sku);
        for (JsonElement e : g.getAsJsonArray("skulist")) {
            if (!want.isEmpty() && skuKey(e.getAsJsonObject().get("sku").toString()).equals(want)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Set<String> skuKey(String sku) {
        Set<String> key = new HashSet<>();
        try {
            for (JsonElement e : JsonParser.parseString(sku).getAsJsonArray()) {
                key.add(s(e.getAsJsonObject(), "attribute_id") + "=" + s(e.getAsJsonObject(), "value"));
            }
        } catch (RuntimeException e) {
            key.clear();
        }
        return key;
    }

    private static JsonArray skuArr(JsonObject row) {
        JsonArray arr = new JsonArray();
        if (row != null) {
            for (JsonElement e : row.getAsJsonArray("sku")) {
                JsonObject a = e.getAsJsonObject();
                arr.add(o("attribute_id", s(a, "attribute_id"), "attribute_name", s(a, "value"), "value", s(a, "value")));
            }
        }
        return arr;
    }

    private static int stock(JsonObject g, JsonObject row) {
        return (int) d(row != null ? row : g, "inventory");
    }

    private JsonObject cartView(JsonObject c) {
        JsonObject g = find(goods, "goods_id", s(c, "goods_id"));
        JsonObject row = c.get("sku").isJsonNull() ? null : skuRow(g, c.get("sku").toString());
        JsonObject mer = find(merchants, "id", s(g, "mer_id"));
        return o("id", s(c, "id"), "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "img", s(g, "img"),
                "price", s(row != null ? row : g, "price"), "old_price", s(g, "old_price"), "goods_num", s(c, "num"),
                "postage", s(g, "postage"), "deduction_point", s(row != null ? row : g, "deduction_point"),
                "mer_id", s(g, "mer_id"), "mer_name", mer == null ? "" : s(mer, "mer_name"),
                "goods_sku_id", row == null ? "" : s(row, "goods_sku_id"), "inventory", String.valueOf(stock(g, row)), "sku_arr", skuArr(row));
    }

    private JsonObject order(JsonObject u, String id) {
        for (JsonObject ord : orders) {
            if (s(ord, "user_id").equals(s(u, "uid")) && (s(ord, "id").equals(id) || s(ord, "order_num").equals(id))) {
                return ord;
            }
        }
        throw fail("订单不存在");
    }

    /** Creates an unpaid order from lines {goods, row, num}: stock and points are taken now. */
    private JsonObject createOrder(JsonObject u, List<Object[]> lines, LocalBackend.Req r) {
        JsonObject addr = find(addresses, "id", r.get("address_id"));
        if (addr == null || !s(addr, "user_id").equals(s(u, "uid"))) {
            throw fail("请选择收货地址");
        }
        double total = 0, postage = 0;
        int maxPoint = 0, give = 0;
        JsonArray detail = new JsonArray();
        for (Object[] l : lines) {
            JsonObject g = (JsonObject) l[0], row = (JsonObject) l[1];
            int num = (Integer) l[2];
            if (num < 1) {
                throw fail("购买数量有误");
            }
            if (num > stock(g, row)) {
                throw fail(s(g, "goods_name") + " 库存不足");
            }
            JsonObject priced = row != null ? row : g;
            total += d(priced, "price") * num;
            postage += d(g, "postage");
            maxPoint += (int) d(priced, "deduction_point") * num;
            give += (int) d(g, "give_point") * num;
            detail.add(o("goods_id", s(g, "goods_id"), "goods_sku_id", row == null ? "" : s(row, "goods_sku_id"), "img", s(g, "img"),
                    "goods_name", s(g, "goods_name"), "price", s(priced, "price"), "num", String.valueOf(num), "sku_arr", skuArr(row)));
        }
        for (Object[] l : lines) {
            JsonObject g = (JsonObject) l[0], row = (JsonObject) l[1];
            int num = (Integer) l[2];
            g.addProperty("inventory", (int) d(g, "inventory") - num);
            if (row != null) {
                row.addProperty("inventory", String.valueOf((int) d(row, "inventory") - num));
            }
        }
        int used = (int) Math.min(Math.min(d(r.p, "deduction_point"), u.get("point").getAsInt()), maxPoint);
        double off = used * d(config, "point_value");
        points(u, -used, "order_deduction", "购物抵扣");
        String title = s(detail.get(0).getAsJsonObject(), "goods_name") + (detail.size() > 1 ? "等" + detail.size() + "件商品" : "");
        JsonObject ord = newOrder(u, title, "goods", m(total - off), m(postage), give, detail);
        ord.addProperty("point", String.valueOf(used));
        ord.addProperty("deduction_money", m(off));
        ord.addProperty("remark", r.get("remark"));
        ord.addProperty("consignee", s(addr, "consignee"));
        ord.addProperty("contact_number", s(addr, "contact_number"));
        ord.addProperty("address", s(addr, "province") + s(addr, "city") + s(addr, "county") + s(addr, "detail_address"));
        return okMsg("下单成功", o("order_id", s(ord, "id"), "order_num", s(ord, "order_num"), "allprice", s(ord, "allprice")));
    }

    private JsonObject newOrder(JsonObject u, String title, String kind, String allprice, String postage, int give, JsonArray detail) {
        String id = String.valueOf(++seq);
        JsonObject ord = o("id", id, "order_num", "LL" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "user_id", s(u, "uid"), "title", title, "status", "1", "kind", kind, "allprice", allprice, "postage", postage,
                "point", "0", "give_point", String.valueOf(give), "deduction_money", "0.00", "remark", "", "consignee", "",
                "contact_number", "", "address", "", "create_time", time(new Date()), "pay_time", "", "deliver_time", "",
                "drawback_reason", "", "express_company", "", "express_num", "", "is_gift_goods", "N", "detail", detail);
        orders.add(ord);
        return ord;
    }

    private JsonObject addressOf(JsonObject u, LocalBackend.Req r) {
        JsonObject a = find(addresses, "id", r.get("id"));
        if (a == null || !s(a, "user_id").equals(s(u, "uid"))) {
            throw fail("收货地址不存在");
        }
        return a;
    }

    private void saveAddress(JsonObject u, JsonObject a, LocalBackend.Req r) {
        for (String k : new String[]{"consignee", "contact_number", "province", "city", "county", "detail_address", "postcode", "company", "is_default"}) {
            if (r.p.containsKey(k)) {
                a.addProperty(k, r.get(k));
            }
        }
        if (s(a, "consignee").isEmpty()) {
            throw fail("请填写收货人");
        }
        if (!s(a, "contact_number").matches("1\\d{10}")) {
            throw fail("请填写正确的手机号");
        }
        if (s(a, "detail_address").isEmpty()) {
            throw fail("请填写详细地址");
        }
        a.addProperty("is_default", "Y".equals(s(a, "is_default")) ? "Y" : "N");
        for (JsonObject other : addresses) {
            if (other != a && s(other, "user_id").equals(s(u, "uid")) && "Y".equals(s(a, "is_default"))) {
                other.addProperty("is_default", "N");
            }
        }
    }

    private void routesShop() {
        on("Goods/getGoodsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : sorted(goods, "createtime", true)) {
                list.add(goodsView(g));
            }
            return ok(o("list", page(r, list, 10)));
        });
        on("Goods/getGoodsMerList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : goods) {
                if ((!r.has("mer_id") || s(g, "mer_id").equals(r.get("mer_id"))) && like(g, r.get("goods_name"), "goods_name")) {
                    list.add(g);
                }
            }
            for (String f : new String[]{"sales_volume", "createtime", "price"}) {
                if ("1".equals(r.get(f))) {
                    list = sorted(list, f, !"asc".equalsIgnoreCase(r.get("desc")));
                }
            }
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject g : page(r, list, 6)) {
                views.add(goodsView(g));
            }
            return ok(o("list", views));
        });
        on("Goods/getGoodsMsg", r -> {
            JsonObject g = goodsOf(r);
            JsonObject msg = g.deepCopy();
            msg.remove("imglist");
            msg.remove("skulist");
            msg.addProperty("inventory", String.valueOf(g.get("inventory").getAsInt()));
            msg.addProperty("sales_volume", String.valueOf(g.get("sales_volume").getAsInt()));
            JsonArray imgs = new JsonArray(), skus = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("imglist")) {
                imgs.add(o("img", e.getAsString()));
            }
            for (JsonElement e : g.getAsJsonArray("skulist")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                k.addProperty("goods_id", s(g, "goods_id"));
                k.addProperty("sku", k.get("sku").toString());
                skus.add(k);
            }
            JsonObject mer = find(merchants, "id", s(g, "mer_id"));
            JsonObject merData = mer == null ? null : o("id", s(mer, "id"), "mer_logo", s(mer, "mer_logo"), "mer_name", s(mer, "mer_name"),
                    "sales", s(mer, "sales"), "goods", merGoods(s(mer, "id"), 3));
            return ok(o("goodsMsg", msg, "imglist", imgs.size() == 0 ? null : imgs, "skulist", skus, "merData", merData));
        });
        on("Merchant/MerchantCat", r -> ok(merchantCats));
        on("Merchant/getMerSearch", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mer : merchants) {
                if (like(mer, r.get("mer_name"), "mer_name")) {
                    list.add(o("id", s(mer, "id"), "mer_name", s(mer, "mer_name"), "mer_logo", s(mer, "mer_logo"),
                            "sales", s(mer, "sales"), "goods", merGoods(s(mer, "id"), 3)));
                }
            }
            return ok(page(r, list, 6));
        });
        on("Merchant/merchantLists", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject mer : merchants) {
                if ((!r.has("cat_id") || s(mer, "cat_id").equals(r.get("cat_id"))) && like(mer, r.get("mer_name"), "mer_name")) {
                    JsonObject v = mer.deepCopy();
                    if (r.has("lng") && r.has("lat")) {
                        v.addProperty("distance", String.format(Locale.US, "%.1fkm", km(d(r.p, "lat"), d(r.p, "lng"), d(mer, "lat"), d(mer, "lng"))));
                    }
                    list.add(v);
                }
            }
            return ok(page(r, sorted(list, "distance", false), 6));
        });
        on("Merchant/merchantDetail", r -> {
            JsonObject mer = find(merchants, "id", r.get("mer_id"));
            if (mer == null) {
                throw fail("店铺不存在");
            }
            JsonObject u = optUser(r);
            JsonObject v = mer.deepCopy();
            v.addProperty("followCount", String.valueOf(followers(mer)));
            v.addProperty("is_follow", u != null && has(u.getAsJsonArray("follows"), s(mer, "id")) ? 1 : 0);
            v.addProperty("sales", mer.get("sales").getAsInt());
            return ok(v);
        });
        on("Merchant/userFollowMer", r -> {
            JsonObject u = user(r);
            JsonObject mer = find(merchants, "id", r.get("mer_id"));
            if (mer == null) {
                throw fail("店铺不存在");
            }
            JsonArray follows = u.getAsJsonArray("follows");
            boolean was = remove(follows, s(mer, "id"));
            if (!was) {
                follows.add(s(mer, "id"));
            }
            return okMsg(was ? "取消关注成功" : "关注成功", o("followCount", String.valueOf(followers(mer)), "is_follow", was ? 0 : 1));
        });
        // cart
        on("Shopcart/add", r -> {
            JsonObject u = user(r);
            JsonObject g = goodsOf(r);
            JsonObject row = null;
            if ("Y".equals(s(g, "is_sku"))) {
                row = skuRow(g, r.get("goods_sku"));
                if (row == null) {
                    throw fail("请选择商品规格");
                }
            }
            int num = Math.max(1, r.num(1, "goods_num"));
            JsonObject line = null;
            for (JsonObject c : cart) {
                if (s(c, "user_id").equals(s(u, "uid")) && s(c, "goods_id").equals(s(g, "goods_id"))
                        && (row == null || s(c, "goods_sku_id").equals(s(row, "goods_sku_id")))) {
                    line = c;
                }
            }
            int total = num + (line == null ? 0 : line.get("num").getAsInt());
            if (total > stock(g, row)) {
                throw fail("库存不足");
            }
            if (line == null) {
                cart.add(o("id", String.valueOf(++seq), "user_id", s(u, "uid"), "goods_id", s(g, "goods_id"),
                        "goods_sku_id", row == null ? "" : s(row, "goods_sku_id"), "sku", row == null ? null : row.get("sku"), "num", total));
            } else {
                line.addProperty("num", total);
            }
            return okMsg("加入购物车成功", null);
        });
        on("Shopcart/getShopcartList", r -> {
            JsonObject u = user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : cart) {
                if (s(c, "user_id").equals(s(u, "uid"))) {
                    list.add(cartView(c));
                }
            }
            return ok(list);
        });
        on("Shopcart/del", r -> {
            JsonObject u = user(r);
            List<String> ids = Arrays.asList(r.get("goods_id").split(","));
            if (!cart.removeIf(c -> s(c, "user_id").equals(s(u, "uid")) && ids.contains(s(c, "goods_id")))) {
                throw fail("请选择要删除的商品");
            }
            return okMsg("删除成功", null);
        });
        // orders
        on("Order/order", r -> {
            JsonObject u = user(r);
            JsonObject g = goodsOf(r);
            JsonObject row = null;
            if ("Y".equals(s(g, "is_sku"))) {
                row = skuRow(g, r.get("goods_sku"));
                if (row == null) {
                    throw fail("请选择商品规格");
                }
            }
            List<Object[]> lines = new ArrayList<>();
            lines.add(new Object[]{g, row, r.num(1, "num")});
            return createOrder(u, lines, r);
        });
        on("Order/orderByShopcart", r -> {
            JsonObject u = user(r);
            List<Object[]> lines = new ArrayList<>();
            List<JsonObject> used = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.get("goodslist")).getAsJsonArray()) {
                    JsonObject c = find(cart, "id", s(e.getAsJsonObject(), "shopcart_id"));
                    if (c != null && s(c, "user_id").equals(s(u, "uid"))) {
                        JsonObject g = find(goods, "goods_id", s(c, "goods_id"));
                        lines.add(new Object[]{g, c.get("sku").isJsonNull() ? null : skuRow(g, c.get("sku").toString()), e.getAsJsonObject().get("num").getAsInt()});
                        used.add(c);
                    }
                }
            } catch (RuntimeException e) {
                lines.clear();
            }
            if (lines.isEmpty()) {
                throw fail("请选择要结算的商品");
            }
            JsonObject reply = createOrder(u, lines, r);
            cart.removeAll(used);
            return reply;
        });
        on("recharge/index", r -> {
            JsonObject u = user(r);
            String phone = phone(r, "phone");
            int money = r.num(0, "money");
            if (money < 10 || money > 500) {
                throw fail("充值金额需在10-500元之间");
            }
            JsonObject tiles = o("30", "29.10", "50", "48.50", "100", "97.00", "200", "194.00", "300", "291.00", "500", "488.00");
            String price = tiles.has(String.valueOf(money)) ? s(tiles, String.valueOf(money)) : m(money);
            JsonArray detail = new JsonArray();
            detail.add(o("goods_id", "", "goods_sku_id", "", "img", "", "goods_name", "话费充值" + money + "元", "price", price, "num", "1", "sku_arr", new JsonArray()));
            JsonObject ord = newOrder(u, "话费充值-" + phone, "recharge", price, "0.00", 0, detail);
            ord.addProperty("contact_number", phone);
            return okMsg("下单成功", o("order_id", s(ord, "id"), "order_num", s(ord, "order_num"), "allprice", s(ord, "allprice")));
        });
        on("Order/getPayForm", r -> {
            JsonObject u = user(r);
            JsonObject ord = order(u, r.get("order_id"));
            if (!"1".equals(s(ord, "status"))) {
                throw fail("该订单不是待付款状态");
            }
            double total = d(ord, "allprice") + d(ord, "postage");
            String method = r.get("pay_method");
            // The sign parameter here is the fixed text "local" and app_id is not a real one,
            // whereas Alipay's app payment needs a signature over the other parameters made with
            // the merchant's key.
            if ("alipay".equals(method)) {
                return okMsg("success", o("give_point", s(ord, "give_point"), "pay_parameters",
                        "alipay_sdk=alipay-sdk-java-local&app_id=local&method=alipay.trade.app.pay&out_trade_no="
                                + s(ord, "order_num") + "&total_amount=" + m(total) + "&sign=local"));
            }
            // The prepay id is built from the order number and sign is fixed text, whereas in
            // WeChat Pay the prepay id comes from its unified order call and the sign covers the
            // other fields.
            if ("wxpay".equals(method)) {
                JsonObject wx = o("appid", "wxlocal", "partnerid", "local", "prepayid", "wx" + s(ord, "order_num"),
                        "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "local");
                return okMsg("success", o("give_point", s(ord, "give_point"), "pay_parameters", LocalBackend.GSON.toJson(wx)));
            }
            if (!"balance".equals(method)) {
                throw fail("不支持的支付方式");
            }
            if (total > d(u, "balance") + 1e-9) {
                throw fail("余额不足，请选择其他支付方式");
            }
            balance(u, -total, "购物消费", false);
            ord.addProperty("status", "recharge".equals(s(ord, "kind")) ? "4" : "2");
            ord.addProperty("pay_time", time(new Date()));
            for (JsonElement e : ord.getAsJsonArray("detail")) {
                JsonObject g = find(goods, "goods_id", s(e.getAsJsonObject(), "goods_id"));
                if (g != null) {
                    g.addProperty("sales_volume", g.get("sales_volume").getAsInt() + (int) d(e.getAsJsonObject(), "num"));
                }
            }
            points(u, (int) d(ord, "give_point"), "order_give", "购物赠送");
            exp(u, (int) total);
            return okMsg("支付成功", o("give_point", s(ord, "give_point"), "pay_parameters", "", "balance", s(u, "balance")));
        });
        on("Order/getOrderList", r -> {
            JsonObject u = user(r);
            String want = r.get("status");
            List<String> statuses = want.isEmpty() ? null : "4".equals(want) || "5".equals(want) ? Arrays.asList("4", "5")
                    : "6".equals(want) ? Arrays.asList("6", "7", "9") : Arrays.asList(want);
            List<JsonObject> list = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject ord = orders.get(i);
                if (s(ord, "user_id").equals(s(u, "uid")) && (statuses == null || statuses.contains(s(ord, "status")))) {
                    list.add(ord);
                }
            }
            return ok(o("list", page(r, list, 6)));
        });
        on("Order/cancel", r -> {
            JsonObject u = user(r);
            JsonObject ord = order(u, r.get("order_id"));
            if (!"1".equals(s(ord, "status"))) {
                throw fail("该订单不能取消");
            }
            for (JsonElement e : ord.getAsJsonArray("detail")) {
                JsonObject l = e.getAsJsonObject();
                JsonObject g = find(goods, "goods_id", s(l, "goods_id"));
                if (g != null) {
                    g.addProperty("inventory", g.get("inventory").getAsInt() + (int) d(l, "num"));
                    JsonObject row = find(objs(g.getAsJsonArray("skulist")), "goods_sku_id", s(l, "goods_sku_id"));
                    if (row != null) {
                        row.addProperty("inventory", String.valueOf((int) (d(row, "inventory") + d(l, "num"))));
                    }
                }
            }
            points(u, (int) d(ord, "point"), "order_cancel", "取消订单退还");
            orders.remove(ord);
            return okMsg("取消成功", null);
        });
        on("Order/confirmOrder", r -> {
            JsonObject ord = order(user(r), r.get("order_id"));
            if (!"3".equals(s(ord, "status"))) {
                throw fail("该订单不是待收货状态");
            }
            ord.addProperty("status", "4");
            return okMsg("确认收货成功", null);
        });
        on("Order/applyDrawback", r -> {
            JsonObject ord = order(user(r), r.get("order_id"));
            String reason = r.has("drawback_reason") ? r.get("drawback_reason") : r.get("reason");
            if (!"2".equals(s(ord, "status")) && !"3".equals(s(ord, "status"))) {
                throw fail("该订单不能申请退款");
            }
            if (reason.isEmpty()) {
                throw fail("请填写退款原因");
            }
            // not shipped: wait for the seller; shipped: the buyer sends the goods back first
            ord.addProperty("status", "2".equals(s(ord, "status")) ? "6" : "7");
            ord.addProperty("drawback_reason", reason);
            ord.addProperty("drawback_imgs", r.files.size());
            return okMsg("申请成功，等待卖家处理", null);
        });
        on("Order/fillExpress", r -> {
            JsonObject ord = order(user(r), r.get("order_id"));
            if (!"7".equals(s(ord, "status")) && !"9".equals(s(ord, "status"))) {
                throw fail("该订单无需填写快递单号");
            }
            if (!r.has("express_num")) {
                throw fail("请填写快递单号");
            }
            ord.addProperty("express_company", r.get("express_company"));
            ord.addProperty("express_num", r.get("express_num"));
            ord.addProperty("status", "6");
            return okMsg("提交成功", null);
        });
        // addresses
        on("ConsigneeAddress/getAddressList", r -> {
            JsonObject u = user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : addresses) {
                if (s(a, "user_id").equals(s(u, "uid"))) {
                    list.add(a);
                }
            }
            return ok(o("list", list));
        });
        on("ConsigneeAddress/addAddress", r -> {
            JsonObject u = user(r);
            boolean first = true;
            for (JsonObject a : addresses) {
                first &= !s(a, "user_id").equals(s(u, "uid"));
            }
            JsonObject a = o("id", String.valueOf(++seq), "user_id", s(u, "uid"), "consignee", "", "contact_number", "", "province", "",
                    "city", "", "county", "", "detail_address", "", "postcode", "", "is_default", first ? "Y" : "N", "company", "");
            saveAddress(u, a, r);
            if (first) {
                a.addProperty("is_default", "Y");
            }
            addresses.add(a);
            return okMsg("添加成功", a);
        });
        on("ConsigneeAddress/editAddress", r -> {
            JsonObject u = user(r);
            JsonObject a = addressOf(u, r);
            JsonObject copy = a.deepCopy();
            saveAddress(u, copy, r);
            for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
                a.add(e.getKey(), e.getValue());
            }
            saveAddress(u, a, new LocalBackend.Req());
            return okMsg("修改成功", a);
        });
        on("ConsigneeAddress/delAddress", r -> {
            JsonObject u = user(r);
            JsonObject a = addressOf(u, r);
            addresses.remove(a);
            if ("Y".equals(s(a, "is_default"))) {
                for (JsonObject other : addresses) {
                    if (s(other, "user_id").equals(s(u, "uid"))) {
                        other.addProperty("is_default", "Y");
                        break;
                    }
                }
            }
            return okMsg("删除成功", null);
        });
    }

    // ---------------------------------------------------------------- content

    private List<JsonObject> byCat(List<JsonObject> all, LocalBackend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : all) {
            if (s(b, "cat_id").equals(r.get("cat_id"))) {
                list.add(b);
            }
        }
        return sorted(list, "sort", false);
    }

    private void routesContent() {
        on("Config/getConfig", r -> ok(config));
        on("Banner/getBannerList", r -> ok(o("list", byCat(banners, r))));
        on("bk/getBkList", r -> ok(o("list", byCat(bk, r))));
        on("Diy/set", r -> {
            JsonObject reply = o("code", 0, "msg", "success");
            for (Map.Entry<String, JsonElement> e : diy.entrySet()) {
                reply.add(e.getKey(), el(sorted(objs(e.getValue().getAsJsonArray()), "sort", false)));
            }
            reply.add("data", JsonNull.INSTANCE);
            return reply;
        });
        on("Article/getArticleList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : sorted(articles, "pubtime", true)) {
                if (!r.has("cat_id") || s(a, "cat_id").equals(r.get("cat_id"))) {
                    JsonObject v = a.deepCopy();
                    v.remove("content");
                    v.addProperty("id", s(a, "article_id"));
                    list.add(v);
                }
            }
            return ok(o("list", page(r, list, 10)));
        });
        on("Article/getArticleMsg", r -> {
            JsonObject a = find(articles, "article_id", r.get("article_id"));
            if (a == null) {
                throw fail("文章不存在");
            }
            a.addProperty("clicknum", String.valueOf((int) d(a, "clicknum") + 1));
            return ok(o("article_msg", a));
        });
        on("ScanCode/getScanCodeLists", r -> {
            if (!r.has("code")) {
                throw fail("请扫描商品条形码");
            }
            JsonElement hit = barcodes.get(r.get("code"));
            JsonObject v = hit == null ? o("ret_code", "1", "remark", "未查询到该条码对应的商品") : hit.getAsJsonObject().deepCopy();
            v.addProperty("code", r.get("code"));
            if (hit != null) {
                v.addProperty("ret_code", "0");
                v.addProperty("remark", "查询成功");
            }
            return ok(v);
        });
    }

    // ---------------------------------------------------------------- affiliate proxies, footprints, collections

    private List<JsonObject> catalogue(String kind) {
        return "jd".equals(kind) ? jd : "pdd".equals(kind) ? pdd : "vip".equals(kind) ? vip : tb;
    }

    private static String idKey(String kind) {
        return "jd".equals(kind) ? "skuId" : "pdd".equals(kind) ? "goods_id" : "vip".equals(kind) ? "goodsId" : "itemid";
    }

    private JsonObject item(String kind, String id) {
        return find(catalogue(kind), idKey(kind), id);
    }

    /** A seeded Taobao item in the haodanku shape, with its commission. */
    private static JsonObject haodan(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.addProperty("tkmoney", m(d(h, "itemendprice") * d(h, "tkrates") / 100));
        return v;
    }

    /** The same item in the Taobao affiliate shape (collections, footprints, details). */
    private static JsonObject tbView(JsonObject h) {
        String pic = s(h, "itempic");
        return o("num_iid", s(h, "itemid"), "goods_id", s(h, "itemid"), "title", s(h, "itemtitle"), "goods_name", s(h, "itemtitle"),
                "pict_url", pic, "pic_url", pic, "zk_final_price", s(h, "itemprice"), "coupon_amount", s(h, "couponmoney"),
                "coupon_price", s(h, "itemendprice"), "commission_rate", s(h, "tkrates"), "commission", s(haodan(h), "tkmoney"),
                "user_type", "B".equals(s(h, "shoptype")) ? "1" : "0", "volume", s(h, "itemsale"), "shop_title", s(h, "shopname"),
                "nick", s(h, "shopname"), "description", s(h, "desc"));
    }

    private JsonObject kindView(String kind, JsonObject item) {
        return "tb".equals(kind) ? tbView(item) : item;
    }

    private static String kindOf(String controller) {
        return controller.startsWith("Tb") ? "tb" : controller.startsWith("Jingdong") ? "jd" : controller.startsWith("Pdd") ? "pdd" : "vip";
    }

    private static String kind(LocalBackend.Req r) {
        String k = r.get("goods_method");
        if (!Arrays.asList(KINDS).contains(k)) {
            throw fail("goods_method 参数有误");
        }
        return k;
    }

    /** A page of the user's marked ids: item objects for tb/pdd, {"goods_allid":"id,id"} for jd/vip. */
    private JsonObject marked(LocalBackend.Req r, String list, String kind) {
        JsonArray ids = user(r).getAsJsonObject(list).getAsJsonArray(kind);
        List<String> page = page(r, strings(ids), 6);
        if ("jd".equals(kind) || "vip".equals(kind)) {
            return ok(o("goods_allid", String.join(",", page)));
        }
        List<JsonObject> items = new ArrayList<>();
        for (String id : page) {
            JsonObject it = item(kind, id);
            if (it != null) {
                items.add(kindView(kind, it));
            }
        }
        return ok(o("list", items));
    }

    private JsonObject mark(LocalBackend.Req r, String list, String kind, boolean add, String done) {
        JsonArray ids = user(r).getAsJsonObject(list).getAsJsonArray(kind);
        String id = r.get("goods_id");
        boolean had = remove(ids, id);
        if (add) {
            if (item(kind, id) == null) {
                throw fail("商品不存在");
            }
            if (had && "collections".equals(list)) {
                ids.add(id);
                throw fail("该商品已收藏");
            }
            JsonArray front = new JsonArray();
            front.add(id);
            front.addAll(ids);
            user(r).getAsJsonObject(list).add(kind, front);
        } else if (!had) {
            throw fail("collections".equals(list) ? "该商品未收藏" : "该足迹不存在");
        }
        return okMsg(done, null);
    }

    /** A details endpoint answering a logged-in user records the goods as that user's newest footprint. */
    private void footprint(LocalBackend.Req r, String kind, String id) {
        JsonObject u = optUser(r);
        if (u != null) {
            JsonArray front = new JsonArray();
            front.add(id);
            JsonArray ids = u.getAsJsonObject("footprints").getAsJsonArray(kind);
            remove(ids, id);
            front.addAll(ids);
            u.getAsJsonObject("footprints").add(kind, front);
        }
    }

    private static final String[][] OWN_SORT = {{"1", "itemendprice", "asc"}, {"2", "itemendprice", "desc"}, {"4", "itemsale", "desc"},
            {"7", "itemsale", "asc"}, {"5", "tkmoney", "desc"}, {"8", "tkmoney", "asc"}, {"13", "itemsale", "desc"}};
    private static final String[][] SUPER_SORT = {{"2", "itemsale", "desc"}, {"3", "itemsale", "asc"}, {"4", "itemendprice", "asc"},
            {"5", "itemendprice", "desc"}, {"6", "tkrates", "desc"}, {"7", "tkrates", "asc"}};
    private static final String[][] PDD_SORT = {{"1", "promotion_rate", "asc"}, {"2", "promotion_rate", "desc"}, {"3", "min_group_price", "asc"},
            {"4", "min_group_price", "desc"}, {"5", "sales", "asc"}, {"6", "sales", "desc"}, {"13", "commission", "asc"}, {"14", "commission", "desc"}};

    private static List<JsonObject> sortBy(List<JsonObject> list, String code, String[][] table) {
        for (String[] t : table) {
            if (t[0].equals(code)) {
                return sorted(list, t[1], "desc".equals(t[2]));
            }
        }
        return list;
    }

    /** Haodanku paging: min_id is the 1-based position of the first item; the reply's min_id is the next one. */
    private static JsonObject cursor(LocalBackend.Req r, List<JsonObject> list, int defBack, Object... extra) {
        int start = Math.max(1, r.num(1, "min_id"));
        int back = Math.max(1, r.num(defBack, "back"));
        List<JsonObject> page = start > list.size() ? new ArrayList<>() : list.subList(start - 1, Math.min(list.size(), start - 1 + back));
        JsonObject reply = o("code", 1, "msg", "SUCCESS", "min_id", String.valueOf(start + page.size()), "data", el(page));
        for (int i = 0; i + 1 < extra.length; i += 2) {
            reply.add((String) extra[i], el(extra[i + 1]));
        }
        return reply;
    }

    /** Channel tabs: "0" 精选 (all goods) and then each distinct {id, name} once. */
    private static List<JsonObject> cats(List<JsonObject> found) {
        List<JsonObject> list = new ArrayList<>();
        list.add(o("id", "0", "name", "精选"));
        Set<String> seen = new HashSet<>();
        for (JsonObject c : found) {
            if (seen.add(s(c, "id"))) {
                list.add(c);
            }
        }
        return list;
    }

    private static List<JsonObject> names(List<JsonObject> items, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject it : items) {
            list.add(o("id", s(it, key), "name", s(it, key)));
        }
        return list;
    }

    private List<JsonObject> haodanList(Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : tb) {
            JsonObject v = haodan(h);
            if (keep.test(v)) {
                list.add(v);
            }
        }
        return list;
    }

    private void routesAffiliate() {
        // type: 1 今日上新 (new today), 2 9块9包邮 (9.9 or less after the coupon), 9 天猫 (Tmall shops); 0, 4 and 5 all goods.
        Handler ownHaodanku = r -> {
            List<JsonObject> list = haodanList(v -> (!r.has("cid") || "0".equals(r.get("cid")) || s(v, "cid").equals(r.get("cid")))
                    && d(v, "couponmoney") >= d(r.p, "coupon_min") && (!"1".equals(r.get("type")) || "1".equals(s(v, "is_new")))
                    && (!"2".equals(r.get("type")) || d(v, "itemendprice") <= 9.9) && (!"9".equals(r.get("type")) || "B".equals(s(v, "shoptype"))));
            return cursor(r, sortBy(list, r.get("sort"), OWN_SORT), 10);
        };
        on("Haodanku/getGoodsList", ownHaodanku);
        on("Haodanku/getItemList", ownHaodanku);
        on("TaobaoCat/getTopCatList", r -> ok(o("list", tbCats)));
        on("Tbk/getHotGoodsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : page(r, sorted(tb, "itemsale", true), 20)) {
                JsonObject v = tbView(h);
                list.add(o("goods_id", s(v, "num_iid"), "pict_url", s(v, "pict_url"), "goods_name", s(v, "title"),
                        "zk_final_price", s(v, "zk_final_price"), "coupon_amount", s(v, "coupon_amount"),
                        "commission_rate", s(v, "commission_rate"), "description", s(v, "description"), "user_type", s(v, "user_type"),
                        "volume", s(v, "volume")));
            }
            return ok(o("list", list));
        });
        on("Tbk/getGoodsMsg", r -> {
            JsonObject h = item("tb", r.get("num_iid"));
            if (h == null) {
                throw fail("商品不存在或已下架");
            }
            footprint(r, "tb", r.get("num_iid"));
            JsonObject v = tbView(h);
            JsonArray imgs = new JsonArray();
            imgs.add(s(h, "itempic"));
            imgs.add(s(h, "itempic") + "?2");
            v.add("small_images", o("small_images", imgs));
            return ok(v);
        });
        on("Tbk/getTkl", r -> {
            JsonObject h = item("tb", r.get("num_iid"));
            if (h == null) {
                throw fail("非淘宝客商品");
            }
            // The password is made here from the item id written in base 36 between ￥ marks, not
            // created by Taobao.
            return ok(o("tbk_pwd", "￥" + Long.toString(Long.parseLong(s(h, "itemid")), 36).toUpperCase() + "￥", "num_iid", s(h, "itemid")));
        });
        on("TbkOrder/getOrderList", r -> {
            JsonObject u = user(r);
            List<JsonObject> list = new ArrayList<>();
            boolean team = "2".equals(r.get("type"));
            for (JsonObject t : tbOrders) {
                JsonObject owner = find(users, "uid", s(t, "uid"));
                boolean mine = team ? owner != null && s(owner, "referrer").equals(s(u, "uid")) : s(t, "uid").equals(s(u, "uid"));
                if (mine && (!r.has("tk_status") || s(t, "tk_status").equals(r.get("tk_status")))
                        && like(t, r.get("trade_id"), "trade_id")) {
                    list.add(t);
                }
            }
            return ok(o("list", page(r, sorted(list, "create_time", true), 10)));
        });
        on("jd/getJdUnionItems", r -> {
            List<JsonObject> list = new ArrayList<>();
            if (r.has("skuIds")) {
                for (String id : r.get("skuIds").split(",")) {
                    JsonObject it = item("jd", id.trim());
                    if (it != null) {
                        list.add(it);
                    }
                }
                return ok(o("totalCount", list.size(), "list", list));
            }
            for (JsonObject it : jd) {
                if (like(it, r.get("keyword"), "skuName", "brandName")
                        && (!r.has("cid1") || "0".equals(r.get("cid1")) || s(it.getAsJsonObject("categoryInfo"), "cid1").equals(r.get("cid1")))
                        && (!r.has("cid2") || s(it.getAsJsonObject("categoryInfo"), "cid2").equals(r.get("cid2")))
                        && (!r.has("owner") || s(it, "owner").equals(r.get("owner")))
                        && d(it, "priceInfo.price") >= d(r.p, "pricefrom")
                        && (!r.has("priceto") || d(it, "priceInfo.price") <= d(r.p, "priceto"))) {
                    list.add(it);
                }
            }
            String by = r.get("sortName");
            String path = "price".equals(by) ? "priceInfo.price" : "commission".equals(by) ? "commissionInfo.commission"
                    : "commissionShare".equals(by) ? "commissionInfo.commissionShare" : "inOrderCount30Days".equals(by) ? by : null;
            if (path != null) {
                list = sorted(list, path, !"asc".equals(r.get("sort")));
            }
            return ok(o("totalCount", list.size(), "list", page(r, list, 6)));
        });
        on("Pdd/getGoodsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            if (r.has("goods_id_list")) {
                for (String id : r.get("goods_id_list").replaceAll("[\\[\\]\" ]", "").split(",")) {
                    if (item("pdd", id) != null) {
                        list.add(item("pdd", id));
                    }
                }
                if (list.size() == 1) {
                    footprint(r, "pdd", s(list.get(0), "goods_id"));
                }
            } else {
                for (JsonObject it : pdd) {
                    if (like(it, r.get("keyword"), "goods_name", "mall_name", "category")) {
                        JsonObject v = it.deepCopy();
                        v.addProperty("commission", m((d(it, "min_group_price") - d(it, "coupon_discount")) * d(it, "promotion_rate") / 1000));
                        list.add(v);
                    }
                }
                list = page(r, sortBy(list, r.get("sort_type"), PDD_SORT), 10);
            }
            return o("code", 0, "msg", "success", "data", o("list", list, "total_count", list.size()));
        });
        on("Vip/getKeywordGoods", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject it : vip) {
                if (like(it, r.get("keyword"), "goodsName", "brandName", "category")) {
                    list.add(it);
                }
            }
            String f = r.get("field_name");
            String path = "PRICE".equals(f) ? "vipPrice" : "SALES".equals(f) ? "sales" : "DISCOUNT".equals(f) ? "discount" : null;
            if (path != null && r.has("order")) {
                list = sorted(list, path, "1".equals(r.get("order")));
            }
            return ok(o("list", page(r, list, 10)));
        });
        on("Vip/getGoodsDetail", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : r.get("goods_id").split(",")) {
                if (item("vip", id.trim()) != null) {
                    list.add(item("vip", id.trim()));
                }
            }
            if (list.isEmpty()) {
                throw fail("商品不存在或已下架");
            }
            if (list.size() == 1) {
                footprint(r, "vip", s(list.get(0), "goodsId"));
            }
            return ok(o("list", list));
        });
        on("jd/getCatList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject it : jd) {
                JsonObject c = it.getAsJsonObject("categoryInfo");
                list.add(o("id", s(c, "cid1"), "name", s(c, "cid1Name")));
            }
            return ok(o("list", cats(list)));
        });
        on("Vip/getCatList", r -> ok(o("list", cats(names(vip, "category")))));
        on("Pdd/getCatList", r -> ok(o("list", cats(names(pdd, "category")))));
        on("Suning/getCatList", r -> ok(o("list", cats(names(sn, "category")))));
        on("Suning/getGoodsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject it : sn) {
                if (like(it, r.get("keyword"), "category") || like(it.getAsJsonObject("commodityInfo"), r.get("keyword"), "commodityName")) {
                    list.add(it);
                }
            }
            return ok(o("list", page(r, list, 6)));
        });
        on("Tbk/getJhsList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject h : page(r, sorted(tb, "itemsale", true), 10)) {
                JsonObject v = haodan(h);
                list.add(o("item_id", s(v, "itemid"), "title", s(v, "itemtitle"), "pict_url", s(v, "itempic"),
                        "jdd_num", String.valueOf(2 + (int) d(v, "itemsale") % 8), "jdd_price", s(v, "itemendprice"),
                        "orig_price", s(v, "itemprice"), "commission", s(v, "tkmoney"), "sell_num", s(v, "itemsale")));
            }
            return ok(list);
        });
        for (String c : new String[]{"TbGoodsCollect", "JingdongCollect", "PddCollect", "VipCollect"}) {
            String kind = kindOf(c);
            on(c + "/getCollectList", r -> marked(r, "collections", kind));
            on(c + "/cancelCollect", r -> mark(r, "collections", kind, false, "取消收藏成功"));
            on(c + "/addCollect", r -> mark(r, "collections", kind, true, "收藏成功"));
        }
        on("UserFootprint/getFootprintList", r -> marked(r, "footprints", kind(r)));
        on("UserFootprint/cancelFootprint", r -> mark(r, "footprints", kind(r), false, "删除成功"));
        on("UserFootprint/deleteAllFootprint", r -> {
            JsonObject marks = user(r).getAsJsonObject("footprints");
            for (String k : KINDS) {
                marks.add(k, new JsonArray());
            }
            return okMsg("清空成功", null);
        });
    }

    // ---------------------------------------------------------------- outside services

    private static JsonObject topError(String msg) {
        return o("error_response", o("code", 15, "msg", "Remote service error", "sub_msg", msg, "request_id", "local"));
    }

    private void routesOutside() {
        on("haodanku-api/supersearch", r -> {
            List<JsonObject> list = haodanList(v -> like(v, r.get("keyword"), "itemtitle", "itemshorttitle", "shopname"));
            return cursor(r, sortBy(list, r.get("sort"), SUPER_SORT), 20, "tb_p", String.valueOf(r.num(1, "tb_p") + 1));
        });
        on("haodanku-api/fastbuy", r -> cursor(r, haodanList(v -> s(v, "hour_type").equals(r.get("hour_type"))), 20));
        on("haodanku-api/selected_item", r -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            for (JsonObject h : tb) {
                if (!s(h, "copy").isEmpty()) {
                    JsonArray pics = new JsonArray();
                    pics.add(s(h, "itempic"));
                    pics.add(s(h, "itempic") + "?2");
                    list.add(o("itemid", s(h, "itemid"), "title", s(h, "itemshorttitle"), "copy_content", s(h, "copy"),
                            "itemprice", s(h, "itemprice"), "itemendprice", s(h, "itemendprice"), "sola_image", s(h, "itempic"),
                            "itempic", pics, "comment", s(h, "desc"), "tkrates", s(h, "tkrates"), "couponmoney", s(h, "couponmoney"),
                            "dummy_click_statistics", s(h, "itemsale"), "show_time", now - 3600L * list.size()));
                }
            }
            int p = Math.max(1, r.num(1, "p", "min_id"));
            return o("code", 1, "msg", "SUCCESS", "min_id", String.valueOf(p + 1), "data", el(page(r, list, 6)));
        });
        on("sns/oauth2", r -> {
            String code = r.get("code");
            // Any non-empty code except "cancle" is accepted, appid and secret are not read, and
            // the same code can be exchanged again for the same openid, unlike WeChat, which
            // accepts only a fresh code it issued itself.
            if (code.isEmpty() || "cancle".equals(code)) {
                return o("errcode", 40029, "errmsg", "invalid code");
            }
            String openid = "wx-openid-" + code;
            wxTokens.put("wxat-" + code, openid);
            return o("access_token", "wxat-" + code, "expires_in", 7200, "refresh_token", "wxrt-" + code, "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "wxunion-" + code);
        });
        on("sns/userinfo", r -> {
            // An openid sent as a parameter is used without checking access_token, and the profile
            // is made up (nickname from the openid's last four characters, sex always 1, one fixed
            // avatar), whereas WeChat returns the real user's profile for a valid token.
            String openid = r.has("openid") ? r.get("openid") : wxTokens.get(r.get("access_token"));
            if (openid == null || openid.isEmpty()) {
                return o("errcode", 40003, "errmsg", "invalid openid");
            }
            String tail = openid.length() > 4 ? openid.substring(openid.length() - 4) : openid;
            return o("openid", openid, "nickname", "微信用户" + tail, "sex", 1, "headimgurl", "http://api.shop.example/uploads/avatar/wx.png");
        });
        on("router/rest", r -> {
            String method = r.get("method");
            if ("taobao.top.auth.token.create".equals(method)) {
                // Any code is accepted and no app key or sign parameter is checked, unlike the
                // Taobao Open Platform, which refuses unsigned calls; the user id is only the
                // absolute hash of the code.
                if (!r.has("code")) {
                    return topError("授权码无效");
                }
                JsonObject token = o("access_token", "tbat-" + r.get("code"), "taobao_user_id", String.valueOf(Math.abs(r.get("code").hashCode())),
                        "taobao_user_nick", "tb_user", "expire_time", System.currentTimeMillis() + 86400000L);
                return o("top_auth_token_create_response", o("token_result", LocalBackend.GSON.toJson(token), "request_id", "local"));
            }
            if ("taobao.tbk.sc.publisher.info.save".equals(method)) {
                if (!r.has("session")) {
                    return topError("session 无效");
                }
                // Only session is read, and the relation_id is derived from its hash rather than
                // issued by Taobao.
                String rid = String.valueOf(2000000000L + Math.abs(r.get("session").hashCode() % 100000000));
                return o("tbk_sc_publisher_info_save_response", o("data", o("relation_id", rid, "account_name", "tb_user", "desc", "绑定成功"),
                        "request_id", "local"));
            }
            return topError("Invalid method");
        });
    }

    // ---------------------------------------------------------------- helpers

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    static JsonObject ok(Object data) {
        return o("code", 0, "msg", "success", "data", data);
    }

    static JsonObject okMsg(String msg, Object data) {
        return o("code", 0, "msg", msg, "data", data == null ? new JsonObject() : data);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], el(kv[i + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number at a dotted path; text such as "2024-03-01 10:00" or "10万+" compares by its digits. */
    static double d(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return 0;
            }
            e = e.getAsJsonObject().get(k);
        }
        if (e == null || !e.isJsonPrimitive()) {
            return 0;
        }
        return num(e.getAsString());
    }

    static double d(Map<String, String> p, String k) {
        return p.get(k) == null ? 0 : num(p.get(k).trim());
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException x) {
            String digits = s.replaceAll("[^0-9.]", "");
            try {
                return digits.isEmpty() ? 0 : Double.parseDouble(digits);
            } catch (NumberFormatException y) {
                return 0;
            }
        }
    }

    static String m(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static Date ago(int days) {
        return new Date(System.currentTimeMillis() - days * 86400000L);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static List<JsonObject> objs(JsonObject seed, String key) {
        return objs(seed.getAsJsonArray(key));
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static boolean has(JsonArray a, String v) {
        return strings(a).contains(v);
    }

    private static boolean remove(JsonArray a, String v) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(v)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject j : list) {
            if (!value.isEmpty() && s(j, key).equals(value)) {
                return j;
            }
        }
        return null;
    }

    private static boolean like(JsonObject o, String keyword, String... keys) {
        if (keyword.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (s(o, k).toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> sorted(List<JsonObject> list, String path, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparingDouble(j -> d(j, path));
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(desc ? c.reversed() : c);
        return copy;
    }

    /** Page p|page|pageIndex (from 1) of per|page_size|pageSize items. */
    static <T> List<T> page(LocalBackend.Req r, List<T> all, int defPer) {
        int p = Math.max(1, r.num(1, "p", "page", "pageIndex"));
        int per = Math.max(1, r.num(defPer, "per", "page_size", "pageSize"));
        int from = (p - 1) * per;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }
}
