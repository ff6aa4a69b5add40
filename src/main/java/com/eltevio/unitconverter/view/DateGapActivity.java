/*
 * Builds the date-difference screen: it inflates the layout, checks that each required child view
 * is present, wraps the kept views in a DateGapBinding and makes the root the content view. It
 * then prepares the preference and category view models, seeds the two Calendar fields with fixed
 * dates, and creates a ConverterViewModel. Finally it fills the title, the heading and a
 * step-by-step explanation of the calculation. Clicks on three buttons and the system back gesture
 * are handed to listener objects built with this activity, which can reach the binding and both
 * calendars through its public fields.
 */
package com.eltevio.unitconverter.view;

import app.units.ConverterViewModel;
import app.units.CategoryViewModel;
import app.units.PreferenceViewModel;
import app.units.PreferenceViewModelFactory;

import observer.ActivityObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import databinding.DateGapBinding;

import app.units2.SettingsManager;

import app.ui.listeners.DateGapClickListener;

import util.NumberFormatter;

public final class DateGapActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only once onCreate has found every required view, so it is null until then and
     * anything reading it must run after onCreate.
     */
    public DateGapBinding binding;
    /**
     * Created directly with new in onCreate rather than through ViewModelProvider, so a new
     * instance replaces it each time the activity is recreated.
     */
    public ConverterViewModel calculationViewModel;
    public boolean initialized;
    /**
     * Both calendars begin at the current time from Calendar.getInstance and are overwritten in
     * onCreate; being final, the objects stay the same and only their fields change.
     */
    public final Calendar startDate = Calendar.getInstance();
    public final Calendar endDate = Calendar.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NumberFormatter.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required child view
        View root = getLayoutInflater().inflate(2131558437, null, false);
        // missingId is updated just before each lookup, so when a lookup returns null the chain
        // falls through holding that view's ID; for example, if the back button is found but the
        // next image is not, the exception names the second ID.
        int missingId = 2131361881;
        ImageButton backButton = (ImageButton) NumberFormatter.findChildViewById(root, 2131361881);
        if (backButton != null) {
            missingId = 2131361882;
            // Some views are only checked for presence and not kept: the layout must contain them,
            // but no reference to them goes into the binding.
            if ((ImageView) NumberFormatter.findChildViewById(root, 2131361882) != null) {
                missingId = 2131361904;
                TextView titleText = (TextView) NumberFormatter.findChildViewById(root, 2131361904);
                if (titleText != null) {
                    missingId = 2131362027;
                    if ((ImageView) NumberFormatter.findChildViewById(root, 2131362027) != null) {
                        missingId = 2131362172;
                        AppCompatButton primaryButton = (AppCompatButton) NumberFormatter.findChildViewById(root, 2131362172);
                        if (primaryButton != null) {
                            missingId = 2131362189;
                            TextView labelText = (TextView) NumberFormatter.findChildViewById(root, 2131362189);
                            if (labelText != null) {
                                missingId = 2131362224;
                                TextView valueText = (TextView) NumberFormatter.findChildViewById(root, 2131362224);
                                if (valueText != null) {
                                    missingId = 2131362227;
                                    CardView card = (CardView) NumberFormatter.findChildViewById(root, 2131362227);
                                    if (card != null) {
                                        missingId = 2131362230;
                                        AppCompatButton secondaryButton = (AppCompatButton) NumberFormatter.findChildViewById(root, 2131362230);
                                        if (secondaryButton != null) {
                                            missingId = 2131362266;
                                            TextView formulaText = (TextView) NumberFormatter.findChildViewById(root, 2131362266);
                                            if (formulaText != null) {
                                                missingId = 2131362304;
                                                TextView headingText = (TextView) NumberFormatter.findChildViewById(root, 2131362304);
                                                if (headingText != null) {
                                                    missingId = 2131362310;
                                                    if ((RelativeLayout) NumberFormatter.findChildViewById(root, 2131362310) != null) {
                                                        missingId = 2131362315;
                                                        if ((RelativeLayout) NumberFormatter.findChildViewById(root, 2131362315) != null) {
                                                            missingId = 2131362316;
                                                            if ((TextView) NumberFormatter.findChildViewById(root, 2131362316) != null) {
                                                                // Reached only when every lookup succeeded; the
                                                                // inflated root is itself the ConstraintLayout that
                                                                // becomes the content view.
                                                                ConstraintLayout layout = (ConstraintLayout) root;
                                                                DateGapBinding binding = new DateGapBinding(layout, backButton, titleText,
                                                                        primaryButton, labelText, valueText, card, secondaryButton,
                                                                        formulaText, headingText);
                                                                this.binding = binding;
                                                                setContentView(layout);

                                                                // Initialize the view model
                                                                SettingsManager settingsManager = SettingsManager.Companion.getInstance(this);
                                                                PreferenceViewModelFactory preferenceViewModelFactory = new PreferenceViewModelFactory(settingsManager);
                                                                // The factory hands the SettingsManager singleton to
                                                                // the preference view model; on recreation
                                                                // ViewModelProvider returns the existing instance
                                                                // instead of asking the factory again.
                                                                PreferenceViewModel preferenceViewModel = new ViewModelProvider(this, preferenceViewModelFactory).get(PreferenceViewModel.class);
                                                                CategoryViewModel categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
                                                                categoryViewModel.setupData(this);
                                                                // Calendar months are zero-based, so the month
                                                                // argument 2 means the third month and 11 the
                                                                // twelfth; set leaves the time-of-day fields as
                                                                // getInstance filled them.
                                                                startDate.set(2021, 2, 7);
                                                                endDate.set(2023, 11, 8);

                                                                this.calculationViewModel = new ConverterViewModel();

                                                                // String.valueOf turns a missing extra (null) into
                                                                // the text "null" instead of throwing, so the title
                                                                // shows that word when the launching intent carries
                                                                // no category.
                                                                String stringExtra = String.valueOf(getIntent().getStringExtra("category"));
                                                                binding.titleText.setText(stringExtra);
                                                                binding.headingText.setText(getString(2131820600));
                                                                // Worked case of the described rule: from day 20 of
                                                                // month 5 to day 10 of month 7 gives 2 months and
                                                                // -10 days, which becomes 1 month and the previous
                                                                // month's length minus 10 days.
                                                                binding.explanationText.setText("1. Calculate the difference:\n   - Years: Subtract start year from end year.\n   - Months: Subtract start month from end month.\n   - Days: Subtract start day from end day.\n2. Adjust negatives:\n   - If days are negative, add the previous month's days and reduce months by 1.\n   - If months are negative, add 12 to months and reduce years by 1.\n3. Handle leap years:\n   - February has 29 days in a leap year and 28 days otherwise.\n   - A year is a leap year if:\n     - Divisible by 4 but not divisible by 100, or\n     - Divisible by 400.\n   - Use this rule to adjust the number of days in February when calculating day differences.");

                                                                // Registered with this activity as lifecycle owner,
                                                                // so the callback only gets back events while the
                                                                // activity is at least started and is removed when
                                                                // it is destroyed.
                                                                getOnBackPressedDispatcher().addCallback(this, new ActivityObserver(this, 1));

                                                                // All three buttons share one listener class built
                                                                // with this activity; the integer differs per
                                                                // button, which is what lets the class tell the
                                                                // three apart.
                                                                this.binding.pickDateButton.setOnClickListener(new DateGapClickListener(this, 0));
                                                                this.binding.backButton.setOnClickListener(new DateGapClickListener(this, 1));
                                                                this.binding.shareButton.setOnClickListener(new DateGapClickListener(this, 2));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; getResourceName turns missingId into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
