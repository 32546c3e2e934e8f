// Stand-in for the permissions library's (Dexter's) report of a multiple-permission request:
// keeps the granted and the denied responses.
package permissions;

import permissionresponses.PermissionDenied;
import permissionresponses.PermissionGranted;

import java.util.ArrayList;
import java.util.List;

/** The responses to one permission request. */
public final class PermissionResult {
    public final List<PermissionGranted> grantedResponses = new ArrayList<>();
    public final List<PermissionDenied> deniedResponses = new ArrayList<>();
}
