/*
 * Builds the main screen shown after sign-in. It creates an interstitial ad object and a reward
 * object, shows the saved user name and registers database listeners. It then wires each feature
 * card to its own screen. A blocking loading dialog opens at start and nothing in this class
 * closes it. Every listener object is built with this activity, which holds its views and values
 * in public fields. statusListener is kept so onDestroy can pass the same instance back, and a
 * daily check-in waits three seconds under a refresh dialog before calling claimDailyCheck.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.k;
import c.d.b.a.a.x.c_2;
import c.d.d.h.e;
import c.d.d.h.m;
import c.d.d.h.w.s0;
import app.tasks.HomeDailyCheckResetListener;
import app.tasks.HomeStatusListener;
import app.tasks.HomeNavigationListener;
import app.tasks.HomeDrawerClickListener;
import app.tasks.HomeDailyCheckRewardListener;

import com.google.android.material.navigation.NavigationView;

public class HomeActivity extends AppCompatActivity {

    public TextView userNameText;
    public String userName,notificationMessage;
    /**
     * Kept in a field because onDestroy must hand e(...) this same instance, not the s0 wrapper
     * built around it.
     */
    public HomeStatusListener statusListener;
    public TextView gmailText;
    public TextView homePointsText;
    public DrawerLayout drawerLayout;
    public ImageView drawerToggleButton;
    public k interstitialAd;
    public c.d.b.a.a.d0.b_2 rewardAd;
    /**
     * loadingDialog opens in onCreate and this class never dismisses it. refreshDialog is replaced
     * by a new dialog on every successful check-in tap.
     */
    public ProgressDialog loadingDialog,refreshDialog;
    public CardView dailyCheckInCard,spinCard,watchVideoCard,scratchCard,referCard,withdrawCard;
    public TextView totalRupeeText,totalDollarText;
    public ImageView notificationIcon;
    /**
     * Starts as the text "0", and this class never changes it.
     */
    public String dailyCheckAmount = "0";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The callback body is empty, so nothing here waits on or reacts to what it reports.
        b.b.k.k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });

        b.b.k.k.i.o0(this, getResources().getString(R.string.AppId));


        // Built and configured through c(...) and b(...) here, before any card click can test it
        // with a().
        interstitialAd = new k(HomeActivity.this);
        interstitialAd.c(getResources().getString(R.string.InterAd));
        interstitialAd.b(new c.d.b.a.a.e.a_2().a());

         rewardAd=new c.d.b.a.a.d0.b_2(HomeActivity.this,getResources().getString(R.string.RewardAD));



        // These lookups must come after setContentView. An id missing from the layout leaves its
        // field null, and the setOnClickListener calls below would then throw.
        drawerToggleButton = findViewById(R.id.draweropenclosebutton);
        homePointsText = findViewById(R.id.HomeMainPoint);
        userNameText = findViewById(R.id.UserNameText);
        gmailText = findViewById(R.id.GmailTextID);
        dailyCheckInCard = findViewById(R.id.DailyCheckIn);
        totalRupeeText = findViewById(R.id.TotalRupee);
        totalDollarText = findViewById(R.id.TotalDollar);
        spinCard = findViewById(R.id.SpinButtonId);
        watchVideoCard = findViewById(R.id.InfoCardButtonId);
        scratchCard = findViewById(R.id.ScratchCardButtonId);
        referCard = findViewById(R.id.ReferCardButtonId);
        withdrawCard = findViewById(R.id.WithdrawCardButtonId);
        notificationIcon = findViewById(R.id.Noticicationid);



        //loading Dialouger
        loadingDialog=new ProgressDialog(this);
        // Non-cancelable, so neither Back nor an outside tap closes it. setContentView runs after
        // show() because showing runs the dialog's own setup, which would otherwise replace the
        // custom layout. The null background drops the default frame around it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.progress_duialouger);
        loadingDialog.getWindow().setBackgroundDrawable(null);




        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", MODE_PRIVATE);
        // If LoginActivity never saved a name, the fallback text "value not find" is shown as the
        // name.
        userName = sharedPreferences.getString("UserName", "value not find");
        userNameText.setText(userName);



        e databaseRepo=c.d.d.h.h.b().c();
        // The same object that registers the listener is also passed into the listener.
        databaseRepo.b(new HomeDailyCheckResetListener(HomeActivity.this,databaseRepo));


        // keep listening for value changes
        m statusRepo=c.d.d.h.h.b().c();
        statusListener = new HomeStatusListener(HomeActivity.this);
        // The s0 wraps statusListener together with statusRepo.a and statusRepo.c(). Removal in
        // onDestroy uses statusListener itself.
        statusRepo.a(new s0(statusRepo.a, statusListener, statusRepo.c()));



        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.NavViewId);


        drawerToggleButton.setOnClickListener(new HomeDrawerClickListener(this));


        navigationView.setNavigationItemSelectedListener(new HomeNavigationListener(this));




        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a null active network shows the warning. Wi-Fi and mobile both fall through with no
        // action, and this warning can be cancelled, unlike the loading dialog.
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

            }

        } else {

            ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
            progressDialog.setTitle("No connection");
            progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
            progressDialog.setMessage("Please turn on your internet or wifi connection");
            progressDialog.show();

        }



        // Spin, scratch and video call finish() after starting their screen, so Back from there
        // does not return here. Refer and withdraw leave this activity on the stack.
        spinCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this,SpinActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);

                // e() is called only when a(), checked after the next screen has been started,
                // returns true.
                if (interstitialAd.a()) {
                    interstitialAd.e();
                }
            }
        });



        scratchCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(HomeActivity.this,ScratchActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);

                if (interstitialAd.a()) {
                    interstitialAd.e();
                }
            }
        });




        watchVideoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this,WatchVideoActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);

                if (interstitialAd.a()) {
                    interstitialAd.e();
                }

            }
        });




        referCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(HomeActivity.this,ReferActivity.class));
                overridePendingTransition(R.anim.slide_in_right,
                        R.anim.slide_out_left);

                if (interstitialAd.a()) {
                    interstitialAd.e();
                }
            }
        });





        // No finish() and no transition override here, so the system's default animation plays.
        withdrawCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this,WithdrawActivity.class));

                if (interstitialAd.a()) {
                    interstitialAd.e();
                }
            }
        });


        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(HomeActivity.this);
                builder.setTitle("NOTIFICATION");
                builder.setMessage(notificationMessage);
                // The button's handler is empty, so tapping it only closes the dialog.
                builder.setPositiveButton("Accpet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create().show();


            }
        });

        dailyCheckInCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked again on each tap, since it may have changed since
                // onCreate.
                ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                    }

                    refreshDialog=new ProgressDialog(HomeActivity.this);
                    refreshDialog.setCancelable(false);
                    // The dialog blocks input while open, so a second tap cannot start a second
                    // timer during the wait.
                    refreshDialog.show();
                    refreshDialog.setContentView(R.layout.progress_duialouger);
                    refreshDialog.getWindow().setBackgroundDrawable(null);

                    // 3000 ms total with 1000 ms ticks that do nothing, so onFinish calls
                    // claimDailyCheck once, about three seconds after the tap.
                    new CountDownTimer(3000, 1000) {
                        @Override
                        public void onTick(long l) {


                        }

                        @Override
                        public void onFinish() {
                            // refreshDialog is still showing here, and nothing in this class
                            // dismisses it.
                            claimDailyCheck(HomeActivity.this);
                        }
                    }.start();

                } else {

                    ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
                    progressDialog.setTitle("No connection");
                    progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    progressDialog.setMessage("Please turn on your internet or wifi connection");
                    progressDialog.show();

                }






            }
        });




    }

    /**
     * Each call fetches a fresh object and registers a new HomeDailyCheckRewardListener through
     * b(...), passing both the activity and that object into it.
     */
    public static void claimDailyCheck(HomeActivity homeActivity) {
        e databaseReference = c.d.d.h.h.b().c();
        databaseReference.b(new HomeDailyCheckRewardListener(homeActivity,databaseReference));
    }














    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only statusListener is passed to e(...). The listeners registered through b(...) are not
        // handed back here.
        c.d.d.h.h.b().c().e(statusListener);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open left drawer and leaves the activity only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else
            super.onBackPressed();

    }
}
