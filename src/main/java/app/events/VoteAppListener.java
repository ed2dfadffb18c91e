package app.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.melletra.ayetbul.activitys.AboutActivity;

public final class VoteAppListener implements View.OnClickListener {
    public final AboutActivity activity;

    public VoteAppListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Uygulama mağazası bulunamadı.", Toast.LENGTH_SHORT).show();
        }
    }
}
