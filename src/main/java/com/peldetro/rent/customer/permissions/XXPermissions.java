/*
 * Runtime permission helper: with(activity) starts a builder, permission() collects names, and
 * request() checks them and reports to an OnPermission. When something is missing on M or later, a
 * PermissionFragment with no view is added to the activity. The fragment asks the system, sorts
 * the answers into granted and denied, removes itself and reports through deliver. Its callback
 * lives only in a field, so the callback is not restored if the system recreates the fragment.
 */
package com.peldetro.rent.customer.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String p : permissions) {
            // Duplicates are dropped and first-add order is kept; for example,
            // permission(Group.LOCATION) followed by permission(ACCESS_FINE_LOCATION) leaves two
            // entries.
            if (!this.permissions.contains(p)) this.permissions.add(p);
        }
        return this;
    }

    /** Calls back at once when everything is granted already; otherwise asks the user through a headless fragment. */
    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(permissions), true);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before M there is no runtime prompt to show, so denied names are reported at once
            // with never set to true.
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            deliver(callback, granted, denied, true);
        } else {
            PermissionFragment fragment = new PermissionFragment();
            Bundle args = new Bundle();
            args.putStringArrayList(PermissionFragment.KEY, permissions);
            fragment.setArguments(args);
            fragment.callback = callback;
            // commitAllowingStateLoss lets the request start even after the activity has saved its
            // state, where commit would throw.
            activity.getFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
        }
    }

    static void deliver(OnPermission callback, List<String> granted, List<String> denied, boolean never) {
        // Both callbacks can fire: with FINE granted and COARSE denied, hasPermission([FINE],
        // false) runs first, then noPermission([COARSE], never).
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.noPermission(denied, never);
    }

    /** Receives the permission result that would otherwise go to the Activity, then removes itself. */
    public static final class PermissionFragment extends Fragment {
        static final String TAG = "XXPermissions";
        static final String KEY = "permissions";
        private static final int REQUEST_CODE = 0x5A;
        OnPermission callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Only request() sets callback, so null here means the system recreated the fragment;
            // with no one to report to, the fragment removes itself without asking.
            if (callback == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ArrayList<String> list = getArguments().getStringArrayList(KEY);
            requestPermissions(list.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < permissions.length; i++) {
                // A missing entry in grantResults counts as denied.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                    // A refusal for which shouldShowRequestPermissionRationale is false cannot be
                    // asked again; a single such permission sets never for the whole report.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) never = true;
                }
            }
            // Empty result arrays mean the request was interrupted, so every requested permission
            // is reported as denied, with never still false.
            if (permissions.length == 0) denied.addAll(getArguments().getStringArrayList(KEY));
            OnPermission cb = callback;
            // Cleared before delivery, so a repeated result is dropped by the check at the top.
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            deliver(cb, granted, denied, never);
        }
    }
}
