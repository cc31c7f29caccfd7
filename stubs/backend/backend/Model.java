/*
 * Stand-in for the app's backend server (which can't be had here): the state it keeps.
 * Entities of the in-memory backend replacement (merchants, orders, workers, bills, trades, ...),
 * the seed data loaded from seed.json, and small helpers for money, dates and JSON.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Model {
    private Model() {
    }

    /** A refused request: answered with this code and message (never thrown for success). */
    public static class Refused extends RuntimeException {
        public final String code;

        public Refused(String code, String message) {
            super(message);
            this.code = code;
        }

        public Refused(String message) {
            this("500", message);
        }
    }

    public static class Merchant {
        public String id, mobile, registerTime;
        public String merchantName = "", principalName = "", contactName = "", contactMobile = "", identityId = "", marketTel = "";
        public String facadePath = "", startBuzzHours = "", endBuzzHours = "", buzzAddress = "", gaodeCoord = "", creditCode = "", licenseImg = "";
        public List<String> inStorePhotos = new ArrayList<>(), systemLabelIds = new ArrayList<>();
        /** FIRST, SECOND, THIRD, COMPLETE */
        public String nodeStatus = "FIRST";
        /** "0" unverified, "1" in review, "2" approved, "3" rejected */
        public String accountStatus = "0";
        public String isAuthentic = "0", idNumber = "", realName = "", alipayAccount = "";
        /** lower-case MD5 hex of the pay password, "" when none is set */
        public String payPwdMd5 = "";
        public BigDecimal balance = BigDecimal.ZERO, preDeposit = BigDecimal.ZERO, headOfficeAmount = BigDecimal.ZERO;
        /** "1": the merchant is its own head office (no head-office balance to pay from) */
        public String isHeadOffice = "1";
        public Set<String> blacklist = new LinkedHashSet<>();
        /** the token of the latest login ("" after logout) */
        public String token = "";
        /** the push device id the app sent with its latest login */
        public String deviceMark = "";
    }

    public static class Sign {
        public String date, signIn = "", signOut = "";
        public int lateMinutes;
    }

    public static class OrderBee {
        public String beeId, grabTime, cancelDate = "";
        public boolean cancelled, confirmed, evaluated, rewarded;
        public BigDecimal paidSalary = BigDecimal.ZERO, reward = BigDecimal.ZERO;
        public List<Sign> signs = new ArrayList<>();

        public int lateMinutes() {
            int n = 0;
            for (Sign s : signs) n += s.lateMinutes;
            return n;
        }

        public Sign sign(String date) {
            for (Sign s : signs) if (s.date.equals(date)) return s;
            return null;
        }
    }

    public static class Order {
        public String id, code, merchantId, orderType, createTime;
        public LocalDate startDate, endDate;
        public String workStartTime, workEndTime, workTypeId = "", workTypeName = "", packLodging = "0", gender = "UNLIMIT";
        public String ageFrom = "", ageTo = "", isBeeCert = "0", workClaim = "无";
        public int peopleCounts, days;
        public BigDecimal hourly, workHour, singleSum, salarySum, usageFee, amountSum, timelyCost;
        public BigDecimal timelySum = BigDecimal.ZERO, paySum, refunded = BigDecimal.ZERO;
        public String timelyId = "", timelyPrompt = "", isTimely = "0", payType = "", status = "un_pay";
        public String cancelCause = "", cancelAmerce = "0.00", paidTime = "";
        public List<OrderBee> bees = new ArrayList<>();

        public List<OrderBee> activeBees() {
            List<OrderBee> l = new ArrayList<>();
            for (OrderBee b : bees) if (!b.cancelled) l.add(b);
            return l;
        }

        public OrderBee bee(String beeId) {
            for (OrderBee b : bees) if (b.beeId.equals(beeId) && !b.cancelled) return b;
            return null;
        }

        public boolean isPaid() {
            return !paidTime.isEmpty();
        }
    }

    public static class Label {
        public String labelId, labelName;
        public int useNumber;
    }

    public static class Comment {
        public String beeId, orderId, merchantId, merchantName, merchantImg, content, createTime;
        public int star;
        public List<Label> labels = new ArrayList<>();
    }

    public static class Bee {
        public String beeId, nickname, beeImg = "", gender = "1", age = "", height = "", weight = "", identity = "", introduce = "";
        public String isBeeCert = "0", mobileNumber = "";
        public BigDecimal serviceHours = BigDecimal.ZERO;
        public int starSum, starCount;
        public Map<String, Label> labels = new LinkedHashMap<>();
        public List<String> photos = new ArrayList<>();
        public List<Comment> comments = new ArrayList<>();

        public int star() {
            return starCount == 0 ? 5 : Math.round((float) starSum / starCount);
        }
    }

    /** One entry of a merchant's monthly bill: written by every money movement. */
    public static class Bill {
        public String id, merchantId, tradeType, title, tradeTypeStr, payMethod, orderCode = "", tradeNo = "", remark = "";
        public String time, status = "交易成功", imgPath = "";
        /** signed: income > 0, spending < 0 */
        public BigDecimal amount;
        /** which pot moved: balance, headOffice, deposit, alipay */
        public String account;
    }

    /** A payment handed to Alipay and waiting for its result (the callback or the notify). */
    public static class Trade {
        public String tradeNo, merchantId, kind, orderId = "", beeId = "", rewardType = "", created;
        public BigDecimal amount;
        public String status = "PENDING";
    }

    public static class Feedback {
        public String merchantId, mobile, content, time;
    }

    // ------------------------------------------------------------------ seed

    /** The seed file, read once: fees, the opening credit of new merchants, workers, labels, cities, reasons. */
    public static JsonObject loadSeed() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("backend/seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String seedStr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static Bee beeFrom(JsonObject o) {
        Bee b = new Bee();
        b.beeId = seedStr(o, "beeId");
        b.nickname = seedStr(o, "nickname");
        b.gender = seedStr(o, "gender");
        b.age = seedStr(o, "age");
        b.height = seedStr(o, "height");
        b.weight = seedStr(o, "weight");
        b.identity = seedStr(o, "identity");
        b.introduce = seedStr(o, "introduce");
        b.isBeeCert = seedStr(o, "isBeeCert");
        b.mobileNumber = seedStr(o, "mobileNumber");
        b.serviceHours = new BigDecimal(seedStr(o, "serviceHours"));
        JsonArray labels = o.getAsJsonArray("labels");
        if (labels != null) for (JsonElement e : labels) {
            JsonObject l = e.getAsJsonObject();
            Label lb = new Label();
            lb.labelId = seedStr(l, "labelId");
            lb.labelName = seedStr(l, "labelName");
            lb.useNumber = l.get("useNumber").getAsInt();
            b.labels.put(lb.labelId, lb);
        }
        return b;
    }

    // ------------------------------------------------------------------ helpers

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String plain(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    public static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Reads "2024-7-5", "2024-07-05", "2024年7月5日", ...; null if it holds no date. */
    public static LocalDate parseDate(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(s);
        if (!m.find()) return null;
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /** "HH:mm" to minutes of the day, -1 if not a time. */
    public static int minutes(String hhmm) {
        Matcher m = Pattern.compile("^\\s*(\\d{1,2}):(\\d{2})").matcher(hhmm == null ? "" : hhmm);
        if (!m.find()) return -1;
        int h = Integer.parseInt(m.group(1)), mi = Integer.parseInt(m.group(2));
        return h > 23 || mi > 59 ? -1 : h * 60 + mi;
    }

    public static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    public static String mask(String mobile) {
        return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small PNG picture (a disc on a square, colours from the key) standing for a worker's photo. */
    public static byte[] avatar(String key, int size) {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            int h = key.hashCode();
            g.setColor(new java.awt.Color(h & 0x7f7f7f | 0x404040));
            g.fillRect(0, 0, size, size);
            g.setColor(new java.awt.Color((h >>> 8) & 0x3f3f3f | 0xc0c0c0));
            g.fillOval(size / 4, size / 6, size / 2, size / 2);
            g.fillOval(size / 8, size * 2 / 3, size * 3 / 4, size * 2 / 3);
            g.dispose();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception | LinkageError e) {
            return new byte[0];
        }
    }

    /** Builds an ordered JSON object from key/value pairs; null values become "". */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    /** One page of a list, 1-based; the caller adds its counts in the types the app reads. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize, from = (Math.max(pageNo, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public static int totalPage(int count, int pageSize) {
        int size = pageSize <= 0 ? 10 : pageSize;
        return (count + size - 1) / size;
    }
}
