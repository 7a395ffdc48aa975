/*
 * Checks the ad-break screen for each ActivityName it can be sent from. It starts at Please Wait :
 * 6 and ignores back. It starts nothing during six seconds, and after the seventh it shows
 * Success! and opens the named screen.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdViewTest extends AppTest {

    @Test
    public void countsDownSevenSecondsThenGoesBackToTheNamedScreen() {
        signedIn("alice");
        String[] names = {"SpinActivity", "ScratchActivity", "VideoWatchActivity", "CaptchaActivity"};
        // Paired with names by index; the extra VideoWatchActivity leads to WatchVideoActivity.
        Class<?>[] screens = {SpinActivity.class, ScratchActivity.class, WatchVideoActivity.class, CaptchaActivity.class};
        for (int i = 0; i < names.length; i++) {
            AdViewActivity adBreak = open(AdViewActivity.class, new Intent().putExtra("ActivityName", names[i]));
            assertEquals("Please Wait : 6", adBreak.countdownText.getText().toString());
            adBreak.onBackPressed();
            assertFalse(adBreak.isFinishing());
            wait(6);
            assertNull(nextScreen(adBreak));
            wait(1);
            assertEquals("Success!", ShadowToast.getTextOfLatestToast());
            assertEquals(screens[i], nextScreen(adBreak));
        }
    }
}
