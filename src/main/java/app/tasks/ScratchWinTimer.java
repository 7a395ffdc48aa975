/*
 * Countdown started by ScratchRevealListener that does nothing per tick. On finish it shows a
 * non-cancelable win dialog with winAmount and, in parallel, increments the user's AllWorkCount,
 * ScratchCount entry from a root lookup. Tapping Add Point looks up UserDetails and credits
 * winAmount to the user's Amount. It then opens AdViewActivity tagged with the source screen and
 * finishes the scratch activity. Both writes depend on activity.userName being set.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyroBex.ceoclerk_SmallCash.AdViewActivity;
import com.cyroBex.ceoclerk_SmallCash.R;
import com.cyroBex.ceoclerk_SmallCash.ScratchRevealListener;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.h;
import c.d.d.h.s;

public class ScratchWinTimer extends CountDownTimer {

    public final ScratchRevealListener owner;

    public ScratchWinTimer(ScratchRevealListener revealListener,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = revealListener;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {

        // The image is built from the application context, while the dialog uses the activity
        // itself.
        ImageView imageView = new ImageView(owner.activity.getApplicationContext());
        imageView.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle("Congratulations!");
        builder.setView(imageView);

        builder.setMessage("You won "+owner.activity.winAmount +" Point");
        // Because the dialog is not cancelable, Add Point is the only way to close it.
        builder.setCancelable(false);
        builder.setPositiveButton("Add Point", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // This lookup runs only after the tap, so no points are credited until the user
                // confirms.
                final e ref = h.b().d("UserDetails");
                ref.b(new s() {
                    @Override
                    public void a(b_2 databaseError) {
                        Toast.makeText(owner.activity, "no net", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void b(a_2 snapshot) {

                        Object amountSnap = snapshot.a(owner.activity.userName).a("Amount").b();
                        if (amountSnap == null){

                            // With no previous Amount, winAmount is passed as it is.
                            ref.d(owner.activity.userName).d("Amount").g(owner.activity.winAmount);
                            // ActivityName carries the name of the screen that launched the ad
                            // view.
                            Intent intent = new Intent(owner.activity, AdViewActivity.class);
                            intent.putExtra("ActivityName", "ScratchActivity");
                            owner.activity.startActivity(intent);
                            owner.activity.finish();
                            // The transition is set right after finish so the outgoing scratch
                            // screen slides left.
                            owner.activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                        }else {

                            // The stored Amount must be an integer string, or parseInt throws.
                            int lastPoint = Integer.parseInt(snapshot.a( owner.activity.userName).a("Amount").b().toString());
                            ref.d(owner.activity.userName).d("Amount").g(lastPoint + owner.activity.winAmount);
                            Intent intent = new Intent(owner.activity, AdViewActivity.class);
                            intent.putExtra("ActivityName", "ScratchActivity");
                            owner.activity.startActivity(intent);
                            owner.activity.finish();
                            owner.activity.overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);

                        }

                    }
                });
            }
        });
        // The count update below starts as soon as the dialog is shown, independent of whether Add
        // Point is ever tapped.
        builder.create().show();

        // The lookup starts at c() rather than under UserDetails, because the count chain begins
        // with AllWorkCount.
        final e ref = h.b().c();
        ref.b(new s() {
            @Override
            public void a(b_2 databaseError) {

            }

            @Override
            public void b(a_2 snapshot) {


                if (snapshot.a("AllWorkCount").a("ScratchCount").a(owner.activity.userName).b() == null){
                    // A first win passes "1". Later wins pass stored + 1, for example "2" becomes
                    // 3.
                    ref.d("AllWorkCount").d("ScratchCount").d(owner.activity.userName).g("1");
                }else {
                    int lastCount = Integer.parseInt(snapshot.a("AllWorkCount").a("ScratchCount").a(owner.activity.userName).b().toString());
                    ref.d("AllWorkCount").d("ScratchCount").d(owner.activity.userName).g(lastCount + Integer.parseInt("1"));
                }
            }
        });
    }
}
