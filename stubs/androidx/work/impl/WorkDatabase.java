// Stand-in for WorkManager's WorkDatabase, as far as updating a work spec goes: the stored work
// specs by id and their tags.
package androidx.work.impl;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The stored work specs and their tags.
 */
public final class WorkDatabase {
    public final Map<String, WorkSpec> specs = new LinkedHashMap<>();
    public final Map<String, Set<String>> tags = new LinkedHashMap<>();

    /** The open helper for the work database, on the platform's SQLite. */
    public static SupportSQLiteOpenHelper a(Context context, SupportSQLiteOpenHelper.Configuration configuration) {
        // The context is ignored and the configuration is passed on as given; WorkManager rebuilds
        // it with noBackupDirectory set.
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
