/*
 * Stand-in for the ScratchView scratch card, which no registry here serves: a grey cover that a
 * finger scratches away. It keeps the share of its area that the touches have scratched, and when
 * half of it is scratched it clears the cover and calls the reveal listener once.
 */
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchView extends View {

    public interface a_2 {
        void a(ScratchView scratchView);
    }

    // The cover in GRID x GRID cells; a touch scratches its cell and the cells around it
    private static final int GRID = 10;

    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Paint cover = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private a_2 revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(Color.GRAY);
    }

    public void setRevealListener(a_2 listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) return true;
        int column = (int) (event.getX() * GRID / getWidth());
        int row = (int) (event.getY() * GRID / getHeight());
        for (int y = row - 1; y <= row + 1; y++) {
            for (int x = column - 1; x <= column + 1; x++) {
                if (y >= 0 && y < GRID && x >= 0 && x < GRID && !scratched[y * GRID + x]) {
                    scratched[y * GRID + x] = true;
                    scratchedCount++;
                }
            }
        }
        if (scratchedCount * 2 >= GRID * GRID) {
            revealed = true;
            if (revealListener != null) revealListener.a(this);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (revealed) return;
        float width = getWidth() / (float) GRID, height = getHeight() / (float) GRID;
        for (int cell = 0; cell < scratched.length; cell++) {
            if (!scratched[cell]) {
                float left = cell % GRID * width, top = cell / GRID * height;
                canvas.drawRect(left, top, left + width, top + height, cover);
            }
        }
    }
}
