/*
 * Shows the customer's orders as five swipeable pages, one per order state, with a row of tab
 * labels and a sliding underline. onCreate reads the starting page from the intent, colors and
 * positions the indicator for it, then builds the fragments and the pager. Tapping a label changes
 * the pager page, and every page change, whether by swipe or tap, moves the indicator and recolors
 * the labels in onPageSelected. The label order in orderViews, the fragment order in mFragments
 * and the indices in onClick must match, because all three are addressed by the same position.
 */
package com.peldetro.rent.customer.module.order;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.module.order.fragment.CloseFragment;
import com.peldetro.rent.customer.module.order.fragment.CompleteFragment;
import com.peldetro.rent.customer.module.order.fragment.RentingFragment;
import com.peldetro.rent.customer.module.order.fragment.UnCompleteFragment;
import com.peldetro.rent.customer.module.order.fragment.UnPayFragment;
import com.peldetro.rent.customer.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseFragmentActivity {
    @BindView(R.id.tv_un_pay)
    TextView tv_un_pay;
    @BindView(R.id.tv_un_complete)
    TextView tv_un_complete;
    @BindView(R.id.tv_renting)
    TextView tv_renting;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tab_line)
    View tab_line;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab labels in page order: entry i belongs to pager page i.
     */
    private List<TextView> orderViews;

    private List<Fragment> mFragments;//fragments列表
    private FragmentPagerAdapter mAdapter;//适配器

    /**
     * Intent extra key for the page to open first; a value outside 0 to 4 makes orderViews.get
     * throw in initData.
     */
    public static final String CURRENT_INDEX = "currentIndex";

    private int index = 0;
    /**
     * Holds the x position of the last animation target, which becomes the start of the next
     * animation.
     */
    private int currentIndicatorLeft;
    /**
     * Horizontal offset that centers the 30dp indicator inside one tab slot.
     */
    private int delta;

    public interface RefreshCallback {
        void refreshData(int index);
    }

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
        return R.layout.activity_my_order;
    }

    @Override
    public void initPresenter() {

    }

    public void initData() {
        index = getIntent().getIntExtra(CURRENT_INDEX, 0);

        orderViews = new ArrayList<>();
        orderViews.add(tv_un_pay);
        orderViews.add(tv_un_complete);
        orderViews.add(tv_renting);
        orderViews.add(tv_complete);
        orderViews.add(tv_close);
        // Only the starting tab is colored here; the others keep their layout color until the
        // first page change recolors all of them.
        orderViews.get(index).setTextColor(getResources().getColor(R.color.black));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int lineWidth = screenWidth / orderViews.size();
        // For example, on a 1080px-wide screen each slot is 216px; if 30dp converts to 90px, delta
        // is (216 - 90) / 2 = 63, and a start index of 2 puts the line at 63 + 2 * 216 = 495.
        delta = (lineWidth - DisplayUtil.dip2px(MyOrderActivity.this, 30.0F)) / 2;
        // The slot width is used instead of getLeft because getLeft is still 0 before layout
        // during onCreate; a duration of 0 places the line without visible motion.
        translation(delta + index * lineWidth, 0);
    }

    /**
     * 点击tab切换效果
     *
     * @param rightMargin 指示线移动到的横向位置
     * @param time        动画时长（毫秒）
     */
    private void translation(int rightMargin, long time) {
        TranslateAnimation translateAnimation = new TranslateAnimation(currentIndicatorLeft, rightMargin, 0, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        // A view animation does not move the view itself, so setFillAfter is what keeps the line
        // drawn at its end position.
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(time);
        tab_line.startAnimation(translateAnimation);
        currentIndicatorLeft = rightMargin;
    }

    /**
     * 初始化页面
     */
    private void initViewPager() {
        mFragments = new ArrayList<>();
        UnPayFragment unPayFragment = new UnPayFragment();
        UnCompleteFragment unCompleteFragment = new UnCompleteFragment();
        CloseFragment closeFragment = new CloseFragment();
        // The callback ignores the index and re-runs onResume on the closed-orders page.
        final RefreshCallback refreshCallback = new RefreshCallback() {
            @Override
            public void refreshData(int index) {
                mFragments.get(4).onResume();
            }
        };
        unPayFragment.setRefreshCallback(refreshCallback);
        unCompleteFragment.setRefreshCallback(refreshCallback);
        mFragments.add(unPayFragment);
        mFragments.add(unCompleteFragment);
        mFragments.add(new RentingFragment());
        mFragments.add(new CompleteFragment());
        mFragments.add(closeFragment);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // When the FragmentManager already holds a fragment for this position, such as
                // after recreation, it is returned here without calling getItem. The list entry is
                // therefore replaced and the callback reattached, so mFragments and the refresh
                // target stay on the live instances.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                if (fragment instanceof UnPayFragment) {
                    ((UnPayFragment) fragment).setRefreshCallback(refreshCallback);
                } else if (fragment instanceof UnCompleteFragment) {
                    ((UnCompleteFragment) fragment).setRefreshCallback(refreshCallback);
                }
                return fragment;
            }
        };

        // A limit of 5 covers every other page, so no page fragment is destroyed when it scrolls
        // off screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(mAdapter);
        // The listener is attached after this call, so the starting page does not trigger
        // onPageSelected; initData already handled its color and indicator.
        viewPager.setCurrentItem(index);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("OnPageChangeListener", position + "");
                // By now the labels are laid out, so the label's left edge plus delta gives the
                // indicator position, animated over 100 ms.
                translation(orderViews.get(position).getLeft() + delta, 100);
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
    @OnClick({R.id.tv_un_pay, R.id.tv_un_complete, R.id.tv_renting, R.id.tv_complete, R.id.tv_close
    })
    public void onClick(View view) {
        super.onClick(view);
        // A tab tap only changes the pager page; the indicator and colors follow through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.tv_un_pay:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_un_complete:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_renting:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_complete:
                viewPager.setCurrentItem(3);
                break;
            case R.id.tv_close:
                viewPager.setCurrentItem(4);
                break;
        }
    }

}
