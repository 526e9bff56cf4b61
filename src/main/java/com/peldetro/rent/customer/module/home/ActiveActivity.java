/*
 * Shows a looping GIF while a bike is activated. initView reads the bike number from the intent,
 * starts the animation and, after a short delay, asks the presenter to activate that bike. Either
 * outcome opens ActiveResultActivity and finishes this screen: an error passes status 1 and the
 * message, while success passes no extras. The back key is swallowed while this screen is shown.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.KeyEvent;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.home.contract.ActiveBikeContract;
import com.peldetro.rent.customer.module.home.model.ActiveBikeModel;
import com.peldetro.rent.customer.module.home.presenter.ActiveBikePresenter;
import com.peldetro.rent.customer.util.ToastUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ActiveActivity extends BaseActivity<ActiveBikePresenter, ActiveBikeModel> implements ActiveBikeContract.View {

    @BindView(R.id.gifImageView)
    GifImageView gifImageView;
    private GifDrawable gifDrawable;

    public static final String EXTRA_BIKE_NO = "bikeNo";
    private String bikeNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        // The bike number is null when the intent lacks EXTRA_BIKE_NO, and it is passed on to the
        // presenter as is.
        bikeNo = getIntent().getStringExtra(EXTRA_BIKE_NO);
        // The cast assumes the layout sets a GIF as the drawable; any other drawable throws
        // ClassCastException.
        gifDrawable = (GifDrawable) gifImageView.getDrawable();
        // 0xFFFF is 65535 loops, which keeps the animation running for the whole wait.
        gifDrawable.setLoopCount(0xFFFF);
        gifDrawable.start();

        // SECOND_IN_MILLIS / 2 is 1000 / 2 = 500 ms before the request starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.activeBikeRequest(context, bikeNo);
            }
        }, DateUtils.SECOND_IN_MILLIS / 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gifDrawable stays null if initView never reached the cast, so recycle is guarded.
        if (gifDrawable != null) {
            gifDrawable.recycle();
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(context, msg);
        Intent intent = new Intent(this, ActiveResultActivity.class);
        // Status 1 makes ActiveResultActivity take its failure branch and show EXTRA_MSG.
        intent.putExtra(ActiveResultActivity.EXTRA_STATUS, 1);
        intent.putExtra(ActiveResultActivity.EXTRA_MSG, msg);
        startActivity(intent);
        finish();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        // No extras are passed, so the result screen reads the default status 0 and shows success.
        startActivity(new Intent(this, ActiveResultActivity.class));
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        // Only the first back press-down, with repeat count 0, is swallowed and shows the notice
        // asking the user not to close the page; key-ups, repeats and other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            ToastUtil.showShort(context, "正在激活中，请勿关闭页面…");
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

}
