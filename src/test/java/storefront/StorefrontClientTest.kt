package storefront

import android.os.Looper
import com.google.gson.JsonObject
import com.shopify.graphql.support.Query
import com.shopify.graphql.support.TopLevelResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class StorefrontClientTest {
    private val client = GraphClient()

    /** A query given as its text. */
    private class Text(text: String) : Query<Text>(StringBuilder(text)) {
        override fun toString() = _queryBuilder.toString()
    }

    private fun call(text: String, mutation: Boolean = false): Any {
        var outcome: Any? = null
        val callback = object : GraphCall.Callback {
            override fun onResponse(response: TopLevelResponse) { outcome = response }
            override fun onFailure(error: IOException) { outcome = error }
        }
        (if (mutation) client.mutateGraph(Text(text)) else client.queryGraph(Text(text))).enqueue(callback)
        assertNull("the answer comes later, on the main thread", outcome)
        shadowOf(Looper.getMainLooper()).idle()
        return outcome!!
    }

    private fun data(text: String, mutation: Boolean = false) = (call(text, mutation) as TopLevelResponse).data

    private fun JsonObject.obj(vararg path: String) = path.fold(this) { o, k -> o.getAsJsonObject(k) }

    @Test
    fun productsAreFoundByHandleAndIdUnderTheirAliases() {
        val data = data("{product(handle:\"linen-shirt\"){title,sellingPlanGroups(first:5){nodes{name}}},tote:product(id:\"gid://shopify/Product/103\"){handle}}")
        assertEquals("Linen shirt", data.obj("product").get("title").asString)
        assertEquals("Subscribe and save", data.obj("product", "sellingPlanGroups").getAsJsonArray("nodes")[0].asJsonObject.get("name").asString)
        assertEquals("canvas-tote", data.obj("tote").get("handle").asString)
    }

    @Test
    fun aFieldTheStorefrontLacksComesBackAsAGraphQlError() {
        val response = call("{orders{id}}") as TopLevelResponse
        assertNull(response.data)
        assertEquals("Field 'orders' doesn't exist on type 'QueryRoot'", response.errors[0].message())
    }

    @Test
    fun aStorefrontThatCantBeReadIsAFailure() {
        System.setProperty("backend.data", "missing.json")
        try {
            assertTrue(call("{shop{id}}") is IOException)
        } finally {
            System.clearProperty("backend.data")
        }
    }

    @Test
    fun cartLinesAreUpdatedAndRemovedWithTheTotalsWorkedOutAgain() {
        val fields = "cart{id,totalQuantity,cost{totalAmount{amount,currencyCode}},lines(first:250){edges{node{id,quantity}}}},userErrors{field,message}"
        val created = data("mutation{cartCreate(input:{lines:[{merchandiseId:\"gid://shopify/ProductVariant/1010\",quantity:1," +
            "sellingPlanId:\"gid://shopify/SellingPlan/5013\"},{merchandiseId:\"gid://shopify/ProductVariant/1030\",quantity:2}]}){$fields}}", true)
            .obj("cartCreate", "cart")
        assertEquals("89.90", created.obj("cost", "totalAmount").get("amount").asString)
        val id = created.get("id").asString
        val (plan, tote) = created.obj("lines").getAsJsonArray("edges").map { it.asJsonObject.obj("node").get("id").asString }

        val updated = data("mutation{cartLinesUpdate(cartId:\"$id\",lines:[{id:\"$tote\",quantity:1}]){$fields}}", true).obj("cartLinesUpdate", "cart")
        assertEquals("64.90", updated.obj("cost", "totalAmount").get("amount").asString)

        val refused = data("mutation{cartLinesAdd(cartId:\"$id\",lines:[{merchandiseId:\"gid://shopify/ProductVariant/1030\"," +
            "sellingPlanId:\"gid://shopify/SellingPlan/5011\"}]){$fields}}", true).obj("cartLinesAdd")
        assertEquals(listOf("lines", "0", "sellingPlanId"), refused.getAsJsonArray("userErrors")[0].asJsonObject.getAsJsonArray("field").map { it.asString })
        assertEquals(2, refused.obj("cart").get("totalQuantity").asInt)

        val removed = data("mutation{cartLinesRemove(cartId:\"$id\",lineIds:[\"$plan\"]){$fields}}", true).obj("cartLinesRemove", "cart")
        assertEquals(1, removed.get("totalQuantity").asInt)
        assertEquals("25.00", removed.obj("cost", "totalAmount").get("amount").asString)
        assertEquals("EUR", removed.obj("cost", "totalAmount").get("currencyCode").asString)
    }
}
