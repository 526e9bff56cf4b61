/*
 * Wires the repair-detail screen's widgets into the activity's fields by resource id and attaches
 * click listeners to the operate button and the address row, both forwarding to the activity's
 * onClick. bind looks up each required view in the source, casts it when the field is narrower
 * than View, and returns an InnerUnbinder that also keeps the two clickable views. Calling unbind
 * clears every field and detaches both listeners. Because the unbinder drops its target
 * afterwards, a second unbind call throws.
 */
package com.peldetro.rent.customer.module.repair;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.oblanex.common.widget.NoScrollGridView;

// Generated code from Butter Knife. Do not modify!
public class RepairDetailActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.repair.RepairDetailActivity> implements ViewBinder<T> {
  /**
   * Runs once per activity instance. Each lookup uses Butter Knife's required-view lookup, so a
   * layout lacking any of these ids fails here instead of leaving a null field.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    target.tv_bicycle_id = finder.castView(view, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_hardware_fault, "field 'tv_hardware_fault'");
    target.tv_hardware_fault = finder.castView(view, R.id.tv_hardware_fault, "field 'tv_hardware_fault'");
    view = finder.findRequiredView(source, R.id.tv_software_fault, "field 'tv_software_fault'");
    target.tv_software_fault = finder.castView(view, R.id.tv_software_fault, "field 'tv_software_fault'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tv_repair_time, "field 'tv_repair_time'");
    target.tv_repair_time = finder.castView(view, R.id.tv_repair_time, "field 'tv_repair_time'");
    // Container rows are assigned without a cast because their fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.ll_repair_info, "field 'll_repair_info'");
    target.ll_repair_info = view;
    view = finder.findRequiredView(source, R.id.tv_receive_time, "field 'tv_receive_time'");
    target.tv_receive_time = finder.castView(view, R.id.tv_receive_time, "field 'tv_receive_time'");
    view = finder.findRequiredView(source, R.id.tv_reach_time, "field 'tv_reach_time'");
    target.tv_reach_time = finder.castView(view, R.id.tv_reach_time, "field 'tv_reach_time'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'tv_order_remark'");
    target.tv_order_remark = finder.castView(view, R.id.tv_order_remark, "field 'tv_order_remark'");
    view = finder.findRequiredView(source, R.id.ll_repair_finish_time, "field 'll_repair_finish_time'");
    target.ll_repair_finish_time = view;
    view = finder.findRequiredView(source, R.id.tv_repair_finish_time, "field 'tv_repair_finish_time'");
    target.tv_repair_finish_time = finder.castView(view, R.id.tv_repair_finish_time, "field 'tv_repair_finish_time'");
    view = finder.findRequiredView(source, R.id.ll_repair_remark, "field 'll_repair_remark'");
    target.ll_repair_remark = view;
    view = finder.findRequiredView(source, R.id.tv_repair_remark, "field 'tv_repair_remark'");
    target.tv_repair_remark = finder.castView(view, R.id.tv_repair_remark, "field 'tv_repair_remark'");
    view = finder.findRequiredView(source, R.id.ll_complete_time, "field 'll_complete_time'");
    target.ll_complete_time = view;
    view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'tv_complete_time'");
    target.tv_complete_time = finder.castView(view, R.id.tv_complete_time, "field 'tv_complete_time'");
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'll_operate'");
    target.ll_operate = view;
    // The description names both the field and the method, so an error about a missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onClick'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    // Kept on the unbinder so unbind can still reach this view to remove its listener.
    unbinder.view2131624156 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a double tap on the
    // operate button does not send two close requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_damage_part, "field 'gv_damage_part'");
    target.gv_damage_part = finder.castView(view, R.id.gv_damage_part, "field 'gv_damage_part'");
    // ll_address has only a method binding and no field, so the unbinder's reference is the only
    // handle kept for it.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    unbinder.view2131624387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.repair.RepairDetailActivity> implements Unbinder {
    private T target;

    View view2131624156;

    View view2131624387;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which makes any repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled in binding order. Listeners are removed through the stored views because
     * target.tv_operate is cleared alongside them and ll_address never had a field.
     */
    protected void unbind(T target) {
      target.tv_bicycle_id = null;
      target.tv_address = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_hardware_fault = null;
      target.tv_software_fault = null;
      target.tv_remark = null;
      target.tv_repair_time = null;
      target.ll_repair_info = null;
      target.tv_receive_time = null;
      target.tv_reach_time = null;
      target.tv_order_remark = null;
      target.ll_repair_finish_time = null;
      target.tv_repair_finish_time = null;
      target.ll_repair_remark = null;
      target.tv_repair_remark = null;
      target.ll_complete_time = null;
      target.tv_complete_time = null;
      target.ll_operate = null;
      view2131624156.setOnClickListener(null);
      target.tv_operate = null;
      target.gv_damage_part = null;
      view2131624387.setOnClickListener(null);
    }
  }
}
