/*
 * Shows a non-cancelable dialog with the company name, site name and address passed to the
 * constructor. The close view only dismisses it. The submit view runs the CallbackListener and
 * then dismisses.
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

public class ApplyCarDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_site)
    TextView tv_site;
    @BindView(R.id.tv_address)
    TextView tv_address;

    private CallbackListener callbackListener;
    private String companyName;
    private String siteName;
    private String address;

    public ApplyCarDialog(Context context, String companyName, String siteName, String address, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);
        this.companyName = companyName;
        this.siteName = siteName;
        this.address = address;
        this.callbackListener = callbackListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views inside
        // it. The text fields stay null until this runs.
        setContentView(R.layout.dialog_apply_car);
        ButterKnife.bind(this);
        tv_company.setText(companyName);
        tv_site.setText(siteName);
        tv_address.setText(address);
        // Back presses and outside touches no longer close the dialog, so only the two clickable
        // views can close it.
        setCancelable(false);
    }

    @Override
    @OnClick({R.id.iv_close, R.id.tv_submit_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_submit_apply:
                // callbackListener may be null, and the dialog still closes in that case. The
                // callback runs before dismiss is called.
                if (callbackListener != null) {
                    callbackListener.callback();
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Implemented by the caller to act on submit. It receives no data from the dialog.
     */
    public interface CallbackListener {
        void callback();
    }
}
