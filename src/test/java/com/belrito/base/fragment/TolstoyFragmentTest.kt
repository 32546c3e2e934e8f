/*
 * Checks how the feed fragment builds its web page from the stored shop and integration config,
 * and how its JavaScript bridge opens a product. Every test stores a ShopInfo whose domain becomes
 * the page's base URL. show() then stores an AppConfig with the integration enabled and, only when
 * given one, a feed URL, and attaches the fragment. With a feed URL the progress layout stays
 * visible until the feed request resolves, and waitForFeed polls for that. The two network tests
 * use a real loopback HTTP server, either answering or already closed, to cover success and
 * failure.
 */
package com.belrito.base.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.JsBridge
import com.belrito.BelritoApplication
import com.belrito.base.model.AppConfig
import com.belrito.base.model.ShopInfo
import com.belrito.testtheme.activity.TestthemeProductDetailActivity
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.realm.Realm
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class TolstoyFragmentTest {
    /**
     * Realm's default instance, where both the shop and the integration config are written before
     * the fragment reads them.
     */
    private val realm = Realm.getDefaultInstance()
    private val gson = Gson()
    /**
     * A bare host activity; the fragment is added to its content view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    init {
        realm.copyToRealm(gson.fromJson("{id:'shop',domain:'sample.store'}", ShopInfo::class.java))
    }

    private fun show(feedUrl: String?): TolstoyFragment {
        // A null feed URL leaves the integration with no values list at all.
        val values = if (feedUrl == null) "" else ",values:[{key:'androidFeedUrl',value:'$feedUrl'}]"
        realm.copyToRealm(gson.fromJson("{id:'config',integrations:[{id:'tolstoy',name:'tolstoy',enabled:true$values}]}", AppConfig::class.java))
        val fragment = TolstoyFragment()
        // commitNow runs the transaction synchronously, so the fragment's views exist when show
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Lets the feed's request answer (on its own thread) and its answer reach the page. */
    private fun waitForFeed(fragment: TolstoyFragment) {
        // At most 10 seconds, so a feed that never resolves cannot hang the run. The loop returns
        // either way, and the caller's assertions decide the outcome.
        val deadline = System.currentTimeMillis() + 10000
        while (fragment.progressLy.visibility == View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling after each sleep delivers whatever the request's thread has posted back to
            // the main thread.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun withoutAFeedUrlThePageShowsAtOnceOnTheShopsDomain() {
        val fragment = show(null)

        assertEquals(View.GONE, fragment.progressLy.visibility)
        val page = shadowOf(fragment.webView).lastLoadDataWithBaseURL
        assertEquals("https://sample.store/", page.baseUrl)
        // With no feed, the page's frame source is the blank page.
        assertTrue(page.data.contains("src=\"about:blank\""))
        assertTrue(fragment.webView.settings.javaScriptEnabled)
    }

    @Test
    fun theConfiguredFeedIsShownOnceItAnswers() {
        // Port 0 makes the system pick a free loopback port.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Answers 200 with a two-byte body, which matches the length passed to
        // sendResponseHeaders.
        server.createContext("/feed") { exchange -> exchange.sendResponseHeaders(200, 2); exchange.responseBody.use { it.write("ok".toByteArray()) } }
        server.start()
        try {
            val url = "http://${server.address.hostString}:${server.address.port}/feed"
            val fragment = show(url)
            // Right after attaching, the request is still pending.
            assertEquals(View.VISIBLE, fragment.progressLy.visibility)

            waitForFeed(fragment)
            val page = shadowOf(fragment.webView).lastLoadDataWithBaseURL
            assertEquals("https://sample.store/", page.baseUrl)
            assertTrue(page.data.contains("src=\"$url\""))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aFeedThatDoesntAnswerLeavesThePageEmpty() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val url = "http://${server.address.hostString}:${server.address.port}/feed"
        // The server has bound a free port and is stopped at once, so the URL points at a port
        // nothing answers on.
        server.stop(0)
        val fragment = show(url)

        waitForFeed(fragment)
        assertEquals(View.GONE, fragment.progressLy.visibility)
        // A failed request hides the progress layout but loads no page at all.
        assertNull(shadowOf(fragment.webView).lastLoadDataWithBaseURL)
    }

    @Test
    fun aProductTappedInTheFeedOpensItsPage() {
        // Product screens are then resolved under the testtheme name, which the test-only
        // TestthemeProductDetailActivity provides.
        BelritoApplication.instance.themeName = "testtheme"
        val fragment = show(null)
        JsBridge(fragment, activity).openProduct("gid://shopify/Product/101")
        // The activity start is only recorded after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TestthemeProductDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("gid://shopify/Product/101", opened.getStringExtra("productId"))
        // The list extra carries only the tapped product.
        assertArrayEquals(arrayOf("gid://shopify/Product/101"), opened.getStringArrayExtra("productIdList"))
    }
}
