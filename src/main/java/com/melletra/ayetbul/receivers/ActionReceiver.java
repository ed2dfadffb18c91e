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
            String[] parse = action.split(",");
            if(parse.length == 2) {
                String action_id = parse[0];
                int notify_id = Integer.decode(parse[1]);
                switch (action_id) {
                    case "rndEsma":
                    case "rndMeal":
                        Intent intn = new Intent(context, SplashActivity.class);
                        intn.putExtra("action", action);
                        intn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intn);
                        break;
                    case "favMeal":
                        AppDataAccess.init(context);
                        String refId = String.valueOf(notify_id);
                        AppDataAccess dao = AppState.dao;
                        if (dao != null && !dao.hasFavorite("1", refId)) {
                            String tarih_ = AppUtils.getTodayString();
                            AppDataAccess store = AppState.dao;
                            SQLiteStatement statement = store.database.compileStatement("INSERT INTO favoriler (refTip,refId,grupAdi,grupAck,tarih) VALUES (?, ?, ?, ?, ?)");
                            store.database.beginTransaction();
                            try {
                                statement.bindString(1, "1");
                                statement.bindString(2, refId);
                                statement.bindString(3, "Kaydettiklerim");
                                statement.bindString(4, "");
                                statement.bindString(5, tarih_);
                                statement.execute();
                                store.database.setTransactionSuccessful();
                            } finally {
                                store.database.endTransaction();
                                statement.close();
                            }
                        }
                        break;
                }

                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if(nm != null) nm.cancel(notify_id);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
