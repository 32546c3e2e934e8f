// Stand-in for the permissions library's (Dexter's) denied response: a type only here.
package permissionresponses;

/** A permission the user denied. */
public final class PermissionDenied {
}
