/*
 * Tests three behaviours of CompositeListener. The first is Reed-Solomon decoding of codewords
 * produced by ZXing's encoder in two fields. The second is conversion of the ArrayMap a holder
 * wraps into a Bundle, by value type. The third is recording a notification permission result on
 * the application instance and its preferences. The decoding test corrects words in place and
 * compares them with the sent word.
 */
package app.support

import android.graphics.Rect
import android.util.ArrayMap
import com.belrito.BelritoApplication
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import galois.GaloisField
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissionresponses.PermissionDenied
import permissionresponses.PermissionGranted
import permissions.PermissionResult
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CompositeListenerTest {

    /** 20 data codewords (the first two zero) and 10 error-correction codewords, as ZXing encodes them. */
    private fun codeword(zxingField: GenericGF): IntArray {
        val word = IntArray(30)
        // Each data entry gets (i * 37 + 11) and 0xFF: i = 2 gives 85, and i = 19 gives 714 and
        // 255 = 202. encode then overwrites the last 10 entries with check codewords in place.
        for (i in 2 until 20) word[i] = (i * 37 + 11) and 0xFF
        ReedSolomonEncoder(zxingField).encode(word, 10)
        return word
    }

    @Test
    fun reedSolomonCorrectsUpToFiveErrorsAndRefusesMore() {
        // QR's field (generator base 0) and Data Matrix's (base 1, the extra X^-1 factor).
        for ((zxingField, field) in listOf(
            GenericGF.QR_CODE_FIELD_256 to GaloisField(0x011D, 256, 0),
            GenericGF.DATA_MATRIX_FIELD_256 to GaloisField(0x012D, 256, 1),
        )) {
            val sent = codeword(zxingField)
            // The decoder gets the GaloisField paired with the same ZXing field, so its arithmetic
            // matches the encoder's.
            val decoder = CompositeListener(field)

            val clean = sent.clone()
            // decode works on the array in place and leaves an error-free word untouched.
            decoder.decode(10, clean)
            assertArrayEquals(sent, clean)

            // One error takes the single-error shortcut, and as the word then starts with zeros,
            // which decode strips, its position must still index the full word. Five, the most
            // that 10 check codewords correct, use the root search.
            for (positions in listOf(intArrayOf(9), intArrayOf(0, 1, 12, 25, 29))) {
                val received = sent.clone()
                // Each error XORs in p * 7 + 3, which is nonzero at every position, so every
                // listed entry really changes. For example, p = 9 XORs in 66.
                for (p in positions) received[p] = received[p] xor (p * 7 + 3)
                decoder.decode(10, received)
                assertArrayEquals(sent, received)
            }

            val tooMany = sent.clone()
            // Six errors make decode throw.
            for (p in intArrayOf(0, 4, 8, 12, 16, 20)) tooMany[p] = tooMany[p] xor 0x5A
            assertThrows(ReedSolomonException::class.java) { decoder.decode(10, tooMany) }
        }
    }

    @Test
    fun bundleBuilderPutsEachValueByItsType() {
        val holder = CompositeListener.createArrayMapHolder()
        @Suppress("UNCHECKED_CAST")
        val map = holder.target as ArrayMap<Any?, Any?>
        val date = Date(0)
        val rect = Rect(1, 2, 3, 4)
        map["count"] = 3
        map["from"] = "review"
        map["flag"] = true
        map["ratio"] = 1.5f
        map["price"] = 2.25
        map["ids"] = intArrayOf(1, 2)
        map["names"] = arrayOf("a", "b")
        map["list"] = arrayListOf("x")
        map["weights"] = floatArrayOf(0.5f)
        map["date"] = date
        map["rect"] = rect
        map["other"] = Any()

        val bundle = holder.toBundle()

        assertEquals(3, bundle.getInt("count"))
        assertEquals("review", bundle.getString("from"))
        assertTrue(bundle.getBoolean("flag"))
        assertEquals(1.5f, bundle.getFloat("ratio"))
        assertEquals(2.25, bundle.getDouble("price"), 0.0)
        assertArrayEquals(intArrayOf(1, 2), bundle.getIntArray("ids"))
        assertArrayEquals(arrayOf("a", "b"), bundle.getStringArray("names"))
        assertEquals(arrayListOf("x"), bundle.getStringArrayList("list"))
        assertArrayEquals(floatArrayOf(0.5f), bundle.getFloatArray("weights"), 0f)
        // The Bundle is never parceled, so the Date and the Rect come back as the same instances.
        assertSame(date, bundle.getSerializable("date"))
        assertSame(rect, bundle.getParcelable<Rect>("rect"))
        // A value of an unlisted type is dropped.
        assertFalse(bundle.containsKey("other"))
        // Twelve values went in and only the unlisted type was dropped, leaving 11.
        assertEquals(11, bundle.size())
    }

    @Test
    fun permissionResultRecordsGrantedOrDenied() {
        val app = BelritoApplication.instance
        // The listener writes to the shared application instance and its preferences, so the
        // assertions read the results from there.
        val listener = CompositeListener()

        val denied = PermissionResult().apply { deniedResponses.add(PermissionDenied()) }
        listener.onPermissionsResult(denied)
        assertTrue(app.notificationPermissionDenied)
        // The preference is true after the denied result, and it is still true after the granted
        // one.
        assertTrue(app.preferences.getBoolean("notificationPermission", false))

        // Granted wins when both lists have responses.
        denied.grantedResponses.add(PermissionGranted())
        listener.onPermissionsResult(denied)
        assertFalse(app.notificationPermissionDenied)
        assertTrue(app.preferences.getBoolean("notificationPermission", false))

        // No response at all is not a result: denied[0] throws.
        assertThrows(IndexOutOfBoundsException::class.java) { listener.onPermissionsResult(PermissionResult()) }
    }
}
