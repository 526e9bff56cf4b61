/*
 * Uploads one image file as a single multipart part, with no type or sessionCode field, and hands
 * the success data to the callback as an ImageInfo.
 */
package com.peldetro.rent.customer.api;

import android.content.Context;

import com.peldetro.rent.customer.bean.ImageInfo;

import java.util.Collections;

public class ApiUploadImg {

    public interface UploadCallback extends ApiUpload.UploadCallback {
    }

    public static void uploadImg(Context context, String filePath, final UploadCallback callback) {
        ApiUpload.send(RetrofitRequest.getInstance().getmApiService().upload(Collections.singletonList(ApiUpload.filePart(filePath))),
                ImageInfo.class, callback);
    }
}
