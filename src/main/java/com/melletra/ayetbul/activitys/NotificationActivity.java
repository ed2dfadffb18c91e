/*
 * Lists every stored reminder in a vertical list under a toolbar. The menu adds a reminder through
 * a dialog or opens the notification history screen, and the up arrow closes this screen.
 */
package com.melletra.ayetbul.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDataAccess;
import app.events.MenuDismissListener;
import app.location.ReminderDialogs;
import app.model.AppState;
import app.ui.list.NotificationAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.melletra.ayetbul.R;

import java.util.Objects;

public class NotificationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public NotificationAdapter notificationAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Runs before AppState.dao is read for the adapter's data.
        AppDataAccess.init(this);

        MaterialToolbar toolbar = findViewById(R.id.materialToolbarNotificationA);
        toolbar.setTitle("Bildirimler");
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present; its up
        // arrow arrives as android.R.id.home below.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.rvNotification);
        // The adapter gets the list as it is read once, here.
        notificationAdapter = new NotificationAdapter(this, AppState.dao.getAllNotifications());
        recyclerView.setAdapter(notificationAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.m_addNotification) {
            // Disabled before the dialog opens, so repeated taps can't open a second one; the item
            // and the activity are handed to MenuDismissListener.
            item.setEnabled(false);
            new ReminderDialogs(recyclerView).showNotificationDialog(this, null, new MenuDismissListener(this, item));
            return true;
        }
        if (id == R.id.m_allNotificationHistory) {
            startActivity(new Intent(this, NotificationHistoryActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
