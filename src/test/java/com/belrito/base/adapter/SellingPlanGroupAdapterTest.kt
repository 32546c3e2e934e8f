/*
 * Drives the product screen's subscription sheet under Robolectric and checks three things: the
 * plan rows it lists, the cart a choice builds, and what becomes of the sheet when the screen is
 * recreated. openSheet is the path every test shares, and it returns both the sheet fragment and
 * its laid-out list. The cart tests read the result in two places: the cart object the app keeps
 * in BelritoApplication, and the stored cart fetched straight from StorefrontServer. That way a
 * line can be checked for both its price and its plan. After each tap the main looper is idled, so
 * work posted to the main thread has run before the assertions.
 */
package com.belrito.base.adapter

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.belrito.BelritoApplication
import com.belrito.ProductCells
import com.belrito.R
import com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import graphql.ResponseObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import storefront.StorefrontServer

/**
 * The subscription sheet of the sample's wrap dress, opened as a user opens it: the dress's cell in
 * the New arrivals list, size M, the amount, then the subscription row.
 */
@RunWith(RobolectricTestRunner::class)
class SellingPlanGroupAdapterTest {
    /**
     * The size M variant of the dress; every cart line these tests create must point at it.
     */
    private val variantId = "gid://shopify/ProductVariant/1021"
    /**
     * One home screen per test, so a second openSheet call goes back through the same list to a
     * new dress screen.
     */
    private val home = ProductCells.home()

    /**
     * Runs every message queued on Robolectric's paused main looper, which otherwise stays
     * unprocessed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the sheet from the dress's screen, for size M in that amount. */
    private fun openSheet(amount: Int): Pair<ProductSubscriptionBottomSheetFragment, RecyclerView> {
        val dress = ProductCells.open(home, "New arrivals", "Wrap dress")
        assertEquals("Subscribe and save", dress.findViewById<TextView>(R.id.subscriptionTv).text.toString())
        val column = dress.findViewById<ViewGroup>(R.id.variant_layout).getChildAt(0) as ViewGroup
        (0 until column.childCount).map { column.getChildAt(it) }.filterIsInstance<LinearLayout>().flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { (it as TextView).text == "M" }.performClick()
        // The quantity starts at one, so an amount of 2 means a single tap on plus.
        repeat(amount - 1) { dress.findViewById<View>(R.id.plus).performClick() }
        dress.findViewById<View>(R.id.subscriptionLy).performClick()
        idle()
        // The sheet is committed through the fragment manager, so it can only be found by its tag
        // after the idle above.
        val sheet = dress.supportFragmentManager.findFragmentByTag("subscription") as ProductSubscriptionBottomSheetFragment
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.sellingPlanGroupRv)
        // Without a measure and layout pass the list binds no rows and
        // findViewHolderForAdapterPosition returns null. A 480 px width and up to 2000 px of
        // height leaves room for all four rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 2000)
        return sheet to list
    }

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    /**
     * Reads the amount field of a money object from the app's cart, which the assertions compare
     * as a string.
     */
    private fun money(value: Any?) = (value as ResponseObject).get("amount")

    @Test
    fun plansAreListedUnderTheirGroupWithTheirPriceAndSavingsBadge() {
        val (sheet, list) = openSheet(1)

        assertEquals("€89.00", text(sheet.requireView(), R.id.oneTimePurchasePriceTv))
        // A header row plus three plan rows.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Subscribe and save", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        val rows = (1..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Delivered every 1 month, 10% off", "Delivered every 2 months, 5.00 off", "Delivered every 3 months at 79.00"),
            rows.map { text(it, R.id.sellingPlanTv) })
        // Each price shows the plan price, two spaces, then the one-time price. For example, 10%
        // off 89.00 is 80.10, and a fixed price of 79.00 saves 89.00 - 79.00 = 10.00, as the third
        // badge shows.
        assertEquals(listOf("€80.10  €89.00", "€84.00  €89.00", "€79.00  €89.00"), rows.map { text(it, R.id.priceTv) })
        assertEquals(listOf("Save 10%", "Save €5.00", "Save €10.00"), rows.map { text(it, R.id.badgeTv) })
    }

    @Test
    fun aPlanChosenCreatesTheCartOnTheStorefrontThenAnotherIsAddedToIt() {
        // Quantity two with the 10%-off plan at position 1, so the line should cost 2 x 80.10 =
        // 160.20.
        val (sheet, list) = openSheet(2)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        // Told while it is sent; the storefront made the cart with the line at the plan's price: 2 x 80.10.
        val told = ShadowAlertDialog.getLatestAlertDialog()
        // A dialog is shown while the add is in flight; the latest one shown is the one checked.
        assertEquals("Add to cart", shadowOf(told).title.toString())
        assertEquals("The product is being added to your cart.", shadowOf(told).message.toString())
        val cart = BelritoApplication.instance.cart!!
        assertEquals(2, cart.get("totalQuantity"))
        assertEquals("160.20", money((cart.get("cost") as ResponseObject).get("totalAmount")))
        // Choosing a plan also closes the sheet.
        assertFalse(sheet.isAdded)

        // A second trip through the home list, this time with quantity one, choosing the 5.00-off
        // plan at position 2.
        val (_, again) = openSheet(1)
        again.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()

        // The id comes from the cart object held since the first choice, so this query also shows
        // that the second line went into the same cart.
        val id = cart.get("id") as String
        val stored = StorefrontServer.execute("{cart(id:\"$id\"){totalQuantity,cost{subtotalAmount{amount,currencyCode}}," +
            "lines(first:250){edges{node{quantity,merchandise{... on ProductVariant{id}},sellingPlanAllocation{sellingPlan{id}},cost{totalAmount{amount}}}}}}}")
            .getAsJsonObject("cart")
        assertEquals(3, stored.get("totalQuantity").asInt)
        // 160.20 from the first line plus 89.00 - 5.00 = 84.00 from the second gives 244.20.
        assertEquals("244.20", stored.getAsJsonObject("cost").getAsJsonObject("subtotalAmount").get("amount").asString)
        val lines = stored.getAsJsonObject("lines").getAsJsonArray("edges").map { it.asJsonObject.getAsJsonObject("node") }
        assertEquals(listOf("gid://shopify/SellingPlan/5011", "gid://shopify/SellingPlan/5012"),
            lines.map { it.getAsJsonObject("sellingPlanAllocation").getAsJsonObject("sellingPlan").get("id").asString })
        assertEquals(listOf(variantId, variantId), lines.map { it.getAsJsonObject("merchandise").get("id").asString })
        // The second line is one unit at the 5.00-off plan price.
        assertEquals("84.00", lines[1].getAsJsonObject("cost").getAsJsonObject("totalAmount").get("amount").asString)
        // The app's cart is the one the mutation returned.
        assertEquals(3, BelritoApplication.instance.cart!!.get("totalQuantity"))
    }

    @Test
    fun theOneTimeRowAddsTheVariantWithoutAPlan() {
        val (sheet, _) = openSheet(1)
        sheet.requireView().requireViewById<View>(R.id.oneTimePurchaseLy).performClick()
        idle()

        // The one-time purchase leaves exactly one line; single() fails if there are more.
        val line = ((BelritoApplication.instance.cart!!.get("lines") as ResponseObject).get("edges") as List<*>)
            .map { (it as ResponseObject).get("node") as ResponseObject }.single()
        assertEquals(1, line.get("quantity"))
        assertEquals("89.00", money((BelritoApplication.instance.cart!!.get("cost") as ResponseObject).get("totalAmount")))
        // A field sent as null comes back from Gson as JsonNull; takeIf turns that into Kotlin
        // null, so assertNull passes whether the allocation is null or absent.
        assertNull(StorefrontServer.execute("{cart(id:\"${BelritoApplication.instance.cart!!.get("id")}\"){lines(first:250){edges{node{sellingPlanAllocation{sellingPlan{id}}}}}}}")
            .getAsJsonObject("cart").getAsJsonObject("lines").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node")
            .get("sellingPlanAllocation").takeIf { !it.isJsonNull })
    }

    @Test
    fun theScreenRecreatedWithTheSheetOpenClosesTheSheet() {
        val dress = openSheet(1).first.requireActivity() as Theme3ProductDetailActivity
        // Captures the screen's state with the sheet open, as the system does before recreating an
        // activity.
        val saved = Bundle()
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(dress, saved)
        // The same intent plus the saved bundle, so the new screen starts as a restored one rather
        // than a fresh one.
        val again = Robolectric.buildActivity(Theme3ProductDetailActivity::class.java, dress.intent).setup(saved).get()
        idle()
        // The restored screen must have no fragment under the sheet's tag.
        assertNull(again.supportFragmentManager.findFragmentByTag("subscription"))
    }
}
