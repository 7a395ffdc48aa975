/*
 * Opens the home screen's drawer on any click of the view; Gravity.LEFT is absolute, so it targets
 * the left edge even in right-to-left layouts.
 */
package app.tasks;

import android.view.Gravity;
import android.view.View;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

public class HomeDrawerClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeDrawerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // openDrawer throws IllegalArgumentException where no drawer has this gravity
        activity.drawerLayout.openDrawer(Gravity.LEFT);


    }
}
