package app.ui.list;

import android.content.DialogInterface;
import android.view.View;

import app.common.SnackbarUtils;
import app.network.RequestQueueProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melletra.ayetbul.R;

import java.util.UUID;

import app.elmelix.util.AppUtils;

public final class InternetCheckClickListener implements DialogInterface.OnClickListener {
    public final MufessirAdapter controller;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MufessirAdapter mufessirAdapter = this.controller;
        MufessirAdapter.MufessirViewHolder mufessirViewHolder = this.holder;

        if (AppUtils.hasInternetConnection(mufessirAdapter.activity)) {
            String uuid = UUID.randomUUID().toString();
            RequestQueueProvider.getInstance(mufessirAdapter.activity).addToRequestQueue(new TokenRequest(mufessirAdapter, 1, "https://www.app-backend.example/android/ayet/json/token.php", new SaveResultCallback(mufessirAdapter, mufessirViewHolder, uuid), new ToastErrorListener(mufessirAdapter), uuid));
        } else {
            View view = mufessirViewHolder.itemView;
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(view.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialogBuilder.setTitle(R.string.no_internet_connection_title);
            dialogBuilder.setIcon(R.drawable.warning_24);
            SnackbarUtils.showAlert(dialogBuilder, R.string.ok, null, R.string.internet_connection_required);
        }
    }

    public InternetCheckClickListener(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder) {
        this.controller = mufessirAdapter;
        this.holder = mufessirViewHolder;
    }
}
