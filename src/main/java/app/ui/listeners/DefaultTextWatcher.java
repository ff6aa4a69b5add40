/*
 * Restores a default unit name in the source-unit field when its text becomes empty while the
 * field is not focused, which covers changes made while it is unfocused. DefaultTextFocusListener
 * handles the focused case once focus leaves.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltevio.unitconverter.view.OperationActivity;

import databinding.ActivityBinding;
import runtime.Checks;

public final class DefaultTextWatcher implements TextWatcher {
    public final OperationActivity activity;
    public final String defaultText;

    public DefaultTextWatcher(OperationActivity operationActivity, String str) {
        this.activity = operationActivity;
        this.defaultText = str;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == null || editable.length() == 0) {
            OperationActivity operationActivity = this.activity;
            ActivityBinding binding = operationActivity.binding;
            if (binding == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // While the field has focus an empty value is left alone, so the user can type a new
            // unit.
            if (!binding.fromUnitInput.hasFocus()) {
                ActivityBinding binding2 = operationActivity.binding;
                if (binding2 != null) {
                    // setText here fires afterTextChanged again; with a non-empty default that
                    // second pass sees text and stops.
                    binding2.fromUnitInput.setText(this.defaultText, false);
                } else {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
