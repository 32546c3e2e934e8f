/*
 * Acts as one callback object for several interfaces, with mode choosing what each override does
 * with the shared items list. The short overrides pass items to gu helpers, to a query writer, or
 * to a PlayerListener. loadRuleFile parses a binary weights file into named Tensors, renames the
 * keys through WeightModel's rename map and wraps them in a WeightModel. Only if every stage
 * succeeds does it load or download each ModelRule's file; otherwise no rule loads and no error
 * surfaces.
 */
package app.callback

import callbacks.ValueCallback
import com.belrito.base.activity.GraphQlQueryWriter
import com.belrito.base.service.ServiceQueryWriter
import com.uxcam.internals.gu
import crashshield.CrashShield
import download.DownloadCallback
import download.RuleDownloadTask
import events.PlayerListener
import graph.QueryBuilder
import app.storefront.ShopifyQuery
import model.ModelFiles
import model.ModelRule
import model.Tensor
import model.WeightModel
import org.json.JSONObject
import runtime.PlayerHost
import runtime.PlayerState
import runtime.RuleFileCallback
import text.EventLogger
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap

class RuleLoader : gu.ab, QueryBuilder, ValueCallback, DownloadCallback {
    /**
     * Each override tests a single value (0, 2 or 4) and sends every other mode to its else
     * branch, including 5, which the host constructor sets.
     */
    val mode: Int
    /**
     * loadRuleFile reads this list as ModelRule elements, so any other element throws
     * ClassCastException when reached, outside the try blocks.
     */
    val items: List<*>

    constructor(host: PlayerHost, items: List<*>) {
        this.mode = 5
        this.items = items
    }

    constructor(items: List<*>, mode: Int) {
        this.mode = mode
        this.items = items
    }

    override fun a(body: String) {
        when (mode) {
            0 -> gu.a(items, body)
            else -> gu.b(items, body)
        }
    }

    override fun onRequest(query: ShopifyQuery) {
        when (mode) {
            2 -> query.withNodes(items, GraphQlQueryWriter(24))
            else -> query.withNodes(items, ServiceQueryWriter(8))
        }
    }

    override fun invoke(target: Any) {
        when (mode) {
            // In other modes the target is only cast to PlayerState, throwing ClassCastException
            // for another type and otherwise doing nothing.
            4 -> (target as PlayerListener).onItemsChanged(items)
            else -> (target as PlayerState).javaClass
        }
    }

    override fun loadRuleFile(file: File) {
        var parsedWeights: HashMap<String, Tensor>? = null
        // When CrashShield has flagged ModelFiles, parsing is skipped. Exceptions are swallowed by
        // the inner catch, and only other Throwables reach CrashShield.
        if (!CrashShield.isCrashing(ModelFiles::class.java)) {
            try {
                try {
                    // Layout: 4-byte little-endian header length, a JSON header mapping
                    // tensor names to shapes, then the little-endian float data in sorted name order.
                    val stream: InputStream = FileInputStream(file)
                    // available() on a FileInputStream gives the file's remaining length, and
                    // readFully either fills the buffer or throws into the inner catch.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.getInt()
                        // Data starts after the prefix and header, so a 20-byte header puts the
                        // first tensor at byte 24.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            // An empty header object makes names() return null, so the next line
                            // throws and no weights result.
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Sorting reproduces the stored block order, so walking offset forward
                            // pairs each name with its own bytes.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val weights = HashMap<String, Tensor>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val dimensions = json.getJSONArray(key)
                                val shape = IntArray(dimensions.length())
                                // For shape [3, 4] count is 12, so 48 bytes are read and offset
                                // moves from 24 to 72; an empty shape counts as 1.
                                var count = 1
                                for (i in shape.indices) {
                                    shape[i] = dimensions.getInt(i)
                                    count *= shape[i]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // An overrun discards every tensor, including those already read;
                                // bytes after the last tensor are ignored.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                data.asFloatBuffer().get(tensor.data, 0, count)
                                weights[key] = tensor
                                offset = end
                            }
                            if (complete) {
                                parsedWeights = weights
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (t: Throwable) {
                CrashShield.handleThrowable(ModelFiles::class.java, t)
            }
        }

        var availableVariables: HashMap<String, Tensor>? = null
        if (parsedWeights != null) {
            val renamed = HashMap<String, Tensor>()
            val renameMap: Map<String, String>? = if (!CrashShield.isCrashing(WeightModel::class.java)) {
                try {
                    // A throw here is reported to CrashShield and treated like a missing map.
                    WeightModel.weightKeyRenames
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(WeightModel::class.java, t)
                    null
                }
            } else {
                null
            }
            var complete = true
            for ((entryKey, value) in parsedWeights) {
                // Keys missing from a non-null map keep their name. When two keys are renamed to
                // one target, only whichever the iteration reaches last is kept.
                var key: String = entryKey
                // Keys found in the rename map take their new name; a key mapped to null, or no
                // rename map at all, drops the whole weight set.
                if (renameMap == null || renameMap.containsKey(entryKey)) {
                    val renamedKey = renameMap?.get(entryKey)
                    if (renamedKey == null) {
                        complete = false
                        break
                    }
                    key = renamedKey
                }
                renamed[key] = value
            }
            if (complete) {
                availableVariables = renamed
            }
        }

        var modelWrapper: WeightModel? = null
        if (availableVariables != null) {
            try {
                modelWrapper = WeightModel(availableVariables)
            } catch (e: Exception) {
                modelWrapper = null
            }
        }
        if (modelWrapper != null) {
            for (rule in items as List<ModelRule>) {
                val eventLabel = EventLogger.appendSuffix(
                    StringBuilder().append(rule.useCase).append('_'), "_rule", rule.version)
                val callback = RuleFileCallback(rule, modelWrapper)
                // The name joins useCase, an underscore and whatever EventLogger.appendSuffix adds
                // from "_rule" and the version.
                val ruleFile = File(ModelFiles.getRulesDirectory(), eventLabel)
                val ruleUrl = rule.ruleUrl
                // Downloads only when a URL exists and the file is absent. The task gets the same
                // callback, and continue skips loading a file not yet written. A missing file with
                // no URL still reaches loadRuleFile.
                if (ruleUrl != null && !ruleFile.exists()) {
                    RuleDownloadTask(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                callback.loadRuleFile(ruleFile)
            }
        }
    }
}
