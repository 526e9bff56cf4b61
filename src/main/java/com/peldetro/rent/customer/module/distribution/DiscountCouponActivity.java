/*
 * Shows three swipeable fragment pages under a row of three tab labels with a sliding underline.
 * onCreate reads the starting page from the CURRENT_INDEX extra. initData highlights that tab and
 * places the underline, then initViewPager builds the pager. A tab click moves the pager, and the
 * pager's page-selected callback recolors the tabs and slides the underline. mViews, delta and
 * currentIndicatorLeft are shared between the setup and that callback.
 */
package com.peldetro.rent.customer.module.distribution;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.peldetro.rent.customer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponActivity extends BaseFragmentActivity {
    public static final String CURRENT_INDEX = "currentIndex";
    /**
     * Page to open first, taken from the CURRENT_INDEX extra; it is 0 when the extra is absent.
     */
    private int index;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_un_use)
    TextView tv_un_use;
    @BindView(R.id.tv_used)
    TextView tv_used;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_line)
    View tab_line;
    private List<TextView> mViews;//页卡视图集合
    private List<Fragment> mFragments;//页卡fragment
    private FragmentPagerAdapter mAdapter;//页卡适配器
    /**
     * Where the underline's last animation ended. The next animation starts from here, so each
     * slide continues from the current spot.
     */
    private int currentIndicatorLeft;
    private int delta;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        setBackListener(this);
        // initData must run before initViewPager, because the page listener reads mViews and
        // delta, which initData sets.
        initData();
        initViewPager();
    }

    public void initData() {
        index = getIntent().getIntExtra(CURRENT_INDEX, 0);

        mViews = new ArrayList<TextView>();
        mViews.add(tv_all);
        mViews.add(tv_un_use);
        mViews.add(tv_used);
        //选中当前页面,改变其字体颜色
        mViews.get(index).setTextColor(getResources().getColor(R.color.color_ff8240));
        //获取分辨率宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowsWidth = dm.widthPixels;
        int tabWidth = windowsWidth / mViews.size();
        // Centers the underline in a tab, given the width DisplayUtil.dip2px returns for 50. On a
        // 1080 px wide screen tabWidth is 360. If that width is 150 px, delta is 105, so index 1
        // puts the underline at 105 + 360 = 465.
        delta = (tabWidth - DisplayUtil.dip2px(this, 50)) / 2;
        // A zero duration places the underline at once. This is needed because the pager listener
        // is attached after setCurrentItem, so the starting page never reaches onPageSelected.
        translation(delta + index * tabWidth, 0);
    }

    /**
     * 移动到toXDelta指定的位置
     *
     * @param toXDelta           向左移(负数)，向右移(正数)
     * @param animateDurationMil 动画持续时间(毫秒)
     */
    private void translation(int toXDelta, long animateDurationMil) {
        // Both X values are offsets from tab_line's laid-out position, not absolute coordinates.
        TranslateAnimation animation = new TranslateAnimation(currentIndicatorLeft, toXDelta, 0, 0);
        //设置插值器
        animation.setInterpolator(new LinearInterpolator());
        //设置动画执行以后的状态(是否停留在动画结束时的状态）
        animation.setFillAfter(true);
        //设置动画的持续时间
        animation.setDuration(animateDurationMil);
        //启动动画
        tab_line.startAnimation(animation);
        currentIndicatorLeft = toXDelta;
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        DiscountCouponFragment allDiscountFragment = new DiscountCouponFragment();
        DiscountCouponFragment unUseDiscountFragment = new DiscountCouponFragment();
        DiscountCouponFragment usedDiscountFragment = new DiscountCouponFragment();
        mFragments.add(allDiscountFragment);
        mFragments.add(unUseDiscountFragment);
        mFragments.add(usedDiscountFragment);

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        // The limit is above the three pages, so all of them stay alive and swiping never
        // recreates a page's fragment.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("OnPageChangeListener", position + "");
                // The target here is the tab's measured left edge plus delta, with a 100 ms slide.
                // It matches initData's delta + index * tabWidth when the tabs sit side by side
                // with equal width.
                translation(mViews.get(position).getLeft() + delta, 100);
                for (int i = 0; i < mViews.size(); i++) {
                    if (i == position) {
                        mViews.get(i).setTextColor(getResources().getColor(R.color.color_ff8240));
                    } else {
                        mViews.get(i).setTextColor(getResources().getColor(R.color.C2));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_all, R.id.tv_un_use, R.id.tv_used})
    @Override
    public void onClick(View v) {
        // The base class handles the click first. Then the tab id picks the page, and the pager's
        // page-selected callback does the recoloring and the underline move.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_un_use:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_used:
                viewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
