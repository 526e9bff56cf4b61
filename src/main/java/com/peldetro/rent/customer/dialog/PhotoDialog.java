/*
 * Bottom sheet with camera, gallery and cancel buttons. Each tap closes the sheet first and then
 * calls the matching PhotoCallback method. Cancel only closes it.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.peldetro.rent.customer.R;

/*
* @desc:拍照/相册选择框
* */
public class PhotoDialog extends Dialog implements View.OnClickListener {
    /**
     * Must not be null when the camera or gallery button is tapped, because onClick calls it
     * without a check.
     */
    private PhotoCallback photoCallback;

    public PhotoDialog(Context context, PhotoCallback photoCallback) {
        super(context, R.style.myDialogStyle);
        this.photoCallback = photoCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_choose);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and pinned to the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_photograph).setOnClickListener(this);
        findViewById(R.id.tv_photo_gallery).setOnClickListener(this);
        findViewById(R.id.tv_photo_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sheet is closed before the callback, so the next screen opens with no dialog on top.
        dismiss();
        // The cancel button has no case here; the dismiss above is all it does.
        switch (v.getId()) {
            case R.id.tv_photograph:
                photoCallback.getPhotograph();
                break;
            case R.id.tv_photo_gallery:
                photoCallback.getPhotoGallery();
                break;
        }
    }

    public interface PhotoCallback {
        void getPhotoGallery();

        void getPhotograph();
    }
}
