/*
 * Supplies a header view for a given RecyclerView adapter position.
 */
package app.header.cache;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface HeaderHost {
    View getHeaderView(RecyclerView parent, int position);
}
