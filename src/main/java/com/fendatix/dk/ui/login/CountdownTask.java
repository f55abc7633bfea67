package com.fendatix.dk.ui.login;

import java.util.TimerTask;

/**
 * 处理倒计时
 */
class CountdownTask extends TimerTask {

    final FindPwdActivity activity;

    CountdownTask(FindPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the Timer thread, so the UI update is handed to tickHandler after the decrement. The
     * count stops at zero, so a tick the handler sees late still reads zero.
     */
    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
        }
        activity.tickHandler.sendEmptyMessage(0);
    }
}
