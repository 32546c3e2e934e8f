/*
 * Checks that AnalyticsHub sends tracking calls on to each enabled SDK recorder, sends batched
 * graph requests to a local GraphServer, and writes GraphQL selections. integrations rewrites the
 * integration list on the first stored AppConfig before each hub call, so the list at that moment
 * decides which recorders receive events. Assertions read only the last entries, or the growth, of
 * recorded lists kept by AnalyticsManager and the SDK classes, so entries left by earlier tests
 * don't disturb them.
 */
package com.google.gson.internal.bind

import analytics.AnalyticsManager
import app.storefront.Order
import app.storefront.ResultVisitorTarget
import com.appsflyer.AppsFlyerLib
import com.belrito.base.model.AppConfig
import com.belrito.base.model.Integration
import com.belrito.base.model.Product
import com.belrito.base.model.ProductVariant
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.google.android.gms.common.internal.a_2
import com.google.gson.JsonParser
import graph.GraphRequestCallback
import graph.RequestBatch
import graphql.language.Field
import graphql.language.OperationDefinition
import graphql.parser.Parser
import graphserver.GraphServer
import io.realm.Realm
import io.realm.RealmList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import response.ResponseParser
import sdk.AppIdProvider
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {

    /**
     * Replaces the integration list rather than merging into it: each call leaves only the pairs
     * given. It creates an AppConfig first when none is stored.
     */
    private fun integrations(vararg enabled: Pair<String, Boolean>) {
        val realm = Realm.getDefaultInstance()
        var config = realm.where(AppConfig::class.java).findFirst()
        if (config == null) config = realm.copyToRealm(AppConfig())
        config!!.integrations = RealmList<Integration>().apply {
            for ((name, on) in enabled) add(Integration().apply { this.name = name; isEnabled = on })
        }
    }

    @Test
    fun addedToCartReachesTheFacadeAndTheEnabledSdks() {
        // The US locale fixes the grouping and decimal marks, so 1234.5 formats as 1,234.50 and
        // 1500.0 as 1,500.00 below.
        Locale.setDefault(Locale.US)
        integrations("klaviyo" to true, "appsflyer" to false)
        val product = Product().apply { productId = "p1"; title = "Linen shirt"; productType = "Shirts" }
        val variant = ProductVariant().apply {
            variantId = "v1"; productId = "p1"; title = "M"; productTitle = "Linen shirt"; sku = "LS-M"
            currency = "EUR"; price = 1234.5; displayPrice = 1234.5; compareAtPrice = 1500.0
        }
        val manager = AnalyticsManager.getInstance()
        // The count taken before the call proves that exactly one event was sent, whatever earlier
        // tests left behind.
        val sentBefore = manager.sentEvents.size
        // Cleared here so that isEmpty below proves the disabled appsflyer integration received
        // nothing.
        AppsFlyerLib.events.clear()

        AnalyticsHub.logAddToCart(product, variant, 2, "product_page")

        val event = manager.sentEvents.last()
        assertEquals(sentBefore + 1, manager.sentEvents.size)
        assertEquals("ADD_BASKET", event.b_2)
        assertEquals("BASKET", event.c_2)
        assertEquals("v1", event.d_2)
        // Takes the last logCartAddition record, not simply the last record of any kind.
        val addition = manager.records.last { it.method == "logCartAddition" }.values
        assertEquals("1,234.50", addition["price"])
        assertEquals("1,500.00", addition["compareAtPrice"])
        val klaviyo = a_2.klaviyoEvents.last()
        assertEquals("Added To Cart", klaviyo.event)
        assertTrue(klaviyo.body.contains("\"v1\""))
        assertTrue(AppsFlyerLib.events.isEmpty())

        // Listing only appsflyer also drops klaviyo. The quantity 3 must arrive as af_quantity,
        // and single fails unless exactly one event was recorded.
        integrations("appsflyer" to true)
        AnalyticsHub.logAddToCart(product, variant, 3, "product_page")
        val appsFlyer = AppsFlyerLib.events.single()
        assertEquals("af_add_to_cart", appsFlyer.name)
        assertEquals(3, appsFlyer.values["af_quantity"])
        assertEquals("v1", appsFlyer.values["af_content_id"])
    }

    @Test
    fun reorderTrackingSkipsLinesWithoutAVariant() {
        integrations("adjust" to true, "branch" to true)
        AnalyticsManager.getInstance().adjustTokens = hashMapOf("order_reordered" to "t1")
        // The only line item has a null variant, and the reorder event must still be sent.
        AnalyticsHub.logReorder(Order(JsonParser.parseString("{currencyCode:EUR,totalPrice:{amount:'9.5'},lineItems:{edges:[{node:{title:Gone,quantity:1,variant:null}}]}}").asJsonObject))
        assertEquals("ORDER_REORDER", AnalyticsManager.getInstance().sentEvents.last().b_2)
    }

    @Test
    fun graphBatchIsSentAndItsResponsesParsed() {
        // The server is stopped in finally, so a failing assertion still releases it.
        val server = GraphServer.start()
        try {
            // The base URL points requests at the local server. The app id is set and the SDK is
            // marked initialized before any request is built.
            System.setProperty("graph.url.base", server.baseUrl())
            AppIdProvider.setApplicationId("app-1")
            AppIdProvider.sdkInitialized.set(true)
            val token = AccessToken("token-1", AccessTokenSource.NONE, Date(), "app-1")
            val seen = ArrayList<ResponseParser.Response>()
            val callback = GraphRequestCallback { seen.add(it) }
            val post = AnalyticsHub.newPostRequest(token, "me/feed", JSONObject().put("message", "hello").put("place", JSONObject().put("id", "123").put("name", "Shop")), callback)
            val other = AnalyticsHub.newPostRequest(token, "app-1/activities", JSONObject().put("event", "CUSTOM_APP_EVENTS"), callback)

            // Sends both requests as one batch and waits for the results. Responses come back in
            // request order, and the callback is called once for each request.
            val responses = AnalyticsHub.executeBatchAndWait(RequestBatch(post, other))

            assertEquals(2, responses.size)
            assertEquals(2, seen.size)
            val first = (responses[0] as ResponseParser.Response).jsonObject
            assertEquals("feed", first.getString("id"))
            assertEquals("hello", first.getJSONObject("params").getString("message"))
            // In the echoed params, the nested place object arrives as its id alone, 123.
            assertEquals("123", first.getJSONObject("params").getString("place"))
            assertNull((responses[1] as ResponseParser.Response).error)

            // A request built with a null token and no callback must come back with an error.
            val unauthorised = AnalyticsHub.executeBatchAndWait(RequestBatch(AnalyticsHub.newPostRequest(null, "me/feed", JSONObject().put("message", "x"), null), other))
            assertTrue((unauthorised[0] as ResponseParser.Response).error != null)
        } finally {
            server.stop()
        }
    }

    @Test
    fun productAndVariantSelectionsParseAsGraphQl() {
        // The query head is written before the hub's call and the closing braces after it, so the
        // hub writes only the inner selection, and the whole string must still parse as GraphQL.
        val product = StringBuilder("{product(id:\"p\"){")
        AnalyticsHub(3).defineProduct(ResultVisitorTarget(product))
        product.append("}}")
        val productFields = fields(product.toString()).map { it.name }
        assertTrue(productFields.containsAll(listOf("priceRange", "sellingPlanGroups", "metafields", "media", "variants", "featuredImage")))

        val variant = StringBuilder("{node(id:\"v\"){")
        AnalyticsHub(4).defineLineItemVariant(ResultVisitorTarget(variant))
        variant.append("}}")
        // The variant's fields are compared in order, while the product's are only checked for
        // containing the listed names.
        assertEquals(listOf("requiresShipping", "title", "product", "price", "compareAtPrice", "image"), fields(variant.toString()).map { it.name })
    }

    /**
     * Returns the fields selected under the query's first root field, dropping any selection that
     * isn't a Field.
     */
    private fun fields(query: String): List<Field> {
        val root = (Parser.parse(query).definitions[0] as OperationDefinition).selectionSet.selections[0] as Field
        return root.selectionSet.selections.filterIsInstance<Field>()
    }
}
