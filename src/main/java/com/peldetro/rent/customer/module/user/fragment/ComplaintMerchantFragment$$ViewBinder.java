/*
 * Links a ComplaintMerchantFragment to its layout: bind looks up the view with id
 * lv_complaint_advice under the given source, stores it in the fragment's lv_complaint_advice
 * field and returns an InnerUnbinder holding the fragment. Calling that unbinder's unbind clears
 * the field and drops its reference, so it works only once per bind.
 */
package com.peldetro.rent.customer.module.user.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class ComplaintMerchantFragment$$ViewBinder<T extends ComplaintMerchantFragment> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not return null for a missing id; the quoted field name goes into the
    // error it raises.
    view = finder.findRequiredView(source, R.id.lv_complaint_advice, "field 'lv_complaint_advice'");
    target.lv_complaint_advice = finder.castView(view, R.id.lv_complaint_advice, "field 'lv_complaint_advice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ComplaintMerchantFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first one left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_complaint_advice = null;
    }
  }
}
