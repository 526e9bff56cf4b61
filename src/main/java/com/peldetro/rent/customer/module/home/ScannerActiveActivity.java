/*
 * Activates the bike whose number arrives in the intent, showing looping animations and a creeping
 * progress bar until the presenter reports back. initView starts the animations and a background
 * thread that advances the bar, then sends the activation request. returnMsg and showErrorTip both
 * clear isActive, which stops that thread and allows leaving the screen, then swap the animation
 * panel for a success or failure panel. While isActive is true, the back key and the title back
 * controls only show a toast.
 */
package com.peldetro.rent.customer.module.home;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.home.contract.ActiveBikeContract;
import com.peldetro.rent.customer.module.home.model.ActiveBikeModel;
import com.peldetro.rent.customer.module.home.presenter.ActiveBikePresenter;
import com.peldetro.rent.customer.util.ToastUtil;

/**
 * 扫码激活车辆
 */
public class ScannerActiveActivity extends BaseActivity<ActiveBikePresenter, ActiveBikeModel>
        implements ActiveBikeContract.View {

    /**
     * Intent key read in initView for the bike number passed to activeBikeRequest.
     */
    public static final String EXTRA_BIKE_NO = "bikeNo";

    @BindView(R.id.iv_active_bg)
    ImageView iv_active_bg;
    @BindView(R.id.iv_active_bg1)
    ImageView iv_active_bg1;
    @BindView(R.id.iv_active_car)
    ImageView iv_active_car;
    @BindView(R.id.progress_active)
    ProgressBar progress_active;

    @BindView(R.id.ll_active)
    View ll_active;

    @BindView(R.id.ll_active_result)
    View ll_active_result;
    @BindView(R.id.iv_active_status)
    ImageView iv_active_status;
    @BindView(R.id.tv_active_status)
    TextView tv_active_status;
    @BindView(R.id.tv_back)
    TextView tv_back;

    private String bikeNo;
    private Animation animation;
    private Animation animationBg;
    private Animation animationBg1;
    /**
     * volatile because it is written by the result callbacks and read by the separate progress
     * thread, which must see the change to stop.
     */
    private volatile boolean isActive;
    private int currentProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scanner_active;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        isActive = true;
        bikeNo = getIntent().getStringExtra(EXTRA_BIKE_NO);
        animation = AnimationUtils.loadAnimation(context, R.anim.active);
        animationBg = AnimationUtils.loadAnimation(context, R.anim.active_bg);
        // Replaces any interpolator set in the animation resource, so both background animations
        // run at constant speed.
        animationBg.setInterpolator(new LinearInterpolator());
        animationBg1 = AnimationUtils.loadAnimation(context, R.anim.active_bg1);
        animationBg1.setInterpolator(new LinearInterpolator());
        iv_active_car.startAnimation(animation);
        iv_active_bg.startAnimation(animationBg);
        iv_active_bg1.startAnimation(animationBg1);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bar steps by one every 20 ms, so it shows 99 after about two seconds and
                // stays there. The loop keeps sleeping until isActive turns false, and only then
                // does the thread end.
                while (isActive) {
                    if (currentProgress < 100) {
                        progress_active.setProgress(currentProgress);
                        currentProgress++;
                    }
                    try {
                        Thread.sleep(20l);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

        mPresenter.activeBikeRequest(context, bikeNo);
    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_title_back:
            case R.id.tv_title_back:
                // The title back controls are blocked only while activation is pending; after a
                // result they finish the screen.
                if (isActive)
                    ToastUtil.showShort(context, "正在激活中，请勿关闭页面…");
                else
                    finish();
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing isActive first ends the progress thread and lets back navigation through again.
        isActive = false;
        activeResult(false);
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnMsg(String msg) {
        isActive = false;
        activeResult(true);
        ToastUtil.showShort(context, msg);
    }

    private void activeResult(boolean isSuccess) {
        ll_active.setVisibility(View.GONE);
        ll_active_result.setVisibility(View.VISIBLE);
        iv_active_car.clearAnimation();
        iv_active_bg.clearAnimation();
        iv_active_bg1.clearAnimation();

        if (isSuccess) {
            // Success fills the bar to 100 and failure empties it, overriding wherever the
            // progress thread left it.
            progress_active.setProgress(100);
            iv_active_status.setImageResource(R.mipmap.ic_success);
            tv_active_status.setText(getResources().getString(R.string.str_active_success));
            tv_back.setText("返回首页");
        } else {
            progress_active.setProgress(0);
            iv_active_status.setImageResource(R.mipmap.ic_failure);
            tv_active_status.setText(getResources().getString(R.string.str_active_failure));
            tv_back.setText("返回");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean b;
        // Only the first back-key press (action down, no repeats) is intercepted. Every other key
        // event, and the back key once activation has finished, goes through normal dispatch.
        // Returning true while active marks the press as handled.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            if (isActive) {
                b = true;
                ToastUtil.showShort(context, "正在激活中，请勿关闭页面…");
            } else {
                b = super.dispatchKeyEvent(event);
            }
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }
}
