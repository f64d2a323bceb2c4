/*
 * Wraps an Android CountDownTimer and passes its tick and finish callbacks on to abstract methods,
 * so that one subclass object both owns the timer and handles its events.
 */
package com.dalverix.common.tools;

import android.os.CountDownTimer;

/**
 * 倒计时：start() 返回自身，便于赋值给字段
 */
public abstract class ToolsDownTimer {

    private final CountDownTimer countDownTimer;

    public ToolsDownTimer(long millisInFuture, long countDownInterval) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The ToolsDownTimer.this prefix reaches the outer abstract methods, because a
                // bare onTick call would recurse into the inner timer's own override.
                ToolsDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                ToolsDownTimer.this.onFinish();
            }
        };
    }

    public ToolsDownTimer start() {
        countDownTimer.start();
        return this;
    }

    public void cancel() {
        countDownTimer.cancel();
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
