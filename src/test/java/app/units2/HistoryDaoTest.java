package app.units2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.eltevio.unitconverter.model.data.HistoryDatabase;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryDaoTest {

    @Test
    public void listsNewestFirstAndDeletesOnlyTheGivenRow() throws Exception {
        HistoryDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase.class).build();
        HistoryRepository dao = db.historyDao();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.insert(new HistoryEntry(0L, "Meter to Foot", "1 = 3.28084", "01 Mar 2024"), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.insert(new HistoryEntry(0L, "Celsius to Kelvin", "0 = 273.15", "02 Mar 2024"), c));

        LiveData<List<HistoryEntry>> items = dao.getAllHistory();
        items.observeForever(list -> { });
        List<HistoryEntry> rows = await(items, 2);
        assertEquals(2, rows.size());
        HistoryEntry newest = rows.get(0);
        assertEquals("Celsius to Kelvin", newest.title);
        assertEquals("0 = 273.15", newest.result);
        assertEquals("02 Mar 2024", newest.date);
        HistoryEntry older = rows.get(1);
        assertEquals("Meter to Foot", older.title);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.deleteById(newest.id, c));
        rows = await(items, 1);
        assertEquals(1, rows.size());
        assertEquals(older, rows.get(0));
        db.close();
    }

    /** Room computes the list on its own threads and posts it to the main looper. */
    private static List<HistoryEntry> await(LiveData<List<HistoryEntry>> items, int size) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<HistoryEntry> rows = items.getValue();
            if (rows != null && rows.size() == size) {
                return rows;
            }
            Thread.sleep(10);
        }
        return items.getValue();
    }
}
