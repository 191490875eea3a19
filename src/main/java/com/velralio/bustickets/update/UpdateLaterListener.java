/*
 * Handles the update prompt's later button by closing the prompt; nothing is recorded, so the next
 * check prompts again.
 */
package com.velralio.bustickets.update;

import android.content.DialogInterface;

class UpdateLaterListener implements DialogInterface.OnClickListener {
    final UpdateChecker checker;

    UpdateLaterListener(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
