/*
 * Tests the history screen against a real HistoryDatabase. Each test nulls the static instance
 * before and after, so getDatabase builds a fresh database for that test's application, and
 * tearDown closes it. Rows are inserted through HistoryRepository inside runBlocking, so they
 * exist before the activity starts. The list then fills asynchronously, so every check on it goes
 * through waitFor. The tests cover newest-first order, swipe deletion from list and table, the
 * empty message and both back paths.
 */
package com.eltevio.unitconverter.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltevio.unitconverter.R;
import com.eltevio.unitconverter.model.data.HistoryDatabase;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.units2.HistoryEntry;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import repository.HistoryRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private HistoryDatabase database;

    @Before
    public void setUp() {
        // Without this, getDatabase would return the previous test's closed database.
        HistoryDatabase.instance = null;
        database = HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        database.close();
        // Nulling after close makes the next getDatabase build a new one.
        HistoryDatabase.instance = null;
    }

    private void save(String title, String result, String date) throws InterruptedException {
        HistoryRepository repository = new HistoryRepository(database);
        HistoryEntry entry = new HistoryEntry(0L, title, result, date);
        // runBlocking supplies the continuation for the suspend insert and returns only once the
        // row is written; the raw Continuation cast lets Java pass it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.insert(entry, (Continuation) done));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds, each advancing the main looper 20 ms and sleeping 10 ms of real time
        // so background work can post results; assertTrue then fails if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int savedRows() {
        // Counts rows with raw SQL on the open helper, apart from the activity; try-with-resources
        // closes the cursor.
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM history_table")) {
            return cursor.getCount();
        }
    }

    @Test
    public void listsSavedRowsNewestFirst() throws Exception {
        save("Meter to Foot", "1 Meter = 3.28 Foot", "01 Jan 2024");
        save("Gram to Kilogram", "1000 Gram = 1 Kilogram", "02 Jan 2024");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_list);
        // Waiting for two children too makes sure view holders are bound before rows are read.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // Position 0 holds the second save, dated 02 Jan 2024, so the newest entry comes first.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gram to Kilogram", text(row, R.id.history_title));
        assertEquals("1000 Gram = 1 Kilogram", text(row, R.id.history_result));
        assertEquals("02 Jan 2024", text(row, R.id.history_date));
        assertEquals("Meter to Foot", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.history_title));
        assertEquals(View.GONE, activity.findViewById(R.id.no_history_text).getVisibility());
    }

    @Test
    public void swipeDeletesRowFromListAndDatabase() throws Exception {
        save("Meter to Foot", "1 Meter = 3.28 Foot", "01 Jan 2024");
        save("Gram to Kilogram", "1000 Gram = 1 Kilogram", "02 Jan 2024");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.history_list);
        waitFor(() -> list.getChildCount() == 2);

        View row = list.getChildAt(0);
        // Vertical middle of the first row, kept for every event of the swipe.
        float y = row.getTop() + row.getHeight() / 2f;
        float width = list.getWidth();
        long start = SystemClock.uptimeMillis();
        // Swipes right to left: with a list width of 1080 px it starts at x 1070, each of ten
        // moves steps 90 px left to 170, and it lifts at 90. Events are 10 ms apart, ending at 110
        // ms.
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, width - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, width - 10 - step * width / 12, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, width / 12, y, 0));

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the older entry remains, so the swiped top row was the newer one.
        assertEquals("Meter to Foot", activity.historyAdapter.getItem(0).title);
        // The delete also reached the table, not just the adapter.
        assertEquals(1, savedRows());
    }

    @Test
    public void showsMessageWhenHistoryIsEmpty() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // With no rows saved, the no-history message becomes visible once loading ends.
        waitFor(() -> activity.findViewById(R.id.no_history_text).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backButtonAndSystemBackFinish() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());

        HistoryActivity other = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}
