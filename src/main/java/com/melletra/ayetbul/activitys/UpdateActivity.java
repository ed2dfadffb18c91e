/*
 * Runs the full content download as numbered steps driven through downloadListener.onStep.
 * onCreate checks the token, clears the local tables through AppState.dao and starts step 0. Steps
 * 0 to 3 each queue one request (surahs, commentators, index, commentaries) whose response and
 * error listeners are built around downloadListener, step 4 asks the user to pick commentators,
 * and step 5 fetches translations in batches of ten surahs, then opens MainActivity. Each step
 * updates the progress bar and status text, and the activity is stored in AppState.activity.
 */
package com.melletra.ayetbul.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.FihristResponseListener;
import app.events.TefsirResponseListener;
import app.events.SurahErrorListener;
import app.events.MufessirErrorListener;
import app.events.FihristErrorListener;
import app.events.TefsirErrorListener;
import app.events.MufessirResponseListener;
import app.events.SurahResponseListener;
import app.events.SureRequest;
import app.events.MufessirRequest;
import app.events.FihristRequest;
import app.events.TefsirRequest;
import app.events.MealRequest;
import app.events.UpdateCancelListener;
import app.events.UpdateErrorListener;
import app.events.TefsirChoiceDialogListener;
import app.events.MealResponseListener;
import app.update.UpdateListener;
import app.ui.list.MufessirAdapter;
import app.model.Mufessir;
import app.model.AppState;
import app.network.RequestQueueProvider;

import app.elmelix.util.ErrorLogger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melletra.ayetbul.R;

import java.util.List;

public class UpdateActivity extends AppCompatActivity {

    /**
     * The step onCreate begins with, the first case of onStep.
     */
    public static final int START_STEP = 0;
    /**
     * İptal butonu.
     */
    public Button cancelButton;
    /**
     * Güncellenme durumuna göre kullanıcılara mesaj göstermesi için.
     */
    public TextView statusText;
    /**
     * Güncelleme durumunu göstermesi için.
     */
    public LinearProgressIndicator progressBar;

    /**
     * Set from the launching intent's token extra; a missing or empty one ends the screen before
     * any table is cleared.
     */
    public String token = "";

    public String mufessirIds = "";

    /**
     * First surah id of the next translation batch in step 5; starts at 1 and grows by 10 per
     * batch: 1, 11, 21 ... 111, 121.
     */
    public int nextSureId = 1;

    public UpdateListener downloadListener = new UpdateListener() {

        @Override
        public void onStep(int step) {
            // Once the activity is finishing, further steps are ignored, so no new requests are
            // queued and no views are touched.
            if (isFinishing()) return;
            String text = "";
            switch (step) {
                case 0:
                    progressBar.setProgress(10);
                    // Failures building or queuing a request are only logged; the status text is
                    // still shown and no later step is started from here.
                    try {
                        SureRequest request = new SureRequest(UpdateActivity.this, 1,
                                "https://www.verse-data.example/android/ayet/json/surelerNew.php",
                                new SurahResponseListener(this), new SurahErrorListener(this));
                        RequestQueueProvider.getInstance(UpdateActivity.this).addToRequestQueue(request);
                    } catch (Exception e) {
                        ErrorLogger.logError("getSure", e);
                    }
                    text = "Sureler güncelleniyor...";
                    break;
                case 1:
                    progressBar.setProgress(15);
                    try {
                        MufessirRequest request = new MufessirRequest(UpdateActivity.this, 1,
                                "https://www.verse-data.example/android/ayet/json/mufessirlerNew.php",
                                new MufessirResponseListener(this), new MufessirErrorListener(this));
                        RequestQueueProvider.getInstance(UpdateActivity.this).addToRequestQueue(request);
                    } catch (Exception e) {
                        ErrorLogger.logError("getMufessir", e);
                    }
                    text = "Müfessirler güncelleniyor...";
                    break;
                case 2:
                    progressBar.setProgress(20);
                    try {
                        FihristRequest request = new FihristRequest(UpdateActivity.this, 1,
                                "https://www.verse-data.example/android/ayet/json/fihristNew.php",
                                new FihristResponseListener(this), new FihristErrorListener(this));
                        RequestQueueProvider.getInstance(UpdateActivity.this).addToRequestQueue(request);
                    } catch (Exception e) {
                        ErrorLogger.logError("getFihrist", e);
                    }
                    text = "Fihrist güncelleniyor...";
                    break;
                case 3:
                    progressBar.setProgress(25);
                    try {
                        TefsirRequest request = new TefsirRequest(UpdateActivity.this, 1,
                                "https://www.verse-data.example/android/ayet/json/tefsirNew.php",
                                new TefsirResponseListener(this), new TefsirErrorListener(this));
                        RequestQueueProvider.getInstance(UpdateActivity.this).addToRequestQueue(request);
                    } catch (Exception e) {
                        ErrorLogger.logError("getTefsir", e);
                    }
                    text = "Tefsirler güncelleniyor...";
                    break;
                case 4:
                    progressBar.setProgress(30);
                    text = "Müfessir seçimi...";
                    // downloadListener is handed to the dialog so its OK listener receives it
                    // together with the list.
                    showMufessirDialog(this);
                    break;
                case 5:
                    // After the batch for 111 to 114 nextSureId is 121, so this check passes and
                    // the app moves to MainActivity; at 111 one more batch is still needed.
                    if (nextSureId > 111) {
                        startActivity(new Intent(UpdateActivity.this, MainActivity.class));
                        finish();
                        return;
                    }
                    // Each batch adds 5 to the bar, which stood at 30 after step 4.
                    progressBar.setProgress(progressBar.getProgress() + 5);
                    try {
                        /* Sıradaki 10 numara (114'e kadar), virgülle ayrılmış */
                        StringBuilder ids = new StringBuilder();
                        // Builds up to ten ids but skips any above 114, e.g. nextSureId 1 gives
                        // "1,2,...,10," and 111 gives "111,112,113,114,".
                        int end = nextSureId + 10;
                        for (int id = nextSureId; id < end; id++) {
                            if (id < 115) {
                                ids.append(id);
                                ids.append(",");
                            }
                        }
                        // Advanced before the request is sent, so the next step 5 call asks for
                        // the following batch.
                        nextSureId = end;
                        // Drops the trailing comma.
                        String idList = ids.substring(0, ids.length() - 1);
                        MealRequest request = new MealRequest(UpdateActivity.this, 1,
                                "https://www.verse-data.example/android/ayet/json/meallerNew.php",
                                new MealResponseListener(this), new UpdateErrorListener(this), idList);
                        RequestQueueProvider.getInstance(UpdateActivity.this).addToRequestQueue(request);
                    } catch (Exception e) {
                        ErrorLogger.logError("getMeal", e);
                    }
                    text = "Mealler güncelleniyor...";
                    break;
            }
            statusText.setText(text);
        }

        @Override
        public void onError(int step, String status) {
            // Errors only show the generic message with the status; no step is retried here.
            statusText.setText(getString(R.string.error_msg1) + "\n" + status);
        }
    };

    /**
     * Lists the commentators returned by queryMufessirler with an empty filter in a dialog that
     * back or an outside touch cannot dismiss, so it stays until the OK button, handled by
     * TefsirChoiceDialogListener with the same list and listener.
     */
    public final void showMufessirDialog(UpdateListener listener) {
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(this)
                .inflate(R.layout.alertdialog_mufessir_select, null);

        RecyclerView rvMufessir = mView.findViewById(R.id.rvMufessir);

        List<Mufessir> mufessirler = AppState.dao.queryMufessirler("", null);
        rvMufessir.setAdapter(new MufessirAdapter(this, mufessirler, true));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvMufessir.setLayoutManager(layoutManager);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this,
                R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
        builder.setCancelable(false);
        builder.setView(mView);
        builder.setPositiveButton(R.string.ok, new TefsirChoiceDialogListener(UpdateActivity.this,
                mufessirler, listener));

        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        // Stored in shared app state so code outside the activity can reach it.
        AppState.activity = this;

        cancelButton = findViewById(R.id.btnCancelUA);
        statusText = findViewById(R.id.tvStatusUA);
        progressBar = findViewById(R.id.progressBarUA);

        ImageView appLogo = findViewById(R.id.ivAppLogoUA);
        // Clips the logo to its background's outline shape.
        appLogo.setClipToOutline(true);

        token = getIntent().getStringExtra("token");
        // Without a token the user goes back to the splash screen and the tables are left
        // untouched.
        if (token == null || token.isEmpty()) {
            Toast.makeText(this, getString(R.string.error_msg1), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else {
            cancelButton.setOnClickListener(new UpdateCancelListener(this));

            progressBar.setProgress(5);

            // Tables are emptied before step 0 queues the first request, so the download refills
            // them from nothing.
            AppState.dao.clearTables();

            downloadListener.onStep(START_STEP);
        }
    }
}
