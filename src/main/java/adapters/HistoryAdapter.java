/*
 * Backs the history RecyclerView. setItems replaces the whole list and redraws, onCreateViewHolder
 * inflates item_history rows, and onBindViewHolder fills each row's title, result and date views
 * from the HistoryEntry at that position. The list is raw, so every element must be a HistoryEntry
 * or getItem's cast throws.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.HistoryActivity;

import java.util.ArrayList;
import java.util.List;

import app.units2.HistoryEntry;

/**
 * History rows: title, result and date of each saved conversion.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HistoryActivity activity;
    /**
     * Starts empty, so getItemCount is zero until setItems runs.
     */
    public List items = new ArrayList();

    public HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    public final void setItems(List list) {
        // The caller's list is kept by reference, so changes made to it later show only after
        // another notify.
        this.items = list;
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    public final HistoryEntry getItem(int position) {
        return (HistoryEntry) this.items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_history, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // row's views are looked up by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryEntry entry = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.history_title)).setText(entry.title);
        ((TextView) holder.itemView.findViewById(R.id.history_result)).setText(entry.result);
        ((TextView) holder.itemView.findViewById(R.id.history_date)).setText(entry.date);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
