/*
 * Connects AddComplaintAdviceActivity's description field and photo grid to their layout views,
 * and routes taps on the submit view to the activity's onClick. The click listener drops rapid
 * repeated taps. bind returns an InnerUnbinder that keeps the submit view so unbind can detach
 * everything later.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.oblanex.common.widget.NoScrollGridView;

public class AddComplaintAdviceActivity$$ViewBinder<T extends AddComplaintAdviceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the submit view can be stored in it while binding
    // continues.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_describe, "field 'et_describe'");
    target.et_describe = finder.castView(view, R.id.et_describe, "field 'et_describe'");
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_photo, "field 'gv_photo'");
    // findRequiredView throws if the layout lacks this id; the last argument only names the
    // binding in that error message.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    unbinder.submitView = view;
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

  protected static class InnerUnbinder<T extends AddComplaintAdviceActivity> implements Unbinder {
    private T target;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per binding: target is nulled afterwards, so a second call fails here
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_describe = null;
      target.gv_photo = null;

      // Removing the listener stops a late tap from calling onClick on an activity whose bound
      // fields are already null.
      submitView.setOnClickListener(null);
    }
  }
}
