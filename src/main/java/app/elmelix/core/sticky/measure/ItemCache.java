/*
 * Copies a view's margins into a caller-supplied Rect, overwriting its contents; a view whose
 * layout params carry no margins yields all zeros.
 */
package app.elmelix.core.sticky.measure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ItemCache {

    public void initMargins(Rect margins, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
