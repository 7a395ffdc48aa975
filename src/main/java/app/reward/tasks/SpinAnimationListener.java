/*
 * Ends a wheel spin: when the rotation animation finishes, the resting angle is turned into a
 * points prize, which is shown in the screen's text and in a dialog that only its Add Point button
 * can close. That button hands an s listener to the UserDetails reference. In the listener's b
 * callback, the user's Amount is read from the snapshot, summed with the prize and passed back
 * along the same path. Then the ad-break screen opens and the spin screen finishes. Apart from the
 * button, a second listener updates the user's SpinCount under AllWorkCount as soon as the dialog
 * is up.
 */
package app.reward.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyroBex.ceoclerk_SmallCash.AdViewActivity;
import com.cyroBex.ceoclerk_SmallCash.R;
import com.cyroBex.ceoclerk_SmallCash.SpinActivity;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;

public class SpinAnimationListener implements Animation.AnimationListener {

    // The wheel's equal sectors, clockwise from the pointer at the top, and the points each is worth
    private static final int[] SECTOR_POINTS = {5, 10, 15, 20, 25, 30, 40, 50};

    /**
     * The spin screen whose rotation, spinText and userName are read; the rotation it holds when
     * the animation ends decides the prize.
     */
    public final SpinActivity activity;

    public SpinAnimationListener(SpinActivity activity) {
        this.activity = activity;
    }

    // The wheel turns clockwise by rotation degrees, so the sector that stops under the pointer
    // is the one that stood rotation degrees anticlockwise of it
    private static int pointsAt(int rotation) {
        // Reduces any int, negative ones included, to an angle in 0..359 measured back from the
        // pointer: 100 gives 260, 720 gives 0, and -90 gives 90.
        int angle = (360 - rotation % 360) % 360;
        // Each sector spans 360/8 = 45 degrees, so the index is angle*8/360 by integer division,
        // always 0..7: 260 gives 2080/360 = 5, worth 30 points.
        return SECTOR_POINTS[angle * SECTOR_POINTS.length / 360];
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Computed once and captured by the click handler, so the text shown and the amount added
        // always agree.
        final int winAmount = pointsAt(activity.rotation);
        activity.spinText.setText("You won " + winAmount + " Point");

        ImageView imageView = new ImageView(activity.getApplicationContext());
        imageView.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Congratulations!");
        builder.setView(imageView);
        builder.setMessage("You won " + winAmount + " Point");
        // With cancel off, back or an outside touch cannot close the dialog; only Add Point leaves
        // it and claims the points.
        builder.setCancelable(false);
        builder.setPositiveButton("Add Point", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                final e ref = h.b().d("UserDetails");
                // The b callback receives the UserDetails snapshot, so Amount is looked up under
                // the user's name; the a callback only shows a no net toast, leaving the user on
                // this screen with nothing added.
                ref.b(new s() {
                    @Override
                    public void a(b_2 databaseError) {
                        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(a_2 snapshot) {
                        Object amountSnap = snapshot.a(activity.userName).a("Amount").b();
                        // An absent Amount makes the prize the whole balance; otherwise the stored
                        // value is parsed, which throws if it is not an integer, so 40 plus a 30
                        // prize gives 70.
                        if (amountSnap == null) {
                            ref.d(activity.userName).d("Amount").g(winAmount);
                        } else {
                            int lastPoint = Integer.parseInt(amountSnap.toString());
                            ref.d(activity.userName).d("Amount").g(lastPoint + winAmount);
                        }
                        // Leaves through the ad-break screen; the ActivityName extra tells it
                        // which screen to return to afterwards.
                        Intent intent = new Intent(activity, AdViewActivity.class);
                        intent.putExtra("ActivityName", "SpinActivity");
                        activity.startActivity(intent);
                        activity.finish();
                        // Called right after finish so this screen's exit uses the slide
                        // animations instead of the default.
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            }
        });
        builder.create().show();

        // Runs as soon as the dialog is shown, whether or not Add Point is ever pressed, so a spin
        // is counted even if its points are never claimed.
        final e ref = h.b().c();
        ref.b(new s() {
            @Override
            public void a(b_2 databaseError) {

            }

            @Override
            public void b(a_2 snapshot) {
                Object lastCount = snapshot.a("AllWorkCount").a("SpinCount").a(activity.userName).b();
                // The first spin stores the string 1; later ones parse what is stored and pass
                // back the int one higher, so 1 becomes 2.
                if (lastCount == null) {
                    ref.d("AllWorkCount").d("SpinCount").d(activity.userName).g("1");
                } else {
                    ref.d("AllWorkCount").d("SpinCount").d(activity.userName).g(Integer.parseInt(lastCount.toString()) + 1);
                }
            }
        });
    }
}
