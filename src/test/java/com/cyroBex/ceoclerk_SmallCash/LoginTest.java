/*
 * Covers sign-up and sign-in through the account chooser. Sign-up builds the user key from the
 * account's part before @, with dots turned into commas, and saves the profile, the device and the
 * key. It is refused when either the account or the device is already known. Sign-in opens home
 * only for a known account. Cancelling the chooser and a missing network are covered too.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void signUpMakesTheAccountAndAsksForAReferCode() {
        chooseAccount(R.id.SignUpbutton, "alice@gmail.com");
        assertEquals("alice@gmail.com", value("UserDetails/alice/GmailId"));
        // device1 comes from AppTest's set-up and is also filed under AllDeviceId.
        assertEquals("device1", value("UserDetails/alice/DeviceId"));
        assertEquals("alice", value("UserDetails/alice/ReferCode"));
        assertEquals("1.4", value("UserDetails/alice/CurrentAppVersion"));
        assertEquals("device1", value("UserDetails/AllDeviceId/device1"));
        assertEquals("alice", savedUser());
        assertTrue(texts(dialog()).contains("you win 100 point and your friend win 100 point"));
    }

    @Test
    public void anAddressWithDotsSignsUpAndInUnderAKeyWithCommas() {
        chooseAccount(R.id.SignUpbutton, "john.doe@gmail.com");
        assertEquals("john.doe@gmail.com", value("UserDetails/john,doe/GmailId"));
        assertEquals("john,doe", value("UserDetails/john,doe/ReferCode"));
        assertEquals("john,doe", savedUser());
        assertEquals(HomeActivity.class, nextScreen(chooseAccount(R.id.SignInbutton, "john.doe@gmail.com")));
    }

    @Test
    public void signUpRefusesAKnownAccountOrDevice() {
        put("UserDetails/alice/GmailId", "alice@gmail.com");
        assertTrue(texts(chooseAccount(R.id.SignUpbutton, "alice@gmail.com")).contains("Already Have Account"));
        // Now the device itself is known, so a new address is refused too, and nothing for bob is
        // saved.
        put("UserDetails/AllDeviceId/device1", "device1");
        assertTrue(texts(chooseAccount(R.id.SignUpbutton, "bob@gmail.com")).contains("Already Have Account"));
        assertNull(value("UserDetails/bob"));
        assertNull(savedUser());
    }

    @Test
    public void cancellingTheChooserClosesTheProgress() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.SignUpbutton);
        assertTrue(login.signUpProgressDialog.isShowing());
        // Cancelling hands back no data; the progress dialog must close anyway.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(login.signUpProgressDialog.isShowing());
    }

    @Test
    public void signInOpensHomeForAKnownAccountOnly() {
        LoginActivity unknown = chooseAccount(R.id.SignInbutton, "alice@gmail.com");
        // An unknown account is told so on screen and stays on the login screen.
        assertTrue(texts(unknown).contains("Don`t have account"));
        assertNull(nextScreen(unknown));

        put("UserDetails/alice/GmailId", "alice@gmail.com");
        LoginActivity known = chooseAccount(R.id.SignInbutton, "alice@gmail.com");
        assertEquals("Login success", ShadowToast.getTextOfLatestToast());
        assertEquals("alice", savedUser());
        assertEquals(HomeActivity.class, nextScreen(known));
    }

    @Test
    public void signInWithoutNetworkSaysNoConnection() {
        noNetwork();
        chooseAccount(R.id.SignInbutton, "alice@gmail.com");
        assertTrue(texts(dialog()).contains("No connection"));
    }
}
