/*
 * Lists the surahs returned by AppState.dao in a SureDownAdapter and offers menu actions to
 * download recitation and meal audio or delete all downloaded audio. Each download action first
 * cancels any running batch, then starts a task on a new cached thread pool stored in the
 * adapter's executor field. The worker calls downloadSure or downloadMeal for one record at a
 * time. Each of these skips files already on disk and marks the active row by setting the
 * adapter's activeKey through setDownloadStatus, which posts the list update to the main thread.
 * onDestroy cancels the batch so no worker keeps running after the screen closes.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.DeleteAudioDialogListener;
import app.events.ExecutorTaskRunnable;
import app.events.SuredownCheckRunnable;
import app.events.SuredownLoopRunnable;
import app.events.SuredownLoopTask;
import app.ui.list.SureDownAdapter;
import app.model.Verse;
import app.location.PlayerUtils;
import app.elmelix.util.AppUtils;
import app.model.AppState;
import app.common.SnackbarUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.Executors;

public class SuredownActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SureDownAdapter sureAdapter;
    /**
     * Both directories are built from AppState paths when the activity object is created, so those
     * paths must already be set.
     */
    public File sureDirectory = new File(AppState.surahSoundDir);
    public File mealDirectory = new File(AppState.mealSoundDir);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suredown);

        MaterialToolbar toolbar = findViewById(R.id.mtSureDownA);
        toolbar.setTitle(R.string.sure_dinleme);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar())
                .setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rvSureDown);
        // The adapter receives this activity, which gives download tasks a way back to the
        // download methods and setDownloadStatus.
        sureAdapter = new SureDownAdapter(SuredownActivity.this, AppState.dao.getAllSureler ());
        recyclerView.setAdapter(sureAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
    }

    /**
     * Suppresses the lint warning about switching on menu resource ids.
     */
    @SuppressLint ("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Unlike the other cases, this one breaks instead of returning, so the result
                // comes from the super call below.
                finish();
                break;
            case R.id.m_suredown_downall:
                if (AppUtils.hasInternetConnection(SuredownActivity.this)) {
                    // With no items, nothing is started, yet the menu event is still reported as
                    // handled.
                    if (sureAdapter.items != null && sureAdapter.items.size() > 0) {
                        //Klasörleri yarat
                        if (!sureDirectory.exists()) {
                            // mkdir creates only the last folder, so a missing parent makes it
                            // fail. When it fails, the action stops after logging and no batch
                            // starts.
                            if (!sureDirectory.mkdir()) {
                                Log.e("Hata", "Sure dizini oluşturulamadı!");
                                return true;
                            }
                        }
                        if (!mealDirectory.exists()) {
                            if (!mealDirectory.mkdir()) {
                                Log.e("Hata", "Meal dizini oluşturulamadı!");
                                return true;
                            }
                        }

                        // Stops any earlier batch and clears its active row before a new pool
                        // replaces the executor reference.
                        cancelDownloads();

                        sureAdapter.executor = Executors.newCachedThreadPool();
                        // Download-all is the only action that prepares both folders before its
                        // task runs.
                        sureAdapter.executor.execute(new SuredownLoopTask(this));
                    }
                } else {
                    // Without a connection nothing is started; the user only sees an alert that a
                    // connection is needed.
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder (SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    alertDialogBuilder.setTitle (R.string.no_internet_connection_title);
                    alertDialogBuilder.setIcon(R.drawable.warning_24);
                    SnackbarUtils.showAlert(alertDialogBuilder,R.string.ok,null,R.string.internet_connection_required);
                }
                return true;
            case R.id.m_suredown_downmeal:
                if (AppUtils.hasInternetConnection(SuredownActivity.this)) {
                    // Meal-only downloads create just the meal folder.
                    if (sureAdapter.items != null && sureAdapter.items.size() > 0) {
                        //Klasörleri yarat
                        if (!mealDirectory.exists()) {
                            if (!mealDirectory.mkdir()) {
                                Log.e("Hata", "Meal dizini oluşturulamadı!");
                                return true;
                            }
                        }

                        cancelDownloads();

                        sureAdapter.executor = Executors.newCachedThreadPool();
                        sureAdapter.executor.execute(new SuredownLoopRunnable(this));
                    }
                } else {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder (SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    alertDialogBuilder.setTitle (R.string.no_internet_connection_title);
                    alertDialogBuilder.setIcon(R.drawable.warning_24);
                    SnackbarUtils.showAlert(alertDialogBuilder,R.string.ok,null,R.string.internet_connection_required);
                }
                return true;

            case R.id.m_suredown_downsure:
                if (AppUtils.hasInternetConnection(SuredownActivity.this)) {
                    // Surah-only downloads create just the surah folder.
                    if (sureAdapter.items != null && sureAdapter.items.size() > 0) {
                        //Klasörleri yarat
                        if (!sureDirectory.exists()) {
                            if (!sureDirectory.mkdir()) {
                                Log.e("Hata", "Sure dizini oluşturulamadı!");
                                return true;
                            }
                        }

                        cancelDownloads();

                        sureAdapter.executor = Executors.newCachedThreadPool();
                        sureAdapter.executor.execute(new SuredownCheckRunnable(this));
                    }
                } else {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder (SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    alertDialogBuilder.setTitle (R.string.no_internet_connection_title);
                    alertDialogBuilder.setIcon(R.drawable.warning_24);
                    SnackbarUtils.showAlert(alertDialogBuilder,R.string.ok,null,R.string.internet_connection_required);
                }
                return true;

            case R.id.m_suredown_removeall:
                // Nothing is deleted until the user confirms; the yes button hands the work to
                // DeleteAudioDialogListener.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                alertDialogBuilder.setTitle("Onay");
                alertDialogBuilder.setIcon(R.drawable.warning_24);
                alertDialogBuilder.setNegativeButton(getString(R.string.no), null);
                alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DeleteAudioDialogListener(this));
                alertDialogBuilder.setMessage("İndirilmiş olan bütün ses dosyaları cihazınızdan silinecek.\n\nİşleme devam etmek istiyor musunuz?");
                alertDialogBuilder.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @param record Sure kaydı
     * @return Hata varsa true, yoksa false
     */
    public final boolean downloadSure(Verse record) {
        // The method returns true on failure and false on success or when the file already exists.
        // Example: surahNo 2 gives "2.mp3". The existence check uses surahSoundDir plus "2.mp3",
        // while the write goes to File(sureDirectory, "2.mp3"). Both point to the same file only
        // if surahSoundDir ends with a path separator.
        try {
            String fileName = record.surahNo + ".mp3";
            if (!AppUtils.fileExists(AppState.surahSoundDir +fileName)) {
                if (AppUtils.hasInternetConnection(SuredownActivity.this)) {
                    // The status has the form "kind,recordId", where 0 marks a surah download and
                    // 1 marks a meal download. The adapter uses it to highlight the active row.
                    setDownloadStatus("0," + record.id);

                    URL url = new URL(PlayerUtils.getSurahSoundUrl(record.surahNo));
                    AppUtils.downloadFile(url, new File(sureDirectory, fileName));
                    // Clears the marker only after a successful download. An IOException skips
                    // this line and goes straight to the catch block.
                    setDownloadStatus ("");
                }else{
                    // This method runs on a worker thread, so the alert is built and shown on the
                    // UI thread.
                    runOnUiThread(() -> {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder (SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    alertDialogBuilder.setTitle (R.string.no_internet_connection_title);
                    alertDialogBuilder.setIcon(R.drawable.warning_24);
                    alertDialogBuilder.setPositiveButton(R.string.ok, null);
                    alertDialogBuilder.setMessage(R.string.internet_connection_required);
                    alertDialogBuilder.create().show();
                    });
                    // Reports failure so the calling task can react to the missing connection.
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * @param record Meal kaydı
     * @return Hata varsa true, yoksa false
     */
    public final boolean downloadMeal(Verse record) {
        // Works the same way as downloadSure, but checks and writes in the meal folder and uses
        // the meal URL for the same surah number.
        try {
            String fileName = record.surahNo + ".mp3";
            if (!AppUtils.fileExists(AppState.mealSoundDir +fileName)) {
                if (AppUtils.hasInternetConnection(SuredownActivity.this)) {
                    // Kind 1 lets the adapter tell a meal download from a surah download of the
                    // same record.
                    setDownloadStatus("1," + record.id);

                    URL url = new URL(PlayerUtils.getMealSoundUrl(record.surahNo));
                    AppUtils.downloadFile(url, new File(mealDirectory, fileName));
                    setDownloadStatus ("");
                }else{
                    runOnUiThread(() -> {
                    MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder (SuredownActivity.this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
                    alertDialogBuilder.setTitle (R.string.no_internet_connection_title);
                    alertDialogBuilder.setIcon(R.drawable.warning_24);
                    alertDialogBuilder.setPositiveButton(R.string.ok, null);
                    alertDialogBuilder.setMessage(R.string.internet_connection_required);
                    alertDialogBuilder.create().show();
                    });
                    return true;
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * activeKey is written from the calling thread, but the list update is posted to the main
     * looper, since views may only be touched there. The null check covers calls made before
     * onCreate has created the adapter.
     */
    public final void setDownloadStatus (String status) {
        if (sureAdapter != null) {
            sureAdapter.activeKey = status;
            new Handler (Looper.getMainLooper()).post(new ExecutorTaskRunnable(sureAdapter));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_suredown, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops running downloads when the screen is destroyed, so workers do not keep calling
        // into this activity afterwards.
        cancelDownloads();
    }

    public final void cancelDownloads() {
        // shutdownNow interrupts running tasks and drops queued ones. The shut-down executor stays
        // referenced until the next batch replaces it, and activeKey is cleared only when an
        // executor existed.
        if (sureAdapter.executor != null){
            sureAdapter.executor.shutdownNow();
            sureAdapter.activeKey = "";
        }
    }
}
