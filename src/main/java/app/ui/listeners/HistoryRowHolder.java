/*
 * Lets history rows be swiped away but not dragged. A swipe hands the row's entry to the
 * activity's history view model for deletion.
 */
package app.ui.listeners;

import com.eltevio.unitconverter.view.HistoryActivity;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryRowHolder extends ItemTouchHelper.SimpleCallback {
    public final HistoryActivity activity;

    public HistoryRowHolder(HistoryActivity historyActivity) {
        // 0 allows no drag direction; left and right are the only swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.activity = historyActivity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so rows cannot be reordered.
        return false;
    }

    // A swipe either way deletes the row's entry; the list then updates from the database.
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        activity.historyViewModel.delete(activity.historyAdapter.getItem(viewHolder.getBindingAdapterPosition()));
    }
}
