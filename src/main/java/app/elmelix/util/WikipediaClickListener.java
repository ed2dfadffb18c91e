/*
 * Dialog button listener that opens the current slide's url with an ACTION_VIEW intent, started
 * from the Context captured at construction.
 */
package app.elmelix.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.model.AppState;

public final class WikipediaClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public WikipediaClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // AppState.currentSlide is read at click time, not when the listener is built.
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppState.currentSlide.url)));
    }
}
