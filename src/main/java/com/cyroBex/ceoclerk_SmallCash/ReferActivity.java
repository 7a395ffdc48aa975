/*
 * Shows the user's refer code, point total, referral count and the points given per referral, and
 * lets the user copy the code or share it with a store link. The code is read from the
 * SaveUserName preferences. The three counters are filled by an s listener attached in onCreate to
 * the reference from c.d.d.h.h.b().c(); each run of its b method rewrites all three from the
 * values keyed under "UserDetails"/userName and "AllWorkAmountSet". onDestroy hands that same
 * listener object to e(), so valueListener must be assigned before the activity is destroyed.
 */
package com.cyroBex.ceoclerk_SmallCash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.d.h.e;
import c.d.d.h.s;
import c.d.d.h.w.s0;

public class ReferActivity extends AppCompatActivity {
    /**
     * mainPointText, totalReferText and referPointText are written only from the listener's b
     * method; referCodeText is set once in onCreate.
     */
    public TextView mainPointText,referCodeText,totalReferText,referPointText;
    public ImageView copyCodeButton;
    public CardView shareButton;
    public Animation clickAnimation;
    /**
     * The stored UserName, or the literal "value not find" when none is saved; that string then
     * also serves as the lookup key and appears in the share text.
     */
    public String  userName;
    /**
     * Kept as a field so onDestroy can pass the very object attached in onCreate to e().
     */
    public s valueListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        //todo Create veriable
        mainPointText=findViewById(R.id.ReferPageMainPoint);
        referCodeText=findViewById(R.id.ReferPageReferCodeTextId);
        totalReferText=findViewById(R.id.TotalReferTextId);
        referPointText=findViewById(R.id.ReferPointTextId);
        copyCodeButton=findViewById(R.id.ReferPageReferCodeCopyId);
        shareButton=findViewById(R.id.ReferPageShareLinkButtonId);
        //todo Animation
        clickAnimation= AnimationUtils.loadAnimation(this,R.anim.animation);
        // The share card plays its animation once when the screen opens, as well as on each tap.
        shareButton.startAnimation(clickAnimation);
        //todo Back page
        ImageView backpage=findViewById(R.id.ReferPageBackButtonId);
        backpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //todo Refer

        SharedPreferences sharedPreferences=getSharedPreferences("SaveUserName",MODE_PRIVATE);
        userName=sharedPreferences.getString("UserName","value not find");
        referCodeText.setText(userName);
        copyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Label and text are both the refer code, so the clipboard holds only the code.
                ClipData clipData=ClipData.newPlainText(userName,userName);
                clipboardManager.setPrimaryClip(clipData);
                copyCodeButton.startAnimation(clickAnimation);
                Toast.makeText(getApplicationContext(),"Copyed",Toast.LENGTH_SHORT).show();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButton.startAnimation(clickAnimation);
                // The package name builds the store link, so the link follows whatever application
                // ID the app runs under.
                String package_name=getApplicationContext().getPackageName();
                Intent intent=new Intent(Intent.ACTION_SEND);
                String shareMassage="Your Refer Code : "+userName+"  Share to your  friend and earn money."+
                        " App Download link (https://play.google.com/store/apps/details?id="+package_name+")";
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT,shareMassage);
                // A chooser is shown instead of a default target; the subject and the chooser
                // title are both the app name string.
                startActivity(Intent.createChooser(intent,getString(R.string.app_name)));
            }
        });
        //todo Check database
        e userRef = c.d.d.h.h.b().c();
        valueListener = new s() {
            @Override
            public void a(c.d.d.h.b_2 error) {
            }

            @Override
            public void b(c.d.d.h.a_2 snapshot) {
                // When Amount is null under this user's key, 0 is shown instead of calling
                // toString on null.
                if (snapshot.a("UserDetails").a(userName).a("Amount").b() == null){
                    mainPointText.setText("0");
                }
                else{
                    mainPointText.setText(snapshot.a("UserDetails").a(userName).a("Amount").b().toString());
                }
                //todo check Refer Amount
                if (snapshot.a("AllWorkAmountSet").a("ReferAmount").b() !=null){
                    referPointText.setText(snapshot.a("AllWorkAmountSet").a("ReferAmount").b()+" Point");
                }
                else{
                    referPointText.setText("0");
                }
                //todo Check Refer Number
                if (snapshot.a("UserDetails").a(userName).a("TotalReferral").b() !=null){
                   totalReferText.setText(snapshot.a("UserDetails").a(userName).a("TotalReferral").b().toString());
                }
                else{
                    // A missing TotalReferral is both shown as 0 and passed as the string "0" to
                    // g() on a d() chain keyed with the same three names the read used.
                    userRef.d("UserDetails").d(userName).d("TotalReferral").g("0");
                    totalReferText.setText("0");
                }
            }
        };
        // The wrapper needs valueListener, so the listener is built first; the wrapper also
        // carries userRef.a and userRef.c().
        userRef.a(new s0(userRef.a, valueListener, userRef.c()));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fresh c.d.d.h.h.b().c() reference is used, not userRef, so only the valueListener
        // object ties this call to the one in onCreate.
        c.d.d.h.h.b().c().e(valueListener);
    }
}
