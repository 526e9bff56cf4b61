/*
 * Binds a TopicPromptDialog's eight view fields to the views found in source and attaches no click
 * handlers, because the dialog wires its own clicks. The returned InnerUnbinder keeps only the
 * target and, on unbind, nulls every field it set.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class TopicPromptDialog$$ViewBinder<T extends TopicPromptDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id or a wrong view type throws an exception quoting the
    // field description. The layout must therefore contain all eight ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_topic, "field 'tv_topic'");
    target.tv_topic = finder.castView(view, R.id.tv_topic, "field 'tv_topic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_exam_schedule, "field 'iv_exam_schedule'");
    target.iv_exam_schedule = finder.castView(view, R.id.iv_exam_schedule, "field 'iv_exam_schedule'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tv_prompt'");
    target.tv_prompt = finder.castView(view, R.id.tv_prompt, "field 'tv_prompt'");
    view = finder.findRequiredView(source, R.id.tv_carry_on, "field 'tv_carry_on'");
    target.tv_carry_on = finder.castView(view, R.id.tv_carry_on, "field 'tv_carry_on'");
    view = finder.findRequiredView(source, R.id.tv_re_examine, "field 'tv_re_examine'");
    target.tv_re_examine = finder.castView(view, R.id.tv_re_examine, "field 'tv_re_examine'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tv_end'");
    target.tv_end = finder.castView(view, R.id.tv_end, "field 'tv_end'");
    // No listeners are attached here, so the unbinder needs no view references beyond the target's
    // fields.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicPromptDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clearing the fields drops the dialog's references to its views once unbinding is done.
     */
    protected void unbind(T target) {
      target.tv_title = null;
      target.tv_topic = null;
      target.tv_time = null;
      target.iv_exam_schedule = null;
      target.tv_prompt = null;
      target.tv_carry_on = null;
      target.tv_re_examine = null;
      target.tv_end = null;
    }
  }
}
