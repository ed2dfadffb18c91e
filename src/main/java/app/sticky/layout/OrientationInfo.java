package app.sticky.layout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports orientation and reverse layout of a RecyclerView's layout manager.
 */
public interface OrientationInfo {
    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
