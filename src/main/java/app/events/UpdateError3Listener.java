package app.events;

import app.update.UpdateResultHandler;
import c.a.b.q.a_2;
import c.a.b.u;

public final class UpdateError3Listener implements a_2 {
    public final UpdateResultHandler callback;

    public UpdateError3Listener(UpdateResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void a(u error) {
        UpdateResultHandler callback = this.callback;
        final int step = 3;

        callback.onStepFailed(step, error.getMessage());
    }
}
