/*
 * Runs once a minute on the service's handler. For each active reminder set for today's weekday,
 * it makes sure a history row with today's planned time exists, creating one the first time. It
 * sends the notification once the planned time has passed and the row is still unshown. The run
 * reposts itself even after an exception.
 */
package app.elmelix.core.notification;

import android.content.ContentValues;

import app.database.AppDataAccess;
import app.elmelix.util.AppUtils;
import app.location.NotificationHelper;
import app.model.AppState;
import app.model.NotificationHistory;
import app.model.Reminder;

import app.elmelix.util.ErrorLogger;

import com.melletra.ayetbul.services.NotificationService;

import java.util.Calendar;
import java.util.Date;

/**
 * Bildirim zamanlayıcısı: bugünün bildirim saatini belirler, zamanı gelen bildirimi gönderir
 * ve kendini bir dakika sonra yeniden çalıştırır.
 */
public class NotificationTask implements Runnable {
    public final NotificationService service;

    public NotificationTask(NotificationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        try {
            AppDataAccess.init(service);

            String today = AppUtils.getTodayString();
            // days: index 0 = Pazartesi ... 6 = Pazar
            int dayIndex = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;

            NotificationHelper helper = new NotificationHelper();
            helper.context = service;

            for (Reminder notification : AppState.dao.getAllNotifications()) {
                // days needs at least seven characters; a shorter one throws, which ends the whole
                // run in the catch and skips the later reminders.
                if (!notification.active || notification.days.charAt(dayIndex) != '1') continue;

                NotificationHistory history = AppState.dao.findNotificationHistory(notification.id, today);
                // The row inserted below fixes today's time once, so later runs reuse it instead
                // of drawing a new random time.
                if (history == null) {
                    String time;
                    Date todayDate = AppUtils.getTodayDate();
                    switch (notification.sendType) {
                        case 1: // Belirlenen saatte
                            time = notification.startTime;
                            break;
                        case 2: // Gün içinde herhangi bir saatte
                            time = AppUtils.formatTime(helper.pickRandomDate(todayDate, AppUtils.applyTimeOfDay(todayDate, "23:59")));
                            break;
                        default: // İki saat arasında
                            time = AppUtils.formatTime(helper.pickRandomDate(
                                    AppUtils.applyTimeOfDay(todayDate, notification.startTime),
                                    AppUtils.applyTimeOfDay(todayDate, notification.endTime)));
                            break;
                    }

                    ContentValues values = new ContentValues();
                    values.put("hId", notification.id);
                    values.put("refId", 0);
                    values.put("date", today);
                    values.put("time", time);
                    values.put("shown", 0);
                    AppState.dao.database.insert("notification_history", null, values);

                    // Reread so the send below works on the stored row.
                    history = AppState.dao.findNotificationHistory(notification.id, today);
                }

                // Sends while shown is still 0 and the current time is at or past today's planned
                // time; this method only reads shown.
                if (history != null && history.shown == 0
                        && !AppUtils.getCurrentDate().before(AppUtils.parseDateTime(today + " " + history.time))) {
                    helper.createNotificationChannel(notification);
                    if (notification.type == 1) {
                        helper.sendEsmaNotification(history);
                    } else {
                        helper.sendMealNotification(history);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError("NotificationTask", e);
        }

        // Outside the try, so a failing run still reschedules; it posts the service's
        // notificationTask field 60000 ms later, not this instance.
        service.handler.postDelayed(service.notificationTask, 60000);
    }
}
