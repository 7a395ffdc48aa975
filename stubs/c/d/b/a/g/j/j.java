/* Stand-in for the reCAPTCHA verification service, whose check passes here: the check of one site key. */
package c.d.b.a.g.j;

import com.google.android.gms.common.api.GoogleApiClient;

public class j {

    public j(GoogleApiClient client, String siteKey) {
    }
}
