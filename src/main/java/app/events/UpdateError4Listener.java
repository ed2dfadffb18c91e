package app.events;

import app.update.UpdateResultHandler;
import c.a.b.q.a_2;
import c.a.b.u;

public final class UpdateError4Listener implements a_2 {
    public final UpdateResultHandler callback;

    public UpdateError4Listener(UpdateResultHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void a(u error) {
        UpdateResultHandler callback = this.callback;
        final int step = 4;

        callback.onStepFailed(step, error.getMessage());
    }
}
