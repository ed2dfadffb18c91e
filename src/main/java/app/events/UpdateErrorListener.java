package app.events;

import app.callback.UpdateCallback;

public final class UpdateErrorListener implements c.a.b.q.a_2 {
    public final UpdateCallback presenter;

    public UpdateErrorListener(UpdateCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(c.a.b.u error) {
        presenter.onStepFailed(5, error.getMessage());
    }
}
