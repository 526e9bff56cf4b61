// Stand-in for AMap's search SDK (com.amap.api.services): a forward-geocoding answer (the stand-in
// makes none; the type is named by the listener).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
