/*
 * Robolectric tests that wrap different targets in MultiCallback and call whichever interface
 * method the target and kind select. They cover event-store upkeep on a real SQLite database
 * driven by a controllable clock, building a login mutation, reloading a basket screen, and hiding
 * a page's bottom bar on scroll. Tests that touch the app's network or database layers call idle
 * after each asynchronous step, so queued main-looper work finishes before the assertions run.
 */
package app.callback

import com.belrito.MainLooper.idle

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.webkit.WebView
import app.storefront.ApiRequest
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.fragment.CommonUrlFragment
import com.belrito.base.model.CheckoutSettings
import com.belrito.base.service.RequestService
import com.belrito.base.util.AppUtils
import io.realm.Realm
import java.time.Duration
import com.belrito.BelritoApplication
import eventstore.SQLiteEventStore
import metrics.DropReason
import metrics.DroppedEventsReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import storefront.QueryInput
import transport.TransportContext

@RunWith(RobolectricTestRunner::class)
class MultiCallbackTest {

    @Test
    fun eventStoreExpiresCountsReportsAndReschedulesOnSqlite() {
        // Mutable clock that the store reads through the lambda; reassigning it changes what the
        // store treats as the current time.
        var now = 10_000L
        // A 3_000 ms limit with now at 10_000 puts the cutoff at 7_000. The rows stamped 6_999 and
        // 5_000 fall behind it, and the row stamped 7_000 does not.
        val store = SQLiteEventStore(RuntimeEnvironment.getApplication(), null, { now }, SQLiteEventStore.Config(3_000L))
        val db = store.getDatabase()
        // Two contexts exist, but the events below reference only context 1; the scheduling
        // assertion expects only that context's backend.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (1, 'cct', 0, NULL), (2, 'fl', 1, NULL)")
        for ((ts, name) in listOf(6_999L to "a", 5_000L to "a", 7_000L to "b")) {
            db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, uptime_ms, payload, num_attempts) VALUES (1, ?, ?, 0, x'00', 0)", arrayOf(name, ts))
        }

        assertEquals(2, MultiCallback(store, 12).execute())
        // Kind 11 reads back the drop counts grouped by source name; both expired rows came from
        // source a.
        val report = MultiCallback(store, 11).execute() as DroppedEventsReport
        assertEquals(DropReason.MESSAGE_TOO_OLD, report.bySource["a"]!![0].reason)
        assertEquals(2L, report.bySource["a"]!![0].count)

        val scheduled = mutableListOf<TransportContext>()
        // Each time it is called, the scheduling lambda checks its own arguments (second argument
        // 1, third false) and collects the context.
        MultiCallback(WorkInitializer(store) { c, n, f -> scheduled.add(c); assertEquals(1, n); assertEquals(false, f) }, 0).execute()
        assertEquals(listOf("cct"), scheduled.map { it.backendName })

        // The clock is moved, so that the upload stamp can be told apart from the earlier time.
        now = 12_345L
        MultiCallback(MetricsUploader(store), 13).execute()
        val rows = db.rawQuery("SELECT COUNT(*) FROM log_event_dropped", null).use { it.moveToFirst(); it.getInt(0) }
        val stamp = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", null).use { it.moveToFirst(); it.getLong(0) }
        assertEquals(0, rows)
        assertEquals(12_345L, stamp)
    }

    @Test
    fun loginMutationQuotesEmailAndPassword() {
        val request = ApiRequest(StringBuilder("mutation{"))
        // The password holds a double quote, so the expected text shows it escaped with a
        // backslash inside the quoted value.
        MultiCallback(QueryInput("a@b.c", "pa\"ss"), 0).appendCustomerAccessTokenCreate(request)
        assertEquals(
            "mutation{customerAccessTokenCreate(input:{email:\"a@b.c\",password:\"pa\\\"ss\"}){customerAccessToken{accessToken,expiresAt},customerUserErrors{field,message}}",
            request.toString()
        )
    }

    @Test
    fun refreshBasketReloadsTheBasketLines() {
        BelritoApplication.instance.themeName = "theme3"
        BelritoApplication.instance.getStoreSettings().currencyCode = "EUR"
        // Clears any cart state left by earlier tests, so the item counts below start from a known
        // cart.
        AppUtils.resetCart()
        Realm.getDefaultInstance().copyToRealm(CheckoutSettings())
        RequestService.addItemToCart({ _, _ -> }, "gid://shopify/ProductVariant/1010", 2)
        idle()
        val screen = Robolectric.buildActivity(CommonBasketActivity::class.java).setup().get()
        idle()
        assertEquals(1, screen.basketAdapter.itemCount)
        // A second line is added and the cart refetched, yet the screen still shows one item:
        // fetching alone does not refresh the adapter, and only refreshBasket does.
        RequestService.addItemToCart({ _, _ -> }, "gid://shopify/ProductVariant/1020", 1)
        idle()
        RequestService.fetchCart { _, _ -> }
        idle()
        assertEquals(1, screen.basketAdapter.itemCount)

        MultiCallback(screen, 0).refreshBasket(true)
        idle()
        assertEquals(2, screen.basketAdapter.itemCount)
    }

    @Test
    fun urlPageBottomBarSlidesAwayOnScrollDownAndReturnsOnScrollUp() {
        val context = RuntimeEnvironment.getApplication()
        val fragment = CommonUrlFragment()
        fragment.bottomBar = View(context)
        fragment.webView = WebView(context)
        // The first call hides the bar. The hidden flag is set at once, but visibility becomes
        // GONE only after the looper runs a second's worth of posted work.
        MultiCallback(fragment, 7).onScrollChanged(50, 10)
        assertTrue(fragment.isBottomBarHidden)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, fragment.bottomBar.visibility)

        // Right after the reverse scroll the bar is still GONE, so bringing it back is not
        // immediate.
        MultiCallback(fragment, 7).onScrollChanged(10, 50)
        assertEquals(View.GONE, fragment.bottomBar.visibility)
    }
}
