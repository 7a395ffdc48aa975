/* Stand-in for the reCAPTCHA verification service, whose check passes here: a task, which tells its listeners how it ended. */
package c.d.b.a.l;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class c0 {

    private boolean done;
    private Object result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    // Adds the success listener
    public void c(Executor executor, f listener) {
        whenDone(() -> {
            if (exception == null) executor.execute(() -> listener.a(result));
        });
    }

    // Adds the failure listener
    public void b(Executor executor, e listener) {
        whenDone(() -> {
            if (exception != null) executor.execute(() -> listener.d(exception));
        });
    }

    void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done = true;
        for (Runnable action : waiting) action.run();
        waiting.clear();
    }

    private void whenDone(Runnable action) {
        if (done) action.run();
        else waiting.add(action);
    }
}
