/*
 * Displays a from-unit, a to-unit, an input value and an output value, then wires a share button
 * and a back button. It inflates the layout, checks a fixed chain of child views for presence, and
 * keeps seven of them in an ActivityBinding. Next it copies the four strings passed in the
 * launching intent under "fromType", "toType", "input" and "output" into their text views. The
 * share and back buttons each get a ShareClickListener that is given this activity. The first
 * absent view stops setup with a NullPointerException that names that view.
 */
package com.eltevio.unitconverter.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltevio.unitconverter.R;

import androidx.appcompat.app.AppCompatActivity;

import util.NumberFormatter;

import databinding.ActivityBinding;

import runtime.Checks;

import app.ui.listeners.ShareClickListener;

public final class ShareActivity extends AppCompatActivity {
  /**
   * Null until onCreate fills it, and public for the listeners built with this activity. Slots
   * firstView to sixthView hold the input text, the from-unit text, the root layout again, the
   * output text, the share button and the to-unit text.
   */
  public ActivityBinding binding;

  public static final int DEFAULT_INDEX = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = this.getLayoutInflater().inflate(R.layout.activity_share, null, false);
    // Holds the ID of the view being looked up, so the final exception names the first one
    // missing. Most lookups here use raw integer IDs, which pass through findChildViewById and
    // getResourceName exactly like the R.id constants.
    int missingViewId = R.id.back_button;
    ImageButton backButton = (ImageButton) NumberFormatter.findChildViewById(rootView, R.id.back_button);
    if (backButton != null) {
      missingViewId = 2131361892;
      // Several views, like this one, must exist but are not kept afterwards.
      if (NumberFormatter.findChildViewById(rootView, 2131361892) != null) {
        missingViewId = 2131361891;
        if ((RelativeLayout) NumberFormatter.findChildViewById(rootView, 2131361891) != null) {
          missingViewId = 2131361901;
          if ((CardView) NumberFormatter.findChildViewById(rootView, 2131361901) != null) {
            missingViewId = 2131361904;
            if ((TextView) NumberFormatter.findChildViewById(rootView, 2131361904) != null) {
              missingViewId = 2131362004;
              if ((TextView) NumberFormatter.findChildViewById(rootView, 2131362004) != null) {
                missingViewId = 2131362005;
                TextView inputText = (TextView) NumberFormatter.findChildViewById(rootView, 2131362005);
                if (inputText != null) {
                  missingViewId = 2131362037;
                  TextView fromTypeText = (TextView) NumberFormatter.findChildViewById(rootView, 2131362037);
                  if (fromTypeText != null) {
                    // The root is cast before the remaining checks, so a root that is not a
                    // ConstraintLayout fails here with a ClassCastException instead of the
                    // missing-view error.
                    ConstraintLayout shareActivity = (ConstraintLayout)rootView;
                    missingViewId = 2131362158;
                    TextView outputText = (TextView) NumberFormatter.findChildViewById(rootView, 2131362158);
                    if (outputText != null) {
                      missingViewId = 2131362191;
                      if ((LinearLayout) NumberFormatter.findChildViewById(rootView, 2131362191) != null) {
                        missingViewId = 2131362192;
                        if ((ImageButton) NumberFormatter.findChildViewById(rootView, 2131362192) != null) {
                          missingViewId = 2131362229;
                          if ((ImageView) NumberFormatter.findChildViewById(rootView, 2131362229) != null) {
                            missingViewId = 2131362230;
                            AppCompatButton shareBtn = (AppCompatButton) NumberFormatter.findChildViewById(rootView, 2131362230);
                            if (shareBtn != null) {
                              missingViewId = 2131362307;
                              if ((TextView) NumberFormatter.findChildViewById(rootView, 2131362307) != null) {
                                missingViewId = 2131362308;
                                TextView toTypeText = (TextView) NumberFormatter.findChildViewById(rootView, 2131362308);
                                if (toTypeText != null) {
                                  missingViewId = 2131362310;
                                  if ((RelativeLayout) NumberFormatter.findChildViewById(rootView, 2131362310) != null) {
                                    missingViewId = 2131362317;
                                    if (NumberFormatter.findChildViewById(rootView, 2131362317) != null) {
                                      missingViewId = 2131362315;
                                      if ((RelativeLayout) NumberFormatter.findChildViewById(rootView, 2131362315) != null) {
                                        // The root is passed twice, as the binding's root and as
                                        // its third slot, so thirdView and the root refer to the
                                        // same layout.
                                        this.binding = new ActivityBinding(shareActivity, backButton, inputText, fromTypeText, shareActivity, outputText, shareBtn, toTypeText);
                                        this.setContentView(shareActivity);
                                        // getStringExtra returns null when an extra was not put on
                                        // the intent, and that null is passed to setText
                                        // unchanged.
                                        String fromUnit = this.getIntent().getStringExtra("fromType");
                                        String toUnit = this.getIntent().getStringExtra("toType");
                                        String inputValueStr = this.getIntent().getStringExtra("input");
                                        String outputValueStr = this.getIntent().getStringExtra("output");
                                        ActivityBinding currentBinding = this.binding;
                                        // Every read of binding repeats this null check.
                                        // Checks.throwUninitialized gets the field name, and the
                                        // throw null after it makes the method exit with a
                                        // NullPointerException even if that call returns.
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        // The from-unit goes to secondView, the to-unit to
                                        // sixthView, the input to firstView and the output to
                                        // fourthView, following the slot order of the constructor
                                        // call above.
                                        currentBinding.secondView.setText(fromUnit);
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        ((TextView)currentBinding.sixthView).setText(toUnit);
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        ((TextView)currentBinding.firstView).setText(inputValueStr);
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        ((TextView)currentBinding.fourthView).setText(outputValueStr);
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        AppCompatButton shareButtonView = (AppCompatButton)currentBinding.fifthView;
                                        // Code 0 marks the share button's listener and code 1 the
                                        // back button's; both listeners are given this activity.
                                        ShareClickListener clickListener = new ShareClickListener(this, 0);
                                        shareButtonView.setOnClickListener(clickListener);
                                        currentBinding = this.binding;
                                        if (currentBinding == null) {
                                          Checks.throwUninitialized("binding");
                                          throw null;
                                        }

                                        ImageButton backButtonView = (ImageButton)currentBinding.backButton;
                                        clickListener = new ShareClickListener(this, 1);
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
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only after some lookup returned null. getResourceName expands the recorded ID into
    // its full name, and an ID unknown to the resources would raise Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(missingViewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
