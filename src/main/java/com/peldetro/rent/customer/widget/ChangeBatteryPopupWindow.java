/*
 * A full-width popup for picking one of three options, with a tappable mask under it sized from
 * the screen height. The constructor inflates and binds the layout, sizes the mask, and selects
 * option 0. Row taps call initStatus to move the selection, and the confirm button reports the
 * position and a label to SelectListener before dismissing. Any dismissal, whether by mask tap,
 * confirm, outside touch or the back key, ends in the listener's closePopupWindow.
 */
package com.peldetro.rent.customer.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.util.DisplayUtil;

public class ChangeBatteryPopupWindow extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.ll_mask)
    View ll_mask;
    @BindView(R.id.tv_unlimited)
    TextView tv_unlimited;
    @BindView(R.id.iv_unlimited)
    ImageView iv_unlimited;
    @BindView(R.id.tv_support)
    TextView tv_support;
    @BindView(R.id.iv_support)
    ImageView iv_support;
    @BindView(R.id.tv_un_support)
    TextView tv_un_support;
    @BindView(R.id.iv_un_support)
    ImageView iv_un_support;

    private Activity context;
    private SelectListener selectListener;
    /**
     * offHeight is the pixel height the mask leaves out of the real screen height.
     */
    private int offHeight;

    public ChangeBatteryPopupWindow(Activity context, int offHeight, SelectListener selectListener) {
        this.context = context;
        this.offHeight = offHeight;
        this.selectListener = selectListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's XML layout params. The popup's own width
        // and height, set below, decide its size.
        View contentView = inflater.inflate(R.layout.popup_change_battery, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Being focusable and outside-touchable with a non-null background lets an outside touch
        // or the back key dismiss the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is fully transparent (color 0), so only the layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a real screen height of 2340 and offHeight of 300 make ll_mask 2040 pixels
        // tall.
        int screenHeight = DisplayUtil.getRealScreenHeight(context);
        // This cast requires ll_mask's parent in the layout to be a LinearLayout. Any other parent
        // type makes it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_mask.getLayoutParams();
        layoutParams.height = screenHeight - offHeight;
        ll_mask.setLayoutParams(layoutParams);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectListener != null) {
                    selectListener.closePopupWindow();
                }
            }
        });
        // Must run after bind, because initStatus touches the bound views. The window opens with
        // option 0 selected and position set to 0.
        initStatus(0);
    }

    /**
     * The selected option, 0, 1 or 2. Only initStatus writes it, and it is read on confirm.
     */
    private int position;

    /**
     * Handles the six bound clicks. ll_container has no case here, so its taps have no effect.
     */
    @Override
    @OnClick({R.id.ll_mask, R.id.ll_container,R.id.ll_unlimited,R.id.ll_support,R.id.ll_un_support, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mask:
                dismiss();
                break;
            case R.id.tv_sure:
                if (selectListener != null) {
                    // Positions 1 and 2 send the text of that row's TextView. Position 0 sends a
                    // fixed label instead of tv_unlimited's text.
                    if(position==1){
                        selectListener.chooseItem(position,tv_support.getText().toString());
                    }else if(position==2){
                        selectListener.chooseItem(position,tv_un_support.getText().toString());
                    }else{
                        selectListener.chooseItem(position,"换电");
                    }

                }
                // dismiss runs even without a listener. It triggers closePopupWindow through the
                // dismiss listener, so that call always comes after chooseItem.
                dismiss();
                break;
            case R.id.ll_unlimited:
                initStatus(0);
                break;
            case R.id.ll_support:
                initStatus(1);
                break;
            case R.id.ll_un_support:
                initStatus(2);
                break;

        }
    }


    /**
     * Each case marks exactly one row's text as selected and shows only that row's image, hiding
     * the other two. A position outside 0 to 2 is stored but leaves the views unchanged.
     */
    private void initStatus(int position) {
        this.position = position;
        switch (position) {
            case 0:
                tv_unlimited.setSelected(true);
                iv_unlimited.setVisibility(View.VISIBLE);
                tv_support.setSelected(false);
                iv_support.setVisibility(View.GONE);
                tv_un_support.setSelected(false);
                iv_un_support.setVisibility(View.GONE);
                break;
            case 1:
                tv_unlimited.setSelected(false);
                iv_unlimited.setVisibility(View.GONE);
                tv_support.setSelected(true);
                iv_support.setVisibility(View.VISIBLE);
                tv_un_support.setSelected(false);
                iv_un_support.setVisibility(View.GONE);
                break;
            case 2:
                tv_unlimited.setSelected(false);
                iv_unlimited.setVisibility(View.GONE);
                tv_support.setSelected(false);
                iv_support.setVisibility(View.GONE);
                tv_un_support.setSelected(true);
                iv_un_support.setVisibility(View.VISIBLE);
                break;
        }


    }


    /**
     * 兼容安卓7.0的PopWindow
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        // On API 24 and above, the window is placed with showAtLocation at x 0 and y equal to the
        // anchor's top on screen plus its height plus yoff; xoff is not used. Example: an anchor
        // top of 200, a height of 120 and yoff 0 put the window's top at y 320.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, anchor.getHeight() + y + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * chooseItem gets the chosen position and its label on confirm. closePopupWindow runs on every
     * dismissal.
     */
    public interface SelectListener {
        void chooseItem(int position,String text);

        void closePopupWindow();

    }
}
