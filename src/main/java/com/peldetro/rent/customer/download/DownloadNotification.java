/*
 * Starts one APK download for a URL and shows its progress in a system notification, acting as the
 * download presenter's listener. A static map keyed by a 16-character MD5 of the full URL keeps
 * each URL's status across instances. Because of that map, a new instance for a URL that already
 * finished opens the installer, and one for a URL still downloading only shows a toast. Callbacks
 * are expected in order: onStartDownload builds the notification, onProgress posts updates, and
 * onDownSuccess or onDownError ends the download.
 */
package com.peldetro.rent.customer.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.download.mvp.DownPresenter;
import com.peldetro.rent.customer.download.mvp.DownPresenterImpl;
import com.peldetro.rent.customer.download.mvp.JsDownloadListener;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DownloadNotification implements JsDownloadListener, DownPresenter.PresenterCallback {

    /**
     * Static, so every instance shares it. Values are DownloadStatus codes keyed by the URL MD5.
     */
    public static Map<String, Integer> downLoadStatusMap = new HashMap<>();
    private NotificationManager notificationManager;
    private Notification notification;
    private Notification.Builder builder;
    private long fileLength;
    private Context context;
    private DownPresenter downPresenter;
    private String downloadApkUrl, downloadApkUrlMd5;
    private int downloadApkNotifyId;

    public DownloadNotification(Context context, String downloadUrl) {
        this.context = context;
        if (!TextUtils.isEmpty(downloadUrl)) {
            // Absolute http or https URLs are kept as they are. Any other value is treated as a
            // path and gets a fixed host prefix.
            downloadApkUrl = (downloadUrl.startsWith("http://") || downloadUrl.startsWith("https://")) ?
                    downloadUrl : "https://img.rental.example/" + downloadUrl;
            downloadApkUrlMd5 = PubUtil.getUpperMD5Str16(downloadApkUrl);
            // Deriving the notification id from the same hash means each progress update replaces
            // one notification instead of adding new ones.
            downloadApkNotifyId = downloadApkUrlMd5.hashCode();
            Integer downloadStatus = downLoadStatusMap.get(downloadApkUrlMd5);
            // If the status is success but the file is gone, the code falls through and downloads
            // again.
            if (downloadStatus != null && downloadStatus == DownloadStatus.DOWNLOAD_SUCCESS) {
                File mFile = new File(Constant.SD_APK_PATH + "customer.apk");
                if (mFile.exists()) {
                    context.startActivity(PubUtil.getInstallIntent(context, mFile));
                    return;
                }
            } else if (downloadStatus != null && downloadStatus == DownloadStatus.DOWNLOADING) {
                ToastUtil.showShort(context, "应用后台升级中，请耐心等待");
                return;
            }
            ToastUtil.showShort(context, "通知栏下载任务已开启");
            // If the APK directory exists it is passed to FileUtils.deleteFile, otherwise it is
            // created. Either way this runs before the download writes customer.apk there.
            File file = new File(Constant.SD_APK_PATH);
            if (file.exists()) {
                FileUtils.deleteFile(file);
            } else {
                file.mkdirs();
            }
            // Marked as downloading before the request starts, so another instance for the same
            // URL already sees it in progress.
            downLoadStatusMap.put(downloadApkUrlMd5, DownloadStatus.DOWNLOADING);
            downPresenter = new DownPresenterImpl(this, this);
            downPresenter.downloadFile(downloadApkUrl, Constant.SD_APK_PATH + "customer.apk");
        }
    }

    /**
     * Only builds the notification. Nothing is posted until onProgress or a terminal callback
     * calls notify.
     */
    private void initNotification() {
        // 通知管理者
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 唯一的通知通道的Id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O之后需要传入渠道
            NotificationChannel mChannel = new NotificationChannel(downloadApkUrlMd5, downloadApkUrlMd5, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
        }
        builder = new Notification.Builder(context);
        builder.setContentTitle("正在更新")
                //设置通知的图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置三色灯
                .setDefaults(Notification.DEFAULT_LIGHTS)
                //设置悬挂式Notification，弹出小卡片
                .setPriority(Notification.PRIORITY_MAX)
                //点击后自动消失
                .setAutoCancel(true)
                .setContentText("下载进度" + 0 + "%")
                .setProgress(100, 0, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O之后需要传入渠道
            builder.setChannelId(downloadApkUrlMd5);
        }
        notification = builder.build();
    }

    @Override
    public void onStartDownload(long length) {
        Log.e("DownPresenter", "onStartDownload:" + length);
        // Saved for the percentage in onProgress and the size check in onDownSuccess.
        fileLength = length;
        initNotification();
    }

    @Override
    public void onProgress(int progress) {
        Log.e("DownPresenter", "onProgress:" + progress);
        downLoadStatusMap.put(downloadApkUrlMd5, 1);
        // Progress is scaled against fileLength. For example, 512000 of 2048000 gives 25 percent.
        // An unknown length (0 or less) shows 0.
        int mProgress = fileLength > 0 ? (int) ((progress * 100.0f) / fileLength) : 0;
        //修改进度条
        builder.setProgress(100, mProgress, false);
        builder.setContentText("下载进度" + mProgress + "%");
        notification = builder.build();
        notificationManager.notify(downloadApkNotifyId, notification);
    }

    @Override
    public void onDownSuccess() {
        Log.e("DownPresenter", "onDownSuccess");
        File file = new File(Constant.SD_APK_PATH + "customer.apk");
        // Success requires the file to exist and, when the length is known, to match it exactly.
        // Otherwise the status goes back to 0, so the next attempt downloads again.
        if (file.exists() && (fileLength <= 0 || file.length() == fileLength)) {
            downLoadStatusMap.put(downloadApkUrlMd5, 2);
            builder.setContentTitle("下载完成");
            builder.setContentText("请点击安装");
            builder.setProgress(100, 100, false);
            Intent intent = PubUtil.getInstallIntent(context, file);
            // Tapping the finished notification opens the same install intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            //设置点击事件
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
            notificationManager.notify(downloadApkNotifyId, notification);
            // The installer also starts right away, besides the tappable notification.
            context.startActivity(PubUtil.getInstallIntent(context, file));
        } else {
            downLoadStatusMap.put(downloadApkUrlMd5, 0);
        }
    }

    @Override
    public void onDownError(String msg) {
        Log.e("DownPresenter", "onDownError");
        ToastUtil.showShort(context, msg);
        downLoadStatusMap.put(downloadApkUrlMd5, 3);
        // An error can arrive before onStartDownload, so the builder is created here when it is
        // still missing.
        if (builder == null) {
            initNotification();
        }
        builder.setContentTitle("更新错误");
        builder.setContentText(msg);
        notification = builder.build();
        notificationManager.notify(downloadApkNotifyId, notification);
    }
}
