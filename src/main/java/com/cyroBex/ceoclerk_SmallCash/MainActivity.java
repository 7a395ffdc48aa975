/*
 * Splash screen that first runs an f2 setup fed by the app's manifest meta-data. It then routes on
 * whether a user name is saved: a saved name goes toward home through MainToHomeTimer, otherwise
 * toward login through MainToLoginTimer.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.e.f2;
import app.tasks.MainToLoginTimer;
import app.tasks.MainToHomeTimer;

import com.github.ybq.android.spinkit.SpinKitView;

public class MainActivity extends AppCompatActivity {

    public SpinKitView spinKitView;
    public TextView statusText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        //onesignal  initilizer
        f2.g builder = f2.I(this);

        builder.i = false;
        builder.j = f2.s.Notification;
        builder.g = true;

        // If the previous f2.L has i set, its j carries over to the new builder before the builder
        // replaces f2.L.
        if (f2.L.i)
            builder.j = f2.L.j;

        f2.L = builder;

        Context context = builder.a;
        // The builder's context is taken out and its field cleared before the setup uses it.
        builder.a = null;

        try {
            // Any failure here, including a missing meta-data bundle, is caught and printed only,
            // so routing below still happens.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            String googleProjectNumber = bundle.getString("onesignal_google_project_number");
            String projectNum = "";
            // Values longer than four characters lose their first four, so "abcd1234" becomes
            // "1234". Shorter values and null pass through unchanged.
            if (googleProjectNumber != null && googleProjectNumber.length() > 4)
                projectNum = googleProjectNumber.substring(4);
            else
                projectNum = googleProjectNumber;

            f2.v(context, projectNum, bundle.getString("onesignal_app_id"), f2.L.b, f2.L.c_4);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        







        //SpinKit view
        spinKitView = findViewById(R.id.spin_kit1);
        statusText = findViewById(R.id.TexiId);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences sharedPreferences = getSharedPreferences("SaveUserName", MODE_PRIVATE);

        // Only whether the key exists matters, not its value, so even an empty saved name takes
        // the auto-login path.
        if (sharedPreferences.contains("UserName")) {
            statusText.setText("AutoLogin....");
            spinKitView.setVisibility(View.VISIBLE);

            new MainToHomeTimer(MainActivity.this,1000,1000).start();

        }else {

            statusText.setText("Checking info....");
            spinKitView.setVisibility(View.VISIBLE);

            new MainToLoginTimer(MainActivity.this,2000,1000).start();
        }

    }

}
