/*
 * Builds the settings screen: it inflates the layout, checks that each required child view exists,
 * and packs eight of them into an ActivityBinding before showing it. It then gets a
 * PreferenceViewModel through a factory wrapping the SettingsManager, reads the stored notation
 * flag and precision hint from its preferences, and reflects them in the radio buttons and the
 * hint field. Last, it hands each interactive view to a SettingClickListener or
 * PrecisionEditorActionListener that is given this activity, and registers an ActivityObserver for
 * system back presses.
 */
package com.eltevio.unitconverter.view;

import app.units.PreferenceViewModel;

import app.units.PreferenceViewModelFactory;

import observer.ActivityObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.eltevio.unitconverter.R;

import androidx.appcompat.app.AppCompatActivity;

import util.NumberFormatter;

import databinding.ActivityBinding;

import runtime.Checks;

import app.units2.SettingsManager;

import app.ui.listeners.SettingClickListener;
import app.ui.listeners.PrecisionEditorActionListener;

public final class SettingActivity extends AppCompatActivity {
  /**
   * Null until onCreate assigns it, and public so the listeners given this activity can reach it.
   * Its firstView to sixthView slots hold, in order, the scientific and standard radio buttons,
   * the hint EditText, and the OK, reset and title buttons.
   */
  public ActivityBinding binding;
  /**
   * Starts true from the constructor, but onCreate overwrites it with the stored preference, whose
   * default is false.
   */
  public boolean scientificNotation;
  /**
   * Null until onCreate fetches it from the ViewModelProvider.
   */
  public PreferenceViewModel preferenceViewModel;

  public static final int DEFAULT_INDEX = 0;

  public SettingActivity() {
    this.scientificNotation = true;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    NumberFormatter.enableEdgeToEdge(this);
    super.onCreate(savedInstanceState);
    // Inflated with no parent and without attaching, so the root has no parent until
    // setContentView installs it.
    View rootView = this.getLayoutInflater().inflate(R.layout.activity_setting, null, false);
    // Always holds the ID of the view about to be looked up, so when a lookup returns null and the
    // nested ifs fall through, the error at the end names exactly that view. For example, if
    // back_button is found but back_image is not, it still holds R.id.back_image.
    int missingViewId = R.id.back_button;
    ImageButton backButton = (ImageButton) NumberFormatter.findChildViewById(rootView, R.id.back_button);
    if (backButton != null) {
      missingViewId = R.id.back_image;
      // back_image, scrollView3 and textView5 are only checked for presence and are not kept in
      // the binding.
      if ((ImageView) NumberFormatter.findChildViewById(rootView, R.id.back_image) != null) {
        missingViewId = R.id.btnScientific;
        RadioButton btnScientific = (RadioButton) NumberFormatter.findChildViewById(rootView, R.id.btnScientific);
        if (btnScientific != null) {
          missingViewId = R.id.btnStandard;
          RadioButton btnStandard = (RadioButton) NumberFormatter.findChildViewById(rootView, R.id.btnStandard);
          if (btnStandard != null) {
            missingViewId = R.id.editTextNewDescHint;
            EditText editTextNewDescHint = (EditText) NumberFormatter.findChildViewById(rootView, R.id.editTextNewDescHint);
            if (editTextNewDescHint != null) {
              missingViewId = R.id.okButton;
              AppCompatButton okButton = (AppCompatButton) NumberFormatter.findChildViewById(rootView, R.id.okButton);
              if (okButton != null) {
                missingViewId = R.id.resetButton;
                AppCompatButton resetButton = (AppCompatButton) NumberFormatter.findChildViewById(rootView, R.id.resetButton);
                if (resetButton != null) {
                  missingViewId = R.id.scrollView3;
                  if ((ScrollView) NumberFormatter.findChildViewById(rootView, R.id.scrollView3) != null) {
                    missingViewId = R.id.setting_title;
                    AppCompatButton settingTitle = (AppCompatButton) NumberFormatter.findChildViewById(rootView, R.id.setting_title);
                    if (settingTitle != null) {
                      missingViewId = R.id.textView5;
                      if ((TextView) NumberFormatter.findChildViewById(rootView, R.id.textView5) != null) {
                        // The layout root must be a ConstraintLayout; any other root type fails
                        // this cast with a ClassCastException rather than the missing-view error.
                        ConstraintLayout activitySetting = (ConstraintLayout)rootView;
                        this.binding = new ActivityBinding(activitySetting, backButton, btnScientific, btnStandard, editTextNewDescHint, okButton, resetButton, settingTitle);
                        this.setContentView(activitySetting);
                        SettingsManager settingsManager = SettingsManager.Companion.getInstance(this);
                        PreferenceViewModelFactory factory = new PreferenceViewModelFactory(settingsManager);
                        // Because the provider is scoped to this activity, it returns the same
                        // PreferenceViewModel across configuration changes; the factory is used
                        // only when no instance exists yet.
                        ViewModelProvider viewModelProvider = new ViewModelProvider(this, factory);
                        this.preferenceViewModel = (PreferenceViewModel)viewModelProvider.get(PreferenceViewModel.class);
                        // Reads straight from the SharedPreferences behind the view model's
                        // SettingsManager. With no stored value the flag becomes false, and the
                        // standard button is checked below.
                        this.scientificNotation = this.preferenceViewModel.settingsManager.preferences.getBoolean("KEY_SCIENTIFIC_NOTATION", false);
                        if (this.scientificNotation) {
                          ActivityBinding currentBinding = this.binding;
                          // Each read of binding is followed by this null check.
                          // Checks.throwUninitialized gets the field name, and the throw null
                          // after it ends the method with a NullPointerException even if that call
                          // returns.
                          if (currentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                          }

                          ((RadioButton)currentBinding.firstView).setChecked(true);
                        } else {
                          ActivityBinding currentBinding = this.binding;
                          if (currentBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                          }

                          ((RadioButton)currentBinding.secondView).setChecked(true);
                        }

                        ActivityBinding currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        PreferenceViewModel viewModel = this.preferenceViewModel;
                        if (viewModel == null) {
                          Checks.throwUninitialized("preferenceViewModel");
                          throw null;
                        }

                        // The stored precision text becomes the field's hint, not its content;
                        // with nothing stored the hint is "3".
                        String hint = viewModel.settingsManager.preferences.getString("KEY_HINT", "3");
                        ((EditText)currentBinding.thirdView).setHint(hint);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        EditText hintEditText = (EditText)currentBinding.thirdView;
                        // Editor actions from the soft keyboard on the precision field go to this
                        // listener, which is given this activity.
                        PrecisionEditorActionListener precisionEditorActionListener = new PrecisionEditorActionListener(this);
                        hintEditText.setOnEditorActionListener(precisionEditorActionListener);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        RadioButton radioButton = (RadioButton)currentBinding.firstView;
                        // Each SettingClickListener gets this activity and an integer code: 4 and
                        // 5 for the two radio buttons, 0 for OK, 1 for reset, 2 for the title and
                        // 3 for the on-screen back button.
                        SettingClickListener clickListener = new SettingClickListener(this, 4);
                        radioButton.setOnClickListener(clickListener);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        radioButton = (RadioButton)currentBinding.secondView;
                        clickListener = new SettingClickListener(this, 5);
                        radioButton.setOnClickListener(clickListener);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        AppCompatButton okButtonView = (AppCompatButton)currentBinding.fourthView;
                        clickListener = new SettingClickListener(this, 0);
                        okButtonView.setOnClickListener(clickListener);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        AppCompatButton resetButtonView = (AppCompatButton)currentBinding.fifthView;
                        clickListener = new SettingClickListener(this, 1);
                        resetButtonView.setOnClickListener(clickListener);
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        AppCompatButton settingTitleView = (AppCompatButton)currentBinding.sixthView;
                        clickListener = new SettingClickListener(this, 2);
                        settingTitleView.setOnClickListener(clickListener);
                        // Registered with this activity as lifecycle owner, so the system back
                        // callback is active only while the activity is at least started and is
                        // removed when it is destroyed. It is separate from the on-screen back
                        // button wired below.
                        this.getOnBackPressedDispatcher().addCallback(this, new ActivityObserver(this, 4));
                        currentBinding = this.binding;
                        if (currentBinding == null) {
                          Checks.throwUninitialized("binding");
                          throw null;
                        }

                        ImageButton backButtonView = (ImageButton)currentBinding.backButton;
                        clickListener = new SettingClickListener(this, 3);
                        backButtonView.setOnClickListener(clickListener);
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

    // Reached only when one of the nested lookups returned null; getResourceName turns the
    // recorded ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
