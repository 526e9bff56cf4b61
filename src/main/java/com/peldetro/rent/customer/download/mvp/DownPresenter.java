/*
 * Presenter contract that starts a download and reports success or an error message.
 */
package com.peldetro.rent.customer.download.mvp;

public interface DownPresenter {
    interface PresenterCallback{
        void onDownSuccess();
        void onDownError(String msg);
    }

    void downloadFile(String url, String path);
}
