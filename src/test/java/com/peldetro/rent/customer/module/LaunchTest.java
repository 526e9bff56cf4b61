/*
 * Drives the launch screen under Robolectric through three start-up paths: a granted location
 * whose city decides the service area, a refused location that falls back to an area picker
 * dialog, and a saved session that skips login. Each test prepares permissions, system properties
 * or saved preferences before building LoadingActivity. It then follows the screen that activity
 * starts and checks the static area, the base URL or the values left in preferences. Storage and
 * phone permissions are granted before every test, while location is granted only by tests that
 * call grantLocationAt.
 */
package com.peldetro.rent.customer.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.electrocar.BikeJobsTest;
import com.peldetro.rent.customer.module.user.LoginActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Start from the launcher, pick the service area, land on login or, with a session, on the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    /**
     * Runs before each test, so only the location permission differs between the start-up paths.
     */
    @Before
    public void grantStorageAndPhone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Grants both location permissions and publishes a fixed "lat,lng" position and a city name
     * through system properties; a test that skips it takes the denied-location path.
     */
    private void grantLocationAt(String latLng, String city) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("rent.location", latLng);
        System.setProperty("rent.location.city", city);
    }

    @Test
    public void areaFollowsTheCityThenLoginOpens() throws Exception {
        grantLocationAt("22.5431,114.0579", "深圳市");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // The Shenzhen city name must resolve to SHEN_ZHEN, which in turn selects the Shenzhen API
        // host and the short city label on the login screen.
        LoginActivity login = next(LoginActivity.class);
        assertEquals(ProjectArea.SHEN_ZHEN, LoadingActivity.projectArea);
        assertEquals("http://sz.rent-api.example:8003", Constant.BASE_URL);
        assertEquals("深圳", ((android.widget.TextView) login.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void locationDeniedOnFirstUseAsksForTheArea() throws Exception {
        // No location permission is granted here, so the request stays pending in the fragment
        // tagged "XXPermissions".
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Fragment asking = loading.getFragmentManager().findFragmentByTag("XXPermissions");
        // Feeds a denial straight into that fragment, as the system would after the user refuses.
        asking.onRequestPermissionsResult(0x5A, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("深圳", "上海", "确定"), BikeJobsTest.texts(dialog.getWindow().getDecorView()));
        // Choosing Shanghai and confirming must set the static area and also persist its ordinal
        // under "project_area"; the default of -1 makes a missing entry fail the assertion.
        click(dialog.findViewById(R.id.ll_shanghai));
        click(dialog.findViewById(R.id.tv_sure));
        next(LoginActivity.class);
        assertEquals(ProjectArea.SHANG_HAI, LoadingActivity.projectArea);
        assertEquals(ProjectArea.SHANG_HAI.ordinal(), SharedPreferencesUtil.getObject(RuntimeEnvironment.getApplication(), "project_area", -1));
    }

    @Test
    public void savedSessionOpensTheMainTabs() throws Exception {
        grantLocationAt("31.2304,121.4737", "上海市");
        // The stored UserInfo and the session code come from the same stub user, so the launch
        // sees a consistent saved login and must reach MainActivity rather than LoginActivity.
        UserInfo user = new Gson().fromJson(server.state.userByPhone("13800000000"), UserInfo.class);
        SharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "sessionCode", server.state.newSession(server.state.userByPhone("13800000000")));
        SharedPreferencesUtil.putUserInfo(RuntimeEnvironment.getApplication(), user);
        Robolectric.buildActivity(LoadingActivity.class).setup();
        MainActivity main = next(MainActivity.class);
        assertEquals("13800000000", RentApp.getUserInfo().getUserPhone());
        // The view texts are collected again for each label, and each of the four tab labels must
        // appear in the visible view tree.
        for (String tab : new String[]{"首页", "租车", "发现", "我的"}) {
            assertTrue(tab + " in " + texts(main), texts(main).contains(tab));
        }
    }
}
