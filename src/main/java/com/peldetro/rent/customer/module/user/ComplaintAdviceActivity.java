/*
 * Two-tab screen that shows company and merchant complaint lists in a ViewPager under a sliding
 * underline. The starting tab comes from the CURRENT_INDEX extra. initData highlights that label
 * and jumps the underline under it. initViewPager then builds the two fragments and moves the
 * underline and label colours whenever a page is selected. Tapping a label switches pages, and the
 * search action passes the trimmed query to whichever fragment is current. currentIndicatorLeft
 * records where the last underline animation ended, so each new slide starts from there.
 */
package com.peldetro.rent.customer.module.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.module.user.fragment.ComplaintCompanyFragment;
import com.peldetro.rent.customer.module.user.fragment.ComplaintMerchantFragment;
import com.peldetro.rent.customer.util.DisplayUtil;
import com.peldetro.rent.customer.util.PubUtil;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdviceActivity extends BaseFragmentActivity {
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.tv_complaint_company)
    TextView tv_complaint_company;
    @BindView(R.id.tv_complaint_merchant)
    TextView tv_complaint_merchant;
    @BindView(R.id.tab_line)
    View tab_line;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Last x offset given to translation; each new animation starts from it, and it begins at 0.
     */
    private int currentIndicatorLeft;
    /**
     * Horizontal offset that centres the underline under a tab label, computed once in initData.
     */
    private int delta;
    private List<TextView> orderViews;
    public static final String CURRENT_INDEX = "currentIndex";
    private int index;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ComplaintCompanyFragment companyFragment;
    private ComplaintMerchantFragment merchantFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and initViewPager use the bound views, so they need the base class to have
        // bound them by the time super.onCreate returns.
        initData();
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_advice;
    }

    @Override
    public void initPresenter() {

    }

    public void initData() {
        PubUtil.transparentStatusBar(this, ll_top);
        // Defaults to the first tab; the value is also used directly as a list index, so it is
        // expected to be 0 or 1.
        index = getIntent().getIntExtra(CURRENT_INDEX, 0);
        orderViews = new ArrayList<>();
        orderViews.add(tv_complaint_company);
        orderViews.add(tv_complaint_merchant);
        orderViews.get(index).setTextColor(getResources().getColor(R.color.black));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each tab takes an equal share of the screen width, e.g. 1080 px / 2 = 540 per tab.
        int width = dm.widthPixels / orderViews.size();
        // Half a tab width minus dip2px(25): with 540 px tabs this is 270 - dip2px(25), which
        // places the underline centred under the label.
        delta = width / 2 - DisplayUtil.dip2px(this, 25);
        // Duration 0 makes the underline jump under the starting tab without a visible slide; for
        // index 1 the target is delta + 540 on that screen.
        translation(delta + index * width, 0);
    }

    private void translation(int toXDelta, long durationMillis) {
        TranslateAnimation translateAnimation = new TranslateAnimation
                (currentIndicatorLeft, toXDelta, 0, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // setFillAfter keeps the underline at the end position after the animation, because the
        // view's layout itself never moves.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(durationMillis);
        tab_line.startAnimation(translateAnimation);
        // Saved after starting so the next call animates from where this one ends.
        currentIndicatorLeft = toXDelta;
    }

    private void initViewPager() {
        mFragments = new ArrayList<>();
        companyFragment = new ComplaintCompanyFragment();
        merchantFragment = new ComplaintMerchantFragment();
        mFragments.add(companyFragment);
        mFragments.add(merchantFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                if (position == 0) {
                    companyFragment = (ComplaintCompanyFragment) fragment;
                } else {
                    merchantFragment = (ComplaintMerchantFragment) fragment;
                }
                return fragment;
            }
        };
        viewPager.setAdapter(mAdapter);
        // Selecting the starting page here pairs with the underline position set in initData.
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("OnPageChangeListener", "" + position);
                // Uses the label's measured left edge plus delta, rather than the width formula
                // from initData, and slides over 100 ms.
                translation(orderViews.get(position).getLeft() + delta, 100);
                // Exactly one label, the selected one, is black and the rest use C3.
                for (int i = 0; i < orderViews.size(); i++) {
                    if (i == position) {
                        orderViews.get(i).setTextColor(getResources().getColor(R.color.black));
                    } else {
                        orderViews.get(i).setTextColor(getResources().getColor(R.color.C3));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search, R.id.tv_complaint_company, R.id.tv_complaint_merchant})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                et_search.setText("");
                break;
            case R.id.tv_search:
                String key = et_search.getText().toString().trim();
                // Page 0 is the company list and any other page the merchant list, matching the
                // order mFragments was filled in.
                if (viewPager.getCurrentItem() == 0) {
                    companyFragment.search(key);
                } else {
                    merchantFragment.search(key);
                }
                break;
            case R.id.tv_complaint_company:
                // Changing the page triggers onPageSelected, which moves the underline and
                // recolours the labels.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_complaint_merchant:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
