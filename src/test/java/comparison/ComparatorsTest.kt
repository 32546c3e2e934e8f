/*
 * Checks the comparator helpers, natural order and its reverse and nulls-first comparison, along
 * with the thread factory's naming and daemon flag.
 */
package comparison

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import thread.NamedThreadFactory

class ComparatorsTest {

    @Test
    fun naturalOrderSortsAscendingAndItsReverseDescending() {
        val order = naturalOrder<String>()
        assertEquals(listOf("a", "b", "c"), listOf("c", "a", "b").sortedWith(order))
        assertEquals(listOf("c", "b", "a"), listOf("c", "a", "b").sortedWith(order.reversed()))
        // Reversing twice must return the very same comparator instance, not just an equal one.
        assertSame(order, order.reversed().reversed())
    }

    @Test
    fun nullsComeFirst() {
        // The unchecked cast lets an Int be passed where Comparable<Any> is expected.
        @Suppress("UNCHECKED_CAST")
        val one = 1 as Comparable<Any>
        assertEquals(0, compareNullsFirst(null, null))
        // Null sorts first, and the result is exactly -1 or 1, not just any negative or positive
        // number.
        assertEquals(-1, compareNullsFirst(null, one))
        assertEquals(1, compareNullsFirst(one, null))
        assertEquals(0, compareNullsFirst(one, one))
    }

    @Test
    fun threadsAreNamedAsAsked() {
        val thread = NamedThreadFactory("io-worker", true).newThread {}
        assertEquals("io-worker", thread.name)
        assertEquals(true, thread.isDaemon)
    }
}
