/*
 * Shows the about screen: a toolbar with an up arrow, the app logo clipped to its outline, a fixed
 * version label, and two text links that open release notes and app voting through their
 * listeners. Tapping the up arrow finishes the activity.
 */
package com.melletra.ayetbul.activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.AppDataAccess;
import app.events.OpenReleaseNotesListener;
import app.events.VoteAppListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.melletra.ayetbul.R;

import java.util.Objects;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        AppDataAccess.init(this);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarAboutA);
        toolbar.setTitle(R.string.about_us);
        setSupportActionBar(toolbar);
        // requireNonNull throws here if setSupportActionBar left no action bar, rather than
        // failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        ImageView ivAppLogo = findViewById(R.id.ivAppLogo);
        TextView tvAppVersion = findViewById(R.id.tvAppVersion);
        TextView tvRelaseNotesAboutA = findViewById(R.id.tvRelaseNotesAboutA);
        TextView tvVoteApp = findViewById(R.id.tvVoteApp);

        ivAppLogo.setClipToOutline(true);
        tvAppVersion.setText("1.2.5");
        tvRelaseNotesAboutA.setOnClickListener(new OpenReleaseNotesListener(this));
        tvVoteApp.setOnClickListener(new VoteAppListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow's id and is handled by finishing the activity, while
        // other items go to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
