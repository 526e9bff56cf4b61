/*
 * Lets the user pick one of two service areas and, on confirm, makes that area active across the
 * app. A field holds the choice as an enum ordinal. onCreate sets it from
 * LoadingActivity.projectArea unless setType ran first, and tapping a row changes it and swaps the
 * check marks. Confirm saves the choice and a timestamp to preferences, updates the static area
 * and base URL, reports to the callback and closes the dialog.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

/**
 * 选择服务区域
 */
public class SelectLocationDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_shenzhen)
    ImageView iv_shenzhen;
    @BindView(R.id.iv_shanghai)
    ImageView iv_shanghai;
    private CallbackListener callbackListener;
    private Context context;
    /**
     * Holds a ProjectArea ordinal; confirm stores this same int under project_area and passes it
     * to the callback.
     */
    private int type = ProjectArea.SHEN_ZHEN.ordinal();
    /**
     * Records whether setType was called, so onCreate keeps the caller's type instead of
     * overwriting it. setType must run before the dialog is first shown to affect the initial
     * check marks.
     */
    private boolean typeSet;

    public SelectLocationDialog(Context context, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);
        this.context = context;
        this.callbackListener = callbackListener;
    }

    public void setType(int type) {
        this.type = type;
        this.typeSet = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_location);
        ButterKnife.bind(this);
        // Back presses and taps outside cannot close the dialog, so confirm is its only button
        // that closes it.
        setCancelable(false);
        if (!typeSet) {
            type = LoadingActivity.projectArea == ProjectArea.SHANG_HAI
                    ? ProjectArea.SHANG_HAI.ordinal() : ProjectArea.SHEN_ZHEN.ordinal();
        }
        // Any type other than the SHANG_HAI ordinal, including an unknown value passed to setType,
        // shows SHEN_ZHEN as checked.
        if (type == ProjectArea.SHANG_HAI.ordinal()) {
            iv_shenzhen.setImageResource(R.mipmap.ic_yellow_uncheck);
            iv_shanghai.setImageResource(R.mipmap.ic_yellow_checked);
        } else {
            iv_shenzhen.setImageResource(R.mipmap.ic_yellow_checked);
            iv_shanghai.setImageResource(R.mipmap.ic_yellow_uncheck);
        }
    }

    @OnClick({R.id.tv_sure, R.id.ll_shenzhen, R.id.ll_shanghai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // RetrofitRequest.mInstance is set to null in the same step that switches
                // Constant.BASE_URL.
                RetrofitRequest.mInstance = null;
                SharedPreferencesUtil.putObject(context, "project_area", type);
                // The timestamp is stored as a string of epoch milliseconds.
                SharedPreferencesUtil.putObject(context, "first_select_date", System.currentTimeMillis() + "");
                if (type == ProjectArea.SHEN_ZHEN.ordinal()) {
                    LoadingActivity.projectArea = ProjectArea.SHEN_ZHEN;
                    Constant.BASE_URL = "http://api-south.example:8003";
                } else if (type == ProjectArea.SHANG_HAI.ordinal()) {
                    LoadingActivity.projectArea = ProjectArea.SHANG_HAI;
                    Constant.BASE_URL = "http://api-east.example";
                }
                if (callbackListener != null) {
                    callbackListener.callback(type);
                }
                dismiss();
                break;
            case R.id.ll_shenzhen:
                type = ProjectArea.SHEN_ZHEN.ordinal();
                iv_shenzhen.setImageResource(R.mipmap.ic_yellow_checked);
                iv_shanghai.setImageResource(R.mipmap.ic_yellow_uncheck);
                break;
            case R.id.ll_shanghai:
                type = ProjectArea.SHANG_HAI.ordinal();
                iv_shenzhen.setImageResource(R.mipmap.ic_yellow_uncheck);
                iv_shanghai.setImageResource(R.mipmap.ic_yellow_checked);
                break;
            default:
                break;
        }
    }

    public interface CallbackListener {
        void callback(int area);
    }
}
