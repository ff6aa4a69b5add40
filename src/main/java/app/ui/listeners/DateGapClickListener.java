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
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.datepicker.UtcDates;

import callbacks.DispatchingCallback;
import databinding.DateGapBinding;
import fragment.ActivityHost;
import fragment.FragmentRegistry;
import fragment.TransactionRecord;
import helpers.NumberFormatter;
import runtime.Checks;

import java.util.AbstractCollection;

/**
 * One click handler for the date-gap screen, chosen by action: 0 opens the date-range picker, 1
 * returns to the main screen, and any other value shares the result card.
 */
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
                // The updater is built first so the range callback below can hand it the formatted
                // start and end text.
                DateGapUpdater dateGapUpdater = new DateGapUpdater(activity);
                RangeDateSelector selector = new RangeDateSelector();
                CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                builder.a = CalendarConstraints.Builder.f;
                builder.b = CalendarConstraints.Builder.g;
                // A forward validator starting at Long.MIN_VALUE accepts every day, so no date is
                // greyed out.
                builder.e = new DateValidatorPointForward(Long.MIN_VALUE);
                CalendarConstraints constraints = builder.a();
                // Open on the first selected month, else on the current month when it lies within the bounds
                if (constraints.i == null) {
                    boolean empty = selector.b().isEmpty();
                    Month end = constraints.g;
                    Month start = constraints.f;
                    Month openAt;
                    // The short-circuit reads the first selected day only when the selection is
                    // non-empty. A month before start or after end counts as out of range.
                    if (empty || (openAt = Month.c((Long) selector.b().iterator().next())).a(start) < 0 || openAt.a(end) > 0) {
                        Month current = new Month(UtcDates.d());
                        // If the current month is also outside the bounds, the picker opens on the
                        // start month.
                        openAt = current.a(start) >= 0 && current.a(end) <= 0 ? current : start;
                    }
                    constraints.i = openAt;
                }
                MaterialDatePicker picker = new MaterialDatePicker<>();
                Bundle bundle = new Bundle();
                // Every argument key is written, with 0 or null where nothing is set.
                bundle.putInt("OVERRIDE_THEME_RES_ID", 2131886716);
                bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131820697);
                bundle.putCharSequence("TITLE_TEXT_KEY", "Select Date Range");
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                picker.G(bundle);
                FragmentRegistry registry = ((ActivityHost) this.activity.fragmentHolder.host).manager;
                // The picker is added only when the host has a registry. The callbacks below are
                // attached either way.
                if (registry != null) {
                    picker.m0 = false;
                    picker.n0 = true;
                    TransactionRecord transaction = new TransactionRecord(registry);
                    transaction.reorderingAllowed = true;
                    transaction.addOperation(0, picker, "DATE_RANGE_PICKER", 1);
                    transaction.commit(false);
                }
                // The callback gets the activity's own startDate and endDate calendars to fill
                // with the chosen range.
                DateRangeCallback dateRangeCallback = new DateRangeCallback(activity.startDate, activity.endDate, dateGapUpdater, activity);
                // The range callback is registered at index 0 and the dispatching callback at
                // index 1, in that order, on the same collection.
                IndexedCallback indexedCallback = new IndexedCallback(dateRangeCallback, 0);
                AbstractCollection abstractCollection = picker.p0;
                abstractCollection.add(indexedCallback);
                com.google.android.material.datepicker.n_2 pickerListener = new com.google.android.material.datepicker.n_2(picker, 1);
                picker.q0.add(pickerListener);
                DispatchingCallback pickerCallback = new DispatchingCallback(2, picker);
                abstractCollection.add(new IndexedCallback(pickerCallback, 1));
                return;
            case 1:
                int homeDefault = DateGapActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                // Finishing after the start removes this screen, so back does not return to it.
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                int shareDefault = DateGapActivity.DEFAULT_VALUE;
                Checks.checkNotNullParameter(activity, "this$0");
                // Sharing is allowed only after DateRangeCallback has stored a full range and set
                // initialized.
                if (activity.initialized) {
                    DateGapBinding binding = activity.binding;
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        // This throw ends the branch, so binding is never used while null.
                        throw null;
                    }
                    NumberFormatter.shareView((CardView) binding.resultCard);
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Select a Date Range", 0).show();
                return;
        }
    }
}
