/*
 * Tests for RuleLoader.loadRuleFile. Given a weights file built by modelFile, it attaches a parsed
 * model and a rule file to each ModelRule. The cases are a local rule, a rule file already on
 * disk, a failing download run through an overridable async executor, a model class marked as
 * crashing, and a file too short for its header. The executor override is reset after every test.
 */
package app.callback

import android.os.Looper
import crashshield.CrashShield
import model.ModelFiles
import model.ModelRule
import model.WeightModel
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class RuleLoaderTest {
    @After
    fun restoreExecutor() = ShadowPausedAsyncTask.reset()

    /** A weights file: header length, the JSON header, then the floats in sorted name order. */
    private fun modelFile(header: String, vararg floats: Float): File {
        val json = header.toByteArray()
        // Little-endian layout: 4 bytes of header length, then the header, then 4 bytes per float.
        // For example, a 6-byte header with 2 floats gives 16 bytes.
        val buffer = ByteBuffer.allocate(4 + json.size + 4 * floats.size).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(json.size).put(json)
        floats.forEach { buffer.putFloat(it) }
        return File(RuntimeEnvironment.getApplication().cacheDir, "model.weights").apply { writeBytes(buffer.array()) }
    }

    @Test
    fun aLocalRuleFileLoadsWithTheModel() {
        val rule = ModelRule("app_event_pred", 3, null)
        // Shapes [2] and [2,3] need 2 + 6 = 8 floats. The six for dense1 come first because dense1
        // sorts before embedding, and the loaded keys appear as fc1 and embed.
        RuleLoader(listOf(rule), 0).loadRuleFile(
            modelFile("{\"embedding.weight\":[2],\"dense1.weight\":[2,3]}", 1f, 2f, 3f, 4f, 5f, 6f, 7f, 8f))

        val weights = rule.model!!.weights
        assertEquals(setOf("fc1.weight", "embed.weight"), weights.keys)
        assertArrayEquals(floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f), weights["fc1.weight"]!!.data, 0f)
        assertArrayEquals(floatArrayOf(7f, 8f), weights["embed.weight"]!!.data, 0f)
        // With no URL, the rule file is still set: it is named from the rule's name and version
        // and sits under the rules directory.
        assertEquals(File(ModelFiles.getRulesDirectory(), "app_event_pred_3_rule"), rule.ruleFile)
    }

    @Test
    fun aRuleFileAlreadyOnDiskIsNotDownloaded() {
        // The file already exists, so the rule takes it and the URL is not downloaded.
        val ruleFile = File(ModelFiles.getRulesDirectory(), "address_detect_1_rule").apply { writeText("rule") }
        val rule = ModelRule("address_detect", 1, "https://www.facebook.com/ml/address_detect_rule")
        RuleLoader(listOf(rule), 0).loadRuleFile(modelFile("{\"w\":[1]}", 0.5f))
        assertEquals(ruleFile, rule.ruleFile)
        assertEquals(0.5f, rule.model!!.weights["w"]!!.data[0])
    }

    @Test
    fun aFailedRuleDownloadLeavesTheRuleUnloaded() {
        var downloads = 0
        // Counts every task handed to the async executor and runs it inline.
        ShadowPausedAsyncTask.overrideExecutor(Executor { downloads++; it.run() })
        val rule = ModelRule("app_event_pred", 4, "https://www.facebook.com/ml/app_event_pred_rule")
        RuleLoader(listOf(rule), 0).loadRuleFile(modelFile("{\"w\":[1]}", 0.5f))
        shadowOf(Looper.getMainLooper()).idle()

        // No network here: the download fails, and the callback never runs.
        assertEquals(1, downloads)
        assertNull(rule.model)
        assertNull(rule.ruleFile)
        assertFalse(File(ModelFiles.getRulesDirectory(), "app_event_pred_4_rule").exists())
    }

    @Test
    fun aModelMarkedCrashingLoadsNothing() {
        CrashShield.logCrash(WeightModel::class.java, IllegalStateException())
        // Reads the private crashing set by reflection, so the finally block can take the class
        // out again; otherwise later tests would also load nothing.
        val crashing = CrashShield::class.java.getDeclaredField("crashing").apply { isAccessible = true }.get(CrashShield) as MutableSet<*>
        try {
            val rule = ModelRule("app_event_pred", 6, null)
            RuleLoader(listOf(rule), 0).loadRuleFile(modelFile("{\"w\":[1]}", 0.5f))
            assertNull(rule.model)
        } finally {
            crashing.remove(WeightModel::class.java)
        }
    }

    @Test
    fun aTruncatedModelFileLoadsNothing() {
        val rule = ModelRule("app_event_pred", 5, null)
        // The header promises 4 floats but only 2 follow, so no model is attached.
        RuleLoader(listOf(rule), 0).loadRuleFile(modelFile("{\"w\":[4]}", 1f, 2f))
        assertNull(rule.model)
    }
}
