/*
 * Drawer item handler bound to the home screen. It reports every selection as handled by returning
 * true, but takes no other action and never uses the stored activity.
 */
package app.tasks;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

public class HomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
