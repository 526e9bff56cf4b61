// Stand-in for AMap's search SDK (com.amap.api.services), whose geocoder runs on AMap's servers.
// Reverse geocoding answers from the small place table below: the nearest place wins, and the answer
// comes asynchronously on the main thread with code 1000 (AMap's success code).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    private static final int CODE_SUCCESS = 1000;
    // latitude, longitude, province, city, district, address
    private static final Object[][] PLACES = {
            {22.5431, 114.0579, "广东省", "深圳市", "福田区", "福中三路市民中心"},
            {22.5329, 113.9305, "广东省", "深圳市", "南山区", "南海大道2163号"},
            {22.5405, 113.9530, "广东省", "深圳市", "南山区", "科技南十二路"},
            {22.5553, 113.8838, "广东省", "深圳市", "宝安区", "创业二路"},
            {22.6097, 114.0296, "广东省", "深圳市", "龙华区", "人民路"},
            {31.2304, 121.4737, "上海市", "上海市", "黄浦区", "人民大道200号"},
            {31.2353, 121.5055, "上海市", "上海市", "浦东新区", "世纪大道100号"},
            {31.1940, 121.4367, "上海市", "上海市", "徐汇区", "漕溪北路"},
    };
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Any point, even one far from every place in the table, gets its nearest entry and code 1000;
     * AMap's service can instead return an error code.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Object[] nearest = PLACES[0];
        double best = Double.MAX_VALUE;
        double cos = Math.cos(Math.toRadians(point.getLatitude()));
        for (Object[] place : PLACES) {
            double dLat = (Double) place[0] - point.getLatitude();
            double dLng = ((Double) place[1] - point.getLongitude()) * cos;
            double d = dLat * dLat + dLng * dLng;
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        String city = nearest[3].equals(nearest[2]) ? "" : (String) nearest[3];
        final RegeocodeAddress address = new RegeocodeAddress(nearest[2] + city + nearest[4] + nearest[5]);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(address), CODE_SUCCESS);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
