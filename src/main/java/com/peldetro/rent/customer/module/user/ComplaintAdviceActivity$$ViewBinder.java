/*
 * Binds the complaint-and-advice screen's views for ButterKnife. bind fills six fields: the top
 * bar, the search box, the two tab labels, the tab underline and the pager. It also gives five
 * views a debounced listener that forwards to the activity's onClick. Three of those five, back,
 * clear and search, are bound for clicks only and have no field. The InnerUnbinder keeps all five
 * clicked views so unbind can remove their listeners and null the fields.
 */
package com.peldetro.rent.customer.module.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ComplaintAdviceActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.user.ComplaintAdviceActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder must exist before the loop of lookups, since every click view is saved on it as
    // soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ll_top and tab_line are stored as plain Views, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = (EditText) finder.castView(view, R.id.et_search, "field 'et_search'");
    // Each tab label is both a field and a click target, so the same view is stored on the
    // activity and on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_complaint_company, "field 'tv_complaint_company' and method 'onClick'");
    target.tv_complaint_company = (TextView) finder.castView(view, R.id.tv_complaint_company, "field 'tv_complaint_company'");
    unbinder.tvComplaintCompanyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then forwards the view to
    // target.onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complaint_merchant, "field 'tv_complaint_merchant' and method 'onClick'");
    target.tv_complaint_merchant = (TextView) finder.castView(view, R.id.tv_complaint_merchant, "field 'tv_complaint_merchant'");
    unbinder.tvComplaintMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
    target.tab_line = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The description names only the method because iv_back has no field, so the lookup result
    // goes straight to the unbinder.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    unbinder.ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns references to the five clickable views; these are the only handles left for iv_back,
   * iv_clear and tv_search, since the activity has no fields for them.
   */
  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.user.ComplaintAdviceActivity> implements Unbinder {
    private T target;

    View tvComplaintCompanyView;

    View tvComplaintMerchantView;

    View ivBackView;

    View ivClearView;

    View tvSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_top = null;
      target.et_search = null;
      // Each listener is detached before or alongside nulling its field, since the listeners
      // capture the activity.
      tvComplaintCompanyView.setOnClickListener(null);
      target.tv_complaint_company = null;
      tvComplaintMerchantView.setOnClickListener(null);
      target.tv_complaint_merchant = null;
      target.tab_line = null;
      target.viewPager = null;
      ivBackView.setOnClickListener(null);
      ivClearView.setOnClickListener(null);
      tvSearchView.setOnClickListener(null);
    }
  }
}
