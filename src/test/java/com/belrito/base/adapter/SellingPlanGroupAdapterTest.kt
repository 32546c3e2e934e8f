package com.belrito.base.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrito.BelritoApplication
import com.belrito.R
import com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.model.Product
import com.belrito.base.model.ProductVariant
import com.belrito.base.view.BelritoTextView
import com.google.gson.Gson
import graphql.ResponseObject
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storefront.StorefrontServer

@RunWith(RobolectricTestRunner::class)
class SellingPlanGroupAdapterTest {
    private val realm = Realm.getDefaultInstance()
    private val gson = Gson()
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val variantId = "gid://shopify/ProductVariant/1011"

    /** The linen shirt of the sample store as the product page has it: one size, its subscription offers. */
    private val shirt: Product = gson.fromJson("""{id:'gid://shopify/Product/101',productId:'gid://shopify/Product/101',
        title:'Linen shirt',currencyCode:'EUR',variants:[{id:'$variantId',price:49.90,currency:'EUR'}],
        sellingPlanGroups:[{name:'Subscribe and save',sellingPlans:[
          {id:'gid://shopify/SellingPlan/5011',name:'Every month',priceAdjustments:[{adjustmentValue:{adjustmentPercentage:10}}]},
          {id:'gid://shopify/SellingPlan/5012',name:'Every 2 months',priceAdjustments:[{adjustmentValue:{adjustmentAmount:'5.00',currencyCode:'EUR'}}]},
          {id:'gid://shopify/SellingPlan/5013',name:'Every 3 months',priceAdjustments:[{adjustmentValue:{fixedPrice:'39.90',currencyCode:'EUR'}}]}]},
          {sellingPlans:[{id:'gid://shopify/SellingPlan/9',name:'Hidden'}]}]}""", Product::class.java)

    init {
        BelritoApplication.instance.cart = null
        realm.O(gson.fromJson("{id:'config',integrations:[{id:'subscription',name:'subscription',enabled:true," +
            "values:[{key:'display_discount_badge',value:'true'}]}]}", AppConfig::class.java))
        realm.O(gson.fromJson("{id:'$variantId',shopifyVariantUniqueId:'$variantId',productId:'p101',productTitle:'Linen shirt'," +
            "title:'M',price:49.90}", ProductVariant::class.java))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the sheet for the shirt's M size, with quantity in the product page's amount view. */
    private fun openSheet(quantity: String): Pair<ProductSubscriptionBottomSheetFragment, RecyclerView> {
        val amount = BelritoTextView(activity, null).apply { text = quantity }
        val sheet = ProductSubscriptionBottomSheetFragment.newInstance(shirt, variantId, amount, null)
        sheet.show(activity.supportFragmentManager, "subscription")
        idle()
        val list = sheet.requireView().requireViewById<RecyclerView>(R.id.sellingPlanGroupRv)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 2000)
        return sheet to list
    }

    private fun text(row: View, id: Int) = row.requireViewById<TextView>(id).text.toString()

    private fun money(value: Any?) = (value as ResponseObject).get("amount")

    @Test
    fun plansAreListedUnderTheirGroupWithTheirPriceAndSavingsBadge() {
        val (sheet, list) = openSheet("1")

        assertEquals("€49.90", text(sheet.requireView(), R.id.oneTimePurchasePriceTv))
        // The group without a name is left out, with its plan.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("Subscribe and save", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        val rows = (1..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Every month", "Every 2 months", "Every 3 months"), rows.map { text(it, R.id.sellingPlanTv) })
        assertEquals(listOf("€44.91  €49.90", "€44.90  €49.90", "€39.90  €49.90"), rows.map { text(it, R.id.priceTv) })
        assertEquals(listOf("Save 10%", "Save €5.00", "Save €10.00"), rows.map { text(it, R.id.badgeTv) })
    }

    @Test
    fun aPlanChosenCreatesTheCartOnTheStorefrontThenAnotherIsAddedToIt() {
        val (sheet, list) = openSheet("2")
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        // The storefront made the cart with the line at the plan's price: 2 x 44.91.
        val cart = BelritoApplication.instance.cart!!
        assertEquals(2, cart.get("totalQuantity"))
        assertEquals("89.82", money((cart.get("cost") as ResponseObject).get("totalAmount")))
        assertFalse(sheet.isAdded)

        val (_, again) = openSheet("1")
        again.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()

        val id = cart.get("id") as String
        val stored = StorefrontServer.execute("{cart(id:\"$id\"){totalQuantity,cost{subtotalAmount{amount,currencyCode}}," +
            "lines(first:250){edges{node{quantity,merchandise{... on ProductVariant{id}},sellingPlanAllocation{sellingPlan{id}},cost{totalAmount{amount}}}}}}}")
            .getAsJsonObject("cart")
        assertEquals(3, stored.get("totalQuantity").asInt)
        assertEquals("134.72", stored.getAsJsonObject("cost").getAsJsonObject("subtotalAmount").get("amount").asString)
        val lines = stored.getAsJsonObject("lines").getAsJsonArray("edges").map { it.asJsonObject.getAsJsonObject("node") }
        assertEquals(listOf("gid://shopify/SellingPlan/5011", "gid://shopify/SellingPlan/5012"),
            lines.map { it.getAsJsonObject("sellingPlanAllocation").getAsJsonObject("sellingPlan").get("id").asString })
        assertEquals(listOf(variantId, variantId), lines.map { it.getAsJsonObject("merchandise").get("id").asString })
        assertEquals("44.90", lines[1].getAsJsonObject("cost").getAsJsonObject("totalAmount").get("amount").asString)
        // The app's cart is the one the mutation returned.
        assertEquals(3, BelritoApplication.instance.cart!!.get("totalQuantity"))
    }

    @Test
    fun theOneTimeRowAddsTheVariantWithoutAPlan() {
        val (sheet, _) = openSheet("1")
        sheet.requireView().requireViewById<View>(R.id.oneTimePurchaseLy).performClick()
        idle()

        val line = ((BelritoApplication.instance.cart!!.get("lines") as ResponseObject).get("edges") as List<*>)
            .map { (it as ResponseObject).get("node") as ResponseObject }.single()
        assertEquals(1, line.get("quantity"))
        assertEquals("49.90", money((BelritoApplication.instance.cart!!.get("cost") as ResponseObject).get("totalAmount")))
        assertNull(StorefrontServer.execute("{cart(id:\"${BelritoApplication.instance.cart!!.get("id")}\"){lines(first:250){edges{node{sellingPlanAllocation{sellingPlan{id}}}}}}}")
            .getAsJsonObject("cart").getAsJsonObject("lines").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node")
            .get("sellingPlanAllocation").takeIf { !it.isJsonNull })
    }
}
