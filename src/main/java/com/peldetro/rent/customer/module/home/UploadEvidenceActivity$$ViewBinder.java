/*
 * Connects the upload-evidence screen's views to its activity. bind looks up five required views
 * from source and stores the four image views in the activity's fields. Every view gets a click
 * listener that forwards to the activity's single onClick, and each view is also kept in the
 * returned unbinder. unbind later uses those saved views to drop the listeners and clear the
 * fields, so bind must run first and unbind may run only once.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class UploadEvidenceActivity$$ViewBinder<T extends UploadEvidenceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each view found below can be recorded in it for
    // later listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method so that a failure message can identify
    // which binding lacked its view.
    view = finder.findRequiredView(source, R.id.iv_material1, "field 'iv_material1' and method 'onClick'");
    target.iv_material1 = finder.castView(view, R.id.iv_material1, "field 'iv_material1'");
    unbinder.view2131624064 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete1, "field 'iv_delete1' and method 'onClick'");
    target.iv_delete1 = finder.castView(view, R.id.iv_delete1, "field 'iv_delete1'");
    unbinder.view2131624065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_material2, "field 'iv_material2' and method 'onClick'");
    target.iv_material2 = finder.castView(view, R.id.iv_material2, "field 'iv_material2'");
    unbinder.view2131624066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
    target.iv_delete2 = finder.castView(view, R.id.iv_delete2, "field 'iv_delete2'");
    unbinder.view2131624067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload button has no field on the activity, only the click handler, so unbind later only
    // clears its listener.
    view = finder.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    unbinder.view2131624444 = view;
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

  /**
   * Holds the target and every view that received a listener, so those listeners can be removed
   * even after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends UploadEvidenceActivity> implements Unbinder {
    private T target;

    View view2131624064;

    View view2131624065;

    View view2131624066;

    View view2131624067;

    View view2131624444;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners releases the anonymous classes that hold the activity; the upload
     * button has no field to null.
     */
    protected void unbind(T target) {
      view2131624064.setOnClickListener(null);
      target.iv_material1 = null;
      view2131624065.setOnClickListener(null);
      target.iv_delete1 = null;
      view2131624066.setOnClickListener(null);
      target.iv_material2 = null;
      view2131624067.setOnClickListener(null);
      target.iv_delete2 = null;
      view2131624444.setOnClickListener(null);
    }
  }
}
