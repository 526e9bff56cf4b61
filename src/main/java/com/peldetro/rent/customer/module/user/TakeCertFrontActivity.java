/*
 * Captures one camera frame of an ID card side, saves it as a JPEG and returns RESULT_OK to the
 * caller. The prompt comes from getHint, which a subclass overrides to reuse the same flow for the
 * other side.
 */
package com.peldetro.rent.customer.module.user;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.ToastUtil;

import java.io.FileOutputStream;

import camerastub.CameraFrames;

/**
 * 拍摄身份证人像面: 相机画面存为 PicUtils.PATH 后以 RESULT_OK 返回
 */
public class TakeCertFrontActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_cert;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        ((TextView) findViewById(R.id.tv_cert_hint)).setText(getHint());
        findViewById(R.id.tv_take_cert).setOnClickListener(this);
    }

    /**
     * Read once in initView to fill tv_cert_hint.
     */
    protected String getHint() {
        return "请将身份证人像面放入框内";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_take_cert) {
            Bitmap frame = CameraFrames.takeFrame();
            // With no frame there is nothing to save, so the screen stays open and no result is
            // set.
            if (frame == null) {
                ToastUtil.showShort(context, "没有可用的相机画面");
                return;
            }
            // try-with-resources closes the stream on every path, and any exception, including one
            // from compress, shows the toast and leaves the screen open without a result.
            try (FileOutputStream out = new FileOutputStream(PicUtils.getNewPATH(context))) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                ToastUtil.showShort(context, "照片保存失败");
                return;
            }
            // No data Intent is passed, so only the result code reaches the caller.
            setResult(RESULT_OK);
            finish();
        }
    }
}
