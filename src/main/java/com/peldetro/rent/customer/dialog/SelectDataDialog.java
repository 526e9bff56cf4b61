/*
 * Shows a titled list of strings on a wheel and, on confirm, reports the selected index to the
 * caller's callback, not the string. The constructor stores the title, list, start index and
 * callback, and onCreate applies them after binding the views. The window is then anchored to the
 * bottom at full width, with its height following the content. Both buttons dismiss the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.WheelView;

import java.util.List;

public class SelectDataDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    private Context context;
    private String title;
    /**
     * The index given to the callback refers to a position in this list.
     */
    private List<String> data;
    private int currentItem;
    private SelectCallback selectCallback;

    public SelectDataDialog(@NonNull Context context, String title, List<String> data, int currentItem, SelectCallback selectCallback) {
        super(context, R.style.myDialogStyle);
        this.context = context;
        this.title = title;
        this.data = data;
        this.currentItem = currentItem;
        this.selectCallback = selectCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_data);
        ButterKnife.bind(this);
        tv_title.setText(title);
        wheelView.setItems(data);
        // Runs after setItems, so the start index is applied to the items just loaded.
        wheelView.setSelection(currentItem);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (selectCallback != null) {
                    // Passes only the index returned by getSeletedIndex; the string itself is not
                    // passed.
                    selectCallback.callback(wheelView.getSeletedIndex());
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
        void callback(int index);
    }
}
