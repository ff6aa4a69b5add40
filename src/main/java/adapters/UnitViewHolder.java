/*
 * Holds the icon and name views of one item_category card, looked up once when the holder is made.
 * getItemPosition gives the holder's adapter position, or RecyclerView.NO_POSITION when it is not
 * bound.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.R;

public final class UnitViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;

    public UnitViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.category_icon);
        this.name = view.findViewById(R.id.category_name);
    }

    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
