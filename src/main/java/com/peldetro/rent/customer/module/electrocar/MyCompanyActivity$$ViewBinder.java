/*
 * Binds the company-detail views of a MyCompanyActivity. It also wires the two material images and
 * the confirm button to the activity's onClick. bind finds each required view by id. Layout rows
 * are assigned as plain Views, while text, image and button views are cast to their field types.
 * The three clickable views are also stored on the unbinder. unbind clears every field and
 * listener, and it may run only once.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class MyCompanyActivity$$ViewBinder<T extends MyCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the clickable views can be stored on it as
    // they are wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup fails with this description if the id is missing from source, so every
    // listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_job_type, "field 'tv_job_type'");
    target.tv_job_type = finder.castView(view, R.id.tv_job_type, "field 'tv_job_type'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
    target.ll_area = view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_industry_type, "field 'tv_industry_type'");
    target.tv_industry_type = finder.castView(view, R.id.tv_industry_type, "field 'tv_industry_type'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.ll_site, "field 'll_site'");
    target.ll_site = view;
    view = finder.findRequiredView(source, R.id.tv_site, "field 'tv_site'");
    target.tv_site = finder.castView(view, R.id.tv_site, "field 'tv_site'");
    view = finder.findRequiredView(source, R.id.tv_bike_type, "field 'tv_bike_type'");
    target.tv_bike_type = finder.castView(view, R.id.tv_bike_type, "field 'tv_bike_type'");
    view = finder.findRequiredView(source, R.id.ll_agent_company, "field 'll_agent_company'");
    target.ll_agent_company = view;
    view = finder.findRequiredView(source, R.id.tv_agent_company, "field 'tv_agent_company'");
    target.tv_agent_company = finder.castView(view, R.id.tv_agent_company, "field 'tv_agent_company'");
    view = finder.findRequiredView(source, R.id.ll_material, "field 'll_material'");
    target.ll_material = view;
    // The description names both a field and a method because this single lookup feeds the cast
    // field and the listener.
    view = finder.findRequiredView(source, R.id.iv_material1, "field 'iv_material1' and method 'onClick'");
    target.iv_material1 = finder.castView(view, R.id.iv_material1, "field 'iv_material1'");
    // A separate reference is kept because unbind nulls the activity's field but still needs this
    // view to remove its listener.
    unbinder.ivMaterial1 = view;
    // The debouncing listener lets one click through and ignores repeats until it re-enables, so
    // onClick cannot fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_material2, "field 'iv_material2' and method 'onClick'");
    target.iv_material2 = finder.castView(view, R.id.iv_material2, "field 'iv_material2'");
    unbinder.ivMaterial2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field is named btnOk while the id is btn_ok. Binding matches on the field name,
    // so renaming either one must keep both sides in step.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    unbinder.btnOk = view;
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

  protected static class InnerUnbinder<T extends MyCompanyActivity> implements Unbinder {
    private T target;

    View ivMaterial1;

    View ivMaterial2;

    View btnOk;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first run makes any repeat unbind throw here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_job_type = null;
      target.ll_area = null;
      target.tv_area = null;
      target.tv_industry_type = null;
      target.tv_company = null;
      target.ll_site = null;
      target.tv_site = null;
      target.tv_bike_type = null;
      target.ll_agent_company = null;
      target.tv_agent_company = null;
      target.ll_material = null;
      // The listener is removed through the unbinder's own view reference, so nulling
      // target.iv_material1 on the next line does not affect the removal.
      ivMaterial1.setOnClickListener(null);
      target.iv_material1 = null;
      ivMaterial2.setOnClickListener(null);
      target.iv_material2 = null;
      btnOk.setOnClickListener(null);
      target.btnOk = null;
    }
  }
}
