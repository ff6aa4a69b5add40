/*
 * Handles a confirmed range from the date picker. It takes the start and end milliseconds out of
 * the selection Pair, stores them in the two shared calendars, formats both dates as text and
 * passes the two texts to DateGapUpdater. It then marks the activity initialized, which the share
 * button checks.
 */
package app.ui.listeners;

import com.eltevio.unitconverter.view.DateGapActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.core.util.Pair;
import runtime.Checks;
import kotlin.jvm.internal.Lambda;

public final class DateRangeCallback extends Lambda implements Function1 {
    public final DateGapActivity activity;
    public final Calendar startCalendar;
    public final Calendar endCalendar;
    public final DateGapUpdater listener;

    public DateRangeCallback(Calendar startCalendar, Calendar endCalendar, DateGapUpdater listener, DateGapActivity activity) {
        // Arity 1, because invoke takes the single selection object.
        super(1);
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        Long start = pair != null ? (Long) pair.first : null;
        Long end = pair != null ? (Long) pair.second : null;
        // A null pair or a range with only one end returns Unit without touching the calendars,
        // the texts or the flag.
        if (start != null && end != null) {
            long startMillis = start.longValue();
            // This writes into the calendars passed in, so whoever holds them sees the new range.
            // The picker gives UTC midnights, so the calendars and the format read them in UTC.
            TimeZone utc = TimeZone.getTimeZone("UTC");
            this.startCalendar.setTimeZone(utc);
            this.startCalendar.setTimeInMillis(startMillis);
            long endMillis = end.longValue();
            this.endCalendar.setTimeZone(utc);
            this.endCalendar.setTimeInMillis(endMillis);
            // Formats as day, short month name in the device's default locale, and four-digit
            // year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            simpleDateFormat.setTimeZone(utc);
            String startText = simpleDateFormat.format(this.startCalendar.getTime());
            String endText = simpleDateFormat.format(this.endCalendar.getTime());
            Checks.checkNotNull(startText);
            Checks.checkNotNull(endText);
            this.listener.invoke(startText, endText);
            // Set last, so the flag turns true only after both texts have reached the updater.
            this.activity.initialized = true;
        }
        return Unit.INSTANCE;
    }
}
