// Stand-in for an SDK marker interface that the player base implements; it declares nothing the
// app calls.
package contracts;

/** Marker for the player base. */
public interface SharedContract {
}
