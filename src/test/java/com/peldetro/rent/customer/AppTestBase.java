package com.peldetro.rent.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldetro.rent.customer.api.RetrofitRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts a fresh backend stand-in for each test and points the app's requests at it. */
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void pointAppAtStubServer() {
        server = StubServer.start(0);
        System.setProperty("rent.api.url", server.baseUrl());
        RetrofitRequest.mInstance = null;
    }

    @After
    public void stopStubServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Taps a view; ButterKnife swallows a second tap until the main looper has run. */
    protected static void click(View view) {
        assertTrue("clickable " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and brings it up with that intent. */
    protected static <T extends Activity> T next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> { // permission requests are started too: they name no component
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null;
        });
        Class<?> cls = Class.forName(started[0].getComponent().getClassName());
        assertTrue("started " + cls.getName(), expected.isAssignableFrom(cls));
        return expected.cast(Robolectric.buildActivity((Class<? extends Activity>) cls, started[0]).setup().get());
    }

    /** The visible texts of a screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps a list row (adapter position, header included) with a touch down and up: some lists click in their own touch code. */
    protected static void tapRow(View list, int position) {
        android.widget.AbsListView l = (android.widget.AbsListView) list;
        View row = l.getChildAt(position - l.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        l.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        l.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
