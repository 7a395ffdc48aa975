/*
 * Holds the user on a full-screen waiting page for seven seconds while a banner AdView loads, then
 * routes to one of four task screens. onCreate loads the banner, prepares the object in
 * interstitialAd with its own request, and starts a CountDownTimer whose ticks update
 * countdownText. When the timer finishes, it compares the "ActivityName" extra with four names,
 * starts the matching activity, finishes this one, and calls e() on interstitialAd when a()
 * returns true. Back presses are ignored, so the timer is the only way off this screen.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.a.a.e;
import c.d.b.a.a.k;
import c.d.b.a.a.x.c_2;

import com.google.android.gms.ads.AdView;

public class AdViewActivity extends AppCompatActivity {
    /**
     * Read from the launching intent's "ActivityName" extra, and onFinish calls equals on it, so
     * the caller must supply that extra.
     */
    public String targetActivityName;
    public TextView countdownText;
    public k interstitialAd;
    public AdView adView;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    //On backPressed stopping method
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        b.b.k.k.i.n0(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });

        adView = findViewById(R.id.adView);
        e adRequest = new e.a_2().a();
        adView.a(adRequest);

        b.b.k.k.i.o0(this, getResources().getString(R.string.AppId));
        interstitialAd = new k(this);
        interstitialAd.c(getResources().getString(R.string.InterAd));
        interstitialAd.b(new e.a_2().a());


        countdownText = findViewById(R.id.AddViewPageTextId);
        //full screen code
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //after end countdown automatically go next activity call new CountDownTimer about 7 second
        targetActivityName = getIntent().getStringExtra("ActivityName");
        // Runs for seven seconds with one-second ticks; onTick receives the remaining
        // milliseconds, so l = 6500 shows "Please Wait : 6" through integer division.
        new CountDownTimer(7000, 1000) {
            @Override
            public void onTick(long l) {
                countdownText.setText("Please Wait : " + l / 1000);
            }

            @Override
            public void onFinish() {
                cancel();
                // These are four separate if blocks rather than else-if; the names are distinct,
                // so at most one matches, and a value matching none of them starts nothing.
                if (targetActivityName.equals("ScratchActivity")) {
                    Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AdViewActivity.this, ScratchActivity.class));
                    finish();
                    getIntent().removeExtra("ActivityName");
                    // e() runs only when a() returns true, and only after finish() has already
                    // been requested for this screen.
                    if (interstitialAd.a()) {
                        interstitialAd.e();
                    }

                }
                if (targetActivityName.equals("SpinActivity")) {
                    Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AdViewActivity.this, SpinActivity.class));
                    finish();
                    getIntent().removeExtra("ActivityName");
                    if (interstitialAd.a()) {
                        interstitialAd.e();
                    }

                }

                // The name "VideoWatchActivity" maps to the WatchVideoActivity class.
                if (targetActivityName.equals("VideoWatchActivity")) {
                    Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AdViewActivity.this, WatchVideoActivity.class));
                    finish();
                    getIntent().removeExtra("VideoWatchActivity");
                    if (interstitialAd.a()) {
                        interstitialAd.e();
                    }

                }

                if (targetActivityName.equals("CaptchaActivity")) {
                    Toast.makeText(getApplicationContext(), "Success!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(AdViewActivity.this, CaptchaActivity.class));
                    finish();
                    getIntent().removeExtra("CaptchaActivity");
                    if (interstitialAd.a()) {
                        interstitialAd.e();
                    }

                }
            }
        }.start();

    }


}
