/*
 * Lets the user earn a random reward of 10 to 20 points by passing a verification, with a daily
 * limit. onCreate loads a banner AdView, shows a loading dialog the user cannot cancel, picks
 * wonPoints, reads the saved user name, and registers CaptchaDailyResetListener and
 * CaptchaStatusListener on database handles, each given this activity. A click on captchaButton
 * checks connectivity, then either shows a limit-reached dialog or starts the verification, whose
 * outcome goes to CaptchaSuccessListener or CaptchaFailureListener. showWinDialog presents the
 * reward and attaches CaptchaCountUpdater, and onDestroy passes valueEventListener back through
 * the database handle.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.k;

import c.d.b.a.a.x.c_2;
import c.d.b.a.d.p.d0;
import c.d.b.a.d.p.e0;
import c.d.b.a.d.p.s;
import c.d.b.a.g.j.j;
import c.d.b.a.l.c0;
import c.d.d.h.e;
import c.d.d.h.m;
import c.d.d.h.w.s0;
import app.tasks.CaptchaCountUpdater;
import app.tasks.CaptchaDailyResetListener;
import app.tasks.CaptchaExitClickListener;
import app.tasks.CaptchaFailureListener;
import app.tasks.CaptchaRewardClickListener;
import app.tasks.CaptchaStatusListener;
import app.tasks.CaptchaSuccessListener;
import app.tasks.CaptchaTimeInitializer;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class CaptchaActivity extends AppCompatActivity {

    public AdView adView;
    public CardView captchaCard;
    public TextView pointsText, limitText, winText;
    public Animation buttonAnimation;
    /**
     * Counts offline clicks and is not reset in this class, so the third offline click (count 3 >
     * 2) sends the user to HomeActivity while the first two only show the dialog.
     */
    public int connectionFailures;
    /**
     * Fixed once per screen in onCreate; the same value appears on winText and in the
     * showWinDialog message.
     */
    public int wonPoints;
    public String userName;
    /**
     * dailyLimit and completedCount are kept as strings and parsed on every click;
     * Integer.parseInt throws NumberFormatException if either is null or not numeric, so both must
     * be set before the first click.
     */
    public String dailyLimit;
    public String completedCount;
    public Button captchaButton;
    /**
     * Kept in a field so onDestroy can pass the exact instance that was registered in onCreate.
     */
    public CaptchaStatusListener valueEventListener;


    //Progress dialogue shown while the screen is loading
    public ProgressDialog loadingDialog;
    /**
     * Counts back presses within the current 500 ms window; reaching 2 inside that window leaves
     * the screen.
     */
    public int backPressCount = 0;

    //Call onCreated
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);

        captchaButton = findViewById(R.id.CaptchaButton);

        k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        c.d.b.a.a.e adRequest = new c.d.b.a.a.e.a_2().a();
        adView.a(adRequest);

        //load button animation
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);

        //Find total point text view id
        pointsText = findViewById(R.id.ScratchPageMainPoint);
        winText = findViewById(R.id.WinTextId);
        limitText = findViewById(R.id.ScratchLimitSeeTextId);
        captchaCard = findViewById(R.id.cardvideoview);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // setContentView comes after show() because ProgressDialog builds its own layout when it
        // is first shown and would replace an earlier custom one.
        loadingDialog.setContentView(R.layout.progress_duialouger);
        loadingDialog.getWindow().setBackgroundDrawable(null);

        // nextInt(11) yields 0 to 10, so the reward ranges from 10 to 20 inclusive; a draw of 4
        // gives 14 points.
        wonPoints = new Random().nextInt(11) + 10;
        winText.setText("You`ve won \n" + wonPoints + " P");

        //get user name will be form memory storing
        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        // The default text is used when nothing has been saved under "UserName".
        userName = sharedPreferences.getString("UserName", "value not find");

        e databaseReference = c.d.d.h.h.b().c();
        // Two handles come from the same call chain; this one receives CaptchaDailyResetListener
        // through b(), and that listener also gets the handle itself.
        databaseReference.b(new CaptchaDailyResetListener(this, databaseReference));

        m database = c.d.d.h.h.b().c();
        valueEventListener = new CaptchaStatusListener(this);
        // valueEventListener is wrapped in s0 together with database.a and database.c(), and the
        // wrapper is registered through a().
        database.a(new s0(database.a, valueEventListener, database.c()));

        ImageView buttonBackImage = findViewById(R.id.ScratchPageBackButtonId);
        captchaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CaptchaActivity.this, "Click Captcha load button ", Toast.LENGTH_SHORT).show();
            }
        });

        //when user click back button
        buttonBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CaptchaActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

        });

        captchaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptchaActivity.this.captchaButton.startAnimation(buttonAnimation);
                ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = conMgr.getActiveNetworkInfo();
                // A null active network means there is no connection, and only that case reaches
                // the else branch.
                if (info != null) {
                    // A connected network of any other type matches neither branch, so the click
                    // does nothing beyond the animation.
                    if (info.getType() == conMgr.TYPE_WIFI || info.getType() == conMgr.TYPE_MOBILE) {

                        // Reaching the limit exactly already blocks: with dailyLimit "10" and
                        // completedCount "10", the limit dialog is shown.
                        if (Integer.parseInt(completedCount) >= Integer.parseInt(dailyLimit)) {
                            ImageView approvedImage = new ImageView(getApplicationContext());
                            approvedImage.setImageResource(R.drawable.ic_stress);

                            //finds view for creating alert dialogue
                            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(CaptchaActivity.this);
                            alertDialogBuilder.setTitle("So Sad!");
                            alertDialogBuilder.setView(approvedImage);
                            alertDialogBuilder.setIcon(R.drawable.ic_sad);
                            alertDialogBuilder.setMessage("Your today Captcha complete.Please try again tomorrow");
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("Accpet", new CaptchaExitClickListener(CaptchaActivity.this));
                            alertDialogBuilder.show();


                            e databaseReference = c.d.d.h.h.b().c();
                            // CaptchaTimeInitializer is attached each time the limit dialog is
                            // shown, so repeated clicks attach it repeatedly.
                            databaseReference.b(new CaptchaTimeInitializer(CaptchaActivity.this, databaseReference));
                        } else {


                            //verify the user with the SafetyNet reCAPTCHA
                            c.d.b.a.d.n.d recaptchaHandle = c.d.b.a.j.c_2.a(CaptchaActivity.this);
                            GoogleApiClient client = recaptchaHandle.g_3;
                            if (TextUtils.isEmpty("YOUR_RECAPTCHA_SITE_KEY")) {
                                throw new IllegalArgumentException("Null or empty site key in verifyWithRecaptcha");
                            }
                            // The request is built with the site-key string and submitted through
                            // client.d; pendingResult.b then receives an e0 built from it and
                            // taskSource, and the task read from taskSource.a is what the
                            // listeners attach to.
                            c.d.b.a.d.n.f pendingResult = client.d(new j(client, "YOUR_RECAPTCHA_SITE_KEY"));
                            c.d.b.a.l.i taskSource = new c.d.b.a.l.i<>();
                            pendingResult.b(new e0(pendingResult, taskSource, new d0(new c.d.b.a.j.d.a_2()), s.a));
                            c0 task = taskSource.a;
                            CaptchaSuccessListener successValue = new CaptchaSuccessListener(CaptchaActivity.this);
                            // Both listeners get this activity instance; CaptchaSuccessListener is
                            // added with c() and CaptchaFailureListener with b(), both on the same
                            // executor argument.
                            task.c(c.d.b.a.l.j.a, successValue);
                            CaptchaFailureListener errorValue = new CaptchaFailureListener(CaptchaActivity.this);
                            task.b(c.d.b.a.l.j.a, errorValue);
                        }

                    }
                } else {
                    // A new dialog is created on every offline click and keeps the default
                    // cancelable setting, so the user can dismiss it.
                    ProgressDialog progressDialog = new ProgressDialog(CaptchaActivity.this);
                    progressDialog.setTitle("No connection");
                    progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    progressDialog.setMessage("Please turn on your internet or wifi connection");
                    progressDialog.show();
                    connectionFailures++;
                    if (connectionFailures > 2) {
                        startActivity(new Intent(CaptchaActivity.this, HomeActivity.class));
                        finish();
                    }
                }
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same call chain as onCreate and passes the stored valueEventListener to e().
        c.d.d.h.h.b().c().e(valueEventListener);
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish on this screen, whether from the back arrow, double back press or offline
        // limit, plays the slide transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    public void onBackPressed() {
        this.backPressCount++;
        if (backPressCount >= Integer.parseInt("2")) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            // A 500 ms timer resets the count to zero, so the second press must come within half a
            // second of the first to leave the screen.
            new CountDownTimer(500, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    backPressCount = 0;
                }
            }.start();

            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Double press to close screen", Snackbar.LENGTH_SHORT);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        }
    }

    /**
     * The dialog cannot be cancelled, so only the "Add Point" button closes it, and that button is
     * handled by CaptchaRewardClickListener; the message uses the wonPoints chosen in onCreate.
     */
    public static void showWinDialog(final CaptchaActivity activity) {
        ImageView approvedImage = new ImageView(activity.getApplicationContext());
        approvedImage.setImageResource(R.drawable.ic_winner_dialouge);

        //finds view for creating alert dialogue
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Congratulations!");
        alertDialogBuilder.setView(approvedImage);

        alertDialogBuilder.setMessage("You won " + activity.wonPoints + " Point");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Add Point", new CaptchaRewardClickListener(activity));
        alertDialogBuilder.create().show();

        e databaseReference = c.d.d.h.h.b().c();
        // CaptchaCountUpdater is attached as soon as the dialog appears, before the user presses
        // "Add Point".
        databaseReference.b(new CaptchaCountUpdater(activity, databaseReference));
    }


}
