/*
 * Binds a ConsultDialog. Four text views for store name, address, distance and phone are stored in
 * the dialog's fields. The ll_recommend and tv_consult views get debouncing listeners that forward
 * clicks to the dialog's onClick. The InnerUnbinder keeps those two views so unbind can null the
 * four fields and detach both listeners; a second unbind throws IllegalStateException.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ConsultDialog$$ViewBinder<T extends ConsultDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws if its id is missing, quoting the description, so the layout
    // bound to this dialog must hold all six ids.
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // ll_recommend is wired only for clicks, so the dialog has no field for it.
    view = finder.findRequiredView(source, R.id.ll_recommend, "method 'onClick'");
    unbinder.recommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_consult, "method 'onClick'");
    unbinder.consultView = view;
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

  protected static class InnerUnbinder<T extends ConsultDialog> implements Unbinder {
    private T target;

    View recommendView;
    View consultView;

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
     * Fields are nulled before the listeners are removed. Both clickable views come from this
     * unbinder, because the dialog holds no field for them.
     */
    protected void unbind(T target) {
      target.tv_store_name = null;
      target.tv_address = null;
      target.tv_distance = null;
      target.tv_phone = null;

      recommendView.setOnClickListener(null);
      consultView.setOnClickListener(null);
    }
  }
}
