/*
 * One object serves many callback and helper roles; the single mutable target field is the only
 * state, and each member casts it to the type it needs. A member called on an instance whose
 * target has another type throws ClassCastException before doing its work. Construction sets
 * target by a numeric kind, or the companion assigns an ArrayMap afterwards. The members fall into
 * groups: UI and permission callbacks, scheduler setup, Bundle and stream serialization of maps
 * and collections with key redaction, class lookup by ClassId, regex matching, and in-place
 * Reed-Solomon correction of a codeword.
 */
package app.support

import annotationloading.ReflectionFactory
import audio.AudioEventTask
import audio.AudioRenderer
import binaryclass.ListenerBase
import binaryclass.ListenerResult
import builtins.TypeMapper
import classfinder.ClassRequest
import classloading.ClassLoaderHelper
import factories.IndexedFactory as ClockHolder
import clock.ClockSource
import constants.ConstantValue
import dates.DateFormatter
import descriptors.ClassDescriptor
import providers.Provider
import galois.GaloisField
import galois.GaloisPolynomial
import graph.NeighborProvider
import logging.LogUtil
import names.ClassId
import names.Identifier
import permissionlisteners.PermissionsListener
import permissionresponses.PermissionDenied
import permissionresponses.PermissionGranted
import permissionresponses.PermissionRequest
import permissions.PermissionDispatcher
import permissions.PermissionResult
import phonemetadata.RegexOptions
import priority.Priority
import rationale.RationaleToken
import regex.RegexCache
import scheduling.SchedulerConfig
import scheduling.SchedulerFlag
import scheduling.SchedulerRuntime
import structure.ReflectClassWrapper
import com.bugsnag.android.i0_2
import com.bugsnag.android.j0_2
import com.bugsnag.android.t
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.belrito.BelritoApplication
import com.belrito.base.activity.CallbackRunnable
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.DelegateRunnable
import com.belrito.base.activity.ScanActivity
import com.belrito.base.model.ChoiceItem
import com.belrito.base.model.RealmObjectHelper
import com.belrito.base.util.AppUtils
import io.branch.referral.p_2
import io.swagger.client.ApiCallback
import io.swagger.client.ApiException
import io.swagger.client.model.PreviewApplicationPropertiesDTO
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.ArrayMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

// Shared callback holder; what [target] holds depends on the member that is used.
class CompositeListener(@JvmField var target: Any?) : NeighborProvider, PermissionsListener, Provider, ListenerBase, ActivityResultCallback<ActivityResult>, RealmObjectHelper, ApiCallback<Any?> {

    constructor() : this(null)

    /**
     * The kind picks target for later casts: 16 gives the set that writeValue reads for redaction,
     * and 12 gives the RegexCache that matchesNumberPattern uses. Any kind not listed, for example
     * 13, gets an empty Bundle.
     */
    constructor(kind: Int) : this(null) {
        target = when (kind) {
            9 -> CopyOnWriteArrayList<Any?>()
            10 -> LinkedHashMap<Any?, Any?>()
            11 -> ClockSource.instance
            12 -> RegexCache(14, 0.toByte())
            16 -> setOf("password")
            else -> Bundle()
        }
    }

    /**
     * Target must be a ScanActivity. The result is cast to a non-null DTO, so a null or
     * differently typed result throws before anything is posted. statusCode is not read.
     */
    override fun j(statusCode: Int, result: Any?) {
        val runnable = DelegateRunnable(10, this, result as PreviewApplicationPropertiesDTO)
        (target as ScanActivity).runOnUiThread(runnable)
    }

    /**
     * Neither the error nor the status code reaches the posted runnable; only this object and 0
     * are passed.
     */
    override fun u(error: ApiException?, statusCode: Int) {
        val runnable = CallbackRunnable(this, 0)
        (target as ScanActivity).runOnUiThread(runnable)
    }

    override fun finish() {}

    /**
     * Only the first response of one list is read. A non-empty granted list wins and denied is
     * never touched. When granted is empty, denied must hold at least one PermissionDenied, or
     * indexing or the cast throws. commit() writes the preference synchronously.
     */
    override fun onPermissionsResult(report: PermissionResult) {
        val granted = report.grantedResponses
        val denied = report.deniedResponses
        if (!granted.isEmpty()) {
            granted[0] as PermissionGranted
            BelritoApplication.instance.preferences.edit().putBoolean("notificationPermission", true).commit()
            BelritoApplication.instance.notificationPermissionDenied = false
        } else {
            denied[0] as PermissionDenied
            BelritoApplication.instance.preferences.edit().putBoolean("notificationPermission", true).commit()
            BelritoApplication.instance.notificationPermissionDenied = true
            AppUtils.handlePermissionDenied()
        }
    }

    override fun onNestedClassId(classId: ClassId?, name: Identifier?): ListenerBase? {
        return null
    }

    /**
     * Only an array argument named exactly "b" gets a visitor, built over this object; every other
     * name returns null.
     */
    override fun onArray(name: Identifier): ListenerResult? {
        return if ("b" == name.asString()) ReflectionFactory(this, 2) else null
    }

    override fun onValue(name: Identifier?, value: Any?) {}

    override fun onClassIdValue(name: Identifier?, classId: ClassId?, entryName: Identifier?) {}

    override fun onConstant(name: Identifier?, constant: ConstantValue?) {}

    override fun onActivityResult(activityResult: ActivityResult) {
        // Other results leave the basket untouched.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            (target as CommonBasketActivity).reloadBasket()
        }
    }

    /**
     * requests must be non-empty with a PermissionRequest first. The resolved flag limits the
     * re-request to the first call per token, which clears requesting and then re-sends the
     * pending permissions. Every call, repeat or not, resets the denied flag.
     */
    override fun onRationaleNeeded(requests: List<*>, token: RationaleToken) {
        requests[0] as PermissionRequest
        val resolved = token.resolved
        if (!resolved) {
            val dispatcher = token.dispatcher as PermissionDispatcher
            val requesting = dispatcher.requesting
            requesting.set(false)
            val pending = dispatcher.pendingPermissions
            dispatcher.requestPermissions(pending)
            token.resolved = true
        }
        BelritoApplication.instance.notificationPermissionDenied = false
    }

    /**
     * The three configs are DEFAULT (30000, 86400000, no flags), HIGHEST (1000, 86400000, no
     * flags) and VERY_LOW (86400000, 86400000, DEVICE_IDLE).
     */
    override fun get(): Any {
        // target must be a Provider; a null clock fails only after the configs are built.
        val clock = (target as Provider).get() as ClockHolder?
        val configs = HashMap<Priority, SchedulerConfig>()
        val defaultPriority = Priority.DEFAULT
        val defaultFlags = Collections.emptySet<SchedulerFlag>()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(defaultPriority, SchedulerConfig(30000L, 86400000L, defaultFlags))
        val highestPriority = Priority.HIGHEST
        val highestFlags = Collections.emptySet<SchedulerFlag>()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(highestPriority, SchedulerConfig(1000L, 86400000L, highestFlags))
        val veryLowPriority = Priority.VERY_LOW
        if (Collections.emptySet<SchedulerFlag>() == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs.put(veryLowPriority, SchedulerConfig(86400000L, 86400000L, idleFlags))
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Keys are distinct enum constants, so comparing counts checks coverage. A Priority
        // constant added without its own put above makes every call throw here.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return SchedulerRuntime(clock, configs)
    }

    override fun onValueSelected(value: String?) {
        (target as CommonChooseLanguageAndCurrencyActivity).selection = value
    }

    override fun onItemSelected(item: ChoiceItem?) {}

    /**
     * Target must be the ArrayMap from createBundleBuilder. Position i pairs the i-th value with
     * keyAt(i), and keys are cast to String?, so a non-String key throws.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        val map = target as ArrayMap<*, *>
        for (i in map.values.indices) {
            val value = map.values.toTypedArray()[i]
            // Order matters: IntArray, String arrays, ArrayList and Parcelable arrays are also
            // Serializable, so they must be tested first. A value that is both Serializable and
            // Parcelable is stored as Serializable.
            if (value is Int) {
                bundle.putInt(map.keyAt(i) as String?, value)
            } else if (value is String) {
                bundle.putString(map.keyAt(i) as String?, value)
            } else if (value is Boolean) {
                bundle.putBoolean(map.keyAt(i) as String?, value)
            } else if (value is Float) {
                bundle.putFloat(map.keyAt(i) as String?, value)
            } else if (value is Double) {
                bundle.putDouble(map.keyAt(i) as String?, value)
            } else if (value is IntArray) {
                bundle.putIntArray(map.keyAt(i) as String?, value)
            } else if (value is Array<*> && value.isArrayOf<String>()) {
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArray(map.keyAt(i) as String?, value as Array<String>)
            } else if (value is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                bundle.putStringArrayList(map.keyAt(i) as String?, value as ArrayList<String>)
            } else if (value is FloatArray) {
                bundle.putFloatArray(map.keyAt(i) as String?, value)
            } else if (value is Array<*> && value.isArrayOf<Parcelable>()) {
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArray(map.keyAt(i) as String?, value as Array<Parcelable>)
            } else if (value is Serializable) {
                // Types without an earlier branch fall through to here. A Long such as 5L, or a
                // Date, is stored with putSerializable. A null value matches no branch and is left
                // out of the Bundle.
                bundle.putSerializable(map.keyAt(i) as String?, value)
            } else if (value is Parcelable) {
                bundle.putParcelable(map.keyAt(i) as String?, value)
            }
        }
        return bundle
    }

    /**
     * The neighbors are the node's direct supertypes. Each one whose declaration's original is a
     * ClassDescriptor is passed through the TypeMapper, and the original is kept when mapClass
     * returns null. Supertypes with no declaration or a non-class one are skipped. The node must
     * be a ClassDescriptor.
     */
    override fun neighbors(node: Any?): Iterable<*> {
        val classDescriptor = node as ClassDescriptor
        val typeConstructor = classDescriptor.typeConstructor
        val supertypes = typeConstructor.supertypes
        val result = ArrayList<ClassDescriptor>()
        for (wrapper in supertypes) {
            val declaration = wrapper.constructor.declarationDescriptor
            val original = if (declaration == null) null else declaration.original
            if (original is ClassDescriptor) {
                val mapped = (target as TypeMapper).mapClass(original) ?: original
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * The writer is driven recursively, and the branch order decides the output. An i0_2 value
     * writes itself. A Date is written as DateFormatter text through the string call. A value that
     * matches no branch becomes the literal "[OBJECT]".
     */
    fun writeValue(value: Any?, writer: j0_2, redact: Boolean) {
        if (value == null) {
            writer.D()
        } else if (value is String) {
            writer.U(value)
        } else if (value is Number) {
            writer.S(value)
        } else if (value is Boolean) {
            writer.V(value)
        } else if (value is i0_2) {
            value.toStream(writer)
        } else if (value is Date) {
            writer.U(DateFormatter.format(value))
        } else if (value is Map<*, *>) {
            writer.g()
            for (entry in value.entries) {
                val key = entry.key
                // A non-String key drops its entry, value included.
                if (key !is String) {
                    continue
                }
                writer.B(key)
                // keys containing any of the redacted keys in [target] are masked
                if (redact && (target as Set<*>).any { key.contains(it as String, false) }) {
                    writer.U("[REDACTED]")
                    continue
                }
                writeValue(entry.value, writer, redact)
            }
            writer.o()
        } else if (value is Collection<*>) {
            // Elements of collections and arrays are written with redact false, so a map inside a
            // list keeps its secret keys unmasked.
            writer.d()
            for (element in value) {
                writeValue(element, writer, false)
            }
            writer.l()
        } else if (value.javaClass.isArray) {
            writer.d()
            for (i in 0 until java.lang.reflect.Array.getLength(value)) {
                writeValue(java.lang.reflect.Array.get(value, i), writer, false)
            }
            writer.l()
        } else {
            writer.U("[OBJECT]")
        }
    }

    fun onAdsParamsFetchFinished() {
        val branch = target as io.branch.referral.d
        branch.e.l(p_2.GAID_FETCH_WAIT_LOCK)
        branch.e.j("onAdsParamsFetchFinished")
    }

    /**
     * The error is always logged. The event is posted only when the dispatcher has a handler, and
     * otherwise nothing beyond the log happens.
     */
    fun onAudioSinkError(error: Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", error)
        val dispatcher = (target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, error, 1))
        }
    }

    /**
     * Nested names use '$' to form a binary class name. Package "a.b" with relative name
     * "Outer.Inner" gives "a.b.Outer$Inner", and the root package gives just "Outer$Inner". A
     * class that cannot be loaded yields null.
     */
    fun findClass(request: ClassRequest): ReflectClassWrapper? {
        val classId = request.classId
        val packageName = classId.packageName
        val relativeName = classId.relativeName.path.value.replace('.', '$')
        val className = if (!packageName.path.isRoot()) packageName.path.value + "." + relativeName else relativeName
        val loaded = ClassLoaderHelper.tryLoadClass(target as ClassLoader, className)
        return if (loaded != null) ReflectClassWrapper(loaded) else null
    }

    fun logNull(property: String) {
        val config = target as t
        config.p.a("Invalid null value supplied to config." + property + ", ignoring")
    }

    fun setLaunchDurationMillis(launchDurationMillis: Long) {
        val config = target as t
        // Zero is accepted. A negative value is only logged with its number, and the config keeps
        // its previous value.
        if (launchDurationMillis >= 0L) {
            config.j = launchDurationMillis
        } else {
            config.p.a("Invalid configuration value detected. Option launchDurationMillis should be a positive long value." + "Supplied value is $launchDurationMillis")
        }
    }

    /**
     * An empty pattern returns false without touching the cache. lookingAt followed by matches
     * requires a full match: with pattern "\d{3}", "1234" passes lookingAt but fails matches, so
     * the result is false.
     */
    fun matchesNumberPattern(number: CharSequence, options: RegexOptions): Boolean {
        val pattern = options.pattern
        if (pattern.length == 0) {
            return false
        }
        val matcher = (target as RegexCache).patternFor(pattern).matcher(number)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    // Reed-Solomon decoding in place; twoS is the number of error-correction codewords.
    @Throws(ReedSolomonException::class)
    fun decode(twoS: Int, received: IntArray) {
        // Leading zeros are trimmed only for computing syndromes. Corrections go into received,
        // indexed from its end, so trimming does not shift positions. For example, [0,0,5,7]
        // becomes [5,7], and all zeros become [0].
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                coefficients = IntArray(trimmedLength)
                System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength)
            }
        }
        // Syndrome i is the codeword evaluated at expTable[generatorBase + i], stored in reverse
        // order. If every syndrome is 0, received is left unchanged.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = target as GaloisField
        for (i in 0 until twoS) {
            val point = field.expTable[field.generatorBase + i]
            var evaluation: Int
            if (point == 0) {
                evaluation = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                evaluation = 0
                for (coefficient in coefficients) {
                    evaluation = evaluation xor coefficient
                }
            } else {
                evaluation = coefficients[0]
                for (j in 1 until coefficients.size) {
                    evaluation = field.multiply(point, evaluation) xor coefficients[j]
                }
            }
            syndromeCoefficients[twoS - 1 - i] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        if (noError) {
            return
        }
        var rLast = GaloisPolynomial(field, syndromeCoefficients)
        // The extended Euclidean algorithm is seeded with x^twoS and the syndrome polynomial, and
        // the higher degree is kept in rLast.
        var r = field.buildMonomial(twoS, 1)
        if (r.degree() >= rLast.degree()) {
            val swap = r
            r = rLast
            rLast = swap
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // The loop stops once the remainder's degree drops below twoS / 2. For twoS = 4 it stops
        // below degree 2, so at most 2 errors can be located.
        while (r.degree() >= twoS / 2) {
            if (r.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val leadingInverse = field.inverse(r.coefficient(r.degree()))
            var quotient = zero
            // This is long division of rLast by r. In a characteristic-2 field subtraction equals
            // add, and each step cancels rLast's leading term.
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                val degreeDiff = rLast.degree() - r.degree()
                val scale = field.multiply(rLast.coefficient(rLast.degree()), leadingInverse)
                quotient = quotient.add(field.buildMonomial(degreeDiff, scale))
                rLast = rLast.add(r.multiplyByMonomial(degreeDiff, scale))
            }
            val nextT = quotient.multiply(t).add(tLast)
            if (rLast.degree() >= r.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            val remainder = rLast
            rLast = r
            r = remainder
            tLast = t
            t = nextT
        }
        // Sigma and omega are both divided by sigma's constant term so that sigma(0) = 1. A zero
        // constant leaves no usable locator.
        val sigmaTildeAtZero = t.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.multiplyScalar(inverse)
        val omega = r.multiplyScalar(inverse)
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // For a single error, sigma = 1 + a·x after normalization. Its root is a^-1, so the
        // location a is read directly from coefficient(1).
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.coefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var found = 0
            var candidate = 1
            // Every nonzero field element is tried, and each root's inverse becomes an error
            // location. Finding fewer roots than sigma's degree throws.
            while (candidate < field.size && found < numErrors) {
                if (sigma.evaluateAt(candidate) == 0) {
                    errorLocations[found] = field.inverse(candidate)
                    found++
                }
                candidate++
            }
            if (found != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val count = errorLocations.size
        val errorMagnitudes = IntArray(count)
        for (i in 0 until count) {
            // The magnitude is omega(Xi^-1) divided by the product over j ≠ i of (1 + Xj·Xi^-1).
            // Adding 1 in this field flips the low bit, which is what the bit test below computes.
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (j in 0 until count) {
                if (i != j) {
                    val term = field.multiply(errorLocations[j], xiInverse)
                    denominator = field.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            errorMagnitudes[i] = magnitude
            // A nonzero generatorBase needs one more factor of Xi^-1.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(magnitude, xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            val lastIndex = received.size - 1
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // With a location whose log is 3 and a received length of 10, position 9 − 3 = 6 is
            // XORed with its magnitude. Location 0 has no log and is rejected, and a log above
            // lastIndex gives a negative position.
            val position = lastIndex - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    companion object {
        @JvmStatic
        fun createBundleBuilder(): CompositeListener {
            // Target is assigned after the no-arg constructor, so the kind switch never runs; the
            // ArrayMap is what toBundle casts to.
            val listener = CompositeListener()
            listener.target = ArrayMap<Any?, Any?>()
            return listener
        }

        // Callers use this name; the holder's target is the bundle builder's ArrayMap.
        @JvmStatic
        fun createArrayMapHolder() = CompositeListener(createBundleBuilder().target)
    }
}
