// Stand-in for CheckVersionLib v2 (its dialog activity): shows the update dialogs, downloads the APK with DownloadManager and opens the installer.
package com.allenliu.versionchecklib.v2.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.io.File;

/**
 * Custom dialogs get their buttons by id name: versionchecklib_version_dialog_commit / _cancel
 * in the version dialog, versionchecklib_failed_dialog_retry / _cancel in the failed dialog.
 */
public class VersionDialogActivity extends Activity {

    /**
     * Reads the mission that DownloadBuilder.executeMission stored, shows the version dialog, and
     * on confirm enqueues the APK with the system DownloadManager into the app's external
     * Downloads folder. It then polls the download status every 300 ms on the main looper to
     * update the progress dialog. An earlier successful download of the same URL is reused unless
     * forceRedownload is set. Success opens the package installer. A missing URL, folder or
     * download shows the failed dialog, whose retry starts over. Cancelling any dialog stops
     * polling, calls the ForceUpdateListener and finishes.
     */
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final long POLL_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = this::pollDownload;
    private DownloadBuilder builder;
    private DownloadManager downloadManager;
    private Dialog dialog;
    private long downloadId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = AllenVersionChecker.getInstance().getCurrentBuilder();
        if (builder == null) {
            finish();
            return;
        }
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        showVersionDialog();
    }

    private void showVersionDialog() {
        UIData data = builder.getVersionBundle();
        Dialog versionDialog;
        if (builder.getCustomVersionDialogListener() != null) {
            versionDialog = builder.getCustomVersionDialogListener().getCustomVersionDialog(this, data);
            onClick(versionDialog, "versionchecklib_version_dialog_commit", this::startDownload);
            onClick(versionDialog, "versionchecklib_version_dialog_cancel", this::cancel);
        } else {
            versionDialog = new AlertDialog.Builder(this)
                    .setTitle(data.getTitle())
                    .setMessage(data.getContent())
                    .setPositiveButton("立即更新", (d, which) -> startDownload())
                    .setNegativeButton("取消", (d, which) -> cancel())
                    .create();
        }
        show(versionDialog);
    }

    private void startDownload() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String url = builder.getVersionBundle().getDownloadUrl();
        if (dir == null || url == null || downloadManager == null) {
            showFailedDialog();
            return;
        }
        File apk = new File(dir, "update_" + Integer.toHexString(url.hashCode()) + ".apk");
        long existing = findDownloaded(apk);
        if (existing != -1 && !builder.isForceRedownload()) {
            install(existing);
            return;
        }
        if (existing != -1) {
            downloadManager.remove(existing);
        }
        apk.delete();
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apk.getName());
            request.setMimeType(APK_MIME);
            request.setTitle(builder.getVersionBundle().getTitle());
            downloadId = downloadManager.enqueue(request);
        } catch (IllegalArgumentException e) {
            showFailedDialog();
            return;
        }
        showDownloadingDialog();
        handler.post(poll);
    }

    private void showDownloadingDialog() {
        UIData data = builder.getVersionBundle();
        if (builder.getCustomDownloadingDialogListener() != null) {
            show(builder.getCustomDownloadingDialogListener().getCustomDownloadingDialog(this, 0, data));
        } else {
            show(new AlertDialog.Builder(this).setTitle(data.getTitle()).setMessage("正在下载 0%").create());
        }
    }

    private void pollDownload() {
        int status = -1;
        long done = 0;
        long total = -1;
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                }
            } finally {
                cursor.close();
            }
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            updateProgress(100);
            install(downloadId);
        } else if (status == DownloadManager.STATUS_FAILED || status == -1) {
            showFailedDialog();
        } else {
            if (total > 0) {
                updateProgress((int) (done * 100 / total));
            }
            handler.postDelayed(poll, POLL_MS);
        }
    }

    private void updateProgress(int progress) {
        if (builder.getCustomDownloadingDialogListener() != null) {
            builder.getCustomDownloadingDialogListener().updateUI(dialog, progress, builder.getVersionBundle());
        } else if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage("正在下载 " + progress + "%");
        }
    }

    private void install(long id) {
        Uri uri = downloadManager.getUriForDownloadedFile(id);
        if (uri == null) {
            showFailedDialog();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showFailedDialog();
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    private void showFailedDialog() {
        handler.removeCallbacks(poll);
        UIData data = builder.getVersionBundle();
        Dialog failedDialog;
        if (builder.getCustomDownloadFailedListener() != null) {
            failedDialog = builder.getCustomDownloadFailedListener().getCustomDownloadFailed(this, data);
            onClick(failedDialog, "versionchecklib_failed_dialog_retry", this::startDownload);
            onClick(failedDialog, "versionchecklib_failed_dialog_cancel", this::cancel);
        } else {
            failedDialog = new AlertDialog.Builder(this)
                    .setTitle("下载失败")
                    .setPositiveButton("重试", (d, which) -> startDownload())
                    .setNegativeButton("取消", (d, which) -> cancel())
                    .create();
        }
        show(failedDialog);
    }

    /** The user declined: a forced update hands over to the ForceUpdateListener. */
    private void cancel() {
        handler.removeCallbacks(poll);
        if (dialog != null) {
            dialog.dismiss();
        }
        if (builder.getForceUpdateListener() != null) {
            builder.getForceUpdateListener().onShouldForceUpdate();
        }
        finish();
    }

    private void show(Dialog next) {
        if (dialog != null && dialog != next) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
        }
        dialog = next;
        next.setOnCancelListener(d -> cancel());
        next.show();
    }

    /** Id of an earlier successful download into file, or -1. */
    private long findDownloaded(File file) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL));
        if (cursor == null) {
            return -1;
        }
        try {
            String fileUri = Uri.fromFile(file).toString();
            while (cursor.moveToNext()) {
                if (fileUri.equals(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))
                        && file.exists()) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                }
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    private static void onClick(Dialog target, String idName, Runnable action) {
        View view = target.getWindow() == null ? null : findByName(target.getWindow().getDecorView(), idName);
        if (view != null) {
            view.setOnClickListener(v -> {
                target.dismiss();
                action.run();
            });
        }
    }

    private static View findByName(View view, String name) {
        if (view.getId() != View.NO_ID) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
                }
            } catch (Resources.NotFoundException ignored) {
                // an id set in code
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByName(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(poll);
        if (dialog != null) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
        }
        if (isFinishing() && AllenVersionChecker.getInstance().getCurrentBuilder() == builder) {
            AllenVersionChecker.getInstance().setCurrentBuilder(null);
        }
        super.onDestroy();
    }
}
