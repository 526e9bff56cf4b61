/*
 * Decodes a QR code from one still camera frame. initView scans at once, and the scan-again button
 * repeats the scan. scan copies the frame's ARGB pixels into a luminance source and runs ZXing's
 * multi-format reader. On success it returns the text under "result" with RESULT_OK and closes.
 * With no frame or no code found, it shows a toast and stays open for another try.
 */
package com.peldetro.rent.customer.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.EnumMap;
import java.util.Map;

import camerastub.CameraFrames;

/**
 * 扫一扫: 识别相机画面中的二维码, 内容以 "result" 返回 (RESULT_OK)
 */
public class CaptureActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        findViewById(R.id.tv_scan_again).setOnClickListener(this);
        scan();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_scan_again) {
            scan();
        }
    }

    private void scan() {
        Bitmap frame = CameraFrames.takeFrame();
        if (frame == null) {
            ToastUtil.showShort(context, "没有可用的相机画面");
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        // The row stride equals the width, so the array holds the rows back to back, as
        // RGBLuminanceSource expects.
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, and CHARACTER_SET reads its bytes as
        // UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            ToastUtil.showShort(context, "未识别到二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result.getText()));
        finish();
    }
}
