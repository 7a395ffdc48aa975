/*
 * Opens the splash screen and checks its status text and where its timer leads. A user with
 * nothing saved reaches login only after about two seconds, while one saved by signedIn reaches
 * home after one.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import c.e.f2;

public class SplashTest extends AppTest {

    @Test
    public void aNewUserIsSentToLogin() {
        MainActivity main = open(MainActivity.class);
        assertEquals(f2.s.Notification, f2.L.j);
        assertEquals("Checking info....", main.statusText.getText().toString());
        // Nothing has started after one second, which shows the new-user path waits longer than
        // the saved-user one.
        wait(1);
        assertNull(nextScreen(main));
        wait(1);
        assertEquals(LoginActivity.class, nextScreen(main));
    }

    @Test
    public void aSavedUserIsLoggedInAutomatically() {
        signedIn("alice");
        MainActivity main = open(MainActivity.class);
        assertEquals("AutoLogin....", main.statusText.getText().toString());
        wait(1);
        assertEquals(HomeActivity.class, nextScreen(main));
    }
}
