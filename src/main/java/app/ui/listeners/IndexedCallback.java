package app.ui.listeners;

import runtime.FunctionBase;

/**
 * Pairs a callback with an index. DateGapClickListener uses 0 and 1.
 */
public final class IndexedCallback {
    public final FunctionBase callback;
    public final int index;

    public IndexedCallback(FunctionBase callback, int index) {
        this.index = index;
        this.callback = callback;
    }
}
