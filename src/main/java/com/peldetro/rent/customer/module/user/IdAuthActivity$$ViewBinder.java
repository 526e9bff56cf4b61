/*
 * Wires IdAuthActivity's layout views into its annotated fields and sends clicks on the front card
 * image, back card image and submit button to the activity's onClick. bind looks up each view in
 * the source, fills the fields, attaches click listeners and returns an InnerUnbinder that
 * remembers the three clickable views. Calling unbind later clears those listeners and nulls the
 * fields, and it may be called only once.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class IdAuthActivity$$ViewBinder<T extends IdAuthActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when an ID is absent from the source, so
   * every ID here must exist in the inflated layout; castView then casts the view to the field's
   * declared type.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = view;
    view = finder.findRequiredView(source, R.id.iv_card_front, "field 'mIvFront' and method 'onClick'");
    target.mIvFront = finder.castView(view, R.id.iv_card_front, "field 'mIvFront'");
    unbinder.frontView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens the photo dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.tv_card_back, "field 'mIvBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.et_resident_address, "field 'et_resident_address'");
    target.et_resident_address = finder.castView(view, R.id.et_resident_address, "field 'et_resident_address'");
    // Submit has no field, only a listener, so it is kept on the unbinder solely so that unbind
    // can detach that listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can supply its own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IdAuthActivity> implements Unbinder {
    private T target;

    View frontView;

    View backView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved view references rather than the target's fields,
     * since submit has no field and the image fields are nulled here too.
     */
    protected void unbind(T target) {
      target.rl_top = null;

      frontView.setOnClickListener(null);
      target.mIvFront = null;

      backView.setOnClickListener(null);
      target.mIvBack = null;

      target.mTvName = null;
      target.mTvSex = null;
      target.mTvBirthday = null;
      target.mTvCardNum = null;
      target.mTvPeriod = null;
      target.et_resident_address = null;

      submitView.setOnClickListener(null);
    }
  }
}
