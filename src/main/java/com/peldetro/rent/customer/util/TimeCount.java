package com.peldetro.rent.customer.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * While counting, the given view is not clickable and shows the whole seconds left. When done, its
 * text and clickability are restored.
 */
public class TimeCount extends CountDownTimer {

    private TextView mBtn_register_captcha;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.mBtn_register_captcha = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mBtn_register_captcha.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows "59s".
        mBtn_register_captcha.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        cancel();
        mBtn_register_captcha.setText("获取验证码");
        mBtn_register_captcha.setClickable(true);
    }
}
