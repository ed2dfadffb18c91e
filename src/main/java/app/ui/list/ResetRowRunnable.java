/*
 * Puts a Fihrist row into its loading look by hiding the collapse button and showing the progress
 * bar; SetupListRunnable reverses both.
 */
package app.ui.list;

import android.view.View;

public final class ResetRowRunnable implements Runnable {
    public final FihristAdapter.FihristItemHolder holder;

    public ResetRowRunnable(FihristAdapter.FihristItemHolder fihristItemHolder) {
        this.holder = fihristItemHolder;
    }

    @Override
    public final void run() {
        holder.collapseButton.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
    }
}
