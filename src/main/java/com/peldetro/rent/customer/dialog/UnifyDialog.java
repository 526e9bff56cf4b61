/*
 * Shows a non-cancelable confirm dialog with a title and confirm/cancel texts. Confirm runs the
 * caller's CallbackListener and then closes the dialog, while cancel only closes it. The title is
 * stored by the constructor and applied in onCreate after view binding.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;

/*
* @desc:通用提示框
* */
public class UnifyDialog extends Dialog implements View.OnClickListener {
    private String title, btnOk;
    private CallbackListener callbackListener;
    @BindView(R.id.tv_tip)
    TextView tv_title;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    public UnifyDialog(Context context, String title, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);
        this.title = title;
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unify);
        ButterKnife.bind(this);
        tv_title.setText(title);
        // Back press and outside touch do not close the dialog, so one of the two texts must be
        // tapped.
        setCancelable(false);
    }

    public void setBtnOk(String btnOk) {
        this.btnOk = btnOk;
    }
    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // A null listener is allowed, and in that case confirm behaves like cancel.
                if (callbackListener != null) {
                    callbackListener.callback();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface CallbackListener {
        void callback();
    }
}
