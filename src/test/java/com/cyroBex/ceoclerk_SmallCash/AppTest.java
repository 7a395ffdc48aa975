/*
 * Base for the Robolectric tests. Before each test, it nulls h's static instance field and fixes
 * the device id. It then offers helpers that run the main looper, pass slash paths to h.b().d to
 * put or read values, open activities, answer the account chooser, and inspect started intents,
 * dialogs and shown text. Helpers that trigger app work end with idle(), so work posted to the
 * main looper has run before the test asserts.
 */
package com.cyroBex.ceoclerk_SmallCash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import c.d.d.h.a_2;
import c.d.d.h.b_2;
import c.d.d.h.h;
import c.d.d.h.s;

// The host's part for the tests: a fresh database, the device, the network, the clock and the screens
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    // The day as the app stores it: the year and the day of the year
    public static final int TODAY = Calendar.getInstance().get(Calendar.YEAR) * 1000 + Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    /**
     * Only needs to differ from TODAY, since the reset code clears on any other day, so this holds
     * even on a year's first day.
     */
    public static final int OTHER_DAY = TODAY - 1;

    public final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabaseAndDevice() throws Exception {
        // Nulling the static instance field of h by reflection before each test keeps what one
        // test left there from reaching the next.
        Field instance = h.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Every test device reports device1, which LoginTest expects under DeviceId and
        // AllDeviceId.
        Settings.Secure.putString(context.getContentResolver(), "android_id", "device1");
    }

    public static void idle() {
        // Runs all main-looper work due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void wait(int seconds) {
        // Moves the looper clock forward, running timed posts as they fall due, which AdViewTest's
        // countdown relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public void noNetwork() {
        // Removes the active network info; tests then expect the No connection dialog.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public void signedIn(String user) {
        // Same preference file and key that savedUser reads back; commit writes synchronously, so
        // the next screen opened sees the user.
        context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit().putString("UserName", user).commit();
    }

    public static void put(String path, Object value) {
        h.b().d(path).g(value);
        idle();
    }

    public static Object value(String path) {
        // The listener can only write to an effectively final local, hence the one-slot array; it
        // stays null if the callback has not run after idle or the error side is taken.
        Object[] found = new Object[1];
        h.b().d(path).b(new s() {
            public void b(a_2 snapshot) {
                found[0] = snapshot.b();
            }

            public void a(b_2 error) {
            }
        });
        idle();
        return found[0];
    }

    public static String text(Object value) {
        return value == null ? null : value.toString();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // Clicks the sign-in or sign-up button and answers the account chooser with the account
    public static LoginActivity chooseAccount(int button, String account) {
        LoginActivity login = open(LoginActivity.class);
        click(login, button);
        // The click started the chooser; its intent is taken off the queue and answered with
        // RESULT_OK and the account under authAccount.
        Intent chooser = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("authAccount", account));
        idle();
        return login;
    }

    public String savedUser() {
        return context.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", null);
    }

    public static Class<?> nextScreen(Activity activity) {
        // Each call takes the next started intent off the queue, so a second call sees only later
        // starts; null when none.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : shadowOf(next).getIntentClass();
    }

    // The screen that the ad break opened next will go back to
    public static String adBreakFor(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when the next start is not AdViewActivity; callers expect some start to exist.
        return shadowOf(next).getIntentClass() == AdViewActivity.class ? next.getStringExtra("ActivityName") : null;
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    // Every text shown under the view, one line each
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Hidden views are skipped; buttons are TextViews, so their labels are included.
        if (view instanceof TextView && view.isShown()) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Depth-first; the view itself counts, and the first match wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void clickButton(Dialog dialog, int which) {
        // Dialogs come from both the androidx and the platform AlertDialog class, so the button is
        // fetched from whichever one this is.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        else ((android.app.AlertDialog) dialog).getButton(which).performClick();
        idle();
    }
}
