/*
 * Shows dispatch orders as four swipeable tabs, each a DispatchOrderFragment, with a row of text
 * labels and a sliding underline. onCreate reads the start tab from the intent, colours its label
 * and places the underline, then builds the pager. After that, label taps and swipes both go
 * through the pager's page listener, which moves the underline and recolours the labels. Results
 * returned with request codes 1109 and 1110 are checked as bike numbers and passed to the first or
 * second tab's fragment.
 */
package com.peldetro.rent.customer.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.module.order.fragment.DispatchOrderFragment;
import com.peldetro.rent.customer.util.DisplayUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.parse.CommonEngine;

import java.util.ArrayList;
import java.util.List;

public class DispatchOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.tv_un_pick)
    TextView tv_un_pick;

    @BindView(R.id.tv_picked)
    TextView tv_picked;

    @BindView(R.id.tv_un_return)
    TextView tv_un_return;

    @BindView(R.id.tab_line)
    View tab_line;

    @BindView(R.id.viewPager)
    ViewPager viewPager;



    /**
     * index is the starting tab, and delta is the left padding that centres the underline inside
     * one tab. currentIndicatorLeft is the x offset the underline was last animated to.
     */
    private int index;
    private int delta;
    private int currentIndicatorLeft;
    private List<TextView> orderViews;

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private DispatchOrderFragment allFragment,pickedFragment,unPickFragment;
    private DispatchOrderFragment unReturnFragment;
    public static final String CURRENT_INDEX = "currentIndex";

    /**
     * initData must run before initViewPager because the pager opens on the index that initData
     * reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        setBackListener(this);
        initData();
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_order;
    }

    @Override
    public void initPresenter() {

    }

    public void initData(){
        // The extra must be 0 to 3; any other value makes orderViews.get throw.
        index = getIntent().getIntExtra(CURRENT_INDEX,0);

        orderViews = new ArrayList<>();
        orderViews.add(tv_all);
        orderViews.add(tv_un_pick);
        orderViews.add(tv_picked);
        orderViews.add(tv_un_return);
        orderViews.get(index).setTextColor(getResources().getColor(R.color.black));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Each tab gets an equal share of the screen width. With a 1080 px screen that is 270. If
        // 30 dp converts to 90 px, delta is (270 - 90) / 2 = 90, and index 2 puts the underline at
        // 90 + 2 * 270 = 630.
        int width = screenWidth / orderViews.size();
        delta = (width - DisplayUtil.dip2px(this, 30)) / 2;
        translation(delta + index * width, 0);

    }

    /**
     * Each animation starts from the last recorded offset, and fillAfter holds the underline at
     * the end, so a zero duration just jumps it into place.
     */
    private void translation(int toXDelta,long duration) {

        TranslateAnimation translateAnimation = new TranslateAnimation(currentIndicatorLeft, toXDelta, 0, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(duration);
        tab_line.startAnimation(translateAnimation);

        // Recording the target lets the next call start where this one ended.
        currentIndicatorLeft = toXDelta;
    }


    private void initViewPager() {
        mFragments = new ArrayList<>();
        // Positions 0 to 3 pass type arguments -1, 1, 2 and 4 to createOrderFragment. The list
        // order below must match the labels and the click switch.
        allFragment = findOrCreateFragment(0, -1);
        unPickFragment = findOrCreateFragment(1, 1);
        pickedFragment = findOrCreateFragment(2, 2);
        unReturnFragment = findOrCreateFragment(3, 4);
        // A refresh in the first or third tab reloads the fourth tab by calling its onResume
        // directly.
        allFragment.setRefreshCallback(new RefreshCallback() {
            @Override
            public void refreshData(int orderCount) {
                unReturnFragment.onResume();
            }
        });
        pickedFragment.setRefreshCallback(new RefreshCallback() {
            @Override
            public void refreshData(int orderCount) {
                unReturnFragment.onResume();
            }
        });
        mFragments.add(allFragment);
        mFragments.add(unPickFragment);
        mFragments.add(pickedFragment);
        mFragments.add(unReturnFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        // Setting the offscreen limit to the page count keeps all four fragments in place when
        // swiping away from them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(mAdapter);
        // The page listener is set after this, so the initial selection fires no onPageSelected;
        // initData has already styled that tab.
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                Log.i("OnPageChangeListener",""+position);
                // The label's laid-out left plus delta matches delta + position * width when the
                // labels are equal width.
                translation(orderViews.get(position).getLeft() + delta, 100);
                for(int i=0; i<orderViews.size(); i++){
                    if(i==position){
                        orderViews.get(i).setTextColor(getResources().getColor(R.color.black));
                    }else{
                        orderViews.get(i).setTextColor(getResources().getColor(R.color.C3));
                    }
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * After the activity is recreated, the fragment manager restores pages under the
     * FragmentPagerAdapter tag android:switcher:<pager id>:<position>. Reusing them avoids new
     * fragments that the adapter would never show, and a fresh fragment is made from type only on
     * a miss.
     */
    private DispatchOrderFragment findOrCreateFragment(int position, int type) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + position);
        return f instanceof DispatchOrderFragment ? (DispatchOrderFragment) f : DispatchOrderFragment.createOrderFragment(type);
    }

    /**
     * Tab taps only change the pager page; the styling and the underline follow from
     * onPageSelected.
     */
    @OnClick({R.id.tv_all,R.id.tv_un_pick,R.id.tv_picked,R.id.tv_un_return})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){

            case R.id.tv_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_un_pick:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_picked:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_un_return:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request codes 1109 and 1110 are handled; 1109 goes to the
        // first tab's fragment and 1110 to the second's.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1109: //全部订单
                    String mResult = data.getStringExtra("result");
                    // An empty or null value from isValidDeviceId shows a toast; otherwise the
                    // returned value goes to selectBike.
                    String mBikeNo = CommonEngine.isValidDeviceId(10,mResult);
                    if(TextUtils.isEmpty(mBikeNo)){
                        ToastUtil.showShort(context,"车辆编号不正确");
                    }else{
                        allFragment.selectBike(mBikeNo);
                    }
                    break;

                case 1110: //未取订单
                    String result = data.getStringExtra("result");
                    String bikeNo = CommonEngine.isValidDeviceId(10,result);
                    if(TextUtils.isEmpty(bikeNo)){
                        ToastUtil.showShort(context,"车辆编号不正确");
                    }else{
                        unPickFragment.selectBike(bikeNo);
                    }
                    break;
            }
        }
    }

    /**
     * Lets a fragment tell the activity it refreshed; both callbacks here ignore the count passed.
     */
    public interface RefreshCallback {
        void refreshData(int orderCount);
    }
}
