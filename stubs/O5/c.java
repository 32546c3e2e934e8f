// Stand-in for kotlin-reflect's LookupTracker: records name lookups for incremental compilation;
// at run time only the tracker that records nothing is used.
package O5;

/** A lookup tracker. */
public interface c {
    /** The tracker that records nothing. */
    c a = new c() {
    };
}
