/*
 * Covers the captcha screen. A pass wins 15 points, which are counted at once and added when the
 * dialog's button is pressed, before an ad break back to the captcha. A count of five is the
 * limit, which records today and leads home. An older day clears the count. Without network, the
 * third press goes home.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.tasks.CaptchaFailureListener;

public class CaptchaTest extends AppTest {

    @Test
    public void aPassedCheckWinsTheCaptchaAmountWhichIsAddedAndCounted() {
        signedIn("alice");
        // Stored as a string; the balance comes back as the int 25 once 15 is added.
        put("UserDetails/alice/Amount", "10");
        CaptchaActivity captcha = open(CaptchaActivity.class);
        assertEquals("Left Captcha : 0/5", captcha.limitText.getText().toString());
        click(captcha, R.id.CaptchaButton);
        assertTrue(texts(dialog()).contains("You won 15 Point"));
        // Counted before the button is pressed, as the string 1.
        assertEquals("1", value("AllWorkCount/CaptchaCount/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(25, value("UserDetails/alice/Amount"));
        assertEquals("CaptchaActivity", adBreakFor(captcha));
    }

    @Test
    public void aFailedCheckSaysFaild() {
        signedIn("alice");
        CaptchaActivity captcha = open(CaptchaActivity.class);
        // Reaches the failure message by calling d directly, with no button press.
        new CaptchaFailureListener(captcha).d(new Exception("timeout"));
        assertEquals("Faild!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atTheLimitItSaysSoSadAndGoesHome() {
        signedIn("alice");
        // A count of 5 is at the limit shown as 0/5 above.
        put("AllWorkCount/CaptchaCount/alice", 5);
        CaptchaActivity captcha = open(CaptchaActivity.class);
        click(captcha, R.id.CaptchaButton);
        assertTrue(texts(dialog()).contains("So Sad!"));
        assertEquals(String.valueOf(TODAY), value("AllWorkTime/CaptchaTime/alice"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class, nextScreen(captcha));
    }

    @Test
    public void aNewDayClearsTheCount() {
        signedIn("alice");
        put("AllWorkCount/CaptchaCount/alice", 5);
        // Any day other than today clears both entries as soon as the screen opens.
        put("AllWorkTime/CaptchaTime/alice", String.valueOf(OTHER_DAY));
        open(CaptchaActivity.class);
        assertNull(value("AllWorkCount/CaptchaCount/alice"));
        assertNull(value("AllWorkTime/CaptchaTime/alice"));
    }

    @Test
    public void withoutNetworkItSaysNoConnectionAndTheThirdTimeGoesHome() {
        signedIn("alice");
        noNetwork();
        CaptchaActivity captcha = open(CaptchaActivity.class);
        click(captcha, R.id.CaptchaButton);
        click(captcha, R.id.CaptchaButton);
        assertTrue(texts(dialog()).contains("No connection"));
        // The second press only shows the dialog; the move home waits for the third.
        assertNull(nextScreen(captcha));
        click(captcha, R.id.CaptchaButton);
        assertEquals(HomeActivity.class, nextScreen(captcha));
    }
}
