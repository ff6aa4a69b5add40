/*
 * Tests the home screen's category grid. setUp builds the activity, keeps the grid and search
 * view, and advances the looper 100 ms so posted work settles. The tests check the full list with
 * names and icons, filtering by search text, which screen each card opens and with what extras,
 * the header shrinking on scroll with a 150 px floor, and the two toolbar buttons.
 */
package com.eltevio.unitconverter.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A tall screen leaves room for the grid under the 900 px header.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView grid;
    private SearchView search;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.recycler_view);
        search = activity.findViewById(R.id.search_view);
        settle();
    }

    private static void settle() {
        // Advances virtual time, which also runs tasks posted with a delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View card(int position) {
        // Null is returned for a position that is not laid out, which would throw here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String nameAt(int position) {
        return ((TextView) card(position).findViewById(R.id.category_name)).getText().toString();
    }

    private String startedScreen() {
        // Pops the oldest intent started by this activity.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsAllCategoriesWithNamesAndIcons() {
        // All 24 categories are listed once loading ends and the progress bar is hidden.
        assertEquals(24, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("Mass", nameAt(0));
        assertEquals("Length", nameAt(1));
        assertNotNull(((ImageView) card(0).findViewById(R.id.category_icon)).getDrawable());
    }

    @Test
    public void searchFiltersAndClearingRestores() {
        // Passing false changes only the text without submitting; lowercase "mass" still matches
        // "Mass".
        search.setQuery("mass", false);
        settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Mass", nameAt(0));

        // No settle here: clearing the query restores all 24 items at once.
        search.setQuery("", false);
        assertEquals(24, grid.getAdapter().getItemCount());
    }

    @Test
    public void cardsOpenConversionOrDateGap() {
        card(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OperationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Length", intent.getStringExtra("category"));
        // The second card, Length, carries id "2" alongside its name.
        assertEquals("2", intent.getStringExtra("id"));

        // Filtering down to the date-gap category makes it card 0, and that card opens
        // DateGapActivity instead of the conversion screen.
        search.setQuery("two dates", false);
        settle();
        card(0).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DateGapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Between Two Dates", intent.getStringExtra("category"));
    }

    @Test
    public void scrollingShrinksHeaderNeverBelow150() {
        ImageView header = activity.findViewById(R.id.header_image);
        // Starts at 900 px, and a 100 px scroll already reduces it.
        assertEquals(900, header.getLayoutParams().height);
        grid.scrollBy(0, 100);
        settle();
        assertTrue(header.getLayoutParams().height < 900);

        // Even with 800 passed, the height stops at 150.
        MainActivity.adjustImageHeight(activity, 800);
        assertEquals(150, header.getLayoutParams().height);
    }

    @Test
    public void toolbarButtonsOpenSettingsAndHistory() {
        activity.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), startedScreen());
        // The view with id back_image opens HistoryActivity.
        activity.findViewById(R.id.back_image).performClick();
        assertEquals(HistoryActivity.class.getName(), startedScreen());
    }
}
