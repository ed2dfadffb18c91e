/*
 * Lists past searches, each with its text, its date and a delete icon. Tapping a row runs
 * SearchItemClickListener, and the icon runs DeleteSearchItemClickListener, which removes entries
 * from items, the same list that getItemCount and onBindViewHolder read.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melletra.ayetbul.R;

import java.util.List;

import app.model.SearchEntry;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    public View rootView;
    /**
     * Caller's list, kept by reference; DeleteSearchItemClickListener removes from it directly
     * before asking for a refresh.
     */
    public List<SearchEntry> items;

    /**
     * Keeps the bound SearchEntry in item so both listeners can read its text and id when clicked.
     */
    public static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public ImageView deleteButton;
        public SearchEntry item;
        public TextView textView;

        public SearchHistoryViewHolder(@NonNull View view) {
            super(view);
            this.textView = view.findViewById(R.id.tvTextSH);
            this.dateView = view.findViewById(R.id.tvDateSH);
            this.deleteButton = view.findViewById(R.id.ivDeleteSH);
        }
    }

    public SearchHistoryAdapter(View view, List<SearchEntry> list) {
        view.getContext();
        this.rootView = view;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SearchHistoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_search_history, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) viewHolder;
        // The entry is stored on the holder and the listeners read it at click time, so a recycled
        // holder always acts on its current entry.
        searchHistoryViewHolder.item = this.items.get(position);
        searchHistoryViewHolder.textView.setText(searchHistoryViewHolder.item.text);
        searchHistoryViewHolder.dateView.setText(searchHistoryViewHolder.item.date);
        searchHistoryViewHolder.itemView.setOnClickListener(new SearchItemClickListener(searchHistoryViewHolder));
        // The delete listener receives the bind-time position, which it uses as the index to
        // remove from items.
        searchHistoryViewHolder.deleteButton.setOnClickListener(new DeleteSearchItemClickListener(this, searchHistoryViewHolder, position));
    }
}
