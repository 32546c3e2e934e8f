// Stand-in for the permissions library's (Dexter's) rationale token: the request runner to ask
// again through, and whether the token was used.
package rationale;

import permissions.PermissionDispatcher;

/** Lets a rationale continue the permission request, once. */
public final class RationaleToken {
    public final PermissionDispatcher dispatcher;
    public boolean resolved;

    public RationaleToken(PermissionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
