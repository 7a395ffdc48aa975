package app.tasks;

import static app.util.SnapshotHelper.newStringBuilder;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

public class HomeDrawerClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeDrawerClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 3 is Gravity.LEFT
        View drawerView = activity.drawerLayout.e(3);
        if (drawerView != null) {
            DrawerLayout drawerLayout = activity.drawerLayout;
            drawerLayout.p(drawerView, true);
        } else {
            throw new IllegalArgumentException(newStringBuilder("No drawer view found with gravity ").append(DrawerLayout.j(3)).toString());
        }


    }
}
