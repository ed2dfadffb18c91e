package app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melletra.ayetbul.activitys.AboutActivity;

public final class VoteAppListener implements View.OnClickListener {
    public final AboutActivity activity;

    public VoteAppListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity activity = this.activity;

        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
