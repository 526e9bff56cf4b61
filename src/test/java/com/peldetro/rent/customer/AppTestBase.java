package com.peldetro.rent.customer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

import stubserver.StubServer;

/** Starts a fresh backend stand-in for each test and points the app's requests at it. */
public abstract class AppTestBase {
    /** The app's background (io) actions, each a request or upload, from scheduled until run or dropped. */
    private static final Set<Object> requestsInFlight = ConcurrentHashMap.newKeySet();
    protected StubServer server;
    private final List<JsonElement> newerReleases = new ArrayList<>();

    static {
        RxJavaHooks.setOnIOScheduler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                List<Object> mine = new Vector<>();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return schedule(action, 0, TimeUnit.MILLISECONDS);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                        Object request = new Object();
                        requestsInFlight.add(request);
                        mine.add(request);
                        return worker.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                requestsInFlight.remove(request);
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void unsubscribe() { // a screen that goes away drops its requests unanswered
                        worker.unsubscribe();
                        requestsInFlight.removeAll(mine);
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return worker.isUnsubscribed();
                    }
                };
            }
        });
    }

    @Before
    public void pointAppAtStubServer() {
        requestsInFlight.clear();
        server = StubServer.start(0);
        // Held back until a test publishes it: otherwise the update dialog queues before the dialogs tests wait for.
        for (JsonElement release : server.state.list("rentalVersions")) newerReleases.add(release);
        for (JsonElement release : newerReleases) server.state.list("rentalVersions").remove(release);
        System.setProperty("rent.api.url", server.baseUrl());
        RetrofitRequest.mInstance = null;
    }

    @Before
    public void forgetFileProviderRoots() throws Exception { // FileProvider caches the roots of an earlier test's data dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopStubServer() {
        server.stop();
        for (String setting : new String[]{"rent.location", "rent.location.city", "rent.location.citycode", "rent.location.district", "rent.location.address", "rent.camera.frame"}) {
            System.clearProperty(setting);
        }
    }

    /** Gives the server back its seeded release 2.1.0, newer than the app's 1.0. */
    protected void publishNewerRelease() {
        for (JsonElement release : newerReleases) server.state.list("rentalVersions").add(release);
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

    /** Runs the main looper until every request the app has sent is answered and its answer handled. */
    protected static void answered() throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return requestsInFlight.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Taps a view; ButterKnife swallows a second tap until the main looper has run. */
    protected static void click(View view) {
        assertTrue("clickable " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts, brings it up with that intent and waits for its first answers. */
    protected static <T extends Activity> T next(Class<T> expected) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> { // permission requests are started too: they name no component
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null;
        });
        Class<?> cls = Class.forName(started[0].getComponent().getClassName());
        assertTrue("started " + cls.getName(), expected.isAssignableFrom(cls));
        T screen = expected.cast(Robolectric.buildActivity((Class<? extends Activity>) cls, started[0]).setup().get());
        answered();
        return screen;
    }

    /** The latest toast once every answer is in (an answer still on its way may toast after it). */
    protected static String toast() throws Exception {
        answered();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of a screen, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The title a screen's action bar shows. */
    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Asserts that a screen shows all the texts of the first list and none of the second. */
    protected static void shows(Activity screen, List<String> shown, List<String> hidden) {
        List<String> texts = texts(screen);
        assertTrue(texts.toString(), texts.containsAll(shown));
        for (String t : hidden) assertFalse(t + " in " + texts, texts.contains(t));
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

    /** Logs a seeded user in as LoginActivity does: session code, stored user info, RentApp's user. */
    protected UserInfo logIn(String phone) {
        JsonObject u = server.state.userByPhone(phone);
        UserInfo user = new Gson().fromJson(u, UserInfo.class);
        SharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "sessionCode", server.state.newSession(u));
        SharedPreferencesUtil.putUserInfo(RuntimeEnvironment.getApplication(), user);
        RentApp.mUserInfo = user;
        return user;
    }

    /** Taps a list row with a touch down and up at its centre (the pull lists read clicks from touches). */
    protected static void tapRow(View listView, int position) {
        AbsListView list = (AbsListView) listView;
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A camera frame for rent.camera.frame: a PNG of the QR code of the given text (UTF-8). */
    protected static String qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File f = File.createTempFile("frame", ".png");
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void deliver(Activity to, Class<? extends Activity> from, Activity finished) {
        shadowOf(to).receiveResult(new Intent(to, from), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Logs the seeded user with this phone in, as LoginActivity would, and opens the "我的" tab once its answers are in. */
    protected MainActivity mineTabOf(String phone) throws Exception {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        answered();
        return main;
    }
}
