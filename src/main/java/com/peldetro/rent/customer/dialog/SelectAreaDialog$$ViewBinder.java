/*
 * Connects a SelectAreaDialog to its layout. The wheel view goes into the dialog's field, and the
 * cancel and confirm views both send clicks to the dialog's single onClick, which tells them apart
 * by id. The Unbinder keeps both clickable views so it can detach their listeners later, and it
 * clears the wheel field.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.wheel.WheelView;

public class SelectAreaDialog$$ViewBinder<T extends com.peldetro.rent.customer.dialog.SelectAreaDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wheelView, "field 'wheelView'");
    target.wheelView = finder.castView(view, R.id.wheelView, "field 'wheelView'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a fast double tap on cancel reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    unbinder.sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.dialog.SelectAreaDialog> implements Unbinder {
    View cancelView;

    View sureView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wheelView = null;
      // These views are not fields of the target, so their listeners are cleared through the
      // references kept on this Unbinder.
      cancelView.setOnClickListener(null);
      sureView.setOnClickListener(null);
    }
  }
}
