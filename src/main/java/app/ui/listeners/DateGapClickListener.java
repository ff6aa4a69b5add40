/*
 * Drives the three buttons of the date-gap screen: action 0 lets the user pick a date range, 1
 * returns to the main screen, and any other value shares the result card. On the range path the
 * picker's selection goes to DateRangeCallback, which writes the activity's startDate and endDate
 * calendars, formats them for DateGapUpdater and sets the activity's initialized flag. The share
 * path reads that flag, so sharing works only after a range has been confirmed once.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.eltevio.unitconverter.view.DateGapActivity;
import com.eltevio.unitconverter.view.MainActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;

import callbacks.DispatchingCallback;
import databinding.DateGapBinding;
import util.NumberFormatter;
import runtime.Checks;

import java.util.AbstractCollection;

public final class DateGapClickListener implements View.OnClickListener {
    public final DateGapActivity activity;
    public final int action;

    public DateGapClickListener(DateGapActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        DateGapActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int pickerDefault = DateGapActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                DateGapUpdater dateGapUpdater = new DateGapUpdater(activity);
                MaterialDatePicker picker = MaterialDatePicker.Builder.dateRangePicker().setTheme(2131886716).setTitleText("Select Date Range").build();
                picker.show(activity.getSupportFragmentManager(), "DATE_RANGE_PICKER");
                // The callback receives the activity's own calendar objects, so a confirmed range
                // updates startDate and endDate in place.
                DateRangeCallback dateRangeCallback = new DateRangeCallback(activity.startDate, activity.endDate, dateGapUpdater, activity);
                IndexedCallback indexedCallback = new IndexedCallback(dateRangeCallback, 0);
                // Index 0 wraps the range handler and index 1 below wraps a DispatchingCallback
                // built with the picker; both are positive-button listeners.
                picker.addOnPositiveButtonClickListener(indexedCallback);
                View.OnClickListener pickerListener = v -> picker.dismiss();
                picker.addOnNegativeButtonClickListener(pickerListener);
                DispatchingCallback pickerCallback = new DispatchingCallback(2, picker);
                picker.addOnPositiveButtonClickListener(new IndexedCallback(pickerCallback, 1));
                return;
            case 1:
                int homeDefault = DateGapActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                // Starts the main screen from the application context and then finishes this one,
                // so back does not return to the date gap.
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                int shareDefault = DateGapActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                // initialized stays false until DateRangeCallback has handled a complete range;
                // before that the user gets a short toast, because duration 0 is
                // Toast.LENGTH_SHORT.
                if (activity.initialized) {
                    DateGapBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    NumberFormatter.shareView((CardView) binding.resultCard);
                    return;
                }
                Toast.makeText(activity, "Select a Date Range", 0).show();
                return;
        }
    }
}
