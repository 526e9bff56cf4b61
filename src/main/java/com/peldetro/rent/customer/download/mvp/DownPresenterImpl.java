/*
 * Relays a download request to a new DownModelImpl and passes itself as the model callback. It
 * forwards success, or the error message, to the presenter callback when one was given.
 */
package com.peldetro.rent.customer.download.mvp;

public class DownPresenterImpl implements DownPresenter, DownModel.ModelCallback {

    private DownModel model;
    private JsDownloadListener listener;
    private PresenterCallback presenterCallback;

    public DownPresenterImpl(JsDownloadListener listener, PresenterCallback presenterCallback) {
        this.listener = listener;
        this.presenterCallback = presenterCallback;
    }

    @Override
    public void downloadFile(String url, String path) {
        // Each call builds a new model, whose constructor obtains its RetrofitManager through
        // builder().
        model = new DownModelImpl();
        model.downloadFile(url, path, listener, this);
    }

    @Override
    public void onSuccess() {
        if (presenterCallback != null) {
            presenterCallback.onDownSuccess();
        }
    }

    @Override
    public void onError(String msg) {
        if (presenterCallback != null) {
            presenterCallback.onDownError(msg);
        }
    }
}
