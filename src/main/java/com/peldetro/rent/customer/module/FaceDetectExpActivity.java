/*
 * Face photo page. Tapping the capture button grabs the current camera frame, saves it as a JPEG
 * at the path PicUtils supplies and finishes with RESULT_OK. A missing frame or a failed write
 * shows a toast and leaves the page open with no result.
 */
package com.peldetro.rent.customer.module;

import android.graphics.Bitmap;
import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.ToastUtil;

import java.io.FileOutputStream;

import camerastub.CameraFrames;

/**
 * 人脸拍照: 相机画面存为 PicUtils.PATH 后以 RESULT_OK 返回
 */
public class FaceDetectExpActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detect_exp;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        findViewById(R.id.tv_take_face).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_take_face) {
            Bitmap frame = CameraFrames.takeFrame();
            if (frame == null) {
                ToastUtil.showShort(context, "没有可用的相机画面");
                return;
            }
            // The stream closes even when compress or open fails.
            try (FileOutputStream out = new FileOutputStream(PicUtils.getNewPATH(context))) {
                // Quality 90 on the 0 to 100 JPEG scale.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                ToastUtil.showShort(context, "照片保存失败");
                return;
            }
            // No Intent data is returned. The caller finds the photo through the saved path.
            setResult(RESULT_OK);
            finish();
        }
    }
}
