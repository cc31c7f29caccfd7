package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder): the address found for a point.
 */
public class RegeocodeAddress {
    /**
     * AMap's RegeocodeAddress also gives township, street number, roads, crossroads and AOIs; this
     * stub keeps these fields only.
     */
    private final String formatAddress, province, city, cityCode, district, adCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String province, String city, String cityCode, String district,
                     String adCode, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAdCode() { return adCode; }
    public List<PoiItem> getPois() { return pois; }
}
