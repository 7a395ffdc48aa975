/*
 * Covers the home screen: the user's name, mail and points with their dollar and rupee values, the
 * notification dialog, the daily check-in that pays once and then refuses, its reset on a new day,
 * and a check-in without network.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;

import c.d.d.h.h;

public class HomeTest extends AppTest {

    @Test
    public void showsTheUserAndPointsInDollarsAndRupees() {
        signedIn("alice");
        put("UserDetails/alice/Amount", 2000);
        put("UserDetails/alice/GmailId", "alice@gmail.com");
        HomeActivity home = open(HomeActivity.class);
        assertEquals("alice", home.userNameText.getText().toString());
        assertEquals("alice@gmail.com", home.gmailText.getText().toString());
        assertEquals("2000", home.homePointsText.getText().toString());
        // 2000 points show as $ 2.00 and ₹ 147.04, each with a trailing space, so 1000 points make
        // a dollar here.
        assertEquals("$ 2.00 ", home.totalDollarText.getText().toString());
        assertEquals("₹ 147.04 ", home.totalRupeeText.getText().toString());
        click(home, R.id.Noticicationid);
        assertTrue(texts(dialog()).contains("Welcome to SmallCash."));
    }

    @Test
    public void aNewUserHasNoPointsAndNoNotification() {
        signedIn("alice");
        // f is called on AppNotification before opening, and the notification button then finds
        // nothing.
        h.b().d("AppNotification").f();
        HomeActivity home = open(HomeActivity.class);
        assertEquals("0", home.homePointsText.getText().toString());
        // A zero balance uses a shorter form, with no decimals and no trailing space.
        assertEquals("$ 0", home.totalDollarText.getText().toString());
        assertEquals("₹ 0", home.totalRupeeText.getText().toString());
        click(home, R.id.Noticicationid);
        assertTrue(texts(dialog()).contains("No Notification"));
    }

    @Test
    public void dailyCheckInPaysOncePerDay() {
        signedIn("alice");
        put("UserDetails/alice/Amount", 10);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.DailyCheckIn);
        // The check-in result is asserted only after three seconds of looper time.
        wait(3);
        assertTrue(texts(dialog()).contains("You Win 50 Points"));
        // 10 stored plus the 50-point reward; text() compares it as a string whichever type comes
        // back.
        assertEquals("60", text(value("UserDetails/alice/Amount")));
        assertEquals("Yes", value("AllWorkCount/DailyCheckCount/alice"));
        assertEquals(String.valueOf(TODAY), value("AllWorkTime/DailyCheckTime/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);

        // Same day again gives the refusal dialog, and the balance stays 60.
        click(home, R.id.DailyCheckIn);
        wait(3);
        assertTrue(texts(dialog()).contains("So Sad!"));
        assertEquals("60", text(value("UserDetails/alice/Amount")));
    }

    @Test
    public void aNewDayClearsTheCheckIn() {
        signedIn("alice");
        put("AllWorkCount/DailyCheckCount/alice", "Yes");
        put("AllWorkTime/DailyCheckTime/alice", String.valueOf(OTHER_DAY));
        open(HomeActivity.class);
        assertNull(value("AllWorkCount/DailyCheckCount/alice"));
        assertNull(value("AllWorkTime/DailyCheckTime/alice"));
    }

    @Test
    public void checkInWithoutNetworkSaysNoConnection() {
        signedIn("alice");
        noNetwork();
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.DailyCheckIn);
        wait(3);
        assertTrue(texts(dialog()).contains("No connection"));
        // The progress dialog was never created, and no check-in is recorded.
        assertNull(home.refreshDialog);
        assertNull(value("AllWorkCount/DailyCheckCount/alice"));
    }
}
