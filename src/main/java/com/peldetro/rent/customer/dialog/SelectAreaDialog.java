/*
 * Shows a wheel of strings at the bottom of the screen and, on confirm, hands the chosen string to
 * a callback supplied by the caller. The constructor only stores the array, the start index and
 * the callback. onCreate binds the views, fills the wheel through DataArrayAdapter with each entry
 * shown in item_area's tv_area, and makes the window full width. Cancel and confirm both close the
 * dialog; only confirm reports a value.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.wheel.DataArrayAdapter;
import com.peldetro.rent.customer.widget.wheel.OnWheelChangedListener;
import com.peldetro.rent.customer.widget.wheel.WheelView;

public class SelectAreaDialog extends Dialog implements OnWheelChangedListener, View.OnClickListener {

    @BindView(R.id.wheelView)
    WheelView wheelView;
    private Context context;
    private String[] data;
    /**
     * Start position for the wheel; setCurrentItem receives it as given, so it is expected to be a
     * valid index into data.
     */
    private int currentItem;
    private SelectCallback selectCallback;

    public SelectAreaDialog(@NonNull Context context, String[] data, int currentItem, SelectCallback selectCallback) {
        super(context, R.style.myDialogStyle);
        this.context = context;
        this.data = data;
        this.currentItem = currentItem;
        this.selectCallback = selectCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_wheel);
        ButterKnife.bind(this);
        wheelView.setViewAdapter(new DataArrayAdapter(context, R.layout.item_area, R.id.tv_area, data));
        wheelView.setCurrentItem(currentItem);
        wheelView.addChangingListener(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        // The window is stretched after its gravity is set, so the panel at the bottom spans the
        // screen width while its height follows the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (selectCallback != null) {
                    // The value is looked up by the wheel's current position. For example, with
                    // three entries in data and the wheel on position 2, the callback receives
                    // data[2].
                    selectCallback.callback(data[wheelView.getCurrentItem()]);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SelectCallback {
        void callback(String value);
    }
}
