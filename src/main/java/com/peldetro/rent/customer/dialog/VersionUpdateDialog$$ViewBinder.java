/*
 * Binds a VersionUpdateDialog. The version and content text fields are filled from source, while
 * the cancel image and the update text get only click listeners that call the dialog's onClick.
 * The InnerUnbinder keeps both clickable views, since the target has no fields for them, so that
 * unbind can detach the listeners.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // This lookup is required: if the layout lacks iv_cancel, binding throws with the method
    // description instead of leaving the click unwired.
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    unbinder.ivCancelView = view;
    // Debouncing drops rapid repeat taps, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    unbinder.tvUpdateView = view;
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

  protected static class InnerUnbinder<T extends VersionUpdateDialog> implements Unbinder {
    private T target;

    View ivCancelView;

    View tvUpdateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_version = null;
      target.tv_content = null;
      ivCancelView.setOnClickListener(null);
      tvUpdateView.setOnClickListener(null);
    }
  }
}
