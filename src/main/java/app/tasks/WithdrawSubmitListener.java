/*
 * Handles the withdraw submit button. Each bank field must be non-empty, checked in order. A
 * single lookup from c() then checks WithdrawRequest, Withdraw for a pending entry with a Way
 * value under the user's name. If none exists, it passes the bank details, AmountLabel and a
 * day|month|year date under that user, and subtracts withdrawPoints from the user's Amount.
 * Finally it shows the success dialog. A pending entry instead produces a "Failed!" dialog, and a
 * failed lookup shows a short toast.
 */
package app.tasks;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyroBex.ceoclerk_SmallCash.WithdrawActivity;

import java.util.Calendar;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;

public class WithdrawSubmitListener implements View.OnClickListener {

    public final WithdrawActivity activity;
    public final EditText accountHolder, accountNo, bankName, swiftCode;

    public WithdrawSubmitListener(WithdrawActivity activity, EditText accountHolder, EditText accountNo, EditText bankName, EditText swiftCode) {
        this.activity = activity;
        this.accountHolder = accountHolder;
        this.accountNo = accountNo;
        this.bankName = bankName;
        this.swiftCode = swiftCode;
    }

    @Override
    public void onClick(View view) {
        // Only the first empty field gets an error and focus. The later fields are not checked
        // until it is filled.
        if (accountHolder.getText().toString().isEmpty()) {
            accountHolder.setError("Input valid ac holder name");
            accountHolder.requestFocus();
        } else if (accountNo.getText().toString().isEmpty()) {
            accountNo.setError("Input valid account no");
            accountNo.requestFocus();
        } else if (bankName.getText().toString().isEmpty()) {
            bankName.setError("Input valid Bank name");
            bankName.requestFocus();
        } else if (swiftCode.getText().toString().isEmpty()) {
            swiftCode.setError("Input valid swift code");
            swiftCode.requestFocus();
        } else {
            // Any result of checkConnection is not used here.
            WithdrawActivity.checkConnection(activity);
            // Starting at c() puts both the WithdrawRequest and UserDetails branches in one
            // snapshot.
            final e ref = h.b().c();
            ref.b(new s() {
                @Override
                public void a(b_2 databaseError) {
                    Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void b(a_2 snapshot) {
                    a_2 dataSnapshot = snapshot.a("WithdrawRequest").a("Withdraw");

                    // A pending request for this user blocks a new one
                    Object value = dataSnapshot.a(activity.UserName).a("Way").b();
                    // A missing Way is what marks the user as having no pending request.
                    if (value == null) {
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Calendar.MONTH counts from zero, so one is added. For example, the 5th
                        // of the third month is stored as 5|3|year.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        int year = calendar.get(Calendar.YEAR);


                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Swift Code").g(swiftCode.getText().toString());
                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Bank Name").g(bankName.getText().toString());
                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Account No").g(accountNo.getText().toString());
                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Account Holder Name").g(accountHolder.getText().toString());
                        // Way holds AmountLabel, and its presence is what blocks the next request.
                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Way").g(activity.AmountLabel);
                        ref.d("WithdrawRequest").d("Withdraw").d(activity.UserName).d("Date").g(day + "|" + month + "|" + year);




                        // The user must already have a numeric Amount here; a null entry would
                        // throw on toString. For example, 500 minus withdrawPoints 300 leaves 200.
                        int finalPointLeft = Integer.parseInt(snapshot.a("UserDetails").a(activity.UserName).a("Amount").b().toString()) - activity.withdrawPoints;
                        ref.d("UserDetails").d(activity.UserName).d("Amount").g(finalPointLeft);


                        WithdrawActivity.showSuccessDialog(activity);
                    } else {
                        // The Ok button has an empty handler, so tapping it only closes the
                        // dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Failed!")
                                .setMessage("The withdrawals you have made before will be completed first and then you will be able to withdraw again!")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        builder.create().show();
                    }
                }
            });
        }
    }
}
