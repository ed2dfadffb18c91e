package app.sticky.decoration;

import android.graphics.Rect;

import app.sticky.layout.OrientationInfo;
import app.elmelix.core.sticky.measure.ItemCache;

public class StickyDecoration {

    public final Rect bounds;
    public final OrientationInfo orientation;
    public final ItemCache cache;

    public StickyDecoration(OrientationInfo orientationInfo) {
        cache = new ItemCache();
        bounds = new Rect();
        this.orientation = orientationInfo;
    }

}
