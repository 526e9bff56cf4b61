/*
 * Binds the result views of ActiveResultActivity and wires the back text to the activity's click
 * handler. bind fills the image and text fields from the source by id. It also keeps the back view
 * on the unbinder and sets a debouncing listener that calls target.onClick. unbind nulls both
 * fields and removes that listener.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ActiveResultActivity$$ViewBinder<T extends ActiveResultActivity> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_active_status, "field 'iv_active_status'");
    target.iv_active_status = finder.castView(view, R.id.iv_active_status, "field 'iv_active_status'");
    view = finder.findRequiredView(source, R.id.tv_active_status, "field 'tv_active_status'");
    target.tv_active_status = finder.castView(view, R.id.tv_active_status, "field 'tv_active_status'");
    // tv_back has no field in the activity; the unbinder keeps the reference so unbind can detach
    // its listener.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    unbinder.tvBack = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then forwards the view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActiveResultActivity> implements Unbinder {
    private T target;

    View tvBack;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_active_status = null;
      target.tv_active_status = null;

      // Removing the listener breaks the link from the view back to the activity held by the
      // anonymous class.
      tvBack.setOnClickListener(null);
    }
  }
}
