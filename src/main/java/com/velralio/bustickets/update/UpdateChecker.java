/*
 * Drives the in-app update flow. checkForUpdate starts a background check that fetches a version
 * XML and compares its version with the installed one, and the handler then shows a prompt.
 * Confirming the prompt opens a progress dialog and starts DownloadThread. When the download ends,
 * the handler calls installApk, which launches the installer only if the APK's package name and
 * signing certificates match the running app. Fields are package-private because the helper
 * classes read and write them across the background and UI threads.
 */
package com.velralio.bustickets.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.velralio.bustickets.R;
import com.velralio.bustickets.util.AppVersion;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class UpdateChecker {
    private static final String LOG_TAG = UpdateChecker.class.getSimpleName();

    Context context;
    String downloadDir;
    int progress;
    ProgressBar progressBar;
    Dialog progressDialog;
    /**
     * Set by hasNewVersion and read by the keys version, url and name; if a fetch fails it keeps
     * its earlier value, which is null at first.
     */
    HashMap versionInfo;
    /**
     * Set by the cancel button and checked by the download loop after each chunk; nothing here
     * resets it to false.
     */
    boolean cancelled = false;

    /**
     * A no-argument Handler binds to the constructing thread's looper, so the checker must be
     * created on a looper thread such as the UI thread, where the dialogs and toasts then run.
     */
    Handler handler = new UpdateHandler(this);

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Blocks on network I/O, so it must run off the UI thread, as UpdateCheckTask does.
     */
    final boolean hasNewVersion() {
        int localVersion = AppVersion.getVersionCode(context);

        VersionParser parser = new VersionParser();
        try {
            URL url = new URL("http://api.busticket.example/apk/version.xml");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            InputStream inputStream = connection.getInputStream();
            versionInfo = parser.parse(inputStream);
            inputStream.close();
            connection.disconnect();
        } catch (Exception e) {
        }

        // Example: a remote version of "12" against installed version 11 gives true; a failed
        // first fetch leaves versionInfo null and gives false; a non-numeric version throws
        // NumberFormatException.
        return versionInfo != null && Integer.valueOf((String) versionInfo.get("version")) > localVersion;
    }

    final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.update_version_title);
        builder.setMessage(R.string.update_version_info);
        builder.setPositiveButton(R.string.update_ok_btn, new UpdateConfirmListener(this));
        builder.setNegativeButton(R.string.update_later_btn, new UpdateLaterListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    final void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.update_loading_title);
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.update_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        builder.setView(v);
        builder.setNegativeButton(R.string.update_loading_cancel, new UpdateCancelListener(this));
        progressDialog = builder.create();
        progressDialog.show();

        // The download starts as soon as the dialog is shown, so progressBar is already set when
        // the thread posts its first progress message.
        startDownload();
    }

    private void startDownload() {
        Thread thread = new DownloadThread(this);
        thread.start();
    }

    final void installApk() {
        File file = new File(downloadDir, (String) versionInfo.get("name"));
        // Needs downloadDir and versionInfo from the download; the signature check keeps a file
        // from another package or signer from being offered for install.
        if (file.exists() && isSignedLikeInstalledApp(file)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // A file that is not a parsable APK yields null and is refused.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing sets ignores the order of the certificates, but every certificate must
            // match, with none extra on either side.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * When silentWhenAlreadyLatest is true, no toast appears if there is no update; a found update
     * is shown in either case.
     */
    public void checkForUpdate(boolean silentWhenAlreadyLatest) {
        new Thread(new UpdateCheckTask(this, silentWhenAlreadyLatest)).start();
    }

}
