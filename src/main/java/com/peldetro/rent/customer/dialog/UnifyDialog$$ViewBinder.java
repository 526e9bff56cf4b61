/*
 * Binds a UnifyDialog. The title field is taken from the tv_tip view, the confirm text is both a
 * field and a click target, and the cancel text is only a click target. Both clicks are routed to
 * the dialog's onClick. The InnerUnbinder stores the two clickable views so that unbind can remove
 * their listeners, even though cancel has no field on the target.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class UnifyDialog$$ViewBinder<T extends UnifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is named tv_title but bound to id tv_tip, matching the dialog's @BindView. The
    // description string uses the field name.
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_tip, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is needed only for its click, so it is kept in the unbinder rather than on the
    // target.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    unbinder.tvCancelView = view;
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

  protected static class InnerUnbinder<T extends UnifyDialog> implements Unbinder {
    private T target;

    View tvSureView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the fields are cleared, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      tvSureView.setOnClickListener(null);
      target.tv_sure = null;
      tvCancelView.setOnClickListener(null);
    }
  }
}
