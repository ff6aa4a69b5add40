/*
 * Reacts to a choice in the source-unit dropdown: it stores the chosen unit, clears the field's
 * border, hides the keyboard and recomputes the formula and result. In the "Bin/Hex/ Oct/Dec"
 * category it also sets the value field's input type from the chosen base.
 */
package app.ui.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.eltevio.unitconverter.view.OperationActivity;

import databinding.ActivityBinding;
import runtime.Checks;

public final class OperationItemClickListener implements AdapterView.OnItemClickListener {
    public final OperationActivity activity;

    public OperationItemClickListener(OperationActivity operationActivity) {
        this.activity = operationActivity;
    }

    @Override
    public void onItemClick(AdapterView adp, View view, int position, long id) {
        OperationActivity operationActivity = this.activity;
        int zero = OperationActivity.ZERO;
        Checks.checkNotNullParameter(operationActivity, "this$0");
        // The item's toString value becomes the unit name.
        operationActivity.fromUnit = adp.getItemAtPosition(position).toString();
        ActivityBinding binding = operationActivity.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        // Removes the no_border_et background that was set when the dropdown was opened.
        binding.fromUnitInput.setBackground(null);
        operationActivity.hideKeyboard();
        operationActivity.updateFormula();
        // calculate runs before the input type changes, so it uses the value already typed.
        operationActivity.calculate();
        if (Checks.areEqual(operationActivity.category, "Bin/Hex/ Oct/Dec")) {
            ActivityBinding binding2 = operationActivity.binding;
            if (binding2 == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            String unit = operationActivity.fromUnit;
            // 1 is InputType.TYPE_CLASS_TEXT, which stays for Hexadecimal and for any unit not
            // matched below.
            int inputType = 1;
            // This is a string switch: each case label is one unit name's hash and equals confirms
            // the name. Decimal, Octal and Binary all get a numeric keyboard with the decimal
            // flag.
            switch (unit.hashCode()) {
                case -1088050383:
                    if (unit.equals("Decimal")) {
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        break;
                    }
                    break;
                case 76022059:
                    if (unit.equals("Octal")) {
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        break;
                    }
                    break;
                case 1989867553:
                    if (unit.equals("Binary")) {
                        inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                        break;
                    }
                    break;
                case 2040464331:
                    unit.equals("Hexadecimal");
                    break;
            }
            binding2.inputValue.setInputType(inputType);
        }
    }
}
