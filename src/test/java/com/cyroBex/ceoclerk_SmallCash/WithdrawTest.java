/*
 * Checks the withdraw screen: picking a method background and a dollar card, then filling the
 * dialog that opens, stores a request under WithdrawRequest/Withdraw for the user and takes the
 * card's points from the balance. Refusals are checked for a low balance, an empty address, each
 * empty bank field and a request already stored, each leaving the balance and the request
 * untouched. The helpers fill and submit the dialogs, with bank returning the field errors so that
 * one string shows which check failed.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

public class WithdrawTest extends AppTest {

    /**
     * Signs in and sets the balance before opening, so the screen reads the given points from the
     * start.
     */
    private WithdrawActivity withdraw(int points) {
        signedIn("alice");
        put("UserDetails/alice/Amount", points);
        return open(WithdrawActivity.class);
    }

    // Gives the address in the PayPal or Paytm dialog and says SURE
    private static void sure(String address) {
        Dialog ask = dialog();
        // Writes the address into the EditText that find locates in the dialog's view tree.
        find(ask.getWindow().getDecorView(), EditText.class).setText(address);
        clickButton(ask, DialogInterface.BUTTON_POSITIVE);
    }

    // Fills the bank dialog's fields, in order, and submits it; gives the errors shown on the fields
    private static String bank(String... fields) {
        Dialog bank = dialog();
        // The field ids are in the same order as the arguments, so fields needs at least four
        // values or the loop throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.AccountHolder, R.id.AccountNo, R.id.BankNAme, R.id.SwiftCode};
        for (int i = 0; i < ids.length; i++) {
            EditText field = bank.findViewById(ids[i]);
            // Clears any error left by an earlier submit of the same dialog, so the returned
            // string holds only this submit's errors.
            field.setError(null);
            field.setText(fields[i]);
        }
        bank.findViewById(R.id.BankDetilsSubmitButtonId).performClick();
        idle();
        StringBuilder errors = new StringBuilder();
        for (int id : ids) {
            CharSequence error = ((EditText) bank.findViewById(id)).getError();
            if (error != null) errors.append(error);
        }
        // An empty string means no field showed an error.
        return errors.toString();
    }

    @Test
    public void aPayoutIsStoredAndItsPointsTaken() {
        WithdrawActivity withdraw = withdraw(6000);
        assertEquals("6000", withdraw.balanceText.getText().toString());
        // The first click changes the method label before the second background is picked, showing
        // that the label follows the chosen background.
        click(withdraw, R.id.rocketbackground);
        assertEquals("5$ Paytm Payout", withdraw.methodText1.getText().toString());
        click(withdraw, R.id.bitcoinbackground);
        click(withdraw, R.id.dollarCardButtonId5);
        sure("alice@mail.com");
        assertEquals("alice@mail.com", value("WithdrawRequest/Withdraw/alice/Method"));
        assertEquals("5$ PAYPAL Payout", value("WithdrawRequest/Withdraw/alice/Way"));
        LocalDate today = LocalDate.now();
        // The date is stored as day, month and year joined by '|', with no zero padding.
        assertEquals(today.getDayOfMonth() + "|" + today.getMonthValue() + "|" + today.getYear(),
                value("WithdrawRequest/Withdraw/alice/Date"));
        // 6000 less the 5$ card's 5000 points leaves 1000.
        assertEquals(1000, value("UserDetails/alice/Amount"));
        assertTrue(texts(dialog()).contains("Withdraw Success"));
        clickButton(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(HomeActivity.class, nextScreen(withdraw));
    }

    @Test
    public void aClosedScreenNoLongerFollowsTheBalance() {
        signedIn("alice");
        put("UserDetails/alice/Amount", 6000);
        ActivityController<WithdrawActivity> screen = Robolectric.buildActivity(WithdrawActivity.class).setup();
        // Lets the main looper run so the screen shows 6000 before it is closed.
        idle();
        screen.pause().stop().destroy();
        put("UserDetails/alice/Amount", 1000);
        // Had the closed screen still been updated, this text would read 1000.
        assertEquals("6000", screen.get().balanceText.getText().toString());
    }

    @Test
    public void aBankTransferIsStoredAndItsPointsTaken() {
        WithdrawActivity withdraw = withdraw(12000);
        click(withdraw, R.id.bkashbackground);
        click(withdraw, R.id.dollarCardButtonId10);
        assertTrue(texts(dialog()).contains("10$ BANK TRANSFER"));
        assertEquals("", bank("Alice", "123", "First Bank", "FBKXX"));
        assertEquals("Alice", value("WithdrawRequest/Withdraw/alice/Account Holder Name"));
        assertEquals("123", value("WithdrawRequest/Withdraw/alice/Account No"));
        assertEquals("First Bank", value("WithdrawRequest/Withdraw/alice/Bank Name"));
        assertEquals("FBKXX", value("WithdrawRequest/Withdraw/alice/Swift Code"));
        assertEquals("10$ BANK TRANSFER", value("WithdrawRequest/Withdraw/alice/Way"));
        // 12000 less the 10$ card's 10000 points leaves 2000.
        assertEquals(2000, value("UserDetails/alice/Amount"));
        assertTrue(texts(dialog()).contains("Withdraw Success"));
    }

    @Test
    public void notEnoughBalanceOrAnEmptyAddressIsRefused() {
        WithdrawActivity withdraw = withdraw(5000);
        // 5000 points are short of the 10000 the 10$ card takes, so it is refused with a message
        // on the screen.
        click(withdraw, R.id.dollarCardButtonId10);
        assertTrue(texts(withdraw).contains("Not enough balance"));
        click(withdraw, R.id.dollarCardButtonId5);
        sure("");
        assertTrue(texts(withdraw).contains("Faild!  Please fill payment method"));
        // Nothing at all is stored under WithdrawRequest after both refusals, and the balance
        // stays whole.
        assertNull(value("WithdrawRequest"));
        assertEquals(5000, value("UserDetails/alice/Amount"));
    }

    @Test
    public void eachBankFieldIsChecked() {
        WithdrawActivity withdraw = withdraw(5000);
        click(withdraw, R.id.bkashbackground);
        click(withdraw, R.id.dollarCardButtonId5);
        // Each submit leaves just one field empty and gets back only that field's message.
        assertEquals("Input valid ac holder name", bank("", "123", "First Bank", "FBKXX"));
        assertEquals("Input valid account no", bank("Alice", "", "First Bank", "FBKXX"));
        assertEquals("Input valid Bank name", bank("Alice", "123", "", "FBKXX"));
        assertEquals("Input valid swift code", bank("Alice", "123", "First Bank", ""));
        assertNull(value("WithdrawRequest"));
    }

    @Test
    public void aPendingRequestBlocksANewOne() {
        // A stored Way for the user stands for a pending request, and it blocks both the address
        // path and the bank path with "Failed!".
        put("WithdrawRequest/Withdraw/alice/Way", "5$ PAYPAL Payout");
        WithdrawActivity withdraw = withdraw(20000);
        click(withdraw, R.id.dollarCardButtonId20);
        sure("alice@mail.com");
        assertTrue(texts(dialog()).contains("Failed!"));
        click(withdraw, R.id.bkashbackground);
        click(withdraw, R.id.dollarCardButtonId15);
        bank("Alice", "123", "First Bank", "FBKXX");
        assertTrue(texts(dialog()).contains("Failed!"));
        assertEquals(20000, value("UserDetails/alice/Amount"));
        assertNull(value("WithdrawRequest/Withdraw/alice/Method"));
    }
}
