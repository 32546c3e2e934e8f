// Stand-in for the permissions library's (Dexter's) permission request: a type only here.
package permissionresponses;

/** One permission asked for. */
public final class PermissionRequest {
}
