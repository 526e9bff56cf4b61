/*
 * Binds the two views of a fault-list item holder, tv_fault and iv_select, by id from the item's
 * root view, and returns an unbinder that nulls both fields. No click listeners are set, so the
 * unbinder stores only the target.
 */
package com.peldetro.rent.customer.module.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class CarRepairActivity$ViewHolder$$ViewBinder<T extends CarRepairActivity.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the field description in its message if the inflated item
        // layout lacks this id.
        view = finder.findRequiredView(source, R.id.tv_fault, "field 'tv_fault'");
        target.tv_fault = finder.castView(view, R.id.tv_fault, "field 'tv_fault'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'");
        target.iv_select = finder.castView(view, R.id.iv_select, "field 'iv_select'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CarRepairActivity.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.tv_fault = null;
            target.iv_select = null;
        }
    }
}
