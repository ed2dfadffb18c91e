/*
 * Lists surahs, each with one download control for the surah audio and one for the meal audio. On
 * every bind each control takes one of three looks: a done icon when the mp3 already exists, a
 * progress bar when activeKey names that download, or a download icon otherwise. Click listeners
 * get the same paths the existence check used. startDownload hands the work to AudioDownloadTask
 * on a background executor, and DeleteFileClickListener deletes a file and rebinds so the row
 * re-checks its files.
 */
package app.ui.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.elmelix.util.AppUtils;
import app.common.SnackbarUtils;
import app.location.AppSettings;
import app.model.AppState;
import app.model.Verse;

public class SureDownAdapter extends RecyclerView.Adapter {
    public Activity activity;
    // Key of the running download: "0,<id>" for the surah audio, "1,<id>" for the meal audio
    public String activeKey = "";
    /**
     * Surah list as passed by the caller; its size is the row count.
     */
    public List<Verse> items;
    /**
     * Replaced on each startDownload call; null until the first one.
     */
    public ExecutorService executor;

    /**
     * Holds the bound Verse in item, plus separate icon and progress bar pairs for surah and meal
     * audio; onBindViewHolder shows one of each pair at a time.
     */
    public static class SureDownViewHolder extends RecyclerView.ViewHolder {
        public ImageView downloadButton;
        public TextView descText;
        public ImageView mealDownloadButton;
        public ProgressBar progressBar;
        public ProgressBar mealProgressBar;

        public TextView nameText;
        public Verse item;

        public SureDownViewHolder(@NonNull View view) {
            super(view);
            this.nameText = view.findViewById(R.id.tvSureDownAdi);
            this.descText = view.findViewById(R.id.tvSureDownDesc);
            this.downloadButton = view.findViewById(R.id.ivSureDown);
            this.mealDownloadButton = view.findViewById(R.id.ivMealDown);
            this.progressBar = view.findViewById(R.id.pbSureDown);
            this.mealProgressBar = view.findViewById(R.id.pbMealDown);
        }
    }

    public SureDownAdapter(Activity activity, List<Verse> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SureDownViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_suredown, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SureDownViewHolder sureDownViewHolder = (SureDownViewHolder) viewHolder;
        sureDownViewHolder.item = this.items.get(position);
        sureDownViewHolder.nameText.setText(sureDownViewHolder.item.surahName);
        // Name text size follows the current AppSettings value on each bind, so a changed setting
        // shows once rows are rebound.
        sureDownViewHolder.nameText.setTextSize(AppSettings.getTextSize());
        sureDownViewHolder.descText.setText(AppUtils.describeSurah(sureDownViewHolder.item));
        // Path built from the surah sound directory, the surah number and ".mp3"; the same string
        // goes to SoundDownloadClickListener.
        String soundPath = SnackbarUtils.concat(new StringBuilder().append(AppState.surahSoundDir), sureDownViewHolder.item.surahNo, ".mp3");
        // The file check comes first, so a finished file shows the done icon even while activeKey
        // still names its download.
        if (AppUtils.fileExists(soundPath)) {
            sureDownViewHolder.progressBar.setVisibility(View.GONE);
            sureDownViewHolder.downloadButton.setVisibility(View.VISIBLE);
            sureDownViewHolder.downloadButton.setImageResource(R.drawable.done_24);
        } else if (!this.activeKey.isEmpty() && this.activeKey.equals(new StringBuilder("0,").append(sureDownViewHolder.item.id).toString())) {
            sureDownViewHolder.progressBar.setVisibility(View.VISIBLE);
            sureDownViewHolder.downloadButton.setVisibility(View.GONE);
        } else {
            sureDownViewHolder.progressBar.setVisibility(View.GONE);
            sureDownViewHolder.downloadButton.setVisibility(View.VISIBLE);
            sureDownViewHolder.downloadButton.setImageResource(R.drawable.down_24);
        }
        // Same three-way choice as above for the meal audio, using the meal sound directory and
        // keys with the "1," prefix.
        String mealSoundPath = SnackbarUtils.concat(new StringBuilder().append(AppState.mealSoundDir), sureDownViewHolder.item.surahNo, ".mp3");
        if (AppUtils.fileExists(mealSoundPath)) {
            sureDownViewHolder.mealProgressBar.setVisibility(View.GONE);
            sureDownViewHolder.mealDownloadButton.setVisibility(View.VISIBLE);
            sureDownViewHolder.mealDownloadButton.setImageResource(R.drawable.done_24);
        } else if (!this.activeKey.isEmpty() && this.activeKey.equals(new StringBuilder("1,").append(sureDownViewHolder.item.id).toString())) {
            sureDownViewHolder.mealProgressBar.setVisibility(View.VISIBLE);
            sureDownViewHolder.mealDownloadButton.setVisibility(View.GONE);
        } else {
            sureDownViewHolder.mealProgressBar.setVisibility(View.GONE);
            sureDownViewHolder.mealDownloadButton.setVisibility(View.VISIBLE);
            sureDownViewHolder.mealDownloadButton.setImageResource(R.drawable.down_24);
        }
        sureDownViewHolder.downloadButton.setOnClickListener(new SoundDownloadClickListener(this, sureDownViewHolder, soundPath));
        sureDownViewHolder.mealDownloadButton.setOnClickListener(new MealSoundDownloadClickListener(this, sureDownViewHolder, mealSoundPath));
    }

    public void startDownload(String url, String fileName, SureDownAdapter target, int type) {
        // A new cached thread pool is created on every call and the field points at the newest
        // one; type is passed through to the task unchanged.
        this.executor = Executors.newCachedThreadPool();
        this.executor.execute(new AudioDownloadTask(this, type, fileName, target, url));
    }
}
