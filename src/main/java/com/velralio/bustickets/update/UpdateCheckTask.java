package com.velralio.bustickets.update;

class UpdateCheckTask implements Runnable {
    final UpdateChecker checker;
    final boolean notifyWhenLatest;

    UpdateCheckTask(UpdateChecker checker, boolean notifyWhenLatest) {
        this.checker = checker;
        this.notifyWhenLatest = notifyWhenLatest;
    }

    @Override
    public void run() {
        if (checker.hasNewVersion()) {
            checker.handler.sendMessage(checker.handler.obtainMessage(UpdateHandler.CHECK_UPDATE, 1, notifyWhenLatest ? 1 : 0));
        } else {
            checker.handler.sendMessage(checker.handler.obtainMessage(UpdateHandler.CHECK_UPDATE, 0, notifyWhenLatest ? 1 : 0));
        }
    }
}
