/*
 * Bottom-anchored picker for a three-level area. A row of tabs in ll_group shows the chosen name
 * for each level, and only one of three ListViews is visible at a time. The first level comes from
 * the constructor; the other two are requested through CallbackListener.getAreaList and must be
 * delivered back with setData. Picking a third-level item reports colon-joined codes and
 * space-joined names through callData, then closes the dialog. setCodes and setAddress, called
 * before the dialog is first shown, restore an earlier choice, and any item pick clears the saved
 * codes through initData.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.SelectAreaAdapter;
import com.peldetro.rent.customer.module.electrocar.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class SelectStreetDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.lv_first_level)
    ListView lv_first_level;
    @BindView(R.id.lv_second_level)
    ListView lv_second_level;
    @BindView(R.id.lv_third_level)
    ListView lv_third_level;

    private Context context;
    private CallbackListener callbackListener;
    /**
     * Supplied by the caller and never cleared here, unlike secondList and thirdList.
     */
    private List<Area> firstList;
    private SelectAreaAdapter firstAdapter;
    private SelectAreaAdapter secondAdapter;
    private SelectAreaAdapter thirdAdapter;
    /**
     * Created in onCreate, so setData must not be called before the dialog has been shown.
     */
    private List<Area> secondList, thirdList;
    /**
     * Previous selection, one code per level; restoring the lower lists needs exactly three.
     * initData nulls it as soon as the user picks an item.
     */
    private String[] mCodes;
    /**
     * Names shown on the restored tabs, one tab per entry; a third-level pick reads entry 1 when
     * the second list was never loaded.
     */
    private String[] mAddress;

    public SelectStreetDialog(@NonNull Context context, List<Area> areaList, CallbackListener callbackListener) {
        super(context, R.style.myDialogStyle);

        this.context = context;
        this.firstList = areaList;
        this.callbackListener = callbackListener;
    }

    public void setCodes(String[] codes) {
        this.mCodes = codes;
    }

    public void setAddress(String[] address) {
        this.mAddress = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_area);

        ButterKnife.bind(this);

        // Pins the dialog to the bottom edge at full screen width and content height.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogAnimationStyle);  //添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();

        firstAdapter = new SelectAreaAdapter(context, firstList);
        secondAdapter = new SelectAreaAdapter(context, secondList);
        thirdAdapter = new SelectAreaAdapter(context, thirdList);

        lv_first_level.setAdapter(firstAdapter);
        lv_second_level.setAdapter(secondAdapter);
        lv_third_level.setAdapter(thirdAdapter);

        // Restoring creates one tab per saved address, then marks the first-level item whose code
        // equals mCodes[0]. This needs mCodes to be non-empty and every Area in firstList to have
        // a non-null code. Without saved values a single empty tab is shown.
        if (mCodes != null && mAddress != null) {
            for (int i = 0; i < mAddress.length; i++) {
                addView(i, mAddress[i]);
            }
            for (int i = 0; i < firstList.size(); i++) {
                if (firstList.get(i).getCode().equals(mCodes[0])) {
                    firstAdapter.setSelectPos(i);
                    break;
                }
            }
        } else {
            addView(0, "");
        }

        lv_first_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing secondList before the request stops setData's addAll from appending to
                // the previous parent's children.
                Area area = firstList.get(i);
                firstAdapter.setSelectPos(i);
                initData(0, area);
                if (callbackListener != null) {
                    secondList.clear();
                    secondAdapter.notifyDataSetChanged();
                    callbackListener.getAreaList(1, area.getCode());
                }
            }
        });
        lv_second_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Area area = secondList.get(i);
                secondAdapter.setSelectPos(i);
                initData(1, area);
                if (callbackListener != null) {
                    thirdList.clear();
                    thirdAdapter.notifyDataSetChanged();
                    callbackListener.getAreaList(2, area.getCode());
                }
            }
        });
        lv_third_level.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Area area = thirdList.get(i);
                thirdAdapter.setSelectPos(i);
                // Captured before initData nulls mCodes, so a restored selection can still supply
                // the second level.
                String[] savedCodes = mCodes;
                initData(2, area);
                if (callbackListener != null) {
                    String code1 = firstList.get(firstAdapter.getSelectPos()).getCode();
                    // restored covers reaching the third list through its tab while the second
                    // list was never loaded; the middle code and name then come from the saved
                    // arrays. For example, with saved codes {A, B, C} and item X picked, codes
                    // becomes "A:B:X".
                    boolean restored = secondList.isEmpty() && savedCodes != null && savedCodes.length == 3;
                    String code2 = restored ? savedCodes[1] : secondList.get(secondAdapter.getSelectPos()).getCode();
                    String name2 = restored ? mAddress[1] : secondList.get(secondAdapter.getSelectPos()).getName();
                    String code3 = area.getCode();
                    String codes = code1 + ":" + code2 + ":" + code3;
                    String names = firstList.get(firstAdapter.getSelectPos()).getName() + " " + name2 + " " + area.getName();
                    callbackListener.callData(codes, names);
                }
                // Dismisses even without a listener, in which case the pick is not reported.
                dismiss();
            }
        });

    }

    /**
     * Level 1 fills the second list and any other level the third. Entries are appended, so fresh
     * results depend on the clears done by the item clicks. While a three-code restore is active
     * the matching item is marked; otherwise no item is selected. The filled list becomes the only
     * one visible.
     */
    public void setData(int level, List<Area> areaList) {
        if (level == 1) {
            secondList.addAll(areaList);
            if (mCodes != null && mCodes.length == 3) {
                for (int i = 0; i < secondList.size(); i++) {
                    if (secondList.get(i).getCode().equals(mCodes[1])) {
                        secondAdapter.setSelectPos(i);
                        break;
                    }
                }
            } else {
                secondAdapter.setSelectPos(-1);
            }
            lv_first_level.setVisibility(View.GONE);
            lv_second_level.setVisibility(View.VISIBLE);
            lv_third_level.setVisibility(View.GONE);
        } else {
            thirdList.addAll(areaList);
            if (mCodes != null && mCodes.length == 3) {
                for (int i = 0; i < thirdList.size(); i++) {
                    if (thirdList.get(i).getCode().equals(mCodes[2])) {
                        thirdAdapter.setSelectPos(i);
                        break;
                    }
                }
            } else {
                thirdAdapter.setSelectPos(-1);
            }
            lv_first_level.setVisibility(View.GONE);
            lv_second_level.setVisibility(View.GONE);
            lv_third_level.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, picking in the first list while three tabs exist: tab 0 gets the name,
     * removeViews(1, 3-0-1) drops tabs 1 and 2, tab 0's underline is hidden, and an empty tab 1 is
     * appended whose underline keeps the layout's default. For i == 2 nothing is appended.
     */
    private void initData(int i, Area area) {
        mCodes = null;
        View view = ll_group.getChildAt(i);
        // Every tab comes from addView, which stores its ViewHolder as the tag.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.tv_area.setText(area.getName());

        ll_group.removeViews(i + 1, ll_group.getChildCount() - i - 1);
        if (i != 2) {
            viewHolder.tab_line.setVisibility(View.GONE);
            addView(i + 1, "");
        }
    }

    /**
     * Appends tab i. Its position equals its child index, because tabs are only added at the end
     * and only removed from the end. A non-empty name on any tab but the first hides its
     * underline, so restored tabs after the first start without one.
     */
    private void addView(int i, String name) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_area, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setPosition(i);
        if (!TextUtils.isEmpty(name)) {
            if (i != 0) {
                viewHolder.tab_line.setVisibility(View.GONE);
            }
            viewHolder.tv_area.setText(name);
        }
        view.setTag(viewHolder);
        ll_group.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                // Moves the underline to the tapped tab before showing that tab's list.
                for (int i = 0; i < ll_group.getChildCount(); i++) {
                    ViewHolder mViewHolder = (ViewHolder) ll_group.getChildAt(i).getTag();
                    if (i == viewHolder.getPosition()) {
                        mViewHolder.tab_line.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.tab_line.setVisibility(View.GONE);
                    }
                }
                switch (viewHolder.getPosition()) {
                    case 0:
                        lv_first_level.setVisibility(View.VISIBLE);
                        lv_second_level.setVisibility(View.GONE);
                        lv_third_level.setVisibility(View.GONE);
                        break;
                    case 1:
                        lv_first_level.setVisibility(View.GONE);
                        lv_second_level.setVisibility(View.VISIBLE);
                        lv_third_level.setVisibility(View.GONE);
                        // A restored tab opened before its list was loaded requests the children
                        // of the saved parent code; the answer arrives through setData.
                        if (secondList.size() == 0 && callbackListener != null && mCodes != null && mCodes.length == 3) {
                            callbackListener.getAreaList(1, mCodes[0]);
                        }
                        break;
                    case 2:
                        lv_first_level.setVisibility(View.GONE);
                        lv_second_level.setVisibility(View.GONE);
                        lv_third_level.setVisibility(View.VISIBLE);
                        if (thirdList.size() == 0 && callbackListener != null && mCodes != null && mCodes.length == 3) {
                            callbackListener.getAreaList(2, mCodes[1]);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View view) {
        // Reached through the close icon's binding; dismissing here does not notify the listener.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Holds one tab's views. position is the tab's level index, 0 to 2, and is the value the tab
     * click handler switches on.
     */
    class ViewHolder {

        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tab_line)
        View tab_line;

        int position;

        void setPosition(int position) {
            this.position = position;
        }

        int getPosition() {
            return position;
        }

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * getAreaList asks the host for the children of code, with level 1 for the second list and 2
     * for the third; the host answers with setData(level, list). callData receives "c1:c2:c3" and
     * "n1 n2 n3".
     */
    public interface CallbackListener {
        void getAreaList(int level, String code);

        void callData(String codes, String streets);
    }
}
