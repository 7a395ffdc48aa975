/*
 * Covers the refer-code dialog shown after sign-up. A friend's code credits both users and opens
 * home after a second. Empty, own and unknown codes are refused on the field with nothing
 * credited. Skip opens home.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;

public class ReferCodeTest extends AppTest {

    // Types the code in the sign-up's refer dialog and submits it; gives the field's error
    private static String submit(Dialog refer, String code) {
        EditText field = refer.findViewById(R.id.RefercodeSubmitEditTextId);
        field.setText(code);
        refer.findViewById(R.id.ReferCodeSubmitButtonId).performClick();
        idle();
        // Null means the code was taken without a field error.
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void aFriendsCodeCreditsBothThenOpensHome() {
        put("UserDetails/bob/ReferCode", "bob");
        put("UserDetails/bob/Amount", 40);
        LoginActivity login = chooseAccount(R.id.SignUpbutton, "alice@gmail.com");
        assertNull(submit(dialog(), "bob"));
        // bob's 40 plus 100 gives 140; alice, with no balance before, gets 100, and bob's
        // TotalReferral becomes the string 1.
        assertEquals("140", text(value("UserDetails/bob/Amount")));
        assertEquals("1", value("UserDetails/bob/TotalReferral"));
        assertEquals("100", text(value("UserDetails/alice/Amount")));
        // Home opens only after a second of looper time.
        wait(1);
        assertEquals(HomeActivity.class, nextScreen(login));
    }

    @Test
    public void emptyOwnAndUnknownCodesAreRefusedOnTheField() {
        LoginActivity login = chooseAccount(R.id.SignUpbutton, "alice@gmail.com");
        Dialog refer = dialog();
        assertEquals("Please input refer code", submit(refer, ""));
        assertEquals("Please use your friend refer code", submit(refer, "alice"));
        assertEquals("Please use valid refer code", submit(refer, "nobody"));
        // A dotted code gets the same refusal as an unknown one.
        assertEquals("Please use valid refer code", submit(refer, "bob.smith"));
        wait(1);
        assertNull(value("UserDetails/alice/Amount"));
        assertNull(nextScreen(login));
    }

    @Test
    public void skipOpensHome() {
        LoginActivity login = chooseAccount(R.id.SignUpbutton, "alice@gmail.com");
        dialog().findViewById(R.id.ReferCodeSkipButtonId).performClick();
        // Skip opens home without waiting.
        assertEquals(HomeActivity.class, nextScreen(login));
    }
}
