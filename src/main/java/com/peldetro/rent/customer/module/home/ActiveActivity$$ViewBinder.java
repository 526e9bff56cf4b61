/*
 * Binds the GIF view of ActiveActivity and later clears it. bind looks up the view by id on the
 * source, casts it into the activity's field, and returns an unbinder that holds the target.
 * unbind nulls the field and drops the target.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

import pl.droidsonroids.gif.GifImageView;

public class ActiveActivity$$ViewBinder<T extends ActiveActivity> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain gifImageView.
    view = finder.findRequiredView(source, R.id.gifImageView, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.gifImageView, "field 'gifImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActiveActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.gifImageView = null;
    }
  }
}
