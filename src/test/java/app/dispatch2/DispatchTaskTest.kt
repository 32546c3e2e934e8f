/*
 * Covers more DispatchTask results against one plain AppCompatActivity: a notification opening a
 * theme's product detail screen, alerts from fragments, a chosen shipping address, a product share
 * chooser and a loaded collection. Each test builds the receiver, runs the task synchronously with
 * run(), then reads the started intent, the latest alert, the views or Realm.
 */
package app.dispatch2

import android.app.AlertDialog
import android.content.Intent
import app.storefront.QueryRoot
import app.storefront.SuccessResult
import com.belrito.base.model.Category
import com.belrito.base.model.Product
import com.belrito.base.util.BooleanCallback
import com.google.gson.JsonParser
import io.realm.Realm
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.FragmentHolder
import app.ui.callbacks.ShippingHolder
import com.belrito.BelritoApplication
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import io.realm.RealmList
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    /**
     * JUnit makes a new instance for every test, so each test gets its own resumed activity to
     * start screens from and to host fragments and dialogs.
     */
    private val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun latestAlert() = shadowOf(ShadowAlertDialog.getLatestAlertDialog())

    @Test
    fun aNotificationOpensItsProductOnTheDetailScreen() {
        // The theme name decides which detail activity the notification opens, here the theme3
        // one.
        BelritoApplication.instance.themeName = "theme3"
        val dialog = AlertDialog.Builder(screen).setMessage("New in: Linen shirt").show()
        // The id is boxed in Kotlin's Ref.ObjectRef, the holder Kotlin uses for a captured var,
        // and the task reads it through element.
        val productId = Ref.ObjectRef<String>().apply { element = "gid://shopify/Product/1" }
        // An empty notification list is enough, because the product id comes from the ref.
        DispatchTask(dialog, NotificationAdapter(screen, RealmList<Any>(), false), productId, 3).run()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(Theme3ProductDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("gid://shopify/Product/1", intent.getStringExtra("productId"))
        // The detail screen also receives a one-element id list holding the same id.
        assertArrayEquals(arrayOf("gid://shopify/Product/1"), intent.getStringArrayExtra("productIdList"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theLoyaltyPageShowsTheAlertWithTitleAndMessage() {
        val fragment = CommonLoyaltyFragment()
        // commitNow attaches the fragment at once, so it has a context when the alert is shown.
        screen.supportFragmentManager.beginTransaction().add(fragment, "loyalty").commitNow()
        DispatchTask(fragment, "Rewards", "You earned 50 points", 8).run()
        assertEquals("Rewards", latestAlert().title)
        assertEquals("You earned 50 points", latestAlert().message)
    }

    @Test
    fun theChosenShippingAddressFillsTheFieldAndClosesThePicker() {
        // The address field is set before the fragment is attached, so the task has a view to
        // write into.
        val fragment = CommonShippingFragment().apply { addressText = EditText(screen) }
        screen.supportFragmentManager.beginTransaction().add(fragment, "shipping").commitNow()
        val picker = androidx.appcompat.app.AlertDialog.Builder(screen).setTitle("Addresses").show()
        // The array's first element is the chosen address text, and the picker is the dialog the
        // task dismisses.
        DispatchTask(ShippingHolder(fragment, null, 0), arrayOf<Any?>("1 Main St, Springfield"), picker, 5).run()
        assertEquals("1 Main St, Springfield", fragment.addressText.text.toString())
        assertFalse(picker.isShowing)
    }

    @Test
    fun aTitleAndMessageGivenAsTextKeepTheirPlaces() {
        // Two Strings pick the (Any?, Serializable?, String?, Int) constructor.
        val fragment = CommonLoyaltyFragment()
        screen.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        // Wrapping the fragment in FragmentHolder still produces the fragment's alert.
        DispatchTask(FragmentHolder(fragment), "Sorry", "The code has expired", 4).run()
        assertEquals("Sorry", latestAlert().title)
        assertEquals("The code has expired", latestAlert().message)
    }

    @Test
    fun sharingAProductOffersItsTextInAChooser() {
        // Only the share link is set on the product; the text to share is passed to the task
        // directly.
        val product = Product().apply { shareLink = "https://shop.example/p/1" }
        DispatchTask("Linen shirt https://shop.example/p/1", product, screen).run()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Linen shirt https://shop.example/p/1", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun aLoadedCollectionIsSavedWithTheList() {
        // The collection id is a full gid, but the stored Category is found by its trailing
        // number, 9.
        val root = QueryRoot(JsonParser.parseString("{collection:{id:'gid://shopify/Collection/9',handle:'summer',title:'Summer'}}").asJsonObject)
        val outcome = ArrayList<Boolean>()
        val list = ArrayList<Any?>()
        // Run with 22, the task both fills the caller's list with the new Category and reports
        // true exactly once.
        DispatchTask(SuccessResult(SuccessResult.Response(root)), BooleanCallback { outcome.add(it) }, list, 22).run()
        assertEquals(listOf(true), outcome)
        assertEquals("Summer", (list.single() as Category).name)
        assertEquals("summer", Realm.getDefaultInstance().where(Category::class.java).equalTo("categoryID", "9").findFirst()!!.handle)
    }
}
