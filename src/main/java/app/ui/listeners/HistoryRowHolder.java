package app.ui.listeners;

import com.eltevio.unitconverter.view.HistoryActivity;

import recycler.RowCallback;

public final class HistoryRowHolder extends RowCallback {
    public final HistoryActivity activity;

    public HistoryRowHolder(HistoryActivity historyActivity) {
        this.activity = historyActivity;
        // cachedValue starts at -1 rather than the field's default.
        this.cachedValue = -1;
    }
}
