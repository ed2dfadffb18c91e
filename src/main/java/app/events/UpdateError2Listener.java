package app.events;

import app.update.UpdateResultHandler;
import c.a.b.q.a_2;
import c.a.b.u;

public final class UpdateError2Listener implements a_2 {
    public final UpdateResultHandler callback;

    public UpdateError2Listener(UpdateResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void a(u error) {
        UpdateResultHandler callback = this.callback;
        final int step = 2;

        callback.onStepFailed(step, error.getMessage());
    }
}
