package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltevio.unitconverter.view.OperationActivity;

/**
 * Watches the value field: stores the typed text as the input (and as the value shared and saved
 * in history) and converts it.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final OperationActivity activity;
    public final int kind;

    public TextWatcherAdapter(OperationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.input = editable.toString();
        activity.previousResult = activity.input;
        activity.calculate();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
