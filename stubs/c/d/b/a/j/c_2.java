/* Stand-in for the reCAPTCHA verification service, whose check passes here: its client for an activity. */
package c.d.b.a.j;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

import c.d.b.a.d.n.d;

public class c_2 {

    public static d a(Activity activity) {
        return new d(new GoogleApiClient());
    }
}
