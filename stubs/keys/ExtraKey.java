// Stand-in for an SDK's extras key: a key known by its name.
package keys;

/** A key of an extras map, known by its name. */
public interface ExtraKey {
    /** The key's name, used as the key of the exported map. */
    String getName();
}
