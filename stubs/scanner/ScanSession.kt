// Stand-in for the ZXing capture screen's session and decoded result: the activity, the preview frame and the decode.
package scanner

import android.app.Activity
import com.google.zxing.ResultMetadataType

/** The running capture: its activity and whether the preview frame is kept. */
open class ScanSession(@JvmField val activity: Activity, @JvmField val hasPreview: Boolean) {
    @JvmField var finished = false
    open fun finish() { finished = true; activity.finish() }
}

/** Raw frame bytes and size. */
class FrameData(@JvmField val bytes: ByteArray, @JvmField val width: Int, @JvmField val height: Int)

/** A preview frame: its data, image format and rotation in degrees. */
class PreviewFrame(@JvmField val data: FrameData, @JvmField val format: Int, @JvmField val rotation: Int)

/** A decoded barcode: text, format, raw bytes and metadata. */
class ScanResult(@JvmField val text: String, @JvmField val format: Any, @JvmField val rawBytes: ByteArray?,
    @JvmField val metadata: Map<ResultMetadataType, Any?>?)

/** A decode together with the frame it came from. */
class ScanResultHolder(@JvmField val frame: PreviewFrame, @JvmField val result: ScanResult)
