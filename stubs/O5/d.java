// Stand-in for kotlin-reflect's LookupLocation: where a name lookup comes from.
package O5;

/** The origin of a lookup. */
public interface d {
    /** The file and position of the lookup, or null when unknown. */
    Object getLocation();
}
