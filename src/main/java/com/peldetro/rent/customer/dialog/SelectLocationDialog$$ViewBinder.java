/*
 * Connects a SelectLocationDialog to its layout. The two check-mark images go into the dialog's
 * fields, and the two area rows plus the confirm button each pass debounced clicks to the dialog's
 * onClick. The Unbinder keeps all three clickable views; on unbind it sets the two image fields to
 * null and detaches all three listeners.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class SelectLocationDialog$$ViewBinder<T extends com.peldetro.rent.customer.dialog.SelectLocationDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_shenzhen, "field 'iv_shenzhen'");
    target.iv_shenzhen = finder.castView(view, R.id.iv_shenzhen, "field 'iv_shenzhen'");
    view = finder.findRequiredView(source, R.id.iv_shanghai, "field 'iv_shanghai'");
    target.iv_shanghai = finder.castView(view, R.id.iv_shanghai, "field 'iv_shanghai'");
    // Clicks are bound to ll_shenzhen and ll_shanghai, not to the image views, which only show
    // which area is checked.
    view = finder.findRequiredView(source, R.id.ll_shenzhen, "method 'onClick'");
    unbinder.shenzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shanghai, "method 'onClick'");
    unbinder.shanghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The third clickable view; in the dialog's onClick this is the one that saves the choice and
    // closes the dialog.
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

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.dialog.SelectLocationDialog> implements Unbinder {
    View shenzhenView;

    View shanghaiView;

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

    /**
     * Clears the same two fields and three listeners that bind set, so each bound view loses its
     * reference or listener once per unbind.
     */
    protected void unbind(T target) {
      target.iv_shenzhen = null;
      target.iv_shanghai = null;
      shenzhenView.setOnClickListener(null);
      shanghaiView.setOnClickListener(null);
      sureView.setOnClickListener(null);
    }
  }
}
