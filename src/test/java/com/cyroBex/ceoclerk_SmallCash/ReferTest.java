/*
 * Checks the refer screen for a signed-in user with 300 points. It shows the balance, the user's
 * own name as the refer code, a referral total of 0 that is also stored, and a 100-point reward.
 * The copy button then puts the code on the clipboard with a toast, and the share button starts a
 * chooser whose wrapped intent carries the code.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReferTest extends AppTest {

    @Test
    public void showsTheReferDetailsAndCopiesAndSharesTheCode() {
        signedIn("alice");
        put("UserDetails/alice/Amount", 300);
        ReferActivity refer = open(ReferActivity.class);
        assertEquals("300", refer.mainPointText.getText().toString());
        assertEquals("alice", refer.referCodeText.getText().toString());
        assertEquals("0", refer.totalReferText.getText().toString());
        assertEquals("0", value("UserDetails/alice/TotalReferral"));
        assertEquals("100 Point", refer.referPointText.getText().toString());

        click(refer, R.id.ReferPageReferCodeCopyId);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copyed", ShadowToast.getTextOfLatestToast());

        click(refer, R.id.ReferPageShareLinkButtonId);
        // The started activity is a chooser, so the share intent is read from its EXTRA_INTENT
        // extra rather than taken as the started intent itself.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Your Refer Code : alice"));
    }
}
