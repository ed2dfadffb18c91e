/*
 * Builds the popup menu for a list item identified by a type string and an id string. Each entry
 * is adjusted to the current data. The favorite and mark entries get add or remove titles from
 * AppState.dao.hasFavorite and ErrorLogger.isMarked, and the commentary and meal entries are shown
 * or hidden by type. Clicks go to an AyahMenuClickListener that holds this helper, the type and
 * the id, and the caller's dismiss listener is attached.
 */
package app.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.melletra.ayetbul.R;

import app.model.AppState;
import app.model.Juz;
import app.elmelix.util.ErrorLogger;

public class ItemMenuHelper
{
    public View anchorView;
    public Activity activity;

    public ItemMenuHelper(View anchorView, Activity activity)
    {
        this.anchorView = anchorView;
        this.activity = activity;
    }

    @SuppressLint("NonConstantResourceId")
    public PopupMenu createItemMenu(String itemType, String itemId,
        PopupMenu.OnDismissListener onDismissListener)
    {
        PopupMenu ayahMenu = new PopupMenu(
            anchorView.getContext(),
            anchorView
        );
        ayahMenu.getMenuInflater()
            .inflate(R.menu.rv_menu, ayahMenu.getMenu());
        // Entries not matched by the switch keep the title and visibility from the menu resource.
        for ( int i = 0; i < ayahMenu.getMenu().size(); i++ )
        {
            MenuItem menuItem = ayahMenu.getMenu().getItem(i);
            String menuItemText = null;
            switch ( menuItem.getItemId() )
            {
                case R.id.m_addFavorite:
                    // The favorite state is checked each time the menu is built, so the title
                    // reflects the latest add or remove.
                    if ( AppState.dao.hasFavorite(itemType, itemId) )
                    {
                        menuItemText = anchorView.getContext().getString(R.string.remove_saved_items);
                    } else
                    {
                        menuItemText = anchorView.getContext().getString(R.string.add_saved_items);
                    }

                    break;
                case R.id.m_Tefsir:
                    // Type "2" always hides this entry. Type "1" hides it only when the found
                    // record's mufessirId is 15, and any other type leaves it visible.
                    if ( itemType.equals("2") )
                    {
                        menuItem.setVisible(false);
                    }
                    if ( itemType.equals("1") )
                    {
                        Juz juz = AppState.dao.findMealById(itemId);
                        if ( juz != null && juz.mufessirId == 15 )
                        {
                            menuItem.setVisible(false);
                        }
                    }
                    break;
                case R.id.m_StayHere:
                    if ( ErrorLogger.isMarked(itemType, itemId) )
                    {
                        menuItemText = anchorView.getContext().getString(R.string.remove_mark);
                    } else
                    {
                        menuItemText = anchorView.getContext().getString(R.string.stayed_here);
                    }
                    break;
                case R.id.m_Meal:
                    // Shown only for type "2" and hidden for every other type.
                    menuItem.setVisible(itemType.equals("2"));
                    break;
            }
            // Only titles computed above are applied; null keeps the resource title.
            if ( menuItemText != null )
            {
                menuItem.setTitle(menuItemText);
            }
        }

        ayahMenu.setOnDismissListener(onDismissListener);
        ayahMenu.setOnMenuItemClickListener(new AyahMenuClickListener(this, itemType, itemId));

        return ayahMenu;
    }
}
