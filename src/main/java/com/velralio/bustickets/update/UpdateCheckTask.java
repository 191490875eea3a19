/*
 * Runs the version check off the UI thread and posts the result to the handler: arg1 is 1 when a
 * newer version exists, and arg2 carries the silent flag as 1 or 0.
 */
package com.velralio.bustickets.update;

class UpdateCheckTask implements Runnable {
    final UpdateChecker checker;
    final boolean silentWhenLatest;

    UpdateCheckTask(UpdateChecker checker, boolean silentWhenLatest) {
        this.checker = checker;
        this.silentWhenLatest = silentWhenLatest;
    }

    @Override
    public void run() {
        if (checker.hasNewVersion()) {
            checker.handler.sendMessage(checker.handler.obtainMessage(UpdateHandler.CHECK_UPDATE, 1, silentWhenLatest ? 1 : 0));
        } else {
            checker.handler.sendMessage(checker.handler.obtainMessage(UpdateHandler.CHECK_UPDATE, 0, silentWhenLatest ? 1 : 0));
        }
    }
}
