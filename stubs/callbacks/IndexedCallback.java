// Stand-in for Google datatransport's cursor-to-contexts step (kind 12): reads transport contexts from rows.
package callbacks;

import android.database.Cursor;

import eventstore.StoreFunction;
import transport.TransportContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns rows of (_id, backend_name, priority, extras) into transport contexts.
 */
public final class IndexedCallback implements StoreFunction<Cursor, List<TransportContext>> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public List<TransportContext> apply(Cursor cursor) {
        List<TransportContext> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new TransportContext(cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        return list;
    }
}
