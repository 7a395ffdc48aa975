/* Stand-in for the reCAPTCHA verification service, whose check passes here: completes a task with a check's result. */
package c.d.b.a.d.p;

import c.d.b.a.d.n.f;
import c.d.b.a.l.i;

public class e0 {

    private final i source;
    private final d0 response;
    private final s.b_2 exceptions;

    public e0(f pendingResult, i source, d0 response, s.b_2 exceptions) {
        this.source = source;
        this.response = response;
        this.exceptions = exceptions;
    }

    public void a(String failure) {
        if (failure == null) {
            source.b(response.a);
        } else {
            source.c(exceptions.a(failure));
        }
    }
}
