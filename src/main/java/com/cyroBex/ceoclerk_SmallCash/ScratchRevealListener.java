package com.cyroBex.ceoclerk_SmallCash;

import com.anupkumarpanwar.scratchview.ScratchView;

public class ScratchRevealListener implements ScratchView.a_2 {
    public final ScratchActivity activity;

    public ScratchRevealListener(ScratchActivity activity) {
        this.activity = activity;
    }
}
