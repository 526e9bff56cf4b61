/*
 * Wires EmergencyContactActivity's views to a given source. bind looks up six required views by id
 * and casts each into the target's field. It attaches debouncing click listeners to the address
 * and confirm views, and those listeners forward to target.onClick. The returned InnerUnbinder
 * keeps the target and both clickable views, so unbind can null the same six fields and remove
 * both listeners. It works once.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class EmergencyContactActivity$$ViewBinder<T extends EmergencyContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so the clickable views can be stored on it as they are
    // found. createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
            // ButterKnife's findRequiredView throws when the id is missing from the source, and
            // the quoted description names the member in that error.
            view = finder.findRequiredView(source, R.id.edt_address, "field 'mEdtAddress'");
            target.mEdtAddress = finder.castView(view, R.id.edt_address, "field 'mEdtAddress'");
            view = finder.findRequiredView(source, R.id.edt_contact_name, "field 'mEdtContactName'");
            target.mEdtContactName = finder.castView(view, R.id.edt_contact_name, "field 'mEdtContactName'");
            view = finder.findRequiredView(source, R.id.rg_sex, "field 'mRgSex'");
            target.mRgSex = finder.castView(view, R.id.rg_sex, "field 'mRgSex'");
            view = finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale'");
            target.mRbMale = finder.castView(view, R.id.rb_male, "field 'mRbMale'");
            view = finder.findRequiredView(source, R.id.rb_female, "field 'mRbFemale'");
            target.mRbFemale = finder.castView(view, R.id.rb_female, "field 'mRbFemale'");
            view = finder.findRequiredView(source, R.id.edt_contact_mobile, "field 'mEdtContactMobile'");
            target.mEdtContactMobile = finder.castView(view, R.id.edt_contact_mobile, "field 'mEdtContactMobile'");
            // The address view is only listened to, not stored on the target, so the unbinder
            // keeps its reference for removing the listener later.
            view = finder.findRequiredView(source, R.id.tv_address, "method 'onClick'");
            unbinder.viewTvAddress = view;
          // The debouncing listener suppresses rapid repeat clicks, so a fast double tap does not
          // reach onClick twice.
          view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                  target.onClick(view);
                }
              });
            view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
            unbinder.viewBtnOk = view;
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

    /** Simple unbinder that holds the view references. */
    protected static class InnerUnbinder<T extends EmergencyContactActivity> implements Unbinder {
        /**
         * This stays non-null while bindings are live. unbind sets it to null so a second call is
         * detected.
         */
        private T target;

        View viewBtnOk;
        View viewTvAddress;
    protected InnerUnbinder(T target) {
        this.target = target;
    }

    /**
     * Fields are reset while the target is still held, and only then is the reference dropped. A
     * repeat call throws instead of touching views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
            target.mEdtAddress = null;
            target.mEdtContactName = null;
            target.mRgSex = null;
            target.mRbMale = null;
            target.mRbFemale = null;
            target.mEdtContactMobile = null;

            // Clearing the listeners drops the anonymous listeners' captured references to the
            // target.
            viewTvAddress.setOnClickListener(null);
      viewBtnOk.setOnClickListener(null);
    }
  }
}
