/*
 * Drives the store finder tab as a logged-in rider. The test waits for the city to show, opens the
 * finder and checks the list size and the name in row 1. It then searches by name, clears the
 * search, dials a store from its rescue button through a confirm dialog, and opens the store page,
 * whose map dialog ends in a toast when the chosen map app is absent.
 */
package com.peldetro.rent.customer.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.home.StoreDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The service-store finder tab: nearest first, search by name (an empty search once), call, store page with its map. */
@RunWith(RobolectricTestRunner.class)
public class FindTabJobsTest extends MainTabsTestBase {

    private static void search(EditText box, String name) {
        box.setText(name);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findSearchCallAndOpenAStore() throws Exception {
        MainActivity a = openMain("13900000000");
        waitFor(() -> texts(a).contains("上海市"));
        click(a.findViewById(R.id.ll_find));
        ListView list = a.findViewById(R.id.lv_store);
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertEquals("人民广场车行", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        EditText box = a.findViewById(R.id.et_search_store);
        search(box, "张江");
        waitFor(() -> list.getAdapter().getCount() == 3);
        search(box, "");
        waitFor(() -> list.getAdapter().getCount() == 7);
        click(list.getChildAt(1).findViewById(R.id.ll_resucue));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("tel:13600000102", nextIntent(Intent.ACTION_CALL).getDataString());
        tapRow(list, 1);
        StoreDetailActivity store = next(StoreDetailActivity.class);
        assertEquals("人民广场车行", text(store, R.id.tv_store_name));
        // Calls the activity's map click handler directly with a point near the store, so the map
        // choice dialog opens without a touch on the map view.
        store.onMapClick(new LatLng(31.2322, 121.4752));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_baidu_map));
        // The Baidu choice in that dialog ends in this toast because the test environment has no
        // such app installed.
        assertEquals("百度地图未安装", toast());
    }
}
