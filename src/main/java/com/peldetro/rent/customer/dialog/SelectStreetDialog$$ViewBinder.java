/*
 * Connects SelectStreetDialog to its layout. bind finds the tab strip and the three level lists by
 * id, casts them into the dialog's fields, and attaches a debouncing click listener to the close
 * icon that forwards to the dialog's onClick. It returns an InnerUnbinder that keeps the close
 * view, so unbind can later null the four fields and detach that listener.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class SelectStreetDialog$$ViewBinder<T extends SelectStreetDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when the id is not found in the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group'");
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    view = finder.findRequiredView(source, R.id.lv_first_level, "field 'lv_first_level'");
    target.lv_first_level = finder.castView(view, R.id.lv_first_level, "field 'lv_first_level'");
    view = finder.findRequiredView(source, R.id.lv_second_level, "field 'lv_second_level'");
    target.lv_second_level = finder.castView(view, R.id.lv_second_level, "field 'lv_second_level'");
    view = finder.findRequiredView(source, R.id.lv_third_level, "field 'lv_third_level'");
    target.lv_third_level = finder.castView(view, R.id.lv_third_level, "field 'lv_third_level'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // Kept on the unbinder because the close icon has no field on the dialog, and unbind needs it
    // to remove the listener.
    unbinder.ivCloseView = view;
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

  protected static class InnerUnbinder<T extends SelectStreetDialog> implements Unbinder {
    private T target;

    View ivCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is nulled afterwards, so a second call throws instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_group = null;
      target.lv_first_level = null;
      target.lv_second_level = null;
      target.lv_third_level = null;

      // Detaching the listener drops the reference from the close view back to the dialog.
      ivCloseView.setOnClickListener(null);
    }
  }
}
