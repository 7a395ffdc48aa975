/*
 * Drives the scratch-card screen with made-up touches on its card view and checks the daily game:
 * a win of 10 to 20 points revealed once enough of the card is scratched, the count and day stamp
 * kept per user, the limit of five cards, the reset on another day and the no-connection message.
 * The touch helpers turn grid cells into pixel points and let the main looper run after each
 * event, so the screen has reacted before the asserts.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;

public class ScratchTest extends AppTest {

    // A finger's touch (ACTION_DOWN) or move on the card, at the given cell of a 10 x 10 grid over it
    private static void touch(View card, int column, int row) {
        touch(card, MotionEvent.ACTION_DOWN, column, row);
    }

    /**
     * Aims at the cell's centre: on a 200-pixel-wide card, column 1 gives (1 + 0.5) * 200 / 10 =
     * 30 pixels; down time and event time are both now, and metaState is 0.
     */
    private static void touch(View card, int action, int column, int row) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                (column + 0.5f) * card.getWidth() / 10, (row + 0.5f) * card.getHeight() / 10, 0));
        idle();
    }

    // Scratches the card in n strokes, each of nine cells apart from the others
    private static void scratch(ScratchActivity scratch, int strokes) {
        // Strokes 0 to 2 hit columns 1, 4 and 7 of row 1, and strokes 3 to 5 the same columns of
        // row 4, so 5 strokes end at (4, 4) and 6 at (7, 4); from stroke 9 the row would be 10,
        // off the grid.
        for (int stroke = 0; stroke < strokes; stroke++) touch(scratch.scratchView, 1 + stroke % 3 * 3, 1 + stroke / 3 * 3);
    }

    @Test
    public void scratchingHalfTheCardRevealsTheWinWhichIsAddedAndCounted() {
        signedIn("alice");
        ScratchActivity scratch = open(ScratchActivity.class);
        assertEquals("Left Scratch Card : 0/5", scratch.limitSeeText.getText().toString());
        assertTrue(scratch.winAmount >= 10 && scratch.winAmount <= 20);
        assertEquals(String.valueOf(TODAY), value("AllWorkTime/ScratchTime/alice"));

        scratch(scratch, 5);
        wait(2);
        assertFalse(texts(dialog()).contains("You won"));
        // Repeats the first five cells and adds only (7, 4), so the win shows only after this
        // sixth distinct cell.
        scratch(scratch, 6);
        wait(1);
        assertTrue(texts(dialog()).contains("You won " + scratch.winAmount + " Point"));
        assertEquals("1", value("AllWorkCount/ScratchCount/alice"));

        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(scratch.winAmount, value("UserDetails/alice/Amount"));
        assertEquals("ScratchActivity", adBreakFor(scratch));
    }

    @Test
    public void atTheLimitItSaysSoSadAndGoesHome() {
        signedIn("alice");
        put("AllWorkCount/ScratchCount/alice", "5");
        ScratchActivity scratch = open(ScratchActivity.class);
        touch(scratch.scratchView, 0, 0);
        assertTrue(texts(dialog()).contains("So Sad!"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class, nextScreen(scratch));
        assertEquals("5", value("AllWorkCount/ScratchCount/alice"));
    }

    @Test
    public void aNewDayClearsTheCount() {
        signedIn("alice");
        put("AllWorkCount/ScratchCount/alice", "5");
        put("AllWorkTime/ScratchTime/alice", String.valueOf(OTHER_DAY));
        ScratchActivity scratch = open(ScratchActivity.class);
        touch(scratch.scratchView, 0, 0);
        assertNull(value("AllWorkCount/ScratchCount/alice"));
        assertNull(value("AllWorkTime/ScratchTime/alice"));
    }

    @Test
    public void withoutNetworkASwipeSaysNoConnectionOnce() {
        signedIn("alice");
        noNetwork();
        ScratchActivity scratch = open(ScratchActivity.class);
        touch(scratch.scratchView, 0, 0);
        // One ACTION_DOWN then nine moves along row 0 make a single swipe, and the counter staying
        // at 1 shows the message is given once for it, not once per event.
        for (int column = 1; column < 10; column++) touch(scratch.scratchView, MotionEvent.ACTION_MOVE, column, 0);
        assertTrue(texts(dialog()).contains("No connection"));
        assertEquals(1, scratch.noConnectionCount);
        assertNull(nextScreen(scratch));
    }
}
