package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for AllenLiu's VersionCheckLib v2 (com.allenliu.versionchecklib, not served): its
 * DownloadBuilder, as the app calls it. executeMission shows the app's own version dialog (from the
 * CustomVersionDialogListener, with the UIData). Its view with id versionchecklib_version_dialog_commit,
 * if the layout has one, closes it and downloads the APK from the UIData's address over okhttp3, off
 * the main thread, into the download folder as "<package name>.apk", then hands the file to the
 * system installer (ACTION_VIEW). Its view with id versionchecklib_version_dialog_cancel closes it,
 * unless the app has given that view a click handler of its own. The ids are looked up by name, so
 * no R class is needed. No downloading dialog is shown (the callers turn it off); a failed download
 * shows a short message.
 */
public class DownloadBuilder {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final UIData versionBundle;
    private CustomVersionDialogListener customVersionDialogListener;
    private String downloadAPKPath;
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public void executeMission(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showVersionDialog(context);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showVersionDialog(context));
        }
    }

    private void showVersionDialog(final Context context) {
        if (customVersionDialogListener == null) {
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        if (dialog == null) {
            return;
        }
        View commitView = findView(context, dialog, "versionchecklib_version_dialog_commit");
        if (commitView != null) {
            commitView.setOnClickListener(v -> {
                dialog.dismiss();
                download(context.getApplicationContext());
            });
        }
        View cancelView = findView(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancelView != null && !cancelView.hasOnClickListeners()) {
            cancelView.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.show();
    }

    private static View findView(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void download(final Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final File apkFile = new File(downloadAPKPath != null ? downloadAPKPath : context.getExternalCacheDir().getAbsolutePath(),
                context.getPackageName() + ".apk");
        Request request;
        try {
            request = new Request.Builder().url(versionBundle.getDownloadUrl()).build();
        } catch (RuntimeException e) {
            // A missing or malformed address.
            downloadFailed(context);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> downloadFailed(context));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = apkFile.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    mainHandler.post(() -> install(context, apkFile));
                } catch (IOException e) {
                    apkFile.delete();
                    mainHandler.post(() -> downloadFailed(context));
                }
            }
        });
    }

    private static void downloadFailed(Context context) {
        Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * From Android 7 a file is handed over through the app's FileProvider for
     * "<package name>.versionProvider" when the manifest declares one; otherwise as a file URI.
     */
    private static void install(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String authority = context.getPackageName() + ".versionProvider";
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            uri = FileProvider.getUriForFile(context, authority, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
