/*
 * Checks the watch-video screen. Opening it stamps today for the user; a click on play shows the
 * win and counts it as "1", and OK adds the win to the balance and opens the ad break. At a count
 * of 5 it refuses and goes home, and an old day stamp clears the count before play.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

public class WatchVideoTest extends AppTest {

    @Test
    public void theVideosRewardWinsPointsWhichAreAddedAndCounted() {
        signedIn("alice");
        WatchVideoActivity video = open(WatchVideoActivity.class);
        assertEquals("Left Watch Videos : 0/5", video.limitSeeText.getText().toString());
        assertEquals(String.valueOf(TODAY), value("AllWorkTime/VideoWatchTime/alice"));
        click(video, R.id.VideoPlayButton);
        assertTrue(texts(dialog()).contains("You won " + video.winAmount + " Point"));
        assertEquals("1", value("AllWorkCount/VideoWatchCount/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(video.winAmount, value("UserDetails/alice/Amount"));
        assertEquals("VideoWatchActivity", adBreakFor(video));
    }

    @Test
    public void atTheLimitItSaysSoSadAndGoesHome() {
        signedIn("alice");
        put("AllWorkCount/VideoWatchCount/alice", 5);
        WatchVideoActivity video = open(WatchVideoActivity.class);
        click(video, R.id.VideoPlayButton);
        assertTrue(texts(dialog()).contains("So Sad!"));
        // The count was put as the number 5 and is left as that number, unlike the "1" string
        // stored after a win.
        assertEquals(5, value("AllWorkCount/VideoWatchCount/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class, nextScreen(video));
    }

    @Test
    public void aNewDayClearsTheCount() {
        signedIn("alice");
        put("AllWorkCount/VideoWatchCount/alice", 5);
        put("AllWorkTime/VideoWatchTime/alice", String.valueOf(OTHER_DAY));
        WatchVideoActivity video = open(WatchVideoActivity.class);
        click(video, R.id.VideoPlayButton);
        assertNull(value("AllWorkCount/VideoWatchCount/alice"));
        assertNull(value("AllWorkTime/VideoWatchTime/alice"));
        // After the reset the click goes on to a normal play, and the win it sets is 20.
        assertEquals(20, video.winAmount);
    }
}
