/*
 * Checks the spin-wheel screen. A spin turns the wheel at least two full turns and, when it stops,
 * wins one of eight amounts from 5 to 50, which is counted for the user and added to the balance
 * on OK, opening the ad break. It also covers the five-spin limit, the reset when the stored day
 * is not today, the double back press and a spin refused without network.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

public class SpinTest extends AppTest {

    @Test
    public void aSpinWinsWhereTheWheelStopsCountsItAndOpensTheAdBreak() {
        signedIn("alice");
        put("UserDetails/alice/Amount", 100);
        SpinActivity spin = open(SpinActivity.class);
        assertEquals("Today Spin Avavile : 0/5", spin.limitSeeText.getText().toString());

        click(spin, R.id.SpinButtonId);
        // 720 degrees is two whole turns, the least rotation the click may set.
        assertTrue(spin.rotation >= 720);
        wait(10);
        String won = spin.spinText.getText().toString();
        assertTrue(won, won.matches("You won (5|10|15|20|25|30|40|50) Point"));
        assertTrue(texts(dialog()).contains(won));
        assertEquals("1", text(value("AllWorkCount/SpinCount/alice")));

        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        // The balance started at 100, so a won text of "You won 25 Point" needs the balance to be
        // 125 here.
        assertEquals(won, "You won " + ((Integer) value("UserDetails/alice/Amount") - 100) + " Point");
        assertEquals("SpinActivity", adBreakFor(spin));
    }

    @Test
    public void atTheLimitItSaysSoSadAndGoesHome() {
        signedIn("alice");
        put("AllWorkCount/SpinCount/alice", 5);
        SpinActivity spin = open(SpinActivity.class);
        click(spin, R.id.SpinButtonId);
        // No animation on the wheel shows the spin was refused before it began, yet the day stamp
        // is still written as today.
        assertNull(spin.spinImage.getAnimation());
        assertTrue(texts(dialog()).contains("So Sad!"));
        assertEquals(String.valueOf(TODAY), value("AllWorkTime/SpinTime/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class, nextScreen(spin));
    }

    @Test
    public void aNewDayClearsTheCount() {
        signedIn("alice");
        put("AllWorkCount/SpinCount/alice", 5);
        put("AllWorkTime/SpinTime/alice", String.valueOf(OTHER_DAY));
        SpinActivity spin = open(SpinActivity.class);
        assertNull(value("AllWorkCount/SpinCount/alice"));
        assertNull(value("AllWorkTime/SpinTime/alice"));
        assertEquals("Today Spin Avavile : 0/5", spin.limitSeeText.getText().toString());
    }

    @Test
    public void backTwiceLeaves() {
        signedIn("alice");
        SpinActivity spin = open(SpinActivity.class);
        spin.onBackPressed();
        idle();
        // The first press only shows the hint and keeps the screen open; the second, checked
        // below, goes home and finishes.
        assertTrue(texts(spin).contains("Double press to close screen"));
        assertFalse(spin.isFinishing());
        spin.onBackPressed();
        assertEquals(HomeActivity.class, nextScreen(spin));
        assertTrue(spin.isFinishing());
    }

    @Test
    public void withoutNetworkTheWheelStaysAndItSaysNoConnection() {
        signedIn("alice");
        noNetwork();
        SpinActivity spin = open(SpinActivity.class);
        click(spin, R.id.SpinButtonId);
        assertNull(spin.spinImage.getAnimation());
        assertTrue(texts(dialog()).contains("No connection"));
    }
}
