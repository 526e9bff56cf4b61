/*
 * Bitmap helpers: drawing a detached view into a bitmap, decoding a raw resource in a smaller
 * pixel format, and saving a bitmap to the shared Pictures folder. The save shows a toast that
 * reports the outcome.
 */
package com.peldetro.rent.customer.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /** Renders a view that is not attached to a window; null when it measures to nothing. */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its preferred size, and layout must follow measure before
        // draw so that children get positions.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
        if (w <= 0 || h <= 0) return null;
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha; decodeStream returns null
        // if the data cannot be decoded.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                // Closing in finally releases the stream whether decoding succeeds or throws.
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Writes the bitmap as JPEG into the public Pictures folder and asks the media scanner to add it. */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException | RuntimeException e) {
            ToastUtil.showShort(context, "保存失败");
            // Returning here skips both the media scan and the success toast.
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.showShort(context, "保存成功");
    }
}
