/*
 * Lists a product's selling plans under their group names in a RecyclerView, and adds the chosen
 * variant to the cart when a plan row is tapped. The constructor flattens the groups into one list
 * of header strings and plan objects. getItemViewType tells them apart by type, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it, working out each plan's price and
 * savings badge from the variant's sale price. A tap stores the row's plan in selectedSellingPlan
 * and then calls addToCart, which reads it to choose between a request with a plan line and a
 * plain add to cart.
 */
package com.belrito.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.dispatch3.SubscriptionDialogCallback
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.activity.GraphQlQueryWriter
import com.belrito.base.model.AppConfig
import com.belrito.base.model.FontWeight
import com.belrito.base.service.CartAddRequest
import com.belrito.base.service.RequestService
import com.belrito.base.service.RetrofitCallback
import com.belrito.base.service.SellingPlanRequestBuilder
import com.belrito.base.util.AlertDialogBuilder
import com.belrito.base.util.AppUtils
import database.RealmQueries
import graphql.GraphId
import querysupport.GraphQlValueFactory
import io.realm.Realm
import logging.EventLogger
import query.ObservableBuilder
import com.belrito.R.id as Id
import com.belrito.R.layout as Layout
import com.belrito.R.string as Strings
import app.storefront.CartLineItem
import viewutils.inflate

class SellingPlanGroupAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
    // Group names (String), each followed by the group's selling plans
    val items: ArrayList<Any>
    val product: com.belrito.base.model.Product
    val quantityView: com.belrito.base.view.BelritoTextView?
    val showDiscountBadge: Boolean
    val context: Context?
    val subscriptionSheet: com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment
    val variantId: String

    /**
     * Written by SellingPlanHolder.onClick just before addToCart reads it; null makes addToCart
     * add the variant without a plan.
     */
    var selectedSellingPlan: com.belrito.base.model.SellingPlan? = null

    constructor(
        context: Context?,
        product: com.belrito.base.model.Product,
        variantId: String,
        quantityView: com.belrito.base.view.BelritoTextView?,
        subscriptionSheet: com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment
    ) : super() {
        this.context = context
        this.product = product
        this.variantId = variantId
        this.quantityView = quantityView
        this.subscriptionSheet = subscriptionSheet
        // Only the exact setting value "true" turns the badge on; a missing or different value
        // leaves it off.
        this.showDiscountBadge = "true" == AppConfig.getSetting("subscription", "display_discount_badge")
        this.items = ArrayList()

        // Groups without a name are skipped together with their plans
        product.sellingPlanGroups.forEach { group ->
            if (!group.name.isNullOrEmpty()) {
                // The isNullOrEmpty check above ensures the name is non-null here.
                items.add(group.name!!)
                // A group with a null plan list still adds its header row.
                group.sellingPlans?.forEach { items.add(it) }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class SellingPlanHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        var sellingPlan: com.belrito.base.model.SellingPlan? = null
        val sellingPlanView: com.belrito.base.view.BelritoTextView
        val badgeView: com.belrito.base.view.BelritoTextView
        val priceView: com.belrito.base.view.BelritoTextView
        init {
            this.sellingPlanView = itemView.findViewById(Id.sellingPlanTv)
            this.badgeView = itemView.findViewById(Id.badgeTv)
            this.priceView = itemView.findViewById(Id.priceTv)

            // Fonts for the three text views are applied once per holder, when it is created.
            EventLogger.applyFont(FontWeight.DEFAULT, null, this.sellingPlanView, itemView.getContext())
            EventLogger.applyFont(FontWeight.DEFAULT, null, this.priceView, this@SellingPlanGroupAdapter.context)
            itemView.setOnClickListener(this)
            EventLogger.applyFont(FontWeight.DEFAULT, null, this.badgeView, itemView.getContext())
        }

        // The holder's plan replaces the adapter's selectedSellingPlan
        override fun onClick(view: View?) {
            // Must run before addToCart, which reads selectedSellingPlan to decide whether the
            // line is added with a plan.
            this@SellingPlanGroupAdapter.selectedSellingPlan = this.sellingPlan
            this@SellingPlanGroupAdapter.addToCart()
        }
    }

    inner class HeaderHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned in onCreateViewHolder, where the inflated root is itself the title view;
         * onBindViewHolder reads it, so a HeaderHolder built without that assignment would throw
         * on access.
         */
        lateinit var titleView: com.belrito.base.view.BelritoTextView
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is HeaderHolder) {
            viewHolder.titleView.text = items[position] as String
        } else {
            // The cast relies on getItemViewType giving every non-String item type 1, which
            // onCreateViewHolder builds as a SellingPlanHolder.
            val sellingPlanHolder = viewHolder as SellingPlanHolder
            sellingPlanHolder.sellingPlan = items[position] as com.belrito.base.model.SellingPlan
            sellingPlanHolder.sellingPlanView.text = (items[position] as com.belrito.base.model.SellingPlan).name

            val variant = product.variants.find { it.id.equals(variantId) }
            val productPrice = variant?.salePrice

            // Price of the variant once the plan's first price adjustment is applied
            val sellingPlan = sellingPlanHolder.sellingPlan!!
            // Throws if no variant of the product has variantId, as does productPrice!! further
            // down.
            val salePrice = product.variants.find { it.id.equals(variantId) }!!.salePrice
            var price: Double = salePrice
            val adjustments = sellingPlan.priceAdjustments

            // Only the first adjustment counts, and its fields are tried in order: a positive
            // amount is subtracted, else a positive percentage is taken off, else a fixed price
            // replaces the sale price, else the price stays at the sale price. Example: a sale
            // price of 40.0 with amount "5" gives 35.0; with no amount or percentage and a fixed
            // price of "28", it gives 28.0.
            if (adjustments != null && adjustments.isEmpty() == false) {
                val adjustmentValue = sellingPlan.priceAdjustments!!.first().adjustmentValue
                if (adjustmentValue != null) {
                    if (!adjustmentValue.adjustmentAmount.isNullOrEmpty() && AppUtils.parsePrice(adjustmentValue.adjustmentAmount) > 0.0) {
                        price -= AppUtils.parsePrice(sellingPlan.priceAdjustments!!.first().adjustmentValue!!.adjustmentAmount)

                    } else {
                        if (adjustmentValue.adjustmentPercentage == null || sellingPlan.priceAdjustments!!.first().adjustmentValue!!.adjustmentPercentage!!.toDouble() <= 0) {
                            if (adjustmentValue.fixedPrice.isNullOrEmpty()) {
                                price = salePrice

                            } else {
                                price = AppUtils.parsePrice(sellingPlan.priceAdjustments!!.first().adjustmentValue!!.fixedPrice)
                            }
                        } else {
                            // Example: a sale price of 40.0 at 25% gives (40.0 / 100) * 75 = 30.0;
                            // at 12.5% it gives 35.0.
                            price = (salePrice / 100) * (100 - sellingPlan.priceAdjustments!!.first().adjustmentValue!!.adjustmentPercentage!!.toDouble())
                        }
                    }
                }
            }

            // The regular price is shown only when the plan makes the variant cheaper
            var isRegularPriceVisible: Boolean = productPrice!! > price
            val sellingPlanPriceTextView = sellingPlanHolder.priceView
            var regularPriceText: String? = null
            var planPriceText: String? = null
            // regularPriceText stays null unless the plan lowers the price; it is passed to
            // priceText together with the plan price.
            if (isRegularPriceVisible) {
                regularPriceText = AppUtils.formattedPrice(productPrice, product.currencyCode)
            }

            // The adjusted Double is passed in its string form; for example, 30.0 becomes "30.0".
            planPriceText = AppUtils.formattedPrice(price.toString(), product.currencyCode)
            sellingPlanPriceTextView.text = AppUtils.priceText(regularPriceText, planPriceText, null, null)

            val badgeAdjustments = sellingPlan.priceAdjustments
            // The badge is hidden, and binding ends here, when the plan has no first adjustment
            // value or the badge setting is off.
            if (badgeAdjustments == null || badgeAdjustments.isEmpty() || badgeAdjustments[0]!!.adjustmentValue == null || !showDiscountBadge) {
                sellingPlanHolder.badgeView.visibility = View.GONE
                return
            }
            val firstAdjustment = badgeAdjustments[0]
            sellingPlanHolder.badgeView.visibility = View.VISIBLE
            // The badge text uses the first filled field in the order amount, percentage, fixed
            // price, and each case needs the plan to lower the price. The placeholder in the
            // string resource is replaced by the saving. Example: a fixed price of 28.0 on a 40.0
            // sale price shows a saving of 12.0.
            if (isRegularPriceVisible && !firstAdjustment.adjustmentValue!!.adjustmentAmount.isNullOrEmpty()) {
                sellingPlanHolder.badgeView.text = sellingPlanHolder.badgeView.context.getString(Strings.subscription_badge_save).replace("\u00a3#\$", AppUtils.formattedPrice(firstAdjustment.adjustmentValue!!.adjustmentAmount, firstAdjustment.adjustmentValue!!.currencyCode))
            } else if (isRegularPriceVisible && firstAdjustment.adjustmentValue!!.adjustmentPercentage != null) {

                sellingPlanHolder.badgeView.text = sellingPlanHolder.badgeView.context.getString(Strings.subscription_badge_save).replace("\u00a3#\$", firstAdjustment.adjustmentValue!!.adjustmentPercentage.toString() + "%")
            } else if (isRegularPriceVisible && !firstAdjustment.adjustmentValue!!.fixedPrice.isNullOrEmpty()) {

                sellingPlanHolder.badgeView.text = sellingPlanHolder.badgeView.context.getString(Strings.subscription_badge_save).replace("\u00a3#\$", AppUtils.formattedPrice(productPrice - price, firstAdjustment.adjustmentValue!!.currencyCode))
            } else {
                // Reached when the plan does not lower the price, or when none of the three fields
                // is set.
                sellingPlanHolder.badgeView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // View type 0 comes from getItemViewType for String items, which are the group name
        // headers.
        if (viewType == 0) {
            val headerLayout = parent.inflate(Layout.product_selling_plan_group_header) as com.belrito.base.view.BelritoTextView
            return HeaderHolder(headerLayout).apply {
                titleView = headerLayout
                EventLogger.applyFont(FontWeight.MEDIUM, null, titleView, headerLayout.context)
            }
        }
        val sellingPlanLayout = parent.inflate(Layout.product_selling_plan_group)
        return SellingPlanHolder(sellingPlanLayout)
    }

    // 0: group name header, 1: selling plan
    override fun getItemViewType(position: Int): Int {
        // The type is read from the item itself, so headers and plans are told apart by type
        // alone, not by their position in items.
        return if (items[position] is String) 0 else 1
    }

    // Adds the variant to the cart, with the selected selling plan if there is one
    fun addToCart() {
        AppUtils.prepareCartAction(context)
        AnalyticsHub.getInstance()
        // Opens the default Realm instance to look up the variant object, which is used only for
        // the add-to-cart log call.
        val realm = Realm.getDefaultInstance()
        val variantObject = RealmQueries.findVariantByUniqueId(realm, variantId)

        // The quantity defaults to 1 when there is no quantity view. When there is one, its text
        // must parse as an Int or toInt throws, and the view is reset to 1 after it is read.
        var quantity = 1
        if (quantityView != null) {
            quantity = quantityView.text.toString().toInt()
            quantityView.text = "1"
        }
        AnalyticsHub.logAddToCart(product, variantObject, quantity, "product_detail_page")

        val progressDialog = AppUtils.createProgressDialog(context).apply { show() }

        // Copied to a local so the null check smart-casts, and so the plan used cannot change
        // while the request is built.
        val sellingPlan = selectedSellingPlan
        if (sellingPlan != null) {
            val selectedSellingPlanId = sellingPlan.id
            val requestCallback =
                SubscriptionDialogCallback(this, progressDialog, 0)
            // Without an existing cart, a new cart is created with the plan line. Otherwise the
            // line, with its quantity and plan id, is sent as a GraphQL mutation through the app's
            // graph client.
            if (BelritoApplication.instance.cart == null) {
                RequestService.createCart(
                    hashMapOf(),
                    CartAddRequest(variantId, quantity, selectedSellingPlanId, requestCallback)
                )
            } else {
                val lineItemList = ArrayList<CartLineItem>()
                val lineItem = CartLineItem(GraphId(variantId))
                lineItem.quantity = GraphQlValueFactory.of(quantity)
                lineItem.sellingPlanId = GraphQlValueFactory.of(GraphId(selectedSellingPlanId))
                lineItemList.add(lineItem)
                val queryBuilder = GraphQlQueryWriter(19)
                val apiRequestBuilder = ObservableBuilder.buildMutation(
                    AppUtils.getQueryContext(),
                    SellingPlanRequestBuilder(lineItemList, queryBuilder, 2)
                )
                BelritoApplication.instance.graphClient.mutateGraph(apiRequestBuilder)
                    .enqueue(RetrofitCallback(apiRequestBuilder, requestCallback, 4))
            }
        } else {
            // With no plan selected, the variant is added through RequestService with callback
            // kind 1.
            RequestService.addItemToCart(
                SubscriptionDialogCallback(this, progressDialog, 1),
                variantId, quantity
            )
        }

        // Shown right after the request is started, without waiting for its callback.
        AlertDialogBuilder(context).show()
    }

}
