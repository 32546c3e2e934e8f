/*
 * Robolectric tests that build callback and click-listener objects by hand around real screens and
 * fragments, then check what they visibly did: data placed on a product screen, activities
 * started, dialogs shown, stored rows and error reports. The last integer given to each
 * constructor picks the branch under test, which is why the same class appears with several
 * values. Realm is seeded before the screens are built, so their callbacks find the records. Calls
 * that reach the network answer on another thread, so those tests poll the main looper with
 * awaitMain, while the dialog and logout steps drain it directly.
 */
package app.callback

import android.app.AlertDialog
import android.content.Context
import android.database.MatrixCursor
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.work.impl.model.WorkSpec
import app.ui.callbacks.SwitchCallback
import app.ui.click.ViewClickListener
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonBlogActivity
import com.belrito.base.activity.CommonCategoryActivity
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonFiltersActivity
import com.belrito.base.activity.CommonOrderTrackInfoActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.ProductLoadCallback
import com.belrito.base.activity.TabLoadCallback
import com.belrito.base.adapter.CommonGroupMenuAdapter
import com.belrito.base.fragment.AllCollectionType3Fragment
import com.belrito.base.fragment.BaseListFragment
import com.belrito.base.fragment.CommonProfileFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.model.MenuItem
import com.belrito.base.model.ProductVariant
import com.belrito.base.service.ResultCallback
import com.belrito.theme3.activity.Theme3MainActivity
import com.bugsnag.android.Bugsnag
import com.google.gson.Gson
import com.google.gson.JsonObject
import encoding.BackendDecorator
import graph.RetryPolicy
import graphcall.ResultTask
import io.realm.Realm
import io.swagger.client.ApiException
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import scheduling.EventScheduler
import store.EventStore
import transport.BackendContextValue
import transport.TransportEvent

@RunWith(RobolectricTestRunner::class)
class PdpCallbacksTest {
    /**
     * One Realm instance per test; each test seeds it with the records the callbacks look up.
     */
    private val realm = Realm.getDefaultInstance()

    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Adds the fragment headless, with no container, and commitNow attaches it before
        // returning, so it is already resumed with its host when the test calls into it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        return activity
    }

    /** Runs the main looper until the condition holds (the storefront stand-in answers on a worker). */
    private fun awaitMain(condition: () -> Boolean) {
        // Waits at most ten seconds. Each pass drains the main looper, then sleeps briefly so
        // another thread can post its result. When time runs out it returns quietly, and the
        // assertion that follows fails.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun customiseUsesTheStoredVariantOrFetchesFromTheStore() {
        realm.copyToRealm(ProductVariant().apply { id = "gid://shopify/ProductVariant/1011"; title = "M" })
        val activity = Robolectric.buildActivity(CustomizeProductDetailActivity::class.java).setup().get()

        // With false, the callback takes the variant already stored in Realm (id 1011) and places
        // it at slot 2 of the screen's variant list.
        ProductLoadCallback(activity, 101, 1011, 2).onResult(false)
        assertEquals("M", activity.itemVariants.get(2).title)
        // With false, the tab callback stores the option names at index 1.
        TabLoadCallback(activity, hashMapOf<String, String>(), arrayListOf("Size"), 1, 0).onResult(false)
        assertEquals(listOf("Size"), activity.itemOptions.get(1))

        // With true, the same callback fetches product 101 from the store instead. The answer
        // arrives off the main thread, hence the wait.
        ProductLoadCallback(activity, 101, 1011, 2).onResult(true)
        awaitMain { activity.product != null }
        assertEquals("Linen shirt", activity.product.title)

        // The product id plus the chosen option value; the fetch must match these to variant 1012.
        val params = hashMapOf("productId" to "gid://shopify/Product/101", "Size" to "L")
        TabLoadCallback(activity, params, arrayListOf("Size"), 1, 0).onResult(true)
        awaitMain { activity.matchedVariant != null }
        assertEquals("gid://shopify/ProductVariant/1012", activity.matchedVariant.id)
    }

    @Test
    fun switchCallbackServesEachInterfaceByType() {
        // SwitchCallback implements several interfaces at once, and its kind decides what each
        // method does; for example, construct gives a sorted map for 19 and a concurrent map for
        // 0.
        assertTrue(SwitchCallback(19).construct() is TreeMap<*, *>)
        assertTrue(SwitchCallback(0).construct() is ConcurrentHashMap<*, *>)
        assertEquals(403, SwitchCallback(15).then(null))
        assertEquals(-1, SwitchCallback(0).then(null))
        // Kind 9 interpolation is checked only at the end point 1, while kind 0 passes its input
        // through unchanged.
        assertEquals(1f, SwitchCallback(9).getInterpolation(1f), 1e-4f)
        assertEquals(0.25f, SwitchCallback(0).getInterpolation(0.25f), 0f)

        // The columns mirror a transport context row. Kind 12 turns each cursor row into an object
        // whose backend name, priority and extras are checked: priority 2 is expected as HIGHEST,
        // the extras text comes back as the asserted bytes, and null extras stay null.
        val events = MatrixCursor(arrayOf("_id", "backend_name", "priority", "extras"))
        events.addRow(arrayOf<Any?>(1, "cct", 2, "AQI="))
        events.addRow(arrayOf<Any?>(2, "fcm", 0, null))
        val contexts = SwitchCallback(12).apply(events) as List<*>
        val first = contexts[0] as U0.t
        assertEquals("cct", first.backendName)
        assertEquals(priority.Priority.HIGHEST, first.priority)
        assertArrayEquals(byteArrayOf(1, 2), first.extras)
        assertEquals(null, (contexts[1] as U0.t).extras)
        // Kind 14 on an empty cursor answers false, and kind 13 reads the single count from the
        // first row.
        assertEquals(false, SwitchCallback(14).apply(MatrixCursor(arrayOf("n"))))
        val count = MatrixCursor(arrayOf("n")).apply { addRow(arrayOf<Any?>(7L)) }
        assertEquals(7L, SwitchCallback(13).apply(count))
        // Kind 11 maps work specs to work infos, keeping each id.
        val infos = SwitchCallback(11).apply(listOf(WorkSpec("w1", "ENQUEUED", listOf("sync")))) as List<*>
        assertEquals("w1", (infos[0] as WorkSpec.WorkInfo).id)
        // field 1 = 150 as a varint, field 2 = "hi" length-delimited
        val encoded = SwitchCallback(0).apply(S2.e(mapOf(1 to 150L, 2 to "hi"))) as ByteArray
        assertArrayEquals(byteArrayOf(8, -106, 1, 18, 2, 'h'.code.toByte(), 'i'.code.toByte()), encoded)

        // e is given a bundle and returns the rebuilt object. The values passed in survive the
        // round trip, and an empty bundle still yields an object, with range -1.
        val color = SwitchCallback(0).e(Z1.b(1, byteArrayOf(9), 2, 3).toBundle()) as Z1.b
        assertEquals(1, color.colorSpace)
        assertEquals(3, color.colorTransfer)
        assertEquals(-1, (SwitchCallback(0).e(Bundle()) as Z1.b).colorRange)

        // The failure callback is expected to replace the session token; this is checked by
        // identity rather than equality.
        val before = BelritoApplication.instance.autocompleteSessionToken
        SwitchCallback(0).onFailure(IllegalStateException("offline"))
        assertNotSame(before, BelritoApplication.instance.autocompleteSessionToken)
    }

    @Test
    fun viewClicksCloseTheirScreens() {
        val blog = Robolectric.buildActivity(CommonBlogActivity::class.java).setup().get()
        // Kinds 18 and 26 close the screen the listener holds. The clicked view is null, so these
        // branches do not depend on it.
        ViewClickListener(blog, 18).onClick(null)
        assertTrue(blog.isFinishing)
        val tracking = Robolectric.buildActivity(CommonOrderTrackInfoActivity::class.java).setup().get()
        ViewClickListener(tracking, 26).onClick(null)
        assertTrue(tracking.isFinishing)

        val menuScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Given a menu adapter, kind 2 starts the picker for a result. The start is recorded on
        // menuScreen, which shows that the adapter launches from the context it was built with.
        ViewClickListener(CommonGroupMenuAdapter(menuScreen), 2).onClick(null)
        val picker = shadowOf(menuScreen).nextStartedActivityForResult
        assertEquals(CommonChooseLanguageAndCurrencyActivity::class.java.name, picker.intent.component!!.className)
        assertEquals(900, picker.requestCode)
    }

    @Test
    fun seeAllAndFiltersOpenTheirListsWithTheListsValues() {
        // Links the page's collection id m7 to the full collection reference, which the see-all
        // click then passes on as categoryId.
        realm.copyToRealm(MenuItem().apply { id = "m7"; shopifyReferenceUniqueId = "gid://shopify/Collection/7" })
        val page = AllCollectionType3Fragment().apply { collectionId = "m7" }
        val screen = host(page)
        ViewClickListener(page, 5).onClick(null)
        val list = shadowOf(screen).nextStartedActivity
        assertEquals(CommonCategoryActivity::class.java.name, list.component!!.className)
        assertEquals("TYPE1", list.getStringExtra("listType"))
        assertEquals("gid://shopify/Collection/7", list.getStringExtra("categoryId"))
        assertEquals("PRODUCT", list.getStringExtra("itemType"))

        realm.copyToRealm(Gson().fromJson("{id:'c',flags:['storedResponse'],integrations:[{id:'sf',name:'shopifyFilter',enabled:true}]}", AppConfig::class.java))
        val products = BaseListFragment().apply {
            // A bare category id 7 is expected to reach the filters screen as the full collection
            // reference, so the click expands it.
            categoryId = "7"
            categoryName = "Shirts"
            selectedSortKey = "PRICE"
            responseObject = org.json.JSONObject("{\"products\":[]}")
            // Two price values with maxima of 80 and 120.5; the filters screen receives the larger
            // one, 120.5, as a Float maxValue.
            shopifyFilterList = arrayListOf(hashMapOf("id" to "filter.v.price", "values" to arrayListOf(
                hashMapOf("input" to "{\"price\":{\"min\":0,\"max\":80}}"), hashMapOf("input" to "{\"price\":{\"min\":0,\"max\":120.5}}"))))
        }
        val listScreen = host(products)
        ViewClickListener(products, 7).onClick(null)
        val filters = shadowOf(listScreen).nextStartedActivityForResult.intent
        assertEquals(CommonFiltersActivity::class.java.name, filters.component!!.className)
        assertEquals(120.5f, filters.getSerializableExtra("maxValue"))
        assertEquals("gid://shopify/Collection/7", filters.getStringExtra("categoryId"))
        assertEquals("Shirts", filters.getStringExtra("categoryName"))
        assertEquals("PRICE", filters.getStringExtra("selectedSortKey"))
        // After the click the maximum is no longer recalculated, and the list's response JSON is
        // saved to preferences.
        assertFalse(products.shouldCalculateMaxValue)
        assertEquals("{\"products\":[]}", BelritoApplication.instance.preferences.getString("responseObject", null))
    }

    @Test
    fun logoutAsksThenLogsOutAndGoesHome() {
        BelritoApplication.instance.loggedIn = true
        val profile = CommonProfileFragment()
        val screen = host(profile)
        // Kind 8 on the profile page only asks first; nothing changes until the positive button is
        // clicked and the looper drains.
        ViewClickListener(profile, 8).onClick(null)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to log out?", shadowOf(dialog).message)
        assertEquals("LOG OUT", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The logout work is posted, so the main looper must run before the flag and the started
        // home screen can be checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BelritoApplication.instance.loggedIn)
        assertEquals(Theme3MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun taskRunnable2AppAndTransportBranches() {
        // kind 3: the callback fires once the last API call is done and the images are loaded
        val remaining = Ref.ObjectRef<AtomicInteger>().apply { element = AtomicInteger(2) }
        val apiDone = Ref.BooleanRef()
        val images = Ref.BooleanRef().apply { element = true }
        val outcomes = ArrayList<Boolean>()
        val callback = com.belrito.base.util.BooleanCallback { outcomes.add(it) }
        // The counter starts at 2, so the first run only counts down. The second run reaches zero,
        // sets apiDone and fires the callback once with true, because the images are already
        // loaded.
        TaskRunnable2(remaining, apiDone, images, callback, 3).run()
        assertEquals(emptyList<Boolean>(), outcomes)
        TaskRunnable2(remaining, apiDone, images, callback, 3).run()
        assertTrue(apiDone.element)
        assertEquals(listOf(true), outcomes)

        // kind 6: a failed rich-text conversion is reported and the message goes back with false
        var result: Pair<List<Any?>, Boolean>? = null
        TaskRunnable2("<p>x</p>", ApiException("timeout"), "product_detail", ResultCallback { r, ok -> result = r.toList() to ok }, 6).run()
        assertEquals(listOf<Any?>("timeout") to false, result)
        // The report's first slot is the error, whose message has the conversion endpoint path in
        // front of it; the second slot is metadata that holds the screen name.
        val report = Bugsnag.notified.last()
        assertEquals("Acme api/config/convert/shopify-pdp-richtext: timeout", (report[0] as Throwable).message)
        assertEquals("product_detail", (report[1] as Map<*, *>)["screen"])

        // kind 2: the event is decorated by its backend and stored under the store's guard
        val store = EventStore()
        // Only the cct backend has a decorator, and its metadata entries are merged with the
        // event's own.
        val scheduler = EventScheduler(mapOf<String, Any>("cct" to BackendDecorator(mapOf("sdk" to "1"))), store)
        val event = TransportEvent("FIREBASE", byteArrayOf(1), mapOf("k" to "v"))
        TaskRunnable2(scheduler, BackendContextValue("cct"), events.ActionPayload(), event, 2).run()
        // An event for an unknown backend is not stored, which leaves exactly one row.
        TaskRunnable2(scheduler, BackendContextValue("unknown"), events.ActionPayload(), event, 2).run()
        assertEquals(1, store.rows.size)
        // Slot 1 of the row holds the stored event; its metadata now carries both the decorator's
        // sdk entry and the event's own k entry.
        assertEquals(mapOf("sdk" to "1", "k" to "v"), (store.rows[0][1] as TransportEvent).metadata)

        // kind 9: a storefront call runs on the stand-in and its parsed answer reaches the callback
        var title: Any? = null
        // The executor runs the work inline on the caller, and the parser pulls the product title
        // out of the node object.
        val task = ResultTask(null, "https://shop/api/graphql", "{node(id:\"gid://shopify/Product/101\"){... on Product{title}}}",
            { data: JsonObject -> data.getAsJsonObject("node").get("title").asString }, Executor { it.run() })
        // The call runs under the retry policy and hands the parsed title to the lambda; the title
        // is set by the time run returns.
        TaskRunnable2(task, RetryPolicy(1, 0), { it: Any? -> title = it }).run()
        assertEquals("Linen shirt", title)
    }
}
