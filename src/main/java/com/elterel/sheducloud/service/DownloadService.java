/*
 * Downloads an APK through DownloadManager and opens the package installer when the download
 * completes. Each start command enqueues a request, stores its id in the static downloadId and
 * registers a DownloadCompleteReceiver for ACTION_DOWNLOAD_COMPLETE. The receiver acts only on the
 * matching id: it queries the status and, on success, starts the installer and stops the service.
 * otherUrl decides both which file is fetched and whether the signature check runs.
 */
package com.elterel.sheducloud.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.elterel.sheducloud.R;

import java.util.Arrays;

/**
 * Downloads the app APK (or another app's, from the url extra) through DownloadManager. When it
 * completes, and for the own APK only if the archive is
 * signed like this app, it opens the package installer.
 */
public class DownloadService extends Service {
    /**
     * Static and overwritten by each enqueue, so only the latest download triggers install;
     * completions for other ids are ignored.
     */
    public static long downloadId;
    DownloadManager downloadManager;
    DownloadCompleteReceiver downloadReceiver;
    /**
     * Null means this app's own APK; any other value skips the signature check later.
     */
    String otherUrl;

    private void startDownload(Intent intent) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // A later start command replaces the receiver, so the earlier one is unregistered first.
        if (downloadReceiver != null)
            unregisterReceiver(downloadReceiver);
        downloadReceiver = new DownloadCompleteReceiver();
        // Other apps pass their own url and name; without them this app's own apk is fetched.
        otherUrl = intent == null ? null : intent.getStringExtra("url");
        String name = otherUrl == null ? getString(R.string.app_name) : intent.getStringExtra("name");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(otherUrl == null ? "http://cloud.example/EC/webapp/MobileApp/app.apk" : otherUrl));
        // Allows both mobile data and Wi-Fi.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Saved in the app-specific external Downloads directory as "<name>.apk".
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, name+".apk");
        // Hidden from the system Downloads UI.
        request.setVisibleInDownloadsUi(false);
        downloadId = downloadManager.enqueue(request);
        // Registered after enqueue so that downloadId already holds the new id when a completion
        // arrives.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and its signature array equals the installed one element by element and in
     * order.
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        if (apkPath == null) {
            return false;
        }
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to 0 if the extra is missing.
            long complId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            if (DownloadService.downloadId == complId) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(DownloadService.downloadId);
                Cursor cursor = DownloadService.this.downloadManager.query(query);
                // An empty cursor, for example after the download entry was removed, skips
                // straight to close.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        // DOWNLOAD_SUCCESS
                        String localFilename = cursor.getString(cursor
                                .getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        // Downloads from another url are installed without the signature check;
                        // this app's own APK must pass it.
                        if (otherUrl != null || isSignedLikeThisApp(localFilename)) {
                            Uri fileUri = Uri.parse("file://" + localFilename);
                            installApk(fileUri);
                        }
                    }
                }
                cursor.close();
            }
        }

        private void installApk(Uri fileUri) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from a Service context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
            // Reached only after the installer intent is sent, so the service keeps running when
            // the status is not successful or the check fails.
            stopSelf();//自己 停止服务
        }
    }

    /**
     * 注销下载广播
     */
    @Override
    public void onDestroy() {
        // Unregisters the last receiver registered by startDownload.
        if (downloadReceiver != null)
            unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is used only through start commands.
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDownload(intent);
        // Keeps the default restart behaviour of Service.onStartCommand.
        return super.onStartCommand(intent, flags, startId);
    }
}
