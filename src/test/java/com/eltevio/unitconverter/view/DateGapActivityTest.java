/*
 * Robolectric tests for the date-gap screen, launched with a category extra. A range reaches the
 * activity in one of two ways. One goes through the real MaterialDatePicker dialog and its confirm
 * button. The other calls DateRangeCallback directly with the activity's own start and end dates
 * and a DateGapUpdater. The tests then check the result title and gap text, the swap of a reversed
 * range, the share gate and both back paths.
 */
package com.eltevio.unitconverter.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.util.Pair;

import com.eltevio.unitconverter.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;

import app.ui.listeners.DateGapUpdater;
import app.ui.listeners.DateRangeCallback;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DateGapActivityTest {

    @Before
    public void clearFileProviderRoots() throws Exception {
        // Runs before each test, ahead of any share whose image SharedPng later reads back.
        SharedPng.clearFileProviderRoots();
    }

    private static DateGapActivity launch() {
        // The title view shows this extra as is (see showsTitleAndMethod).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateGapActivity.class)
                .putExtra("category", "Between Two Dates");
        return Robolectric.buildActivity(DateGapActivity.class, intent).setup().get();
    }

    /** The picker hands over UTC midnights. */
    private static long utc(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() zeroes the hour, minute, second and millisecond fields, so the result is an
        // exact midnight; months are zero-based, so utc(2023, 2, 10) is 10 Mar 2023.
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    private static void pick(DateGapActivity a, long first, long second) {
        // Bypasses the dialog: the Pair goes straight to the same callback type, wired to the
        // activity's startDate and endDate.
        new DateRangeCallback(a.startDate, a.endDate, new DateGapUpdater(a), a).invoke(new Pair<>(first, second));
    }

    @Test
    public void showsTitleAndMethod() {
        DateGapActivity a = launch();
        assertEquals("Between Two Dates", a.binding.titleText.getText().toString());
        assertEquals(a.getString(R.string.date_gap_heading), a.binding.headingText.getText().toString());
        assertTrue(a.binding.explanationText.getText().toString().startsWith("1. Calculate the difference"));
    }

    @Test
    public void confirmingPickedRangeShowsDatesAndGap() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // In this zone each UTC midnight is still the previous evening locally, yet the asserts
        // expect the picked days unchanged; finally restores the default for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            confirmRange();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private static void confirmRange() throws Exception {
        DateGapActivity a = launch();
        a.binding.pickDateButton.performClick();
        shadowOf(getMainLooper()).idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) a.getSupportFragmentManager().findFragmentByTag("DATE_RANGE_PICKER");
        assertTrue(picker.getDialog().isShowing());

        // Sets the range through the picker's private dateSelector field, so no calendar cells
        // need tapping.
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((RangeDateSelector) selector.get(picker)).setSelection(new Pair<>(utc(2023, 0, 15), utc(2023, 2, 10)));
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("Between 15 Jan 2023 and 10 Mar 2023", a.binding.resultDateTitle.getText().toString());
        // 15 Jan to 15 Feb is one month, and 15 Feb to 10 Mar 2023 is 13 days of February plus 10
        // of March, giving 23 days.
        assertEquals("0 Years 1 Months 23 Days", a.binding.selectedGapText.getText().toString());
        assertTrue(a.initialized);
        // Confirming dismisses the picker and removes its fragment.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DATE_RANGE_PICKER"));
    }

    @Test
    public void rangeGivenEndFirstIsSwapped() {
        DateGapActivity a = launch();
        // End date passed first; the same gap and start before end show the pair was reordered.
        pick(a, utc(2023, 2, 10), utc(2023, 0, 15));
        assertEquals("0 Years 1 Months 23 Days", a.binding.selectedGapText.getText().toString());
        assertTrue(a.startDate.before(a.endDate));
    }

    @Test
    public void shareNeedsRangeThenSendsPng() throws Exception {
        DateGapActivity a = launch();
        a.binding.shareButton.performClick();
        assertEquals("Select a Date Range", ShadowToast.getTextOfLatestToast());
        // With no range picked, sharing only toasts and starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        pick(a, utc(2023, 0, 15), utc(2023, 2, 10));
        a.binding.shareButton.performClick();
        Bitmap image = SharedPng.fromLastChooser(a);
        // The image is the result card.
        assertEquals(a.binding.resultCard.getWidth(), image.getWidth());
        // Rules out a trivial match of the two widths when the card was never laid out.
        assertTrue(image.getWidth() > 1);
    }

    @Test
    public void homeAndBackOpenMainAndFinish() {
        DateGapActivity a = launch();
        a.binding.backButton.performClick();
        // The back button and the system back both start MainActivity and finish this screen.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        DateGapActivity b = launch();
        b.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
    }
}
