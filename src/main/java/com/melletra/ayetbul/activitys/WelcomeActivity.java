/*
 * Shows the start button that begins the first download and hands off to UpdateActivity.
 * WelcomeStartClickListener receives this activity; listener's onStep, whatever the step, opens
 * UpdateActivity with the token and closes this screen, while onError hides loadingBar, shows the
 * button again and toasts the status.
 */
package com.melletra.ayetbul.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.events.WelcomeStartClickListener;
import app.update.UpdateListener;

import com.melletra.ayetbul.R;

public class WelcomeActivity extends AppCompatActivity {

    public static final int START_STEP = 0;
    /**
     * İndirmelere başlamak için.
     */
    public Button updateButton;
    /**
     * İndirmeleri başlatmak bekleme esnasında.
     */
    public ProgressBar loadingBar;

    /**
     * Passed on as the token extra; UpdateActivity returns to the splash screen if it is empty.
     */
    public String token = "";

    public UpdateListener listener = new UpdateListener() {

        @Override
        public void onStep(int step) {
            startActivity(new Intent(WelcomeActivity.this, UpdateActivity.class)
                    .putExtra("token", token));
            // Finishing keeps the welcome screen out of the back stack.
            finish();
        }

        @Override
        public void onError(int step, String status) {
            loadingBar.setVisibility(View.GONE);
            updateButton.setVisibility(View.VISIBLE);
            Toast.makeText(WelcomeActivity.this, getString(R.string.error_msg1)
                    + "\n" +status, Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        loadingBar = findViewById(R.id.pbLoadingWA);
        updateButton = findViewById(R.id.btnUpdateWA);

        updateButton.setOnClickListener(new WelcomeStartClickListener(this));
    }
}
