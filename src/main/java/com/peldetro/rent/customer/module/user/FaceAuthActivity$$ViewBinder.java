/*
 * Binds FaceAuthActivity's three progress views into its fields and hooks the scan button to
 * target.onClick through a debouncing listener. The returned InnerUnbinder holds the target and
 * the scan button. Its unbind clears the three fields and the button's listener. It refuses a
 * second call by throwing once the target is null.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class FaceAuthActivity$$ViewBinder<T extends FaceAuthActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
            view = finder.findRequiredView(source, R.id.tv_finish_dots, "field 'tv_finish_dots'");
            target.tv_finish_dots = finder.castView(view, R.id.tv_finish_dots, "field 'tv_finish_dots'");
            view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
            target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
            view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish'");
            target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
            // The scan button is bound only for its click, so its reference lives on the unbinder
            // rather than on the target.
            view = finder.findRequiredView(source, R.id.btn_scanner, "method 'onClick'");
            unbinder.viewBtnScanner = view;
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
    protected static class InnerUnbinder<T extends FaceAuthActivity> implements Unbinder {
        private T target;

        View viewBtnScanner;
    protected InnerUnbinder(T target) {
        this.target = target;
    }

    /**
     * The null check makes unbind single-use. The target reference is cleared only after the
     * fields have been reset through it.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
            target.tv_finish_dots = null;
            target.tv_finish = null;
            target.iv_finish = null;

            // Removing the listener releases the anonymous listener's captured reference to the
            // target.
            viewBtnScanner.setOnClickListener(null);
    }
  }
}
