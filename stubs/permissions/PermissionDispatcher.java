// Stand-in for the permissions library's (Dexter's) request runner: asks the system for
// permissions through the activity it serves.
package permissions;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs permission requests for one activity. */
public final class PermissionDispatcher {
    /** The library's request code for the system dialog. */
    private static final int REQUEST_CODE = 42;

    /** Whether a request is under way. */
    public final AtomicBoolean requesting = new AtomicBoolean();
    /** The permissions asked for and not answered yet. */
    public final Collection<String> pendingPermissions = new ArrayList<>();
    private final Activity activity;

    public PermissionDispatcher(Activity activity) {
        this.activity = activity;
    }

    /** Shows the system's permission dialog for these permissions. */
    public void requestPermissions(Collection<String> permissions) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE);
    }
}
