/*
 * Starts a new ScratchWinTimer, given this listener and 1000 ms for both arguments, each time a is
 * called with the scratch view, and keeps the activity for that timer.
 */
package com.cyroBex.ceoclerk_SmallCash;

import com.anupkumarpanwar.scratchview.ScratchView;

import app.tasks.ScratchWinTimer;

public class ScratchRevealListener implements ScratchView.a_2 {
    public final ScratchActivity activity;

    public ScratchRevealListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ScratchView scratchView) {
        new ScratchWinTimer(this, 1000, 1000).start();
    }
}
