/*
 * Base for the main-tab tests. startMain logs in the user with a given phone: it grants the needed
 * permissions, sets the location property, puts a fresh session code and the user's info into
 * shared preferences and RentApp, then builds MainActivity. openMain also waits for the first
 * answers. closeMain runs after each test; it clears the location, dismisses dialogs and destroys
 * the activity. A test can reassign area before calling startMain.
 */
package com.peldetro.rent.customer.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A rider logged in as LoginActivity leaves it, at People's Square (area Shanghai unless set), on the main tabs once their first answers are in. */
public abstract class MainTabsTestBase extends AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ProjectArea area = ProjectArea.SHANG_HAI;
    /**
     * Kept so closeMain can take the activity through pause, stop and destroy; it stays null in
     * any test that never starts the activity.
     */
    private ActivityController<MainActivity> main;

    protected MainActivity openMain(String phone) throws Exception {
        MainActivity opened = startMain(phone);
        answered();
        return opened;
    }

    /** The main tabs as they show before any answer. */
    protected MainActivity startMain(String phone) {
        // A static field on LoadingActivity, so it has to be set before the activity is built to
        // reach the new screen.
        LoadingActivity.projectArea = area;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.REQUEST_INSTALL_PACKAGES", Manifest.permission.CALL_PHONE);
        System.setProperty("rent.location", "31.2304,121.4737");
        // The same user record is parsed into UserInfo and also given to newSession, whose code is
        // stored under "sessionCode" next to the user info.
        UserInfo user = new Gson().fromJson(server.state.userByPhone(phone), UserInfo.class);
        SharedPreferencesUtil.putObject(app, "sessionCode", server.state.newSession(server.state.userByPhone(phone)));
        SharedPreferencesUtil.putUserInfo(app, user);
        RentApp.mUserInfo = user;
        // setup() runs the activity through create, start and resume, so the tabs exist when
        // main.get() returns.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    @After
    public void closeMain() {
        System.clearProperty("rent.location");
        // Dismissing each shown dialog and idling the main looper lets its dismiss callbacks run
        // before the activity is destroyed.
        for (int i = 0; i < ShadowDialog.getShownDialogs().size(); i++) {
            ShadowDialog.getShownDialogs().get(i).dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (main != null) main.pause().stop().destroy();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * peekNextStartedActivity leaves the intent in place; the wait only ends when the intent at
     * the head of the queue has the given action, and that intent is then taken off with
     * getNextStartedActivity.
     */
    protected Intent nextIntent(String action) throws Exception {
        waitFor(() -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            return i != null && action.equals(i.getAction());
        });
        return shadowOf(app).getNextStartedActivity();
    }
}
