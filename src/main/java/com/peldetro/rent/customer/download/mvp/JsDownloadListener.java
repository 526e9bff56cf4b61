/*
 * Receives a download's total length at start, then progress updates.
 */
package com.peldetro.rent.customer.download.mvp;

public interface JsDownloadListener {
    void onStartDownload(long length);


    void onProgress(int progress);


}
