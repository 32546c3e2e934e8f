// Stand-in for the permissions library's (Dexter's) multiple-permission listener: told of the
// outcome and of a needed rationale.
package permissionlisteners;

import permissions.PermissionResult;
import rationale.RationaleToken;

import java.util.List;

/** Told of a permission request's outcome, and when a rationale should be shown. */
public interface PermissionsListener {
    void onPermissionsResult(PermissionResult report);

    void onRationaleNeeded(List<?> requests, RationaleToken token);
}
