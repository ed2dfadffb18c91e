/*
 * Builds and posts the two kinds of reminder notification: a random Esma-ül Hüsna name, or a
 * random Meal verse. It also picks a random send time that no notification_history row already
 * uses. The context field must be set before any method runs, since channels, pending intents and
 * the notification manager all come from it. On Android O and newer, createNotificationChannel
 * registers the channel ids that the send methods later pass to NotificationCompat.Builder, so it
 * has to run first. Each send method stores the chosen item id in history.refId and marks the
 * history row shown after posting.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.receivers.ActionReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.NotificationHistory;
import app.model.Note;
import app.model.Reminder;
import app.model.VersePair;
import app.notification.NotificationPicker;
import app.elmelix.util.AppUtils;
import app.elmelix.util.ErrorLogger;

public class NotificationHelper {

    public Context context;
    /**
     * Android 12 (S) and later require every PendingIntent to state its mutability, so those
     * versions get FLAG_MUTABLE. Older versions use FLAG_UPDATE_CURRENT, so a reused request code
     * refreshes the stored extras.
     */
    public int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;

    public final void createNotificationChannel(Reminder notification) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = null;
                CharSequence name = null;
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                // Type 1 maps to the Esma channel and every other value to the Meal channel. This
                // matches the spinner order in ReminderDialogs, where index 0 is Meal and 1 is
                // Esma.
                if (notification.type != 1) {
                    channelId = "ayetbul_meal";
                    name = "Meal Bildirimi";
                } else {
                    channelId = "ayetbul_esma";
                    name = "Esma-ül Hüsna Bildirimi";
                }
                NotificationChannel channel = new NotificationChannel(channelId, name, importance);
                channel.enableVibration(true);
                NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            ErrorLogger.logError("createNotificationChannel()", e);
        }
    } //End createNotificationChannel

    //Bildirimin gönderileceği saati rastgele saate çevirmek için kullanıyoruz.
    public final Date pickRandomDate(Date start, Date end) {
        Date pickedDate = null;
        try {
            boolean inUsed = true;
            while (inUsed) {
                // nextLong draws a millisecond in [start, end), so end itself is never picked. For
                // example, 09:00 to 10:00 may yield 09:37:12.345. If start is not before end, it
                // throws and the catch supplies the fallback.
                long longDate = ThreadLocalRandom.current().nextLong(start.getTime(), end.getTime());
                pickedDate = new Date(longDate);
                AppDataAccess dao = AppState.dao;
                String time = AppUtils.formatTime(pickedDate);
                // The draw is repeated while some history row has the same formatted time, so two
                // notifications do not share a slot. The cursor is closed on every pass before the
                // next draw.
                Cursor cursor = dao.database.query("notification_history", null, "time=?", new String[]{time}, null, null, null);
                inUsed = cursor != null && cursor.getCount() > 0;
                if (cursor != null) cursor.close();
            }
        } catch (Exception ex) {
            ErrorLogger.logError("getRandomDate", ex);
            // Fallback: the current time is written with minute precision, parsed back, and pushed
            // one year ahead.
            pickedDate = AppUtils.addToDate(
                    AppUtils.parseDate(new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
                            .format(AppUtils.getCurrentDate())), Calendar.YEAR, 1);
        }
        return pickedDate;
    } //End pickRandomDate

    @SuppressLint("NotificationTrampoline")
    public final void sendEsmaNotification(NotificationHistory history) {
        try {
            Note note = new NotificationPicker().pickRandomNotification();
            history.refId = note.id;
            // Request codes are derived from this seed so each notification gets its own
            // PendingIntent. Matching ignores extras, so a shared code could let one notification
            // reuse another's action extra.
            int seed = AppUtils.getTimeSeed() + history.id + history.refId;
            Intent intentRefresh = new Intent(context, ActionReceiver.class);
            // The action extra is a prefix and the item id joined by a comma, for example
            // rndEsma,12 when note.id is 12.
            intentRefresh.putExtra("action","rndEsma," + history.refId);
            PendingIntent pendingRefresh = PendingIntent.getBroadcast(context,seed + 1, intentRefresh, pendingIntentFlags);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "ayetbul_esma")
                    .setSmallIcon(R.drawable.esmaul_husna)
                    .setContentIntent(pendingRefresh)
                    .setContentText(note.name)
                    .setAutoCancel(false)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(note.meaning))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);

            //Bildirim gönderiyoruz.
            NotificationManager mNotificationManager;
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = mBuilder.build();
            // The notification id is the item id, so posting the same item again replaces its
            // earlier notification instead of adding a second one.
            mNotificationManager.notify(history.refId, notification);
            // Marking shown comes after notify, so a failure while building or posting leaves the
            // history row unmarked.
            AppState.dao.markShown(history);
        } catch (Exception e) {
            ErrorLogger.logError("sendEsmaNotification", e);
        }
    } //End sendEsmaNotification

    @SuppressLint("NotificationTrampoline")
    public final void sendMealNotification(NotificationHistory history) {
        try {
            VersePair vp = AppUtils.pickRandomVerse(context);
            history.refId = vp.juz.id;
            // For surahName Bakara and verseNo 255, this gives "Bakara Suresi, 255. Ayet".
            String txt = vp.verse.surahName + " Suresi, " + vp.juz.verseNo + ". Ayet";
            int seed = AppUtils.getTimeSeed() + history.id + history.refId;
            Intent intentRefresh = new Intent(context, ActionReceiver.class);
            intentRefresh.putExtra("action","rndMeal," + history.refId);
            // seed + 1 and seed + 2 give the refresh and save actions separate request codes, so
            // their different action extras do not collide.
            PendingIntent pendingRefresh = PendingIntent.getBroadcast(context,seed + 1,
                    intentRefresh, pendingIntentFlags);

            Intent intentFav = new Intent(context, ActionReceiver.class);
            intentFav.putExtra("action","favMeal," + history.refId);
            PendingIntent pendingFav = PendingIntent.getBroadcast(context,seed + 2,
                    intentFav, pendingIntentFlags);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "ayetbul_meal")
                    .setSmallIcon(R.drawable.notifications_24)
                    .setContentIntent(pendingRefresh)
                    .setContentText(txt)
                    .setAutoCancel(false)
                    .setContentTitle(vp.juz.text)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(vp.juz.text))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .addAction(R.drawable.save_24, context.getString(R.string.save),
                            pendingFav);


            //Bildirim gönderiyoruz.
            NotificationManager mNotificationManager;
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = mBuilder.build();
            mNotificationManager.notify(history.refId, notification);
            AppState.dao.markShown(history);
        } catch (Exception e) {
            ErrorLogger.logError("sendMealNotification", e);
        }
    }
}
