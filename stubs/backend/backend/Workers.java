/*
 * Stand-in for the app's backend server (which can't be had here): the other side of the platform.
 * What the workers' app (taking an order, signing in and out, dropping out), the platform's staff
 * (reviewing a shop) would do to the
 * state. Tests call these through BackendServer; a person reaches them through /stub/... paths.
 */
package backend;

import backend.Model.Bee;
import backend.Model.Merchant;
import backend.Model.Order;
import backend.Model.OrderBee;
import backend.Model.Refused;
import backend.Model.Sign;
import backend.Model.Trade;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import static backend.Model.map;

final class Workers {
    private final Api api;

    Workers(Api api) {
        this.api = api;
    }

    private Order order(String orderId) {
        Order o = api.orders.get(orderId == null ? "" : orderId.trim());
        if (o == null) {
            for (Order x : api.orders.values()) if (x.code.equals(orderId)) return x;
            throw new Refused("404", "订单不存在：" + orderId);
        }
        return o;
    }

    private OrderBee taken(Order o, String beeId) {
        OrderBee ob = o.bee(beeId);
        if (ob == null) throw new Refused("404", "小海绵 " + beeId + " 没有接这个订单");
        return ob;
    }

    Merchant merchant(String mobile) {
        Merchant m = api.byMobile(mobile == null ? "" : mobile.trim());
        if (m == null) throw new Refused("404", "商户不存在：" + mobile);
        return m;
    }

    /** A worker takes a paid order that still has places. */
    Map<String, Object> grab(String orderId, String beeId) {
        Order o = order(orderId);
        Bee bee = api.bee(beeId);
        if (!"grabing_empty".equals(o.status) && !"grabing_not_empty".equals(o.status)) throw new Refused("订单当前不可抢（" + o.status + "）");
        if (o.bee(beeId) != null) throw new Refused(bee.nickname + " 已经接了这个订单");
        Merchant m = api.merchants.get(o.merchantId);
        if (m.blacklist.contains(beeId)) throw new Refused("商户已屏蔽 " + bee.nickname);
        if ("MALE".equals(o.gender) && !"1".equals(bee.gender) || "FEMALE".equals(o.gender) && "1".equals(bee.gender))
            throw new Refused(bee.nickname + " 不符合性别要求");
        if (!o.ageFrom.isEmpty() && !bee.age.isEmpty()) {
            int age = Integer.parseInt(bee.age);
            if (age < Integer.parseInt(o.ageFrom) || age > Integer.parseInt(o.ageTo)) throw new Refused(bee.nickname + " 不符合年龄要求");
        }
        if ("1".equals(o.isBeeCert) && !"1".equals(bee.isBeeCert)) throw new Refused(bee.nickname + " 没有平台认证");
        OrderBee ob = new OrderBee();
        ob.beeId = beeId;
        ob.grabTime = Model.now();
        o.bees.add(ob);
        o.status = o.activeBees().size() >= o.peopleCounts ? "grabing_full" : "grabing_not_empty";
        api.grabNews.add(map("merchantId", m.id, "headPortrait", api.url(bee.beeImg),
                "message", bee.nickname + " 抢到了您的" + o.workTypeName + "订单"));
        return api.orderData(o, true);
    }

    /** A worker drops out before the work starts. */
    Map<String, Object> cancel(String orderId, String beeId) {
        Order o = order(orderId);
        OrderBee ob = taken(o, beeId);
        if (!Api.WAIT_GRAB.contains(o.status)) throw new Refused("订单已开始，不能取消");
        ob.cancelled = true;
        ob.cancelDate = Model.now();
        int n = o.activeBees().size();
        o.status = n == 0 ? "grabing_empty" : "grabing_not_empty";
        return api.orderData(o, true);
    }

    /** time: "yyyy-MM-dd HH:mm", "HH:mm" (on today, or on the first service day not yet signed), or blank for now. */
    private LocalDateTime when(Order o, OrderBee ob, String time, boolean in) {
        LocalDateTime now = LocalDateTime.now();
        String t = time == null ? "" : time.trim();
        LocalDate day = Model.parseDate(t);
        int minutes = Model.minutes(t.contains(" ") ? t.substring(t.lastIndexOf(' ') + 1) : t);
        if (minutes < 0) minutes = now.getHour() * 60 + now.getMinute();
        if (day == null) {
            day = now.toLocalDate();
            if (day.isBefore(o.startDate) || day.isAfter(o.endDate)) {
                day = null;
                for (LocalDate d = o.startDate; !d.isAfter(o.endDate) && day == null; d = d.plusDays(1)) {
                    Sign s = ob.sign(d.format(Model.DAY));
                    if (in ? s == null : s != null && s.signOut.isEmpty()) day = d;
                }
                if (day == null) throw new Refused("没有可" + (in ? "签到" : "签退") + "的服务日");
            }
        }
        if (day.isBefore(o.startDate) || day.isAfter(o.endDate)) throw new Refused(day + " 不在服务日期内");
        return day.atStartOfDay().plusMinutes(minutes);
    }

    Map<String, Object> signIn(String orderId, String beeId, String time) {
        Order o = order(orderId);
        OrderBee ob = taken(o, beeId);
        if (!Api.WAIT_GRAB.contains(o.status) && !"processing".equals(o.status)) throw new Refused("订单当前不能签到（" + o.status + "）");
        LocalDateTime at = when(o, ob, time, true);
        String date = at.toLocalDate().format(Model.DAY);
        if (ob.sign(date) != null) throw new Refused(date + " 已签到");
        Sign s = new Sign();
        s.date = date;
        s.signIn = Model.hhmm(at.getHour() * 60 + at.getMinute());
        if (Model.minutes(s.signIn) >= Model.minutes(o.workEndTime)) throw new Refused(s.signIn + " 已过工作结束时间 " + o.workEndTime + "，不能签到");
        s.lateMinutes = Math.max(0, Model.minutes(s.signIn) - Model.minutes(o.workStartTime));
        ob.signs.add(s);
        o.status = "processing";
        return signData(o, ob, s);
    }

    Map<String, Object> signOut(String orderId, String beeId, String time) {
        Order o = order(orderId);
        OrderBee ob = taken(o, beeId);
        if (!"processing".equals(o.status)) throw new Refused("订单当前不能签退（" + o.status + "）");
        LocalDateTime at = when(o, ob, time, false);
        String date = at.toLocalDate().format(Model.DAY);
        Sign s = ob.sign(date);
        if (s == null) throw new Refused(date + " 还没有签到");
        if (!s.signOut.isEmpty()) throw new Refused(date + " 已签退");
        String out = Model.hhmm(at.getHour() * 60 + at.getMinute());
        if (Model.minutes(out) < Model.minutes(s.signIn)) throw new Refused("签退时间不能早于签到时间");
        s.signOut = out;
        boolean lastDayDone = at.toLocalDate().equals(o.endDate);
        for (OrderBee other : o.activeBees()) {
            Sign os = other.sign(o.endDate.format(Model.DAY));
            lastDayDone &= os != null && !os.signOut.isEmpty();
        }
        if (lastDayDone) finish(o);
        return signData(o, ob, s);
    }

    private Map<String, Object> signData(Order o, OrderBee ob, Sign s) {
        return map("orderId", o.id, "beeId", ob.beeId, "date", s.date, "signInTime", s.signIn, "signOffTime", s.signOut,
                "lateMinutes", s.lateMinutes, "concreteStatus", o.status);
    }

    /** The service is over: the order waits for the merchant's confirmation; places nobody took are paid back. */
    Map<String, Object> finish(String orderId) {
        Order o = order(orderId);
        if (!"processing".equals(o.status) && !Api.WAIT_GRAB.contains(o.status)) throw new Refused("订单当前不能结束（" + o.status + "）");
        finish(o);
        return api.orderData(o, true);
    }

    private void finish(Order o) {
        Merchant m = api.merchants.get(o.merchantId);
        int taken = o.activeBees().size(), vacant = o.peopleCounts - taken;
        if (taken == 0) {
            api.cancelPaid(m, o, "system_cancel", "无人接单，系统取消");
            return;
        }
        if (vacant > 0) {
            BigDecimal back = o.paySum.multiply(BigDecimal.valueOf(vacant)).divide(BigDecimal.valueOf(o.peopleCounts), 2, RoundingMode.DOWN);
            api.move(m, Api.pot(o.payType), back, "3", "空缺名额退款", o, "", vacant + "个名额无人接单");
            o.refunded = o.refunded.add(back);
        }
        o.status = "be_confirmed";
    }

    // ------------------------------------------------------------------ platform side

    /** The platform's review of a certified shop: "2" approved, "3" rejected. */
    Map<String, Object> review(String mobile, boolean pass) {
        Merchant m = merchant(mobile);
        if (!"COMPLETE".equals(m.nodeStatus)) throw new Refused("商户还没有提交完整的认证信息");
        m.accountStatus = pass ? "2" : "3";
        if (!pass) m.nodeStatus = "FIRST";
        return map("mobile", m.mobile, "accountStatus", m.accountStatus, "nodeStatus", m.nodeStatus);
    }
}
