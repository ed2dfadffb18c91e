package app.ui.list;

public final class ResetRowRunnable implements Runnable {
    public final FihristAdapter.FihristItemHolder holder;

    public ResetRowRunnable(FihristAdapter.FihristItemHolder fihristItemHolder) {
        this.holder = fihristItemHolder;
    }

    @Override
    public final void run() {
        holder.collapseButton.setVisibility(8);
        holder.progressBar.setVisibility(0);
    }
}
