/*
 * Binds the login screen's views to a LoginActivity and sends their clicks to its onClick. bind
 * looks up each required view by id in the source, casts it and stores it in the activity's field;
 * clickable views are also recorded in an InnerUnbinder and given a debounced listener that
 * forwards to target.onClick. The returned unbinder keeps its own references to those clickable
 * views, so unbind can detach their listeners and null the activity's fields. unbind works only
 * once: a second call throws.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * 登录页
 */

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T>{

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder
        // subclass that clears extra bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup; each block overwrites it before use.
        View view;
        // findRequiredView raises an error naming the description string when the id is absent, so
        // a layout without any of these views fails here, not later.
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        // ll_top and rl_top are kept as plain View, so no cast is needed.
        target.ll_top = view;
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = view;
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
        target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");

        // The description names both the field and the method because this view is stored and also
        // made clickable.
        view = finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = finder.castView(view, R.id.tv_login_register, "field 'mTvRegister'");
        // The unbinder keeps its own reference, because unbind nulls mTvRegister and could no
        // longer reach the view through the activity.
        unbinder.tvRegisterView = view;
        // The debouncing listener ignores a second click that arrives in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_login_mobile, "field 'mEdtMobile'");
        target.mEdtMobile = finder.castView(view, R.id.edt_login_mobile, "field 'mEdtMobile'");
        view = finder.findRequiredView(source, R.id.edt_login_captcha, "field 'mEdtCaptcha'");
        target.mEdtCaptcha = finder.castView(view, R.id.edt_login_captcha, "field 'mEdtCaptcha'");
        view = finder.findRequiredView(source, R.id.btn_login_get_captcha, "field 'mBtnGetCapthca' and method 'onClick'");
        target.mBtnGetCapthca = finder.castView(view, R.id.btn_login_get_captcha, "field 'mBtnGetCapthca'");
        unbinder.btnGetCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_captcha_login, "field 'mBtnCapthcaLogin' and method 'onClick'");
        target.mBtnCapthcaLogin = finder.castView(view, R.id.btn_captcha_login, "field 'mBtnCapthcaLogin'");
        unbinder.btnCaptchaLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_other_type, "field 'tv_other_type' and method 'onClick'");
        target.tv_other_type = finder.castView(view, R.id.tv_other_type, "field 'tv_other_type'");
        unbinder.tvOtherTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // ll_location, iv_bind_wechat and tv_pwd_login get only a click listener and no activity
        // field, so the unbinder is their only reference.
        view = finder.findRequiredView(source, R.id.ll_location, "method 'onClick'");
        unbinder.llLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.iv_bind_wechat, "method 'onClick'");
        unbinder.ivBindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = finder.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick'");
        unbinder.tvPwdLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that got a listener in bind; bind fills the package-private
     * view fields right after construction.
     */
    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        /**
         * A null target marks bindings as already cleared.
         */
        private T target;
        View tvRegisterView;
        View btnGetCaptchaView;
        View btnCaptchaLoginView;
        View tvOtherTypeView;
        View llLocationView;
        View ivBindWechatView;
        View tvPwdLoginView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, which would otherwise act on fields that are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after unbind(target) finishes, so a subclass override still receives
            // the live activity.
            target = null;
        }

        /**
         * Each listener is removed through the unbinder's stored view, and the matching activity
         * field is then set to null.
         */
        protected void unbind(T target) {
            target.ll_top = null;
            target.rl_top = null;
            target.tv_location = null;

            tvRegisterView.setOnClickListener(null);
            target.mTvRegister = null;
            target.mEdtMobile = null;
            target.mEdtCaptcha = null;
            btnGetCaptchaView.setOnClickListener(null);
            target.mBtnGetCapthca = null;
            btnCaptchaLoginView.setOnClickListener(null);
            target.mBtnCapthcaLogin = null;
            tvOtherTypeView.setOnClickListener(null);
            target.tv_other_type = null;

            // These three views have no activity field, so only their listeners are cleared.
            llLocationView.setOnClickListener(null);
            ivBindWechatView.setOnClickListener(null);
            tvPwdLoginView.setOnClickListener(null);
        }
    }
}
