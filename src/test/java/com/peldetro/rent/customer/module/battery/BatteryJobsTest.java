/*
 * Covers the battery-swap screens: the cabinet map, one cabinet's summary and detail, a
 * scan-driven swap and the swap history. Location, city code and the camera's QR frame reach the
 * app through system properties, and the static area is switched per test. The @After hook
 * therefore clears those properties and puts the area back to Shanghai for later tests. cabinets
 * reads the map screen's private cabinet list by reflection, so the test can wait for the stub
 * server's three cabinets and use one of them to drive the marker listener.
 */
package com.peldetro.rent.customer.module.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.battery.bean.CabinetInfo;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Shenzhen: cabinets of the city on the map and one cabinet's detail; a swap by scanning a cabinet and the swap history. */
@RunWith(RobolectricTestRunner.class)
public class BatteryJobsTest extends AppTestBase {

    /**
     * System properties and the static area live for the whole JVM, so leaving them set would
     * change the area and device inputs of every later test.
     */
    @After
    public void clearDevices() {
        System.clearProperty("rent.location");
        System.clearProperty("rent.location.citycode");
        System.clearProperty("rent.camera.frame");
        LoadingActivity.projectArea = ProjectArea.SHANG_HAI;
    }

    /**
     * Returns whatever object the private cabinetInfoList field holds at call time; if the screen
     * later assigns a new list to the field, the returned reference is not updated.
     */
    @SuppressWarnings("unchecked")
    static List<CabinetInfo> cabinets(ElectricChangeBatteryActivity map) throws Exception {
        Field f = ElectricChangeBatteryActivity.class.getDeclaredField("cabinetInfoList");
        f.setAccessible(true);
        return (List<CabinetInfo>) f.get(map);
    }

    @Test
    public void cabinetsOfTheCityThenOneCabinetsDetail() throws Exception {
        logIn("13800000000");
        // Set after logIn and before MainActivity is built, so the main screen lays out for
        // Shenzhen, and the battery-swap entry must be visible.
        LoadingActivity.projectArea = ProjectArea.SHEN_ZHEN;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("rent.location", "22.5405,113.9530");
        System.setProperty("rent.location.citycode", "0755");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_change_battery).getVisibility());
        click(main.findViewById(R.id.ll_change_battery));
        ElectricChangeBatteryActivity map = next(ElectricChangeBatteryActivity.class);
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        List<CabinetInfo> cabinets = cabinets(map);
        // Waits for the asynchronous cabinet request to fill the list with exactly three entries
        // before their serial numbers are compared in order.
        waitFor(() -> cabinets.size() == 3);
        assertEquals(Arrays.asList("CT0001", "CT0002", "CT0003"), Arrays.asList(cabinets.get(0).getCabinetSn(), cabinets.get(1).getCabinetSn(), cabinets.get(2).getCabinetSn()));
        // The test builds a marker at the first cabinet's position, attaches that cabinet as the
        // marker's object and calls the screen's listener itself, so the summary panel must show
        // CT0001's count and address.
        Marker tapped = aMap.addMarker(new MarkerOptions().position(new LatLng(cabinets.get(0).getLatitude(), cabinets.get(0).getLongitude())));
        tapped.setObject(cabinets.get(0));
        map.markerClickListener.onMarkerClick(tapped);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_battery_info).getVisibility());
        assertEquals("3", ((TextView) map.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("深圳市南山区科苑路15号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        click(map.findViewById(R.id.ll_detail));
        ElectricBoxDetailActivity detail = next(ElectricBoxDetailActivity.class);
        TextView remain = detail.findViewById(R.id.tv_battery_remain);
        // Waits until the remaining count is filled and a slot row appears before reading either
        // value.
        waitFor(() -> remain.length() > 0 && texts(detail).contains("仓位:5"));
        assertEquals("3", remain.getText().toString());
        assertEquals("4", ((TextView) detail.findViewById(R.id.tv_battery_total)).getText().toString());
        assertTrue(texts(detail).containsAll(Arrays.asList("南山科技园换电站", "仓位:5", "电量:100%")));
    }

    @Test
    public void swapByScanningTheCabinetThenTheHistory() throws Exception {
        logIn("13800000000");
        ElectricChangeBatteryActivity map = Robolectric.buildActivity(ElectricChangeBatteryActivity.class).setup().get();
        // The scanner frame comes from this property, so it must hold CT0001's QR image before the
        // scan button is pressed.
        System.setProperty("rent.camera.frame", qrFrame("CT0001"));
        click(map.findViewById(R.id.ll_battery_scan));
        // Returns the capture screen's result to the map screen; the swap then ends in a toast
        // naming slot 4 for the old battery and slot 1 for the new one.
        deliver(map, CaptureActivity.class, next(CaptureActivity.class));
        assertEquals("换电成功，请从4号仓放入旧电池，从1号仓取出新电池", toast());
        click(map.findViewById(R.id.tv_title_right));
        ChangeBatteryHistoryActivity history = next(ChangeBatteryHistoryActivity.class);
        PullListView list = history.findViewById(R.id.lv_history);
        // PullListView wraps its data adapter in a HeaderViewListAdapter, so the wrapped adapter's
        // count is the number of history records, here two.
        waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertTrue(texts(history).contains("共换电2次"));
        tapRow(list, 1);
        ChangeBatteryDetailActivity detail = next(ChangeBatteryDetailActivity.class);
        assertTrue(texts(detail).containsAll(Arrays.asList("CT0001", "01b3f1726771d9dbdfb903b8", "BT0001", "BT1001", "换电成功")));
    }
}
