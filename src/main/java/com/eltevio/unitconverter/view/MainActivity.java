/*
 * Builds the home screen: a three-column grid fed by UnitAdapter, with a search field, settings
 * and history buttons, and a header image above it. onCreate verifies the required views, binds
 * them and fixes the header at 900 pixels. It then prepares the preference and category view
 * models and subscribes to the category list. A HeaderScrollListener is attached to the grid, and
 * the static adjustImageHeight recomputes the header height from a scroll offset, clamped at 150.
 */
package com.eltevio.unitconverter.view;

import app.units.CategoryViewModel;
import app.units.PreferenceViewModel;
import app.units.PreferenceViewModelFactory;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.listeners.HeaderScrollListener;

import databinding.ScreenBinding;

import app.units2.SettingsManager;

import app.ui.listeners.MainNavClickListener;
import app.ui.listeners.ObserverWrapper;

import callbacks.DispatchingCallback;

import query.QueryHandler;

import adapters.UnitAdapter;

import util.NumberFormatter;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ScreenBinding binding;
    public CategoryViewModel categoryViewModel;
    public UnitAdapter adapter;

    /**
     * Starting header height in pixels, applied in onCreate; adjustImageHeight uses the same 900
     * as its base.
     */
    public final int imageHeight = 900;

    // Shrinks the header image as the list scrolls, never below 150
    public static final void adjustImageHeight(MainActivity mainActivity, int offset) {
        // Example: offset 300 gives 600; offset 800 gives 100, which is raised to 150. Only the
        // lower bound is clamped, so a negative offset yields more than 900.
        int height = 900 - offset;
        if (height < 150) {
            height = 150;
        }
        ScreenBinding binding = mainActivity.binding;
        ViewGroup.LayoutParams layoutParams = ((ImageView) binding.headerView).getLayoutParams();
        // setLayoutParams is skipped when the height is unchanged, which avoids asking for a new
        // layout on each scroll event once the height rests at 150.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            ((ImageView) binding.headerView).setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        NumberFormatter.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558429, null, false);
        // missingId follows each lookup so the final exception names the first absent view.
        int missingId = 2131361882;
        ImageView topImage = (ImageView) NumberFormatter.findChildViewById(root, 2131361882);
        if (topImage != null) {
            missingId = 2131362019;
            ImageView headerImage = (ImageView) NumberFormatter.findChildViewById(root, 2131362019);
            if (headerImage != null) {
                ConstraintLayout layout = (ConstraintLayout) root;
                missingId = 2131362064;
                if ((MaterialCardView) NumberFormatter.findChildViewById(root, 2131362064) != null) {
                    missingId = 2131362180;
                    ProgressBar progressBar = (ProgressBar) NumberFormatter.findChildViewById(root, 2131362180);
                    if (progressBar != null) {
                        missingId = 2131362187;
                        RecyclerView recyclerView = (RecyclerView) NumberFormatter.findChildViewById(root, 2131362187);
                        if (recyclerView != null) {
                            missingId = 2131362211;
                            SearchView searchView = (SearchView) NumberFormatter.findChildViewById(root, 2131362211);
                            if (searchView != null) {
                                missingId = 2131362226;
                                ImageButton imageButton = (ImageButton) NumberFormatter.findChildViewById(root, 2131362226);
                                if (imageButton != null) {
                                    missingId = 2131362292;
                                    TextView textView = (TextView) NumberFormatter.findChildViewById(root, 2131362292);
                                    if (textView != null) {
                                        missingId = 2131362311;
                                        LinearLayout toolbarLayout = (LinearLayout) NumberFormatter.findChildViewById(root, 2131362311);
                                        if (toolbarLayout != null) {
                                            // The root ConstraintLayout fills two constructor
                                            // slots; the card view checked above is required but
                                            // not kept.
                                            ScreenBinding binding = new ScreenBinding(layout, topImage, headerImage, layout,
                                                    progressBar, recyclerView, searchView, imageButton, textView, toolbarLayout);
                                            this.binding = binding;
                                            setContentView(layout);

                                            // Get the ImageView from the binding
                                            ImageView imageView = (ImageView) binding.headerView;

                                            // Set the height of the ImageView
                                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                            // LayoutParams height is in pixels, not
                                            // density-independent units.
                                            layoutParams.height = imageHeight;
                                            imageView.setLayoutParams(layoutParams);

                                            ((ImageView) binding.headerView).requestLayout(); // Ensure layout changes are applied

                                            SettingsManager settingsManager = SettingsManager.Companion.getInstance(this);
                                            // The returned view model is not kept; get still
                                            // creates it in this activity's ViewModelStore if none
                                            // exists.
                                            new ViewModelProvider(this, new PreferenceViewModelFactory(settingsManager)).get(PreferenceViewModel.class);
                                            this.categoryViewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
                                            this.categoryViewModel.setupData(this);
                                            this.adapter = new UnitAdapter(this, this);

                                            // The grid places items three to a row.
                                            this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                                            this.binding.recyclerView.setAdapter(this.adapter);
                                            // QueryHandler is built with this activity and
                                            // receives the search field's query text events.
                                            this.binding.searchView.setOnQueryTextListener(new QueryHandler(this));
                                            this.binding.settingButton.setOnClickListener(new MainNavClickListener(this, 0));
                                            this.binding.historyIcon.setOnClickListener(new MainNavClickListener(this, 1));
                                            // observe ties the subscription to this activity's
                                            // lifecycle, so category updates arrive only while it
                                            // is at least started and stop on destroy.
                                            this.categoryViewModel.categories.observe(this, new ObserverWrapper(new DispatchingCallback(4, this), 1));

                                            // Scroll events from the grid go to
                                            // HeaderScrollListener, which holds this activity.
                                            this.binding.recyclerView.addOnScrollListener(new HeaderScrollListener(this));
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
        // Only reached when a lookup failed; the message carries the resource name for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
