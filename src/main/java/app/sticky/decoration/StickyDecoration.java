/*
 * Draws a header view onto a RecyclerView's canvas at a given offset. When the layout manager
 * clips to padding, the header is clipped to the inside of the list's padding. Canvas state is
 * saved first and restored last, so the clip and translation affect only the header.
 */
package app.sticky.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticky.layout.OrientationInfo;
import app.elmelix.core.sticky.measure.ItemCache;

public class StickyDecoration {

    /**
     * A single Rect is reused by every drawHeader call.
     */
    public final Rect bounds;
    public final OrientationInfo orientation;
    public final ItemCache cache;

    public StickyDecoration(OrientationInfo orientationInfo) {
        cache = new ItemCache();
        bounds = new Rect();
        this.orientation = orientationInfo;
    }

    public void drawHeader(RecyclerView recyclerView, Canvas canvas, View header, Rect offset) {
        canvas.save();
        if (recyclerView.getLayoutManager().getClipToPadding()) {
            // Keep the header out of the RecyclerView's padding
            cache.initMargins(bounds, header);
            if (orientation.getOrientation(recyclerView) == LinearLayoutManager.VERTICAL) {
                // For example, in a 1080x2000 list with top and bottom padding of 50, no side
                // padding and a right value of 8, the clip is (0, 50, 1072, 1950).
                bounds.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                        recyclerView.getWidth() - recyclerView.getPaddingRight() - bounds.right,
                        recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                bounds.set(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(),
                        recyclerView.getWidth() - recyclerView.getPaddingRight(),
                        recyclerView.getHeight() - recyclerView.getPaddingBottom() - bounds.bottom);
            }
            canvas.clipRect(bounds);
        }
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        canvas.restore();
    }

}
