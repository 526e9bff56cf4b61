// Stand-in for AMap's location SDK (com.amap.api.location): one location result, with its address
// fields, or a non-zero error code when there is no fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    static final int LOCATION_SUCCESS = 0;
    static final int ERROR_CODE_FAILURE_LOCATION = 13;
    int errorCode = LOCATION_SUCCESS;
    String city = "";
    String cityCode = "";
    String district = "";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
