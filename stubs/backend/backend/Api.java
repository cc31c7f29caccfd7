/*
 * Stand-in for the app's backend server (which can't be had here): the merchant-facing API.
 * Every "/api/..." path the app posts to, answered from the state kept in this object and computed
 * from the request; the SMS provider's part (codes written to the server log) is here too.
 */
package backend;

import backend.Model.Bee;
import backend.Model.Bill;
import backend.Model.Comment;
import backend.Model.Feedback;
import backend.Model.Label;
import backend.Model.Merchant;
import backend.Model.Order;
import backend.Model.OrderBee;
import backend.Model.Refused;
import backend.Model.Sign;
import backend.Model.Trade;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Model.map;
import static backend.Model.money;
import static backend.Model.round;

final class Api {
    /** What a handler gives back on success: the message shown by the app and the data object. */
    static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    interface Handler {
        Reply handle(Merchant m, JsonObject body);
    }

    private static final class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    static final List<String> WAIT_PAY = Arrays.asList("un_pay", "wait_pay");
    static final List<String> WAIT_GRAB = Arrays.asList("grabing_empty", "grabing_not_empty", "grabing_full", "not_started");
    static final List<String> CANCELLED = Arrays.asList("cancelled", "merchant_cancel", "system_cancel", "timeout_off", "un_pay_cancel", "bee_cancel");

    final JsonObject seed = Model.loadSeed();
    final JsonObject fees = seed.getAsJsonObject("fees");
    String base = "";
    boolean autoReview = true;
    String publishedVersion = "", publishedUrl = "", publishedPrompt = "";
    boolean publishedForced;

    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> pwdVerified = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Bee> bees = new LinkedHashMap<>();
    final List<Bill> bills = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Map<String, Object>> grabNews = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq;

    Api() {
        for (JsonElement e : seed.getAsJsonArray("bees")) {
            Bee b = Model.beeFrom(e.getAsJsonObject());
            bees.put(b.beeId, b);
            b.beeImg = "bee/" + b.beeId + ".png";
            files.put(b.beeImg, Model.avatar(b.beeId, 96));
            for (int i = 1; i <= 2; i++) {
                String p = "bee/" + b.beeId + "-" + i + ".png";
                files.put(p, Model.avatar(b.beeId + i, 240));
                b.photos.add(p);
            }
        }
        routes();
    }

    // ================================================================== dispatch

    /** Runs one call: the answer is the whole envelope {code, message, data}. */
    Map<String, Object> call(String path, JsonObject request) {
        Route r = routes.get(path);
        if (r == null) return envelope("404", "接口不存在：" + path, map());
        JsonObject header = obj(request, "reqHeader"), body = obj(request, "reqBody");
        String token = str(header, "accessToken");
        Merchant m = tokens.containsKey(token) ? merchants.get(tokens.get(token)) : null;
        if (r.login && m == null) return envelope("10001", "登录已失效，请重新登录", map());
        try {
            Reply reply = r.handler.handle(m, body);
            return envelope("200", reply.message, reply.data);
        } catch (Refused e) {
            return envelope(e.code, e.getMessage(), map());
        }
    }

    static Map<String, Object> envelope(String code, String message, Object data) {
        return map("code", code, "message", message, "data", data == null ? map() : data);
    }

    private void on(String path, boolean login, Handler h) {
        routes.put(path, new Route(login, h));
    }

    private static Reply ok(String message, Object data) {
        return new Reply(message, data);
    }

    // ================================================================== request reading

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A field as trimmed text (numbers as their text), "" when missing. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static String str(JsonObject o, String key, String alias) {
        String v = str(o, key);
        return v.isEmpty() ? str(o, alias) : v;
    }

    static String need(JsonObject o, String key, String message) {
        String v = str(o, key);
        if (v.isEmpty()) throw new Refused("400", message);
        return v;
    }

    static int intOf(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A money amount: a positive number with at most two decimals. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal v = new BigDecimal(text);
            if (v.signum() > 0 && v.stripTrailingZeros().scale() <= 2) return v.setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException | ArithmeticException ignored) {
        }
        throw new Refused("400", "请输入正确的金额");
    }

    BigDecimal fee(String key) {
        return new BigDecimal(Model.seedStr(fees, key));
    }

    // ================================================================== state helpers

    String url(String relative) {
        return relative == null || relative.isEmpty() ? "" : base + "/files/" + relative;
    }

    String newId(String prefix) {
        seq++;
        return prefix + Long.toString(System.currentTimeMillis(), 36) + String.format("%04d", seq);
    }

    Merchant byMobile(String mobile) {
        for (Merchant m : merchants.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    Order order(Merchant m, JsonObject body) {
        Order o = orders.get(need(body, "orderId", "订单编号不能为空"));
        if (o == null || !o.merchantId.equals(m.id)) throw new Refused("404", "订单不存在");
        return o;
    }

    Bee bee(String beeId) {
        Bee b = bees.get(beeId);
        if (b == null) throw new Refused("404", "小海绵不存在");
        return b;
    }

    String newSmsCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Refused("400", "请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return code;
    }

    void checkSmsCode(String mobile, String code) {
        if (code.isEmpty()) throw new Refused("400", "验证码不能为空");
        if (!code.equals(smsCodes.get(mobile))) throw new Refused("400", "验证码错误，请重新输入");
        smsCodes.remove(mobile);
    }

    /** Moves money in one of the merchant's pots and writes the bill entry for it. */
    Bill move(Merchant m, String account, BigDecimal signed, String tradeType, String title, Order o, String tradeNo, String remark) {
        signed = round(signed);
        if ("balance".equals(account)) {
            if (m.balance.add(signed).signum() < 0) throw new Refused("余额不足，请先充值");
            m.balance = m.balance.add(signed);
        } else if ("headOffice".equals(account)) {
            if (!"0".equals(m.isHeadOffice)) throw new Refused("本店没有总店账户，请选择其它付款方式");
            if (m.headOfficeAmount.add(signed).signum() < 0) throw new Refused("总店余额不足");
            m.headOfficeAmount = m.headOfficeAmount.add(signed);
        } else if ("deposit".equals(account)) {
            m.preDeposit = m.preDeposit.add(signed);
        }
        Bill b = new Bill();
        b.id = newId("B");
        b.merchantId = m.id;
        b.account = account;
        b.amount = signed;
        b.tradeType = tradeType;
        b.title = title;
        b.tradeTypeStr = new String[]{"充值", "提现", "支付", "退款", "打赏"}[Integer.parseInt(tradeType)];
        b.payMethod = "balance".equals(account) ? "余额" : "headOffice".equals(account) ? "总店余额" : "deposit".equals(account) ? "信用金" : "支付宝";
        b.orderCode = o == null ? "" : o.code;
        b.tradeNo = tradeNo == null ? "" : tradeNo;
        b.remark = remark == null ? "" : remark;
        b.time = Model.now();
        bills.add(b);
        return b;
    }

    static String pot(String payType) {
        return "TOTAL".equals(payType) ? "headOffice" : "ALIPAY".equals(payType) ? "alipay" : "balance";
    }

    Trade newTrade(Merchant m, String kind, BigDecimal amount) {
        Trade t = new Trade();
        t.tradeNo = newId("T");
        t.merchantId = m.id;
        t.kind = kind;
        t.amount = round(amount);
        t.created = Model.now();
        trades.add(t);
        return t;
    }

    /** A new merchant, created on the first login by phone, with the seed's opening credit. */
    Merchant register(String mobile) {
        Merchant me = new Merchant();
        me.id = newId("M");
        me.mobile = mobile;
        me.registerTime = Model.now();
        merchants.put(me.id, me);
        JsonObject grant = seed.getAsJsonObject("newMerchant");
        BigDecimal bal = new BigDecimal(Model.seedStr(grant, "balance")), dep = new BigDecimal(Model.seedStr(grant, "preDeposit"));
        if (bal.signum() > 0) move(me, "balance", bal, "0", "平台开户赠送", null, "", "新商户余额");
        if (dep.signum() > 0) move(me, "deposit", dep, "0", "平台开户赠送", null, "", "新商户信用金");
        return me;
    }

    /** The order string handed to the Alipay SDK for a pending trade. */
    String orderStr(Trade t, String subject) {
        String biz = "{\"out_trade_no\":\"" + t.tradeNo + "\",\"total_amount\":\"" + money(t.amount) + "\",\"subject\":\""
                + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String s = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&notify_url=" + enc(base + "/alipay/notify") + "&sign_type=RSA2&timestamp=" + enc(t.created) + "&version=1.0";
        // In this stub the sign is the MD5 hex of the parameter string, unlike Alipay, where
        // sign_type RSA2 means an RSA signature over SHA-256 made with the merchant's private key.
        return s + "&sign=" + Model.md5(s);
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    void paid(Merchant m, Order o, String payType, String tradeNo) {
        move(m, pot(payType), o.paySum.negate(), "2", "订单支付-" + o.workTypeName, o, tradeNo, o.peopleCounts + "人订单");
        o.payType = payType;
        o.paidTime = Model.now();
        o.status = "grabing_empty";
    }

    void voidTrades(Order o) {
        for (Trade t : trades) if (o.id.equals(t.orderId) && "PENDING".equals(t.status) && "ORDER".equals(t.kind)) t.status = "VOID";
    }

    /** Cancel penalty: per worker who already took the order. */
    BigDecimal penalty(Order o) {
        if (!o.isPaid()) return BigDecimal.ZERO;
        BigDecimal p = fee("cancelPenaltyPerBee").multiply(BigDecimal.valueOf(o.activeBees().size()));
        return round(p.min(o.paySum));
    }

    void checkPwdVerified(Merchant m) {
        Long at = pwdVerified.remove(m.id);
        if (at == null || System.currentTimeMillis() - at > 5 * 60 * 1000L) throw new Refused("请先验证支付密码");
    }

    void reward(Merchant m, Order o, String rewardType, String beeId, BigDecimal total, String payType, String tradeNo) {
        List<OrderBee> targets = new ArrayList<>();
        if ("ALL".equals(rewardType)) targets.addAll(o.activeBees());
        else if (o.bee(beeId) != null) targets.add(o.bee(beeId));
        if (targets.isEmpty()) throw new Refused("没有可打赏的小海绵");
        String names = "";
        for (OrderBee ob : targets) names += (names.isEmpty() ? "" : "、") + bees.get(ob.beeId).nickname;
        Bill b = move(m, pot(payType), total.negate(), "4", "打赏-" + names, o, tradeNo, o.workTypeName);
        b.imgPath = url(bees.get(targets.get(0).beeId).beeImg);
        BigDecimal each = total.divide(BigDecimal.valueOf(targets.size()), 2, RoundingMode.DOWN), left = total;
        for (int i = 0; i < targets.size(); i++) {
            BigDecimal part = i == targets.size() - 1 ? left : each;
            targets.get(i).reward = targets.get(i).reward.add(part);
            targets.get(i).rewarded = true;
            left = left.subtract(part);
        }
    }

    // ================================================================== JSON of the state

    Map<String, Object> loginData(Merchant m, String token, boolean registered) {
        return map("accessToken", token, "loginOrReg", registered ? "1" : "0", "nodeStatus", m.nodeStatus,
                "merchantName", m.merchantName, "facadePath", url(m.facadePath), "mobileNumber", m.mobile,
                "encryptMobileNumber", Model.mask(m.mobile), "isExist", m.payPwdMd5.isEmpty() ? "0" : "1",
                "accountStatus", m.accountStatus, "alipayAccount", m.alipayAccount, "principalName", m.principalName,
                "isAuthentic", m.isAuthentic);
    }

    Map<String, Object> depositData(Merchant m) {
        return map("checkStatus", m.accountStatus, "isAmple", m.preDeposit.compareTo(fee("depositRequired")) >= 0 ? "1" : "0",
                "preDeposit", money(m.preDeposit));
    }

    static String serviceDateStr(Order o) {
        String s = o.startDate.format(Model.DAY);
        return "SHORT".equals(o.orderType) ? s + "至" + o.endDate.format(Model.DAY) : s;
    }

    static boolean cancellable(Order o) {
        return WAIT_PAY.contains(o.status) || WAIT_GRAB.contains(o.status);
    }

    Map<String, Object> orderData(Order o, boolean withBees) {
        String age = o.ageFrom.isEmpty() && o.ageTo.isEmpty() ? "不限" : o.ageFrom + "~" + o.ageTo;
        Map<String, Object> d = map("orderId", o.id, "orderCode", o.code, "orderType", o.orderType, "concreteStatus", o.status,
                "serviceDateStr", serviceDateStr(o), "serviceDate", serviceDateStr(o), "workTimeStr", o.workStartTime + "~" + o.workEndTime,
                "workTypeId", o.workTypeId, "workTypeName", o.workTypeName, "workTreat", o.packLodging, "ageRangeStr", age,
                "gender", o.gender, "isBeeCert", o.isBeeCert, "peopleCounts", String.valueOf(o.peopleCounts),
                "title", String.valueOf(o.peopleCounts), "workHour", Model.plain(o.workHour),
                "hourlyServiceSalary", Model.plain(o.hourly), "singleSumSalary", money(o.singleSum), "salarySum", money(o.salarySum),
                "usageFee", money(o.usageFee), "amountSum", money(o.amountSum), "timelyId", o.timelyId,
                "timelyCost", money(o.timelyCost), "timelyPrompt", o.timelyPrompt, "isTimely", o.isTimely,
                "timelySum", money(o.timelySum), "paySum", money(o.paySum), "salary", money(o.paySum), "workClaim", o.workClaim,
                "createTime", o.createTime, "payType", o.payType, "isCancel", cancellable(o) ? "1" : "0",
                "grabOrderNumber", String.valueOf(o.activeBees().size()), "peopleNumber", String.valueOf(o.activeBees().size()),
                "cancelCause", o.cancelCause, "cancelAmerce", o.cancelAmerce, "isAppraise", "completed".equals(o.status) ? "1" : "0");
        List<OrderBee> active = o.activeBees();
        d.put("beeImg", active.isEmpty() ? "" : url(bees.get(active.get(0).beeId).beeImg));
        if (withBees) d.put("beeList", beeList(o, o.bees));
        return d;
    }

    List<Object> beeList(Order o, List<OrderBee> list) {
        List<Object> l = new ArrayList<>();
        for (OrderBee ob : list) l.add(beeData(o, ob));
        return l;
    }

    Map<String, Object> beeData(Order o, OrderBee ob) {
        Bee b = bees.get(ob.beeId);
        Sign last = ob.signs.isEmpty() ? null : ob.signs.get(ob.signs.size() - 1);
        Map<String, Object> d = map("beeId", b.beeId, "nickname", b.nickname, "beeImg", url(b.beeImg), "isBeeCert", b.isBeeCert,
                "concreteStatus", o.status, "signInTime", last == null ? "" : last.signIn, "signOffTime", last == null ? "" : last.signOut,
                "isCancel", ob.cancelled ? "1" : "0", "cancelDate", ob.cancelDate, "isConfirm", ob.confirmed ? "1" : "0",
                "isEvaluate", ob.evaluated ? "1" : "0", "isReward", ob.rewarded ? "1" : "0",
                "lateSeconds", String.valueOf(ob.lateMinutes()), "isBeLate", ob.lateMinutes() > 0 ? "1" : "0");
        d.putAll(salary(o, ob));
        d.put("serviceSalary", d.get("totalSalary"));
        return d;
    }

    /** A worker's pay for the order: late minutes cost the hourly rate, pro rata. */
    Map<String, Object> salary(Order o, OrderBee ob) {
        int late = ob.lateMinutes();
        BigDecimal total = o.singleSum;
        BigDecimal deduction = round(o.hourly.multiply(BigDecimal.valueOf(late)).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP)).min(total);
        return map("totalSalary", money(total), "deduction", money(deduction), "actualSalary", money(total.subtract(deduction)),
                "beLate", String.valueOf(late));
    }

    Map<String, Object> pageData(List<?> all, int pageNo, int pageSize, String listKey, boolean asText) {
        int size = pageSize <= 0 ? 10 : pageSize, no = Math.max(pageNo, 1), total = Model.totalPage(all.size(), size);
        return map(listKey, Model.page(all, no, size), "pageNo", asText ? (Object) String.valueOf(no) : no,
                "pageSize", asText ? (Object) String.valueOf(size) : size, "totalCount", asText ? (Object) String.valueOf(all.size()) : all.size(),
                "totalPage", asText ? (Object) String.valueOf(total) : total);
    }

    Map<String, Object> billData(Bill b) {
        return map("balanceId", b.id, "currentStatus", b.status, "orderCode", b.orderCode, "payMethod", b.payMethod, "photoPath", "",
                "remark", b.remark, "title", b.title, "tradeAmount", (b.amount.signum() > 0 ? "+" : "") + money(b.amount),
                "tradeNo", b.tradeNo, "tradeTime", b.time, "tradeType", b.tradeType, "tradeTypeStr", b.tradeTypeStr, "imgPath", b.imgPath);
    }

    List<Order> ordersOf(Merchant m) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders.values()) if (o.merchantId.equals(m.id)) l.add(o);
        Collections.reverse(l);
        return l;
    }

    Reply orderPage(Merchant m, JsonObject b, List<String> statuses, String serviceTime) {
        String type = str(b, "orderType");
        YearMonth ym = null;
        if (!serviceTime.isEmpty()) {
            LocalDate d = Model.parseDate(serviceTime + "-1");
            if (d == null) throw new Refused("400", "查询月份格式错误");
            ym = YearMonth.from(d);
        }
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(m)) {
            if (!type.isEmpty() && !type.equals(o.orderType)) continue;
            if (statuses != null && !statuses.contains(o.status)) continue;
            if (ym != null && (o.endDate.isBefore(ym.atDay(1)) || o.startDate.isAfter(ym.atEndOfMonth()))) continue;
            list.add(orderData(o, false));
        }
        return ok("查询成功", pageData(list, intOf(b, "pageNo", 1), intOf(b, "pageSize", 10), "list", false));
    }

    static List<String> statusFilter(String s) {
        if (s.isEmpty() || "whole".equals(s)) return null;
        if ("wait_pay".equals(s) || "un_pay".equals(s)) return WAIT_PAY;
        if ("wait_grab_order".equals(s)) return WAIT_GRAB;
        if ("not_started".equals(s)) return Arrays.asList("not_started", "grabing_full");
        if ("cancelled".equals(s)) return CANCELLED;
        return Collections.singletonList(s);
    }

    // ================================================================== the endpoints

    private void routes() {
        // ---------------------------------------------------------- session, home, version
        on("/api/merchant/sendSmsCode", false, (m, b) -> {
            // a logged-in merchant asking without a number (the old SMS check screen) gets the code on its own phone
            String mobile = m != null && str(b, "mobileNumber").isEmpty() ? m.mobile : need(b, "mobileNumber", "手机号不能为空");
            newSmsCode(mobile);
            return ok("验证码已发送至" + Model.mask(mobile), map());
        });
        on("/api/merchant/loginOrRegister", false, (m, b) -> {
            String mobile = need(b, "mobileNumber", "手机号不能为空");
            checkSmsCode(mobile, str(b, "smsCode"));
            Merchant me = byMobile(mobile);
            boolean registered = me == null;
            if (registered) me = register(mobile);
            String token = Model.md5(me.id + System.nanoTime() + random.nextLong());
            tokens.put(token, me.id);
            me.token = token;
            me.deviceMark = str(b, "deviceMark");
            return ok(registered ? "注册成功" : "登录成功", loginData(me, token, registered));
        });
        Handler logout = (m, b) -> {
            tokens.values().removeIf(id -> id.equals(m.id));
            m.token = "";
            return ok("退出成功", map());
        };
        on("/api/merchant/logout", true, logout);
        on("/api/merchant/newVersionUpdate", false, (m, b) -> {
            String mine = str(b, "versionCode");
            if (!publishedVersion.isEmpty() && newer(publishedVersion, mine)) {
                String prompt = publishedPrompt.isEmpty() ? "发现新版本" + publishedVersion : publishedPrompt;
                return ok("发现新版本", map("isUpdate", publishedForced ? "3" : "2", "newVersion", publishedVersion,
                        "prompt", prompt, "prompt ", prompt, "url", publishedUrl));
            }
            return ok("已是最新版本", map("isUpdate", "1", "newVersion", mine, "prompt", "已是最新版本", "prompt ", "已是最新版本", "url", ""));
        });
        on("/api/home/findPreDepositAmple", true, (m, b) -> ok("查询成功", depositData(m)));
        on("/api/home/monthEmployment", true, (m, b) -> {
            LocalDate today = LocalDate.now();
            int year = intOf(b, "year", today.getYear()), month = intOf(b, "month", today.getMonthValue());
            if (month < 1 || month > 12) throw new Refused("400", "月份不正确");
            YearMonth ym = YearMonth.of(year, month);
            int people = 0, orderCount = 0;
            BigDecimal hours = BigDecimal.ZERO, spent = BigDecimal.ZERO;
            for (Order o : ordersOf(m)) {
                if (!o.isPaid() || CANCELLED.contains(o.status)) continue;
                LocalDate from = o.startDate.isBefore(ym.atDay(1)) ? ym.atDay(1) : o.startDate;
                LocalDate to = o.endDate.isAfter(ym.atEndOfMonth()) ? ym.atEndOfMonth() : o.endDate;
                if (from.isAfter(to)) continue;
                orderCount++;
                int n = o.activeBees().size();
                people += n;
                hours = hours.add(o.workHour.multiply(BigDecimal.valueOf((to.toEpochDay() - from.toEpochDay() + 1) * n)));
            }
            for (Bill bill : bills) {
                if (!bill.merchantId.equals(m.id) || !bill.time.startsWith(ym.toString())) continue;
                if ("2".equals(bill.tradeType) || "4".equals(bill.tradeType)) spent = spent.subtract(bill.amount);
                if ("3".equals(bill.tradeType) && !bill.orderCode.isEmpty()) spent = spent.subtract(bill.amount);
            }
            return ok("查询成功", map("employmentNumber", String.valueOf(people), "employmentDuration", Model.plain(hours),
                    "expendSum", money(spent.max(BigDecimal.ZERO)), "billNumber", String.valueOf(orderCount)));
        });
        on("/api/home/newGrabOrderInfo", true, (m, b) -> {
            List<Object> list = new ArrayList<>();
            for (int i = grabNews.size() - 1; i >= 0 && list.size() < 10; i--)
                if (m.id.equals(grabNews.get(i).get("merchantId")))
                    list.add(map("headPortrait", grabNews.get(i).get("headPortrait"), "message", grabNews.get(i).get("message")));
            return ok("查询成功", map("list", list));
        });
        on("/api/busicity/findCityList", false, (m, b) -> ok("查询成功", map("cityInfoVOList", seed.getAsJsonArray("cities"))));

        // ---------------------------------------------------------- certification
        on("/api/merchantinfo/realAuthentication", true, (m, b) -> {
            String name = need(b, "realName", "请输入真实姓名");
            String id = need(b, "identityNumber", "请输入身份证号").toUpperCase();
            if (!id.matches("\\d{17}[\\dX]|\\d{15}")) throw new Refused("400", "身份证号格式不正确");
            m.realName = name;
            m.idNumber = id;
            m.isAuthentic = "1";
            if (m.principalName.isEmpty()) m.principalName = name;
            return ok("认证成功", map());
        });
        on("/api/merchantinfo/validateIdCardLaterSix", true, (m, b) -> {
            String given = need(b, "laterSix", "请输入负责人身份证号").toUpperCase();
            if (!"1".equals(m.isAuthentic)) throw new Refused("请先完成实名认证");
            boolean match = given.length() == 6 ? m.idNumber.endsWith(given) : m.idNumber.equals(given);
            if (!match) throw new Refused("400", "身份证号不正确");
            return ok("验证成功", map("flag", "1"));
        });
        on("/api/common/uploadImg", true, (m, b) -> {
            String type = need(b, "imgType", "图片类型不能为空");
            String format = str(b, "imgFormat").replace(".", "").toLowerCase();
            String code = need(b, "base64Code", "图片内容为空");
            if (code.contains(",")) code = code.substring(code.indexOf(',') + 1);
            byte[] bytes;
            try {
                bytes = java.util.Base64.getMimeDecoder().decode(code);
            } catch (IllegalArgumentException e) {
                throw new Refused("400", "图片内容不是有效的Base64");
            }
            if (bytes.length == 0) throw new Refused("400", "图片内容为空");
            String rel = "upload/" + m.id + "/" + newId("I") + "." + (format.isEmpty() ? "jpg" : format);
            files.put(rel, bytes);
            return ok("上传成功", map("imgType", type, "relativelyPath", rel, "absolutePath", url(rel)));
        });
        on("/api/merchantinfo/initMerchantInfo", true, (m, b) -> {
            String name = need(b, "merchantName", "餐厅名称不能为空");
            String start = need(b, "startBuzzHours", "请选择营业开始时间"), end = need(b, "endBuzzHours", "请选择营业结束时间");
            String address = need(b, "buzzAddress", "餐厅地址不能为空");
            String facade = need(b, "facadePath", "请上传门脸照");
            if (!files.containsKey(facade)) throw new Refused("400", "门脸照未上传成功，请重新上传");
            List<String> labels = strings(b, "systemLabelIdList");
            if (labels.isEmpty()) throw new Refused("400", "请选择餐厅类型");
            m.merchantName = name;
            m.startBuzzHours = start;
            m.endBuzzHours = end;
            m.buzzAddress = address;
            m.gaodeCoord = str(b, "gaodeCoord");
            m.facadePath = facade;
            m.systemLabelIds = labels;
            m.inStorePhotos = strings(b, "inStorePhotoPathList");
            if ("FIRST".equals(m.nodeStatus)) m.nodeStatus = "SECOND";
            return ok("保存成功", map());
        });
        on("/api/buzzlicense/saveBuzzLicense", true, (m, b) -> {
            if ("FIRST".equals(m.nodeStatus)) throw new Refused("请先填写餐厅信息");
            String code = need(b, "creditCode", "请输入统一社会信用代码").toUpperCase();
            if (!code.matches("[0-9A-Z]{15}|[0-9A-Z]{18}")) throw new Refused("400", "统一社会信用代码应为15或18位数字或字母");
            String name = need(b, "merchantName", "请输入营业执照上的名称");
            String img = need(b, "licenseImg", "请上传营业执照照片");
            if (!files.containsKey(img)) throw new Refused("400", "营业执照照片未上传成功，请重新上传");
            m.creditCode = code;
            m.licenseImg = img;
            if (m.merchantName.isEmpty()) m.merchantName = name;
            if ("SECOND".equals(m.nodeStatus)) m.nodeStatus = "THIRD";
            return ok("保存成功", map());
        });
        on("/api/merchantinfo/updateContactInfo", true, (m, b) -> {
            if ("FIRST".equals(m.nodeStatus) || "SECOND".equals(m.nodeStatus)) throw new Refused("请先完成前面的认证步骤");
            String mobile = need(b, "mobileNumber", "联系人电话不能为空");
            String contact = need(b, "contactName", "联系人不能为空");
            String identity = need(b, "identityId", "联系人餐厅身份不能为空");
            if (!Arrays.asList("1", "2", "3").contains(identity)) throw new Refused("400", "联系人餐厅身份不正确");
            if (!mobile.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw new Refused("400", "联系人电话格式不正确");
            m.contactMobile = mobile;
            m.contactName = contact;
            m.identityId = identity;
            if (!str(b, "principalName").isEmpty()) m.principalName = str(b, "principalName");
            m.marketTel = str(b, "market_tel", "marketTel");
            m.nodeStatus = "COMPLETE";
            m.accountStatus = autoReview ? "2" : "1";
            return ok("认证信息已提交，请等待平台审核", map());
        });
        on("/api/merchantinfo/promptInfo", true, (m, b) -> ok("查询成功", map("merchantName", m.merchantName,
                "buzzAddress", m.buzzAddress, "startBuzzHours", m.startBuzzHours, "endBuzzHours", m.endBuzzHours,
                "facadePath", url(m.facadePath), "creditCode", m.creditCode, "licenseImg", url(m.licenseImg),
                "accountStatus", m.accountStatus, "nodeStatus", m.nodeStatus)));

        // ---------------------------------------------------------- orders: publish, confirm, pay, cancel
        on("/api/billing/billOrder", true, (m, b) -> {
            if (!"2".equals(m.accountStatus)) throw new Refused("餐厅认证审核通过后才能发布订单");
            if (m.preDeposit.compareTo(fee("depositRequired")) < 0) throw new Refused("信用金不足，请先充值信用金");
            Order o = newOrder(m, b);
            orders.put(o.id, o);
            Map<String, Object> d = orderData(o, false);
            return ok("订单已生成，请确认并支付", d);
        });
        on("/api/todolist/findUnPayOrderDetails", true, (m, b) -> ok("查询成功", orderData(order(m, b), false)));
        on("/api/todolist/findPendPayOrderDetails", true, (m, b) -> ok("查询成功", orderData(order(m, b), true)));
        on("/api/billing/confirmOrder", true, (m, b) -> {
            Order o = order(m, b);
            if (!WAIT_PAY.contains(o.status)) throw new Refused("订单已支付或已取消");
            o.isTimely = "1".equals(str(b, "isTimely", "timely")) ? "1" : "0";
            o.timelySum = "1".equals(o.isTimely) ? o.timelyCost : BigDecimal.ZERO;
            o.paySum = o.amountSum.add(o.timelySum);
            o.status = "wait_pay";
            return ok("订单已确认", map("totalPay", money(o.paySum)));
        });
        on("/api/merchantaccount/findHeadOfficeBranch", true, (m, b) -> ok("查询成功", map("branchAmount", money(m.balance),
                "headOfficeAmount", money(m.headOfficeAmount), "isHeadOffice", m.isHeadOffice)));
        on("/api/paypassword/verifyPayPassword", true, (m, b) -> {
            String given = need(b, "password", "请输入支付密码");
            if (m.payPwdMd5.isEmpty()) throw new Refused("请先设置支付密码");
            if (!m.payPwdMd5.equalsIgnoreCase(given) && !m.payPwdMd5.equals(Model.md5(given))) throw new Refused("400", "支付密码错误");
            pwdVerified.put(m.id, System.currentTimeMillis());
            return ok("验证成功", map("flag", "1"));
        });
        on("/api/billing/confirmPay", true, (m, b) -> {
            Order o = order(m, b);
            String payType = str(b, "payType");
            if (!"YU".equals(payType) && !"TOTAL".equals(payType)) throw new Refused("400", "请选择付款方式");
            if (!WAIT_PAY.contains(o.status)) throw new Refused("订单已支付或已取消");
            checkPwdVerified(m);
            paid(m, o, payType, "");
            voidTrades(o);
            return ok("支付成功", map("flag", "1"));
        });
        on("/api/billing/payOrder", true, (m, b) -> {
            Order o = order(m, b);
            if (!WAIT_PAY.contains(o.status)) throw new Refused("订单已支付或已取消");
            voidTrades(o);
            Trade t = newTrade(m, "ORDER", o.paySum);
            t.orderId = o.id;
            return ok("请在支付宝中完成支付", map("orderStr", orderStr(t, "订单" + o.code)));
        });
        // The server asks Alipay about the trade; Alipay (a stand-in here) has no paid trade to report.
        on("/api/alipay/callback", true, (m, b) -> {
            throw new Refused("支付宝未确认该笔支付");
        });
        on("/api/todolist/pendPayFrontCancel", true, (m, b) -> {
            Order o = order(m, b);
            if (!WAIT_PAY.contains(o.status)) throw new Refused("订单已支付，请在订单详情中取消");
            o.status = "un_pay_cancel";
            o.cancelCause = "支付前取消";
            voidTrades(o);
            return ok("取消成功", map("flag", "1"));
        });

        // ---------------------------------------------------------- orders: lists, details, settlement
        on("/api/todolist/findOrderByPage", true, (m, b) -> orderPage(m, b, statusFilter(str(b, "orderStatus")), ""));
        on("/api/todolist/findWaitGrabAndNotStartOrdersByPage", true, (m, b) -> orderPage(m, b, WAIT_GRAB, ""));
        on("/api/allorders/findOrderByPage", true, (m, b) -> orderPage(m, b, statusFilter(str(b, "orderStatus")), str(b, "serviceTime")));
        on("/api/todolist/findOrderDetails", true, (m, b) -> ok("查询成功", orderData(order(m, b), true)));
        on("/api/todolist/reasonList", true, (m, b) -> {
            Order o = order(m, b);
            return ok("查询成功", map("deduction", money(penalty(o)), "grabOrderNumber", String.valueOf(o.activeBees().size()),
                    "reasonList", seed.getAsJsonArray("cancelReasons")));
        });
        on("/api/todolist/cancelOrder", true, (m, b) -> {
            Order o = order(m, b);
            if (!cancellable(o)) throw new Refused("订单已开始或已结束，无法取消");
            String reasonId = need(b, "reasonId", "请选择取消原因");
            String reason = null;
            for (JsonElement e : seed.getAsJsonArray("cancelReasons"))
                if (reasonId.equals(Model.seedStr(e.getAsJsonObject(), "reasonId"))) reason = Model.seedStr(e.getAsJsonObject(), "reasonName");
            if (reason == null) throw new Refused("400", "取消原因不存在");
            String text = str(b, "cancelReason");
            if ("其他".equals(reason) && text.isEmpty()) throw new Refused("400", "请填写取消原因");
            cancelPaid(m, o, "merchant_cancel", "其他".equals(reason) ? text : reason);
            return ok("取消成功", map("flag", "1"));
        });
        on("/api/todolist/singleConfirmDetails", true, (m, b) -> {
            Order o = order(m, b);
            OrderBee ob = o.bee(need(b, "beeId", "小海绵编号不能为空"));
            if (ob == null) throw new Refused("404", "该小海绵不在此订单中");
            return ok("查询成功", salary(o, ob));
        });
        on("/api/todolist/orderConfirm", true, (m, b) -> {
            Order o = order(m, b);
            if (!"be_confirmed".equals(o.status)) throw new Refused("订单当前不能确认");
            boolean whole = !"0".equals(str(b, "isWhole"));
            List<OrderBee> targets = new ArrayList<>();
            if ("ALL".equals(str(b, "confirmType"))) {
                for (OrderBee ob : o.activeBees()) if (!ob.confirmed) targets.add(ob);
            } else {
                OrderBee ob = o.bee(need(b, "beeId", "小海绵编号不能为空"));
                if (ob == null) throw new Refused("404", "该小海绵不在此订单中");
                if (ob.confirmed) throw new Refused("该小海绵已确认");
                targets.add(ob);
            }
            for (OrderBee ob : targets) {
                Map<String, Object> s = salary(o, ob);
                BigDecimal deduction = new BigDecimal((String) s.get("deduction"));
                ob.paidSalary = new BigDecimal((String) (whole ? s.get("totalSalary") : s.get("actualSalary")));
                if (!whole && deduction.signum() > 0)
                    move(m, pot(o.payType), deduction, "3", "迟到扣款退回-" + bees.get(ob.beeId).nickname, o, "", "迟到" + ob.lateMinutes() + "分钟");
                ob.confirmed = true;
                Bee bee = bees.get(ob.beeId);
                int days = 0;
                for (Sign sg : ob.signs) if (!sg.signIn.isEmpty() && !sg.signOut.isEmpty()) days++;
                bee.serviceHours = bee.serviceHours.add(o.workHour.multiply(BigDecimal.valueOf(days)));
            }
            boolean all = true;
            for (OrderBee ob : o.activeBees()) all &= ob.confirmed;
            if (all) o.status = "comment";
            return ok("确认成功", map("flag", "1"));
        });
        on("/api/todolist/quickConfirmDetails", true, (m, b) -> {
            Order o = order(m, b);
            BigDecimal total = BigDecimal.ZERO, actual = BigDecimal.ZERO, deduction = BigDecimal.ZERO;
            int late = 0;
            List<OrderBee> list = new ArrayList<>();
            for (OrderBee ob : o.activeBees()) {
                if (ob.confirmed) continue;
                list.add(ob);
                Map<String, Object> s = salary(o, ob);
                total = total.add(new BigDecimal((String) s.get("totalSalary")));
                actual = actual.add(new BigDecimal((String) s.get("actualSalary")));
                deduction = deduction.add(new BigDecimal((String) s.get("deduction")));
                late += ob.lateMinutes();
            }
            return ok("查询成功", map("totalSalary", money(total), "actualSalary", money(actual), "deduction", money(deduction),
                    "beLate", String.valueOf(late), "beeList", beeList(o, list)));
        });
        on("/api/todolist/quickEvaluatDetails", true, (m, b) -> {
            Order o = order(m, b);
            return ok("查询成功", map("beeList", beeList(o, o.activeBees())));
        });
        on("/api/todolist/orderEvaluat", true, (m, b) -> {
            Order o = order(m, b);
            if (!"comment".equals(o.status)) throw new Refused("订单当前不能评价");
            int star = intOf(b, "star", intOf(b, "start", 0));
            if (star < 1 || star > 5) throw new Refused("400", "请选择评分");
            List<OrderBee> targets = new ArrayList<>();
            if ("ALL".equals(str(b, "evaluaType"))) {
                for (OrderBee ob : o.activeBees()) if (!ob.evaluated) targets.add(ob);
            } else {
                OrderBee ob = o.bee(need(b, "beeId", "小海绵编号不能为空"));
                if (ob == null) throw new Refused("404", "该小海绵不在此订单中");
                if (ob.evaluated) throw new Refused("该小海绵已评价");
                targets.add(ob);
            }
            List<Label> labels = new ArrayList<>();
            JsonElement le = b.get("labelList");
            if (le != null && le.isJsonArray()) for (JsonElement e : le.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                Label l = new Label();
                l.labelId = str(e.getAsJsonObject(), "labelId");
                l.labelName = str(e.getAsJsonObject(), "labelName");
                if (!l.labelId.isEmpty()) labels.add(l);
            }
            String remark = str(b, "remark");
            for (OrderBee ob : targets) {
                Bee bee = bees.get(ob.beeId);
                Comment c = new Comment();
                c.beeId = bee.beeId;
                c.orderId = o.id;
                c.merchantId = m.id;
                c.merchantName = m.merchantName.isEmpty() ? Model.mask(m.mobile) : m.merchantName;
                c.merchantImg = m.facadePath;
                c.star = star;
                c.labels = labels;
                c.createTime = Model.now();
                String names = "";
                for (Label l : labels) names += (names.isEmpty() ? "" : "，") + l.labelName;
                c.content = !remark.isEmpty() ? remark : !names.isEmpty() ? names : star + "星评价";
                bee.comments.add(c);
                bee.starSum += star;
                bee.starCount++;
                for (Label l : labels) {
                    Label have = bee.labels.get(l.labelId);
                    if (have == null) {
                        have = new Label();
                        have.labelId = l.labelId;
                        have.labelName = l.labelName;
                        bee.labels.put(l.labelId, have);
                    }
                    have.useNumber++;
                }
                ob.evaluated = true;
            }
            boolean all = true;
            for (OrderBee ob : o.activeBees()) all &= ob.evaluated;
            if (all) o.status = "completed";
            return ok("评价成功", map("flag", "1"));
        });
        on("/api/todolist/rewardBee", true, (m, b) -> {
            Order o = rewardable(m, b);
            String payType = str(b, "payType");
            if (!"YU".equals(payType) && !"TOTAL".equals(payType)) throw new Refused("400", "请选择付款方式");
            BigDecimal amount = amount(str(b, "amount"));
            checkPwdVerified(m);
            reward(m, o, str(b, "rewardType"), str(b, "beeId"), amount, payType, "");
            return ok("打赏成功", map("flag", "1"));
        });
        on("/api/todolist/aliPayRewardBee", true, (m, b) -> {
            Order o = rewardable(m, b);
            BigDecimal amount = amount(str(b, "amount"));
            String type = str(b, "rewardType").isEmpty() ? "SINGLE" : str(b, "rewardType");
            if ("SINGLE".equals(type) && o.bee(str(b, "beeId")) == null) throw new Refused("404", "该小海绵不在此订单中");
            Trade t = newTrade(m, "REWARD", amount);
            t.orderId = o.id;
            t.beeId = str(b, "beeId");
            t.rewardType = type;
            return ok("请在支付宝中完成支付", map("orderStr", orderStr(t, "打赏小海绵")));
        });
        on("/api/todolist/findMyOrderEvaluat", true, (m, b) -> {
            Order o = order(m, b);
            List<Object> list = new ArrayList<>();
            for (OrderBee ob : o.activeBees()) for (Comment c : bees.get(ob.beeId).comments) {
                if (!c.orderId.equals(o.id)) continue;
                List<Object> labels = new ArrayList<>();
                for (Label l : c.labels) labels.add(map("labelId", l.labelId, "labelName", l.labelName));
                list.add(map("name", bees.get(ob.beeId).nickname, "imgPath", url(bees.get(ob.beeId).beeImg), "date", c.createTime,
                        "suggestion", c.content, "star", c.star, "labelList", labels));
            }
            return ok("查询成功", map("list", list));
        });
        on("/api/todolist/signBillBeeList", true, (m, b) -> {
            Order o = order(m, b);
            List<Object> list = new ArrayList<>();
            for (OrderBee ob : o.activeBees()) {
                Bee bee = bees.get(ob.beeId);
                list.add(map("beeId", bee.beeId, "nickname", bee.nickname, "beeImg", url(bee.beeImg)));
            }
            return ok("查询成功", map("beeList", list, "workTypeStartTime", o.workStartTime, "workTypeEndTime", o.workEndTime,
                    "serviceStartDate", o.startDate.format(Model.DAY), "serviceEndDate", o.endDate.format(Model.DAY)));
        });
        on("/api/todolist/findBeeSignBillList", true, (m, b) -> {
            Order o = order(m, b);
            OrderBee ob = o.bee(need(b, "beeId", "小海绵编号不能为空"));
            if (ob == null) throw new Refused("404", "该小海绵不在此订单中");
            List<Object> list = new ArrayList<>();
            for (Sign s : ob.signs)
                list.add(map("useTime", s.date, "signInTime", s.signIn, "signBackTime", s.signOut, "isLate", s.lateMinutes > 0 ? "1" : "0",
                        "lateTime", String.valueOf(s.lateMinutes)));
            return ok("查询成功", map("list", list));
        });

        // ---------------------------------------------------------- workers and blacklist
        on("/api/todolist/findBeeDetails", true, (m, b) -> {
            Bee bee = bee(need(b, "beeId", "小海绵编号不能为空"));
            List<Object> labels = new ArrayList<>(), photos = new ArrayList<>();
            for (Label l : bee.labels.values())
                labels.add(map("labelId", l.labelId, "labelName", l.labelName, "useNumber", String.valueOf(l.useNumber)));
            for (String p : bee.photos) photos.add(map("photoPath", url(p)));
            return ok("查询成功", map("age", bee.age, "beeId", bee.beeId, "beeImg", url(bee.beeImg), "gender", bee.gender,
                    "height", bee.height, "identity", bee.identity, "introduce", bee.introduce, "isBeeCert", bee.isBeeCert,
                    "isBlack", m.blacklist.contains(bee.beeId) ? "1" : "0", "mobileNumber", bee.mobileNumber, "nickname", bee.nickname,
                    "serviceHours", Model.plain(bee.serviceHours), "star", String.valueOf(bee.star()), "weight", bee.weight,
                    "labelList", labels, "photoList", photos, "photoPath", photos));
        });
        on("/api/todolist/findBeeComment", true, (m, b) -> {
            Bee bee = bee(need(b, "beeId", "小海绵编号不能为空"));
            String labelId = str(b, "labelId");
            List<Object> list = new ArrayList<>();
            for (int i = bee.comments.size() - 1; i >= 0; i--) {
                Comment c = bee.comments.get(i);
                boolean has = labelId.isEmpty();
                for (Label l : c.labels) has |= l.labelId.equals(labelId);
                if (has) list.add(map("content", c.content, "createTime", c.createTime, "merchantId", c.merchantId,
                        "merchantImg", url(c.merchantImg), "merchantName", c.merchantName));
            }
            return ok("查询成功", pageData(list, intOf(b, "pageNo", 1), intOf(b, "pageSize", 10), "commentList", true));
        });
        on("/api/merchantbeeblack/addDefriend", true, (m, b) -> {
            Bee bee = bee(need(b, "beeId", "小海绵编号不能为空"));
            if (!m.blacklist.add(bee.beeId)) throw new Refused("该小海绵已在黑名单中");
            return ok("已屏蔽" + bee.nickname, map("flag", "1"));
        });
        on("/api/merchantbeeblack/unDefriend", true, (m, b) -> {
            Bee bee = bee(need(b, "beeId", "小海绵编号不能为空"));
            if (!m.blacklist.remove(bee.beeId)) throw new Refused("该小海绵不在黑名单中");
            return ok("已取消屏蔽" + bee.nickname, map("flag", "1"));
        });
        on("/api/merchantbeeblack/findBeeByPage", true, (m, b) -> {
            List<Object> list = new ArrayList<>();
            for (String id : m.blacklist) {
                Bee bee = bees.get(id);
                list.add(map("beeId", id, "nickname", bee.nickname, "beeImg", url(bee.beeImg), "isDelete", 0, "isDel", 0));
            }
            return ok("查询成功", pageData(list, intOf(b, "pageNo", 1), intOf(b, "pageSize", 10), "list", false));
        });

        // ---------------------------------------------------------- wallet, bills, deposit
        on("/api/merchantaccount/findMerchantAccount", true, (m, b) -> ok("查询成功", map("balance", money(m.balance),
                "preDeposit", money(m.preDeposit))));
        on("/api/merchant/balance/rechargeBalance", true, (m, b) -> {
            Trade t = newTrade(m, "RECHARGE", amount(str(b, "amount")));
            return ok("请在支付宝中完成支付", map("orderStr", orderStr(t, "余额充值")));
        });
        on("/api/merchant/balance/mentionBalance", true, (m, b) -> {
            BigDecimal amount = amount(str(b, "amount"));
            if (m.alipayAccount.isEmpty()) throw new Refused("请先绑定支付宝账号");
            if (amount.compareTo(m.balance) > 0) throw new Refused("提现金额超出可提余额");
            move(m, "balance", amount.negate(), "1", "余额提现", null, newId("W"), "提现至支付宝" + m.alipayAccount);
            return ok("提现申请已提交", map("flag", "1"));
        });
        on("/api/merchantbill/findMerchantBillByPage", true, (m, b) -> {
            LocalDate today = LocalDate.now();
            int year = intOf(b, "currentYear", today.getYear()), month = intOf(b, "currentMonth", today.getMonthValue());
            if (month < 1 || month > 12) throw new Refused("400", "月份不正确");
            String prefix = YearMonth.of(year, month).toString();
            List<Object> list = new ArrayList<>();
            BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
            for (int i = bills.size() - 1; i >= 0; i--) {
                Bill bill = bills.get(i);
                if (!bill.merchantId.equals(m.id) || !bill.time.startsWith(prefix)) continue;
                list.add(billData(bill));
                if (bill.amount.signum() > 0) in = in.add(bill.amount);
                else out = out.subtract(bill.amount);
            }
            Map<String, Object> d = pageData(list, intOf(b, "pageNo", 1), intOf(b, "pageSize", 10), "list", true);
            d.put("currentYear", String.valueOf(year));
            d.put("currentMonth", String.valueOf(month));
            d.put("incomeAmount", money(in));
            d.put("payAmount", money(out));
            return ok("查询成功", d);
        });
        on("/api/merchant/preDeposit/findPreDeposit", true, (m, b) -> ok("查询成功", depositData(m)));
        on("/api/merchant/preDeposit/rechargePreDeposit", true, (m, b) -> {
            Trade t = newTrade(m, "DEPOSIT", amount(str(b, "amount")));
            return ok("请在支付宝中完成支付", map("orderStr", orderStr(t, "信用金充值")));
        });
        on("/api/merchant/preDeposit/refundApply", true, (m, b) -> {
            String reasonId = need(b, "reasonId", "请选择退款原因");
            JsonArray reasons = seed.getAsJsonArray("refundReasons");
            int index = -1;
            for (int i = 0; i < reasons.size(); i++)
                if (reasonId.equals(Model.seedStr(reasons.get(i).getAsJsonObject(), "reasonId"))) index = i;
            if (index < 0) throw new Refused("400", "退款原因不存在");
            if (index == reasons.size() - 1 && str(b, "opinion").isEmpty()) throw new Refused("400", "请填写退款原因");
            if (m.preDeposit.signum() <= 0) throw new Refused("信用金不足无法退款");
            for (Order o : ordersOf(m))
                if (o.isPaid() && (WAIT_GRAB.contains(o.status) || "processing".equals(o.status) || "be_confirmed".equals(o.status)))
                    throw new Refused("您还有未完成的订单，暂不能退还信用金");
            BigDecimal amount = m.preDeposit;
            String why = Model.seedStr(reasons.get(index).getAsJsonObject(), "reasonName") + (str(b, "opinion").isEmpty() ? "" : "：" + str(b, "opinion"));
            move(m, "deposit", amount.negate(), "3", "信用金退款", null, "", why);
            move(m, "balance", amount, "3", "信用金退款", null, "", "信用金退回余额");
            return ok("申请成功", map("flag", "1"));
        });
        on("/api/merchant/preDeposit/findPreDepositRecordByPage", true, (m, b) -> recordPage(m, b, "deposit"));
        on("/api/merchant/balance/findBalanceRecordByPage", true, (m, b) -> recordPage(m, b, "balance"));

        // ---------------------------------------------------------- account security, Alipay, service
        Handler ownCode = (m, b) -> {
            String mobile = str(b, "mobileNumber").isEmpty() ? m.mobile : str(b, "mobileNumber");
            if (!mobile.equals(m.mobile)) throw new Refused("400", "手机号与当前账号不一致");
            newSmsCode(mobile);
            return ok("验证码已发送至" + Model.mask(mobile), map("flag", "1", "mobileNumber", Model.mask(mobile)));
        };
        on("/api/paypassword/sendSmsCode", true, ownCode);
        on("/api/loginaccount/sendSmsCode", true, (m, b) -> {
            String mobile = need(b, "mobileNumber", "手机号不能为空");
            if (!mobile.equals(m.mobile) && byMobile(mobile) != null) throw new Refused("400", "该手机号已注册");
            newSmsCode(mobile);
            return ok("验证码已发送至" + Model.mask(mobile), map("flag", "1", "mobileNumber", Model.mask(mobile)));
        });
        Handler verifyOwn = (m, b) -> {
            checkSmsCode(m.mobile, str(b, "smsCode"));
            return ok("验证成功", map("flag", "1"));
        };
        on("/api/paypassword/verifySmsCode", true, verifyOwn);
        on("/api/loginaccount/verifySmsCode", true, verifyOwn);
        Handler setPwd = (m, b) -> {
            String pwd = need(b, "password", "请输入支付密码"), confirm = need(b, "confirmPassword", "请再次输入支付密码");
            if (!pwd.equalsIgnoreCase(confirm)) throw new Refused("400", "两次输入的支付密码不一致");
            if (!pwd.matches("[0-9a-fA-F]{32}")) throw new Refused("400", "支付密码格式不正确");
            boolean first = m.payPwdMd5.isEmpty();
            m.payPwdMd5 = pwd.toLowerCase();
            return ok(first ? "支付密码设置成功" : "支付密码修改成功", map("flag", "1"));
        };
        on("/api/paypassword/changePayPassword", true, setPwd);
        on("/api/paypassword/setUpPayPassword", true, setPwd);
        on("/api/loginaccount/replaceMobileNumber", true, (m, b) -> {
            String mobile = need(b, "mobileNumber", "请输入新手机号");
            if (mobile.equals(m.mobile)) throw new Refused("400", "新手机号与原手机号相同");
            if (byMobile(mobile) != null) throw new Refused("400", "该手机号已注册");
            checkSmsCode(mobile, str(b, "smsCode"));
            m.mobile = mobile;
            return ok("手机号更换成功", map("accessToken", m.token, "encryptMobileNumber", Model.mask(mobile)));
        });
        on("/api/loginaccount/updateAlipayAccount", true, (m, b) -> {
            String account = need(b, "alipayAccount", "请输入负责人支付宝账号");
            if (!"1".equals(m.isAuthentic)) throw new Refused("请先完成实名认证");
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused("400", "支付宝账号应为手机号或邮箱");
            m.alipayAccount = account;
            return ok("支付宝账号已保存", map("alipayAccount", account));
        });
        on("/api/merchant/appAuthorize", true, (m, b) -> ok("查询成功", map("authUrl",
                "apiname=com.alipay.account.auth&app_id=2021000000000000&method=alipay.open.auth.sdk.code.get&target_id=" + m.id)));
        on("/api/merchant/exchangeUserId", true, (m, b) -> ok("绑定成功", map("alipayUserId", "2088" + Model.md5(m.id).replaceAll("\\D", "").substring(0, 12))));
        on("/api/myCustService/findMarketManager", false, (m, b) -> {
            JsonObject man = seed.getAsJsonObject("manager");
            if (m != null && !m.marketTel.isEmpty()) return ok("查询成功", map("managerName", "专属营销经理", "mobileNumber", m.marketTel));
            return ok("查询成功", map("managerName", Model.seedStr(man, "managerName"), "mobileNumber", Model.seedStr(man, "mobileNumber")));
        });
        on("/api/suggest/submitSuggest", true, (m, b) -> addFeedback(m, str(b, "suggestContent")));
        on("/api/myCustService/feedback", true, (m, b) -> addFeedback(m, str(b, "feedback")));
    }

    private Reply addFeedback(Merchant m, String text) {
        if (text.length() < 10) throw new Refused("400", "反馈内容不少于10个字");
        Feedback f = new Feedback();
        f.merchantId = m.id;
        f.mobile = m.mobile;
        f.content = text;
        f.time = Model.now();
        feedback.add(f);
        return ok("感谢您的反馈，我们会尽快处理", map());
    }

    private Reply recordPage(Merchant m, JsonObject b, String account) {
        List<Object> list = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill bill = bills.get(i);
            if (!bill.merchantId.equals(m.id) || !account.equals(bill.account)) continue;
            Map<String, Object> d = billData(bill);
            d.put("tradeTypeStr", d.get("tradeAmount"));
            list.add(d);
        }
        return ok("查询成功", pageData(list, intOf(b, "pageNo", 1), intOf(b, "pageSize", 10), "list", true));
    }

    private Order rewardable(Merchant m, JsonObject b) {
        Order o = order(m, b);
        if (!Arrays.asList("processing", "be_confirmed", "comment", "completed").contains(o.status)) throw new Refused("订单开始后才能打赏");
        return o;
    }

    static List<String> strings(JsonObject b, String key) {
        List<String> l = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive() && !x.getAsString().trim().isEmpty()) l.add(x.getAsString().trim());
        return l;
    }

    static boolean newer(String published, String mine) {
        try {
            return Long.parseLong(published) > Long.parseLong(mine);
        } catch (NumberFormatException e) {
            return !published.equals(mine);
        }
    }

    /** Cancels a not-started order: the penalty goes to the workers who took it, the rest back to the payer. */
    void cancelPaid(Merchant m, Order o, String status, String cause) {
        BigDecimal penalty = penalty(o);
        if (o.isPaid()) {
            BigDecimal back = o.paySum.subtract(penalty);
            if (back.signum() > 0) move(m, pot(o.payType), back, "3", "订单取消退款", o, "", penalty.signum() > 0 ? "扣除取消费" + money(penalty) + "元" : "全额退款");
            List<OrderBee> active = o.activeBees();
            for (OrderBee ob : active) ob.paidSalary = penalty.divide(BigDecimal.valueOf(active.size()), 2, RoundingMode.DOWN);
            o.refunded = back;
        }
        o.status = o.isPaid() ? status : "un_pay_cancel";
        o.cancelCause = cause;
        o.cancelAmerce = money(penalty);
        voidTrades(o);
    }

    private Order newOrder(Merchant m, JsonObject b) {
        Order o = new Order();
        o.orderType = str(b, "orderType");
        if (!"TIMELY".equals(o.orderType) && !"SHORT".equals(o.orderType)) throw new Refused("400", "请选择订单类型");
        if ("TIMELY".equals(o.orderType)) {
            o.startDate = o.endDate = Model.parseDate(need(b, "serviceDate", "请选择服务日期"));
        } else {
            o.startDate = Model.parseDate(need(b, "serviceStartDate", "请选择服务开始日期"));
            o.endDate = Model.parseDate(need(b, "serviceEndDate", "请选择服务结束日期"));
        }
        if (o.startDate == null || o.endDate == null) throw new Refused("400", "服务日期格式不正确");
        if (o.startDate.isBefore(LocalDate.now())) throw new Refused("400", "服务日期不能早于今天");
        if (o.endDate.isBefore(o.startDate)) throw new Refused("400", "服务结束日期不能早于开始日期");
        o.days = (int) (o.endDate.toEpochDay() - o.startDate.toEpochDay() + 1);
        if (o.days > 31) throw new Refused("400", "短期单最长31天");
        int start = Model.minutes(need(b, "workStartTime", "请选择工作开始时间")), end = Model.minutes(need(b, "workEndTime", "请选择工作结束时间"));
        if (start < 0 || end < 0) throw new Refused("400", "工作时间格式不正确");
        if (end <= start) throw new Refused("400", "工作结束时间应晚于工作开始时间");
        o.workStartTime = Model.hhmm(start);
        o.workEndTime = Model.hhmm(end);
        o.workHour = BigDecimal.valueOf(end - start).divide(BigDecimal.valueOf(60), 2, RoundingMode.HALF_UP);
        o.workTypeName = need(b, "workTypeName", "请选择工种");
        o.workTypeId = str(b, "workTypeId");
        try {
            o.peopleCounts = Integer.parseInt(need(b, "peopleCounts", "请填写招聘人数"));
        } catch (NumberFormatException e) {
            throw new Refused("400", "招聘人数应为整数");
        }
        if (o.peopleCounts < 1 || o.peopleCounts > 99) throw new Refused("400", "招聘人数应在1~99人之间");
        o.ageFrom = str(b, "ageRangeFrom");
        o.ageTo = str(b, "ageRangeTo");
        if (!o.ageFrom.isEmpty() || !o.ageTo.isEmpty()) {
            if (!o.ageFrom.matches("\\d{1,2}") || !o.ageTo.matches("\\d{1,2}")) throw new Refused("400", "请填写完整的年龄要求");
            int from = Integer.parseInt(o.ageFrom), to = Integer.parseInt(o.ageTo);
            if (from < 16 || to > 65 || from > to) throw new Refused("400", "年龄要求应在16~65周岁之间，且起始年龄不大于截止年龄");
        }
        String salary = need(b, "hourlyServiceSalary", "请填写时薪");
        try {
            o.hourly = new BigDecimal(salary);
        } catch (NumberFormatException e) {
            throw new Refused("400", "时薪应为数字");
        }
        if (o.hourly.compareTo(fee("salaryMin")) < 0 || o.hourly.compareTo(fee("salaryMax")) > 0)
            throw new Refused("400", "时薪应在" + Model.seedStr(fees, "salaryMin") + "~" + Model.seedStr(fees, "salaryMax") + "元之间");
        o.gender = str(b, "gender").isEmpty() ? "UNLIMIT" : str(b, "gender");
        if (!Arrays.asList("UNLIMIT", "MALE", "FEMALE").contains(o.gender)) throw new Refused("400", "性别要求不正确");
        o.packLodging = str(b, "isPackLodging", "packLodging").isEmpty() ? "0" : str(b, "isPackLodging", "packLodging");
        if (!o.packLodging.matches("[0-3]")) throw new Refused("400", "工作待遇不正确");
        o.isBeeCert = "1".equals(str(b, "isBeeCert", "beeCert")) ? "1" : "0";
        o.workClaim = str(b, "workClaim").isEmpty() ? "无" : str(b, "workClaim");
        BigDecimal people = BigDecimal.valueOf(o.peopleCounts);
        o.singleSum = round(o.workHour.multiply(o.hourly).multiply(BigDecimal.valueOf(o.days)));
        o.salarySum = o.singleSum.multiply(people);
        o.usageFee = round(o.salarySum.multiply(fee("usageFeeRate")));
        o.amountSum = o.salarySum.add(o.usageFee);
        o.timelyId = Model.seedStr(fees, "timelyId");
        o.timelyCost = round(fee("timelyCostPerPerson").multiply(people));
        o.timelyPrompt = Model.seedStr(fees, "timelyPrompt");
        o.paySum = o.amountSum;
        o.id = Model.md5(newId("O") + m.id);
        o.code = "D" + LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", ++seq);
        o.merchantId = m.id;
        o.createTime = Model.now();
        return o;
    }
}
