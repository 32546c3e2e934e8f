// Stand-in for Guava's ImmutableList and its builder (renamed): an unmodifiable copy of the items added.
package immutable

/** An immutable list. */
class ItemSource private constructor(items: List<Any?>) : List<Any?> by ArrayList(items) {
    companion object {
        /**
         * Null items are kept, unlike Guava, which throws for them.
         */
        @JvmStatic fun copyOf(items: Collection<Any?>): ItemSource = ItemSource(ArrayList(items))
    }
}

/** Collects items into an ItemSource. */
class ItemsCollector {
    private val items = ArrayList<Any?>()
    fun add(item: Any?): ItemsCollector { items.add(item); return this }
    fun build(): ItemSource = ItemSource.copyOf(items)
}
