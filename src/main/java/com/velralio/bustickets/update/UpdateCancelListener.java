/*
 * Handles the download dialog's cancel button: it closes the dialog and sets the flag that
 * DownloadThread checks after each chunk, ending the download without installing.
 */
package com.velralio.bustickets.update;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    UpdateCancelListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        checker.cancelled = true;
    }
}
