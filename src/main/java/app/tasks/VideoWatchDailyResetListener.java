/*
 * Loads the video reward into activity.winAmount, then compares the stored video day code with
 * today's and calls f on both the stored day and the user's video watch count when they differ.
 * VideoWatchRewardClickListener later adds winAmount to the user's Amount, so this listener must
 * have run first for the reward to be right.
 */
package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.e;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.WatchVideoActivity;

import java.util.Calendar;

public class VideoWatchDailyResetListener implements s {

    public final WatchVideoActivity activity;
    public final e userRef;

    public VideoWatchDailyResetListener(WatchVideoActivity activity, e userRef) {
        this.activity = activity;
        this.userRef = userRef;
    }

    @Override
    public void b(a_2 snapshot) {
            // A missing WatchVideoAmount leaves the reward at 0 instead of reaching parseInt.
            if (getChildValue(snapshot, "AllWorkAmountSet", "WatchVideoAmount") == null) {
                activity.winAmount = 0;
            } else {
                activity.winAmount = Integer.parseInt(snapshot.a("AllWorkAmountSet").a("WatchVideoAmount").b().toString());
            }

            Calendar calendar = Calendar.getInstance();
            // Day of year never exceeds 366, so year × 1000 + day gives each date its own code;
            // day 45 gives year × 1000 + 45.
            int day = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
            if (snapshot.a("AllWorkTime").a("VideoWatchTime").a(activity.userName).b() == null) {
                // With no stored day there is nothing to compare; VideoWatchTimeInitializer is the
                // class that passes today's code to this path.
                return;
            }

            int prevDay = Integer.parseInt(snapshot.a("AllWorkTime").a("VideoWatchTime").a(activity.userName).b().toString());
            // A new day: clear the stored day and the day's count
            if (day > prevDay || day < prevDay) {
                userRef.d("AllWorkTime").d("VideoWatchTime").d(activity.userName).f();
                userRef.d("AllWorkCount").d("VideoWatchCount").d(activity.userName).f();
            }

    }

    @Override
    public void a(b_2 error) {
    }
}
