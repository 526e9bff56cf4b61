/*
 * Gives presenters a view, a model and a shared subscription set: addSubscription runs each
 * request on an io thread and delivers results on the main thread, and detachVM cancels pending
 * requests before dropping both references.
 */
package com.oblanex.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 文 件 名：BasePresenter
 * 描    述:请求在后台线程执行, 结果回到主线程; detachVM 时取消未完成的请求
 */
public abstract class BasePresenter<V, M> {
    /**
     * Posts each task to the main looper, so observeOn(MAIN_THREAD) hands results to the UI
     * thread.
     */
    public static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });
    public Context mContext;
    public V mView;
    public M mModel;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void detachVM() {
        // clear() unsubscribes pending requests but, unlike unsubscribe(), lets the set accept new
        // ones after a later attachVM.
        mSubscriptions.clear();
        mView = null;
        mModel = null;
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(subscriber));
    }
}
