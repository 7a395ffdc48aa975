/*
 * Handles the refer code submit button on the login screen. Empty input, the user's own saved name
 * and codes with key-forbidden characters are rejected locally. Otherwise a lookup under
 * UserDetails checks that the code has a ReferCode entry. A second lookup on the whole UserDetails
 * branch then credits the referrer with one more TotalReferral and referAmount points, and credits
 * the current user with referAmount. After a success toast it swaps the input layout for the
 * success layout and opens home one second later. Each failed lookup re-enables the button and
 * hides the spinner.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.LoginActivity;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;

public class ReferCodeClickListener implements View.OnClickListener {

    public final LoginActivity activity;
    public final EditText referCodeInput;
    public final Button submitButton;
    public final ProgressBar progressBar;
    public final LinearLayout successLayout, inputLayout;

    public ReferCodeClickListener(LoginActivity activity, EditText referCodeInput, ProgressBar progressBar, Button submitButton, LinearLayout successLayout, LinearLayout inputLayout) {
        this.activity = activity;
        this.referCodeInput = referCodeInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.successLayout = successLayout;
        this.inputLayout = inputLayout;
    }

    @Override
    public void onClick(View view) {
        // Validation stops at the first failing check and leaves the spinner and button untouched.
        if (referCodeInput.getText().toString().isEmpty()) {
            referCodeInput.setError("Please input refer code");
            referCodeInput.requestFocus();
        } else {
            final SharedPreferences sharedPreferences = activity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
            // If no name was saved, the default string is used both here and later as the key of
            // the user who gets credited.
            final String savedUserName = sharedPreferences.getString("UserName", "value not find");

            // Entering one's own saved name counts as self-referral.
            if (referCodeInput.getText().toString().equals(savedUserName)) {
                referCodeInput.setError("Please use your friend refer code");
                referCodeInput.requestFocus();
            } else if (referCodeInput.getText().toString().matches(".*[.#$\\[\\]].*")) {
                // A database key can't hold these, so no user has such a code
                referCodeInput.setError("Please use valid refer code");
                referCodeInput.requestFocus();
            } else {
                // Disabling the button blocks a second tap from starting parallel lookups until a
                // callback restores it.
                progressBar.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                // The first lookup only checks that the code exists. The code is used as the key
                // under UserDetails, with ReferCode beneath it.
                final e userRef = h.b().d("UserDetails");
                userRef.d(referCodeInput.getText().toString()).d("ReferCode").b(new s() {
                    @Override
                    public void a(b_2 databaseError) {
                        progressBar.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                        Toast.makeText(activity.getApplicationContext(), "no net", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(a_2 dataSnapshot) {
                        Object referCode = dataSnapshot.b();
                        // A code with no ReferCode value is treated as invalid. This also applies
                        // when the user exists but has no such entry.
                        if (referCode == null) {
                            referCodeInput.setError("Please use valid refer code");
                            referCodeInput.requestFocus();
                            progressBar.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        } else {
                            final e databaseReference = h.b().d("UserDetails");
                            // One read of the whole UserDetails branch supplies the referrer's and
                            // the current user's values, so both credits come from the same
                            // snapshot.
                            databaseReference.b(new s() {
                                @Override
                                public void a(b_2 databaseError) {
                                    progressBar.setVisibility(View.GONE);
                                    submitButton.setEnabled(true);
                                    Toast.makeText(activity.getApplicationContext(), "no net", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void b(a_2 usersSnapshot) {
                                    // Credit the referrer: one more referral plus the refer points
                                    if (usersSnapshot.a(referCodeInput.getText().toString()).a("TotalReferral").b() == null) {
                                        // The first referral passes the String "1". Later ones
                                        // pass an int, for example a stored "4" becomes 4 + 1 = 5.
                                        databaseReference.d(referCodeInput.getText().toString()).d("TotalReferral").g("1");
                                    } else {
                                        int lastReferCount = Integer.parseInt(usersSnapshot.a(referCodeInput.getText().toString()).a("TotalReferral").b().toString());
                                        databaseReference.d(referCodeInput.getText().toString()).d("TotalReferral").g(lastReferCount + Integer.parseInt("1"));
                                    }

                                    if (usersSnapshot.a(referCodeInput.getText().toString()).a("Amount").b() == null) {
                                        // With no previous Amount, the raw referAmount string is
                                        // passed as it is.
                                        databaseReference.d(referCodeInput.getText().toString()).d("Amount").g(activity.referAmount);
                                    } else {

                                        int lastAmount = Integer.parseInt(usersSnapshot.a(referCodeInput.getText().toString()).a("Amount").b().toString());
                                        // Adds to the existing balance. For example, Amount "120"
                                        // with referAmount "50" gives 170. referAmount must parse
                                        // as an int, or parseInt throws here.
                                        databaseReference.d(referCodeInput.getText().toString()).d("Amount").g(lastAmount + Integer.parseInt(activity.referAmount));
                                    }

                                    // Credit the current user as well
                                    Object value = usersSnapshot.a(savedUserName).a("Amount").b();
                                    if (value == null) {
                                        databaseReference.d(savedUserName).d("Amount").g(activity.referAmount);

                                    } else {
                                        int historyPoint = Integer.parseInt(usersSnapshot.a(savedUserName).a("Amount").b().toString());
                                        // Same addition for the current user. For example, 30 + 50
                                        // = 80.
                                        databaseReference.d(savedUserName).d("Amount").g(historyPoint + Integer.parseInt(activity.referAmount));
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    Toast.makeText(activity.getApplicationContext(), "Point successfully added your wallet", Toast.LENGTH_LONG).show();
                                    // The success layout replaces the input layout so the code
                                    // cannot be submitted again from this screen.
                                    successLayout.setVisibility(View.VISIBLE);
                                    inputLayout.setVisibility(View.GONE);

                                    // A one-second delay lets the toast and success layout show
                                    // before home opens. Finishing the login activity keeps it off
                                    // the back stack.
                                    new CountDownTimer(1000, 100) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            activity.startActivity(new Intent(activity, HomeActivity.class));
                                            activity.finish();
                                        }
                                    }.start();

                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
