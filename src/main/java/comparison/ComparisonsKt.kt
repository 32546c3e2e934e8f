package comparison

// Shared natural-order comparator, cast to the requested element type.
fun <T : Comparable<*>> naturalOrder(): Comparator<T> {
    // Unchecked cast, so one shared instance serves every element type.
    return AscendingComparator as Comparator<T>
}

// Null sorts before any non-null value.
fun compareNullsFirst(a: Comparable<Any>?, b: Comparable<Any>?): Int {
    return when{
        // Identical references, including two nulls, are equal without calling compareTo.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b)
    }
}
