// Stand-in for the permissions library's (Dexter's) granted response: a type only here.
package permissionresponses;

/** A permission the user granted. */
public final class PermissionGranted {
}
