/*
 * Downloads a file by splitting its URL into a base URL and a file name. The RetrofitManager is
 * first set up with the base, the listener and the target directory, then given the file name and
 * an RxJava subscriber. The subscriber turns completion into onSuccess and any error into onError
 * with a fixed message.
 */
package com.peldetro.rent.customer.download.mvp;

import com.peldetro.rent.customer.download.RetrofitManager;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;

public class DownModelImpl implements DownModel {
    private RetrofitManager retrofitManager;

    public DownModelImpl() {
        retrofitManager = RetrofitManager.builder();
    }

    @Override
    public void downloadFile(String fileUrl, String dirPath, JsDownloadListener listener, final ModelCallback modelCallback) {
        int lastSlashIndex = fileUrl.lastIndexOf("/");
        String baseUrl = fileUrl.substring(0, lastSlashIndex + 1);
        File dir = new File(dirPath);
        retrofitManager.getDownloadService(baseUrl, listener, dir);
        Subscription subscription = new Subscriber() {
            @Override
            public void onCompleted() {
                if (modelCallback != null) {
                    modelCallback.onSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (modelCallback != null) {
                    modelCallback.onError("文件下载失败");
                }
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }
        };
        retrofitManager.downloadFile(subscription, fileUrl.substring(lastSlashIndex + 1), dir);
    }
}
