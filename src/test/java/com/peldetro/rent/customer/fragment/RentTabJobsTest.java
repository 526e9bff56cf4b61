/*
 * Tests of the rent tab and the nearby-store screens for the user with phone 13900000000. The
 * first test loads the model list, checks that loading more adds nothing, and narrows the list
 * with the brand, rent, endurance and battery popups before opening a model. The second opens the
 * nearby stores from home, checks they are ordered by distance, opens a store's bikes, tries
 * navigation, and opens a bike. rows() turns an adapter count into data rows throughout.
 */
package com.peldetro.rent.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.home.CarDetailActivity;
import com.peldetro.rent.customer.module.home.SelectStoreActivity;
import com.peldetro.rent.customer.module.home.StoreCarActivity;
import com.peldetro.rent.customer.module.home.bean.CarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Browse and filter bike models on the rent tab; nearby stores and their bikes from home. */
@RunWith(RobolectricTestRunner.class)
public class RentTabJobsTest extends MainTabsTestBase {

    /**
     * The adapter holds two entries besides the data rows, one of them the footer read at position
     * 5 when 4 rows show; for example, a count of 6 gives 4.
     */
    private static int rows(View list) {
        return ((ListView) list).getAdapter().getCount() - 2;
    }

    /**
     * Takes the latest popup window, clicks the grid item at the given position (the view is null
     * and the id equals the position), then confirms with the popup's sure button.
     */
    private void choose(int item) {
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        GridView grid = pop.findViewById(R.id.gridView);
        grid.performItemClick(null, item, item);
        click(pop.findViewById(R.id.tv_sure));
    }

    @Test
    public void filterBikeModelsAndOpenOne() throws Exception {
        MainActivity a = openMain("13900000000");
        click(a.findViewById(R.id.ll_rent_car));
        View list = a.findViewById(R.id.lv_select_car);
        waitFor(() -> rows(list) == 4);
        shows(a, Arrays.asList("品牌", "租金", "续航", "换电"), Arrays.asList());
        ((com.peldetro.rent.customer.widget.pullview.PullListView) list).startLoadMore();
        answered();
        View footer = ((ListView) list).getAdapter().getView(5, null, (ListView) list);
        assertEquals(0, footer.findViewById(R.id.load_layout).getLayoutParams().height);
        assertEquals(4, rows(list));
        click(a.findViewById(R.id.ll_brand));
        choose(2);
        // Brand item 2 is 小牛 and leaves 2 models; rent item 4 then leaves 1.
        waitFor(() -> rows(list) == 2 && "小牛".equals(text(a, R.id.tv_brand)));
        click(a.findViewById(R.id.ll_rent));
        choose(4);
        waitFor(() -> rows(list) == 1);
        click(a.findViewById(R.id.ll_endurance));
        choose(3);
        answered(); // a second filter sent before this answer would have page 1 appended twice
        // The battery popup has its own support option instead of a grid, so choose() cannot be
        // used for it.
        click(a.findViewById(R.id.ll_battery));
        View battery = shadowOf(app).getLatestPopupWindow().getContentView();
        click(battery.findViewById(R.id.ll_support));
        click(battery.findViewById(R.id.tv_sure));
        answered();
        // The endurance and battery filters keep the single model, 长续航换电款.
        assertEquals(1, rows(list));
        assertTrue(texts(a).contains("长续航换电款"));
        tapRow(list, 1);
        // The tapped model reaches CarDetailActivity as the Serializable extra "params".
        CarInfo car = (CarInfo) next(CarDetailActivity.class).getIntent().getSerializableExtra("params");
        assertEquals("XP-300", car.getModelNo());
    }

    @Test
    public void nearbyStoresByDistanceTheirBikesAndNavigation() throws Exception {
        MainActivity a = openMain("13900000000");
        waitFor(() -> texts(a).contains("上海市"));
        click(a.findViewById(R.id.ll_near_branch));
        SelectStoreActivity stores = next(SelectStoreActivity.class);
        waitFor(() -> rows(stores.findViewById(R.id.lv_select_store)) == 5);
        // The list is ordered by distance: 人民广场车行 comes before 徐家汇车行 in the screen's texts.
        assertTrue(texts(stores).indexOf("人民广场车行") < texts(stores).indexOf("徐家汇车行"));
        tapRow(stores.findViewById(R.id.lv_select_store), 1);
        StoreCarActivity store = next(StoreCarActivity.class);
        assertEquals("人民广场车行", text(store, R.id.tv_store_name));
        waitFor(() -> rows(store.findViewById(R.id.lv_car)) == 3);
        click(store.findViewById(R.id.ll_navigation));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gaode_map));
        // The Gaode map choice ends in this toast because that app is not installed in the test
        // environment.
        assertEquals("高德地图未安装", toast());
        tapRow(store.findViewById(R.id.lv_car), 1);
        assertEquals("城市通勤款", ((CarInfo) next(CarDetailActivity.class).getIntent().getSerializableExtra("params")).getModelName());
    }
}
