package com.peldetro.rent.customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldetro.rent.customer.api.RetrofitRequest;

import org.junit.Before;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the backend stand-in once and points the app's requests at it. */
public abstract class AppTestBase {
    protected static StubServer server;

    @Before
    public void pointAppAtStubServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("rent.api.url", server.baseUrl());
        RetrofitRequest.mInstance = null;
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
}
