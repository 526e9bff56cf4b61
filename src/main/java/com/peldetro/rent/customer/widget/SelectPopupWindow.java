/*
 * A full-width popup that lets the user pick one string from a grid, with a tappable mask sized
 * from the screen height. The constructor binds the layout, sizes the mask and grid, and turns
 * grid taps into a selection index that is kept in selectPos and mirrored in the adapter.
 * Confirming passes only that index to SelectListener, so the caller maps it back into its own
 * list. Any dismissal then calls closePopupWindow.
 */
package com.peldetro.rent.customer.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.SelectItemAdapter;
import com.peldetro.rent.customer.util.DisplayUtil;

import java.util.List;

public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {
    @BindView(R.id.ll_mask)
    View ll_mask;
    @BindView(R.id.gridView)
    GridView gridView;
    private Activity context;
    private SelectListener selectListener;
    private SelectItemAdapter selectItemAdapter;
    /**
     * Starts at the int default of 0, so confirming without any grid tap reports index 0.
     */
    private int selectPos;
    private List<String> data;
    private int offHeight;


    public SelectPopupWindow(Activity context, List<String> data, int offHeight, SelectListener selectListener) {
        this.context = context;
        this.selectListener = selectListener;
        this.data = data;
        this.offHeight = offHeight;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popup_select, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int screenHeight = DisplayUtil.getRealScreenHeight(context);
        // This cast requires ll_mask's parent to be a LinearLayout. The same holds for gridView's
        // parent in the cast below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_mask.getLayoutParams();
        layoutParams.height = screenHeight - offHeight;
        ll_mask.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridView.getLayoutParams();
        // The grid takes 40% of the mask height, truncated to an int. Example: a screen height of
        // 2340 and offHeight of 300 give a mask of 2040 and a grid of 816.
        params.height = (int) ((screenHeight - offHeight) * 0.4);
        gridView.setLayoutParams(params);
        selectItemAdapter = new SelectItemAdapter(context, data);
        gridView.setAdapter(selectItemAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped index is stored here and also passed to the adapter, which is then
                // told to redraw its items.
                selectPos = position;
                selectItemAdapter.setSelectPos(position);
                selectItemAdapter.notifyDataSetChanged();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectListener != null) {
                    selectListener.closePopupWindow();
                }
            }
        });
    }

    private void setData(List<String> data) {
        selectPos = 0;
        this.data = data;
        if (selectItemAdapter != null) {
            selectItemAdapter.setSelectPos(selectPos);
            selectItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tap on ll_mask dismisses without reporting. tv_sure reports selectPos first and then
     * dismisses, so closePopupWindow follows chooseItem.
     */
    @Override
    @OnClick({R.id.ll_mask, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mask:
                dismiss();
                break;
            case R.id.tv_sure:
                if (selectListener != null) {
                    selectListener.chooseItem(selectPos);
                }
                dismiss();
                break;
        }
    }

    /**
     * 兼容安卓7.0的PopWindow
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        // Uses the same placement as the other popup: from API 24 the window goes to x 0, with y
        // equal to the anchor's top on screen plus its height plus yoff. xoff is not used on this
        // path.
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
     * chooseItem receives the grid index, not the string itself.
     */
    public interface SelectListener {
        void chooseItem(int pos);

        void closePopupWindow();

    }
}
