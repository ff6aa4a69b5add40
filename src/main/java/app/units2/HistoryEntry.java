/*
 * Immutable value for one history row: a numeric id plus non-null title, result and date strings.
 * Equality and hashing cover all four fields.
 */
package app.units2;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryEntry {
    public final String date;
    public final long id;
    public final String result;
    public final String title;

    public HistoryEntry(long id, String title, String result, String date) {
        // Each string is checked here, so a null title, result or date fails at construction
        // rather than later in hashCode.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.title = title;
        this.result = result;
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry historyEntry = (HistoryEntry) obj;
        long otherId = historyEntry.id;
        long ownId = this.id;
        // The id is compared first because it is the cheapest check. The strings are compared only
        // when the ids match.
        if (ownId != otherId) {
            return false;
        }
        return Intrinsics.areEqual(this.date, historyEntry.date) && Intrinsics.areEqual(this.result, historyEntry.result) && Intrinsics.areEqual(this.title, historyEntry.title);
    }

    @Override
    public final int hashCode() {
        // This folds the fields as ((h(id)*31 + h(title))*31 + h(result))*31 + h(date). For
        // example, id 5 gives Long.hashCode 5, which starts the chain at 155 before the title's
        // hash is added.
        return this.date.hashCode() + ((this.result.hashCode() + ((this.title.hashCode() + (Long.hashCode(this.id) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "History(id=" + this.id + ", title=" + this.title + ", result=" + this.result + ", date=" + this.date + ")";
    }
}
