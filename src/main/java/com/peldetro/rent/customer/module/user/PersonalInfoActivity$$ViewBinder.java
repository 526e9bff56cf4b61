/*
 * Wires the personal-info screen's views to a PersonalInfoActivity and undoes that wiring later.
 * bind looks up six display views by id and stores them in the activity's fields. It then attaches
 * click listeners to four row views, and every listener forwards to the activity's single onClick.
 * The returned InnerUnbinder keeps those four row views so that unbind can null the activity's
 * fields and detach the listeners, and it runs only once per bind.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created first so each clickable row can be recorded in it as soon as it
		// is found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails with an exception quoting the given description when the layout
		// has no such id, and castView does the same when the view is not of the field's type.
		view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
		target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
		target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
		target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
		view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
		target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
		view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
		target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
		target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
		view = finder.findRequiredView(source, R.id.ll_head, "method 'onClick'");
		unbinder.llHead = view;
		// DebouncingOnClickListener collapses rapid repeated taps into one call. The listener
		// captures target, so the activity stays reachable from the view until unbind clears it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
		unbinder.llAddress = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_email, "method 'onClick'");
		unbinder.llEmail = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
		unbinder.llBirthday = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		return unbinder;
	}

	/**
	 * Overridable hook so a subclass can return its own InnerUnbinder with extra cleanup.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends PersonalInfoActivity> implements Unbinder {
		private T target;

		View llHead;
		View llAddress;
		View llEmail;
		View llBirthday;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target marks an unbinder that already ran, so a second unbind fails instead
			// of touching the views again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mIvHead = null;
			target.mTvName = null;
			target.mTvAddress = null;
			target.mTvEmail = null;
			target.mTvBirthday = null;
			target.tv_phone = null;

			// Row views are not activity fields, so their listeners are removed through the
			// references saved during bind.
			llHead.setOnClickListener(null);
			llAddress.setOnClickListener(null);
			llEmail.setOnClickListener(null);
			llBirthday.setOnClickListener(null);
		}
	}
}
