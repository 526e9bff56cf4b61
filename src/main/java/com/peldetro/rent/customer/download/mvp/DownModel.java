/*
 * Contract for downloading a URL into a directory, with progress sent to a listener and the
 * outcome sent to a callback.
 */
package com.peldetro.rent.customer.download.mvp;

public interface DownModel {
    /**
     * 网络请求完成后执行的回调操作
     */
    public interface ModelCallback{
        void onSuccess();
        void onError(String msg);
    }
    void downloadFile(String fileUrl, String dirPath, JsDownloadListener listener, ModelCallback callback);
}
