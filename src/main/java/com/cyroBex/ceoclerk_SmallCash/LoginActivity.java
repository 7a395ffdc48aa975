/*
 * Signs a user in or up with a Google account picked on the device. The record for each user is
 * stored under a key derived from the chosen address. Both buttons show a blocking progress dialog
 * and launch the same account picker, with request code 1 for sign-in and 2 for sign-up.
 * onActivityResult branches on that code and reads the UserDetails node once. Sign-in needs an
 * existing GmailId under the key, while sign-up writes a new record only when neither the key nor
 * this device's ANDROID_ID is already recorded. On success the key is saved as
 * SaveUserName/UserName, which MainActivity and HomeActivity read.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.k;

import c.d.d.h.e;
import c.d.d.h.m;
import c.d.d.h.s;
import c.d.d.h.w.s0;
import app.tasks.LoginHomeListener;
import app.tasks.ReferAmountListener;
import app.tasks.ReferCodeClickListener;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginActivity extends AppCompatActivity {

    /**
     * Each dialog is created on its button's click and dismissed in onActivityResult, or in the
     * database callbacks, for the matching request code.
     */
    public ProgressDialog signInProgressDialog, signUpProgressDialog;
    /**
     * deviceId is the ANDROID_ID read in onCreate and is checked during sign-up against the
     * AllDeviceId entries. This class never assigns referAmount and only reads it to build the
     * invite text.
     */
    public String deviceId, referAmount;
    public Button signInButton, signUpButton;
    /**
     * Kept so onDestroy can pass the same instance to e(...).
     */
    public ReferAmountListener referAmountListener;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);



        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        //get device Id
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        //get refer amount
        m databaseRepo = c.d.d.h.h.b().c();
        referAmountListener = new ReferAmountListener(LoginActivity.this);
        // The same s0 wrapping as in HomeActivity: the listener goes in alongside databaseRepo.a
        // and databaseRepo.c().
        databaseRepo.a(new s0(databaseRepo.a, referAmountListener, databaseRepo.c()));



        signInButton = findViewById(R.id.SignInbutton);
        signUpButton = findViewById(R.id.SignUpbutton);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //PROGRSS DIALOUG FOR SIGN IN
                signInProgressDialog = new ProgressDialog(LoginActivity.this);
                // Non-cancelable, with setContentView after show() so the dialog's own setup does
                // not replace the custom layout.
                signInProgressDialog.setCancelable(false);
                signInProgressDialog.show();
                signInProgressDialog.setContentView(R.layout.progress_duialouger);
                signInProgressDialog.getWindow().setBackgroundDrawable(null);





                // Only accounts of type com.google are offered. The two k.i.h calls receive true,
                // every other option field is cleared, and k.i.A0 returns the Intent that is
                // started.
                ArrayList<String> accountTypes = new ArrayList<String>(Arrays.asList("com.google"));
                k.i.h(true, "We only support hostedDomain filter for account chip styled account picker");
                k.i.h(true, "Consent is only valid for account chip styled account picker");
                c.d.b.a.d.a_2 options = new c.d.b.a.d.a_2();
                options.c = accountTypes;
                options.b = null;
                options.d = false;
                options.i = null;
                options.f = null;
                options.a = null;
                options.g = false;
                options.k = null;
                options.h = 0;
                options.e = null;
                options.j = false;
                options.l = false;
                Intent accountPickerIntent = k.i.A0(options);
                // Request code 1 is what onActivityResult treats as sign-in.
                startActivityForResult(accountPickerIntent, 1);


            }
        });




        // Same dialog and picker setup as sign-in, except for the request code.
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //SIGN UP dailoug progress
                signUpProgressDialog = new ProgressDialog(LoginActivity.this);
                signUpProgressDialog.setCancelable(false);
                signUpProgressDialog.show();
                signUpProgressDialog.setContentView(R.layout.progress_duialouger);
                signUpProgressDialog.getWindow().setBackgroundDrawable(null);





                ArrayList<String> accountTypes = new ArrayList<String>(Arrays.asList("com.google"));
                k.i.h(true, "We only support hostedDomain filter for account chip styled account picker");
                k.i.h(true, "Consent is only valid for account chip styled account picker");
                c.d.b.a.d.a_2 options = new c.d.b.a.d.a_2();
                options.c = accountTypes;
                options.b = null;
                options.d = false;
                options.i = null;
                options.f = null;
                options.a = null;
                options.g = false;
                options.k = null;
                options.h = 0;
                options.e = null;
                options.j = false;
                options.l = false;
                Intent accountPickerIntent = k.i.A0(options);
                // Request code 2 is what onActivityResult treats as sign-up.
                startActivityForResult(accountPickerIntent, 2);


            }
        });


    }








    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the referAmountListener instance created in onCreate.
        c.d.d.h.h.b().c().e(referAmountListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //for login
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no network, a warning is shown but the lookup below still runs. Its error
            // callback then reports "no net".
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                }

            } else {
                ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setTitle("No connection");
                progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                progressDialog.setMessage("Please turn on your internet or wifi connection");
                progressDialog.show();
            }


            //ge mail id from google account
            String gmailId = data.getStringExtra("authAccount");

            //replace @gmail.com, and each dot, which a database key can't hold, with a comma
            String userName = gmailId.replace("@gmail.com", "").replace(".", ",");




            e databaseReference = c.d.d.h.h.b().d("UserDetails");
            databaseReference.b(new s() {
                @Override
                public void a(c.d.d.h.b_2 error) {
                   // On a read error the dialog is closed and the user stays on this screen.
                   signInProgressDialog.dismiss();
                   Toast.makeText(LoginActivity.this, "no net", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void b(c.d.d.h.a_2 snapshot) {
                    //get Gmail Id

                    Object gmailIdValue = snapshot.a(userName).a("GmailId").b();

                    //check gmail id
                    if (gmailIdValue != null) {
                        //set current version
                        databaseReference.d(userName).d("CurrentAppVersion").g("1.4");
                        signInProgressDialog.dismiss();
                        Toast.makeText(LoginActivity.this, "Login success", Toast.LENGTH_SHORT).show();
                        // Before this point "1.4" has been written under CurrentAppVersion for
                        // this user. commit() writes the key to disk before returning, and
                        // HomeActivity then reads it in onCreate.
                        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("UserName", userName);
                        editor.commit();
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Finishing this activity keeps Back on the home screen from returning to
                        // login.
                        finish();
                    } else {
                        // With no GmailId under the key there is no account, so the user stays
                        // here and can sign up instead.
                        signInProgressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Don`t have account", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }
            });

        }
        //FOR SIGN IN
        if (requestCode == 1 && resultCode != RESULT_OK) {

            // Covers a cancelled or failed pick, where only the dialog is closed.
            signInProgressDialog.dismiss();
        }


        //for sign up
        if (requestCode == 2 && resultCode == RESULT_OK) {

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // As in sign-in, having no network only adds a warning, and the lookup still runs.
            if (networkInfo != null) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                }

            } else {
                ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
                progressDialog.setTitle("No connection");
                progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                progressDialog.setMessage("Please turn on your internet or wifi connection");
                progressDialog.show();
            }

            //ge mail id from google account
            String gmailId = data.getStringExtra("authAccount");

            //replace @gmail.com, and each dot, which a database key can't hold, with a comma
            String userName = gmailId.replace("@gmail.com", "").replace(".", ",");



            e databaseReference = c.d.d.h.h.b().d("UserDetails");
            databaseReference.b(new s() {
                @Override
                public void b(c.d.d.h.a_2 snapshot) {



                    //get gmail Id
                    Object gmailIdValue = snapshot.a(userName).a("GmailId").b();


                    // A DeviceId already stored under this key also blocks sign-up.
                    Object deviceIdValue = snapshot.a(userName).a("DeviceId").b();




                    //check gmail Id
                    if (gmailIdValue == null && deviceIdValue==null && snapshot.a("AllDeviceId").a(deviceId).b()==null) {
                        // Reached only when the key has no GmailId and no DeviceId, and
                        // AllDeviceId has no entry for this device. So an existing key such as
                        // a,b, or a new address on a device already listed under AllDeviceId, goes
                        // to the Already Have Account branch.
                        databaseReference.d(userName).d("GmailId").g(gmailId);
                        databaseReference.d(userName).d("CurrentAppVersion").g("1.4");
                        databaseReference.d(userName).d("DeviceId").g(deviceId);
                        // The device is also recorded in the shared AllDeviceId index, keyed by
                        // and holding its own ID, so a later sign-up from this device with a
                        // different address is refused.
                        databaseReference.d("AllDeviceId").d(deviceId).g(deviceId);
                        // The stored refer code is the same string as the record's key.
                        databaseReference.d(userName).d("ReferCode").g(userName);


                        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("UserName", userName);
                        editor.commit();


                        // Closed before the invite dialog opens, so only one dialog is on screen.
                        signUpProgressDialog.dismiss();







                        // invite code
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);

                        View dialogView = getLayoutInflater().inflate(R.layout.refercodesubmit_custom_dialouge, null);
                        builder.setView(dialogView);
                        // Non-cancelable, so only its buttons move on. Skip goes to
                        // LoginHomeListener, and submit goes to ReferCodeClickListener along with
                        // the field, progress bar, button and both layouts it needs.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        EditText referCodeEditText = dialogView.findViewById(R.id.RefercodeSubmitEditTextId);
                        Button referSubmitButton = dialogView.findViewById(R.id.ReferCodeSubmitButtonId);
                        Button referSkipButton = dialogView.findViewById(R.id.ReferCodeSkipButtonId);
                        ProgressBar progressBar = dialogView.findViewById(R.id.ReferProgressId);
                        LinearLayout successMessageLinear = dialogView.findViewById(R.id.ReferSuccessId);
                        LinearLayout referMain = dialogView.findViewById(R.id.ReferMainID);
                        TextView mainDescription = dialogView.findViewById(R.id.RefferDescriptionId);

                        // Both amounts use the same referAmount, so a value of "50" reads "you win
                        // 50 point and your friend win 50 point".
                        String desText = "Type your friend refer code and you win " + referAmount + " point and your friend win " + referAmount + " point";
                        mainDescription.setText(desText);

                        referSkipButton.setOnClickListener(new LoginHomeListener(LoginActivity.this));
                        referSubmitButton.setOnClickListener(new ReferCodeClickListener(LoginActivity.this,referCodeEditText,progressBar,referSubmitButton,successMessageLinear,referMain));


                    } else {
                                            // Either the key or this device is already registered.
                                            signUpProgressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Already Have Account", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }

                @Override
                public void a(c.d.d.h.b_2 error) {
                    // On a read error nothing has been written, and the user can try again.
                    signUpProgressDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "no net", Toast.LENGTH_SHORT).show();
                }
            });

        }

        //FOR SIGN UP
        if (requestCode == 2 && resultCode != RESULT_OK) {
            // Covers a cancelled or failed pick, where only the sign-up dialog is closed.
            signUpProgressDialog.dismiss();
        }


    }

}
