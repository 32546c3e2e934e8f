/*
 * Handles clicks on the product detail screen; the mode given at construction picks the action: 0
 * goes back, 1 forwards to the add-to-cart view, 2 toggles the favourite, 3 adds to cart, 4
 * shares, and any other value opens login or feedback messaging. The favourite toggle stores the
 * new state in a preference set and in Realm, reports it to the generic analytics event and to
 * each enabled integration, then flips the favourite view. Sharing reports analytics first, then
 * builds the link through AppsFlyer when that integration is active; otherwise it shares an image
 * or plain text. Most branches reach the activity's product and views through !!, so those must be
 * set before a click.
 */
package app.productdetail

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import appsettings.AppSettingsQueries
import branch.BranchEvent
import branch.BranchEventType
import branchindex.BranchPrivacy
import caching.CacheStrategy
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.ShareInviteHelper
import com.google.android.gms.common.internal.KlaviyoEventSender
import com.google.gson.internal.bind.EventDispatcher
import com.belrito.BelritoApplication
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.chat.MessageScreenActivity
import com.belrito.base.model.AppConfig
import com.belrito.base.model.EventAction
import com.belrito.base.model.EventObjectType
import com.belrito.base.model.klaviyo.KlaviyoEventPayload
import com.belrito.base.model.klaviyo.KlaviyoProductItem
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ShareImageTarget
import com.belrito.base.util.ShareLinkListener
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import decoding.BitmapFormat
import image.loading.ImageLoader
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.realm.Realm
import logging.EventLogger
import com.belrito.R.string as ResourceIds
import analytics.AnalyticsManager
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class ProductDetailClickHandler(val activity: Theme3ProductDetailActivity, val mode: Int) :
    View.OnClickListener{
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // The click is forwarded only while the add-to-cart view is enabled; callOnClick
                // runs whatever listener that view has.
                if (activity.addToCartTv!!.isEnabled) {
                    activity.addToCartTv!!.callOnClick()
                }
            }
            2 -> {
                // This Realm instance is closed after the try block whether or not the writes
                // succeed, since the catch swallows any Exception.
                val realm = Realm.getDefaultInstance()
                val product = activity.product!!
                // The new state is the inverse of the current flag. The code below reads
                // product.isFavorite again, and it holds this value once the Realm write has run.
                val favorite = !product.isFavorite
                try {
                    val storedIds = BelritoApplication.instance.preferences.getStringSet("favoriteteList", null)
                    // SharedPreferences sets must not be modified in place
                    val favoriteIds: MutableSet<String> = if (storedIds == null) HashSet() else HashSet(storedIds)
                    // Example: stored ids {p1} and an unfavourited product p2 give {p1, p2}.
                    // Unfavouriting p1 from {p1, p2} gives {p2}, and removing an id that is absent
                    // changes nothing.
                    if (favorite && !favoriteIds.contains(product.id)) {
                        favoriteIds.add(product.id)
                    } else if (!favorite) {
                        favoriteIds.remove(product.id)
                    }
                    // commit() writes the set synchronously, before the Realm update starts.
                    BelritoApplication.instance.preferences.edit().putStringSet("favoriteteList", favoriteIds).commit()
                    // Realm cannot nest transactions, so any transaction already open on this
                    // instance is committed before a new one begins.
                    if (realm.isInTransaction) {
                        realm.commitTransaction()
                    }
                    realm.beginTransaction()
                    product.isFavorite = favorite
                    // copyToRealmOrUpdate inserts the product with the toggled flag, or overwrites
                    // the stored one by primary key.
                    realm.copyToRealmOrUpdate(product)
                    realm.commitTransaction()
                } catch (e: Exception) {
                }
                realm.close()
                EventDispatcher.getInstance()
                val favoriteProduct = activity.product
                if (favoriteProduct != null) {
                    val analytics = AnalyticsManager.getInstance()
                    val isFavorite = favoriteProduct.isFavorite
                    val productName = favoriteProduct.name
                    val event = analytics.event
                    // The shared analytics event object is filled and sent with FAVOURITE or
                    // UNFAVOURITE according to the new state, always with a null value.
                    if (isFavorite) {
                        event.action = EventAction.FAVOURITE.toString()
                        event.objectType = EventObjectType.PRODUCT.toString()
                        event.objectName = productName
                        event.value = null
                        analytics.sendEvent(event)
                    } else {
                        event.action = EventAction.UNFAVOURITE.toString()
                        event.objectType = EventObjectType.PRODUCT.toString()
                        event.objectName = productName
                        event.value = null
                        analytics.sendEvent(event)
                    }
                    // Adding to the wishlist is reported to the product action log and product
                    // interactions, then to Branch, Facebook, AppsFlyer and GA, each behind its
                    // own enabled check.
                    if (favoriteProduct.isFavorite) {
                        AnalyticsManager.getInstance()
                        AnalyticsManager.logProductAction(favoriteProduct.id, "add_to_wishlist")
                        AnalyticsManager.getInstance().logProductInteraction(favoriteProduct.id)
                        AnalyticsManager.getInstance()
                        val branchProductId = favoriteProduct.id
                        if (AppConfig.isBranchEnabled()) {
                            // The Branch content item uses the product id as its canonical
                            // identifier and as productId metadata, with public index modes.
                            // Collections.addAll adds it to the event's content items.
                            val universalObject = BranchUniversalObject()
                            universalObject.canonicalIdentifier_ = branchProductId
                            universalObject.indexMode_ = BranchPrivacy.PUBLIC
                            universalObject.localIndexMode_ = BranchPrivacy.PUBLIC
                            val metadata = ContentMetadata()
                            metadata.customMetadata["productId"] = branchProductId
                            universalObject.metadata_ = metadata
                            val objects = arrayOf(universalObject)
                            val branchEvent = BranchEvent(BranchEventType.ADD_TO_WISHLIST)
                            Collections.addAll(branchEvent.contentItems, *objects)
                            // Only the add path sends the entity=product custom data; the remove
                            // path below sends only id.
                            branchEvent.addCustomData("entity", "product")
                            branchEvent.addCustomData("id", branchProductId)
                            branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                        }
                        val facebookTracker = AnalyticsManager.getInstance()
                        favoriteProduct.name
                        val contentId = favoriteProduct.id
                        val contentCurrency = favoriteProduct.currency
                        val contentPrice = favoriteProduct.price?.toDouble()
                        // The Facebook event needs the integration enabled, a non-empty app id,
                        // and a non-null id and currency. A null price is sent as a value of 0.0.
                        if (AppConfig.isFacebookEnabled() && !TextUtils.isEmpty(AppConfig.getFacebookAppId()) &&
                            contentId != null && contentCurrency != null
                        ) {
                            val params = Bundle()
                            params.putString("fb_content_id", contentId)
                            params.putString("fb_currency", contentCurrency)
                            val contentValue = contentPrice ?: 0.0
                            val facebookLogger = facebookTracker.facebookLogger
                            facebookLogger.logger.logEvent("fb_mobile_add_to_wishlist", contentValue, params)
                        }
                        AnalyticsManager.getInstance()
                        // Only non-empty fields go into the AppsFlyer map. For example, a product
                        // with id, price and currency but no productType sends three keys. Price
                        // is passed as stored, not as the converted Double.
                        if (AppConfig.isIntegrationActive("appsflyer")) {
                            val values = HashMap<String, Any>()
                            if (!TextUtils.isEmpty(favoriteProduct.id)) {
                                values["af_content_id"] = favoriteProduct.id
                            }
                            if (favoriteProduct.price != null) {
                                values["af_price"] = favoriteProduct.price
                            }
                            if (!TextUtils.isEmpty(favoriteProduct.currency)) {
                                values["af_currency"] = favoriteProduct.currency
                            }
                            if (!TextUtils.isEmpty(favoriteProduct.productType)) {
                                values["af_content_type"] = favoriteProduct.productType
                            }
                            AppsFlyerLib.getInstance()
                                .logEvent(BelritoApplication.instance.applicationContext, "af_add_to_wishlist", values)
                        }
                        val gaTracker = AnalyticsManager.getInstance()
                        if (AppConfig.isIntegrationActive("ga")) {
                            val params = Bundle()
                            params.putString("currency", favoriteProduct.currency)
                            // This event uses price, while the product view uses priceAmount. A
                            // null price is sent as 0.0, and the item then has none.
                            params.putDouble("value", contentPrice ?: 0.0)
                            val itemId = favoriteProduct.id
                            val itemName = favoriteProduct.name
                            params.putParcelableArray(
                                "items",
                                arrayOf<Parcelable>(AnalyticsManager.createItemBundle(1, contentPrice, itemId, itemName))
                            )
                            // The GA event is named add_to_wishlist and carries one item bundle
                            // built from contentPrice, id and name.
                            gaTracker.firebaseAnalytics.logBundleEvent(params, "add_to_wishlist")
                        }
                        AppConfig.isPushTrackingEnabled()
                        favoriteProduct.id
                        AppConfig.isPushTrackingEnabled()
                        AppConfig.isPushTrackingEnabled()
                    } else {
                        // Removing is reported to the product action log, product interactions,
                        // Branch when it is enabled, and EventLogger. Facebook, AppsFlyer and GA
                        // receive nothing on this path.
                        AnalyticsManager.getInstance()
                        AnalyticsManager.logProductAction(favoriteProduct.id, "remove_from_wishlist")
                        AnalyticsManager.getInstance().logProductInteraction(favoriteProduct.id)
                        AnalyticsManager.getInstance()
                        val branchProductId = favoriteProduct.id
                        if (AppConfig.isBranchEnabled()) {
                            val universalObject = BranchUniversalObject()
                            universalObject.canonicalIdentifier_ = branchProductId
                            universalObject.indexMode_ = BranchPrivacy.PUBLIC
                            universalObject.localIndexMode_ = BranchPrivacy.PUBLIC
                            val metadata = ContentMetadata()
                            metadata.customMetadata["productId"] = branchProductId
                            universalObject.metadata_ = metadata
                            val objects = arrayOf(universalObject)
                            // Branch gets a custom event named remove_from_wishlist here, not a
                            // BranchEventType constant.
                            val branchEvent = BranchEvent("remove_from_wishlist")
                            Collections.addAll(branchEvent.contentItems, *objects)
                            branchEvent.addCustomData("id", branchProductId)
                            branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                        }
                        EventLogger.logKeyValue("action_occured", "key", "remove_from_wishlist", "value")
                    }
                    // Klaviyo receives the same product payload under Added To Wishlist or Removed
                    // From Wishlist, chosen by the flag after the toggle.
                    if (AppConfig.isKlaviyoEnabled()) {
                        if (favoriteProduct.isFavorite) {
                            if (AppConfig.isKlaviyoEnabled()) {
                                val payload = KlaviyoEventPayload.toJson(KlaviyoProductItem(favoriteProduct))
                                KlaviyoEventSender.send(
                                    "Added To Wishlist",
                                    "https://a.klaviyo.com/client/events/?company_id=", payload
                                )
                            }
                        } else if (AppConfig.isKlaviyoEnabled()) {
                            val payload = KlaviyoEventPayload.toJson(KlaviyoProductItem(favoriteProduct))
                            KlaviyoEventSender.send(
                                "Removed From Wishlist",
                                "https://a.klaviyo.com/client/events/?company_id=", payload
                            )
                        }
                    }
                }
                val favoriteView = activity.favoriteView!!
                // The favourite view inverts its own activated flag rather than reading
                // product.isFavorite, then updateState is called on it.
                favoriteView.isActivated = !favoriteView.isActivated
                favoriteView.updateState()
                AppConfig.isPushTrackingEnabled()
            }
            3 -> {
                // All add-to-cart work is handed to AppUtils.addToCart. It receives the product,
                // the cart button, icon, chat, animation, scroll and variant views, and the source
                // label product_detail_page.
                AppUtils.addToCart(
                    activity, activity.addToCartTv, activity.product,
                    activity.plusIcon,
                    activity.chatButton,
                    activity.addToCartAnimation, activity.detailScroll,
                    activity.variantBackground, "product_detail_page"
                )
            }
            4 -> {
                val product = activity.product!!
                // imageUrl is read up front; later it decides between the image share and the
                // plain-text share.
                val imageUrl = product.imageUrl
                EventDispatcher.getInstance()
                val analytics = AnalyticsManager.getInstance()
                val productName = product.name
                val event = analytics.event
                // The SHARE action text serves both as the generic event action and as the product
                // action name.
                val shareAction = EventAction.SHARE
                event.action = shareAction.toString()
                event.objectType = EventObjectType.PRODUCT.toString()
                event.objectName = productName
                event.value = null
                analytics.sendEvent(event)
                AnalyticsManager.getInstance()
                AnalyticsManager.logProductAction(product.id, shareAction.toString())
                val interactionTracker = AnalyticsManager.getInstance()
                val sharedProductId = product.id
                interactionTracker.logProductInteraction(sharedProductId)
                val gaTracker = AnalyticsManager.getInstance()
                // The GA share event always has item_id, and has content_type only when
                // productType is non-empty.
                if (AppConfig.isIntegrationActive("ga")) {
                    val params = Bundle()
                    if (!TextUtils.isEmpty(product.productType)) {
                        params.putString("content_type", product.productType)
                    }
                    params.putString("item_id", product.id)
                    gaTracker.firebaseAnalytics.logBundleEvent(params, "share")
                }
                if (AppConfig.isIntegrationActive("appsflyer")) {
                    // With AppsFlyer active, the invite link template comes from the integration's
                    // templateId value and the product shareLink becomes its deep_link_value.
                    // ShareLinkListener gets the generated link, and the image and text paths
                    // below are skipped.
                    AppsFlyerLib.getInstance().setAppInviteOneLink(AppConfig.getIntegrationValue("appsflyer", "templateId"))
                    val generator = ShareInviteHelper.generateInviteUrl(BelritoApplication.instance.applicationContext)
                    generator.addParameter("deep_link_value", product.shareLink)
                    generator.setChannel("mobile_share")
                    val linkListener = ShareLinkListener(product, activity)
                    generator.generateLink(BelritoApplication.instance.applicationContext, linkListener)
                } else {
                    // shareText stays empty when no link is available.
                    var shareText = ""
                    val realm = Realm.getDefaultInstance()
                    if (imageUrl != null) {
                        // The useWebUrlForSharing setting picks webUrl over shareLink.
                        val link = if (AppSettingsQueries.getAppSettings(realm).useWebUrlForSharing()) {
                            product.webUrl
                        } else {
                            product.shareLink
                        }
                        // A null link falls back to the empty shareText. The image is fetched as a
                        // bitmap preferring ARGB_8888 with cache strategy ALL, and
                        // ShareImageTarget receives it along with the product and link.
                        val shareLink = link ?: shareText
                        val request = ImageLoader.with(activity).load(imageUrl).asBitmap()
                        request.format(BitmapFormat.PREFER_ARGB_8888)
                        request.cacheStrategy = CacheStrategy.ALL
                        request.into(ShareImageTarget(product, shareLink, activity))
                    } else {
                        val link = if (AppSettingsQueries.getAppSettings(realm).useWebUrlForSharing()) {
                            product.webUrl
                        } else {
                            product.shareLink
                        }
                        if (link != null) {
                            shareText = link
                        }
                        // Without an image, a plain-text SEND intent carries the name, a newline
                        // and the link; for example, name Mug and link L give "Mug\nL". A null
                        // name leaves the text extra out entirely.
                        val intent = Intent()
                        intent.action = "android.intent.action.SEND"
                        if (product.name != null) {
                            intent.putExtra("android.intent.extra.TEXT", product.name + "\n" + shareText)
                        }
                        intent.type = "text/plain"
                        activity.startActivity(
                            Intent.createChooser(
                                intent,
                                BelritoApplication.instance.resources.getString(ResourceIds.preview_button_title_tap_to_share)
                            )
                        )
                    }
                    // The Realm opened for the settings lookup is closed on both the image path
                    // and the text path.
                    realm.close()
                }
            }
            else -> {
                // Any other mode sends a logged-out user to CommonLoginActivity with type
                // productDetail, and a logged-in user to MessageScreenActivity with type feedback;
                // both carry the product id.
                if (!BelritoApplication.instance.loggedIn) {
                    val intent = Intent(activity, CommonLoginActivity::class.java)
                    intent.putExtra("productId", activity.product!!.id)
                    intent.putExtra("type", "productDetail")
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, MessageScreenActivity::class.java)
                    intent.putExtra("productId", activity.product!!.id)
                    intent.putExtra("type", "feedback")
                    activity.startActivity(intent)
                }
            }
        }
    }
}
