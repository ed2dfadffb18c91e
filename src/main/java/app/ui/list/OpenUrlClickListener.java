/*
 * Opens a religious day's link in whatever app handles a view intent for that URL, but only when
 * AppUtils reports an internet connection. Otherwise it shows a short snackbar on the adapter's
 * root view saying a connection is required.
 */
package app.ui.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.melletra.ayetbul.R;

import app.elmelix.util.AppUtils;

public final class OpenUrlClickListener
        implements View.OnClickListener
{
    public final ReligiousDayAdapter adapter;
    public final ReligiousDayAdapter.ReligiousDayViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (AppUtils.hasInternetConnection(adapter.context)) {
            // The action string is the value of Intent.ACTION_VIEW.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(holder.day.url));
            adapter.context.startActivity(intent);
        } else {
            AppUtils.showSnackBar(adapter.rootView, adapter.context.getString(R.string.internet_connection_required), adapter.context.getString(R.string.ok), Snackbar.LENGTH_SHORT);
        }
    }

    public OpenUrlClickListener(ReligiousDayAdapter adapter, ReligiousDayAdapter.ReligiousDayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
