/*
 * Wires DispatchOrderActivity's views by resource id. bind looks up each required view and assigns
 * it to the activity field. It attaches debounced click listeners to the four tab labels, and all
 * of them route to the activity's onClick. The returned unbinder keeps the clicked views so that
 * unbind can detach their listeners and null the fields, and it refuses a second unbind.
 */
package com.peldetro.rent.customer.module.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class DispatchOrderActivity$$ViewBinder<T extends DispatchOrderActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails when the id is missing from the layout; the description string
		// names the field and method for that error.
		view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
		target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
		unbinder.viewTvAll = view;
		// The debouncing listener drops clicks that follow too closely, so one quick double tap is
		// handled once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_un_pick, "field 'tv_un_pick' and method 'onClick'");
		target.tv_un_pick = finder.castView(view, R.id.tv_un_pick, "field 'tv_un_pick'");
		unbinder.viewTvUnPick = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_picked, "field 'tv_picked' and method 'onClick'");
		target.tv_picked = finder.castView(view, R.id.tv_picked, "field 'tv_picked'");
		unbinder.viewTvPicked = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_un_return, "field 'tv_un_return' and method 'onClick'");
		target.tv_un_return = finder.castView(view, R.id.tv_un_return, "field 'tv_un_return'");
		unbinder.viewTvUnReturn = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tab_line is kept as a plain View with no listener, so it needs no cast and no unbinder
		// slot.
		view = finder.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
		target.tab_line = view;
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends DispatchOrderActivity> implements Unbinder {
		View viewTvAll;
		View viewTvUnPick;
		View viewTvPicked;
		View viewTvUnReturn;
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// target doubles as the already-unbound flag: it is nulled after the first unbind, so
			// a second call throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Listeners are removed through the views this unbinder holds, and each activity field is
		 * nulled in the same pass.
		 */
		protected void unbind(T target) {
			viewTvAll.setOnClickListener(null);
			target.tv_all = null;
			viewTvUnPick.setOnClickListener(null);
			target.tv_un_pick = null;
			viewTvPicked.setOnClickListener(null);
			target.tv_picked = null;
			viewTvUnReturn.setOnClickListener(null);
			target.tv_un_return = null;
			target.tab_line = null;
			target.viewPager = null;
		}
	}
}
