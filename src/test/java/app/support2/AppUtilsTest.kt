/*
 * Tests the AppUtils extension functions on Realm, using the default Realm instance and the
 * Robolectric application. The tests cover favourite ordering, saving a product without losing its
 * favourite flags, what logout keeps, category lookup, paging of menu items and ordering of home
 * tabs.
 */
package app.support2

import android.preference.PreferenceManager
import com.belrito.BelritoApplication
import com.google.gson.Gson
import com.belrito.base.model.AppConfig
import com.belrito.base.model.AppSettings
import com.belrito.base.model.Bookmark
import com.belrito.base.model.Category
import com.belrito.base.model.HomeTab
import com.belrito.base.model.MenuItem
import com.belrito.base.model.Product
import com.belrito.base.model.SelectedVariant
import io.realm.Realm
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    private val realm = Realm.getDefaultInstance()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs with both flags false before each test. The logout test shows this setting removes
     * bookmarks, the logged-in state and saved tokens, so one test's data cannot reach another.
     */
    @Before
    fun empty() = with(AppUtils) { realm.clearSessionData(app, false, false) }

    private fun product(id: String, favourite: Boolean, sequence: Int?) = Product().apply {
        this.id = id; productId = id; isFavourite = favourite; favoriteSequence = sequence
    }

    private fun write(vararg objects: io.realm.RealmModel) {
        realm.beginTransaction()
        // copyToRealmOrUpdate lets a test write an object whose primary key already exists,
        // updating it instead of failing.
        objects.forEach { realm.copyToRealmOrUpdate(it) }
        realm.g()
    }

    @Test
    fun favouritesAreListedInTheirOrderAndKeptWhenAProductIsSavedAgain() {
        write(product("a", true, 2), product("b", false, null), product("c", true, 1))
        with(AppUtils) {
            // Only favourites are listed, ascending by favoriteSequence: c has 1, a has 2, and b
            // is not a favourite.
            assertEquals(listOf("c", "a"), realm.getFavouriteProducts().map { it.id })
            // The incoming copy says not favourite and has no sequence. The stored flags still
            // survive, while the title is replaced.
            saveProductPreservingFlags(product("a", false, null).apply { title = "new title" })
            val saved = realm.findProductById("a")!!
            assertEquals("new title", saved.title)
            assertTrue(saved.isFavourite)
            assertEquals(2, saved.favoriteSequence)
        }
    }

    @Test
    fun logoutClearsTheSessionAndKeepsWhatItIsAskedTo() {
        write(product("a", true, 5), Bookmark().apply { id = "b1" }, SelectedVariant().apply { id = "v1" },
            AppSettings().apply { id = 1; rating = 4.5f; ratingDate = Date(7); reviewCount = 3 })
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().putString("loginToken", "t").putString("discountCode", "SAVE").commit()
        BelritoApplication.instance.loggedIn = true

        // With both flags true, products go, while bookmarks, the app settings, the login state
        // and the login token stay.
        with(AppUtils) { realm.clearSessionData(app, true, true) }
        assertNull(with(AppUtils) { realm.findProductById("a") })
        assertEquals(listOf("b1"), realm.where(Bookmark::class.java).findAll().map { it.id })
        val settings = with(AppUtils) { realm.getAppSettings() }!!
        assertEquals(4.5f, settings.rating)
        assertEquals(Date(7), settings.ratingDate)
        // Product a is gone, yet its favourite sequence 5 and the selected variant id v1 are kept
        // on the application instance.
        assertEquals(5, BelritoApplication.instance.favoriteSequences["a"])
        assertTrue(BelritoApplication.instance.selectedVariants.contains("v1"))
        assertTrue(BelritoApplication.instance.loggedIn)
        assertEquals("t", preferences.getString("loginToken", null))

        // With both flags false, the bookmarks, the login state, the login token and the discount
        // code are cleared too.
        with(AppUtils) { realm.clearSessionData(app, false, false) }
        assertTrue(realm.where(Bookmark::class.java).findAll().isEmpty())
        assertFalse(BelritoApplication.instance.loggedIn)
        assertNull(preferences.getString("loginToken", null))
        assertNull(preferences.getString("discountCode", null))
    }

    @Test
    fun categoriesByIdsSkipHiddenOnes() {
        write(Category().apply { id = "1"; categoryID = "c1" }, Category().apply { id = "2"; categoryID = "c2"; isHideFromSearch = true },
            Category().apply { id = "3"; categoryID = "c3" }, Category().apply { id = "4"; categoryID = "c4" })
        // Categories are matched by categoryID from the requested list. c2 is hidden from search
        // and c4 was not asked for, which leaves c1 and c3.
        val found = with(AppUtils) { realm.findCategoriesByIds(RealmList<String>().apply { addAll(listOf("c1", "c2", "c3")) }) }
        assertEquals(listOf("c1", "c3"), found.map { it.categoryID })
    }

    @Test
    fun menuItemsComeInPagesOfTwenty() {
        // Gson parses leniently here, accepting unquoted names and single-quoted strings. Item i
        // gets sequence 25 - i, and only m20 is hidden.
        write(*Array(25) { i -> Gson().fromJson("{id:'m$i',menuId:'main',sequence:${25 - i},hidden:${i == 20}}", MenuItem::class.java) })
        with(AppUtils) {
            // Pages hold at most 20, so 25 items give 20 and then 5. A page past the end is null,
            // not empty.
            assertEquals(20, realm.getMenuItemsPage("main", 0)!!.size)
            assertEquals(5, realm.getMenuItemsPage("main", 1)!!.size)
            assertNull(realm.getMenuItemsPage("main", 2))
            // The filtered first page holds 19 of the unfiltered 20: the hidden m20 is left out
            // and the page is not topped up from the next one.
            assertEquals(19, realm.getMenuItemsPageFiltered("main", 0)!!.size)
        }
    }

    @Test
    fun messagesComeInSequenceOrder() {
        // The AppConfig row must exist, because getAppConfig is dereferenced with !! below.
        write(AppConfig().apply { id = "config" },
            HomeTab().apply { id = "1"; type = "NEWS"; sequence = 2 }, HomeTab().apply { id = "2"; type = "NEWS"; sequence = 1 })
        with(AppUtils) {
            // NEWS tabs come back ascending by sequence, so tab 2 (sequence 1) comes before tab 1.
            assertEquals(listOf("2", "1"), realm.queryHomeTabsExcludingMessages().map { it.id })
            realm.beginTransaction()
            // The flag is changed inside a transaction, as Realm requires for writes to a managed
            // object. The NEWS tabs are listed the same way with the flag on or off.
            realm.getAppConfig()!!.isShowAllMessages = true
            realm.g()
            assertEquals(listOf("2", "1"), realm.queryHomeTabsExcludingMessages().map { it.id })
        }
    }
}
