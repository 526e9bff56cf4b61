/*
 * Shows the given text as a QR code image about 200 dp square, with a close button.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.zxing.encoding.EncodingHandler;

/*
* @desc:订单二维码
* */
public class QrCodeDialog extends Dialog {
    private String content;

    public QrCodeDialog(Context context, String content) {
        super(context, R.style.myDialogStyle);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_qr_code);
        ImageView iv_qr_code = (ImageView) findViewById(R.id.iv_order_qr_code);
        // Turns 200 dp into pixels. At density 2.0 that is 400 pixels, so the code stays the same
        // visual size on every screen.
        int size = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        try {
            iv_qr_code.setImageBitmap(EncodingHandler.createQRCode(content, size));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // The close button dismisses the dialog. Back and outside taps behave as the style
        // defines.
        findViewById(R.id.tv_qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
