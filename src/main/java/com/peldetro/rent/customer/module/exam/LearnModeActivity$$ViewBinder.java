/*
 * Binds the views of LearnModeActivity. bind looks up each required view in source by id, casts it
 * where the field has a narrower type, and stores it on the target. Five views are wired to the
 * target's single onClick through debouncing listeners, and those five views are also kept on the
 * returned InnerUnbinder. That unbinder's unbind clears those listeners and nulls the target's
 * fields, and it may run only once.
 */
package com.peldetro.rent.customer.module.exam;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * Bounding T by LearnModeActivity lets a subclass of the activity reuse the same bindings.
 */
public class LearnModeActivity$$ViewBinder<T extends LearnModeActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each view that gets a listener can be
        // recorded on it as soon as it is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
        // title_bar, mVLearnMode and mVBackMode are declared as plain View, so they are assigned
        // without castView.
        target.title_bar = view;
        view = finder.findRequiredView(source, R.id.vp_topic, "field 'mVpTopic'");
        target.mVpTopic = finder.castView(view, R.id.vp_topic, "field 'mVpTopic'");
        view = finder.findRequiredView(source, R.id.tv_learn_mode, "field 'mTvLearnMode'");
        target.mTvLearnMode = finder.castView(view, R.id.tv_learn_mode, "field 'mTvLearnMode'");
        view = finder.findRequiredView(source, R.id.tv_back_mode, "field 'mTvBackMode'");
        target.mTvBackMode = finder.castView(view, R.id.tv_back_mode, "field 'mTvBackMode'");
        // The description names both a field and a method because this view is stored on the
        // target and also gets a click listener.
        view = finder.findRequiredView(source, R.id.tv_menu, "field 'mTvMenu' and method 'onClick'");
        target.mTvMenu = finder.castView(view, R.id.tv_menu, "field 'mTvMenu'");
        // This keeps a reference on the unbinder so the listener can still be removed after the
        // target's field has been nulled.
        unbinder.tvMenuView = view;
        // A DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_correct_topic, "field 'mTvCorrentTopic'");
        target.mTvCorrentTopic = finder.castView(view, R.id.tv_correct_topic, "field 'mTvCorrentTopic'");
        view = finder.findRequiredView(source, R.id.tv_error_topic, "field 'mTvErrorTopic'");
        target.mTvErrorTopic = finder.castView(view, R.id.tv_error_topic, "field 'mTvErrorTopic'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_exam_finish, "field 'tv_exam_finish' and method 'onClick'");
        target.tv_exam_finish = finder.castView(view, R.id.tv_exam_finish, "field 'tv_exam_finish'");
        unbinder.tvExamFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.view_learn_mode, "field 'mVLearnMode'");
        target.mVLearnMode = view;
        view = finder.findRequiredView(source, R.id.view_back_mode, "field 'mVBackMode'");
        target.mVBackMode = view;
        view = finder.findRequiredView(source, R.id.ll_topic_mode, "field 'll_topic_mode'");
        target.ll_topic_mode = finder.castView(view, R.id.ll_topic_mode, "field 'll_topic_mode'");
        // btn_left, ll_back_mode and ll_learn_mode have no field on the target. Only their
        // listener is bound, and the unbinder's reference is the only one kept.
        view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
        unbinder.btnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_back_mode, "method 'onClick'");
        unbinder.llBackModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_learn_mode, "method 'onClick'");
        unbinder.llLearnModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /** Creates the unbinder for the view tree **/
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /** Simple unbinder for the view tree **/
    @SuppressWarnings("unchecked")
    protected static class InnerUnbinder<T extends LearnModeActivity> implements Unbinder {
        /**
         * When this is null, the bindings are already cleared. unbind() sets it only after
         * unbind(T) has finished.
         */
        private T target;
        View tvMenuView;
        View tvExamFinishView;
        View btnLeftView;
        View llBackModeView;
        View llLearnModeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() call fails here instead of touching a target that has already been
            // released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * This is protected so that a subclass of the unbinder can clear more state. It is reached
         * only through the final unbind().
         */
        protected void unbind(T target) {
            target.title_bar = null;
            target.mVpTopic = null;
            target.mTvLearnMode = null;
            target.mTvBackMode = null;
            // Listeners are removed through the unbinder's own view references, since three of
            // those views have no target field to go through.
            tvMenuView.setOnClickListener(null);
            target.mTvMenu = null;
            target.mTvCorrentTopic = null;
            target.mTvErrorTopic = null;
            target.mTvTime = null;
            tvExamFinishView.setOnClickListener(null);
            target.tv_exam_finish = null;
            target.mVLearnMode = null;
            target.mVBackMode = null;
            target.ll_topic_mode = null;
            btnLeftView.setOnClickListener(null);
            llBackModeView.setOnClickListener(null);
            llLearnModeView.setOnClickListener(null);
        }
    }
}
