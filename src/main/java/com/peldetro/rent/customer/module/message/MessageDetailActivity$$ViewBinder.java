/*
 * Binds the message list view to MessageDetailActivity's lv_message field with Butter Knife and
 * returns an unbinder that clears it. Binding must happen before the field is used, and the
 * unbinder works only once.
 */
package com.peldetro.rent.customer.module.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The view is required: a layout without R.id.lv_message makes findRequiredView fail, naming
    // the field in its message.
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lv_message'");
    target.lv_message = finder.castView(view, R.id.lv_message, "field 'lv_message'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call throws here instead of
      // touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling lv_message releases the view reference held by the activity.
     */
    protected void unbind(T target) {
      target.lv_message = null;
    }
  }
}
