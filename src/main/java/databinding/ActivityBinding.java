/*
 * Holds the views of one screen layout. inflate builds the converter screen: it inflates
 * activity_operation without a parent, sets root and backButton through the constructor, leaves
 * the six numbered slots null, then looks each converter view up by id. The settings and share
 * screens call the constructor directly, and on those bindings the converter fields stay null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltevio.unitconverter.R;

/**
 * Binding of the converter, settings and share screens. The converter screen uses the named
 * fields; the settings and share screens fill the numbered slots.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final View firstView;
    public final TextView secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;

    public TextView categoryTitle;
    public AutoCompleteTextView fromUnitInput;
    public AutoCompleteTextView toUnitInput;
    public View swapButton;
    public View actionButton;
    public EditText inputValue;
    public TextView formulaTitle;
    public TextView formulaText;
    public TextView exampleText;
    public TextView resultText;

    public ActivityBinding(ConstraintLayout root, View backButton, View firstView, TextView secondView, View thirdView, View fourthView, View fifthView, View sixthView) {
        this.root = root;
        this.backButton = backButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
    }

    // Inflates the converter layout.
    public static ActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must set root as its
        // content view; layout params on the root tag are not resolved against a parent here.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_operation, null, false);
        ActivityBinding binding = new ActivityBinding(root, root.findViewById(R.id.back_button), null, null, null, null, null, null);
        // findViewById returns null for an id that is absent from activity_operation, so a wrong
        // id shows up only as a NullPointerException at the field's first use.
        binding.categoryTitle = root.findViewById(R.id.category_title);
        binding.fromUnitInput = root.findViewById(R.id.from_unit_input);
        binding.toUnitInput = root.findViewById(R.id.to_unit_input);
        binding.swapButton = root.findViewById(R.id.swap_button);
        binding.actionButton = root.findViewById(R.id.action_button);
        binding.inputValue = root.findViewById(R.id.input_value);
        binding.formulaTitle = root.findViewById(R.id.formula_title);
        binding.formulaText = root.findViewById(R.id.formula_text);
        binding.exampleText = root.findViewById(R.id.example_text);
        binding.resultText = root.findViewById(R.id.result_text);
        return binding;
    }
}
