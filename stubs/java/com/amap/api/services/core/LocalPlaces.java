package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in data for the AMap stand-ins: AMap's place servers can't be reached here, so POI search,
 * reverse geocoding and the address part of a location fix answer from this small table of public
 * places (approximate coordinates), filtered by keyword, area and distance.
 */
public final class LocalPlaces {

    /** id, name, type, address, province, city, cityCode, district, adCode, latitude, longitude */
    private static final Object[][] ROWS = {
            {"P0001", "天安门广场", "风景名胜", "东长安街", "北京市", "北京市", "010", "东城区", "110101", 39.903179, 116.397755},
            {"P0002", "故宫博物院", "风景名胜", "景山前街4号", "北京市", "北京市", "010", "东城区", "110101", 39.917839, 116.397029},
            {"P0003", "王府井百货大楼", "购物服务", "王府井大街255号", "北京市", "北京市", "010", "东城区", "110101", 39.914146, 116.411236},
            {"P0004", "东来顺饭庄(王府井店)", "餐饮服务", "王府井大街198号", "北京市", "北京市", "010", "东城区", "110101", 39.915120, 116.411380},
            {"P0005", "北京饭店", "住宿服务", "东长安街33号", "北京市", "北京市", "010", "东城区", "110101", 39.909574, 116.410853},
            {"P0006", "东单体育中心", "体育休闲服务", "东单北大街17号", "北京市", "北京市", "010", "东城区", "110101", 39.914530, 116.418510},
            {"P0007", "北京站", "交通设施服务", "毛家湾胡同甲13号", "北京市", "北京市", "010", "东城区", "110101", 39.902985, 116.427150},
            {"P0008", "全聚德(前门店)", "餐饮服务", "前门大街30号", "北京市", "北京市", "010", "东城区", "110101", 39.897560, 116.398020},
            {"P0009", "南锣鼓巷", "风景名胜", "南锣鼓巷", "北京市", "北京市", "010", "东城区", "110101", 39.937183, 116.403380},
            {"P0010", "国家大剧院", "科教文化服务", "西长安街2号", "北京市", "北京市", "010", "西城区", "110102", 39.903734, 116.389541},
            {"P0011", "西单大悦城", "购物服务", "西单北大街131号", "北京市", "北京市", "010", "西城区", "110102", 39.910904, 116.373510},
            {"P0012", "国贸商城", "购物服务", "建国门外大街1号", "北京市", "北京市", "010", "朝阳区", "110105", 39.909070, 116.461000},
            {"P0013", "三里屯太古里", "购物服务", "三里屯路19号", "北京市", "北京市", "010", "朝阳区", "110105", 39.935740, 116.455020},
            {"P0014", "朝阳公园", "风景名胜", "朝阳公园南路1号", "北京市", "北京市", "010", "朝阳区", "110105", 39.944260, 116.478330},
            {"P0015", "中关村广场", "商务住宅", "中关村大街", "北京市", "北京市", "010", "海淀区", "110108", 39.983424, 116.307884},
            {"P0016", "北京大学", "科教文化服务", "颐和园路5号", "北京市", "北京市", "010", "海淀区", "110108", 39.992810, 116.310310},
            {"P0017", "外滩", "风景名胜", "中山东一路", "上海市", "上海市", "021", "黄浦区", "310101", 31.240350, 121.490580},
            {"P0018", "南京路步行街", "购物服务", "南京东路", "上海市", "上海市", "021", "黄浦区", "310101", 31.236210, 121.481030},
            {"P0019", "人民广场", "风景名胜", "人民大道120号", "上海市", "上海市", "021", "黄浦区", "310101", 31.231550, 121.475320},
            {"P0020", "东方明珠广播电视塔", "风景名胜", "世纪大道1号", "上海市", "上海市", "021", "浦东新区", "310115", 31.239690, 121.499740},
            {"P0021", "西湖风景名胜区", "风景名胜", "龙井路1号", "浙江省", "杭州市", "0571", "西湖区", "330106", 30.242860, 120.149880},
            {"P0022", "河坊街", "风景名胜", "河坊街", "浙江省", "杭州市", "0571", "上城区", "330102", 30.242450, 120.170500},
            {"P0023", "杭州东站", "交通设施服务", "天城路1号", "浙江省", "杭州市", "0571", "上城区", "330102", 30.290640, 120.212570},
    };

    public static final class Place {
        public final String id, name, type, address, province, city, cityCode, district, adCode;
        public final double latitude, longitude;

        Place(Object[] r) {
            id = (String) r[0];
            name = (String) r[1];
            type = (String) r[2];
            address = (String) r[3];
            province = (String) r[4];
            city = (String) r[5];
            cityCode = (String) r[6];
            district = (String) r[7];
            adCode = (String) r[8];
            latitude = (Double) r[9];
            longitude = (Double) r[10];
        }

        public double distanceTo(double lat, double lon) {
            return distance(latitude, longitude, lat, lon);
        }

        /** The full address: province, city (when not the same), district and street address. */
        public String fullAddress() {
            return province + (city.equals(province) ? "" : city) + district + address;
        }

        public PoiItem toPoiItem(int distance) {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.setTypeDes(type);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setCityCode(cityCode);
            item.setAdCode(adCode);
            item.setDistance(distance);
            return item;
        }
    }

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (Object[] r : ROWS) PLACES.add(new Place(r));
    }

    private LocalPlaces() {
    }

    public static List<Place> all() {
        return Collections.unmodifiableList(PLACES);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000d;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The nearest place within maxMeters, or null. */
    public static Place nearest(double lat, double lon, double maxMeters) {
        Place best = null;
        double bestDistance = maxMeters;
        for (Place p : PLACES) {
            double d = p.distanceTo(lat, lon);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }

    /** True when the keyword is empty or found in the place's name, type or address. */
    public static boolean matchesKeyword(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return p.name.toLowerCase(Locale.ROOT).contains(k) || p.type.contains(k) || p.address.contains(k)
                || p.district.contains(k);
    }

    /** True when the area is empty or names the place's province, city, city code, district or adcode. */
    public static boolean inArea(Place p, String area) {
        if (area == null || area.trim().isEmpty()) return true;
        String a = area.trim();
        if (a.matches("\\d{6}") && a.endsWith("00")) {
            return p.adCode.startsWith(a.endsWith("0000") ? a.substring(0, 2) : a.substring(0, 4));
        }
        return a.equals(p.cityCode) || a.equals(p.adCode) || p.city.startsWith(a) || a.startsWith(p.city)
                || p.district.startsWith(a) || a.startsWith(p.district) || p.province.startsWith(a);
    }
}
