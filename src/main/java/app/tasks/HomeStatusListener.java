package app.tasks;

import static app.util.SnapshotHelper.getChildValue;

import android.widget.Toast;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.s;
import com.cyroBex.ceoclerk_SmallCash.HomeActivity;

public class HomeStatusListener implements s {

    public final HomeActivity activity;

    public HomeStatusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 error) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "no net", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(a_2 snapshot) {
        if (getChildValue(snapshot, "AppNotification", "HomeNotification") == null) {
            activity.notificationMessage = "No Notification";
        } else {
            activity.notificationMessage = snapshot.a("AppNotification").a("HomeNotification").b().toString();
        }
        if (getChildValue(snapshot.a("UserDetails"), activity.userName, "Amount") == null) {
            activity.homePointsText.setText("0");
            activity.loadingDialog.dismiss();
            activity.totalDollarText.setText("$ 0");
            activity.totalRupeeText.setText("₹ 0");
        } else {
            activity.loadingDialog.dismiss();
            activity.homePointsText.setText(snapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
            // Parsed as an int before widening to double, so a stored decimal or text value makes
            // parseInt throw NumberFormatException.
            double amount = Integer.parseInt(snapshot.a("UserDetails").a(activity.userName).a("Amount").b().toString());
            // Points are worth 0.001 dollars each; dollars convert to rupees at 73.52
            double dollars = amount * 0.001d;
            // Example: 2500 points give 2.50 dollars and 183.80 rupees; %.2f follows the default
            // locale, so the decimal mark may be a comma, and each text ends with a space.
            activity.totalRupeeText.setText(new StringBuilder("₹ ").append(String.format("%.2f", dollars * 73.52d)).append(" ").toString());
            activity.totalDollarText.setText(new StringBuilder("$ ").append(String.format("%.2f", dollars)).append(" ").toString());
        }

        if (getChildValue(snapshot.a("UserDetails"), activity.userName, "GmailId") == null) {
            activity.gmailText.setText("null@gmail.com");
        } else {
            activity.gmailText.setText(snapshot.a("UserDetails").a(activity.userName).a("GmailId").b().toString());
        }
    }
}
