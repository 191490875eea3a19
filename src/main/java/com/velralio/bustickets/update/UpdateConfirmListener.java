/*
 * Handles the update prompt's confirm button: it closes the prompt, then opens the download
 * progress dialog, which starts downloading the APK immediately.
 */
package com.velralio.bustickets.update;

import android.content.DialogInterface;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    UpdateConfirmListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        checker.showDownloadDialog();
    }
}
