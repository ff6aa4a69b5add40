/*
 * Refills the activity's source-unit field with a default unit name when the field loses focus
 * while empty, so an empty value does not stay after editing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import com.eltevio.unitconverter.view.OperationActivity;

import databinding.ActivityBinding;
import runtime.Checks;

public final class DefaultTextFocusListener implements View.OnFocusChangeListener {
    public final OperationActivity activity;
    public final String defaultText;

    public DefaultTextFocusListener(OperationActivity operationActivity, String str) {
        this.activity = operationActivity;
        this.defaultText = str;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int zero = OperationActivity.ZERO;
        OperationActivity operationActivity = this.activity;
        Checks.checkNotNullParameter(operationActivity, "this$0");
        String defaultText = this.defaultText;
        Checks.checkNotNullParameter(defaultText, "$defaultText");
        // Gaining focus changes nothing, so the user may clear the field while editing.
        if (hasFocus) {
            return;
        }
        ActivityBinding binding = operationActivity.binding;
        if (binding == null) {
            Checks.throwUninitialized("binding");
            throw null;
        }
        Editable text = binding.fromUnitInput.getText();
        if (text == null || text.length() == 0) {
            ActivityBinding binding2 = operationActivity.binding;
            if (binding2 != null) {
                // The false argument sets the text without filtering, so the suggestion dropdown
                // does not open.
                binding2.fromUnitInput.setText(defaultText, false);
            } else {
                Checks.throwUninitialized("binding");
                throw null;
            }
        }
    }
}
