/*
 * Runs the video-watch screen. A random win of 10 to 20 points is drawn on open. Each tap of the
 * play button checks the network first and then the daily watch limit; if both pass, a fresh
 * request and a VideoWatchAdLoader are passed to rewardedAd.a. watchCount and watchLimit are
 * public and parsed on each online tap, so they must hold integer strings by then, and the
 * activity is handed to several app.tasks helpers that can reach its public fields. The static
 * showWinDialog shows the win dialog for a given activity and hands a VideoWatchCountUpdater to a
 * fresh reference. The third offline tap, or a second back press within half a second, returns
 * home.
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import b.b.k.k;

import c.d.b.a.a.x.c_2;
import c.d.d.h.e;
import c.d.d.h.m;
import c.d.d.h.w.s0;
import app.tasks.VideoWatchCountUpdater;
import app.tasks.VideoWatchDailyResetListener;
import app.tasks.VideoWatchStatusListener;
import app.tasks.VideoWatchExitClickListener;
import app.tasks.VideoWatchTimeInitializer;
import app.tasks.VideoWatchAdLoader;
import app.tasks.VideoWatchRewardClickListener;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Random;

public class WatchVideoActivity extends AppCompatActivity {
    public CardView videoCard;
    /**
     * These fields reuse the scratch screen's view ids, which must therefore exist in
     * activity_watch_video.
     */
    public TextView mainPointText,winText,limitSeeText;
    public ProgressDialog loadingDialog;
    /**
     * Drawn once per onCreate in 10..20 and read by showWinDialog for its message.
     */
    public int winAmount;
    /**
     * Counts offline taps of the play button; the third one sends the user home.
     */
    public int noConnectionCount;
    public AdView adView;
    public String userName,watchLimit,watchCount;
    public s0 registration;
    public c.d.b.a.a.d0.b_2 rewardedAd;
    public ScratchView scratchView;
    public Button playButton;
    public Animation clickAnimation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_watch_video);
        playButton=findViewById(R.id.VideoPlayButton);
        //todo Initialize ads
        k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        c.d.b.a.a.e adRequest = new c.d.b.a.a.e.a_2().a();
        adView.a(adRequest);
        k.i.o0(this,getResources().getString(R.string.AppId));
        // Built once, after k.i.o0 has been given the AppId string, and reused by every tap of the
        // play button.
        rewardedAd = new c.d.b.a.a.d0.b_2(this,getResources().getString(R.string.RewardAD));
        clickAnimation= AnimationUtils.loadAnimation(this,R.anim.animation);
        mainPointText=findViewById(R.id.ScratchPageMainPoint);
        winText=findViewById(R.id.WinTextId);
        limitSeeText=findViewById(R.id.ScratchLimitSeeTextId);
        scratchView=findViewById(R.id.ScratchitemId);
        videoCard=findViewById(R.id.cardvideoview);
        //todo Progress dialouger
        loadingDialog=new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        this.loadingDialog.getWindow().setBackgroundDrawable(null);
        //todo Win amount
        winAmount=(new Random()).nextInt(11)+10;
        winText.setText("You`ve won \n"+winAmount+" P");
        //todo user name  get;
        SharedPreferences sharedPreferences=getSharedPreferences("SaveUserName",MODE_PRIVATE);
        userName=sharedPreferences.getString("UserName","value not find");
        //todo Check video watch limit and count
        e userRef = c.d.d.h.h.b().c();
        VideoWatchTimeInitializer timeInitializer =new VideoWatchTimeInitializer(this,userRef);
        userRef.b(timeInitializer);
        //todo Regular update
        m mRef = c.d.d.h.h.b().c();
        // A separate reference from userRef; the wrapper takes its a field, a
        // VideoWatchStatusListener on this activity and mRef.c(), and is kept in registration for
        // onDestroy.
        registration =new s0(mRef.a, new VideoWatchStatusListener(this),mRef.c());
        mRef.a(registration);
        ImageView backpage=findViewById(R.id.ScratchPageBackButtonId);
        videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video card only point the user to the play button.
                Toast.makeText(WatchVideoActivity.this,"Click play now button",Toast.LENGTH_SHORT).show();
            }
        });
        backpage.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                startActivity(new Intent(WatchVideoActivity.this, HomeActivity.class));
                finish();
            }
        });
        //todo Play loadReward
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation plays before any check, so it shows even when the tap is then
                // refused.
                playButton.startAnimation(clickAnimation);
                //todo  internet connection
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                // The network is checked before the limit here, the reverse of SpinActivity.
                if (null != activeNetwork) {
                    // An active network of another type falls through with no dialog and no load.
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // At or over the limit (for example, count "10" and limit "10") the dialog
                        // is shown and rewardedAd.a is not called.
                        if (Integer.parseInt(watchCount) >= Integer.parseInt(watchLimit)){
                            ImageView imageView=new ImageView(getApplicationContext());
                            imageView.setImageResource(R.drawable.ic_stress);
                            AlertDialog.Builder watchLimitAlert=new AlertDialog.Builder(WatchVideoActivity.this);
                            watchLimitAlert.setTitle("So Sad!");
                            watchLimitAlert.setView(imageView);
                            watchLimitAlert.setIcon(R.drawable.ic_sad);
                            watchLimitAlert.setMessage("Your today Video Watch complete.Please try again tomorrow");
                            watchLimitAlert.setCancelable(false);
                            // The dialog cannot be cancelled, so VideoWatchExitClickListener is
                            // its only way out.
                            watchLimitAlert.setPositiveButton("Accpet", new VideoWatchExitClickListener(WatchVideoActivity.this));
                            watchLimitAlert.show();
                            e userRef = c.d.d.h.h.b().c();
                            VideoWatchDailyResetListener dailyReset =new VideoWatchDailyResetListener(WatchVideoActivity.this,userRef);
                            // A new VideoWatchDailyResetListener goes to userRef.b on every
                            // refused tap, not once per day.
                            userRef.b(dailyReset);
                        }
                        else{
                            VideoWatchAdLoader adLoadCallback = new VideoWatchAdLoader(WatchVideoActivity.this);
                            // A fresh request is built on each tap; what follows depends on
                            // VideoWatchAdLoader, which keeps this activity.
                            rewardedAd.a(new c.d.b.a.a.e.a_2().a(), adLoadCallback);
                        }
                    }
                } else {
                    ProgressDialog connectionDailouger=new ProgressDialog(WatchVideoActivity.this);
                    connectionDailouger.setTitle("No connection");
                    connectionDailouger.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    connectionDailouger.setMessage("Please turn on your internet or wifi connection");
                    connectionDailouger.show();
                    noConnectionCount+=1;
                    // The third offline tap leaves the screen; each offline tap also opens another
                    // dialog.
                    if (noConnectionCount>2){
                        startActivity(new Intent(WatchVideoActivity.this, HomeActivity.class));
                        finish();
                    }
                }
            }
        });
    }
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
    /**
     * Back presses within the current half-second window; cleared by the timer in onBackPressed.
     */
    public int backPressCount=0;
    @Override
    public void onBackPressed() {
        backPressCount+=1;
        // Integer.parseInt("2") is 2, so a second press within the window goes home.
        if (backPressCount>=Integer.parseInt("2")) {
            startActivity(new Intent(WatchVideoActivity.this, HomeActivity.class));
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
    /**
     * Static and given the activity as a parameter; the message uses that activity's winAmount,
     * which was fixed in its onCreate.
     */
    public static void showWinDialog(WatchVideoActivity watchVideoActivity) {
        ImageView imageView = new ImageView(watchVideoActivity.getApplicationContext());
        imageView.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder winAlert = new AlertDialog.Builder(watchVideoActivity);
        winAlert.setTitle("Congratulations!");
        winAlert.setView(imageView);
        winAlert.setMessage("You won " + watchVideoActivity.winAmount + " Point");
        // The dialog cannot be cancelled, so VideoWatchRewardClickListener on the Add Point button
        // is its only way out.
        winAlert.setCancelable(false);
        winAlert.setPositiveButton("Add Point", new VideoWatchRewardClickListener(watchVideoActivity));
        winAlert.create().show();
        e userRef = c.d.d.h.h.b().c();
        VideoWatchCountUpdater countUpdater = new VideoWatchCountUpdater(watchVideoActivity, userRef);
        // show() does not wait for the user, so the VideoWatchCountUpdater is handed over as soon
        // as the dialog appears, before Add Point is pressed.
        userRef.b(countUpdater);
    }
}
