/*
 * Shows images in ImageViews, decoded with BitmapFactory and scaled down so the longer side is at
 * most about 1024 pixels. File images are decoded on the caller's thread; url images are
 * downloaded on a three-thread pool and posted back to the main thread. The url is stored as the
 * view's tag, and show drops any result whose source no longer matches, so a reused view ends with
 * its latest image. The radius argument picks plain, circle or rounded-corner output.
 */
package com.oblanex.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images into ImageViews with BitmapFactory: files at once, http urls on a background thread. */
public class ImageLoaderUtils {
    private static final int MAX_SIDE = 1024;
    /**
     * At most three downloads run at once; further ones wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void display(Context context, ImageView imageView, String url) {
        load(imageView, url, 0);
    }

    public static void display(Context context, ImageView imageView, File file) {
        show(imageView, file, decodeFile(file), 0);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        load(imageView, url, -1);
    }

    public static void displayRound(Context context, ImageView imageView, File file) {
        show(imageView, file, decodeFile(file), -1);
    }

    /** Rounded corners instead of a circle. */
    public static void displayImageRound(Context context, ImageView imageView, String url) {
        // Corner radius is 8 dp in pixels, e.g. 24 px at density 3.
        load(imageView, url, 8 * context.getResources().getDisplayMetrics().density);
    }

    private static Bitmap decodeFile(File file) {
        if (file == null) return null;
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            data = readAll(in);
        } catch (Exception e) {
            return null;
        }
        return decode(data);
    }

    /** radius 0 = as is, -1 = circle, otherwise corner radius in px. */
    private static void load(final ImageView imageView, final String url, final float radius) {
        // The tag marks this url as the view's current request; the gray placeholder shows until
        // the result arrives, and an empty or null url leaves just the placeholder.
        imageView.setTag(url);
        imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        if (url == null || url.isEmpty()) return;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    try (InputStream in = conn.getInputStream()) {
                        bitmap = decode(readAll(in));
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception ignored) {
                }
                // Any failure to connect, read or decode leaves bitmap null, which show turns into
                // the gray placeholder.
                final Bitmap result = bitmap;
                // Views may only be changed on the main thread, hence the post.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        show(imageView, url, result, radius);
                    }
                });
            }
        });
    }

    private static void show(ImageView imageView, Object source, Bitmap bitmap, float radius) {
        // A file image clears the tag so a still-running url load for this view is dropped when it
        // finishes; a url result is shown only if the tag is still the very same String object set
        // in load.
        if (source instanceof File) imageView.setTag(null);
        else if (imageView.getTag() != source) return; // the view has been given another image since
        if (bitmap == null) {
            imageView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            return;
        }
        imageView.setImageBitmap(radius == 0 ? bitmap : round(bitmap, radius));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        // The loop halves by powers of two until the longer side fits: 3000x2000 gives 3000, 1500
        // then 750, so sample is 4 and the bitmap decodes at about 750x500.
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > MAX_SIDE) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    private static Bitmap round(Bitmap src, float radius) {
        int w = src.getWidth(), h = src.getHeight();
        // Circle mode crops the centered square, e.g. 300x200 becomes 200x200 taken from x 50, and
        // uses half its side, 100, as the radius.
        if (radius < 0) {
            int size = Math.min(w, h);
            src = Bitmap.createBitmap(src, (w - size) / 2, (h - size) / 2, size, size);
            w = h = size;
            radius = size / 2f;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints the source inside the round rect; pixels outside it stay
        // transparent in the ARGB_8888 output.
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        return out;
    }
}
