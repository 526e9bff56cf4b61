/*
 * Shows a bottom sheet describing one store: its name, address, manager phone and, when the store
 * has coordinates, its distance from the device's saved location. One action opens
 * SelectStoreActivity for a result and passes modelId along. The other requests CALL_PHONE and
 * dials the number shown in the phone field. The constructor casts its context to Activity and
 * uses it to launch screens, read preferences and request permissions, so callers must pass an
 * Activity.
 */
package com.peldetro.rent.customer.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.home.SelectStoreActivity;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.List;

public class ConsultDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private StoreInfo storeInfo;
    private Activity context;
    /**
     * Passed unchanged as the "modelId" extra, and it may be null.
     */
    private Integer modelId;

    public ConsultDialog(@NonNull Context context, StoreInfo info, Integer modelId) {
        super(context, R.style.myDialogStyle);
        this.context = (Activity) context;
        this.storeInfo = info;
        this.modelId = modelId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_consult_store);
        ButterKnife.bind(this);
        setData(storeInfo);

        // These window settings come after setContentView. They anchor the dialog to the bottom
        // edge, make it full width and as tall as its content, and apply the dialog animation
        // style.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Needs the bound views, so calling it before onCreate throws NullPointerException. onCreate
     * applies the constructor's StoreInfo through this method.
     */
    public void setData(StoreInfo info) {
        tv_store_name.setText(info.getMerchantName());
        tv_address.setText(info.getAddress());
        tv_phone.setText(info.getManagerPhone());
        String longitude = SharedPreferencesUtil.getLongitude(context);
        String latitude = SharedPreferencesUtil.getLatitude(context);
        // Distance is shown only when the store has both coordinates; otherwise tv_distance keeps
        // its layout text. The saved device longitude and latitude must also parse as doubles, or
        // parseDouble throws NumberFormatException. Arguments go device first and store second,
        // longitude before latitude, and the result fills the distance format string.
        if (!TextUtils.isEmpty(info.getLng()) && !TextUtils.isEmpty(info.getLat())) {
            String distance = PubUtil.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude), Double.parseDouble(info.getLng()), Double.parseDouble(info.getLat()));
            tv_distance.setText(String.format(context.getString(R.string.distance), distance));
        }
    }

    @Override
    @OnClick({R.id.ll_recommend, R.id.tv_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend:
                // The result is delivered with request code 1105 to the hosting Activity's
                // onActivityResult, not to this dialog, which stays open.
                Intent intent = new Intent(context, SelectStoreActivity.class);
                intent.putExtra("modelId", modelId);
                context.startActivityForResult(intent, 1105);
                break;

            case R.id.tv_consult:
                XXPermissions.with(context).permission(Manifest.permission.CALL_PHONE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        Intent mIntent = new Intent(Intent.ACTION_CALL);
                        // The number comes from the shown text rather than storeInfo and is
                        // trimmed at both ends, so " 5550100 " dials tel:5550100.
                        Uri data = Uri.parse("tel:" + tv_phone.getText().toString().trim());
                        mIntent.setData(data);
                        context.startActivity(mIntent);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context, context.getString(R.string.permission_call_phone_forbidden));
                        }
                    }
                });
                // Dismisses at once, so the permission outcome and the call happen after the
                // dialog has closed. hasPermission can still read tv_phone, because the Unbinder
                // from ButterKnife.bind in onCreate is not kept and the view stays bound.
                dismiss();
                break;
            default:
                break;
        }
    }
}
