/*
 * Collects static helpers for Java callers around the app's Realm model objects: queries and
 * writes for products, categories, menu items, home tabs, settings and integrations, menu paging
 * in blocks of 20 rows, translation requests, session clearing, and standalone utilities for
 * formatting, HMAC names, hex text, rounding, distance, keyframes and reflection. Some lookups act
 * on a Realm receiver, while others call Realm.getDefaultInstance() themselves, so one call can
 * involve both the caller's Realm and the default instance. Every helper that calls
 * beginTransaction() first runs g() when D() reports true, then copies or changes rows and calls
 * g() again. Most of them do this inside a try that catches Exception. The paging helpers take
 * their end index from getPageEnd. clearSessionData reuses getAppSettings and getFavouriteProducts
 * before it clears every table.
 */
package app.support2

import A5.F_2
import A5.K_2

import G5.H_2
import G5.X_2

import I6.w

import J5.E_2

import K6.q_2

import P6.s_2

import translation.ProductTranslationCallback

import showcase.ShowcaseTranslationCallback

import translate.Translator

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import android.util.Log
import android.view.View
import android.view.Window

import com.airbnb.lottie.LottieComposition

import com.belrito.BelritoApplication
import com.belrito.base.model.AppConfig
import com.belrito.base.model.AppSettings
import com.belrito.base.model.Bookmark
import com.belrito.base.model.Category
import com.belrito.base.model.Checkout
import com.belrito.base.model.Entry
import com.belrito.base.model.Integration
import com.belrito.base.model.Item
import com.belrito.base.model.MenuItem
import com.belrito.base.model.HomeTab
import com.belrito.base.model.Options
import com.belrito.base.model.Product
import com.belrito.base.model.SelectedVariant
import com.belrito.base.model.Setup
import com.belrito.base.model.Showcase
import com.belrito.base.model.StoreConfig
import com.belrito.base.model.StoreItem
import com.belrito.base.model.ProductVariant as Variant
import com.belrito.base.service.MainThreadTranslation
import com.belrito.base.service.ResultCallback
import com.belrito.base.util.SessionHelper
import com.belrito.base.util.TranslationRequestCallback
import com.belrito.base.util.TranslationResultCallback
import com.belrito.base.util.TranslationUtils

import e5.A_2

import io.realm.Realm
import io.realm.RealmFieldType
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import io.realm.RealmObjectSchema
import io.realm.RealmAny
import io.realm.internal.Table
import io.realm.internal.TableQuery
import io.realm.internal.objectstore.OsKeyPathMapping

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.NoSuchAlgorithmException
import java.util.Date
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.max
import kotlin.math.sqrt

import okio.BufferedSink

import com.google.crypto.tink.subtle.Enums.HashType

import w6.C_2
import w6.d0_2

/**
 * Subclasses supply contentLength(), contentType() and writeTo(BufferedSink). No companion helper
 * calls these members, so the helpers can be used without any instance.
 */
abstract class AppUtils
{
    abstract fun contentLength(): Long

    abstract fun contentType(): f7.x_2

    abstract fun writeTo(sink: BufferedSink)

    // @JvmStatic makes each helper a static method of AppUtils for Java callers. @JvmName fixes
    // the Java name of the extension functions, whose receiver becomes the first parameter.
    companion object
    {
        // Caches the reflected UnityPlayer class between sendUnityMessage calls. It stays null
        // until a lookup succeeds, so a failed lookup is tried again on the next call. @JvmField
        // exposes it to Java as a plain public static field.
        @JvmField
        var unityPlayerClass: Class<*>? = null

        // Builds one of two HomeTab queries on the receiver Realm, chosen by isShowAllMessages()
        // on the AppConfig row.
        @JvmName("queryHomeTabsExcludingMessages")
        @JvmStatic
        fun Realm.queryHomeTabsExcludingMessages(): RealmResults<HomeTab>
        {
            // The setting is read through Realm.getDefaultInstance(), not through this Realm, and a missing
            // AppConfig row throws here.
            if (Realm.getDefaultInstance().getAppConfig()!!.isShowAllMessages())
            {
                // Both branches call h("sequence"), e(), f() and c() in that order. The second
                // branch adds the raw predicate between e() and f(), and that extra condition is
                // the only difference between them.
                val query = this.where(HomeTab::class.java)
                query.h("sequence")
                query.e()
                query.f()
                return query.c()
            }
            val query = this.where(HomeTab::class.java)
            query.h("sequence")
            query.e()
            // Filters out the tabs whose type is "SHOPNEY_MESSAGE" (case-sensitive)
            val queryRealm = query.b
            queryRealm.d()
            // The predicate text refers to this argument as $0, so the array order must match the
            // placeholder numbers. The value is passed as a STRING RealmAny.
            val arguments = arrayOf(RealmAny(io.realm.f_2("SHOPNEY_MESSAGE", RealmFieldType.STRING, 4)))
            queryRealm.d()
            val keyPathMapping: OsKeyPathMapping = queryRealm.i.e
            val tableQuery: TableQuery = query.c
            // The backslash stops Kotlin from reading $0 as a string template, so the predicate
            // text holds a literal $0 after the field name that TableQuery.d gives for "type".
            val predicate = TableQuery.d("type") + " != \$0"
            com.google.gson.internal.bind.AnalyticsHub.rawPredicate(tableQuery, keyPathMapping, predicate, *arguments)
            tableQuery.d = false
            query.f()
            return query.c()
        }

        // The nullable String receiver is the id itself. The lookup always goes through
        // Realm.getDefaultInstance(), whatever Realm the caller holds, and the d() result is cast
        // to Entry?.
        @JvmName("findEntryById")
        @JvmStatic
        fun String?.findEntryById() =
            Realm.getDefaultInstance().where(Entry::class.java).b("id", this).d() as Entry?

        @JvmName("getMenuItemsPage")
        @JvmStatic
        fun Realm.getMenuItemsPage(
            menuId: String,
            page: Int
        ): List<*>?
        {
            // Returns the zero-based page of MenuItem rows for menuId, in ascending "sequence"
            // order, with 20 rows per page. With 45 rows, page 0 gives rows 0 to 19, page 2 gives
            // rows 40 to 44, and page 3 gives null because 45 < 60.
            val realmList = this.where(MenuItem::class.java)
                .b("menuId", menuId)
                .sort("sequence", Sort.ASCENDING)
                .c()

            // Page start, or null when the page starts past the end of the results
            val startIndex = if (realmList.size < page * 20) null else page * 20
            // When size is exactly page * 20, start and end are equal and an empty list comes back
            // instead of null: 40 rows on page 2 give subList(40, 40). A negative page passes the
            // null check and reaches subList with a negative start, which throws.
            val endIndex = getPageEnd(page, realmList.size)

            // Use subList to get desired elements from the results
            return startIndex?.let { realmList.subList(it, endIndex) }
        }

        // Pages exactly like getMenuItemsPage, then drops hidden rows after the page is cut. Page
        // boundaries therefore follow positions in the unfiltered results. A page can hold fewer
        // than 20 rows, or none, while a later page still has rows.
        @JvmName("getMenuItemsPageFiltered")
        @JvmStatic
        fun Realm.getMenuItemsPageFiltered(
            menuId: String,
            page: Int
        ): ArrayList<MenuItem>? {
            val realmList = this.where(MenuItem::class.java)
                .b("menuId", menuId)
                .sort("sequence", Sort.ASCENDING)
                .c()

            // Page start, or null when the page starts past the end of the results
            val startIndex = if (realmList.size < page * 20) null else page * 20
            val endIndex = getPageEnd(page, realmList.size)

            // Use subList to get desired elements from the results
            return startIndex?.let {
                // The fold copies the rows that pass the filter into a new ArrayList to match the
                // declared ArrayList<MenuItem> type. The list holds the same row objects as the
                // results.
                realmList.subList(it, endIndex)
                    .filter { row ->
                        !row.isHidden()
                    }
                    .fold(arrayListOf()) { acc, item ->
                        acc.add(item)
                        acc
                    }
            }
        }

        // Casts the d() result of an AppSettings query that has no conditions. clearSessionData
        // and updateAppSettingDate call this, and they treat null as meaning no settings row is
        // stored.
        @JvmName("getAppSettings")
        @JvmStatic
        fun Realm.getAppSettings() = this.where(AppSettings::class.java).d() as AppSettings?

        @JvmName("findProductByHandle")
        @JvmStatic
        fun Realm.findProductByHandle(handle: String?) =
            this.where(Product::class.java).b("handle", "" + handle).d() as Product?

        @JvmName("findProductById")
        @JvmStatic
        fun Realm.findProductById(id: String?) =
            this.where(Product::class.java).b("id", "" + id).d() as Product?

        @JvmName("getRootView")
        @JvmStatic
        fun Activity?.getRootView(): View? {
            // When CrashShield reports AppUtils, null is returned without touching the window.
            if (crashshield.CrashShield.isCrashing(AppUtils::class.java)) {
                return null
            }
            if (this == null) {
                return null
            }
            // view stays null unless decorView.rootView is read without error. Both catch paths
            // therefore end by returning null; the Throwable path reports to CrashShield first.
            var view: View? = null
            // An Exception from window access is ignored and null is returned. Other Throwables
            // are passed to CrashShield.
            try {
                // A null window returns null through the elvis before decorView is touched.
                val window: Window = this.window ?: return null
                view = window.decorView.rootView
            } catch (e: Exception) {
            } catch (th: Throwable) {
                crashshield.CrashShield.handleThrowable(AppUtils::class.java, th)
            }
            return view
        }

        // Builds a Category query in a fixed order: the "hideFromSearch" condition first, then one
        // "categoryID" condition per id inside the group bracketed by tableQuery.a() and
        // tableQuery.b(), then c() for the results.
        @JvmName("findCategoriesByIds")
        @JvmStatic
        fun Realm.findCategoriesByIds(
            ids: RealmList<String>
        ): RealmResults<Category> {
            val query = this.where(Category::class.java)
            query.a("hideFromSearch", false)
            val queryRealm = query.b
            val tableQuery = query.c
            // Opens a group of "categoryID" conditions joined by OR
            queryRealm.d()
            queryRealm.d()
            tableQuery.a()
            // first keeps j() out of the position before the first id, so j() runs only between
            // conditions. For ids [x, y, z] the order is b(x), j(), b(y), j(), b(z). With no ids,
            // a() is followed directly by b(). Duplicate ids add duplicate conditions.
            var first = true
            for (id in ids) {
                if (!first) {
                    queryRealm.d()
                    tableQuery.j()
                }
                first = false
                query.b("categoryID", id)
            }
            // A queryRealm.d() call comes before each tableQuery bracket call, as it does for a()
            // and j(). This b() closes the group that a() opened.
            queryRealm.d()
            tableQuery.b()
            return query.c()
        }

        @JvmName("getFirstConfig")
        @JvmStatic
        fun Realm.getFirstConfig(): StoreConfig? = this.where(StoreConfig::class.java).d() as StoreConfig?


        @JvmName("findShowcaseById")
        @JvmStatic
        fun Realm.findShowcaseById(id: String?): Showcase? {
            // TextUtils.isEmpty covers both null and "", so either one returns null without
            // building a query.
            if (TextUtils.isEmpty(id)) return null
            return this.where(Showcase::class.java)
                .b("id", id)
                .d() as Showcase?
        }

        @JvmName("getFirstSetup")
        @JvmStatic
        fun Realm.getFirstSetup(): Setup? = this.where(Setup::class.java).d() as Setup?


        @JvmStatic
        fun isEmulator(): Boolean {
            // A single match is enough to return true. && binds tighter than ||, so the BRAND and
            // DEVICE checks count only when both start with "generic". startsWith tests prefixes,
            // contains finds substrings anywhere in MODEL or MANUFACTURER, and PRODUCT must equal
            // "google_sdk" exactly.
            return (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                    || "google_sdk" == Build.PRODUCT)
        }


        /**
         * Returns true if the given byte is not a UTF-8 continuation byte.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Byte is signed, so the comparison runs over -128..127. -65 and every lower value
            // return false. -64 and above, including every non-negative byte, return true.
            return b > -65
        }


        /**
         * Returns a string containing each argument substituted into the corresponding {@code %s} placeholder in
         * {@code template}, in order; arguments left over are appended in square brackets.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The vararg array is cast and then overwritten in place with each argument's
            // lenientToString form. The substitution loop below therefore only appends strings.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            while (i < values.size) {
                values[i] = lenientToString(values[i])
                i++
            }

            // The capacity is the template length plus 16 chars per argument. This is only a
            // starting size, and the StringBuilder grows beyond it as needed.
            val builder = StringBuilder(template.length + 16 * values.size)
            var templateStart = 0
            i = 0
            // Each pass copies the template up to the next %s, appends the next argument, and
            // resumes two chars later. The loop stops when the arguments run out or no %s is left.
            // lenientFormat("%s and %s", 1) gives "1 and %s", because the second %s is copied
            // verbatim with the tail.
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i++])
                templateStart = placeholderStart + 2
            }
            // Copies the rest of the template after the last substituted placeholder, including
            // any %s that no argument filled.
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < values.size) {
                // lenientFormat("x=%s", 1, 2, 3) gives "x=1 [2, 3]". The first extra argument
                // follows " [" directly, and each later one is preceded by ", ".
                builder.append(" [")
                builder.append(values[i++])
                while (i < values.size) {
                    builder.append(", ")
                    builder.append(values[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        /** Returns the string form of an object, or a placeholder when its toString() throws. */
        private fun lenientToString(value: Any?): String {
            // null becomes the text "null". Any other value uses its own toString(). Only an
            // Exception from toString() is caught, so an Error still propagates.
            return if (value == null) {
                "null"
            } else {
                try {
                    value.toString()
                } catch (e: Exception) {
                    // If the toString() method throws an exception, this mimics Object.toString() behavior of
                    // returning the classname and hashcode.
                    val objectToString = value.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(value))
                    // The failure is logged at WARNING with the exception attached. The returned
                    // text has the form <ClassName@hexHash threw ExceptionClassName>, so it names
                    // both the object and the exception class.
                    val logMessage = "Exception during lenientFormat for $objectToString"
                    val logger = Logger.getLogger("com.google.common.base.Strings")
                    logger.log(Level.WARNING, logMessage, e)
                    "<" + objectToString + " threw " + e.javaClass.name + ">"
                }
            }
        }


        // Reads one property object from jsonReader into a list of keyframes. If the next token is
        // a string, a message goes to composition.a and an empty list is returned; the string is
        // only peeked, never consumed. Otherwise the "k" entry is parsed with q.c.a, other entries
        // are skipped, and the finished list goes through linkKeyframeSequence.
        @JvmStatic
        @Throws(IOException::class)
        fun parseKeyframes(
            jsonReader: JsonReader, composition: LottieComposition,
            scale: Float, valueParser: q.d<*>
        ): ArrayList<Any?> {
            val keyframes = ArrayList<Any?>()
            if (jsonReader.peek() == JsonToken.STRING) {
                composition.a("Lottie doesn't support expressions.")
                return keyframes
            }

            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                // Only the "k" key is read. skipValue discards every other key, so key order in
                // the object does not matter.
                when (jsonReader.nextName()) {
                    "k" -> {
                        // Three shapes reach q.c.a. A number array is parsed once with the flag
                        // false. An array of other values is parsed once per element with the flag
                        // true. A non-array value is parsed once with false.
                        if (jsonReader.peek() === JsonToken.BEGIN_ARRAY) {
                            jsonReader.beginArray()
                            if (jsonReader.peek() === JsonToken.NUMBER) { // For properties in which the static value is an array of numbers.
                                keyframes.add(q.c.a(jsonReader, composition, scale, valueParser, false))
                            } else {
                                while (jsonReader.hasNext()) {
                                    keyframes.add(q.c.a(jsonReader, composition, scale, valueParser, true))
                                }
                            }
                            jsonReader.endArray()
                        } else {
                            keyframes.add(q.c.a(jsonReader, composition, scale, valueParser, false))
                        }
                    }
                    else -> jsonReader.skipValue()
                }
            }
            jsonReader.endObject()

            linkKeyframeSequence(keyframes)

            return keyframes
        }

        // Reads the stream to its end in 8192-byte chunks and returns every byte read. The stream
        // is left open.
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readAllBytes(): ByteArray {
            // The buffer starts at the larger of available() and 8192. available() is only an
            // estimate, so the buffer can still grow.
            ByteArrayOutputStream(max(8192, available()))
                .also { buffer ->
                    val chunk = ByteArray(8192)
                    var count = read(chunk)

                    // read returns -1 at the end of the stream, which ends the loop. A return of 0
                    // writes nothing and reads again.
                    while (count >= 0) {
                        buffer.write(chunk, 0, count)
                        count = read(chunk)
                    }

                    // Because also is inline, this return leaves readAllBytes itself, not just the
                    // lambda.
                    return buffer.toByteArray()
                }
        }

        // Does nothing when this equals O5.c.a. Otherwise it only calls from.getLocation() and
        // discards the result.
        @JvmStatic
        fun O5.c.record(
            from: O5.d,
            scopeOwner: G5.f_2,
            name: f6.f_2
        ) {
            if (this == O5.c.a) {
                return
            }
            from.getLocation()
        }

        @JvmStatic
        fun O5.c.recordPackageLookup(
            from: O5.d,
            scopeOwner: H_2,
            name: f6.f_2
        ) {
            // The cast to E_2 runs before the O5.c.a check. Any other scopeOwner type therefore
            // throws ClassCastException even when the receiver is O5.c.a.
            val packageFqName: String = (scopeOwner as E_2).f.a.a
            val nameString: String = name.b()
            if (this != O5.c.a) {
                from.getLocation()
            }
        }

        /**
         * Rounds to the nearest integer, with ties rounded away from zero.
         */
        @JvmStatic
        fun roundToInt(x: Float): Int {
            // Adds 0.5 with the sign of x, then toInt() truncates toward zero. 2.5f gives 3, -2.5f
            // gives -3, 2.4f gives 2 and -2.6f gives -3. NaN gives 0, and values outside the Int
            // range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
            return (x + if (x < 0f) -0.5f else 0.5f).toInt()
        }

        // Calls the static UnitySendMessage(String, String, String) on UnityPlayer by reflection,
        // with a fixed object name plus the given method and data. Any Exception, including a
        // missing UnityPlayer class, is logged and dropped, so callers see no failure.
        @JvmStatic
        fun sendUnityMessage(method: String, data: String) {
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }

                val unityObjectName = "UnityFacebookSDKPlugin"
                // The class is passed as the receiver to invoke. Reflection ignores the receiver
                // for a static method, so only the three strings matter.
                unityPlayerClass!!
                    .getMethod(
                        "UnitySendMessage",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                    .invoke(unityPlayerClass!!, unityObjectName, method, data)
            } catch (e: Exception) {
                Log.e("o0.d", "Failed to send message to Unity", e)
            }
        }

        // Requires a non-empty list whose entries are all s.a_2; an empty list makes
        // keyframes[count - 1] throw. Each keyframe's f is set to the next keyframe's e. For three
        // keyframes, k0.f = k1.e and k1.f = k2.e, and k2 keeps its own f.
        @JvmStatic
        fun linkKeyframeSequence(keyframes: ArrayList<Any?>) {
            val count = keyframes.size
            for (i in 0 until count - 1) {
                val startKeyframe = keyframes[i] as s.a_2<*>
                val endKeyframe = keyframes[i + 1] as s.a_2<*>
                startKeyframe.f = endKeyframe.e
            }
            val lastKeyframe = keyframes[count - 1] as s.a_2<*>
            // The last keyframe is removed only when its b is null. At most one entry is dropped,
            // and the linking above has already read that entry.
            if (lastKeyframe.b == null) {
                keyframes.remove(lastKeyframe)
            }
        }

        @JvmName("saveInTransaction")
        @JvmStatic
        fun saveInTransaction(options: Options?) {
            try {
                val realm = Realm.getDefaultInstance()
                // Every helper here that calls beginTransaction() first runs g() when D() reports
                // true.
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                // The write goes through a second Realm.getDefaultInstance() call. Any failure is ignored without
                // logging.
                Realm.getDefaultInstance().copyToRealmOrUpdate(options)
                realm.g()
            } catch (e: Exception) {
            }
        }

        // Runs block with receiver and coroutine and maps the outcome. A thrown Throwable becomes
        // q_2(false, e). COROUTINE_SUSPENDED is returned unchanged. Any other result, including
        // the wrapped q_2, is passed to coroutine.M.
        @JvmName("runSuspendBlock")
        @JvmStatic
        fun runSuspendBlock(
            coroutine: s_2,
            receiver: s_2,
            block: (Any?, Any?) -> Any?
        ): Any? {
            var result: Any?
            try {
                result = block(receiver, coroutine)
            } catch (e: Throwable) {
                result = q_2(false, e)
            }
            var returned: Any? = j5.a_2.COROUTINE_SUSPENDED
            if (result !== returned) {
                val state = coroutine.M(result)
                // If M returns K6.E_2.e_2, the function returns COROUTINE_SUSPENDED. A q_2 state
                // rethrows its a. Any other state is returned after passing through K6.E_2.n.
                if (state !== K6.E_2.e_2) {
                    if (state is q_2) {
                        throw state.a
                    }
                    returned = K6.E_2.n(state)
                }
            }
            return returned
        }

        // Adds with plain Int arithmetic, so sums past Int.MAX_VALUE wrap around. An empty array
        // gives 0, and [1, 2, 3] gives 6.
        @JvmName("sumInts")
        @JvmStatic
        fun IntArray.sumInts(): Int {
            var sum: Int = 0
            for (value: Int in this) {
                sum += value
            }
            return sum
        }

        /**
         * Flags not set in [mask] keep their given values; flags set there fall back to false or null.
         */
        @JvmStatic
        fun createOptions(
            moduleName: d0_2,
            isIrBackend: Boolean,
            jvmDefaultMode: Boolean,
            generateFacades: J5.h?,
            mask: Int
        ): U5.a_2 {
            // Bit 1 of mask resets isIrBackend to false, bit 2 resets jvmDefaultMode, and bit 4
            // drops generateFacades. mask = 5 gives irBackend false and facades null but keeps
            // jvmDefaultMode. mask = 0 keeps all three values.
            val irBackend = if ((mask and 1) != 0) false else isIrBackend
            val defaultMode = if ((mask and 2) != 0) false else jvmDefaultMode
            val facades = if ((mask and 4) != 0) null else generateFacades
            // A null facades gives a null set without calling e5.N_2.b.
            val facadeSet = if (facades != null) e5.N_2.b(facades) else null
            // U5.a_2 takes defaultMode before irBackend, the reverse of this function's parameter
            // order. Keep that order when editing the call.
            return U5.a_2(
                moduleName,
                defaultMode,
                irBackend,
                facadeSet,
                34
            )
        }

        /**
         * Builds the context chain for [classifier] from [offset] onwards, following inner classes out to their
         * containers.
         */
        @JvmStatic
        fun buildOuterContext(
            type: C_2,
            classifier: G5.j_2?,
            offset: Int
        ): t0.b? {
            // Returns null when classifier is null or y6.l_2.f(classifier) is true. Otherwise
            // newOffset is offset plus the count of classifier.m(). The entries of type.q() from
            // offset onward are then split between this classifier and its containers.
            if (classifier != null && !y6.l_2.f(classifier)) {
                val newOffset = classifier.m().size + offset
                // When K() is false the recursion ends here. This level takes every remaining
                // entry of type.q() and gets a null outer link, and i6.e.o runs first if the
                // counts disagree.
                if (!classifier.K()) {
                    if (newOffset != type.q().size) {
                        i6.e.o(classifier)
                    }
                    return t0.b(classifier, type.q().subList(offset, type.q().size), null)
                }
                // When K() is true, this level takes only the entries from offset until newOffset.
                // It recurses on h_3() when that is a G5.j_2; otherwise the as? cast yields null.
                // Example: q() has 3 entries, m() has 1 and K() is true, so this level takes [0,
                // 1). A container with K() false then takes [1, 3).
                val arguments = type.q().subList(offset, newOffset)
                val container = classifier.h_3()
                return t0.b(classifier, arguments, buildOuterContext(type, container as? G5.j_2, newOffset))
            } else {
                return null
            }
        }

        // Maps SHA1, SHA224, SHA256, SHA384 and SHA512 to HMAC algorithm names. Any other HashType
        // throws NoSuchAlgorithmException naming that value.
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun HashType.getHmacAlgorithmName(): String {
            return when (this) {
                HashType.SHA1 -> "HmacSha1"
                HashType.SHA224 -> "HmacSha224"
                HashType.SHA256 -> "HmacSha256"
                HashType.SHA384 -> "HmacSha384"
                HashType.SHA512 -> "HmacSha512"
                else -> {
                    throw NoSuchAlgorithmException("hash unsupported for HMAC: $this")
                }
            }
        }

        // Writes each byte as two lowercase hex digits, in array order. The Byte is boxed for
        // String.format, and %x prints a negative Byte as its unsigned value, so [10, -1] gives
        // "0aff". An empty array gives "".
        @JvmStatic
        @JvmName("toHexString")
        fun ByteArray.toHexString(): String {
            val sb = StringBuffer()
            for (b in this) sb.append(String.format("%02x", b))

            return sb.toString()
        }

        @JvmStatic
        @JvmName("toClassId")
        fun f6.c.toClassId(): f6.b = f6.b(this.b(), this.a.g())

        @JvmStatic
        fun x5.d<*>.castToType(value: Any?) {
            // Throws ClassCastException naming a() whenever e(value) is false.
            if (!e(value)) throw ClassCastException("Value cannot be cast to ${a()}")
        }


        // initialize is false, so the lookup does not run the class's static initializers. Only
        // ClassNotFoundException becomes null. Other errors from Class.forName, such as
        // LinkageError, reach the caller.
        @JvmStatic
        fun loadClassOrNull(
            loader: ClassLoader,
            fqName: String
        ): Class<*>? {
            return try {
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }

        }
        // helper function to calculate the end index
        @JvmStatic
        fun getPageEnd(page: Int, size: Int): Int {
            // The end is capped at size. Page 1 with 30 rows gives min(40, 30) = 30, and page 0
            // with 50 rows gives 20. The paging helpers pair this end with a start of page * 20.
            val calculatedEndIndex = (page * 20) + 20
            return if (calculatedEndIndex > size) size else calculatedEndIndex
        }

        // Sets the flag on the AppConfig row returned by the query, inside a transaction on the
        // default Realm. With no AppConfig row, the !! throws NullPointerException and the catch
        // prints it.
        @JvmStatic
        fun saveBooleanSetting(booleanSetting: Boolean?) {
            try {
                val realm = Realm.getDefaultInstance()
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                val appConfig =
                    realm.where(AppConfig::class.java)
                        .d() as AppConfig?
                appConfig!!.setBooleanSetting(booleanSetting)
                realm.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Returns m() unchanged unless K() is true or h_3() is a G5.b. Otherwise it merges entries
        // taken from the chain I6.s_2.f(m6.b.a, this), after w.h(..., 1), with the getParameters()
        // of the first G5.f_2 in that chain. It wraps each merged entry with G5.e and appends the
        // results after m().
        @JvmStatic
        fun G5.j_2.getAllTypeParameters(): List<*> {
            val typeParameters = m()

            if (!K() && h_3() !is G5.b) return typeParameters

            val parents = w.h(I6.s_2.f(m6.b.a, this), 1)
            val copiedTypes = w.p(w.l(w.i(I6.j_2(parents), G5.s_2.e), G5.s_2.f))

            var containingClass: G5.f_2? = null
            // A fresh chain is built for this search. The loop keeps the first G5.f_2 it meets and
            // stops there.
            val parentIterator = w.h(I6.s_2.f(m6.b.a, this), 1).iterator()
            while (parentIterator.hasNext()) {
                val parent = parentIterator.next()
                if (parent is G5.f_2) {
                    containingClass = parent
                    break
                }
            }
            // If the chain has no G5.f_2, or s() returns null, e5.C_2.a is used in place of the
            // parameter list.
            val superTypeParams: List<*> = containingClass?.s()?.getParameters() ?: e5.C_2.a

            // When both lists are empty, the plain m() result is returned and nothing is wrapped.
            if (copiedTypes.isEmpty() && superTypeParams.isEmpty()) return m()

            @Suppress("UNCHECKED_CAST")
            val merged = A_2.K(copiedTypes as Collection<Any?>, superTypeParams as Iterable<Any?>)
            val captured = ArrayList<Any?>(e5.t.l(merged, 10))
            for (typeParameter in merged) {
                // Each merged entry must be an X_2, or the cast throws. Every entry receives the
                // same index, the size of m().
                captured.add(G5.e(typeParameter as X_2, this, typeParameters.size))
            }
            @Suppress("UNCHECKED_CAST")
            return A_2.K(typeParameters as Collection<Any?>, captured)
        }

        // Same flow as saveBooleanSetting, but the value goes to setPrimarySetting. null is passed
        // to the setter as given.
        @JvmStatic
        fun saveStringSettingPrimary(stringSetting: String?) {
            try {
                val realm = Realm.getDefaultInstance()
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                val appConfig =
                    realm.where(AppConfig::class.java)
                        .d() as AppConfig?
                appConfig!!.setPrimarySetting(stringSetting)
                realm.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same flow as saveStringSettingPrimary, with the value written through
        // setSecondarySetting.
        @JvmStatic
        fun saveStringSettingSecondary(stringSetting: String?) {
            try {
                val realm = Realm.getDefaultInstance()
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                val appConfig =
                    realm.where(AppConfig::class.java)
                        .d() as AppConfig?
                appConfig!!.setSecondarySetting(stringSetting)
                realm.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Answers callback in one of four ways. An empty list gets arrayOf(newValues) and true at
        // once. A non-empty list goes to Translator.translateCollection when
        // TranslationUtils.isReady(). When not ready, a MainThreadTranslation is posted to the
        // main looper. An Exception thrown here gets an empty array and false.
        @JvmStatic
        fun translateCollectionAsync(
            newValues: RealmList<*>,
            callback: ResultCallback
        ) {
            try {
                if (TranslationUtils.isReady()) {
                    if (newValues.isEmpty()) {
                        callback.onResult(arrayOf(newValues), true)
                        return
                    }
                    Translator.translateCollection(newValues, TranslationResultCallback(3, callback, newValues))
                } else {
                    // The emptiness check sits only in the ready branch, so an empty list is
                    // posted too when not ready. The posted runnable runs later on the main
                    // thread, never inside this call.
                    Handler(Looper.getMainLooper()).post(
                        MainThreadTranslation(3, callback, newValues)
                    )

                }

            } catch (e: Exception) {
                callback.onResult(arrayOf<Any>(), false)
                e.printStackTrace()
            }
        }

        // Creates a dynamic proxy that implements annotationClass, defined through that class's
        // own class loader. Its B5.d handler receives the class, values, methods and two values
        // built by c5.k_2.b.
        @JvmName("createAnnotationInstance")
        @JvmStatic
        fun createAnnotationInstance(
            annotationClass: Class<*>,
            values: Map<String, Any?>,
            methods: List<Method>
        ): Any {
            val lazyFromValues = c5.k_2.b(F_2(values, 5))
            val lazyFromClass = c5.k_2.b(K_2(2, annotationClass, values))
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                B5.d(annotationClass, values, lazyFromClass, lazyFromValues, methods)
            )
        }

        // Same four outcomes as translateCollectionAsync. A non-empty ArrayList goes to
        // Translator.translateArray when translation is ready.
        @JvmStatic
        fun translateArrayAsync(
            newValues: ArrayList<*>,
            callback: ResultCallback
        ) {
            try {
                if (TranslationUtils.isReady()) {
                    if (newValues.isEmpty()) {
                        callback.onResult(arrayOf(newValues), true)
                        return
                    }
                    Translator.translateArray(newValues, TranslationResultCallback(2, callback, newValues))
                } else {
                    Handler(Looper.getMainLooper()).post(
                        MainThreadTranslation(2, callback, newValues)
                    )

                }

            } catch (e: Exception) {
                callback.onResult(arrayOf<Any>(), false)
                e.printStackTrace()
            }
        }

        // Clears every table in the receiver Realm and resets preferences and in-memory
        // application state. keepFavouriteProducts keeps AppSettings, bookmarks and favourite
        // sequences and skips the login resets. keepDeviceChoices skips removal of the device,
        // cached JSON, currency and language keys.
        @JvmName("clearSessionData")
        @JvmStatic
        fun Realm.clearSessionData(
            context: Context,
            keepFavouriteProducts: Boolean,
            keepDeviceChoices: Boolean
        ) {
            val appSettings: AppSettings
            val bookmarkQuery: io.realm.RealmQuery<Bookmark>
            // If creating AppSettings or the Bookmark query fails, the call ends before anything
            // is changed.
            try {
                appSettings = AppSettings()
                bookmarkQuery = this.where(Bookmark::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // schema is read from this.i before the transaction. The table loop below uses its
            // c(), a and f members.
            val schema = this.i
            try {
                // Bookmarks and selected variants are fetched before the tables are wiped.
                // Selected variant ids and favourite sequences are copied into
                // BelritoApplication.instance because the tables holding them are emptied below.
                val bookmarkProducts = bookmarkQuery.c()
                val selectedVariants =
                    Realm.getDefaultInstance().where(SelectedVariant::class.java)
                        .c()
                // Every SelectedVariant id goes to addSelectedVariant on the application instance
                // before the tables are cleared, whatever the flags are. These rows come from a
                // separate default instance, not the receiver.
                if (selectedVariants.size > 0) {
                    for (selectedVariant in selectedVariants) {
                        BelritoApplication.instance.addSelectedVariant(selectedVariant.getId())
                    }
                }

                if (keepFavouriteProducts) {
                    // Copies seven fields into the unmanaged appSettings, and each field runs
                    // getAppSettings() again. With no stored row, appSettings keeps the values
                    // AppSettings() gave it.
                    if (getAppSettings() != null) {
                        appSettings.id = getAppSettings()!!.getId()
                        appSettings.reviewCount = getAppSettings()!!.getReviewCount()
                        appSettings.reviewStatus = getAppSettings()!!.getReviewStatus()
                        appSettings.rating = getAppSettings()!!.getRating()
                        appSettings.ratingDate = getAppSettings()!!.getRatingDate()
                        appSettings.reviewRequestDate = getAppSettings()!!.getReviewRequestDate()
                        appSettings.lastReviewRequestDate = getAppSettings()!!.getLastReviewRequestDate()
                    }
                    // Maps each favourite product's id to its favourite sequence in the
                    // application's LinkedHashMap, which is created on first use. A repeated id
                    // overwrites the earlier sequence. Insertion order follows the ascending sort
                    // of getFavouriteProducts.
                    val favProducts = getFavouriteProducts()
                    if (favProducts.size > 0) {
                        for (product in favProducts) {
                            val application = BelritoApplication.instance
                            val productId = product.getId()
                            val favoriteSequence: Int = product.getFavoriteSequence()
                            if (application.favoriteSequences == null) {
                                application.favoriteSequences = LinkedHashMap()
                            }
                            application.favoriteSequences.put(productId, favoriteSequence)
                        }
                    }
                }

                if (this.D()) {
                    this.g()
                }
                this.beginTransaction()
                // Clears every table in the schema
                this.d()
                // Table.o turns each object schema's class name into a table name. The name is
                // looked up in the cache map schema.a, fetched from schema.f.e.getTable on a miss
                // and stored back, and then e() is called on the table.
                for (objectSchema in schema.c()) {
                    val className = (objectSchema as RealmObjectSchema).b.g()
                    val tableName = Table.o(className)
                    val tables = schema.a
                    var table = tables.get(tableName) as Table?
                    if (table == null) {
                        table = schema.f.e.getTable(tableName)
                        tables.put(tableName, table)
                    }
                    table!!.e()
                }
                // The restore runs only when keepFavouriteProducts is set. appSettings is written
                // back only if its id is 1, the id updateAppSettingDate gives a new row, and every
                // bookmark fetched above is copied back.
                if (keepFavouriteProducts) {
                    if (1 == appSettings.id) {
                        this.copyToRealmOrUpdate(appSettings)
                    }
                    if (bookmarkProducts.size > 0) {
                        for (bookmark in bookmarkProducts) {
                            this.copyToRealmOrUpdate(bookmark)
                        }
                    }
                }

                // Preferences are edited only after this point. An exception while clearing tables
                // therefore leaves every preference untouched and is printed by the outer catch.
                this.g()

                val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                val editor = preferences.edit()

                // These resets run only when favourites are not kept. Passing
                // keepFavouriteProducts = true therefore also leaves the login token, customer and
                // cart in place.
                if (!keepFavouriteProducts) {
                    editor.remove("loginToken")
                    editor.remove("email")
                    editor.remove("subscribedToPush")
                    editor.remove("favoriteteList")
                    val application = BelritoApplication.instance
                    application.loggedIn = false
                    application.refreshNeeded = true
                    application.customer = null
                    application.cart = null
                    SessionHelper.setCurrentUser(null)
                }
                if (!keepDeviceChoices) {
                    editor.remove("regId")
                    // isFirstEnterSuccess is written as false, not removed, so a reader whose
                    // default is true still sees false.
                    editor.putBoolean("isFirstEnterSuccess", false)
                    editor.remove("initialDataJson")
                    editor.remove("reviewSortJson")
                    editor.remove("pageJson")
                    editor.remove("blogJson")
                    editor.remove("showcaseJson")


                    editor.remove("discountCode")
                    editor.remove("giftCodeList")
                    editor.remove("currencyCode")
                    editor.remove("countryCurrency")
                    // These three keys live in BelritoApplication.instance.preferences and are
                    // committed immediately. The editor's removals take effect only at
                    // editor.apply() below.
                    BelritoApplication.instance.preferences.edit().remove("languageCode").commit()
                    BelritoApplication.instance.preferences.edit().remove("shopneyMCSelectedCurrencyCode")
                        .commit()
                    BelritoApplication.instance.preferences.edit().remove("shopneyMCChanged").commit()

                    BelritoApplication.instance.setSelectedCurrency(null)
                    SessionHelper.reset()
                }
                // apply() writes the editor's changes asynchronously. The three commit() calls
                // above have already been written synchronously by this point.
                editor.apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Marks every MenuItem tied to each uniqueId as updated, and copies the name and image URL
        // from the Category with that categoryID when one exists. Everything runs in one
        // transaction on the default Realm with no try/catch, so exceptions reach the caller.
        @JvmStatic
        fun refreshMenuItemsFromCategories(uniqueIds: ArrayList<String>) {
            val realm = Realm.getDefaultInstance()
            if (realm.D()) {
                realm.g()
            }
            realm.beginTransaction()
            for (uniqueId in uniqueIds) {
                val category = realm.findCategoryByCategoryId(uniqueId)
                // The MenuItem query uses its own Realm.getDefaultInstance() call, while the
                // category lookup uses realm.
                val query =
                    Realm.getDefaultInstance().where(MenuItem::class.java)
                query.b("shopifyReferenceUniqueId", uniqueId)
                val menuItems = query.c()
                for (menuItem in menuItems) {
                    menuItem.setUpdated(true)
                    // With no matching category, items are still marked updated. A category with
                    // no image leaves each item's image URL as it was.
                    if (category != null) {
                        menuItem.setName(category.getName())
                        if (category.getImage() != null) {
                            menuItem.setImageUrl(category.getImage()?.getUrl())
                        }
                    }
                }
            }
            realm.g()
        }

        // Computes the Euclidean distance in Double and narrows it to Float, so (0, 0) to (3, 4)
        // gives 5.0. The subtraction happens in Int first, so coordinates far enough apart
        // overflow before the conversion.
        @JvmName("distance")
        @JvmStatic
        fun distance(
            thisX: Int,
            thisY: Int,
            thatX: Int,
            thatY: Int
        ): Float {
            val dx = (thisX - thatX).toDouble()
            val dy = (thisY - thatY).toDouble()
            return sqrt(dy * dy + dx * dx)
                .toFloat()
        }

        // Float version of the same formula. The differences are widened to Double before
        // squaring.
        @JvmName("distance")
        @JvmStatic
        fun distance(
            thisX: Float,
            thisY: Float,
            thatX: Float,
            thatY: Float
        ): Float {
            val dx = (thisX - thatX).toDouble()
            val dy = (thisY - thatY).toDouble()
            return sqrt(dy * dy + dx * dx)
                .toFloat()
        }

        // Copies each item into the default Realm within one transaction. A null list makes
        // itemList!! throw inside the try, and the catch only prints it.
        @JvmName("saveAllItems")
        @JvmStatic
        fun saveAllItems(itemList: List<Item>?) {

            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                for (item in itemList!!) {
                    instance.copyToRealmOrUpdate(item)
                }
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same pattern as saveAllItems, for categories; a null list is printed the same way.
        @JvmStatic
        fun saveAllCategories(categoriesList: List<Category>?) {
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                for (category in categoriesList!!) {
                    instance.copyToRealmOrUpdate(category)
                }
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Returns the b_2 of n(classId, jvmMetadataVersion) cast to L5.b?, or null when n returns
        // null.
        @JvmName("findKotlinClass")
        @JvmStatic
        fun A1.c.findKotlinClass(
            classId: f6.b,
            jvmMetadataVersion: e6.f_2
        ): L5.b? {
            val result = this.n(classId, jvmMetadataVersion)
            return if (result != null) result.b_2 as L5.b? else null
        }

        // Save item
        @JvmStatic
        fun saveItem(item: StoreItem?) {
            // Copies one StoreItem within its own transaction; failures are printed.
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                instance.copyToRealmOrUpdate(item)
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Splits a slash-separated path at its last slash before the first backtick.
        // "kotlin/collections/Map.Entry" gives package "kotlin.collections" and class "Map.Entry".
        // In "a/b/`c/d`" the search starts at index 4, so the split falls at index 3, giving
        // package "a.b" and class "c/d" once backticks are removed.
        @JvmStatic
        fun String.parseClassId(isLocal: Boolean): f6.b {
            val backtickIndex = indexOf('`')
            val slashIndex = lastIndexOf("/", if (backtickIndex == -1) length else backtickIndex)
            val packageName: String
            val className: String
            // With no slash, the package is "" and the whole string, minus backticks, is the class
            // name.
            if (slashIndex == -1) {
                packageName = ""
                className = replace("`", "")
            } else {
                packageName = substring(0, slashIndex).replace('/', '.')
                className = substring(slashIndex + 1).replace("`", "")
            }

            return f6.b(f6.c(packageName), f6.c(className), isLocal)
        }

        // Saves the products in one transaction and carries over the stored favourite flag. A
        // stored favourite keeps its stored sequence, and a stored non-favourite gets a null
        // sequence. Products not yet stored keep the flags they arrived with. A null receiver
        // throws at this!! and is printed.
        @JvmStatic
        fun List<Product>?.saveProductsPreservingFavorites() {
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                for (item in this!!) {
                    // findProductById looks up "" + id, so a null id searches for the text "null".
                    val existingItem = instance.findProductById(item.getId())
                    if (existingItem != null) {
                        val favourite = existingItem.isFavourite()
                        val favoriteSequence = existingItem.getFavoriteSequence()
                        if (favourite) {
                            item.setFavoriteSequence(favoriteSequence)
                        } else {
                            item.setFavoriteSequence(null)
                        }
                        item.setFavourite(favourite)
                    }
                    instance.copyToRealmOrUpdate(item)
                }
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Get AbandonedCheckout
        @JvmStatic
        fun getAbandonedCheckout(): Checkout? {
            val realm: Realm = Realm.getDefaultInstance()
            return realm.where(Checkout::class.java)
                .b("type", "ABANDONED")
                .d() as Checkout?
        }


        // Same pattern as saveAllItems, for HomeTab rows.
        @JvmStatic
        fun saveAllHomeTabs(itemList: List<HomeTab>?) {
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                for (item in itemList!!) {
                    instance.copyToRealmOrUpdate(item)
                }
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun Realm.getAppConfig(): AppConfig? {

            return this.where(AppConfig::class.java)
                .d() as AppConfig?
        }

        // Same pattern as saveItem, for a single Entry.
        @JvmStatic
        fun saveEntry(item: Entry?) {
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                instance.copyToRealmOrUpdate(item)
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun Realm.getVisibleCategoriesSorted(): RealmResults<Category> {
            val categoryQuery =
                this.where(Category::class.java)
                    .a("hideFromSearch", false)
            return categoryQuery.h("name")
                .c()
        }

        // Reads the stored product's favourite flag and sequence before any transaction, then
        // copies product in with them. Unlike the other savers, when D() reports true it first
        // calls d() and e.cancelTransaction(), then checks D() again before beginTransaction().
        @JvmStatic
        fun saveProductPreservingFlags(product: Product?) {
            try {
                val instance = Realm.getDefaultInstance()
                // A null product makes product!! throw, and the catch below prints it.
                val existingItem = instance.findProductById(product!!.getId())
                if (existingItem != null) {
                    val favourite = existingItem.isFavourite()
                    val favoriteSequence = existingItem.getFavoriteSequence()
                    if (favourite) {
                        product.setFavoriteSequence(favoriteSequence)
                    } else {
                        product.setFavoriteSequence(null)
                    }
                    product.setFavourite(favourite)
                }
                if (instance.D()) {
                    instance.d()
                    instance.e.cancelTransaction()
                }
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                instance.copyToRealmOrUpdate(product)
                instance.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // handle is passed as given, so a null goes to b() as null, unlike the "" + handle used
        // for product handles.
        @JvmStatic
        fun Realm.findCategoryByHandle(handle: String?): Category? {

            return this.where(Category::class.java)
                .b("handle", handle)
                .d() as Category?
        }

        // Update db for showcase list
        @JvmStatic
        fun saveShowcaseList(itemList: List<Showcase?>?) {
            // A failure is logged under the "showcaseTest" tag with a fixed message and no
            // exception attached.
            try {
                val instance = Realm.getDefaultInstance()
                if (instance.D()) {
                    instance.g()
                }
                instance.beginTransaction()
                for (item in itemList!!) {
                    instance.copyToRealmOrUpdate(item)
                }
                instance.g()
            } catch (e: Exception) {
                Log.e("showcaseTest", "updateDbShowcaseList2")
            }
        }

        @JvmStatic
        fun Realm.findCategoryByCategoryId(categoryId: String?): Category? {
            return this.where(Category::class.java)
                .b("categoryID", categoryId)
                .d() as Category?
        }

        // A null list does nothing. Otherwise each integration is copied in one transaction, and
        // any exception is dropped without logging.
        @JvmStatic
        fun saveAllIntegrations(integrations: RealmList<Integration>?) {
            integrations?.let {
                try {
                    val instance = Realm.getDefaultInstance()
                    if (instance.D()) {
                        instance.g()
                    }
                    instance.beginTransaction()

                    for (integration in it) {
                        instance.copyToRealmOrUpdate(integration)
                    }

                    instance.g()
                } catch (ex: Exception) {
                }
            }
        }


        @JvmStatic
        fun findMenuItemById(id: String?): MenuItem? {

            return Realm.getDefaultInstance().where(MenuItem::class.java)
                .b("id", id)
                .d() as MenuItem?
        }

        // Parameters come in the order callback, then newValues, the reverse of
        // translateCollectionAsync and translateArrayAsync.
        @JvmStatic
        fun translateListAsync(
            callback: ResultCallback,
            newValues: List<*>
        ) {
            try {
                // Same flow as translateCollectionAsync, but for a plain List.
                if (TranslationUtils.isReady()) {
                    if (newValues.isEmpty()) {
                        callback.onResult(arrayOf(newValues), true)
                        return
                    }
                    Translator.translateList(newValues, TranslationResultCallback(1, callback, newValues))
                } else {
                    Handler(Looper.getMainLooper()).post(
                        MainThreadTranslation(4, callback, newValues)
                    )

                }
            } catch (e: Exception) {
                callback.onResult(arrayOf<Any>(), false)
                e.printStackTrace()
            }
        }

        // Same 20-row paging as getMenuItemsPage, with a "parentId" condition added before the
        // "menuId" one.
        @JvmStatic
        fun Realm.getChildMenuItemsPage(
            parentId: String,
            menuId: String,
            page: Int
        ): List<*>? {

            val realmList = this.where(MenuItem::class.java)
                .b("parentId", parentId)
                .b("menuId", menuId)
                .sort("sequence", Sort.ASCENDING)
                .c()

            // Page start, or null when the page starts past the end of the results
            val startIndex = if (realmList.size < page * 20) null else page * 20
            val endIndex = getPageEnd(page, realmList.size)

            // Use subList to get desired elements from the results
            return startIndex?.let { realmList.subList(it, endIndex) }
        }

        // Writes appSettings through the receiver Realm. updateAppSettingDate uses this to store a
        // new row with id 1.
        @JvmStatic
        fun Realm.saveAppSettings(appSettings: AppSettings?) {
            try {
                if (this.D()) {
                    this.g()
                }
                this.beginTransaction()
                this.copyToRealmOrUpdate(appSettings)
                this.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Pages like getChildMenuItemsPage, then removes hidden rows from the page as
        // getMenuItemsPageFiltered does, so a page can hold fewer than 20 rows.
        @JvmStatic
        fun Realm.getChildMenuItemsFiltered(
            parentId: String,
            menuId: String,
            page: Int
        ): ArrayList<MenuItem>? {

            val realmList = this.where(MenuItem::class.java)
                .b("parentId", parentId)
                .b("menuId", menuId)
                .sort("sequence", Sort.ASCENDING)
                .c()

            // Page start, or null when the page starts past the end of the results
            val startIndex = if (realmList.size < page * 20) null else page * 20
            val endIndex = getPageEnd(page, realmList.size)

            // Use subList to get desired elements from the results
            return startIndex?.let {
                realmList.subList(it, endIndex)
                    .filter { row ->
                        !row.isHidden()
                    }
                    .fold(arrayListOf<MenuItem>()) { acc, item ->
                        acc.add(item)
                        acc
                    }
            }
        }

        // When TranslationUtils.isReady() is false, a runnable built from product and callback is
        // posted to the main looper instead. Any Exception here answers callback with an empty
        // array and false.
        @JvmStatic
        fun translateProductAsync(
            product: Product?,
            callback: ResultCallback
        ) {
            try {
                if (TranslationUtils.isReady()) {
                    val translationCallback = ProductTranslationCallback(
                        callback,
                        product,
                        4
                    )
                    // Only with "weglot" enabled is anything translated. With "langshop", or with
                    // neither, translationCallback answers at once with an empty array and false.
                    if (Integration.isEnabled("langshop")) {
                        translationCallback.onResult(arrayOf<Any>(), false)
                    } else if (Integration.isEnabled("weglot")) {
                        // Texts are collected from product first, then sent with the current
                        // language code to translateTexts. That call reports to a
                        // TranslationRequestCallback holding the same texts and
                        // translationCallback.
                        val texts = TranslationUtils.collectTexts(product, 0)
                        val languageCode = TranslationUtils.getLanguageCode()
                        TranslationUtils.translateTexts(TranslationRequestCallback(texts, product, translationCallback, 1), languageCode, texts)
                    } else {
                        translationCallback.onResult(arrayOf<Any>(), false)
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(
                        androidx.lifecycle.b(24, product, callback)
                    )
                }
            } catch (e: java.lang.Exception) {
                callback.onResult(arrayOf<Any>(), false)
                e.printStackTrace()
            }
        }

        // Returns products whose "isFavourite" is true, in ascending order of the
        // "favoriteSequnce" field. clearSessionData relies on this order when it fills the
        // application's sequence map.
        @JvmName("getFavouriteProducts")
        @JvmStatic
        fun Realm.getFavouriteProducts(): RealmResults<Product> {
            return this.where(Product::class.java)
                .a("isFavourite", true)
                .sort("favoriteSequnce", Sort.ASCENDING)
                .c()
        }

        // Writes through the realm passed in, not the default instance.
        @JvmStatic
        fun saveStoreConfig(storeConfig: StoreConfig?, realm: Realm) {
            try {
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                realm.copyToRealmOrUpdate(storeConfig)
                realm.g()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun getAllIntegrations(): RealmResults<Integration> {
            return Realm.getDefaultInstance().where(Integration::class.java).c()
        }

        // Updates the two review-request fields on the stored AppSettings inside a transaction. If
        // no row is stored, it creates one with id 1 holding the same values and saves it through
        // saveAppSettings. Only the create path is wrapped in a catch, inside saveAppSettings.
        @JvmStatic
        fun updateAppSettingDate(
            realm: Realm,
            date: String?,
            lastReviewRequestDate: Date?
        ) {
            val appSettings = realm.getAppSettings()
            if (appSettings != null) {
                if (realm.D()) {
                    realm.g()
                }
                realm.beginTransaction()
                appSettings.setReviewRequestDate(date)
                appSettings.setLastReviewRequestDate(lastReviewRequestDate)
                realm.g()
            } else {
                val newAppSettings = AppSettings()
                newAppSettings.id = 1
                newAppSettings.reviewRequestDate = date
                newAppSettings.lastReviewRequestDate = lastReviewRequestDate
                realm.saveAppSettings(newAppSettings)
            }
        }

        @JvmStatic
        fun Realm.findVariantByUniqueId(uniqueId: String?): Variant? {
            val query =
                this.where(Variant::class.java)
                    .b("shopifyVariantUniqueId", uniqueId)
            return query.d() as Variant?
        }

        // Unlike the other translate helpers, an empty list is handled in an else instead of an
        // early return. The catch logs a fixed message under "showcaseTest" instead of printing
        // the trace. The not-ready path passes 1 to MainThreadTranslation, while the ready path
        // gives 6 to ShowcaseTranslationCallback.
        @JvmStatic
        fun translateShowcasesAsync(
            newValues: RealmList<*>,
            callback: ResultCallback
        ) {
            try {
                if (TranslationUtils.isReady()) {
                    if (newValues.isEmpty()) {
                        callback.onResult(arrayOf(newValues), true)
                    } else {
                        Translator.translateShowcases(newValues, ShowcaseTranslationCallback(6, callback, newValues))
                    }
                } else {
                    Handler(Looper.getMainLooper()).post(
                        MainThreadTranslation(1, callback, newValues)
                    )
                }

            } catch (e: Exception) {
                Log.e("showcaseTest", "updateShowcaseList2")
                callback.onResult(arrayOf<Any>(), false)
            }
        }

        @JvmStatic
        fun getFirstOptions(): Options? {
            val realm =
                Realm.getDefaultInstance()
            return realm.where(Options::class.java).d() as Options?
        }

        // Any Exception from the query is printed and null is returned, so null means either no
        // match or a failure.
        @JvmName("findHomeTabById")
        @JvmStatic
        fun Realm.findHomeTabById(id: String?): HomeTab? {
            try {
                return this.where(HomeTab::class.java)
                    .b("id", id)
                    .d() as HomeTab?
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }
}
