/*
 * Asks the user to confirm a phone call, showing the number passed in as the tip text. The confirm
 * button requests CALL_PHONE through XXPermissions. If granted, it hands off to the CallListener;
 * if refused, it shows a toast. The dialog dismisses itself right after issuing the request,
 * without waiting for the answer, and it places no call itself.
 */
package com.peldetro.rent.customer.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.List;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_tip)
    TextView tv_content;
    @BindView(R.id.tv_sure)
    TextView tv_call;
    /**
     * Must be an Activity, because onClick casts it for the permission request. Any other context
     * throws ClassCastException when confirm is tapped.
     */
    private Context context;
    private CallListener callListener;
    private String phoneNum;

    public CallPhoneDialog(Context context, String phoneNum, CallListener callListener) {
        super(context, R.style.myDialogStyle);
        this.context = context;
        this.callListener = callListener;
        this.phoneNum = phoneNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unify);
        ButterKnife.bind(this);
        tv_content.setText(phoneNum);
        // The dialog_unify layout is shared, so its confirm label is replaced here with the call
        // text.
        tv_call.setText(context.getResources().getString(R.string.call_phone));
        setCancelable(false);
    }

    @Override
    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                XXPermissions.with((Activity) context).permission(Manifest.permission.CALL_PHONE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (callListener != null) {
                            callListener.call();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // When quick is true, the forbidden_forever message is shown; otherwise
                        // the plain forbidden one is shown. Neither path reaches callListener.
                        if (quick) {
                            ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden));
                        }
                    }
                });
                // Runs as soon as the request is issued, so the grant or denial callback can fire
                // after the dialog has closed.
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CallListener {
        void call();
    }
}
