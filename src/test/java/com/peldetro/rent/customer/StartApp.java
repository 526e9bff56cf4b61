package com.peldetro.rent.customer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.peldetro.rent.customer.module.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app (README): the backend stand-in on loopback, then the launcher activity under Robolectric with
 * permissions granted; prints the activity it lands on and the texts on its screen. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        if (System.getProperty("rent.location") == null) {
            System.setProperty("rent.location", "31.2304,121.4737");
            System.setProperty("rent.location.city", "上海市");
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.out.println("backend stand-in: " + server.baseUrl());
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Activity landed = next(Activity.class);
        System.out.println("landed on: " + landed.getClass().getName());
        for (String text : texts(landed)) {
            System.out.println("  " + text);
        }
    }
}
