/*
 * OrientationInfo for lists driven by a LinearLayoutManager, reading the orientation and
 * reverse-layout flag straight from it.
 */
package app.sticky.layout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutInfo implements OrientationInfo {

    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A null layout manager, or any manager that is not a LinearLayoutManager, throws
        // IllegalStateException here and in isReverseLayout. Subclasses such as GridLayoutManager
        // pass.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

}
