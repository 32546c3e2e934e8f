/*
 * Turns the rows of a dropped-events cursor into a report grouped by log source. Each row adds an
 * entry to map under its source. The whole map, including any lists it already held, then becomes
 * the report.
 */
package app.callback;

import android.database.Cursor;

import com.google.firebase.messaging.p_2;

import eventstore.SQLiteEventStore;
import eventstore.StoreFunction;
import metrics.DropReason;
import metrics.DroppedEventsReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The event store's dropped-events step (kind 13): rows of (log_source, reason,
 * events_dropped_count) gathered per log source into a report.
 */
public final class DroppedEventsReader implements StoreFunction<Cursor, Object> {
    public final SQLiteEventStore store;
    public final HashMap<Object, Object> map;
    public final p_2 builder;
    public final int kind;

    public DroppedEventsReader(SQLiteEventStore store, HashMap<Object, Object> map, p_2 builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        // Columns are read by position: 0 is the source, 1 the reason number and 2 the count.
        while (cursor.moveToNext()) {
            String source = cursor.getString(0);
            List<DroppedEventsReport.Entry> entries = (List<DroppedEventsReport.Entry>) map.get(source);
            if (entries == null) {
                // A source seen for the first time gets a new list, and later rows for it append
                // to that list. For example, rows (a, 1, 5), (a, 2, 3) and (b, 1, 7) give a two
                // entries and b one.
                entries = new ArrayList<>();
                map.put(source, entries);
            }
            entries.add(new DroppedEventsReport.Entry(DropReason.forNumber(cursor.getInt(1)), cursor.getLong(2)));
        }
        HashMap<String, List<DroppedEventsReport.Entry>> bySource = new HashMap<>();
        for (java.util.Map.Entry<Object, Object> entry : map.entrySet()) {
            // Keys and values are cast back, so map must hold only String keys and entry lists, or
            // this throws ClassCastException.
            bySource.put((String) entry.getKey(), (List<DroppedEventsReport.Entry>) entry.getValue());
        }
        return new DroppedEventsReport(bySource);
    }
}
