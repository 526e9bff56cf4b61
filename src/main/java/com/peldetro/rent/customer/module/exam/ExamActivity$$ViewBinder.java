/*
 * Fills the ExamActivity view fields from its layout and sends clicks on four row containers to
 * the activity's onClick, then undoes both on unbind. bind looks up each required view by id in
 * source and casts it into the matching target field. For the four clickable rows it also keeps
 * the View in the InnerUnbinder it returns, because the activity holds no field for them and
 * unbind still has to detach their listeners. The returned unbinder works only once: a second
 * unbind throws, because the first call clears its target reference.
 */
package com.peldetro.rent.customer.module.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ExamActivity$$ViewBinder<T extends ExamActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description is what Butterknife reports when the id is absent from the inflated
    // layout, so a renamed layout id fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.ll_achievements, "field 'mLlAchievements'");
    target.mLlAchievements = (LinearLayout) finder.castView(view, R.id.ll_achievements, "field 'mLlAchievements'");
    view = finder.findRequiredView(source, R.id.ll_No_Results, "field 'mLlNo_Results'");
    target.mLlNo_Results = (LinearLayout) finder.castView(view, R.id.ll_No_Results, "field 'mLlNo_Results'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mTvChange'");
    target.mTvChange = (TextView) finder.castView(view, R.id.tv_change, "field 'mTvChange'");
    view = finder.findRequiredView(source, R.id.tv_RemaindeNum, "field 'mTvRemainNum'");
    target.mTvRemainNum = (TextView) finder.castView(view, R.id.tv_RemaindeNum, "field 'mTvRemainNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_recentScore, "field 'mTvRecentScore'");
    target.mTvRecentScore = (TextView) finder.castView(view, R.id.tv_recentScore, "field 'mTvRecentScore'");
    view = finder.findRequiredView(source, R.id.tv_history_num, "field 'mTvHistory_num'");
    target.mTvHistory_num = (TextView) finder.castView(view, R.id.tv_history_num, "field 'mTvHistory_num'");
    view = finder.findRequiredView(source, R.id.tv_exam_num, "field 'mTvExam_num'");
    target.mTvExam_num = (TextView) finder.castView(view, R.id.tv_exam_num, "field 'mTvExam_num'");
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'mTvTopic_num'");
    target.mTvTopic_num = (TextView) finder.castView(view, R.id.tv_topic_num, "field 'mTvTopic_num'");
    // The row views are stored only on the unbinder, not on the activity; unbind relies on this
    // reference to clear their listeners.
    view = finder.findRequiredView(source, R.id.rl_history, "method 'onClick'");
    unbinder.rlHistoryView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap does not run onClick twice and start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_learn_mode, "method 'onClick'");
    unbinder.rlLearnModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_simulation_exam, "method 'onClick'");
    unbinder.rlSimulationExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_formal_exam, "method 'onClick'");
    unbinder.rlFormalExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an InnerUnbinder subclass that does extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity and the four clickable row views from bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends ExamActivity> implements Unbinder {
    private T target;

    View rlHistoryView;

    View rlLearnModeView;

    View rlSimulationExamView;

    View rlFormalExamView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check turns a repeated unbind into an
      // explicit error instead of a silent second pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field so the activity stops holding view references, then removes the row
     * listeners using the views saved during bind. This requires bind to have completed first.
     */
    protected void unbind(T target) {
      target.mLlAchievements = null;
      target.mLlNo_Results = null;
      target.mTvChange = null;
      target.mTvRemainNum = null;
      target.mTvTime = null;
      target.mTvRecentScore = null;
      target.mTvHistory_num = null;
      target.mTvExam_num = null;
      target.mTvTopic_num = null;

      rlHistoryView.setOnClickListener(null);
      rlLearnModeView.setOnClickListener(null);
      rlSimulationExamView.setOnClickListener(null);
      rlFormalExamView.setOnClickListener(null);
    }
  }
}
