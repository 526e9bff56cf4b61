/*
 * Wires a SelectPopupWindow to its content view. ll_mask becomes a field and a click target,
 * gridView a typed field, and tv_sure a click target kept only in the unbinder. Both clicks go
 * through debouncing listeners to the window's onClick. unbind removes both listeners and nulls
 * the two fields, and a second call throws.
 */
package com.peldetro.rent.customer.widget;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class SelectPopupWindow$$ViewBinder<T extends SelectPopupWindow> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_mask, "field 'll_mask' and method 'onClick'");
    target.ll_mask = view;
    unbinder.llMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // castView checks that the view with this id is a GridView, and fails with the field
    // description in its message otherwise.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectPopupWindow> implements Unbinder {
    private T target;

    View llMaskView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      llMaskView.setOnClickListener(null);
      target.ll_mask = null;
      target.gridView = null;
      tvSureView.setOnClickListener(null);
    }
  }
}
