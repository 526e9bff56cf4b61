/*
 * Binds the repair-record screen's single pull list to its field and returns an unbinder that
 * clears it. The lookup fails during binding if the layout lacks the view. Calling unbind a second
 * time throws because the target reference is dropped after the first call.
 */
package com.peldetro.rent.customer.module.repair;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

// Generated code from Butter Knife. Do not modify!
public class RepairRecordActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.repair.RepairRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Cast to PullListView to match the field type.
    view = finder.findRequiredView(source, R.id.lv_repair_record, "field 'lv_repair_record'");
    target.lv_repair_record = finder.castView(view, R.id.lv_repair_record, "field 'lv_repair_record'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.repair.RepairRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, since target becomes null right after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_repair_record = null;
    }
  }
}
