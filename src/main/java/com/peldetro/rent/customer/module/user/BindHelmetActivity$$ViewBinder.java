/*
 * Binds BindHelmetActivity's chip id text, car type radio group and card number field to layout
 * views. Taps on the chip id, check course and bind views and both scan icons go to the activity's
 * single onClick, each through a listener that drops rapid repeated taps. The returned
 * InnerUnbinder keeps those five clickable views so unbind can clear both the fields and the
 * listeners.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class BindHelmetActivity$$ViewBinder<T extends BindHelmetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // tv_chip_id is both a field and a click target, so the same view is cast into the field and
    // also kept in chipIdView for unbinding.
    view = finder.findRequiredView(source, R.id.tv_chip_id, "field 'tv_chip_id' and method 'onClick'");
    target.tv_chip_id = finder.castView(view, R.id.tv_chip_id, "field 'tv_chip_id'");
    unbinder.chipIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and are not stored in the unbinder.
    view = finder.findRequiredView(source, R.id.rg_car_type, "field 'rg_car_type'");
    target.rg_car_type = finder.castView(view, R.id.rg_car_type, "field 'rg_car_type'");
    view = finder.findRequiredView(source, R.id.et_card_no, "field 'et_card_no'");
    target.et_card_no = finder.castView(view, R.id.et_card_no, "field 'et_card_no'");
    // The remaining four views exist only to forward clicks; each is kept so its listener can be
    // removed later.
    view = finder.findRequiredView(source, R.id.tv_check_course, "method 'onClick'");
    unbinder.checkCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_chip, "method 'onClick'");
    unbinder.scanChipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_car, "method 'onClick'");
    unbinder.scanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    unbinder.bindView = view;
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

  protected static class InnerUnbinder<T extends BindHelmetActivity> implements Unbinder {
    private T target;

    View chipIdView;
    View checkCourseView;
    View scanChipView;
    View scanCarView;
    View bindView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed together with nulling the fields, so no debounced tap reaches the
      // activity after unbinding.
      chipIdView.setOnClickListener(null);
      target.tv_chip_id = null;
      target.rg_car_type = null;
      target.et_card_no = null;

      checkCourseView.setOnClickListener(null);
      scanChipView.setOnClickListener(null);
      scanCarView.setOnClickListener(null);
      bindView.setOnClickListener(null);
    }
  }
}
