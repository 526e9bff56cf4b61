/*
 * Binds a CallPhoneDialog: the tv_tip view goes into the tv_content field and the tv_sure view
 * into tv_call. tv_sure and tv_cancel both get debouncing click listeners that call the dialog's
 * onClick. The InnerUnbinder remembers those two clickable views so unbind can null the fields and
 * remove the listeners, and it throws if used twice.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_tip, "field 'tv_content'");
    // One lookup serves both the tv_call field and the click listener, so callView and tv_call
    // hold the same view.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_call' and method 'onClick'");
    target.tv_call = finder.castView(view, R.id.tv_sure, "field 'tv_call'");
    unbinder.callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CallPhoneDialog> implements Unbinder {
    private T target;

    View callView;
    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored in this unbinder, not through target.tv_call.
     * So nulling tv_call before or after removing them makes no difference.
     */
    protected void unbind(T target) {
      target.tv_content = null;
      callView.setOnClickListener(null);
      target.tv_call = null;
      cancelView.setOnClickListener(null);
    }
  }
}
