/*
 * Backs the category grid. setItems stores one list as both allItems and items, QueryHandler later
 * swaps items for a filtered list, and onBindViewHolder draws each shown UnitItem's icon and name.
 * Each new holder gets its click listener once, when it is created, rather than on every bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ActionClickListener;
import app.units2.UnitItem;

/**
 * The category grid. allItems holds every category; items holds the ones shown, which
 * QueryHandler narrows down.
 */
public final class UnitAdapter extends RecyclerView.Adapter<UnitViewHolder> {
    public final Context context;
    public List allItems = new ArrayList();
    public List items = new ArrayList();

    public UnitAdapter(Context context, MainActivity activity) {
        this.context = context;
    }

    public final void setItems(List list) {
        this.allItems = list;
        // Both fields point to the same list until a search replaces items, so a new setItems also
        // clears any filter on screen.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UnitViewHolder holder = new UnitViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category, parent, false));
        // Kind 1 together with this adapter lets the listener resolve the clicked holder's
        // category.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, this, 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, int position) {
        // Reads items, not allItems, so positions count only the categories currently shown.
        UnitItem item = (UnitItem) this.items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
