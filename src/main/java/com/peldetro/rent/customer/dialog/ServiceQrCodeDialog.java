/*
 * Shows a dialog with a customer-service QR image and a save button, filling the two view fields
 * by binding in onCreate. A button click asks for storage write permission. If it is granted, the
 * same mipmap image is decoded and saved to the gallery; if it is denied, a toast explains the
 * refusal.
 */
package com.peldetro.rent.customer.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.ImageUtil;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.List;

/*
* @desc:客服二维码提示框
* */
public class ServiceQrCodeDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept so the permission callbacks can save the image and build toasts. onClick casts it to
     * Activity, so the dialog must be created with an Activity.
     */
    private Context context;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    public ServiceQrCodeDialog(Context context) {
        super(context, R.style.myDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qr_code);
        ButterKnife.bind(this);
        // The displayed image and the one saved in hasPermission come from the same resource,
        // ic_service_qrcode.
        iv_qr_code.setImageResource(R.mipmap.ic_service_qrcode);
        btn_ok.setText("保存图片");
    }

    @OnClick({R.id.btn_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                XXPermissions.with((Activity) context)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                Bitmap bitmap = ImageUtil.readBitMap(context,R.mipmap.ic_service_qrcode);
                                ImageUtil.saveImageToGallery(context,bitmap);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // quick chooses the message: true selects the
                                // permanently-forbidden text, false the plain forbidden text.
                                if (quick) {
                                    ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden_forever));
                                } else {
                                    ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden));
                                }
                            }
                        });
                // This runs as soon as request returns, without waiting for either callback, so
                // the dialog closes whatever the permission outcome. The callbacks use only the
                // stored context.
                dismiss();
                break;
        }
    }
}
