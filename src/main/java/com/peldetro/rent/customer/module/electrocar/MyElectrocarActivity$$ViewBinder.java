/*
 * Binds the two views that MyElectrocarActivity marks with @BindView to their layout ids, and
 * returns an unbinder that nulls them again. bind looks up each id through the Finder as a
 * required view and casts the list to ListView. The returned InnerUnbinder holds the activity
 * until unbind runs.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class MyElectrocarActivity$$ViewBinder<T extends MyElectrocarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = view;
    view = finder.findRequiredView(source, R.id.lv_electrocar, "field 'mLvElectroCar'");
    target.mLvElectroCar = finder.castView(view, R.id.lv_electrocar, "field 'mLvElectroCar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyElectrocarActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so a second unbind call throws here
      // instead of nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_no_data = null;
      target.mLvElectroCar = null;
    }
  }
}
