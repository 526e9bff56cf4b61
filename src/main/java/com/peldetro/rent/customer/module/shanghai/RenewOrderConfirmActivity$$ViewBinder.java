/*
 * Binds a RenewOrderConfirmActivity to its layout. bind looks up each view by resource id and
 * casts it into the matching TextView field on the target. It also attaches debounced click
 * listeners to three views, and all three call the target's onClick. The returned InnerUnbinder
 * keeps those three views so unbind can detach their listeners and null the target's view fields,
 * and it can be used only once.
 */
package com.peldetro.rent.customer.module.shanghai;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * The type bound lets any subclass of the activity reuse these bindings, since every field is
 * reached directly on the target.
 */
public class RenewOrderConfirmActivity$$ViewBinder<T extends RenewOrderConfirmActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookups so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, quoting the description string, if the id is absent from the
        // source's hierarchy, so every id listed here must exist in the layout; castView then
        // checks the view against the field type.
        view = finder.findRequiredView(source, R.id.tv_take_store, "field 'tv_take_store'");
        target.tv_take_store = finder.castView(view, R.id.tv_take_store, "field 'tv_take_store'");
        view = finder.findRequiredView(source, R.id.tv_return_store, "field 'tv_return_store'");
        target.tv_return_store = finder.castView(view, R.id.tv_return_store, "field 'tv_return_store'");
        view = finder.findRequiredView(source, R.id.tv_rent_car, "field 'tv_rent_car'");
        target.tv_rent_car = finder.castView(view, R.id.tv_rent_car, "field 'tv_rent_car'");
        view = finder.findRequiredView(source, R.id.tv_license_number, "field 'tv_license_number'");
        target.tv_license_number = finder.castView(view, R.id.tv_license_number, "field 'tv_license_number'");
        view = finder.findRequiredView(source, R.id.tv_rent_period, "field 'tv_rent_period'");
        target.tv_rent_period = finder.castView(view, R.id.tv_rent_period, "field 'tv_rent_period'");
        view = finder.findRequiredView(source, R.id.tv_original_deposit, "field 'tv_original_deposit'");
        target.tv_original_deposit = finder.castView(view, R.id.tv_original_deposit, "field 'tv_original_deposit'");
        view = finder.findRequiredView(source, R.id.tv_cash_deposit, "field 'tv_cash_deposit'");
        target.tv_cash_deposit = finder.castView(view, R.id.tv_cash_deposit, "field 'tv_cash_deposit'");
        view = finder.findRequiredView(source, R.id.tv_original_fee, "field 'tv_original_fee'");
        target.tv_original_fee = finder.castView(view, R.id.tv_original_fee, "field 'tv_original_fee'");
        view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tv_rent_fee'");
        target.tv_rent_fee = finder.castView(view, R.id.tv_rent_fee, "field 'tv_rent_fee'");
        view = finder.findRequiredView(source, R.id.tv_battery_package, "field 'tv_battery_package'");
        target.tv_battery_package = finder.castView(view, R.id.tv_battery_package, "field 'tv_battery_package'");
        view = finder.findRequiredView(source, R.id.tv_battery_cash_deposit, "field 'tv_battery_cash_deposit'");
        target.tv_battery_cash_deposit = finder.castView(view, R.id.tv_battery_cash_deposit, "field 'tv_battery_cash_deposit'");
        view = finder.findRequiredView(source, R.id.tv_original_money, "field 'tv_original_money'");
        target.tv_original_money = finder.castView(view, R.id.tv_original_money, "field 'tv_original_money'");
        view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
        target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
        // The clickable views are stored on the unbinder because their listeners must be removed
        // later, while the text fields are cleared through the target instead.
        view = finder.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
        unbinder.subView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a quick double tap on subtract, add or submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share the target's single onClick, which tells them apart by
                // view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit_order, "method 'onClick'");
        unbinder.submitOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook so a subclass can return its own InnerUnbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RenewOrderConfirmActivity> implements Unbinder {
        /**
         * Holds the target until unbinding; null afterwards marks the bindings as already cleared.
         */
        private T target;

        View subView;
        View addView;
        View submitOrderView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The bindings are cleared before the reference is dropped, because unbind(T) needs
            // the target.
            unbind(target);
            target = null;
        }

        /**
         * Clears every field set in bind and detaches the three listeners; this relies on bind
         * having completed so the stored views are non-null.
         */
        protected void unbind(T target) {
            target.tv_take_store = null;
            target.tv_return_store = null;
            target.tv_rent_car = null;
            target.tv_license_number = null;
            target.tv_rent_period = null;
            target.tv_original_deposit = null;
            target.tv_cash_deposit = null;
            target.tv_original_fee = null;
            target.tv_rent_fee = null;
            target.tv_battery_package = null;
            target.tv_battery_cash_deposit = null;
            target.tv_original_money = null;
            target.tv_order_money = null;

            subView.setOnClickListener(null);
            addView.setOnClickListener(null);
            submitOrderView.setOnClickListener(null);
        }
    }
}
