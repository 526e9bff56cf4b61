/*
 * Connects an ActionBar's view fields to the views found in its layout, and later clears them.
 * bind looks up each id with findRequiredView, casts the typed ones, assigns them to the target
 * and returns an InnerUnbinder. That unbinder's unbind nulls the same six fields and may be called
 * only once.
 */
package com.peldetro.rent.customer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ActionBar$$ViewBinder<T extends ActionBar> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder type. The unbinder
    // holds the target for the later unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    // titleBar is declared as a plain View, so it needs no cast. The other fields go through
    // castView, which fails with the field description in its message if the view's type does not
    // match.
    target.titleBar = view;
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back'");
    target.iv_title_back = finder.castView(view, R.id.iv_title_back, "field 'iv_title_back'");
    view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tv_title_back'");
    target.tv_title_back = finder.castView(view, R.id.tv_title_back, "field 'tv_title_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The layout id tv_title_right fills the field tv_right_title. The names differ, so renaming
    // either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_right_title'");
    target.tv_right_title = finder.castView(view, R.id.tv_title_right, "field 'tv_right_title'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right'");
    target.iv_title_right = finder.castView(view, R.id.iv_title_right, "field 'iv_title_right'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ActionBar> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleBar = null;
      target.iv_title_back = null;
      target.tv_title_back = null;
      target.tv_title = null;
      target.tv_right_title = null;
      target.iv_title_right = null;
    }
  }
}
