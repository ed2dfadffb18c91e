/*
 * Dialog button handler that starts a mufessir download. With an internet connection it posts a
 * token request to the backend through RequestQueueProvider, sending success to SaveResultCallback
 * for the same adapter and holder and errors to a ToastErrorListener. Without a connection it
 * shows a warning alert with an OK button, and no request is sent.
 */
package app.ui.list;

import android.content.DialogInterface;
import android.view.View;

import app.common.SnackbarUtils;
import app.network.RequestQueueProvider;

import com.android.volley.Request;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melletra.ayetbul.R;

import java.util.UUID;

import app.elmelix.util.AppUtils;

public final class InternetCheckClickListener implements DialogInterface.OnClickListener {
    public final MufessirAdapter adapter;
    public final MufessirAdapter.MufessirViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (AppUtils.hasInternetConnection(adapter.activity)) {
            // The same random UUID is passed to both the request and the success callback, so both
            // sides of one download share that value.
            String uuid = UUID.randomUUID().toString();
            RequestQueueProvider.getInstance(adapter.activity).addToRequestQueue(new TokenRequest(adapter, Request.Method.POST, "https://www.app-backend.example/android/ayet/json/token.php", new SaveResultCallback(adapter, holder, uuid), new ToastErrorListener(adapter), uuid));
        } else {
            View view = holder.itemView;
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(view.getContext(), R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            dialogBuilder.setTitle(R.string.no_internet_connection_title);
            dialogBuilder.setIcon(R.drawable.warning_24);
            SnackbarUtils.showAlert(dialogBuilder, R.string.ok, null, R.string.internet_connection_required);
        }
    }

    public InternetCheckClickListener(MufessirAdapter mufessirAdapter, MufessirAdapter.MufessirViewHolder mufessirViewHolder) {
        this.adapter = mufessirAdapter;
        this.holder = mufessirViewHolder;
    }
}
