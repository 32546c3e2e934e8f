package app.tasks

import android.app.Activity
import android.view.View
import app.storefront.QueryRoot
import app.storefront.SuccessResult
import com.belrito.base.model.AppConfig
import com.belrito.base.model.Category
import com.belrito.base.model.Integration
import com.belrito.base.model.ListingConfig
import com.belrito.base.model.Product
import com.belrito.base.model.Setup
import com.belrito.base.util.ResultListener
import com.belrito.base.view.SortLayout
import com.belrito.theme3.adapter.Theme3ItemListAdapter
import com.belrito.theme3.fragment.Theme3CategoryFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import repository.LocalStore
import java.net.URL
import java.util.AbstractList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val realm = Realm.getDefaultInstance()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun categoryResultsFillTheAdapterAndSendTheProductListAnalytics() {
        realm.O(com.google.gson.Gson().fromJson("{id:'c',features:['shopifyFilter'],integrations:[{id:'ga',name:'ga',enabled:true}]}", AppConfig::class.java))
        realm.O(Category().apply { categoryID = "gid://shopify/Collection/7"; name = "Shirts" })
        realm.O(ListingConfig().apply { isSortEnabled = true })
        // The list adapter reads the app's setup when it is made.
        if (realm.where(Setup::class.java).findFirst() == null) realm.O(Setup())
        val fragment = Theme3CategoryFragment().apply {
            categoryId = "gid://shopify/Collection/7"
            itemAdapterTheme3 = Theme3ItemListAdapter(app, ArrayList<Any?>(), "Shirts")
            topView = View(app).apply { visibility = View.GONE }
            indeterminateProgress = View(app)
            productListByCurrency = View(app)
            noProducts = View(app)
            sortView = SortLayout(app).apply { visibility = View.GONE; setSortEnable(false) }
        }
        fragment.filterHandler = Theme3CategoryFragment.FilterHandler(fragment)
        val products = arrayListOf(Product().apply { productId = "p1"; title = "Linen shirt" })

        TaskRunnable(fragment, listOf("Colour"), products, true, "2").run()

        assertEquals(products, fragment.itemAdapterTheme3.items)
        assertEquals(View.GONE, fragment.indeterminateProgress.visibility)
        assertEquals(View.VISIBLE, fragment.topView.visibility)
        assertEquals(View.GONE, fragment.noProducts.visibility)
        assertEquals(View.VISIBLE, fragment.sortView.visibility)
        assertTrue(fragment.sortView.isEnabled)
        assertEquals(true, fragment.totalResultCount)
        assertEquals("2", fragment.tags)
        assertEquals(2, fragment.pageIndex)
        val event = FirebaseAnalytics.events.last()
        assertEquals("view_item_list", event.name)
        assertEquals("Shirts", event.params.getString("item_list_name"))
        assertEquals(1, event.params.getParcelableArray("items")!!.size)
    }

    private class Page : ResultListener {
        var items: AbstractList<*>? = null
        var cursor: String? = null
        var hasNextPage: Boolean? = null

        override fun onResult(items: AbstractList<*>?, cursor: String?, hasNextPage: Boolean?, filters: MutableList<Any?>?, index: Int) {
            this.items = items; this.cursor = cursor; this.hasNextPage = hasNextPage
        }
    }

    private fun result(json: String) =
        SuccessResult(SuccessResult.Response(QueryRoot(JsonParser.parseString(json.replace('\'', '"')).asJsonObject)))

    @Test
    fun productsQueryResultsAreConvertedAndStored() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = Product().apply { id = "gid://shopify/Product/0"; productId = id }
        val page = Page()
        val answer = result("{'products':{'edges':[" +
            "{'cursor':'c1','node':{'id':'gid://shopify/Product/1','title':'Linen shirt','handle':'linen-shirt'," +
            "'productType':'Shirts','priceRange':{'minVariantPrice':{'amount':'29.0','currencyCode':'EUR'}}}}," +
            "{'cursor':'c2','node':{'id':'gid://shopify/Product/2','title':'Wool coat'}}]," +
            "'pageInfo':{'hasNextPage':true,'hasPreviousPage':false}}}")

        TaskRunnable(RealmList<Any?>().apply { add(shown) }, answer, activity, shown, page, 4).run()

        val stored = LocalStore.findProduct(realm, "gid://shopify/Product/1")
        assertEquals("Linen shirt", stored.title)
        assertEquals("Shirts", stored.productType)
        assertEquals("29.0", stored.price.toString())
        assertEquals(listOf("gid://shopify/Product/0", "gid://shopify/Product/1", "gid://shopify/Product/2"),
            page.items!!.map { (it as Product).id })
        assertEquals("c2", page.cursor)
        assertEquals(true, page.hasNextPage)

        val empty = Page()
        TaskRunnable(null, result("{'products':{'edges':[],'pageInfo':{'hasNextPage':false,'hasPreviousPage':false}}}"),
            activity, shown, empty, 4).run()
        assertTrue(empty.items!!.isEmpty())
        assertNull(empty.cursor)
        assertEquals(false, empty.hasNextPage)
    }

    @Test
    fun aFailedKeyFetchKeepsTheResultAndStillWakesTheWaiter() {
        val result = Ref.ObjectRef<String?>().apply { element = "earlier" }
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        val task = TaskRunnable(URL("http://127.0.0.1:1/keys"), result, "kid1", lock, condition, 0)

        lock.withLock {
            Thread(task).start()
            assertTrue(condition.await(10, TimeUnit.SECONDS))
        }

        assertEquals("earlier", result.element)
        assertFalse(ShadowLog.getLogsForTag(Navigator::class.java.name).isEmpty())
    }
}
