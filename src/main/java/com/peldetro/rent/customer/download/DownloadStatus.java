/*
 * Integer status codes stored in DownloadNotification's shared status map.
 */
package com.peldetro.rent.customer.download;

public interface DownloadStatus {
    int UN_DOWNLOAD = 0;
    int DOWNLOADING = 1;
    int DOWNLOAD_SUCCESS = 2;
    int DOWNLOAD_ERROR = 3;
}
