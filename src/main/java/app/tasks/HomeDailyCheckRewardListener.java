/*
 * Settles a daily check-in from one snapshot whose children include AllWorkAmountSet, AllWorkCount
 * and UserDetails. It reads the configured reward. If the user has no DailyCheckCount yet, it
 * shows a congratulations dialog, computes the new Amount and passes it, with the marker Yes, to g
 * on their paths, and records today's day once. If the marker is there, it shows a refusal dialog
 * and passes nothing. Both dialogs' buttons run the same two-step rewardAd sequence, and
 * refreshDialog is dismissed on every path, the error path included. The recorded day is what
 * HomeDailyCheckResetListener compares with.
 */
package app.tasks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;
import com.cyroBex.ceoclerk_SmallCash.R;

import java.util.Calendar;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;

public class HomeDailyCheckRewardListener implements s {

    public final HomeActivity activity;
    /**
     * The Amount and marker paths below are built from this reference; the day goes through a
     * separate one.
     */
    public final e reference;

    public HomeDailyCheckRewardListener(HomeActivity activity, e reference) {
        this.activity = activity;
        this.reference = reference;
    }

    @Override
    public void a(b_2 databaseError) {
        // An error ends the wait too: the progress dialog closes before the no net toast.
        activity.refreshDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(final a_2 dataSnapshot) {
        Object defaultCheckAmount = dataSnapshot.a("AllWorkAmountSet").a("DailyCheckAmount").b();
        // A missing reward setting falls back to the string 0, so the dialog says 0 Points and the
        // sum adds nothing; the value stays a string and is parsed later, which throws if it is
        // not an integer.
        if (defaultCheckAmount == null)activity.dailyCheckAmount = "0";
        else {
            activity.dailyCheckAmount = dataSnapshot.a("AllWorkAmountSet").a("DailyCheckAmount").b().toString();
        }




        // No check-in recorded yet for this user
        if (dataSnapshot.a("AllWorkCount").a("DailyCheckCount").a(activity.userName).b() == null){
            ImageView imageView = new ImageView(activity.getApplicationContext());
            imageView.setImageResource(R.drawable.ic_winner_dialouge);
            // The progress dialog is dismissed before the result dialog appears, in both branches.
            activity.refreshDialog.dismiss();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(imageView);
            builder.setTitle("Congratulations");
            builder.setMessage("You Win " +activity.dailyCheckAmount+ " Points");
            // Not cancelable, so only Ok closes it.
            builder.setCancelable(false);
            builder.setIcon(R.drawable.coinmain);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {

                    // Two steps: the click passes a new request and loadCallback to rewardAd.a,
                    // and when loadCallback.b runs, showCallback goes to rewardAd.b. Every other
                    // callback method here is empty, so any other outcome does nothing.
                    c.d.b.a.a.d0.d loadCallback = new c.d.b.a.a.d0.d() {


                        @Override
                        public void b() {

                            c.d.b.a.a.d0.c_2 showCallback = new c.d.b.a.a.d0.c_2() {


                                @Override
                                public void b(c.d.b.a.a.a_2 adError) {

                                }

                                @Override
                                public void c() {

                                }

                                @Override
                                public void d(c.d.b.a.a.d0.a_2 reward) {

                                }

                                @Override
                                public void a() {

                                }
                            };
                            activity.rewardAd.b(activity, showCallback);
                        }

                        @Override
                        public void a(c.d.b.a.a.l i) {
                        }
                    };
                    activity.rewardAd.a(new c.d.b.a.a.e.a_2().a(), loadCallback);
                }
            }).create().show();


            // These steps run as soon as the dialog is shown, not on Ok. A missing Amount takes
            // the reward string as it is; otherwise both are parsed and summed, so 10 and 50 give
            // the int 60.
            Object value = dataSnapshot.a("UserDetails").a(activity.userName).a("Amount").b();
            if (value==null){
                reference.d("UserDetails").d(activity.userName).d("Amount").g(activity.dailyCheckAmount);
            }else {
                int lastPoint = Integer.parseInt(dataSnapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
                reference.d("UserDetails").d(activity.userName).d("Amount").g(lastPoint + Integer.parseInt(activity.dailyCheckAmount));
            }


            // Yes is only a marker: the else branch fires for any non-null value here, and the
            // value is never parsed.
            reference.d("AllWorkCount").d("DailyCheckCount").d(activity.userName).g("Yes");

            // A separate read whose error callback is empty; the day is passed along only when
            // none is stored, so the first check-in's day is kept.
            final e ref = h.b().c();
            ref.b(new s() {
                @Override
                public void a(b_2 databaseError) {

                }

                @Override
                public void b(a_2 snapshot) {
                    Calendar calendar = Calendar.getInstance();
                    // Same year*1000 + day-of-year form that HomeDailyCheckResetListener compares
                    // against; if the two forms differed, every stored day would look like another
                    // day.
                    int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);


                    if (snapshot.a("AllWorkTime").a("DailyCheckTime").a(activity.userName).b() == null){

                        ref.d("AllWorkTime").d("DailyCheckTime").d(activity.userName).g(String.valueOf(day));
                    }
                }
            });
        }else {
            // Already checked in: this branch reads nothing more and passes nothing to g, so the
            // balance stays as it was.
            activity.refreshDialog.dismiss();
            ImageView imageView = new ImageView(activity.getApplicationContext());
            imageView.setImageResource(R.drawable.ic_stress);
            // This is the androidx AlertDialog, while the first branch uses android.app's;
            // AppTest.clickButton handles both.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle("So Sad!");
            builder.setView(imageView);
            builder.setIcon(R.drawable.ic_sad);
            builder.setMessage(" Daily check in complete. Please try again tomorrow");
            builder.setCancelable(false);
            builder.setPositiveButton("ACCEPT", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {

                    // Same two-step rewardAd sequence as the Ok button above.
                    c.d.b.a.a.d0.d loadCallback = new c.d.b.a.a.d0.d() {


                        @Override
                        public void b() {

                            c.d.b.a.a.d0.c_2 showCallback = new c.d.b.a.a.d0.c_2() {


                                @Override
                                public void b(c.d.b.a.a.a_2 adError) {

                                }

                                @Override
                                public void c() {

                                }

                                @Override
                                public void d(c.d.b.a.a.d0.a_2 reward) {

                                }

                                @Override
                                public void a() {

                                }
                            };
                            activity.rewardAd.b(activity, showCallback);
                        }

                        @Override
                        public void a(c.d.b.a.a.l i) {
                        }
                    };
                    activity.rewardAd.a(new c.d.b.a.a.e.a_2().a(), loadCallback);
                }
            });


            builder.show();
        }
    }
}
