package callbacks;

import android.view.View;

import com.eltevio.unitconverter.view.HistoryActivity;
import com.eltevio.unitconverter.view.MainActivity;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 2 dismisses a MaterialDatePicker, kind 3 shows the history list on HistoryActivity and
 * kind 4 shows the category list on MainActivity.
 */
public final class DispatchingCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchingCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 2:
                ((MaterialDatePicker) this.target).dismiss();
                break;
            case 3:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                List entries = (List) value;
                historyActivity.historyAdapter.setItems(entries);
                // The message is shown only while there is no row to list.
                historyActivity.binding.messageText.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.adapter.setItems((List) value);
                mainActivity.binding.progressBar.setVisibility(View.GONE);
                break;
        }
        return Unit.INSTANCE;
    }
}
