/*
 * Runs on the checker's looper thread and turns background messages into UI: the check result,
 * progress updates and download completion.
 */
package com.velralio.bustickets.update;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.velralio.bustickets.R;

class UpdateHandler extends Handler {
    final public static int CHECK_UPDATE = 1;
    final public static int DOWNLOAD_PROGRESS = 2;
    final public static int DOWNLOAD_FINISH = 3;

    final UpdateChecker checker;

    UpdateHandler(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CHECK_UPDATE:
                // arg1 of 1 means a newer version exists; otherwise the toast appears only when
                // arg2 is 0, meaning the check was not silent.
                if (msg.arg1 == 1) {
                    checker.showUpdateDialog();
                } else if (msg.arg2 == 0) {
                    Toast.makeText(checker.context, R.string.update_already_new, Toast.LENGTH_LONG).show();
                }
                break;
            case DOWNLOAD_PROGRESS:
                checker.progressBar.setProgress(checker.progress);
                break;
            case DOWNLOAD_FINISH:
                // Falls through into default, which only breaks.
                checker.installApk();
            default:
                break;
        }
    }
}
