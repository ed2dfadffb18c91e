/*
 * Builds, measures and caches header views for a StickyAdapter, keyed by the adapter's header id.
 * On a cache miss it creates and binds a holder, then measures the view against the RecyclerView's
 * size and padding along the axes reported by OrientationInfo. It then lays the view out at the
 * origin and stores it for reuse.
 */
package app.header.cache;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sticky.StickyAdapter;
import app.sticky.layout.OrientationInfo;

public class HeaderViewCache implements HeaderHost {

    public final StickyAdapter adapter;
    public final OrientationInfo orientation;
    public final LongSparseArray<View> headerViews;

    public HeaderViewCache(StickyAdapter adapter, OrientationInfo orientationInfo) {
        headerViews = new LongSparseArray<>();
        this.adapter = adapter;
        this.orientation = orientationInfo;
    }

    public View getHeaderView(RecyclerView parent, int position) {

        final long headerId = adapter.getHeaderId(position);

        // Reuse currently bound view if available
        View headerView = headerViews.get(headerId);

        // Once stored, a view is returned as-is for every later position with the same header id,
        // and it is not rebound.
        if (headerView == null) {

            // otherwise bind the view
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            headerView = holder.itemView;

            // getChildMeasureSpec below reads width and height from the layout params, so a view
            // without params gets WRAP_CONTENT in both directions.
            if (headerView.getLayoutParams() == null)
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Measure it with size informations from RecyclerView
            int widthSpec, heightSpec;
            // The axis across the scroll direction is EXACTLY the parent's size and the scrolling
            // axis is UNSPECIFIED. For example, with a vertical list of width 1080 and side
            // padding 16 plus 16, MATCH_PARENT gives exactly 1048 and WRAP_CONTENT gives at most
            // 1048.
            if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.EXACTLY);
            }
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                    headerView.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                    headerView.getLayoutParams().height);

            headerView.measure(childWidth, childHeight);
            // The parent does not lay this view out here, so layout is called directly at 0,0 with
            // the measured size, and any on-screen placement has to come from the canvas when it
            // is drawn.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

            headerViews.put(headerId, headerView);
        }

        return headerView;
    }

}
