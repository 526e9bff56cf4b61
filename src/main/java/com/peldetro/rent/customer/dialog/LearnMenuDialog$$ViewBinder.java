/*
 * Binds a LearnMenuDialog's grid and text view from a view source into its fields, and returns an
 * Unbinder that clears them again. bind must run after the dialog's layout is set, because both
 * lookups are required. The returned Unbinder can be used only once.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class LearnMenuDialog$$ViewBinder<T extends com.peldetro.rent.customer.dialog.LearnMenuDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without gv_log stops binding here.
    view = finder.findRequiredView(source, R.id.gv_log, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_log, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_clean_log, "field 'tv_clean_log'");
    target.tv_clean_log = finder.castView(view, R.id.tv_clean_log, "field 'tv_clean_log'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.dialog.LearnMenuDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call reaches this check and throws, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gridView = null;
      target.tv_clean_log = null;
    }
  }
}
