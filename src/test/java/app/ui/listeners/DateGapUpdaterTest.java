/*
 * Checks the years-months-days text that DateGapUpdater writes for two dates set on a
 * Robolectric-built DateGapActivity, and the title it builds from the labels passed to it. In the
 * expected values, an end day before the start day adds the length of the month before the end
 * date. A negative month count takes a year.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import com.eltevio.unitconverter.view.DateGapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateGapUpdaterTest {

    /** Months are zero-based, as in Calendar. */
    private static String gap(DateGapActivity a, int y1, int m1, int d1, int y2, int m2, int d2) {
        a.startDate.set(y1, m1, d1);
        a.endDate.set(y2, m2, d2);
        new DateGapUpdater(a).invoke("start", "end");
        return a.binding.selectedGapText.getText().toString();
    }

    @Test
    public void borrowsLengthOfMonthBeforeEnd() {
        DateGapActivity a = Robolectric.buildActivity(DateGapActivity.class).setup().get();
        // Days 5 − 20 = −15, plus April's 30, gives 15; months 4 − 3 − 1 = 0.
        assertEquals("0 Years 0 Months 15 Days", gap(a, 2023, 3, 20, 2023, 4, 5));   // April: 30
        assertEquals("0 Years 0 Months 16 Days", gap(a, 2023, 0, 20, 2023, 1, 5));   // January: 31
        assertEquals("0 Years 0 Months 16 Days", gap(a, 2022, 11, 20, 2023, 0, 5));  // December, year before
        assertEquals("0 Years 2 Months 0 Days", gap(a, 2023, 0, 5, 2023, 2, 5));     // no borrow
        assertEquals("Between start and end", a.binding.resultDateTitle.getText().toString());
    }

    @Test
    public void februaryFollowsLeapYearRule() {
        DateGapActivity a = Robolectric.buildActivity(DateGapActivity.class).setup().get();
        assertEquals("0 Years 0 Months 23 Days", gap(a, 2023, 1, 10, 2023, 2, 5));  // 2023: 28
        assertEquals("0 Years 0 Months 24 Days", gap(a, 2024, 1, 10, 2024, 2, 5));  // 2024: 29
        assertEquals("0 Years 0 Months 23 Days", gap(a, 2100, 1, 10, 2100, 2, 5));  // 2100: 28
        assertEquals("0 Years 0 Months 24 Days", gap(a, 2000, 1, 10, 2000, 2, 5));  // 2000: 29
        // 29 is the plain day count from January 31 to March 1; adding February's 28 once would
        // leave −2.
        assertEquals("0 Years 0 Months 29 Days", gap(a, 2023, 0, 31, 2023, 2, 1));  // start past Feb 28
    }

    @Test
    public void negativeMonthsBorrowAYear() {
        DateGapActivity a = Robolectric.buildActivity(DateGapActivity.class).setup().get();
        assertEquals("0 Years 3 Months 0 Days", gap(a, 2022, 10, 5, 2023, 1, 5));
        // Days 5 − 20 + 31 (January) = 16. Months 1 − 10 − 1 = −10, plus 12, is 2. Years 2023 −
        // 2021 − 1 = 1.
        assertEquals("1 Years 2 Months 16 Days", gap(a, 2021, 10, 20, 2023, 1, 5));
    }
}
