/*
 * Runs for the widget instances being updated. Each gets a RemoteViews whose list is filled by
 * WidgetService, which shows an empty view when there are no rows and opens SplashActivity through
 * a shared template. The lists are then told to reload.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.melletra.ayetbul.R;
import com.melletra.ayetbul.activitys.SplashActivity;
import com.melletra.ayetbul.services.WidgetService;

// Home-screen widget listing the saved items; tapping a row opens the app at that item ("wFavorites" extra of the row)
public class FavoritesWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent serviceIntent = new Intent(context, WidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Setting the intent's own URI as its data makes each widget's service intent differ
            // under Intent.filterEquals, so widgets don't share one list factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_favorites);
            views.setRemoteAdapter(R.id.widgetList, serviceIntent);
            views.setEmptyView(R.id.widgetList, R.id.widgetEmpty);

            // The rows' fill-in intents complete this template with their extras
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            PendingIntent template = PendingIntent.getActivity(context, 0, new Intent(context, SplashActivity.class), flags);
            views.setPendingIntentTemplate(R.id.widgetList, template);

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
        // Asks the collection factories to fetch their rows again once every widget's views are
        // set.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widgetList);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
