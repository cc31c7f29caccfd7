/*
 * Carries one chosen place between screens as a Parcelable. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, with a flag byte before the optional
 * coordinates and one byte per boolean. Both public constructors leave districtName, adCode and
 * addressDetails null until their setters run. The shorter one also leaves the province, city and
 * ad names and the city code null.
 */
package com.quavalio.b.version.ui.map.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 * One row of the address chooser: a place (located position, search tip or nearby POI) with its
 * region names and codes. isSelect marks the chosen row; isMyLocation marks the located or searched
 * place that heads the list.
 */
public class PositionItem implements Parcelable {
    private String id;
    private LatLonPoint latLonPoint;
    private String poiName;
    private String address;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String adName;
    private String adCode;
    private String cityCode;
    private String addressDetails;
    private boolean isSelect;
    private boolean isMyLocation;

    public PositionItem(String id, LatLonPoint latLonPoint, String poiName, String address) {
        this.id = id;
        this.latLonPoint = latLonPoint;
        this.poiName = poiName;
        this.address = address;
    }

    /**
     * adName and cityCode are taken here, but districtName and adCode come only through setters.
     */
    public PositionItem(String id, LatLonPoint latLonPoint, String poiName, String address,
                        String provinceName, String cityName, String adName, String cityCode) {
        this(id, latLonPoint, poiName, address);
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.cityCode = cityCode;
    }

    /**
     * A field added to the class must be read here at the same position writeToParcel writes it;
     * any shift makes every later field read the wrong data.
     */
    protected PositionItem(Parcel in) {
        id = in.readString();
        // A zero flag means no point was written, so latLonPoint stays null and no doubles are
        // read.
        if (in.readByte() != 0) {
            // Java evaluates arguments left to right, so the first double read is the latitude,
            // matching the write order.
            latLonPoint = new LatLonPoint(in.readDouble(), in.readDouble());
        }
        poiName = in.readString();
        address = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        adName = in.readString();
        adCode = in.readString();
        cityCode = in.readString();
        addressDetails = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        isSelect = in.readByte() != 0;
        isMyLocation = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // The flag is written even when the point is null so the reader knows whether two doubles
        // follow; a present point writes 1, then latitude, then longitude.
        dest.writeByte((byte) (latLonPoint != null ? 1 : 0));
        if (latLonPoint != null) {
            dest.writeDouble(latLonPoint.getLatitude());
            dest.writeDouble(latLonPoint.getLongitude());
        }
        dest.writeString(poiName);
        dest.writeString(address);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(adName);
        dest.writeString(adCode);
        dest.writeString(cityCode);
        dest.writeString(addressDetails);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isMyLocation ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild items from a
     * parcel.
     */
    public static final Creator<PositionItem> CREATOR = new Creator<PositionItem>() {
        @Override
        public PositionItem createFromParcel(Parcel in) {
            return new PositionItem(in);
        }

        @Override
        public PositionItem[] newArray(int size) {
            return new PositionItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The adapter reads this flag on each bind, so a change shows only after the list is notified.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isMyLocation() {
        return isMyLocation;
    }

    public void setMyLocation(boolean myLocation) {
        isMyLocation = myLocation;
    }

    @Override
    public String toString() {
        // Only poiName, address, latLonPoint, adCode and isSelect are printed, so two items that
        // differ elsewhere can print alike.
        return "PositionItem{" +
                "poiName='" + poiName + '\'' +
                ", address='" + address + '\'' +
                ", latLonPoint=" + latLonPoint +
                ", adCode='" + adCode + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
