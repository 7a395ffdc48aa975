/*
 * Lets the user pick one of three payout options and one of four fixed amounts, then either opens
 * a bank-details form or asks for one line of account text and records a withdrawal request. Each
 * option click repaints the option strip, relabels the four amount cards and sets selectedMethod.
 * Each card click reads that field and the shown balance, so the option the user last tapped
 * decides which path a card takes. For the non-bank options, a lookup callback checks for an
 * earlier request under UserName before the request fields and the reduced Amount are passed along
 * their key chains. Bank requests go to showBankDialog, which gets the amount through
 * withdrawPoints and AmountLabel.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.util.SnapshotHelper;
import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.m;
import c.d.d.h.s;
import c.d.d.h.w.s0;
import app.tasks.WithdrawBalanceListener;
import app.tasks.WithdrawDismissListener;
import app.tasks.WithdrawSubmitListener;
import app.tasks.GoHomeDialogListener;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;

/**
 * Holds the view references and the fields that the click handlers and the static helpers share.
 * The helpers take the activity as a parameter and reach these public fields through it.
 */
public class WithdrawActivity extends AppCompatActivity {
    /**
     * The three option labels switch colour with their backgrounds. The selected option gets a
     * greencolour background with whidcolour text, and the other two get the reverse.
     */
    public TextView balanceText,bitcoinText,bkashText,rocketText;
    public LinearLayout bitcoinBackground,bkashBackground,rocketBackground;
    /**
     * Index n of methodIcon and methodText belongs to the nth amount card: 1 is 5$, 2 is 10$, 3 is
     * 15$ and 4 is 20$. The non-bank prompts show the matching methodText as their message and
     * store it as the Way value.
     */
    public ImageView methodIcon1,methodIcon2,methodIcon3,methodIcon4;
    public TextView methodText1,methodText2,methodText3,methodText4;
    public CardView dollarCard5,dollarCard10,dollarCard15,dollarCard20;
    /**
     * UserName keys every read and write. selectedMethod is either the literal BANK, which routes
     * cards to the bank form, or a hint string for the account field. AmountLabel is set only on
     * the bank path, just before showBankDialog copies it into the form.
     */
    public String UserName,selectedMethod,AmountLabel;
    /**
     * Set to 5000, 10000, 15000 or 20000 only when a card is tapped with BANK selected. Otherwise
     * it keeps its last value, which starts at 0; the non-bank paths deduct their own constants
     * and never read it.
     */
    public int withdrawPoints = 0;
    /**
     * Kept as a field so that onDestroy can hand e the same instance that onCreate wrapped in the
     * s0.
     */
    public WithdrawBalanceListener balanceListener;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // The back arrow only finishes the activity; the lifecycle then reaches onDestroy, which
        // runs the listener cleanup.
        ImageView backbutton = findViewById(R.id.WithdrawPageBackButtonId);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        balanceText = findViewById(R.id.WithdrawPageMainPoint);
        bitcoinText = findViewById(R.id.bitcointext);
        bkashText = findViewById(R.id.bkashtext);
        rocketText = findViewById(R.id.rockettext);

        bitcoinBackground = findViewById(R.id.bitcoinbackground);
        bkashBackground = findViewById(R.id.bkashbackground);
        rocketBackground = findViewById(R.id.rocketbackground);

        methodIcon1 = findViewById(R.id.MethodIcon1);
        methodIcon2 = findViewById(R.id.MethodIcon2);
        methodIcon3 = findViewById(R.id.MethodIcon3);
        methodIcon4 = findViewById(R.id.MethodIcon4);
        methodText1 = findViewById(R.id.Methodtext1);
        methodText2 = findViewById(R.id.Methodtext2);
        methodText3 = findViewById(R.id.Methodtext3);
        methodText4 = findViewById(R.id.Methodtext4);
        dollarCard5 = findViewById(R.id.dollarCardButtonId5);
        dollarCard10 = findViewById(R.id.dollarCardButtonId10);
        dollarCard15 = findViewById(R.id.dollarCardButtonId15);
        dollarCard20 = findViewById(R.id.dollarCardButtonId20);



        // Only informs the user when there is no active network. It returns nothing, so the setup
        // below runs whether or not a connection exists.
        checkConnection(this);
        SharedPreferences prefs = getSharedPreferences("SaveUserName",MODE_PRIVATE);
        // If no name was saved under SaveUserName, the fallback literal becomes UserName and keys
        // all later reads and writes.
        UserName=prefs.getString("UserName","value not find");

        m rootNode = h.b().c();

        // Keeps the shown balance in sync with the database
        balanceListener = new WithdrawBalanceListener(this);
        // Card clicks parse balanceText as an integer, so they rely on this listener keeping only
        // digits there; any other text makes parseInt throw NumberFormatException.
        rootNode.a(new s0(rootNode.a, balanceListener, rootNode.c()));

        // This is the default before any option is tapped. It is not BANK, so a card click at this
        // point opens the text prompt with this hint.
        selectedMethod = "Enter Bitcoin Email";

        // Selects the option whose cards read BANK TRANSFER. All three backgrounds and texts are
        // set on every click, so the result does not depend on which option was selected before.
        bkashBackground.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                bitcoinBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));
                bkashBackground.setBackgroundColor(getResources().getColor(R.color.greencolour));
                rocketBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));

                bitcoinText.setTextColor(getResources().getColor(R.color.greencolour));
                bkashText.setTextColor(getResources().getColor(R.color.whidcolour));
                rocketText.setTextColor(getResources().getColor(R.color.greencolour));

                methodIcon1.setImageResource(R.drawable.bkash);
                methodIcon2.setImageResource(R.drawable.bkash);
                methodIcon3.setImageResource(R.drawable.bkash);
                methodIcon4.setImageResource(R.drawable.bkash);

                methodText1.setText("5$ BANK TRANSFER");
                methodText2.setText("10$ BANK TRANSFER");
                methodText3.setText("15$ BANK TRANSFER");
                methodText4.setText("20$ BANK TRANSFER");
                // The card handlers compare against this exact string with equals, so changing it
                // here also needs the same change in all four of them.
                selectedMethod = "BANK";

            }
        });

        // Selects the option whose cards read PAYPAL Payout, highlighting bitcoinBackground and
        // resetting the other two.
        bitcoinBackground.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                bitcoinBackground.setBackgroundColor(getResources().getColor(R.color.greencolour));
                bkashBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));
                rocketBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));

                bitcoinText.setTextColor(getResources().getColor(R.color.whidcolour));
                bkashText.setTextColor(getResources().getColor(R.color.greencolour));
                rocketText.setTextColor(getResources().getColor(R.color.greencolour));

                methodIcon1.setImageResource(R.drawable.ic_bitcoin);
                methodIcon2.setImageResource(R.drawable.ic_bitcoin);
                methodIcon3.setImageResource(R.drawable.ic_bitcoin);
                methodIcon4.setImageResource(R.drawable.ic_bitcoin);

                methodText1.setText("5$ PAYPAL Payout");
                methodText2.setText("10$ PAYPAL Payout");
                methodText3.setText("15$ PAYPAL Payout");
                methodText4.setText("20$ PAYPAL Payout");

                // This value is not BANK, so cards open the text prompt, and it is also used as
                // that prompt's EditText hint.
                selectedMethod = "Enter PAYPAL Email";

            }
        });
        // Selects the option whose cards read Paytm Payout, highlighting rocketBackground and
        // resetting the other two.
        rocketBackground.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                bitcoinBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));
                bkashBackground.setBackgroundColor(getResources().getColor(R.color.whidcolour));
                rocketBackground.setBackgroundColor(getResources().getColor(R.color.greencolour));
                bitcoinText.setTextColor(getResources().getColor(R.color.greencolour));
                bkashText.setTextColor(getResources().getColor(R.color.greencolour));
                rocketText.setTextColor(getResources().getColor(R.color.whidcolour));

                methodIcon1.setImageResource(R.drawable.rocket);
                methodIcon2.setImageResource(R.drawable.rocket);
                methodIcon3.setImageResource(R.drawable.rocket);
                methodIcon4.setImageResource(R.drawable.rocket);

                methodText1.setText("5$ Paytm Payout");
                methodText2.setText("10$ Paytm Payout");
                methodText3.setText("15$ Paytm Payout");
                methodText4.setText("20$ Paytm Payout");

                // This value is also a hint rather than BANK, so this option uses the same
                // text-prompt path as the PAYPAL one.
                selectedMethod = "Enter Paytm No";
            }
        });




        // Handles the first card: the balance threshold and the deduction are both 5000 points,
        // and the label text comes from methodText1.
        dollarCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the on-screen balance, not the stored one. A shown 4800 fails and gives
                // the Not enough balance snackbar, while 5000 passes. The check happens before any
                // method branch, so bank requests need the same balance.
                if(Integer.parseInt(balanceText.getText().toString()) >= Integer.parseInt("5000")){
                    // The bank path only stores the amount in fields and opens the form, and
                    // nothing is passed to rootNode here. Any recording is left to the listeners
                    // wired up in showBankDialog.
                    if (selectedMethod.equals("BANK")){
                        withdrawPoints = 5000;
                        AmountLabel = "5$ BANK TRANSFER";
                        showBankDialog(WithdrawActivity.this);
                    }else {
                        // A new EditText is made for each click and declared final, so the
                        // positive-button callback can read what was typed.
                        final EditText editText = new EditText(WithdrawActivity.this);
                        editText.setHint(selectedMethod);

                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                        // The message is the card's current label, so it names whichever option
                        // was selected last, for example 5$ Paytm Payout.
                        builder.setMessage(methodText1.getText().toString())
                                .setView(editText)
                                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // AlertDialog buttons dismiss the dialog when clicked, so
                                        // an empty entry closes the prompt and then shows this
                                        // snackbar. The user has to tap the card again to retry.
                                        if(editText.getText().toString().equals("")){
                                            Snackbar snackbar = Snackbar
                                                    .make(WithdrawActivity.this.findViewById(android.R.id.content), "Faild!  Please fill payment method", Snackbar.LENGTH_LONG);
                                            snackbar.setTextColor(Color.RED);
                                            snackbar.show();
                                        }else {
                                            // Only warns when offline and does not return early,
                                            // so the lookup below is still issued.
                                            checkConnection(WithdrawActivity.this);
                                            e rootNode = h.b().c();

                                            // The callback's b receives the current values, and
                                            // both the pending check and the balance are read from
                                            // them. Its a covers the failure case and only shows a
                                            // toast.
                                            rootNode.b(new s() {
                                                @Override
                                                public void b(a_2 snapshot) {

                                                    a_2 WithdrawDataSnapshot = snapshot.a("WithdrawRequest").a("Withdraw");
                                                    // A non-null Way under this UserName means an
                                                    // earlier request is still recorded, so this request
                                                    // is refused in the else branch and nothing is
                                                    // changed.
                                                    Object WithdrawRequestWay = SnapshotHelper.getChildValue(WithdrawDataSnapshot, UserName, "Way");
                                                    if (WithdrawRequestWay == null) {
                                                        // Calendar.MONTH is zero based, hence the +1 below.
                                                        // Day 7 of month index 2 is stored as 7|3| followed
                                                        // by the year.
                                                        Calendar calendar = Calendar.getInstance();
                                                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                                                        int month = calendar.get(Calendar.MONTH) + 1;
                                                        int year = calendar.get(Calendar.YEAR);

                                                        // Method receives the typed account text, Way
                                                        // receives the card label, and Date receives the
                                                        // day|month|year string, all under the
                                                        // WithdrawRequest, Withdraw and UserName keys. The
                                                        // Way value written here is what later lookups test
                                                        // against null.
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Method").g(editText.getText().toString());
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Way").g(methodText1.getText().toString());
                                                        rootNode.d("WithdrawRequest")
                                                                .d("Withdraw").d(UserName).d("Date").g(day+"|"+month+"|"+year);

                                                        // The new Amount is computed from the Amount value
                                                        // in the callback data, not from balanceText. A
                                                        // stored 12000 becomes 7000 after this 5000
                                                        // deduction. parseInt throws if that value's text is
                                                        // not a plain integer.
                                                        int RemainingBalance = Integer.parseInt(
                                                                snapshot
                                                                        .a("UserDetails")
                                                                        .a(UserName)
                                                                        .a("Amount")
                                                                        .b()
                                                                        .toString()
                                                        );

                                                        // Issued after the three request fields. The 5000
                                                        // comes from this card's own constant rather than
                                                        // withdrawPoints, which is left unchanged on this
                                                        // path.
                                                        rootNode.d("UserDetails").d(UserName).d("Amount").g(RemainingBalance - Integer.parseInt("5000"));

                                                        // Shown as soon as the writes above are issued in
                                                        // this callback.
                                                        showSuccessDialog(WithdrawActivity.this);

                                                    } else {
                                                        // Only acknowledges the refusal. Neither the request
                                                        // fields nor Amount are touched on this branch, so
                                                        // the earlier request stays as it was.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                                                        builder.setTitle("Failed!")
                                                                .setMessage("The withdrawals you have made before will be completed first and then you will be able to withdraw again!")
                                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.create().show();
                                                    }

                                                }

                                                @Override
                                                public void a(b_2 error) {
                                                    // Every failure reported to a is shown as no net,
                                                    // whatever the error object says.
                                                    Toast.makeText(WithdrawActivity.this, "no net", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                        
                                    }
                                })
                                .setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                                    // The handler is empty, and the button's default dismissal
                                    // closes the prompt. Nothing is saved, and tapping the card
                                    // again opens a fresh, empty field.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    }
                }else {
                    Snackbar snackbar = Snackbar
                            .make(WithdrawActivity.this.findViewById(android.R.id.content), "Not enough balance", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
        // Same flow as the 5$ card, with 10000 points and methodText2 as the label.
        dollarCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shown balance of 9999 is refused and 10000 accepted. The string literal is
                // parsed on every click and gives the same constant.
                if(Integer.parseInt(balanceText.getText().toString()) >= Integer.parseInt("10000")){
                    if(selectedMethod.equals("BANK")){
                        // Sets both shared fields before the form opens, because showBankDialog
                        // reads AmountLabel immediately.
                        withdrawPoints = 10000;
                        AmountLabel = "10$ BANK TRANSFER";
                        showBankDialog(WithdrawActivity.this);

                    }else {
                        final EditText editText = new EditText(WithdrawActivity.this);
                        editText.setHint(selectedMethod);

                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                        // Shows methodText2, so the prompt names the 10$ amount in whichever
                        // option's wording is current.
                        builder.setMessage(methodText2.getText().toString())
                                .setView(editText)
                                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // An empty entry closes the dialog with only a snackbar,
                                        // and no lookup is issued.
                                        if(editText.getText().toString().equals("")){
                                            Snackbar snackbar = Snackbar
                                                    .make(WithdrawActivity.this.findViewById(android.R.id.content), "Faild!  Please fill payment method", Snackbar.LENGTH_LONG);
                                            snackbar.setTextColor(Color.RED);
                                            snackbar.show();
                                        }else {
                                            // Offline only adds the warning dialog, and the lookup
                                            // still follows.
                                            checkConnection(WithdrawActivity.this);
                                            e rootNode = h.b().c();

                                            rootNode.b(new s() {
                                                @Override
                                                public void b(a_2 snapshot) {

                                                    a_2 WithdrawDataSnapshot = snapshot.a("WithdrawRequest").a("Withdraw");
                                                    // Checks only whether Way exists for this user.
                                                    // Method and Date alone do not block a new request.
                                                    Object WithdrawRequestWay = SnapshotHelper.getChildValue(WithdrawDataSnapshot, UserName, "Way");
                                                    if (WithdrawRequestWay == null) {
                                                        // The month is shifted from the zero-based Calendar
                                                        // index, so index 11 is stored as 12.
                                                        Calendar calendar = Calendar.getInstance();
                                                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                                                        int month = calendar.get(Calendar.MONTH) + 1;
                                                        int year = calendar.get(Calendar.YEAR);

                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Method").g(editText.getText().toString());
                                                        // Way receives methodText2's current text, for
                                                        // example 10$ PAYPAL Payout, so the stored label
                                                        // records both option and amount.
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Way").g(methodText2.getText().toString());
                                                        rootNode.d("WithdrawRequest")
                                                                .d("Withdraw").d(UserName).d("Date").g(day+"|"+month+"|"+year);

                                                        // A stored 25000 becomes 15000 after this card's
                                                        // 10000 deduction.
                                                        int RemainingBalance = Integer.parseInt(
                                                                snapshot
                                                                        .a("UserDetails")
                                                                        .a(UserName)
                                                                        .a("Amount")
                                                                        .b()
                                                                        .toString()
                                                        );

                                                        // Subtracts 10000 with no lower bound in this code.
                                                        // The only balance check was the earlier comparison
                                                        // against the shown text.
                                                        rootNode.d("UserDetails").d(UserName).d("Amount").g(RemainingBalance - Integer.parseInt("10000"));

                                                        showSuccessDialog(WithdrawActivity.this);

                                                    } else {
                                                        // The refusal dialog is the same for every card, so
                                                        // the user cannot tell from it which amount was
                                                        // pending.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                                                        builder.setTitle("Failed!")
                                                                .setMessage("The withdrawals you have made before will be completed first and then you will be able to withdraw again!")
                                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.create().show();
                                                    }

                                                }

                                                @Override
                                                public void a(b_2 error) {
                                                    // Reports lookup errors as no net, the same as the
                                                    // other cards.
                                                    Toast.makeText(WithdrawActivity.this, "no net", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                })
                                .setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                                    // Dismisses without writing, just like the other cards' EDIT
                                    // buttons.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    }
                }else {
                    Snackbar snackbar = Snackbar
                            .make(WithdrawActivity.this.findViewById(android.R.id.content), "Not enough balance", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
        // Same flow with 15000 points and methodText3 as the label.
        dollarCard15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shown 14999 is refused and 15000 accepted. In the accepted case the stored
                // balance may differ from the shown one, and only the stored one is used for the
                // deduction.
                if(Integer.parseInt(balanceText.getText().toString()) >= Integer.parseInt("15000")){
                    if(selectedMethod.equals("BANK")){
                        // Bank path for the third card: stores 15000 and its label, then opens the
                        // form.
                        withdrawPoints = 15000;
                        AmountLabel = "15$ BANK TRANSFER";
                        showBankDialog(WithdrawActivity.this);

                    }else {
                        final EditText editText = new EditText(WithdrawActivity.this);
                        editText.setHint(selectedMethod);

                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                        // Shows methodText3, the label for the third card under the current
                        // option.
                        builder.setMessage(methodText3.getText().toString())
                                .setView(editText)
                                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only empty text is rejected; a single space or any other
                                        // text passes to the lookup.
                                        if(editText.getText().toString().equals("")){
                                            Snackbar snackbar = Snackbar
                                                    .make(WithdrawActivity.this.findViewById(android.R.id.content), "Faild!  Please fill payment method", Snackbar.LENGTH_LONG);
                                            snackbar.setTextColor(Color.RED);
                                            snackbar.show();
                                        }else {
                                            checkConnection(WithdrawActivity.this);
                                            // Fetches h.b().c() again at click time, typed as e
                                            // here, rather than reusing the m from onCreate.
                                            e rootNode = h.b().c();

                                            rootNode.b(new s() {
                                                @Override
                                                public void b(a_2 snapshot) {

                                                    a_2 WithdrawDataSnapshot = snapshot.a("WithdrawRequest").a("Withdraw");
                                                    // This lookup runs inside the callback, so it sees
                                                    // the values delivered with this one call.
                                                    Object WithdrawRequestWay = SnapshotHelper.getChildValue(WithdrawDataSnapshot, UserName, "Way");
                                                    if (WithdrawRequestWay == null) {
                                                        Calendar calendar = Calendar.getInstance();
                                                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                                                        int month = calendar.get(Calendar.MONTH) + 1;
                                                        int year = calendar.get(Calendar.YEAR);

                                                        // The three request fields are passed one after
                                                        // another under the same UserName key, with Method
                                                        // first.
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Method").g(editText.getText().toString());
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Way").g(methodText3.getText().toString());
                                                        rootNode.d("WithdrawRequest")
                                                                .d("Withdraw").d(UserName).d("Date").g(day+"|"+month+"|"+year);

                                                        // A stored 15000 becomes 0 after this deduction.
                                                        int RemainingBalance = Integer.parseInt(
                                                                snapshot
                                                                        .a("UserDetails")
                                                                        .a(UserName)
                                                                        .a("Amount")
                                                                        .b()
                                                                        .toString()
                                                        );

                                                        // Uses the stored Amount read a few lines above, so
                                                        // a shown balance that lags behind the stored one
                                                        // does not change the result.
                                                        rootNode.d("UserDetails").d(UserName).d("Amount").g(RemainingBalance - Integer.parseInt("15000"));

                                                        showSuccessDialog(WithdrawActivity.this);

                                                    } else {
                                                        // Refusal path for the third card, reached when Way
                                                        // is already set for this UserName.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                                                        builder.setTitle("Failed!")
                                                                .setMessage("The withdrawals you have made before will be completed first and then you will be able to withdraw again!")
                                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.create().show();
                                                    }

                                                }

                                                @Override
                                                public void a(b_2 error) {
                                                    // Lookup error on the third card, shown as the same
                                                    // short toast.
                                                    Toast.makeText(WithdrawActivity.this, "no net", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                })
                                .setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                                    // Cancels the third card's prompt with no write.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    }
                }else {
                    Snackbar snackbar = Snackbar
                            .make(WithdrawActivity.this.findViewById(android.R.id.content), "Not enough balance", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
        // Same flow with 20000 points and methodText4 as the label, the largest of the four
        // amounts.
        dollarCard20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shown 19999 is refused and 20000 accepted.
                if(Integer.parseInt(balanceText.getText().toString()) >= Integer.parseInt("20000")){
                    if(selectedMethod.equals("BANK")){
                        // Bank path for the fourth card: stores 20000 and its label for the form.
                        withdrawPoints = 20000;
                        AmountLabel = "20$ BANK TRANSFER";
                        showBankDialog(WithdrawActivity.this);

                    }else {
                        final EditText editText = new EditText(WithdrawActivity.this);
                        editText.setHint(selectedMethod);

                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                        // Shows methodText4, the fourth card's label under the current option.
                        builder.setMessage(methodText4.getText().toString())
                                .setView(editText)
                                .setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same empty-text rejection as the other cards, before any
                                        // connection check.
                                        if(editText.getText().toString().equals("")){
                                            Snackbar snackbar = Snackbar
                                                    .make(WithdrawActivity.this.findViewById(android.R.id.content), "Faild!  Please fill payment method", Snackbar.LENGTH_LONG);
                                            snackbar.setTextColor(Color.RED);
                                            snackbar.show();
                                        }else {
                                            checkConnection(WithdrawActivity.this);
                                            e rootNode = h.b().c();

                                            rootNode.b(new s() {
                                                @Override
                                                public void b(a_2 snapshot) {

                                                    a_2 WithdrawDataSnapshot = snapshot.a("WithdrawRequest").a("Withdraw");
                                                    // A null result lets the request continue, and any
                                                    // non-null Way refuses it.
                                                    Object WithdrawRequestWay = SnapshotHelper.getChildValue(WithdrawDataSnapshot, UserName, "Way");
                                                    if (WithdrawRequestWay == null) {
                                                        // The date is taken on the device at callback time,
                                                        // not when the card was tapped.
                                                        Calendar calendar = Calendar.getInstance();
                                                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                                                        int month = calendar.get(Calendar.MONTH) + 1;
                                                        int year = calendar.get(Calendar.YEAR);

                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Method").g(editText.getText().toString());
                                                        // Way receives methodText4's text as it reads when
                                                        // the callback runs.
                                                        rootNode.d("WithdrawRequest").d("Withdraw")
                                                                .d(UserName).d("Way").g(methodText4.getText().toString());
                                                        rootNode.d("WithdrawRequest")
                                                                .d("Withdraw").d(UserName).d("Date").g(day+"|"+month+"|"+year);

                                                        // A stored 30000 becomes 10000 after this 20000
                                                        // deduction.
                                                        int RemainingBalance = Integer.parseInt(
                                                                snapshot
                                                                        .a("UserDetails")
                                                                        .a(UserName)
                                                                        .a("Amount")
                                                                        .b()
                                                                        .toString()
                                                        );

                                                        // Issued last, after Method, Way and Date for this
                                                        // request.
                                                        rootNode.d("UserDetails").d(UserName).d("Amount").g(RemainingBalance - Integer.parseInt("20000"));

                                                        showSuccessDialog(WithdrawActivity.this);

                                                    } else {
                                                        // Refusal path for the fourth card, with the same
                                                        // text as the others.
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(WithdrawActivity.this);
                                                        builder.setTitle("Failed!")
                                                                .setMessage("The withdrawals you have made before will be completed first and then you will be able to withdraw again!")
                                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });
                                                        builder.create().show();
                                                    }

                                                }

                                                @Override
                                                public void a(b_2 error) {
                                                    // Same toast as the other cards for lookup errors.
                                                    Toast.makeText(WithdrawActivity.this, "no net", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                })
                                .setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                                    // Closes the fourth card's prompt; the user can edit by
                                    // tapping the card again.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    }
                }else {
                    Snackbar snackbar = Snackbar
                            .make(WithdrawActivity.this.findViewById(android.R.id.content), "Not enough balance", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();
                }

            }
        });
    }

    /**
     * Runs after finish and also when the system recreates the screen, for example on rotation. In
     * that case onCreate builds and wraps a new listener instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the exact balanceListener created in onCreate to e.
        h.b().c().e(balanceListener);
    }

    /**
     * Static, taking the activity, so the anonymous card listeners can call it. The caller must
     * set AmountLabel before calling, because the header text is copied once here and not updated
     * later.
     */
    public static void showBankDialog(WithdrawActivity activity){
        View view = activity.getLayoutInflater().inflate(R.layout.banktransfer_dialpoge, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // Back press and outside taps cannot close this form. The neutral EDIT button, which
        // AlertDialog dismisses on click, still closes it, and it also receives a
        // WithdrawDismissListener for the activity.
        builder.setCancelable(false);
        builder.setNeutralButton("EDIT", new WithdrawDismissListener(activity));
        builder.create().show();

        // These lookups run on the inflated view that the dialog now shows, so they find the
        // form's fields whether they happen before or after show.
        TextView BankWithdrawAmount = view.findViewById(R.id.BankTransferAmount);
        EditText BankWithdrawAccountHolder = view.findViewById(R.id.AccountHolder);
        EditText BankWithdrawAccountNumber = view.findViewById(R.id.AccountNo);
        EditText BankWithdrawBankName = view.findViewById(R.id.BankNAme);
        EditText BankWithdrawSwiftCode = view.findViewById(R.id.SwiftCode);

        Button submitButton = view.findViewById(R.id.BankDetilsSubmitButtonId);

        // For example, after the 10$ card on the BANK option, this reads 10$ BANK TRANSFER.
        BankWithdrawAmount.setText(activity.AmountLabel);

        // The submit listener receives the activity, whose public withdrawPoints and AmountLabel
        // hold the chosen amount, along with the four entry fields it reads when tapped.
        submitButton.setOnClickListener(new WithdrawSubmitListener(activity, BankWithdrawAccountHolder,
                BankWithdrawAccountNumber, BankWithdrawBankName, BankWithdrawSwiftCode));
    }

    /**
     * Returns nothing and throws nothing for the offline case, so it only informs the user. Each
     * caller goes on to its next step regardless.
     */
    public static void checkConnection(WithdrawActivity activity){
        ConnectivityManager conMgr = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no default network is active. That is the only
        // case that shows the dialog, and any non-null network does nothing.
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {

            // Connected over wifi or mobile data: nothing to do
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
            }
        } else {
            // A new dialog is built on each offline call, with a title, icon and message but no
            // buttons. It keeps the default cancelable setting, so back press closes it.
            ProgressDialog pd = new ProgressDialog(activity);
            pd.setTitle("No connection");
            pd.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
            pd.setMessage("Please turn on your internet or wifi connection");
            pd.show();
        }
    }


    /**
     * Called by the non-bank card paths in this class right after the Amount write is issued. Its
     * only button hands the activity to GoHomeDialogListener.
     */
    public static void showSuccessDialog(WithdrawActivity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Withdraw Success")
                .setPositiveButton("Ok", new GoHomeDialogListener(activity));
        builder.create().show();
    }


}
