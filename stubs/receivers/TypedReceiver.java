// Stand-in for kotlin-reflect's receiver value: a receiver with a type.
package receivers;

import types.TypeWrapper;

/** A receiver value that has a type. */
public interface TypedReceiver {
    /** The receiver's type. */
    TypeWrapper getType();
}
