/*
 * Handles notification action broadcasts whose "action" extra has the form name,id. The
 * random-item actions reopen the app through SplashActivity and pass the same extra along. favMeal
 * stores the id as a favorite when hasFavorite returns false. Any two-part action, whether or not
 * its name is recognised, then cancels the notification with that id. Any exception ends in a long
 * toast instead of propagating.
 */
package com.melletra.ayetbul.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.widget.Toast;

import app.database.AppDataAccess;
import app.model.AppState;
import app.elmelix.util.AppUtils;

import com.melletra.ayetbul.activitys.SplashActivity;

public class ActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getStringExtra("action");
            // An action without exactly one comma, such as "rndMeal" or "a,b,c", does nothing and
            // cancels nothing. A missing extra makes action null, which throws here and ends in
            // the toast.
            String[] parts = action.split(",");
            if(parts.length == 2) {
                String actionName = parts[0];
                // Integer.decode accepts hex forms such as "0x1F" as well as decimals. A
                // non-numeric id throws NumberFormatException, which is caught below.
                int notificationId = Integer.decode(parts[1]);
                switch (actionName) {
                    case "rndEsma":
                    case "rndMeal":
                        Intent splashIntent = new Intent(context, SplashActivity.class);
                        splashIntent.putExtra("action", action);
                        // NEW_TASK is required to start an activity from a receiver's context.
                        // Combined with CLEAR_TASK, it starts SplashActivity in a fresh task that
                        // replaces the screens already open.
                        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(splashIntent);
                        break;
                    case "favMeal":
                        AppDataAccess.init(context);
                        // The notification id doubles as the favorite's reference id: "favMeal,42"
                        // stores refId "42" with refTip "1".
                        String refId = String.valueOf(notificationId);
                        AppDataAccess dao = AppState.dao;
                        // A null dao skips the insert, but the notification is still cancelled
                        // below.
                        if (dao != null && !dao.hasFavorite("1", refId)) {
                            String today = AppUtils.getTodayString();
                            SQLiteStatement statement = dao.database.compileStatement("INSERT INTO favoriler (refTip,refId,grupAdi,grupAck,tarih) VALUES (?, ?, ?, ?, ?)");
                            dao.database.beginTransaction();
                            try {
                                statement.bindString(1, "1");
                                statement.bindString(2, refId);
                                statement.bindString(3, "Kaydettiklerim");
                                statement.bindString(4, "");
                                statement.bindString(5, today);
                                statement.execute();
                                dao.database.setTransactionSuccessful();
                            } finally {
                                // endTransaction commits only if setTransactionSuccessful ran. If
                                // execute throws, the insert is rolled back and the exception
                                // reaches the toast.
                                dao.database.endTransaction();
                                statement.close();
                            }
                        }
                        break;
                }

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if(nm != null) nm.cancel(notificationId);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
