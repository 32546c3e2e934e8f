/*
 * Runs DispatchTask on storefront and app results and checks what each one leaves behind. The
 * cases are a login mutation answered by StorefrontServer, a rejected password, the start-up's
 * review sort options, pages stored by id, and alerts on three screens. Results reach the shared
 * outcomes list through callback, or show up in Realm, the application's preferences or the latest
 * alert dialog. Where the callback arrives later, idleUntil keeps pumping the main looper until it
 * has fired.
 */
package app.dispatch2

import android.os.Looper
import app.callback.MultiCallback
import app.callback.RuleLoader
import app.storefront.ApiRequest
import app.storefront.QueryRoot
import app.storefront.ResponseData
import app.storefront.SuccessResult
import com.belrito.BelritoApplication
import com.belrito.base.activity.CheckoutJsBridge
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.CommonShowcaseUrlActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.model.AppConfig
import com.belrito.base.model.Page
import com.belrito.base.service.AppConfigService
import com.belrito.base.service.DataCallback
import com.belrito.base.util.AppUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shopify.graphql.support.TopLevelResponse
import graphquery.ObservableBuilder
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import storefront.GraphCall
import storefront.QueryInput
import storefront.StorefrontServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class DispatchTaskFollowUpTest {
    /**
     * Each DataCallback call appends its arguments as a list, paired with the success flag, so a
     * test can compare the whole sequence of calls at once. One successful call with no arguments
     * reads as [([], true)].
     */
    private val outcomes = ArrayList<Pair<List<Any?>, Boolean>>()
    /**
     * The DataCallback is built once and shared by every DispatchTask in the class, so each test
     * reads only the calls its own task made.
     */
    private val callback = DataCallback { args, ok -> outcomes.add(args.toList() to ok) }

    /**
     * Robolectric shadow of the newest AlertDialog, so a test can read the title and message after
     * a task has shown it.
     */
    private fun latestAlert() = shadowOf(ShadowAlertDialog.getLatestAlertDialog())

    /**
     * Alternates draining the main looper with 20 ms sleeps until done() holds or 10 seconds pass.
     * On a timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The login mutation as the app writes it, answered by the storefront. */
    private fun login(email: String, password: String): Pair<ResponseData, ApiRequest> {
        // Lets MultiCallback append the token-create field inside "mutation{", the same way the
        // app builds it, then closes the brace.
        val text = StringBuilder("mutation{")
        MultiCallback(QueryInput(email, password), 0).appendCustomerAccessTokenCreate(ApiRequest(text))
        text.append('}')
        // The answer is wrapped as ResponseData, and a fresh ApiRequest over the finished text is
        // returned with it, so DispatchTask sees the exact request that produced the response.
        return ResponseData(StorefrontServer.execute(text.toString())) to ApiRequest(text)
    }

    /**
     * Sends a query through the application's graph client and drains the main looper once. The
     * response must have arrived by then or the !! throws, and since onFailure ignores the error,
     * a failed call also surfaces as that exception.
     */
    private fun query(text: Any): JsonObject {
        var data: JsonObject? = null
        BelritoApplication.instance.graphClient.queryGraph(text as com.shopify.graphql.support.Query<*>).enqueue(object : GraphCall.Callback {
            override fun onResponse(response: TopLevelResponse) { data = response.data }
            override fun onFailure(error: IOException) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return data!!
    }

    @Test
    fun aLoginReadsTheCustomerWithItsNewTokenAndLogsIn() {
        val (data, mutation) = login("ada@sample.store", "linen-2024")
        // Given the answered mutation with 23, the task reports through callback only later, hence
        // the wait below.
        DispatchTask(SuccessResult(SuccessResult.Response(data)), callback, mutation, 23).run()
        idleUntil { outcomes.isNotEmpty() }
        // single() also checks that the callback fired exactly once.
        val (args, ok) = outcomes.single()
        assertTrue(ok)
        assertTrue(BelritoApplication.instance.loggedIn)
        // the query the login sends answers the customer that token belongs to
        val customer = query(ObservableBuilder.build(AppUtils.getQueryFields(), androidx.constraintlayout.core.state.a_2(args[0] as String, 14)))
        assertEquals("ada@sample.store", customer.getAsJsonObject("customer").get("email").asString)
    }

    @Test
    fun aWrongPasswordGivesTheStorefrontsMessage() {
        val (data, mutation) = login("ada@sample.store", "wrong")
        DispatchTask(SuccessResult(SuccessResult.Response(data)), callback, mutation, 23).run()
        // The rejected login reports at once, without waiting: one call whose only argument is the
        // storefront's message, paired with false.
        assertEquals(listOf(listOf<Any?>("Unidentified customer") to false), outcomes)
    }

    @Test
    fun withSortableReviewsTheStartUpLoadsTheReviewSortOptions() {
        // The stored config enables the review integration with sortEnabled set to TRUE.
        // copyToRealmOrUpdate replaces any config already stored under the same id.
        val config = AppConfigService.getGson().fromJson("{id:'app-config',integrations:[{id:'review',name:'review',enabled:true," +
            "values:[{key:'sortEnabled',value:'TRUE'}]}]}", AppConfig::class.java)
        Realm.getDefaultInstance().run { beginTransaction(); copyToRealmOrUpdate(config); commitTransaction() }
        // A localization answer with a German country and an empty country list is all this
        // start-up result carries.
        val root = QueryRoot(JsonParser.parseString("{localization:{availableCountries:[],country:{isoCode:'DE',name:'Germany',currency:{isoCode:'EUR'}}}}").asJsonObject)
        // AppConfigService is the receiver and no callback is passed, so the outcome is read back
        // from the application and its preferences.
        DispatchTask(AppConfigService.getInstance(), SuccessResult(SuccessResult.Response(root)), null, 25).run()
        assertEquals(listOf("newest", "oldest", "highest_rating", "lowest_rating"), BelritoApplication.instance.reviewSortOptions)
        // The same options are also kept as JSON under reviewSortJson.
        assertTrue(BelritoApplication.instance.preferences.getString("reviewSortJson", null)!!.contains("lowest_rating"))
    }

    @Test
    fun pagesAskedForByIdAreStoredWithTheirBodies() {
        // Asks for two page ids, and only the first is expected to have a page.
        val text = ObservableBuilder.build(AppUtils.getQueryFields(), RuleLoader(listOf("gid://shopify/Page/72", "gid://shopify/Page/404"), 0))
        val root = QueryRoot(query(text))
        // Run with 24, the stored pages are reported by one successful callback call with no
        // arguments.
        DispatchTask(SuccessResult(SuccessResult.Response(root)), callback, null, 24).run()
        assertEquals(listOf(emptyList<Any?>() to true), outcomes)
        val page = app.support2.RealmQueries.findPage("gid://shopify/Page/72")!!
        assertEquals("Shipping", page.title)
        assertEquals("<p>Orders ship within two working days.</p>", page.body)
        // The id the storefront did not answer leaves no Page row behind.
        assertNull(Realm.getDefaultInstance().where(Page::class.java).equalTo("id", "gid://shopify/Page/404").findFirst())
    }

    @Test
    fun aLoginFailureIsShownOnTheLoginScreen() {
        // setup() drives the activity to resumed so it can show a dialog.
        val activity = Robolectric.buildActivity(CommonLoginActivity::class.java).setup().get()
        // The two Strings become the alert's title and message, in that order.
        DispatchTask(activity, "Login failed", "Unidentified customer", 18).run()
        assertEquals("Login failed", latestAlert().title)
        assertEquals("Unidentified customer", latestAlert().message)
    }

    @Test
    fun aShowcasePageMessageWithoutTextShowsItsTitleAsTheBody() {
        val activity = Robolectric.buildActivity(CommonShowcaseUrlActivity::class.java).setup().get()
        // With fallbackToTitle on and an empty title, the alert keeps the empty title and shows
        // the text as its message.
        activity.fallbackToTitle = true
        DispatchTask(CheckoutJsBridge(activity), "", "Added to basket", 19).run()
        assertEquals("", latestAlert().title)
        assertEquals("Added to basket", latestAlert().message)
    }

    @Test
    fun theDescriptionScreenShowsTheMessage() {
        // The description screen is started with a product id in its intent before setup.
        val activity = Robolectric.buildActivity(DetailTabDescriptionActivity::class.java,
            android.content.Intent().putExtra("productId", "gid://shopify/Product/101")).setup().get()
        DispatchTask(activity, "Size guide", "Sizes run small", 20).run()
        assertEquals("Size guide", latestAlert().title)
        assertEquals("Sizes run small", latestAlert().message)
    }
}
