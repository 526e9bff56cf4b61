/*
 * Binds PersonAddressActivity's area text view and detail edit text from the given source, and
 * routes clicks on the area view and the OK button to the activity's onClick through debouncing
 * listeners. The returned unbinder keeps both clickable views so that unbind can detach their
 * listeners and null the activity's fields. Unbinding works once; a second call throws
 * IllegalStateException.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class PersonAddressActivity$$ViewBinder<T extends PersonAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method this view serves, so a missing view yields
    // a readable error.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onClick'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    // Kept on the unbinder so unbind can later clear this view's click listener.
    unbinder.tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail, "field 'et_detail'");
    target.et_detail = finder.castView(view, R.id.et_detail, "field 'et_detail'");
    // The OK button has no field on the activity, so the unbinder's reference is the only handle
    // for removing its listener.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    unbinder.btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonAddressActivity> implements Unbinder {
    private T target;

    View tvAreaView;

    View btnOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      tvAreaView.setOnClickListener(null);
      target.tv_area = null;
      target.et_detail = null;
      btnOkView.setOnClickListener(null);
    }
  }
}
