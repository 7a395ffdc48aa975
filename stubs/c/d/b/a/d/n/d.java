/* Stand-in for the reCAPTCHA verification service, whose check passes here: the client, holding its connection. */
package c.d.b.a.d.n;

import com.google.android.gms.common.api.GoogleApiClient;

public class d {

    public final GoogleApiClient g_3;

    public d(GoogleApiClient client) {
        this.g_3 = client;
    }
}
