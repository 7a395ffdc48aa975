/*
 * Runs the spin-wheel screen. Each tap of the spin button checks the daily limit first and the
 * network second, then turns the wheel image through a random decelerating rotation whose
 * callbacks go to SpinAnimationListener. spinCount and spinLimit are public and parsed on every
 * tap, so they must hold integer strings before the first press. The activity is given to
 * SpinDailyResetListener, SpinStatusListener, SpinExitClickListener, SpinTimeInitializer and
 * SpinAnimationListener, all of which can reach these public fields. rotation carries over between
 * spins, so each spin starts from where the last one ended.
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
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.b.k.k;

import c.d.b.a.a.e;
import c.d.b.a.a.x.c_2;
import c.d.d.h.m;
import c.d.d.h.w.s0;
import app.tasks.SpinExitClickListener;
import app.tasks.SpinTimeInitializer;
import app.reward.tasks.SpinAnimationListener;
import app.tasks.SpinDailyResetListener;
import app.tasks.SpinStatusListener;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class SpinActivity extends AppCompatActivity {
    public Button spinButton;
    /**
     * backButton and backpage are found from the same id; only backpage gets a click listener.
     */
    public ImageView spinImage,backButton;
    public TextView mainPointText, limitSeeText, spinText;
    public ProgressDialog loadingDialog;
    public AdView adView;
    public String userName,spinLimit,spinCount;
    public s0 registration;


    /**
     * rotation holds the last end angle in degrees and can be far above 360; at the next spin,
     * startAngle becomes that value mod 360.
     */
    public int rotation= 0, startAngle= 0;
    /**
     * Replaced by a new Random on every spin.
     */
    public Random random;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);
        //todo Initialize ads
        k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);
        spinButton=findViewById(R.id.SpinButtonId);
        mainPointText=findViewById(R.id.SpinPageMainPointId);
        spinImage=findViewById(R.id.SpinImageId);
        limitSeeText=findViewById(R.id.SpinLimitSeeId);
        spinText=findViewById(R.id.TextIdSpintext);
        backButton=findViewById(R.id.SpinPageBackButtonId);
        //todo Progress dialouger
        loadingDialog=new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        this.loadingDialog.getWindow().setBackgroundDrawable(null);
        //todo user name  get;
        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", MODE_PRIVATE);
        userName = sharedPreferences.getString("UserName", "value not find");
        //todo Check spin limit and count
        c.d.d.h.e userRef = c.d.d.h.h.b().c();
        SpinDailyResetListener dailyReset =new SpinDailyResetListener(this,userRef);
        userRef.b(dailyReset);
        //todo Regular update
        m mRef = c.d.d.h.h.b().c();
        // A separate reference from userRef; the wrapper takes its a field, a SpinStatusListener
        // on this activity and mRef.c(), and is kept in registration for onDestroy.
        registration = new s0(mRef.a, new SpinStatusListener(this), mRef.c());
        mRef.a(registration);
        //todo Back page
        ImageView backpage=findViewById(R.id.SpinPageBackButtonId);
        backpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpinActivity.this, HomeActivity.class));
                finish();
            }
        });
        //todo Spin action
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is checked before the network here, so at the limit (for example,
                // count "3" and limit "3") the dialog appears even offline and no spin starts.
                if (Integer.parseInt(spinCount) >= Integer.parseInt(spinLimit)){
                    ImageView imageView=new ImageView(getApplicationContext());
                    imageView.setImageResource(R.drawable.ic_stress);
                    AlertDialog.Builder spinLimitAlert=new AlertDialog.Builder(SpinActivity.this);
                    spinLimitAlert.setTitle("So Sad!");
                    spinLimitAlert.setView(imageView);
                    spinLimitAlert.setIcon(R.drawable.ic_sad);
                    spinLimitAlert.setMessage("Your today Spin complete.Please try again tomorrow");
                    spinLimitAlert.setCancelable(false);
                    // The dialog cannot be cancelled, so SpinExitClickListener is its only way
                    // out.
                    spinLimitAlert.setPositiveButton("Accpet", new SpinExitClickListener(SpinActivity.this));
                    spinLimitAlert.show();
                    c.d.d.h.e userRef = c.d.d.h.h.b().c();
                    SpinTimeInitializer spinTimeSetter =new SpinTimeInitializer(SpinActivity.this,userRef);
                    // A new SpinTimeInitializer goes to userRef.b on every tap made at the limit.
                    userRef.b(spinTimeSetter);
                }
                else{
                    //todo internet connection
                    ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (null != activeNetwork) {
                        // An active network of another type falls through with no spin and no
                        // dialog.
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            random = new Random();
                            // Starting from the previous end angle mod 360 keeps the wheel from
                            // jumping back; for example, a last rotation of 5000 gives a start of
                            // 320.
                            startAngle = rotation % 360;
                            // The end angle is 720..10319, and startAngle is below 360, so each
                            // spin sweeps at least 361 degrees; for example, 320 to 800 sweeps
                            // 480.
                            rotation = random.nextInt(9600)+720;

                            RotateAnimation rotateAnimation = new RotateAnimation(startAngle, rotation, Animation.RELATIVE_TO_SELF,
                                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            // The duration is a fixed 9.6 s whatever angle was drawn, so larger
                            // angles turn faster.
                            rotateAnimation.setDuration(9600);
                            // Keeping the image at its end angle after the animation matches the
                            // startAngle the next spin uses.
                            rotateAnimation.setFillAfter(true);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            rotateAnimation.setAnimationListener(new SpinAnimationListener(SpinActivity.this));
                            spinImage.startAnimation(rotateAnimation);
                        }
                    } else {
                        // Offline taps here are not counted and never leave the screen, unlike the
                        // scratch and video screens.
                        ProgressDialog connectionDailouger=new ProgressDialog(SpinActivity.this);
                        connectionDailouger.setTitle("No connection");
                        connectionDailouger.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                        connectionDailouger.setMessage("Please turn on your internet or wifi connection");
                        connectionDailouger.show();

                    }
                }
            }
        });
    }
    /**
     * Back presses within the current half-second window; cleared by the timer in onBackPressed.
     */
    public int backPressCount=0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registration must have been set in onCreate before this runs.
        c.d.d.h.h.b().c().e(registration.listener);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every exit path gets the slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        backPressCount+=1;
        // Integer.parseInt("2") is 2, so a second press within the window goes home.
        if (backPressCount>=Integer.parseInt("2")) {
            startActivity(new Intent(SpinActivity.this, HomeActivity.class));
            finish();
        } else {
            // onFinish clears the count about 500 ms after the first press; onTick does nothing.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    backPressCount = 0;
                }
            }.start();
            Snackbar snackbar=Snackbar.make(findViewById(android.R.id.content), "Double press to close screen", Snackbar.LENGTH_SHORT);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
            }
        }
}
