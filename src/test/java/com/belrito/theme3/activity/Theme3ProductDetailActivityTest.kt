/*
 * Exercises the theme's product detail screen against an edited copy of the sample store. Setup
 * parses the sample JSON, switches the theme to a dropdown variant selector with recommendations,
 * gives the first product a store URL and changes two of its variants. It then writes the result
 * to a temp file, points "backend.data" at it and reloads the app configuration; teardown clears
 * the property and deletes the file. Tests open the screen mostly through the New arrivals cell,
 * click its views, and then read its text, Realm records, preferences, analytics events and the
 * storefront cart. waitFor polls the main looper for results that arrive later.
 */
package com.belrito.theme3.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belrito.BelritoApplication
import com.belrito.ProductCells
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme3.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storefront.StorefrontServer
import java.io.File
import java.time.Duration

/**
 * The product screen as a product cell opens it, on a copy of the sample store whose linen shirt
 * has a dearer, sold-out size L and only two of size M.
 */
@RunWith(RobolectricTestRunner::class)
class Theme3ProductDetailActivityTest {
    /**
     * A single Realm instance serves the whole test, both for reading favourites and for adding an
     * integration.
     */
    private val realm = Realm.getDefaultInstance()
    private var dataFile: File? = null

    @Before
    fun storeAndProduct() {
        val data = JsonParser.parseString(File("stubs/data/sample-store.json").readText()).asJsonObject
        data.getAsJsonObject("backend").getAsJsonObject("themeConfig").apply {
            addProperty("variantSelectorType", "DROPDOWN")
            addProperty("recommendedProductsEnabled", true)
        }
        // The first storefront product is the one the tests open as Product/101.
        val shirt = data.getAsJsonObject("storefront").getAsJsonArray("products")[0].asJsonObject
        shirt.addProperty("onlineStoreUrl", "https://sample.store/products/linen-shirt")
        val variants = shirt.getAsJsonObject("variants").getAsJsonArray("edges")
        // Edges are indexed from zero, so this edits the second variant (the M the tests pick) and
        // the next block edits the third (L).
        variant(variants[1].asJsonObject).addProperty("quantityAvailable", 2)
        variant(variants[2].asJsonObject).apply {
            addProperty("availableForSale", false)
            addProperty("quantityAvailable", 0)
            getAsJsonObject("price").addProperty("amount", "54.90")
        }
        dataFile = File.createTempFile("store", ".json").apply { writeText(data.toString()) }
        // The property is set before the reload below, so the configuration is read from this
        // file.
        System.setProperty("backend.data", dataFile!!.path)

        // the app's configuration, loaded again from this data file (the app began loading the sample's)
        com.belrito.base.service.AppConfigService.loadAppConfig { _, success -> assertTrue(success) }
    }

    @After
    fun restoreData() {
        System.clearProperty("backend.data")
        dataFile?.delete()
    }

    private fun variant(edge: JsonObject) = edge.getAsJsonObject("node")

    /** The shirt's screen as its cell in the New arrivals list opens it; another id as a link would open it. */
    private fun open(productId: String): Theme3ProductDetailActivity {
        // Only Product/101 takes the list-cell path; any other id builds a direct intent with a
        // one-element id list at position 0.
        if (productId == "gid://shopify/Product/101") {
            return ProductCells.open(ProductCells.home(), "New arrivals", "Linen shirt")
        }
        val intent = Intent(BelritoApplication.instance, Theme3ProductDetailActivity::class.java)
            .putExtra("productId", productId)
            .putExtra("position", 0)
            .putExtra("productIdList", arrayOf(productId))
        val activity = Robolectric.buildActivity(Theme3ProductDetailActivity::class.java, intent).setup().get()
        // idle runs the tasks already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun text(activity: Theme3ProductDetailActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()

    /** The value button of the variant selector with that text. */
    private fun value(activity: Theme3ProductDetailActivity, label: String): View {
        // Walks the selector's first child, whose LinearLayout rows hold TextView value buttons,
        // and skips any other children; it throws when no text matches, so a missing value fails
        // with a clear message.
        val column = (activity.findViewById<FrameLayout>(R.id.variant_layout)).getChildAt(0) as android.view.ViewGroup
        for (i in 0 until column.childCount) {
            val row = column.getChildAt(i) as? android.widget.LinearLayout ?: continue
            for (j in 0 until row.childCount) {
                if ((row.getChildAt(j) as TextView).text == label) return row.getChildAt(j)
            }
        }
        throw AssertionError("no value $label")
    }

    @Test
    fun showsTheProductsTitlePricesAndVendor() {
        val activity = open("gid://shopify/Product/101")

        assertEquals("Linen shirt", text(activity, R.id.product_name))
        assertEquals("Belle Atelier", text(activity, R.id.vendorTv))
        assertEquals("49.90", text(activity, R.id.salePrice))
        assertEquals("59.90", text(activity, R.id.price))
        // The bitwise test is non-zero only when the strike-through flag is set on the compare
        // price.
        assertTrue(activity.findViewById<TextView>(R.id.price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.variant_layout).visibility)
        // the shown product is the newest of the recently viewed, and the row leaves it out
        assertEquals("gid://shopify/Product/101", BelritoApplication.instance.getRecentlyViewed().last().id)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recentlyViewedRecyclerTitle).visibility)
        // the storefront recommends the other product for sale
        assertEquals(1, activity.recommendedProducts.size)
        assertEquals("Wrap dress", activity.recommendedProducts[0].title)
    }

    @Test
    fun aVariantChoiceUpdatesPriceStockAndAddToCart() {
        val activity = open("gid://shopify/Product/101")

        value(activity, "L").performClick()
        // Tapping L selects the variant that setup made sold out at 54.90, so the price shows with
        // its currency, the stock text reads out of stock and the button is disabled.
        assertEquals("gid://shopify/ProductVariant/1012", activity.selectedVariant!!.id)
        assertEquals("54.90 EUR", text(activity, R.id.salePrice))
        assertEquals("Out of stock", text(activity, R.id.variantQuantityTv))
        assertFalse(activity.findViewById<View>(R.id.addtoCart).isEnabled)
        assertEquals("Sold out", text(activity, R.id.addtoCart))

        value(activity, "M").performClick()
        assertEquals("49.90 EUR", text(activity, R.id.salePrice))
        assertEquals("59.90 EUR", text(activity, R.id.price))
        assertEquals("Only 2 left", text(activity, R.id.variantQuantityTv))
        assertTrue(activity.findViewById<View>(R.id.addtoCart).isEnabled)
        assertEquals("Add to cart", text(activity, R.id.addtoCart))

        // Tapping the already selected value again clears the selection to null.
        value(activity, "M").performClick()
        assertEquals(null, activity.selectedVariant)
    }

    @Test
    fun quantityGoesUpAndDownButNotBelowOne() {
        val activity = open("gid://shopify/Product/101")
        val plus = activity.findViewById<View>(R.id.plus)
        val minus = activity.findViewById<View>(R.id.minus)

        plus.performClick()
        plus.performClick()
        // Starting at 1, two plus taps give 3; the minus taps then go 3 to 2 to 1, and the last
        // tap leaves 1 because 1 is the floor.
        assertEquals("3", text(activity, R.id.amount))
        minus.performClick()
        assertEquals("2", text(activity, R.id.amount))
        minus.performClick()
        minus.performClick()
        assertEquals("1", text(activity, R.id.amount))
    }

    @Test
    fun theFavouriteIsStored() {
        val activity = open("gid://shopify/Product/101")
        val heart = activity.findViewById<ShopneyFavoriteView>(R.id.favoriteLv)

        heart.performClick()
        // A favourite is recorded in two places: the product's flag in Realm and the
        // "favoriteteList" string set in preferences.
        assertTrue(storage.LocalData.findProduct(realm, "gid://shopify/Product/101")!!.isFavorite)
        assertTrue(BelritoApplication.instance.preferences.getStringSet("favoriteteList", null)!!
            .contains("gid://shopify/Product/101"))
        assertTrue(heart.isActivated)

        // A second tap toggles the favourite off and clears the heart's activated state.
        heart.performClick()
        assertFalse(storage.LocalData.findProduct(realm, "gid://shopify/Product/101")!!.isFavorite)
        assertFalse(heart.isActivated)
    }

    @Test
    fun aProductWithNoPriceIsViewedAndFavourited() {
        // The temp file is edited after setup has loaded the config; only the opened product sees
        // the removed priceRange.
        val data = JsonParser.parseString(dataFile!!.readText()).asJsonObject
        data.getAsJsonObject("storefront").getAsJsonArray("products")[0].asJsonObject.remove("priceRange")
        dataFile!!.writeText(data.toString())
        val activity = open("gid://shopify/Product/101")

        activity.findViewById<View>(R.id.favoriteLv).performClick()
        // Advancing the clock one second lets delayed tracking run; the last two events must be
        // the wishlist add and then the item view, in that order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(storage.LocalData.findProduct(realm, "gid://shopify/Product/101")!!.isFavorite)
        assertEquals(listOf("add_to_wishlist", "view_item"), com.google.firebase.analytics.FirebaseAnalytics.events.takeLast(2).map { it.name })
    }

    @Test
    fun addToCartPutsTheChosenVariantInTheCart() {
        val activity = open("gid://shopify/Product/101")

        // With no variant chosen, a tap on add to cart creates no cart.
        activity.findViewById<View>(R.id.addtoCart).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, BelritoApplication.instance.cart)

        value(activity, "M").performClick()
        activity.findViewById<View>(R.id.plus).performClick()
        activity.findViewById<View>(R.id.addtoCart).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Queries the storefront server by cart id to check what was really added: quantity 2
        // after one plus tap, and variant 1011, the M that was chosen.
        val cart = StorefrontServer.execute("{cart(id:\"" + BelritoApplication.instance.cart!!.get("id") + "\"){lines(first:5){nodes{quantity,merchandise{... on ProductVariant{id}}}}}}")
        val line = cart.getAsJsonObject("cart").getAsJsonObject("lines").getAsJsonArray("nodes")[0].asJsonObject
        assertEquals(2, line.get("quantity").asInt)
        assertEquals("gid://shopify/ProductVariant/1011", line.getAsJsonObject("merchandise").get("id").asString)
    }

    @Test
    fun shareSendsTheNameAndLink() {
        val activity = open("gid://shopify/Product/101")

        activity.findViewById<View>(R.id.share).performClick()
        // Polls until an activity start is recorded; it is a chooser whose EXTRA_INTENT holds the
        // shared text.
        val chooser = waitFor { shadowOf(activity).nextStartedActivity }
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the product name, a newline, then the onlineStoreUrl set in setup.
        assertEquals("Linen shirt\nhttps://sample.store/products/linen-shirt", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rebuyRecommendationsThatCantBeReachedHideTheRow() {
        realm.beginTransaction()
        // Adds an enabled rebuy integration with a placement rule to the stored config, inside a
        // transaction, before the screen opens.
        realm.where(com.belrito.base.model.AppConfig::class.java).findFirst()!!.integrations.add(
            com.google.gson.Gson().fromJson("{id:'rebuy',name:'rebuy',enabled:true,values:[{key:'apiKey',value:'k'}," +
                "{key:'placementRule',value:'{type:\\'similar\\',limit:\\'4\\'}'}]}",
                com.belrito.base.model.Integration::class.java))
        realm.commitTransaction()
        val activity = open("gid://shopify/Product/101")

        // Polls until the recommended section is GONE; only then must the list be empty.
        waitFor { if (activity.findViewById<View>(R.id.recommendedLy).visibility == View.GONE) true else null }
        assertTrue(activity.recommendedProducts.isEmpty())
    }

    /** The value once it is there, running the main looper meanwhile (at most 20 s). */
    private fun <T> waitFor(value: () -> T?): T {
        // 200 rounds with a 100 ms sleep make the 20 s ceiling; each round first runs the due
        // main-looper tasks and returns the first non-null value.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aProductTheStoreLacksClosesTheScreen() {
        // An id missing from the store must finish the activity and must not be recorded as
        // recently viewed.
        val activity = open("gid://shopify/Product/999")

        assertTrue(activity.isFinishing)
        assertFalse(BelritoApplication.instance.getRecentlyViewed().any { it.id == "gid://shopify/Product/999" })
    }
}
