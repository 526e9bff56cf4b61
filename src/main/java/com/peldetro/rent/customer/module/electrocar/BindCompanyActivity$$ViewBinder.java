/*
 * Connects the views of a BindCompanyActivity to its fields and sends clicks on ten of those views
 * to the activity's single onClick method. bind looks up each view by id through the Finder, casts
 * it when the field has a narrower type, and stores it on the target. For each clickable view it
 * also records the view in an InnerUnbinder and attaches a debouncing listener. The returned
 * InnerUnbinder is the only way to undo this. Its unbind clears the same fields, removes each
 * listener, and may run only once.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, because every
 * field is written through the target reference.
 */
public class BindCompanyActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.electrocar.BindCompanyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing view fails at
    // bind time rather than at first use. The quoted text only labels that error.
    view = finder.findRequiredView(source, R.id.rg_job_type, "field 'mRgJobType'");
    target.mRgJobType = finder.castView(view, R.id.rg_job_type, "field 'mRgJobType'");
    view = finder.findRequiredView(source, R.id.rb_job_full, "field 'mRbJobFull'");
    target.mRbJobFull = finder.castView(view, R.id.rb_job_full, "field 'mRbJobFull'");
    view = finder.findRequiredView(source, R.id.rb_job_crowd, "field 'mRbJobCrowd'");
    target.mRbJobCrowd = finder.castView(view, R.id.rb_job_crowd, "field 'mRbJobCrowd'");
    view = finder.findRequiredView(source, R.id.rg_bike_type, "field 'mRgBikeType'");
    target.mRgBikeType = finder.castView(view, R.id.rg_bike_type, "field 'mRgBikeType'");
    // ll_area is stored without a cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.ll_area, "field 'mViewArea'");
    target.mViewArea = view;
    // The label names both the field and the method because this single view is stored and also
    // made clickable.
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onClick'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    // The view is kept here as well as on the target, so unbind can still detach its listener
    // regardless of the order in which target fields are cleared.
    unbinder.view2131624052 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick. The activity tells the sources apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_industry_type, "field 'mTvIndustry' and method 'onClick'");
    target.mTvIndustry = finder.castView(view, R.id.tv_industry_type, "field 'mTvIndustry'");
    unbinder.view2131624053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onClick'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    unbinder.view2131624054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_site, "field 'mViewSite'");
    target.mViewSite = view;
    view = finder.findRequiredView(source, R.id.tv_site, "field 'mTvSite' and method 'onClick'");
    target.mTvSite = finder.castView(view, R.id.tv_site, "field 'mTvSite'");
    unbinder.view2131624058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agent_company, "field 'll_agent_company'");
    target.ll_agent_company = view;
    view = finder.findRequiredView(source, R.id.tv_agent_company, "field 'tv_agent_company' and method 'onClick'");
    target.tv_agent_company = finder.castView(view, R.id.tv_agent_company, "field 'tv_agent_company'");
    unbinder.view2131624056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_material, "field 'mViewMaterial'");
    target.mViewMaterial = view;
    view = finder.findRequiredView(source, R.id.iv_material1, "field 'mIvMaterial1' and method 'onClick'");
    target.mIvMaterial1 = finder.castView(view, R.id.iv_material1, "field 'mIvMaterial1'");
    unbinder.view2131624064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete1, "field 'mIvDelete1' and method 'onClick'");
    target.mIvDelete1 = finder.castView(view, R.id.iv_delete1, "field 'mIvDelete1'");
    unbinder.view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_material2, "field 'mIvMaterial2' and method 'onClick'");
    target.mIvMaterial2 = finder.castView(view, R.id.iv_material2, "field 'mIvMaterial2'");
    unbinder.view2131624066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete2, "field 'mIvDelete2' and method 'onClick'");
    target.mIvDelete2 = finder.castView(view, R.id.iv_delete2, "field 'mIvDelete2'");
    unbinder.view2131624067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_ok has no field, only a click handler, so the unbinder is the only place that holds a
    // reference to it.
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    unbinder.view2131624068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this Unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every clickable view between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.electrocar.BindCompanyActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, and also serves as the flag that the bindings are
     * already cleared.
     */
    private T target;

    /**
     * This and the following View fields each hold one clickable view recorded by bind, kept only
     * so its listener can be removed.
     */
    View view2131624052;

    View view2131624053;

    View view2131624054;

    View view2131624058;

    View view2131624056;

    View view2131624064;

    View view2131624065;

    View view2131624066;

    View view2131624067;

    View view2131624068;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here instead of touching fields that have already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");;
      // Clearing happens before the target reference is dropped, because unbind(T) needs that
      // reference.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and sets each recorded view's listener to null, so the views
     * no longer call back into the activity. A subclass may override it to clear more.
     */
    protected void unbind(T target) {
      target.mRgJobType = null;
      target.mRbJobFull = null;
      target.mRbJobCrowd = null;
      target.mRgBikeType = null;
      target.mViewArea = null;
      view2131624052.setOnClickListener(null);
      target.mTvArea = null;
      view2131624053.setOnClickListener(null);
      target.mTvIndustry = null;
      view2131624054.setOnClickListener(null);
      target.mTvCompany = null;
      target.mViewSite = null;
      view2131624058.setOnClickListener(null);
      target.mTvSite = null;
      target.ll_agent_company = null;
      view2131624056.setOnClickListener(null);
      target.tv_agent_company = null;
      target.mViewMaterial = null;
      view2131624064.setOnClickListener(null);
      target.mIvMaterial1 = null;
      view2131624065.setOnClickListener(null);
      target.mIvDelete1 = null;
      view2131624066.setOnClickListener(null);
      target.mIvMaterial2 = null;
      view2131624067.setOnClickListener(null);
      target.mIvDelete2 = null;
      view2131624068.setOnClickListener(null);
    }
  }
}
