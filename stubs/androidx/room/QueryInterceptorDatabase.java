// Stand-in for Room's QueryInterceptorDatabase: hands each SQL statement and its arguments to the query callback it was given.
package androidx.room;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A database whose statements are reported to a callback. */
public final class QueryInterceptorDatabase {
    public final List<Object[]> executed = new ArrayList<>();

    /** Reports a statement whose arguments came as an array. */
    public static void t(QueryInterceptorDatabase db, String sql, Object[] args) {
        // Only recorded here, on the calling thread; Room passes each statement to its query
        // callback through the callback's executor.
        db.executed.add(new Object[] {sql, args == null ? new ArrayList<>() : Arrays.asList(args)});
    }

    /** Reports a statement whose arguments came as a list. */
    public static void c(QueryInterceptorDatabase db, String sql, List<Object> args) {
        db.executed.add(new Object[] {sql, args});
    }
}
