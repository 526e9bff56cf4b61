/*
 * Fills the HistoryResultActivity fields for its two tab labels and its history list, and sends
 * clicks on both labels to the activity's onClick. The InnerUnbinder it returns later detaches
 * those listeners and nulls the fields. Each label is both a field and a click target, so its View
 * is also saved on the unbinder; the list is only a field. A second unbind throws, because the
 * first call clears the target reference.
 */
package com.peldetro.rent.customer.module.exam;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class HistoryResultActivity$$ViewBinder<T extends HistoryResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both uses of the id, so a missing view reports the field and the click
    // method together.
    view = finder.findRequiredView(source, R.id.tv_simulation, "field 'tv_simulation' and method 'onClick'");
    target.tv_simulation = (TextView) finder.castView(view, R.id.tv_simulation, "field 'tv_simulation'");
    unbinder.tvSimulationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_formal, "field 'tv_formal' and method 'onClick'");
    target.tv_formal = (TextView) finder.castView(view, R.id.tv_formal, "field 'tv_formal'");
    unbinder.tvFormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_HistoryResult, "field 'lv_HistoryResult'");
    target.lv_HistoryResult = (ListView) finder.castView(view, R.id.lv_HistoryResult, "field 'lv_HistoryResult'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HistoryResultActivity> implements Unbinder {
    private T target;

    View tvSimulationView;

    View tvFormalView;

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
     * Listeners are removed through the views saved during bind, because the target fields are
     * nulled right after.
     */
    protected void unbind(T target) {
      tvSimulationView.setOnClickListener(null);
      target.tv_simulation = null;

      tvFormalView.setOnClickListener(null);
      target.tv_formal = null;
      target.lv_HistoryResult = null;
    }
  }
}
