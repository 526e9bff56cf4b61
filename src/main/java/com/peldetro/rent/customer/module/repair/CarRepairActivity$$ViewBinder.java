/*
 * Attaches CarRepairActivity's layout views and click handling through ButterKnife. bind looks up
 * each required view by id in source, casts it when the field type is narrower than View, and
 * stores it on the activity. It then sets debouncing click listeners on five more views, all of
 * which forward to the activity's onClick. The returned InnerUnbinder keeps those five views so
 * that unbind can later null the activity's fields and detach the listeners. unbind may be called
 * only once per bind.
 */
package com.peldetro.rent.customer.module.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.flowlayout.AutoFlowLayout;
import com.oblanex.common.widget.NoScrollGridView;

public class CarRepairActivity$$ViewBinder<T extends CarRepairActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each click-only view can be recorded
        // on it as soon as it is found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field so the failure message points at it.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        // rl_top, ll_hardware, ll_hardware_part, ll_software and ll_software_status are declared
        // as plain View, so they are stored without a castView step.
        target.rl_top = view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        // castView checks the found view against the field's declared type (TextView here) and
        // reports the same field description when it does not match.
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.et_bike_no, "field 'et_bike_no'");
        target.et_bike_no = finder.castView(view, R.id.et_bike_no, "field 'et_bike_no'");
        view = finder.findRequiredView(source, R.id.tv_hardware_operate, "field 'tv_hardware_operate'");
        target.tv_hardware_operate = finder.castView(view, R.id.tv_hardware_operate, "field 'tv_hardware_operate'");
        view = finder.findRequiredView(source, R.id.iv_hardware_operate, "field 'iv_hardware_operate'");
        target.iv_hardware_operate = finder.castView(view, R.id.iv_hardware_operate, "field 'iv_hardware_operate'");
        view = finder.findRequiredView(source, R.id.ll_hardware, "field 'll_hardware'");
        target.ll_hardware = view;
        view = finder.findRequiredView(source, R.id.fl_hardware, "field 'fl_hardware'");
        target.fl_hardware = finder.castView(view, R.id.fl_hardware, "field 'fl_hardware'");
        view = finder.findRequiredView(source, R.id.ll_hardware_part, "field 'll_hardware_part'");
        target.ll_hardware_part = view;
        view = finder.findRequiredView(source, R.id.fl_hardware_part, "field 'fl_hardware_part'");
        target.fl_hardware_part = finder.castView(view, R.id.fl_hardware_part, "field 'fl_hardware_part'");
        view = finder.findRequiredView(source, R.id.tv_software_operate, "field 'tv_software_operate'");
        target.tv_software_operate = finder.castView(view, R.id.tv_software_operate, "field 'tv_software_operate'");
        view = finder.findRequiredView(source, R.id.iv_software_operate, "field 'iv_software_operate'");
        target.iv_software_operate = finder.castView(view, R.id.iv_software_operate, "field 'iv_software_operate'");
        view = finder.findRequiredView(source, R.id.ll_software, "field 'll_software'");
        target.ll_software = view;
        view = finder.findRequiredView(source, R.id.fl_software, "field 'fl_software'");
        target.fl_software = finder.castView(view, R.id.fl_software, "field 'fl_software'");
        view = finder.findRequiredView(source, R.id.ll_software_status, "field 'll_software_status'");
        target.ll_software_status = view;
        view = finder.findRequiredView(source, R.id.fl_software_status, "field 'fl_software_status'");
        target.fl_software_status = finder.castView(view, R.id.fl_software_status, "field 'fl_software_status'");
        view = finder.findRequiredView(source, R.id.gv_damage_part, "field 'gv_damage_part'");
        target.gv_damage_part = finder.castView(view, R.id.gv_damage_part, "field 'gv_damage_part'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
        view = finder.findRequiredView(source, R.id.et_contract, "field 'et_contract'");
        target.et_contract = finder.castView(view, R.id.et_contract, "field 'et_contract'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        // These views have no field on the activity; they are looked up only to receive a click
        // listener, hence the "method 'onClick'" description.
        view = finder.findRequiredView(source, R.id.ll_change_location, "method 'onClick'");
        // Kept on the unbinder, because the activity holds no reference through which unbind could
        // reach this view again.
        unbinder.llChangeLocationView = view;
        // doClick is called by DebouncingOnClickListener in place of onClick. The listener
        // captures target, so every click on these five views lands in the single target.onClick,
        // which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_scan, "method 'onClick'");
        unbinder.llScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hardware_operate, "method 'onClick'");
        unbinder.llHardwareOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_software_operate, "method 'onClick'");
        unbinder.llSoftwareOperateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller keeps this unbinder and calls unbind on it to release the bindings.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target and the five views that carry listeners. These are the only things
     * unbinding needs beyond the activity's own fields.
     */
    protected static class InnerUnbinder<T extends CarRepairActivity> implements Unbinder {
        private T target;
        View llChangeLocationView;
        View llScanView;
        View llHardwareOperateView;
        View llSoftwareOperateView;
        View tvSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails rather than touching
            // cleared state.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling target makes this unbinder one-shot and drops its reference to the activity.
            target = null;
        }

        /**
         * Does the actual clearing. The final unbind() wraps it with the already-cleared guard.
         */
        protected void unbind(T target) {
            target.rl_top = null;
            target.tv_address = null;
            target.et_bike_no = null;
            target.tv_hardware_operate = null;
            target.iv_hardware_operate = null;
            target.ll_hardware = null;
            target.fl_hardware = null;
            target.ll_hardware_part = null;
            target.fl_hardware_part = null;
            target.tv_software_operate = null;
            target.iv_software_operate = null;
            target.ll_software = null;
            target.fl_software = null;
            target.ll_software_status = null;
            target.fl_software_status = null;
            target.gv_damage_part = null;
            target.et_remark = null;
            target.et_contract = null;
            target.et_phone = null;
            // Each anonymous listener holds target, so clearing it keeps these views from holding
            // the activity after unbinding.
            llChangeLocationView.setOnClickListener(null);
            llScanView.setOnClickListener(null);
            llHardwareOperateView.setOnClickListener(null);
            llSoftwareOperateView.setOnClickListener(null);
            tvSubmitView.setOnClickListener(null);
        }
    }
}
