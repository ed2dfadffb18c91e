package app.ui.list;

import android.view.View;

import androidx.appcompat.app.AlertController;

import app.elmelix.util.AppUtils;
import app.location.PlayerUtils;

import c.b.b.c.o.b_2;

import com.melletra.ayetbul.R;

import common.util.SnackbarUtils;

public final class SoundDownloadClickListener2 implements View.OnClickListener {
    public final app.ui.list.SureDownAdapter owner;
    public final app.ui.list.SureDownAdapter.SureDownViewHolder holder;
    public final java.lang.String soundId;

    @Override
    public final void onClick(View view) {
        app.ui.list.SureDownAdapter owner = this.owner;
        app.ui.list.SureDownAdapter.SureDownViewHolder holder = this.holder;
        java.lang.String soundId = this.soundId;
        java.lang.String fileName = SnackbarUtils.concat(new StringBuilder(), holder.item.name, ".mp3");
        if (!AppUtils.fileExists(soundId)) {
            if (AppUtils.isNetworkAvailable(owner.activity)) {
                holder.downloadIcon.setVisibility(8);
                holder.progress.setVisibility(0);
                owner.pendingDownload = "1," + holder.item.id;
                owner.startDownload(PlayerUtils.getSoundUrl(holder.item.name), fileName, owner, 1);
            } else {
                View currentFocus = owner.activity.getCurrentFocus();
                b_2 builder = new b_2(currentFocus != null ? currentFocus.getContext() : owner.activity,
                        R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                builder.h(R.string.no_internet_connection_title);
                builder.a.c = R.drawable.warning_24;
                SnackbarUtils.showDialog(builder, R.string.ok, null, R.string.internet_connection_required);
            }
        } else {
            b_2 builder = new b_2(owner.activity,
                    R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            AlertController.b_2 params = builder.a;
            params.e = "Onay";
            params.c = R.drawable.warning_24;
            builder.e(owner.activity.getString(R.string.no), null);
            builder.g(owner.activity.getString(R.string.yes), new SoundRedownloadListener(owner, soundId));
            builder.c(R.string.sure_sound_already_downloaded);
            builder.a().show();
        }
    }

    public SoundDownloadClickListener2(app.ui.list.SureDownAdapter owner, app.ui.list.SureDownAdapter.SureDownViewHolder holder, java.lang.String soundId) {
        this.owner = owner;
        this.holder = holder;
        this.soundId = soundId;
    }
}
