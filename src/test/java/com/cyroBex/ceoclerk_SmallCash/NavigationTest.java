/*
 * Covers the home screen's drawer toggle and back handling, and the cards that each open their own
 * screen. slide draws frames so the drawer's animation can finish before its state is checked.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;

import org.junit.Test;

public class NavigationTest extends AppTest {

    // The drawer slides as the screen draws its frames, which is the host's part
    private static void slide(HomeActivity home) {
        wait(1);
        // Three draws into an offscreen 320x480 bitmap, idling in between, give the drawer's
        // animation frames to run on.
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            home.getWindow().getDecorView().draw(frame);
            idle();
        }
    }

    @Test
    public void theToggleOpensTheDrawerAndBackClosesIt() {
        signedIn("alice");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.draweropenclosebutton);
        slide(home);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.LEFT));
        home.onBackPressed();
        slide(home);
        assertFalse(home.drawerLayout.isDrawerOpen(Gravity.LEFT));
        // The first back only closes the open drawer; the second then finishes the screen.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theCardsOpenTheirScreensWithTheLoadedInterstitial() {
        signedIn("alice");
        int[] cards = {R.id.SpinButtonId, R.id.ScratchCardButtonId, R.id.InfoCardButtonId, R.id.ReferCardButtonId, R.id.WithdrawCardButtonId};
        Class<?>[] screens = {SpinActivity.class, ScratchActivity.class, WatchVideoActivity.class, ReferActivity.class, WithdrawActivity.class};
        for (int i = 0; i < cards.length; i++) {
            HomeActivity home = open(HomeActivity.class);
            // a() on interstitialAd reads true on a fresh home and false once a card is clicked,
            // so each card gets its own home screen.
            assertTrue(home.interstitialAd.a());
            click(home, cards[i]);
            assertEquals(screens[i], nextScreen(home));
            assertFalse(home.interstitialAd.a());
        }
    }
}
