/*
 * Holds one untyped data value whose expected class depends on the integer type code picked by the
 * constructor, and layers several roles over it: annotation owner, receiver type holder, extras
 * map and player navigation. Each secondary constructor fixes both the data object and the code.
 * Accessors later cast data back to the class that constructor stored, so calling an accessor
 * meant for another code throws ClassCastException. The seek helpers read timeline, window index,
 * repeat and shuffle state from supertype methods and route every jump through the abstract
 * seekInternal. The companion helpers build and throw the not-null errors used when annotations or
 * a receiver type are missing.
 */
package app.dispatch2

import android.os.Bundle

import annotations.AnnotationList
import annotations.AnnotationsOwner

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

import contracts.SharedContract

import keys.ExtraKey

import maps.MapCapacity

import playback.CustomerAddressColumnInfo
import playback.ServiceRegistry

import receivers.TypedReceiver

import types.TypeWrapper

import values.ValueWrapper

import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap

/**
 * data is a val, so its runtime class stays whatever the constructor chose; type is a var, and
 * within this class only toString reads it after construction.
 */
abstract class BasePlayer(
    @JvmField val data: Any?,
    // Selects which of the combined behaviours this instance provides.
    @JvmField var type: Int
) : AnnotationsOwner, ServiceRegistry, SharedContract, TypedReceiver {

    /**
     * Code 5 stores a fresh CustomerAddressColumnInfo, which the live, dynamic and seekable checks
     * below pass to timeline.windowAt; every other code stores an empty Bundle.
     */
    constructor(type: Int) : this(
        data = when (type) {
            5 -> CustomerAddressColumnInfo()
            else -> Bundle()
        },
        type = type,
    )

    /**
     * Code 6 wraps value in an immutable one-element list, so even a null value yields one wrapped
     * element for toString to print.
     */
    constructor(value: Any?) : this(
        data = Collections.singletonList(ValueWrapper(value)),
        type = 6,
    )

    /**
     * Starts from an empty insertion-ordered map under code 2, then replays each entry through the
     * abstract putExtra. A null map leaves it empty, and a key that is not an ExtraKey or a value
     * that is not Serializable fails the cast. putExtra runs here before any subclass
     * initializers, so overrides cannot rely on subclass fields yet.
     */
    constructor(map: Map<*, *>?) : this(
        data = LinkedHashMap<Any?, Any?>(),
        type = 2,
    ) {
        if (map != null) {
            for (entry in map.entries) {
                putExtra(entry.key as ExtraKey, entry.value as Serializable?)
            }
        }
    }

    /**
     * A null list throws IllegalArgumentException naming the annotations parameter before the
     * primary constructor runs.
     */
    constructor(annotations: AnnotationList?) : this(
        data = annotations ?: throwAnnotationsNullError(0),
        type = 1,
    )

    /**
     * A null wrapper throws IllegalArgumentException naming the receiverType parameter, via kind
     * 0.
     */
    constructor(typeWrapper: TypeWrapper?) : this(
        data = typeWrapper ?: throwReceiverTypeNullError(0),
        type = 8,
    )

    /**
     * Data of another class throws ClassCastException on the cast; null data throws
     * IllegalStateException through kind 1.
     */
    override fun getAnnotations(): AnnotationList {
        val annotations = data as AnnotationList?
        if (annotations == null) {
            throwAnnotationsNullError(1)
        }
        return annotations
    }

    /**
     * Kind 1 makes the error name getType as the method that returned null.
     */
    override fun getType(): TypeWrapper {
        val typeWrapper = data as TypeWrapper?
        if (typeWrapper == null) {
            throwReceiverTypeNullError(1)
        }
        return typeWrapper
    }

    @Throws(GeneralSecurityException::class)
    abstract fun loadFromMessage(message: com.google.crypto.tink.shaded.protobuf.a_2)

    abstract fun transformMessage(message: com.google.crypto.tink.shaded.protobuf.a_2): com.google.crypto.tink.shaded.protobuf.a_2

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseMessage(message: com.google.crypto.tink.shaded.protobuf.i_2): com.google.crypto.tink.shaded.protobuf.a_2

    /**
     * Returns BasePlayer so calls can be chained; the map constructor calls it once per copied
     * entry.
     */
    abstract fun putExtra(key: ExtraKey, value: Serializable?): BasePlayer

    /**
     * Only valid on map-backed instances (code 2); an absent key returns null.
     */
    fun getExtra(key: ExtraKey): Serializable? {
        return (data as LinkedHashMap<ExtraKey, Serializable>)[key] as Serializable?
    }

    /**
     * True when the available command flags have the bit for command set.
     */
    fun isCommandAvailable(command: Int): Boolean {
        return availableCommands().flags.flags.get(command)
    }

    abstract fun seekInternal(windowIndex: Int, command: Int, positionMs: Long, repeatsCurrent: Boolean)

    /**
     * Open so subclasses can change it; seekToPrevious calls it with command 7 and position 0 to
     * restart the current window.
     */
    open fun seekToWindow(command: Int, positionMs: Long) {
        seekInternal(currentWindowIndex(), command, positionMs, false)
    }

    fun isCurrentMediaItemLive(): Boolean {
        val timeline = currentTimeline()
        // An empty timeline returns false without touching data; otherwise data must be the
        // CustomerAddressColumnInfo stored for code 5, or the cast throws.
        return !timeline.isEmpty() && timeline.windowAt(currentWindowIndex(), data as CustomerAddressColumnInfo, 0L).isLive()
    }

    fun isReadyAndPlaying(): Boolean {
        // All three conditions must hold: state 3, playWhenReady true and suppression reason 0, so
        // any suppression reports false even while playWhenReady is set.
        return getPlaybackState() == 3 && playWhenReady() && playbackSuppressionReason() == 0
    }

    /**
     * The default is an empty immutable map; subclasses override it to supply entries.
     */
    open fun getMetadata(): Map<Any?, Any?>? {
        return Collections.emptyMap()
    }

    fun seekToNext() {
        // Does nothing on an empty timeline or while an ad plays. Repeat mode 1 is replaced by 0
        // before asking for the next index; other modes pass unchanged.
        if (!currentTimeline().isEmpty() && !isPlayingAd()) {
            val timeline = currentTimeline()
            val timelineEmpty = timeline.isEmpty()
            val nextIndex = if (timelineEmpty) {
                -1
            } else {
                val windowIndex = currentWindowIndex()
                val repeatMode = getRepeatMode()
                timeline.nextIndex(windowIndex, if (repeatMode == 1) 0 else repeatMode, shuffleModeEnabled())
            }
            if (nextIndex != -1) {
                // The next index is computed again from a fresh currentTimeline call; if nothing
                // changed in between, both results match.
                val currentTimeline = currentTimeline()
                val targetIndex = if (currentTimeline.isEmpty()) {
                    -1
                } else {
                    val windowIndex = currentWindowIndex()
                    val repeatMode = getRepeatMode()
                    currentTimeline.nextIndex(windowIndex, if (repeatMode != 1) repeatMode else 0, shuffleModeEnabled())
                }
                if (targetIndex != -1) {
                    // -9223372036854775807L marks an unset position
                    if (targetIndex == currentWindowIndex()) {
                        // When the target equals the current window, the seek re-enters it with
                        // repeatsCurrent true instead of moving.
                        seekInternal(currentWindowIndex(), 9, -9223372036854775807L, true)
                    } else {
                        seekInternal(targetIndex, 9, -9223372036854775807L, false)
                    }
                }
            } else if (isCurrentMediaItemLive()) {
                // With no next window, a live item is re-seeked to its current window only when
                // that window is dynamic; otherwise nothing happens.
                val currentTimeline = currentTimeline()
                if (!(currentTimeline.isEmpty() || !currentTimeline.windowAt(currentWindowIndex(), data as CustomerAddressColumnInfo, 0L).isDynamic)) {
                    seekInternal(currentWindowIndex(), 9, -9223372036854775807L, false)
                }
            }
        }
    }

    fun seekToPrevious() {
        if (!currentTimeline().isEmpty() && !isPlayingAd()) {
            val timeline = currentTimeline()
            val timelineEmpty = timeline.isEmpty()
            val previousIndex = if (timelineEmpty) {
                -1
            } else {
                val windowIndex = currentWindowIndex()
                val repeatMode = getRepeatMode()
                timeline.previousIndex(windowIndex, if (repeatMode == 1) 0 else repeatMode, shuffleModeEnabled())
            }
            // Computed once up front and reused by both the live branch and the position check
            // below.
            val hasPrevious = previousIndex != -1

            // A live window that is not seekable skips the position threshold: it jumps to the
            // previous window if one exists and otherwise returns without seeking.
            if (isCurrentMediaItemLive()) {
                val currentTimeline = currentTimeline()
                if (!(!currentTimeline.isEmpty() && currentTimeline.windowAt(currentWindowIndex(), data as CustomerAddressColumnInfo, 0L).isSeekable)) {
                    if (hasPrevious) {
                        val previousTimeline = currentTimeline()
                        val targetIndex = if (previousTimeline.isEmpty()) {
                            -1
                        } else {
                            val windowIndex = currentWindowIndex()
                            val repeatMode = getRepeatMode()
                            previousTimeline.previousIndex(windowIndex, if (repeatMode != 1) repeatMode else 0, shuffleModeEnabled())
                        }
                        if (targetIndex == -1) return
                        if (targetIndex == currentWindowIndex()) {
                            seekInternal(currentWindowIndex(), 7, -9223372036854775807L, true)
                            return
                        }
                        seekInternal(targetIndex, 7, -9223372036854775807L, false)
                    }
                    return
                }
            }
            // Seekable live windows and non-live items both fall through to this position-based
            // choice.
            if (hasPrevious) {
                val position = currentPosition()
                // Example (limit 3000): at 2500 with a previous window this moves there; at 3500 it falls
                // through and restarts the current window at 0.
                if (position <= maxSeekToPreviousPosition()) {
                    val previousTimeline = currentTimeline()
                    val targetIndex = if (previousTimeline.isEmpty()) {
                        -1
                    } else {
                        val windowIndex = currentWindowIndex()
                        val repeatMode = getRepeatMode()
                        previousTimeline.previousIndex(windowIndex, if (repeatMode != 1) repeatMode else 0, shuffleModeEnabled())
                    }
                    if (targetIndex == -1) return
                    if (targetIndex == currentWindowIndex()) {
                        seekInternal(currentWindowIndex(), 7, -9223372036854775807L, true)
                        return
                    }
                    seekInternal(targetIndex, 7, -9223372036854775807L, false)
                    return
                }
            }
            // Reached when there is no previous window or the position exceeds
            // maxSeekToPreviousPosition; restarts the current window at 0 with command 7.
            seekToWindow(7, 0L)
        }
    }

    /**
     * A null value removes the key, so the map never stores null values; requires map-backed data.
     */
    fun setExtra(key: ExtraKey, serializable: Serializable?) {
        val extras = data as LinkedHashMap<ExtraKey, Serializable>
        if (serializable == null) {
            extras.remove(key)
        } else {
            extras[key] = serializable
        }
    }

    /**
     * Builds a new map sized by MapCapacity.forSize(extras.size), keyed by each ExtraKey's name;
     * two keys sharing a name keep the later value in insertion order.
     */
    fun toExtrasMap(): LinkedHashMap<Any?, Any?> {
        val extras = data as LinkedHashMap<ExtraKey, Serializable>
        val map = LinkedHashMap<Any?, Any?>(MapCapacity.forSize(extras.size))
        for (entry in extras.entries) {
            map[entry.key.name] = entry.value
        }
        return map
    }

    override fun toString(): String {
        return when (type) {
            // Code 6 prints values=[...] from the wrapped list and an empty list gives an empty
            // string; other codes use the inherited toString.
            6 -> {
                val stringBuilder = StringBuilder()
                val list = data as List<*>
                if (list.isNotEmpty()) {
                    stringBuilder.append("values=").append(Arrays.toString(list.toTypedArray()))
                }
                stringBuilder.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun throwAnnotationsNullError(kind: Int): Nothing {
            val format = if (kind != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (kind != 1) 3 else 2)
            if (kind != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (kind != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (kind != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (kind != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun throwReceiverTypeNullError(kind: Int): Nothing {
            val format = if (kind != 1 && kind != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (kind != 1 && kind != 2) 3 else 2)
            if (kind != 1 && kind != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            if (kind != 1) {
                if (kind != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (kind != 1 && kind != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (kind != 1 && kind != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }
}
