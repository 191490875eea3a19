/*
 * Downloads the new APK on a background thread into a download folder on external storage,
 * reporting progress through the checker's handler and stopping when the checker's cancelled flag
 * is set. It shares state with UpdateChecker by writing its downloadDir and progress fields, which
 * the handler then reads on the UI thread. It requires versionInfo from an earlier version check.
 */
package com.velralio.bustickets.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
    final UpdateChecker checker;

    DownloadThread(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        try {
            // Without mounted external storage nothing is downloaded, but the dialog is still
            // dismissed below.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String sdPath = Environment.getExternalStorageDirectory() + "/";
                checker.downloadDir = sdPath + "download";

                URL url = new URL((String) checker.versionInfo.get("url"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                InputStream inputStream = connection.getInputStream();

                File file = new File(checker.downloadDir);
                if (!file.exists()) {
                    file.mkdir();
                }

                File apkfile = new File(checker.downloadDir, (String) checker.versionInfo.get("name"));
                String dirPath = file.getCanonicalPath() + File.separator;
                // Comparing canonical paths rejects a name, such as one containing ../, that would
                // resolve outside the download folder.
                if (!apkfile.getCanonicalPath().startsWith(dirPath)) {
                    inputStream.close();
                    throw new IOException("APK name outside download directory");
                }
                FileOutputStream fileOutputStream = new FileOutputStream(apkfile);

                int downloadProgress = 0;
                int numread = 0;
                byte[] b = new byte[1024];
                // Progress is posted before the end check, so the bar is refreshed after every
                // read.
                do {
                    numread = inputStream.read(b);
                    downloadProgress += numread;
                    // Example: 512000 of 1024000 bytes read gives 50.
                    checker.progress = (int) (((float) downloadProgress / fileLength) * 100);
                    checker.handler.sendEmptyMessage(UpdateHandler.DOWNLOAD_PROGRESS);
                    // read returns -1 at end of stream; the finish message is sent only then, so a
                    // cancelled download never triggers installation.
                    if (numread <= 0) {
                        checker.handler.sendEmptyMessage(UpdateHandler.DOWNLOAD_FINISH);
                        break;
                    }
                    fileOutputStream.write(b, 0, numread);
                } while (!checker.cancelled);

                fileOutputStream.close();
                inputStream.close();
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        // Runs whether the download finished, failed or was cancelled.
        checker.progressDialog.dismiss();
    }
}
