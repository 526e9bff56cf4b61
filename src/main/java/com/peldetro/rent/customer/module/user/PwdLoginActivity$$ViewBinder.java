/*
 * Connects the password-login screen's views to a PwdLoginActivity and later disconnects them.
 * bind looks up six views by id and stores each in an activity field. It also attaches click
 * listeners to the back icon, the forgot-password text and the login button, and all of them
 * forward to the activity's onClick. InnerUnbinder keeps those three views so unbind can remove
 * their listeners and null the fields, and it refuses a second call.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class PwdLoginActivity$$ViewBinder<T extends PwdLoginActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// The description names both the field and the method, so the exception for a missing id
		// points at both.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
		target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
		unbinder.ivBack = view;
		// Debounced so rapid taps produce one onClick; the listener holds target until unbind
		// removes it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
		// rl_top is kept as a plain View, so no cast is needed.
		target.rl_top = view;
		view = finder.findRequiredView(source, R.id.edt_login_mobile, "field 'mEdtMobile'");
		target.mEdtMobile = finder.castView(view, R.id.edt_login_mobile, "field 'mEdtMobile'");
		view = finder.findRequiredView(source, R.id.edt_login_pwd, "field 'mEdtPwd'");
		target.mEdtPwd = finder.castView(view, R.id.edt_login_pwd, "field 'mEdtPwd'");
		view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onClick'");
		target.mTvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'");
		unbinder.tvForgetPwd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
		target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
		unbinder.btnLogin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends PwdLoginActivity> implements Unbinder {
		private T target;

		View ivBack;
		View tvForgetPwd;
		View btnLogin;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target means unbind already ran.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			// Each listener is detached next to its field being nulled; without this the views
			// would keep referencing the activity through the listeners.
			ivBack.setOnClickListener(null);
			target.iv_back = null;
			target.rl_top = null;
			target.mEdtMobile = null;
			target.mEdtPwd = null;
			tvForgetPwd.setOnClickListener(null);
			target.mTvForgetPwd = null;
			btnLogin.setOnClickListener(null);
			target.mBtnLogin = null;
		}
	}
}
