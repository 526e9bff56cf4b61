/*
 * Connects an ExamHistoryAdapter.ViewHolder to four text views in a history row: score, time used,
 * pass state and hand-in date. bind looks each one up by id, casts it into the matching holder
 * field and returns an InnerUnbinder that owns the holder. Calling unbind on that unbinder nulls
 * all four fields and then forgets the holder.
 */
package com.peldetro.rent.customer.module.exam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ExamHistoryAdapter$ViewHolder$$ViewBinder<T extends ExamHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes binding fail at once, with the quoted field name in the error, instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_usingTime, "field 'tv_usingTime'");
    target.tv_usingTime = finder.castView(view, R.id.tv_usingTime, "field 'tv_usingTime'");
    view = finder.findRequiredView(source, R.id.tv_qualified, "field 'tv_qualified'");
    target.tv_qualified = finder.castView(view, R.id.tv_qualified, "field 'tv_qualified'");
    view = finder.findRequiredView(source, R.id.tv_handTime, "field 'tv_handTime'");
    target.tv_handTime = finder.castView(view, R.id.tv_handTime, "field 'tv_handTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ExamHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder is forgotten after the first unbind, so any second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The holder fields are cleared so the holder no longer refers to the row's views.
     */
    protected void unbind(T target) {
      target.tv_score = null;
      target.tv_usingTime = null;
      target.tv_qualified = null;
      target.tv_handTime = null;
    }
  }
}
