/*
 * Runs the scratch-card screen. A random win of 10 to 20 points is drawn on open and shown under
 * the card, and each touch gesture on the card is checked against network state and the daily
 * limit. scratchCount and scratchLimit are public and are parsed on each first touch while online,
 * so they must hold integer strings by then. The activity is passed to ScratchTimeSetter,
 * ScratchStatusListener, ScratchHomeListener, ScratchTimeReset and ScratchRevealListener, all of
 * which can reach these public fields. onDestroy passes registration.listener to e(), and finish
 * always adds a slide transition.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.b.k.k;

import c.d.b.a.a.e;
import c.d.b.a.a.x.c_2;
import c.d.d.h.m;
import c.d.d.h.w.s0;
import app.tasks.ScratchStatusListener;
import app.tasks.ScratchHomeListener;
import app.tasks.ScratchTimeSetter;
import app.tasks.ScratchTimeReset;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class ScratchActivity extends AppCompatActivity {
    public TextView mainPointText,winText,limitSeeText;
    public ScratchView scratchView;
    public ProgressDialog loadingDialog;
    /**
     * Drawn once per onCreate in 10..20 inclusive; it is not redrawn between gestures on the same
     * screen.
     */
    public int winAmount;
    /**
     * Counts first touches made with no active network; on the seventh such touch the screen goes
     * back home.
     */
    public int noConnectionCount;
    public AdView adView;
    public String userName,scratchLimit,scratchCount;
    /**
     * Kept so onDestroy can reach its listener field; it is assigned only in onCreate.
     */
    public s0 registration;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        //todo Initialize ads
        k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);
        mainPointText=findViewById(R.id.ScratchPageMainPoint);
        winText=findViewById(R.id.WinTextId);
        limitSeeText=findViewById(R.id.ScratchLimitSeeTextId);
        scratchView=findViewById(R.id.ScratchitemId);
        //todo Progress dialouger
        loadingDialog=new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        // Clearing the window background leaves only the custom progress layout visible.
        this.loadingDialog.getWindow().setBackgroundDrawable(null);
        //todo Win amount
        winAmount=(new Random()).nextInt(11)+10;
        winText.setText("You`ve won \n"+winAmount+" P");
        //todo user name  get;
        SharedPreferences sharedPreferences=getSharedPreferences("SaveUserName",MODE_PRIVATE);
        userName=sharedPreferences.getString("UserName","value not find");
        //todo Check scratch limit and count
        c.d.d.h.e userRef = c.d.d.h.h.b().c();
        ScratchTimeSetter timeSetter = new ScratchTimeSetter(this, userRef);
         userRef.b(timeSetter);
        //todo Regular update
        m mRef = c.d.d.h.h.b().c();
        // A separate reference from userRef above; the wrapper takes its a field, a
        // ScratchStatusListener on this activity and mRef.c(), and is kept in registration for
        // onDestroy.
        registration = new s0(mRef.a, new ScratchStatusListener(this), mRef.c());
        mRef.a(registration);
        //todo Back page
        ImageView backpage=findViewById(R.id.ScratchPageBackButtonId);
        backpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScratchActivity.this, HomeActivity.class));
                finish();
            }
        });
        //todo Scratch listener
        scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Once a gesture, at its first touch; its moves only scratch
                if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
                //todo  internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // A null result means there is no active network at all; an active network that is
                // neither Wi-Fi nor mobile falls through with no check, no dialog and no count.
                if (null != activeNetwork) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // At or over the limit (for example, count "5" and limit "5") the dialog
                        // is shown; below it, nothing in this listener stops the gesture.
                        if (Integer.parseInt(scratchCount) >= Integer.parseInt(scratchLimit)){
                            ImageView imageView=new ImageView(getApplicationContext());
                            imageView.setImageResource(R.drawable.ic_stress);
                            AlertDialog.Builder scratchAlert=new AlertDialog.Builder(ScratchActivity.this);
                            scratchAlert.setTitle("So Sad!");
                            scratchAlert.setView(imageView);
                            scratchAlert.setIcon(R.drawable.ic_sad);
                            scratchAlert.setMessage("Your today scratch complete.Please try again tomorrow");
                            scratchAlert.setCancelable(false);
                            // The dialog cannot be cancelled, so this button's ScratchHomeListener
                            // is its only way out.
                            scratchAlert.setPositiveButton("Accpet", new ScratchHomeListener(ScratchActivity.this));
                            scratchAlert.show();
                            c.d.d.h.e mRef = c.d.d.h.h.b().c();
                            ScratchTimeReset timeReset = new ScratchTimeReset(ScratchActivity.this, mRef);
                            // A new ScratchTimeReset is built and passed to mRef.b on every first
                            // touch at the limit, not once per day.
                            mRef.b(timeReset);
                        }
                    }
                } else {
                    // Each offline first touch creates another dialog, and none are dismissed in
                    // this listener.
                    ProgressDialog connectionDailouger=new ProgressDialog(ScratchActivity.this);
                    connectionDailouger.setTitle("No connection");
                    connectionDailouger.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    connectionDailouger.setMessage("Please turn on your internet or wifi connection");
                    connectionDailouger.show();
                   noConnectionCount+=1;
                   if (noConnectionCount>6){
                       startActivity(new Intent(ScratchActivity.this, HomeActivity.class));
                       finish();
                   }
                }
                // Returning false in every branch passes the event on to the ScratchView's own
                // touch handling.
                return false;
            }
        });
        // Reveal handling sits in ScratchRevealListener, which keeps this activity.
        scratchView.setRevealListener(new ScratchRevealListener(this));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // registration is set in onCreate, so onCreate must have reached that line before the
        // activity is destroyed.
        c.d.d.h.h.b().c().e(registration.listener);
    }
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every exit path, including the back button and double back
        // press, uses the slide animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * Back presses within the current half-second window; the timer below clears it.
     */
    public int backPressCount=0;
    @Override
    public void onBackPressed() {
        backPressCount+=1;
        // Integer.parseInt("2") is simply 2, so a second press within the window goes home.
        if (backPressCount>=Integer.parseInt("2")) {
            startActivity(new Intent(ScratchActivity.this, HomeActivity.class));
            finish();
        } else {
            // onTick does nothing; onFinish runs about 500 ms after the first press and clears the
            // count, so two presses further apart only show the snackbar twice.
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
