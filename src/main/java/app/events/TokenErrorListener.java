package app.events;

import app.update.UpdateListener;
import com.melletra.ayetbul.activitys.WelcomeActivity;

public final class TokenErrorListener implements c.a.b.q.a_2 {
    public final UpdateListener callback;

    public TokenErrorListener(UpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public final void a(c.a.b.u error) {
        UpdateListener listener = callback;
        int _step = WelcomeActivity.START_STEP;

        listener.onError(0, error.getMessage());
    }
}
