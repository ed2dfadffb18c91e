/*
 * Supplies rows for a home-screen widget collection that lists favorites from
 * AppState.dao.queryFavorites. The list is loaded in onCreate and reloaded in onDataSetChanged.
 * getViewAt turns each SearchSelection into caption and description text plus a click fill-in
 * intent carrying its id. An empty list still yields one row showing the no-record message.
 */
package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import app.database.AppDataAccess;
import app.model.AppState;
import app.model.SearchSelection;
import app.model.Verse;

import com.melletra.ayetbul.R;

import java.util.List;

public class FavoritesRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    public List<SearchSelection> items;
    public Context context = null;

    public FavoritesRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // AppDataAccess.init runs in the constructor, before onCreate's query.
        AppDataAccess.init(context);
    }

    @Override
    public int getCount() {
        // At least one row is reported so an empty list can show the no-record row. With 0 items,
        // position 0 fails the size check in getViewAt and takes the else branch.
        return items.size() > 0 ? items.size() : 1;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.listview_item_widget_favorites);
        String captionValue = "";
        String descValue = "";
        String noItemValue = "";

        if (items.size() > position) {
            SearchSelection selection = items.get(position);
            if (selection != null && selection.id > 0) {
                // resolve() is called before verse, juz or surah is read, and refType picks which
                // of them supplies the caption number and description.
                selection.resolve();
                switch (selection.refType) {
                    case "0":
                        Verse verse = selection.verse;
                        captionValue = verse.surahName;
                        descValue = verse.describe();
                        break;
                    case "1":
                        captionValue = selection.verse.surahName + " Suresi, " + selection.juz.verseNo + ". Ayet";
                        descValue = selection.juz.text;
                        break;
                    case "2":
                        captionValue = selection.verse.surahName + " Suresi, " + selection.surah.verseNo + ". Ayet Tefsiri";
                        descValue = selection.surah.text;
                        break;
                    default:
                        captionValue = "";
                        descValue = "";
                        break;
                }
                // The wFavorites extra holds the selection id and is attached to both the caption
                // and the description, so a tap on either merges it into the collection's pending
                // intent template.
                Bundle extras = new Bundle();
                extras.putInt("wFavorites", selection.id);
                Intent fillInIntent = new Intent();
                fillInIntent.putExtras(extras);
                remoteViews.setOnClickFillInIntent(R.id.tvCaptionFavoritesWidget, fillInIntent);
                remoteViews.setOnClickFillInIntent(R.id.tvDescFavoritesWidget, fillInIntent);
            }
            // Text over 160 characters is cut to 150 plus "...". A 200-character description
            // becomes 153 characters, and one of exactly 160 is kept whole.
            descValue = descValue.length() > 160 ? descValue.substring(0, 150) + "..." : descValue;
        } else {
            noItemValue = context.getString(R.string.saved_items_no_record);
        }

        // All three texts are set on every row, which leaves tvNoItem empty on item rows and the
        // caption and description empty on the placeholder row.
        remoteViews.setTextViewText(R.id.tvCaptionFavoritesWidget, captionValue);
        remoteViews.setTextViewText(R.id.tvDescFavoritesWidget, descValue);
        remoteViews.setTextViewText(R.id.tvNoItem, noItemValue);

        return remoteViews;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return items.size() > 0 ? items.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, matching hasStableIds returning false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void onCreate() {
        items = AppState.dao.queryFavorites("", new String[0]);
    }

    @Override
    public void onDataSetChanged() {
        items = AppState.dao.queryFavorites("", new String[0]);
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

}
