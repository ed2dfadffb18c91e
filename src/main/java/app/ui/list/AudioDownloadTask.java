/*
 * Background job that downloads one sound file into the surah or meal sound directory unless the
 * file already exists there. It runs off the UI thread, so each refresh of the target adapter is
 * posted to the main looper, once before and once after the download. After a download it clears
 * the adapter's activeKey, which SoundDownloadClickListener sets when the download starts.
 */
package app.ui.list;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.elmelix.util.AppUtils;
import app.model.AppState;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Objects;

public final class AudioDownloadTask
implements Runnable {
    public final SureDownAdapter owner;
    public final int type;
    public final String fileName;
    public final SureDownAdapter target;
    public final String url;

    public AudioDownloadTask(SureDownAdapter owner, int type, String fileName, SureDownAdapter target, String url) {
        this.owner = owner;
        this.type = type;
        this.fileName = fileName;
        this.target = target;
        this.url = url;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.owner);
        try {
            File directory = new File(AppState.surahSoundDir);
            // Type 1 selects the meal sound directory; any other type keeps the surah directory.
            if (type == 1) {
                directory = new File(AppState.mealSoundDir);
            }
            if (!directory.exists()) {
                // mkdir creates only the last path element, so a missing parent makes this fail
                // and the task stops after logging.
                if (!directory.mkdir()) {
                    Log.e("Hata", "Dizin oluşturulamadı!");
                    directory = null;
                }
            }
            if (directory == null) return;
            File file = new File(directory, fileName);
            // An existing file is neither downloaded again nor refreshed.
            if (!file.exists()) {
                if (target != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new DelayedRefreshRunnable(target));
                }
                URL soundUrl = new URL(url);
                AppUtils.downloadFile(soundUrl, file);
                if (target != null) {
                    this.owner.activeKey = "";
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new DelayedRefreshRunnable(target));
                }
            }
            return;
        }
        catch (IOException iOException) {
            return;
        }
    }
}
