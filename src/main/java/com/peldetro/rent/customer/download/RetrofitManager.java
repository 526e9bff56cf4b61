/*
 * Downloads files with Retrofit and writes them to disk. builder() returns a new instance each
 * time. getDownloadService must run before downloadFile, because it stores the listener and
 * creates downloadService. An interceptor reports the start with the response length. downloadFile
 * fetches and writes on the io scheduler, and write reports progress as bytes read. The start,
 * progress and result all go through one main-thread Handler, so they arrive on the UI thread in
 * the order they were posted.
 */
package com.peldetro.rent.customer.download;

import android.os.Handler;
import android.os.Looper;

import com.peldetro.rent.customer.api.ApiService;
import com.peldetro.rent.customer.download.mvp.JsDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RetrofitManager {
    /**
     * Every listener and subscriber callback is posted here, so those callbacks may touch views.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ApiService downloadService;
    private JsDownloadListener listener;

    public static RetrofitManager builder() {
        return new RetrofitManager();
    }

    /** The start is reported once the answer arrives, whatever its status, or once the call fails without one. */
    public void getDownloadService(String baseUrl, JsDownloadListener listener, File dir) {
        this.listener = listener;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Stays -1 if proceed throws, so the start is still reported, with -1.
                // contentLength is also -1 when the server sends no length.
                long length = -1;
                try {
                    Response response = chain.proceed(chain.request());
                    length = response.body().contentLength();
                    return response;
                } finally {
                    // Runs on OkHttp's thread, and onStart moves it to the main thread.
                    onStart(length);
                }
            }
        }).build();
        downloadService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * fileName is resolved against the base URL; the body is written to target (the path the caller passes as dir). The
     * result is posted to the main thread like the progress before it, so it is handled after that progress.
     */
    @SuppressWarnings("unchecked")
    public void downloadFile(Subscription subscription, String fileName, final File target) {
        // The caller must pass a Subscriber, or the cast fails here before any request is made.
        final Subscriber<Object> result = (Subscriber<Object>) subscription;
        downloadService.download(fileName)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        try {
                            return write(body, target);
                        } catch (IOException e) {
                            // Wraps the IOException as unchecked so it reaches onError below.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onNext(final File file) {
                        // Each event is reposted in arrival order.
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                result.onNext(file);
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                result.onCompleted();
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                result.onError(e);
                            }
                        });
                    }
                });
    }

    /**
     * Does nothing without a listener.
     */
    private void onStart(final long length) {
        if (listener != null) main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartDownload(length);
            }
        });
    }

    private File write(ResponseBody body, File target) throws IOException {
        // Read once and used as the denominator for the percentage below.
        final long length = body.contentLength();
        File parent = target.getParentFile();
        // Creates any missing parent directories before opening the file.
        if (parent != null) parent.mkdirs();
        // try-with-resources closes both streams on success and on error.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n, read = 0;
            long lastPercent = -1;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                // With a known length of 20000 and 8192-byte reads, the percent values are 40, 81
                // and then 100. With an unknown length, the percent is the byte count, so every
                // chunk differs.
                long percent = length > 0 ? read * 100L / length : read;
                // Posts only when the percentage changes, so a known length gives at most 101
                // posts.
                if (listener != null && percent != lastPercent) {
                    lastPercent = percent;
                    // The listener receives bytes read, not the percentage. The value is copied to
                    // a final local for the Runnable.
                    final int progress = read;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress);
                        }
                    });
                }
            }
        }
        return target;
    }
}
