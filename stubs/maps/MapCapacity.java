// Stand-in for the collections library's map sizing helper: the initial capacity that holds the
// given number of entries without rehashing.
package maps;

/** Works out hash-map capacities. */
public final class MapCapacity {
    private MapCapacity() {
    }

    /** A capacity for a hash map that will hold {@code size} entries at the 0.75 load factor. */
    public static int forSize(int size) {
        if (size < 3) {
            return size + 1;
        }
        if (size < 1 << 30) {
            return (int) (size / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
