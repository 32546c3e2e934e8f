/*
 * Drives TaskRunnable through three of its constructors. The first converts a products query
 * result into stored Product rows and a page for a ResultListener. The second shows a category
 * page on a list fragment. The third fetches a key on a background thread that then signals a
 * condition. Results are read from a listener that records its last call, the Realm store, the
 * fragment's sort view, a shared Ref and the log.
 */
package app.tasks

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.storefront.QueryRoot
import app.storefront.SuccessResult
import com.belrito.HomeMenu
import com.belrito.ProductCells
import com.belrito.base.model.Product
import com.belrito.base.util.ResultListener
import com.belrito.theme3.fragment.Theme3CategoryFragment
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

    /**
     * Keeps only the latest onResult arguments and ignores filters and index.
     */
    private class Page : ResultListener {
        var items: AbstractList<*>? = null
        var cursor: String? = null
        var hasNextPage: Boolean? = null

        override fun onResult(items: AbstractList<*>?, cursor: String?, hasNextPage: Boolean?, filters: MutableList<Any?>?, index: Int) {
            this.items = items; this.cursor = cursor; this.hasNextPage = hasNextPage
        }
    }

    /**
     * Wraps a query root, parsed from single-quoted JSON, in the success result that TaskRunnable
     * consumes.
     */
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

        // The list passed in already holds the shown product, so converted products are appended
        // after it.
        TaskRunnable(RealmList<Any?>().apply { add(shown) }, answer, activity, shown, page, 4).run()

        // Each converted node is also saved, with productType and the minimum variant price taken
        // from the JSON.
        val stored = LocalStore.findProduct(realm, "gid://shopify/Product/1")
        assertEquals("Linen shirt", stored.title)
        assertEquals("Shirts", stored.productType)
        assertEquals("29.0", stored.price.toString())
        // The existing item comes first, then the edges in order. The second node lacks price and
        // handle and is still converted.
        assertEquals(listOf("gid://shopify/Product/0", "gid://shopify/Product/1", "gid://shopify/Product/2"),
            page.items!!.map { (it as Product).id })
        // The cursor is the last edge's, c2, and hasNextPage comes from pageInfo.
        assertEquals("c2", page.cursor)
        assertEquals(true, page.hasNextPage)

        val empty = Page()
        // With no list and no edges, the listener still gets an empty list rather than null, along
        // with a null cursor and false.
        TaskRunnable(null, result("{'products':{'edges':[],'pageInfo':{'hasNextPage':false,'hasPreviousPage':false}}}"),
            activity, shown, empty, 4).run()
        assertTrue(empty.items!!.isEmpty())
        assertNull(empty.cursor)
        assertEquals(false, empty.hasNextPage)
    }

    @Test
    fun aCategoryPageWithoutAPageTagIsShownAndReEnablesTheSort() {
        val home = ProductCells.home() as AppCompatActivity
        HomeMenu.tap(home.findViewById(com.belrito.R.id.listview), "New arrivals")
        val list = home.supportFragmentManager.fragments.filterIsInstance<Theme3CategoryFragment>().single()
        // A null tag and an empty tag both count as having no page tag.
        for (tag in listOf(null, "")) {
            // Disabling sorting first proves that the run itself turns it back on.
            list.sortView.setSortEnable(false)
            TaskRunnable(list, null, RealmList<Any?>().apply { add(Product()) }, false, tag).run()
            assertTrue(list.sortView.isEnabled)
        }
    }

    @Test
    fun aFailedKeyFetchKeepsTheResultAndStillWakesTheWaiter() {
        val result = Ref.ObjectRef<String?>().apply { element = "earlier" }
        val lock = ReentrantLock()
        val condition = lock.newCondition()
        // The key URL points at port 1 on the loopback address, where the fetch is expected to
        // fail.
        val task = TaskRunnable(URL("http://127.0.0.1:1/keys"), result, "kid1", lock, condition, 0)

        // The lock is held while the thread starts, and signalling a Condition requires holding
        // its lock. So the signal cannot come before await releases the lock. await returns true
        // only if signalled within 10 s.
        lock.withLock {
            Thread(task).start()
            assertTrue(condition.await(10, TimeUnit.SECONDS))
        }

        // The failed fetch leaves the earlier value in place and writes a log under the Navigator
        // class name.
        assertEquals("earlier", result.element)
        assertFalse(ShadowLog.getLogsForTag(Navigator::class.java.name).isEmpty())
    }
}
