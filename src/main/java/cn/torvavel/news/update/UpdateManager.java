/*
 * Decides whether to offer an app update and runs the download. init stores the Application used
 * for download error toasts. When the server's version_code is higher, checkUpdate shows a dialog
 * whose positive button passes pkg_url to ApkDownloader; a successful download is handed to the
 * installer.
 */
package cn.torvavel.news.update;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.torvavel.news.biz.core.utils.ApkDownloader;
import cn.torvavel.news.biz.core.utils.StoragePaths;
import cn.torvavel.news.update.model.VersionBean;

import com.selrovel.core.utils.AppUtils;

import java.io.File;

/**
 * Compares the latest version with the installed one: a newer version is offered in a dialog
 * (without a cancel button when the upgrade is forced) and downloaded with ApkDownloader; otherwise
 * the given message is shown.
 */
public class UpdateManager {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void checkUpdate(AppCompatActivity activity, VersionBean version, String message) {
        // Skips the whole check when the activity is gone or finishing, so no dialog or toast is
        // shown on a closing screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Equal codes count as up to date: server 42 against installed 42 shows only the message,
        // if there is one. A null version is treated the same way.
        if (version == null || version.version_code <= AppUtils.getVersionCode()) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (version.version == null ? "" : version.version))
                .setMessage(version.remark)
                .setCancelable(!version.force_upgraded)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, version.pkg_url));
        if (!version.force_upgraded) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private static void download(final Context context, String url) {
        // Falls back to the activity's application context when init was never called, so the
        // error toast does not keep the activity.
        final Context appContext = application != null ? application : context.getApplicationContext();
        ApkDownloader.getInstance()
                .setSaveDir(StoragePaths.getDownloadDir())
                .setListener(new ApkDownloader.DownloadListener() {
                    @Override
                    public void onSuccess(String apkPath) {
                        // Installs from the saved path; progress updates are ignored.
                        AppUtils.installApk(new File(apkPath));
                    }

                    @Override
                    public void onError(String error) {
                        Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                })
                .download(url);
    }
}
