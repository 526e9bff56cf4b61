// Stand-in for AMap's location SDK (com.amap.api.location), which needs the phone's GPS/network. Each
// startLocation delivers one fix on the main thread, taken from the system properties
// rent.location=lat,lng and optionally rent.location.city, rent.location.citycode,
// rent.location.district, rent.location.address. Without rent.location the result has error code 13.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(locate());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is stored but locate never reads it, so mode settings change nothing here, unlike
     * AMap, where the option governs how and how often the client locates.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String latLng = System.getProperty("rent.location", "").trim();
        if (latLng.isEmpty()) {
            location.errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION;
            return location;
        }
        String[] parts = latLng.split(",");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setTime(System.currentTimeMillis());
        location.city = System.getProperty("rent.location.city", "");
        location.cityCode = System.getProperty("rent.location.citycode", "");
        location.district = System.getProperty("rent.location.district", "");
        location.address = System.getProperty("rent.location.address", "");
        return location;
    }
}
