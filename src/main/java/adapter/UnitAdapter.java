package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.view.OperationActivity;

import java.util.List;

/**
 * Target-unit dropdown. Tapping a row makes it the target unit, closes the list and refreshes the
 * formula and result, like OperationItemClickListener does for the source unit.
 */
public final class UnitAdapter extends ArrayAdapter<String> {
    public final OperationActivity activity;

    public UnitAdapter(Context context, List<String> units, OperationActivity activity) {
        super(context, R.layout.card_unit, units);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        String unit = getItem(position);
        row.setOnClickListener(view -> {
            activity.toUnit = unit;
            AutoCompleteTextView toUnitInput = activity.binding.toUnitInput;
            toUnitInput.setText(unit, false);
            toUnitInput.setBackground(null);
            toUnitInput.dismissDropDown();
            activity.hideKeyboard();
            activity.updateFormula();
            activity.calculate();
        });
        return row;
    }
}
