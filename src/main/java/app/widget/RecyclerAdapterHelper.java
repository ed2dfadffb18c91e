/*
 * Works with a linear RecyclerView whose adapter implements StickyAdapter. getItemOffsets reserves
 * room before each item that starts a header group, and onDrawOver draws those groups' headers
 * into that room. It also draws the first visible item's header pinned to the start edge, and
 * pushByNextHeader slides that header out as the next group's header comes near. HeaderViewCache
 * supplies the header views and StickyDecoration paints them.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elmelix.core.sticky.measure.ItemCache;
import app.header.cache.HeaderViewCache;
import app.sticky.decoration.StickyDecoration;
import app.sticky.layout.LinearLayoutInfo;
import app.ui.sticky.StickyAdapter;

// Item decoration drawing each group's header above its first item and keeping the current one stuck at the top
public class RecyclerAdapterHelper extends RecyclerView.ItemDecoration {
    public final StickyAdapter adapter;
    public final LinearLayoutInfo orientation;
    public final HeaderViewCache headers;
    public final StickyDecoration renderer;
    public final ItemCache cache;
    /**
     * Scratch rects shared by all methods and overwritten on every initMargins call; after
     * initHeaderBounds, margins holds the header's margins, and pushByNextHeader relies on them.
     */
    public final Rect margins = new Rect();
    public final Rect nextMargins = new Rect();

    public RecyclerAdapterHelper(StickyAdapter adapter) {
        this.adapter = adapter;
        this.orientation = new LinearLayoutInfo();
        this.headers = new HeaderViewCache(adapter, orientation);
        this.renderer = new StickyDecoration(orientation);
        this.cache = new ItemCache();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !hasNewHeader(position, orientation.isReverseLayout(parent))) {
            return;
        }
        View header = headers.getHeaderView(parent, position);
        cache.initMargins(margins, header);
        if (orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // Room for the header plus its margins: a 48 px header with 4 px top and bottom
            // margins gives outRect.top 56.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        } else {
            outRect.left = header.getWidth() + margins.left + margins.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        boolean reverse = orientation.isReverseLayout(parent);
        boolean vertical = orientation.getOrientation(parent) == LinearLayoutManager.VERTICAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View itemView = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(itemView);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            cache.initMargins(margins, itemView);
            // Only the first child can stick, once its start edge has reached its own leading
            // margin, and only when its position has a header.
            boolean sticky = i == 0 && (vertical ? itemView.getTop() <= margins.top : itemView.getLeft() <= margins.left)
                    && adapter.getHeaderId(position) >= 0;
            if (!sticky && !hasNewHeader(position, reverse)) {
                continue;
            }
            View header = headers.getHeaderView(parent, position);
            Rect offset = new Rect();
            initHeaderBounds(offset, parent, header, itemView, vertical);
            if (sticky) {
                pushByNextHeader(offset, parent, header, vertical, reverse);
            }
            renderer.drawHeader(parent, canvas, header, offset);
        }
    }

    public boolean hasNewHeader(int position, boolean reverse) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return false;
        }
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        // The neighbour before a position is position−1, or position+1 when the layout is
        // reversed.
        int previous = position + (reverse ? 1 : -1);
        long previousId = previous >= 0 && previous < adapter.getItemCount() ? adapter.getHeaderId(previous) : -1;
        // The first position in layout order always starts a group; any other position starts one
        // when its id differs from its neighbour's. With ids 5, 5, 7, positions 0 and 2 give true
        // and position 1 gives false.
        return position == (reverse ? adapter.getItemCount() - 1 : 0) || headerId != previousId;
    }

    private void initHeaderBounds(Rect bounds, RecyclerView parent, View header, View itemView, boolean vertical) {
        cache.initMargins(margins, header);
        cache.initMargins(nextMargins, itemView);
        int x;
        int y;
        if (vertical) {
            x = itemView.getLeft() - nextMargins.left + margins.left;
            // The header sits right above the item, but never above the top padding (when the
            // layout clips to it) plus the header's top margin. That clamp keeps the header
            // pinned: an item top of −30, a 40 px header and no margins or padding give max(−70,
            // 0) = 0.
            y = Math.max(itemView.getTop() - nextMargins.top - header.getHeight() - margins.bottom,
                    (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + margins.top);
        } else {
            y = itemView.getTop() - nextMargins.top + margins.top;
            x = Math.max(itemView.getLeft() - nextMargins.left - header.getWidth() - margins.right,
                    (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0) + margins.left);
        }
        bounds.set(x, y, x + header.getWidth(), y + header.getHeight());
    }

    // The stuck header slides away while the next group's header reaches it
    private void pushByNextHeader(Rect bounds, RecyclerView parent, View header, boolean vertical, boolean reverse) {
        // Looks only at the first later visible child that starts a group, then returns.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasNewHeader(position, reverse)) {
                continue;
            }
            View nextHeader = headers.getHeaderView(parent, position);
            cache.initMargins(nextMargins, nextHeader);
            if (vertical) {
                int nextTop = child.getTop() - nextMargins.bottom - nextHeader.getHeight() - nextMargins.top;
                // If the next header's top would overlap the stuck header's bottom plus its
                // margin, the stuck header moves up by the overlap: a bottom of 40 and a nextTop
                // of 25 shift it by −15.
                if (nextTop < bounds.bottom + margins.bottom) {
                    bounds.offset(0, nextTop - bounds.bottom - margins.bottom);
                }
            } else {
                int nextLeft = child.getLeft() - nextMargins.right - nextHeader.getWidth() - nextMargins.left;
                if (nextLeft < bounds.right + margins.right) {
                    bounds.offset(nextLeft - bounds.right - margins.right, 0);
                }
            }
            return;
        }
    }
}
