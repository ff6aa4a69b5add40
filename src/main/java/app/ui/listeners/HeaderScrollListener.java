/*
 * On every scroll event, passes the grid's total vertical scroll offset to
 * MainActivity.adjustImageHeight, so the header size follows the distance scrolled so far, not the
 * per-event change dy.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.view.MainActivity;

/**
 * Resizes MainActivity's header to the grid's scroll offset.
 */
public final class HeaderScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public HeaderScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        MainActivity.adjustImageHeight(this.activity, recyclerView.computeVerticalScrollOffset());
    }
}
