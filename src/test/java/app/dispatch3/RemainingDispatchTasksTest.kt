/*
 * Drives TaskRunnable with codes 4, 5, 6, 10, 19 and 20 against fragments, a product row, a title
 * view, Realm and AppConfigService. The results are read from web views, started intents, text and
 * stored rows. All tests use the default Realm and a resumed AppCompatActivity created for each
 * test instance.
 */
package app.dispatch3

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ShippingHolder
import com.belrito.BelritoApplication
import com.belrito.base.fragment.TolstoyFragment
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.model.Category
import com.belrito.base.model.Product
import com.belrito.base.model.ShopInfo
import com.belrito.base.model.ShowcaseItem
import com.belrito.base.model.ShowcaseItemDetail
import com.belrito.base.model.SocialLinks
import com.belrito.base.service.AppConfigService
import com.belrito.base.util.BooleanCallback
import com.belrito.base.view.BelritoTextView
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import com.google.gson.Gson
import io.realm.Realm
import io.realm.RealmList
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.SocialAccountDto
import io.swagger.client.model.SocialSettingsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import productlist.ProductRowHolder

/**
 * The dispatch3 results nothing in the app posts yet, run against the screens they act on: the
 * web pages' feeds (4, 5), a product row's dialog (6), a category title (10), a showcase's
 * details (19) and the start-up's initial data (20).
 */
@RunWith(RobolectricTestRunner::class)
class RemainingDispatchTasksTest {
    private val realm = Realm.getDefaultInstance()
    private val gson = Gson()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun theStoriesAndLoyaltyPagesShowTheirFeedOnTheShopsDomain() {
        // The shop's domain becomes the base URL of both pages.
        realm.copyToRealm(gson.fromJson("{id:'shop',domain:'sample.store'}", ShopInfo::class.java))
        // An enabled tolstoy integration is stored before the stories page runs.
        realm.copyToRealm(gson.fromJson("{id:'config',integrations:[{id:'tolstoy',name:'tolstoy',enabled:true}]}", AppConfig::class.java))
        val stories = TolstoyFragment()
        val loyalty = CommonLoyaltyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, stories).add(android.R.id.content, loyalty).commitNow()
        // The stories progress layout is made visible first, so the test can see the task hide it.
        stories.progressLy.visibility = View.VISIBLE

        // Each payload is a one-element array holding that page's feed URL.
        TaskRunnable(stories, arrayOf<Any?>("https://feed.example/stories"), true, 4).run()
        TaskRunnable(loyalty, arrayOf<Any?>("https://rewards.example/widget"), true, 5).run()

        assertEquals(View.GONE, stories.progressLy.visibility)
        val page = shadowOf(stories.webView).lastLoadDataWithBaseURL
        assertEquals("https://sample.store", page.baseUrl)
        assertTrue(page.data.contains("https://feed.example/stories"))
        val rewards = shadowOf(loyalty.webView).lastLoadDataWithBaseURL
        assertEquals("https://sample.store", rewards.baseUrl)
        // The loyalty page embeds its URL as a src attribute in the HTML it loads.
        assertTrue(rewards.data.contains("src=\"https://rewards.example/widget\""))
    }

    @Test
    fun aConfirmedProductRowOpensItsDetailScreen() {
        // theme3 makes the row open Theme3ProductDetailActivity.
        BelritoApplication.instance.themeName = "theme3"
        val product = Product().apply { productId = "gid://shopify/Product/7" }
        // The row is built around the product through its Entry.
        val row = ProductRowHolder(View(activity), ProductRowHolder.Adapter(RecyclerView(activity)), ProductRowHolder.Entry(product))
        val dialog = AlertDialog.Builder(activity).setMessage("Open it?").show()

        TaskRunnable(row, dialog, true, 6).run()

        assertFalse(dialog.isShowing)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Theme3ProductDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("gid://shopify/Product/7", intent.getStringExtra("productId"))
        // The detail screen is opened at position 0.
        assertEquals(0, intent.getIntExtra("position", -1))
    }

    @Test
    fun aLoadedCategoryNamesItsTitle() {
        realm.copyToRealm(gson.fromJson("{categoryID:'gid://shopify/Collection/4',name:'Dresses'}", Category::class.java))
        val title = BelritoTextView(activity, null).apply { text = "…" }

        // An unknown collection id leaves the placeholder text alone; a stored one sets the
        // category's name.
        TaskRunnable("gid://shopify/Collection/404", title, true, 10).run()
        assertEquals("…", title.text.toString())
        TaskRunnable("gid://shopify/Collection/4", title, true, 10).run()
        assertEquals("Dresses", title.text.toString())
    }

    @Test
    fun aShowcaseItemsDetailsAreStored() {
        val item = ShowcaseItem().apply { id = "item-1" }
        val detail = ShowcaseItemDetail().apply { id = "detail-1"; title = "Summer looks" }
        val outcome = ArrayList<Boolean>()

        // A map from the item to its details is run with true, then an empty map with false, and
        // the callback reports true and then false.
        TaskRunnable(hashMapOf(item to RealmList<ShowcaseItemDetail>().apply { add(detail) }), BooleanCallback { outcome.add(it) }, true, 19).run()
        TaskRunnable(HashMap<Any, Any>(), BooleanCallback { outcome.add(it) }, false, 19).run()

        assertEquals(listOf(true, false), outcome)
        assertEquals("Summer looks", realm.where(ShowcaseItemDetail::class.java).equalTo("id", "detail-1").findFirst()!!.title)
        // assertSame shows that the stored item found in Realm is the very instance that was
        // passed in.
        assertSame(item, realm.where(ShowcaseItem::class.java).equalTo("id", "item-1").findFirst())
    }

    @Test
    fun theInitialDataSavesTheSocialLinksThenFinishes() {
        val service = AppConfigService.getInstance()
        // The pending set is emptied so that initialData is the only task left to finish.
        service.pendingTasks.clear()
        service.pendingTasks.add("initialData")
        val dto = InitialDataConfigDto().apply {
            storeSettings = BelritoApplication.StoreSettings().apply { currencyCode = "EUR"; name = "Belrito" }
            socialSettings = SocialSettingsDto().apply {
                primary = SocialAccountDto().apply { url = "https://instagram.com/shop"; type = "INSTAGRAM" }
                // Only the primary link is expected to be kept: the secondary one, of type
                // APPLE_BUSINESS, reads back as null.
                secondary = SocialAccountDto().apply { url = "https://maps.apple.com/shop"; type = "APPLE_BUSINESS" }
            }
        }

        TaskRunnable(ShippingHolder(service, null, 0), dto, true, 20).run()
        // Part of the work is posted to the main looper, so the looper is drained before checking.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("EUR", BelritoApplication.instance.storeSettings.currencyCode)
        val links = realm.where(SocialLinks::class.java).findFirst()!!
        assertEquals("https://instagram.com/shop", links.primaryUrl)
        assertNull(links.secondaryUrl)
        // Finishing removes initialData from the pending set.
        assertFalse(service.pendingTasks.contains("initialData"))
    }
}
