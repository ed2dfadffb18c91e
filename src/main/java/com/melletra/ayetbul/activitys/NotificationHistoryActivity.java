/*
 * Shows the stored history for the notification id given by the launching intent, together with
 * the list of all notifications, in a NotificationHistoryAdapter. loadHistory fills both lists
 * from AppState.dao and must run before the adapter is built, because the adapter receives those
 * lists. The clear action asks for confirmation first and hands this activity to
 * ClearHistoryListener.
 */
package com.melletra.ayetbul.activitys;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDataAccess;
import app.events.ClearHistoryListener;
import app.model.AppState;
import app.model.NotificationHistory;
import app.model.Reminder;
import app.ui.list.NotificationHistoryAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melletra.ayetbul.R;

import java.util.List;
import java.util.Objects;

public class NotificationHistoryActivity extends AppCompatActivity {
    public int notificationId;
    public List<Reminder> notificationItems;
    public List<NotificationHistory> historyEntries;
    public NotificationHistoryAdapter historyAdapter;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_history);
        AppDataAccess.init(this);

        // Defaults to 0 when the intent carries no "id".
        notificationId = getIntent().getIntExtra("id", 0);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarNotificationHistoryA);
        toolbar.setTitle("Bildirim Geçmişi");
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        loadHistory();

        recyclerView = findViewById(R.id.rvNotificationHistory);
        historyAdapter = new NotificationHistoryAdapter(notificationItems, historyEntries, recyclerView, this);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Assigns new list references. The adapter receives lists only at construction in onCreate.
     */
    public final void loadHistory() {
        notificationItems = AppState.dao.getAllNotifications();
        historyEntries = AppState.dao.getNotificationHistory(notificationId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_history_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.m_clearNotificationHistory) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Default_MyThemeOverlay_MaterialComponents_MaterialAlertDialog);
            builder.setTitle("Onay");
            builder.setIcon(R.drawable.warning_24);
            // A null listener only closes the dialog, so "no" changes nothing.
            builder.setNegativeButton(R.string.no, null);
            builder.setPositiveButton(R.string.yes, new ClearHistoryListener(this));
            builder.setMessage("Bildirim geçmişiniz silinecek.\n\nİşleme devam edilsin mi?");
            builder.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
