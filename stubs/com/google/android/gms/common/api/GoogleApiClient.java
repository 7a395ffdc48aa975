/* Stand-in for the reCAPTCHA verification service, whose check passes here: the connection that sends the check. */
package com.google.android.gms.common.api;

import c.d.b.a.d.n.f;
import c.d.b.a.g.j.j;

public class GoogleApiClient {

    // Sends the check; it passes
    public f d(j check) {
        return new f(null);
    }
}
