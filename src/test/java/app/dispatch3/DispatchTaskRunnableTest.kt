/*
 * Runs dispatch3's TaskRunnable with different receivers and codes against real screens. It covers
 * the theme3 detail screen's recommendations, product dialogs, review votes, notification paging,
 * an order note, a review sort retry and a customise screen's pending count. Before each test the
 * app config is loaded and one product is stored the way a fetched product is stored, so
 * openDetail can open its detail screen. Each TaskRunnable takes a receiver, a payload, a flag and
 * a code, and its effects are read back from views, started intents and fields.
 */
package app.dispatch3

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.adapter.ReviewListAdapter
import com.belrito.base.fragment.CommonNotificationFragment
import com.belrito.base.model.Product
import com.belrito.base.service.AppConfigService
import com.belrito.theme3.R
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import app.storefront.ShopifyQuery
import com.belrito.base.util.ModelConverter
import org.junit.Before
import requests.ProductSingleFetchCallback
import storefront.StorefrontServer
import io.realm.RealmList
import io.swagger.client.model.ProductReview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dispatch3 result tasks as the app's screens hand them their results.
 */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskRunnableTest {

    /**
     * A bare Product with only an id and a title, enough for adapters that show a title.
     */
    private fun product(id: String, title: String) = Product().apply {
        setProductId(id)
        setTitle(title)
    }

    @Before
    fun configAndProduct() {
        // Config loading must report success, or the setup fails.
        AppConfigService.loadAppConfig { _, success -> assertTrue(success) }
        val realm = io.realm.Realm.getDefaultInstance()
        realm.beginTransaction()
        // An AppSettings row with default values is stored so screens that read it find one.
        realm.copyToRealmOrUpdate(com.belrito.base.model.AppSettings())
        realm.commitTransaction()
        // stored as the product list stores a product it fetches: the storefront's node query
        val query = StringBuilder("{")
        // The fetch callback writes its node query into the builder between the braces.
        ProductSingleFetchCallback("gid://shopify/Product/101").onRequest(ShopifyQuery(query))
        query.append('}')
        val node = StorefrontServer.execute(query.toString()).getAsJsonObject("node")
        // The storefront's node becomes the app's Product and is saved with its flags kept, the
        // same state the detail screen reads.
        app.support2.AppUtils.saveProductPreservingFlags(ModelConverter.toRealmList(listOf(app.storefront.Product(node)))[0])
    }

    private fun openDetail(): Theme3ProductDetailActivity {
        val id = "gid://shopify/Product/101"
        val intent = Intent(BelritoApplication.instance, Theme3ProductDetailActivity::class.java)
            .putExtra("productId", id).putExtra("position", 0).putExtra("productIdList", arrayOf(id))
        val activity = Robolectric.buildActivity(Theme3ProductDetailActivity::class.java, intent).setup().get()
        // Draining the main looper lets work posted during start-up finish before a test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun recommendedProductsAreAppendedAndShown() {
        val activity = openDetail()
        // The size is taken first, because the screen may already hold recommendations.
        val before = activity.relatedAdapter!!.items.size

        // The payload is an array whose first element is the list of recommended products.
        TaskRunnable(activity, arrayOf<Any?>(RealmList<Product>().apply { add(product("p-2", "Wrap dress")) }), true, 22).run()

        assertEquals(before + 1, activity.relatedAdapter!!.items.size)
        assertEquals("Wrap dress", activity.relatedAdapter!!.items.last().getTitle())
        assertEquals(View.VISIBLE, activity.relatedProductsRecycler!!.visibility)
        assertEquals(View.VISIBLE, activity.recommendedTitleTv!!.visibility)
    }

    @Test
    fun noRecommendationsHideTheSection() {
        val activity = openDetail()

        // An empty list hides the whole recommended layout, not only the list.
        TaskRunnable(activity, arrayOf<Any?>(RealmList<Product>()), true, 22).run()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.recommendedLy).visibility)
    }

    @Test
    fun aConfirmedProductDialogOpensTheDetailScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AlertDialog.Builder(activity).show()

        // TappedProduct carries the activity to start from and the product id to open.
        TaskRunnable(TappedProduct(activity, "p-9"), dialog, true, 0).run()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("p-9", started.getStringExtra("productId"))
        assertEquals("p-9", started.getStringArrayExtra("productIdList")!![0])
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aRecommendedProductDialogSendsTheProductId() {
        val activity = openDetail()
        val adapter = activity.relatedAdapter!!
        adapter.items.add(product("p-3", "Cap"))
        val recycler = activity.relatedProductsRecycler!!
        adapter.notifyDataSetChanged()
        // Measuring and laying out at 4000 by 600 makes the recycler bind the new last row, so a
        // holder exists for it.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 4000, 600)
        val holder = recycler.findViewHolderForAdapterPosition(adapter.items.size - 1)
            as com.belrito.base.adapter.RecommendedProductsAdapter.RecommendedProductHolder
        val dialog = AlertDialog.Builder(activity).show()

        // The dialog is confirmed with true and code 1, and the started intent is checked for the
        // holder's product id.
        TaskRunnable(holder, dialog, true, 1).run()

        // the detail screen reads productId, so the recommended path sends it too (g6 D.21)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("p-3", started.getStringExtra("productId"))
    }

    @Test
    fun reviewVotesRaiseTheirCounter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val review = ProductReview()
        val adapter = ReviewListAdapter(activity, listOf(review))

        // One vote with true and two with false are run on the same review.
        TaskRunnable(adapter, review, true, 2).run()
        TaskRunnable(adapter, review, false, 2).run()
        TaskRunnable(adapter, review, false, 2).run()

        assertEquals(1, review.k())
        assertEquals(2, review.j())
    }

    @Test
    fun notificationPagesFillTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CommonNotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The payload is the page number, that page's items and whether more pages follow: page 1
        // with two items.
        TaskRunnable(fragment, arrayOf<Any?>(1, RealmList<Any>().apply { add("Sale"); add("New in") }, true), true, 3).run()
        assertEquals(2, fragment.notificationRecycler.adapter!!.itemCount)
        assertEquals(false, fragment.isFirstLoad)

        // Page 2 appends one item, three in total, and its false ends paging.
        TaskRunnable(fragment, arrayOf<Any?>(2, RealmList<Any>().apply { add("Back in stock") }, false), true, 3).run()
        assertEquals(3, fragment.adapter!!.notifications!!.size)
        assertEquals(2, fragment.currentPage)
        assertEquals(false, fragment.hasMoreData)
    }

    @Test
    fun aSentOrderNoteClosesItsScreen() {
        val activity = Robolectric.buildActivity(CommonOrderNoteActivity::class.java).setup().get()

        // No payload is needed here, only the flag and the code.
        TaskRunnable(activity, null, true, 15).run()

        assertEquals(View.GONE, activity.progressLayout.visibility)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reviewSortOptionsAreKeptAndRetriedFromTheBackEnd() {
        val service = AppConfigService()
        // A pending reviewSort entry is queued first; after the retry the service is expected to
        // report its start-up complete.
        service.pendingTasks.add("reviewSort")

        // a failed first try is retried against the back end, which answers the options
        TaskRunnable(service, arrayOf<Any?>(io.swagger.client.ApiException("timeout"), 0), false, 18).run()

        assertEquals(listOf("newest", "oldest", "highest_rating", "lowest_rating"), BelritoApplication.instance.reviewSortOptions)
        assertTrue(BelritoApplication.instance.preferences.getString("reviewSortJson", null)!!.contains("highest_rating"))
        assertTrue(service.initCompleted)
    }

    @Test
    fun customisingCountsDownItsPendingRequests() {
        // The activity is only created, not set up, so only its counter is exercised.
        val activity = Robolectric.buildActivity(com.belrito.base.activity.CustomizeProductDetailActivity::class.java).get()
        // With two pending requests, the first result counts down to one and the second to zero.
        // Only then does the callback fire, once, with true.
        activity.pendingCount = 2
        val results = ArrayList<Boolean>()

        TaskRunnable(activity, com.belrito.base.util.BooleanCallback { results.add(it) }, true, 17).run()
        TaskRunnable(activity, com.belrito.base.util.BooleanCallback { results.add(it) }, true, 17).run()

        assertEquals(listOf(true), results)
    }
}
