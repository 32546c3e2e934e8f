/*
 * Runs either the end of the product detail intro or the product view report, depending on mode.
 * The report reads activity.product once and does nothing when it is null. Otherwise it tracks the
 * screen and sends the generic PRODUCT_VIEW event, then one event per enabled integration, each
 * behind its own config check. Finally it records the last viewed name and id in PreferenceStore
 * and writes two EventLogger entries. The discount rule, a non-null and non-zero compareAtPrice,
 * is worked out separately for each of the three integrations that report prices split by
 * discount.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import branch.BranchEvent
import branch.BranchEventType
import branch.CurrencyCode
import branchindex.BranchPrivacy
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.common.internal.KlaviyoEventSender
import com.google.gson.internal.bind.EventDispatcher
import com.belrito.BelritoApplication
import com.belrito.base.model.AppConfig
import com.belrito.base.model.EventAction
import com.belrito.base.model.EventObjectType
import com.belrito.base.model.klaviyo.KlaviyoEventPayload
import com.belrito.base.model.klaviyo.KlaviyoProductItem
import com.belrito.base.util.DrawerTarget
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.relevantbox.android.RB
import logging.EventLogger
import storage.PreferenceStore
import analytics.AnalyticsManager
import java.util.Collections
import java.util.HashMap

// Mode 0 shows the image pager after the intro animation; any other mode logs a product view
class ProductDetailTask(val activity: Theme3ProductDetailActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Both views are reached with !!, so this mode needs imagePager and animationImage
                // set; the pager becomes fully opaque as the animation image is removed from
                // layout.
                activity.imagePager!!.alpha = 1F
                activity.animationImage!!.visibility = View.GONE
            }
            else -> {
                EventDispatcher.getInstance()
                // The product is read once into a local, so every event below describes the same
                // product object.
                val product = activity.product
                if (product != null) {
                    AnalyticsManager.getInstance()
                        .trackScreen(DrawerTarget.PRODUCT_DETAIL.toString() + "/" + product.name)
                    val analytics = AnalyticsManager.getInstance()
                    val productName = product.name
                    val event = analytics.event
                    // The shared analytics event object is refilled with PRODUCT_VIEW, object type
                    // PRODUCT, the product name and a null value before sending.
                    event.action = EventAction.PRODUCT_VIEW.toString()
                    event.objectType = EventObjectType.PRODUCT.toString()
                    event.objectName = productName
                    event.value = null
                    analytics.sendEvent(event)

                    val facebookTracker = AnalyticsManager.getInstance()
                    val contentId = product.id
                    product.name
                    val contentCurrency = product.currency
                    // contentPrice feeds only the Facebook event; the GA event below uses
                    // priceAmount instead.
                    val contentPrice = product.price?.toDouble()
                    // The Facebook content view is sent only with the integration enabled, a
                    // non-empty app id, and a non-null id and currency. A null price becomes a
                    // value of 0.0.
                    if (AppConfig.isFacebookEnabled() && !TextUtils.isEmpty(AppConfig.getFacebookAppId()) &&
                        contentId != null && contentCurrency != null
                    ) {
                        val params = Bundle()
                        params.putString("fb_content_id", contentId)
                        params.putString("fb_currency", contentCurrency)
                        val contentValue = contentPrice ?: 0.0
                        val facebookLogger = facebookTracker.facebookLogger
                        facebookLogger.logger.logEvent("fb_mobile_content_view", contentValue, params)
                    }

                    if (AppConfig.isKlaviyoEnabled()) {
                        // Klaviyo receives the event name Product Viewed with the product
                        // converted to its JSON payload.
                        KlaviyoEventSender.send(
                            "Product Viewed",
                            "https://a.klaviyo.com/client/events/?company_id=",
                            KlaviyoEventPayload.toJson(KlaviyoProductItem(product))
                        )
                    }

                    AnalyticsManager.getInstance()
                    if (AppConfig.isIntegrationActive("sa")) {
                        // A non-zero compare-at price means the regular price is the discounted one
                        val hasDiscount = product.compareAtPrice != null && product.compareAtPrice != 0.0
                        // Example: compareAtPrice 50.0 and price 40 report 50.0 as the price and
                        // 40.0 as the discounted one. A compareAtPrice of null or 0.0 reports the
                        // price and no discounted value.
                        RB.ecommerce()
                            .productView(
                                product.id, null,
                                if (hasDiscount) product.compareAtPrice else product.price.toDouble(),
                                if (hasDiscount) product.price.toDouble() else null,
                                product.currency, null, null
                            )
                    }

                    val adjustTracker = AnalyticsManager.getInstance()
                    if (AppConfig.isIntegrationActive("adjust")) {
                        // hasDiscount is recomputed here with the same rule as above.
                        val hasDiscount = product.compareAtPrice != null && product.compareAtPrice != 0.0
                        // Nothing is sent when adjustTokens is null; the event token is looked up
                        // under product_view.
                        if (adjustTracker.adjustTokens != null) {
                            val adjustEvent = AdjustEvent(adjustTracker.adjustTokens["product_view"])
                            val adjustProductId = product.id
                            adjustEvent.addCallbackParameter("productId", adjustProductId)
                            adjustEvent.addPartnerParameter("productId", adjustProductId)
                            // Each value is added as both a callback and a partner parameter. In
                            // the example above, price is "50.0" and discountedPrice is the text
                            // of price; without a discount, discountedPrice is an empty string.
                            val adjustPrice = "${if (hasDiscount) product.compareAtPrice else product.price}"
                            adjustEvent.addCallbackParameter("price", adjustPrice)
                            adjustEvent.addPartnerParameter("price", adjustPrice)
                            val discountedPrice = if (hasDiscount) "${product.price}" else ""
                            adjustEvent.addCallbackParameter("discountedPrice", discountedPrice)
                            adjustEvent.addPartnerParameter("discountedPrice", discountedPrice)
                            val adjustCurrency = product.currency
                            adjustEvent.addCallbackParameter("currency", adjustCurrency)
                            adjustEvent.addPartnerParameter("currency", adjustCurrency)
                            Adjust.trackEvent(adjustEvent)
                        }
                    }

                    AnalyticsManager.getInstance()
                    if (AppConfig.isBranchEnabled()) {
                        val hasDiscount = product.compareAtPrice != null && product.compareAtPrice != 0.0
                        val universalObject = BranchUniversalObject()
                        // Branch gets a VIEW_ITEM event whose content item carries the id and the
                        // same price, discountedPrice and currency strings as the Adjust event,
                        // titled and described PRODUCT VIEW.
                        universalObject.title_ = "PRODUCT VIEW"
                        universalObject.canonicalIdentifier_ = product.id
                        universalObject.indexMode_ = BranchPrivacy.PUBLIC
                        universalObject.localIndexMode_ = BranchPrivacy.PUBLIC
                        val metadata = ContentMetadata()
                        val branchProductId = product.id
                        val customMetadata = metadata.customMetadata
                        customMetadata["productId"] = branchProductId
                        customMetadata["price"] = "${if (hasDiscount) product.compareAtPrice else product.price}"
                        customMetadata["discountedPrice"] = if (hasDiscount) "${product.price}" else ""
                        customMetadata["currency"] = product.currency
                        universalObject.metadata_ = metadata
                        CurrencyCode.valueOf(product.currency)
                        val branchEvent = BranchEvent(BranchEventType.VIEW_ITEM)
                        val objects = arrayOf(universalObject)
                        Collections.addAll(branchEvent.contentItems, *objects)
                        branchEvent.setDescription("PRODUCT VIEW")
                        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                    }

                    AnalyticsManager.getInstance()
                    if (AppConfig.isIntegrationActive("appsflyer")) {
                        // Null fields are left out of the AppsFlyer map, but empty strings are
                        // still sent, unlike the wishlist event which also skips empty ones.
                        val values = HashMap<String, Any>()
                        if (product.id != null) {
                            values["af_content_id"] = product.id
                        }
                        if (product.name != null) {
                            values["af_content"] = product.name
                        }
                        if (product.price != null) {
                            values["af_price"] = product.price
                        }
                        if (product.currency != null) {
                            values["af_currency"] = product.currency
                        }
                        if (product.productType != null) {
                            values["af_content_type"] = product.productType
                        }
                        AppsFlyerLib.getInstance()
                            .logEvent(BelritoApplication.instance.applicationContext, "af_content_view", values)
                    }

                    val gaTracker = AnalyticsManager.getInstance()
                    if (AppConfig.isIntegrationActive("ga")) {
                        val params = Bundle()
                        // currency is put as given, even when it is null.
                        params.putString("currency", product.currency)
                        // The value and the single item bundle both use priceAmount, not price.
                        // A null one is sent as 0.0, and the item then has none.
                        params.putDouble("value", product.priceAmount ?: 0.0)
                        val itemId = product.id
                        val itemName = product.name
                        params.putParcelableArray(
                            "items",
                            arrayOf<Parcelable>(AnalyticsManager.createItemBundle(1, product.priceAmount, itemId, itemName))
                        )
                        gaTracker.firebaseAnalytics.logBundleEvent(params, "view_item")
                    }

                    AppConfig.isPushTrackingEnabled()
                    // Empty or null names and ids are not stored, so the previously stored value
                    // stays.
                    if (!TextUtils.isEmpty(product.name)) {
                        PreferenceStore.putString("lastViewedProductName", product.name)
                    }
                    if (!TextUtils.isEmpty(product.id)) {
                        PreferenceStore.putString("lastViewedProductId", product.id)
                    }
                    product.id
                    AppConfig.isPushTrackingEnabled()
                    // The product name is logged under product_name_viewed, and the literal
                    // product under screen_viewed.
                    EventLogger.logKeyValue("product_name_viewed", "key", product.name, "value")
                    EventLogger.logKeyValue("screen_viewed", "key", "product", "value")
                }
            }
        }
    }
}
