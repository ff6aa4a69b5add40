package app.ui.listeners;

import kotlin.jvm.internal.Lambda;

/**
 * Pairs a callback with an index. DateGapClickListener uses 0 and 1.
 * As the picker's positive-button listener it hands the selection to the callback.
 */
public final class IndexedCallback implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener {
    public final Lambda callback;
    public final int index;

    public IndexedCallback(Lambda callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        ((kotlin.jvm.functions.Function1) callback).invoke(selection);
    }
}
