/*
 * Gathers static analytics and graph-request helpers in a companion object, and lets instances act
 * as small callbacks and query writers. Each log method sends one base event through
 * AnalyticsManager's eventData, then fans out to whichever of the sa, Adjust, Branch, AppsFlyer,
 * Firebase and Klaviyo paths AppConfig enables, each independent of the others. Requests run
 * through executeBatchAndWait, toHttpConnection, createConnection and serializeToUrlConnection,
 * then runCallbacks. defineProduct and defineLineItemVariant append GraphQL selections to a
 * caller's StringBuilder, so brace order there is the query's structure. Shared state lives in
 * SdkCore, the singleton instance and the lazily created trackers.
 */
package com.google.gson.internal.bind

import analytics.AnalyticsManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.os.PowerManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appevents.ActivationTracker
import appevents.ActivityTracker
import appevents.EventKey as AppIdKey
import appevents.EventProcessor
import appevents.FlushBehavior
import appevents.LoggedEvent
import appevents.SdkCore
import bindings.EventBinding
import bindings.ViewHierarchy
import branch.BranchEvent
import branch.BranchEventType
import branch.ContentSchema
import branch.CurrencyCode
import branchindex.BranchPrivacy
import codeless.CodelessMatcher
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.installreferrer.api.InstallReferrerClient
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.facebook.AccessToken
import com.facebook.FacebookException
import graph.GraphRequest.ParcelableResourceWithMimeType
import com.facebook.Profile
import com.belrito.BelritoApplication
import com.belrito.base.activity.SettingsRefreshTask
import com.belrito.base.model.AppConfig
import com.belrito.base.model.EventAction
import com.belrito.base.model.EventObjectType
import com.belrito.base.model.HomeTab
import com.belrito.base.model.Page
import com.belrito.base.model.Product
import com.belrito.base.model.ProductVariant
import com.belrito.base.model.klaviyo.AccountCreatedPayload
import com.belrito.base.model.klaviyo.AddressCreatedPayload
import com.belrito.base.model.klaviyo.FirebaseItem
import com.belrito.base.model.klaviyo.KlaviyoEventPayload
import com.belrito.base.model.klaviyo.KlaviyoProductItem
import com.belrito.base.model.klaviyo.OrderTrackedPayload
import com.belrito.base.model.klaviyo.PageViewedPayload
import com.belrito.base.model.klaviyo.PushOpenedPayload
import com.belrito.base.model.klaviyo.QuickActionPayload
import com.belrito.base.model.klaviyo.ReorderPayload
import com.belrito.base.model.klaviyo.SearchPayload
import com.belrito.base.model.klaviyo.WelcomePayload
import com.belrito.base.service.SelectionHelper
import com.belrito.base.util.AppUtils
import com.belrito.base.util.DrawerTarget
import crashshield.CrashShield
import dispatch.DispatchTask
import factories.IndexedFactory
import graph.AccessTokenTracker
import sdk.AppIdProvider
import graph.Attachment
import graph.GraphRequest
import graph.GraphRequestCallback
import graph.HttpMethod
import graph.LoggingBehavior
import graph.ParameterSink
import graph.ProfileTracker
import graph.RequestBatch
import graph.TrackerHelper
import graphql.GraphId
import graphql.NodeBuilder
import querysupport.BuilderBase as SelectionSet
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.realm.internal.TableQuery
import io.realm.internal.objectstore.OsKeyPathMapping
import io.relevantbox.android.RB
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import matching.ViewPathFinder
import ondevice.InstallEventTask
import ondevice.OnDeviceProcessing
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import outline.EventLogger
import providers.Provider
import referrer.InstallReferrerStateListener
import repository.LifecycleTracker
import repository.LocalStore
import response.ResponseParser
import sdkinternal.AppSettingsManager
import sdkinternal.ErrorClassification
import sdkinternal.Feature
import sdkinternal.FeatureManager
import sdkinternal.Initializer
import sdkinternal.JsonArrayUtils
import sdkinternal.LogBuilder
import sdkinternal.Logger
import sdkinternal.ServerUrls
import sdkinternal.VariantCount
import serialization.ListBodyWriter
import serialization.MultipartWriter
import settings.SettingValue
import settings.SettingsSource
import app.storefront.Customer
import app.storefront.QueryDefinition
import app.storefront.ImageSelection
import app.storefront.MailingAddress
import app.storefront.Order
import app.storefront.OrderLineEdge
import app.storefront.QueryStringBuilder
import app.storefront.ResultVisitorTarget
import startup.StartupTask
import values.ValueKind

/**
 * The value of kind picks the behaviour. get() returns IndexedFactory(1) for 9 and
 * IndexedFactory(0) otherwise, and getGrantType() and getGraphPath() return one name pair for 16
 * and another for all other kinds.
 * Instances also serve as the listeners for the implemented interfaces.
 */
class AnalyticsHub(@JvmField val kind: Int) : com.hbb20.c, QueryDefinition, AppsFlyerRequestListener, Provider,
    SettingsSource, Initializer {

    companion object {
        /**
         * The hub returned by getInstance; null until the first call.
         */
        @JvmField
        var instance: AnalyticsHub? = null

        /**
         * Builds the parameter bundle for a matched event binding. A null binding yields an empty
         * bundle.
         */
        @JvmStatic
        fun buildParameters(binding: EventBinding?, rootView: View, hostView: View): Bundle {
            // A fresh bundle per call; only string values are ever put in it.
            val bundle = Bundle()
            if (binding == null) {
                return bundle
            }
            // The loop runs over an unmodifiable view, so it cannot change the binding's own list.
            val parameters = Collections.unmodifiableList(binding.parameters)
            for (parameter in parameters) {
                val value = parameter.value
                val name = parameter.name
                // A fixed non-empty value wins and the path is not searched.
                if (value != null && value.length > 0) {
                    // Example: a parameter with the value "sale" gets "sale" even when its path
                    // would match a label reading "Buy".
                    bundle.putString(name, parameter.value)
                    continue
                }
                val path = parameter.path
                // An empty path with no fixed value leaves the parameter out of the bundle.
                if (path.size > 0) {
                    // "relative" paths are resolved from the host view; any other path type
                    // resolves from the root view.
                    val matchedViews = if (parameter.pathType == "relative") {
                        // The two searches differ only in the starting view and the class name
                        // passed with it.
                        ViewPathFinder.findViewByPath(hostView, path, 0, -1, hostView.javaClass.simpleName)
                    } else {
                        ViewPathFinder.findViewByPath(rootView, path, 0, -1, rootView.javaClass.simpleName)
                    }
                    for (matchedView in matchedViews) {
                        // A match whose view is gone is skipped rather than read.
                        if (matchedView.getView() == null) {
                            continue
                        }
                        val text = ViewHierarchy.getTextOfView(matchedView.getView())
                        // The first matched view with non-empty text supplies the value. A
                        // parameter with neither a value nor matching text is left out of the
                        // bundle.
                        if (text.length > 0) {
                            bundle.putString(name, text)
                            break
                        }
                    }
                }
            }
            return bundle
        }

        /**
         * Creates the shared single-thread scheduler at most once. It then starts StartupTask(22)
         * on it every 86400 s (24 h), with the first run immediate.
         */
        @JvmStatic
        fun startSchedulerIfNeeded() {
            // The check and the store happen under SdkCore's lock, so two callers cannot both
            // create and store an executor.
            synchronized(SdkCore.getLock()) {
                if (SdkCore.getExecutor() != null) {
                    // This return leaves startSchedulerIfNeeded itself, not just the synchronized block. Only the call
                    // that created the executor schedules the daily task, so later calls add no
                    // duplicate.
                    return
                }
                // A single worker thread runs every task put on this executor, one after another.
                val executor = ScheduledThreadPoolExecutor(1)
                // If SdkCore is flagged as crashing, the executor is never stored and the null
                // check below throws IllegalStateException.
                if (!CrashShield.isObjectCrashing(SdkCore::class.java)) {
                    try {
                        SdkCore.executor = executor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SdkCore::class.java, e)
                    }
                }
            }
            // Scheduling happens outside the lock, after the executor is known to be stored.
            val task = StartupTask(22)
            val executor = SdkCore.getExecutor() ?: throw IllegalStateException("Required value was null.")
            // scheduleAtFixedRate measures the period between start times; a run that overruns
            // delays the next one rather than overlapping it.
            executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
        }

        /**
         * These values become separate multipart parts rather than form fields, and any one of
         * them turns off gzip in serializeToUrlConnection.
         */
        @JvmStatic
        fun isSupportedAttachmentType(value: Any?): Boolean {
            // Example: a Bitmap or a byte array counts, a String does not, and a null value gives
            // false.
            return value is Bitmap || value is ByteArray || value is Uri || value is ParcelFileDescriptor ||
                value is ParcelableResourceWithMimeType<*>
        }

        /**
         * These values are written as plain form fields.
         */
        @JvmStatic
        fun isSupportedParameterType(value: Any?): Boolean {
            // Null, JSONObject and collections give false, so such values are never written as a
            // single request's form fields.
            return value is String || value is Boolean || value is Number || value is Date
        }

        /**
         * Sends view_item_list to Firebase only when the "ga" integration is enabled. Every
         * element must be a Product or the cast throws. Only the first category is used, and the
         * price only when present.
         */
        @JvmStatic
        fun logViewItemList(listName: String?, products: List<*>) {
            // When "ga" is off, fetching the manager is the only thing that happens.
            val manager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("ga")) {
                val bundle = Bundle()
                // Items are built first and turned into bundles afterwards in the same order, so
                // slot i of parcelables belongs to product i.
                val items = ArrayList<FirebaseItem>()
                for (element in products) {
                    val product = element as Product
                    val item = FirebaseItem(0)
                    item.setId(product.getProductId())
                    item.setName(product.getTitle())
                    if (product.getCategoryNames() != null && product.getCategoryNames().size > 0) {
                        // Only the first category name is used; the cast to String throws if the
                        // list holds anything else.
                        item.setCategory(product.getCategoryNames().get(0) as String)
                    }
                    if (product.getPrice() != null) {
                        item.setPrice(product.getPrice())
                    }
                    items.add(item)
                }
                // Sized to the items; the loop below fills every slot.
                val parcelables = arrayOfNulls<Parcelable>(items.size)
                for (i in items.indices) {
                    val id = items[i].getId()
                    val name = items[i].getName()
                    // createItemBundle receives quantity, price, id and name, in that order.
                    parcelables[i] = AnalyticsManager.createItemBundle(items[i].getQuantity(), items[i].getPrice(), id, name)
                }
                // A null or empty list name leaves item_list_name out, and the items are still
                // sent.
                if (!TextUtils.isEmpty(listName)) {
                    bundle.putString("item_list_name", listName)
                }
                bundle.putParcelableArray("items", parcelables)
                // The bundle goes to firebaseAnalytics with the event name view_item_list.
                manager.firebaseAnalytics.a(bundle, "view_item_list")
            }
        }

        /**
         * The base event always goes through AnalyticsManager. Each other integration is gated by
         * its own flag and runs independently. The Adjust token is looked up under
         * "menu_item_view", and a missing entry gives a null token.
         */
        @JvmStatic
        fun logMenuItemView(tab: HomeTab) {
            val manager = AnalyticsManager.getInstance()
            val title = tab.getTitle()
            // The same eventData object is reused by every log method here, so each one sets all
            // four fields, the null one included, before sendEvent.
            val event = manager.eventData
            event.b_2 = EventAction.MENU_ITEM_VIEW.toString()
            event.c_2 = EventObjectType.MENU.toString()
            event.d_2 = title
            event.e_2 = null
            manager.sendEvent(event)
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                // id, title and type are added to the map built from the entity pair, and the map
                // is sent as the menu_item_view action result.
                val map = androidx.collection.a_2.z("entity", "menu")
                map.put("id", tab.getId())
                map.put("title", tab.getTitle())
                map.put("type", tab.getType())
                RB.eventing().actionResult("menu_item_view", map)
            }
            val adjustManager = AnalyticsManager.getInstance()
            // Adjust needs both the flag and a loaded token map; a null map skips Adjust even when
            // it is enabled.
            if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                val adjustEvent = AdjustEvent(adjustManager.adjustTokens["menu_item_view"])
                // Every Adjust field is added twice, as a callback and as a partner parameter,
                // under the same key.
                adjustEvent.addCallbackParameter("entity", "menu")
                adjustEvent.addPartnerParameter("entity", "menu")
                val id = tab.getId()
                adjustEvent.addCallbackParameter("id", id)
                adjustEvent.addPartnerParameter("id", id)
                val tabTitle = tab.getTitle()
                adjustEvent.addCallbackParameter("title", tabTitle)
                adjustEvent.addPartnerParameter("title", tabTitle)
                val type = tab.getType()
                adjustEvent.addCallbackParameter("type", type)
                adjustEvent.addPartnerParameter("type", type)
                Adjust.trackEvent(adjustEvent)
            }
            AnalyticsManager.getInstance()
            // Branch is gated by isBranchEnabled rather than by isIntegrationEnabled.
            if (AppConfig.isBranchEnabled()) {
                // The event name and its customer alias are both menu_item_view.
                val branchEvent = BranchEvent("menu_item_view")
                branchEvent.setCustomerEventAlias("menu_item_view")
                branchEvent.addCustomData("entity", "menu")
                branchEvent.addCustomData("id", tab.getId())
                branchEvent.addCustomData("title", tab.getTitle())
                branchEvent.addCustomData("type", tab.getType())
                branchEvent.logEvent(BelritoApplication.instance.applicationContext)
            }
        }

        @JvmStatic
        fun newGraphPathRequest(accessToken: AccessToken?, graphPath: String?, callback: GraphRequestCallback?): GraphRequest {
            // Only the token, path and callback are given; parameters and method are passed as
            // null.
            return GraphRequest(accessToken, graphPath, null, null, callback)
        }

        /**
         * The graph object is not sent as JSON. processGraphObject flattens it into body fields when the request is
         * written.
         */
        @JvmStatic
        fun newPostRequest(
            accessToken: AccessToken?,
            graphPath: String?,
            graphObject: JSONObject?,
            callback: GraphRequestCallback?
        ): GraphRequest {
            // The POST method makes serializeToUrlConnection write a body, which is where the
            // graph object's fields end up.
            val request = GraphRequest(accessToken, graphPath, null, HttpMethod.POST, callback)
            request.graphObject = graphObject
            return request
        }

        /**
         * The base event is sent even for a null order. Klaviyo and the order actions need a
         * non-null order, and the actions also need an id.
         */
        @JvmStatic
        fun logOrderTracking(order: Order?, source: String?) {
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            event.b_2 = EventAction.ORDER_SHIPMENT_TRACKED.toString()
            event.c_2 = EventObjectType.ORDER.toString()
            // Here the third field holds the constant "ANDROID" rather than anything taken from
            // the order.
            event.d_2 = "ANDROID"
            event.e_2 = null
            manager.sendEvent(event)
            if (order != null) {
                if (AppConfig.isKlaviyoEnabled()) {
                    // Gated by the Klaviyo flag: the event name, an endpoint prefix and the JSON
                    // payload built from the order and source go to a_2.u.
                    com.google.android.gms.common.internal.a_2.u(
                        "Order Track Page Opened",
                        "https://a.klaviyo.com/client/events/?company_id=",
                        KlaviyoEventPayload.toJson(OrderTrackedPayload(order, source))
                    )
                }
                // Without an id the three order-action calls are skipped, though Klaviyo above has
                // already run.
                if (order.getId() != null) {
                    var orderId: String? = order.getId().value
                    // Everything from the first "?" is dropped, so "abc?key=1" becomes "abc".
                    if (orderId != null && orderId.contains("?")) {
                        // An id that starts with "?" becomes an empty string, since split keeps
                        // only the text before the first "?".
                        orderId = orderId.split("?")[0]
                    }
                    AnalyticsManager.getInstance()
                    // The same trimmed id and the action name order_tracking go to logOrderAction,
                    // trackOrderAction and reportOrderAction.
                    AnalyticsManager.logOrderAction(orderId, "order_tracking")
                    AnalyticsManager.getInstance().trackOrderAction(orderId, "order_tracking")
                    AnalyticsManager.getInstance()
                    AnalyticsManager.reportOrderAction(orderId, "order_tracking")
                }
            }
        }

        /**
         * Nothing is logged for a null page. The page-view event needs a non-empty handle and
         * logNavigation a non-empty page id. Content views and Klaviyo run either way.
         */
        @JvmStatic
        fun logPageView(page: Page?) {
            if (page != null) {
                if (!TextUtils.isEmpty(page.getHandle())) {
                    val manager = AnalyticsManager.getInstance()
                    val handle = page.getHandle()
                    val event = manager.eventData
                    event.b_2 = EventAction.PAGE_VIEW.toString()
                    event.c_2 = EventObjectType.PAGE.toString()
                    event.d_2 = handle
                    event.e_2 = null
                    manager.sendEvent(event)
                }
                AnalyticsManager.getInstance()
                val objectType = EventObjectType.PAGE
                // Title and page id reach all three content-view calls unchecked, so either may be
                // null there.
                AnalyticsManager.logContentView(objectType.toString(), page.getTitle(), page.getPageId())
                AnalyticsManager.getInstance().trackContentView(objectType.toString(), page.getTitle(), page.getPageId())
                AnalyticsManager.getInstance()
                AnalyticsManager.reportContentView(objectType.toString(), page.getTitle(), page.getPageId())
                if (!TextUtils.isEmpty(page.getPageId())) {
                    AnalyticsManager.getInstance()
                    // The page id is passed as text, through toString.
                    AnalyticsManager.logNavigation(DrawerTarget.PAGE.toString(), page.getPageId().toString())
                }
                if (AppConfig.isKlaviyoEnabled()) {
                    com.google.android.gms.common.internal.a_2.u(
                        "Page Viewed",
                        "https://a.klaviyo.com/client/events/?company_id=",
                        KlaviyoEventPayload.toJson(PageViewedPayload(page))
                    )
                }
            }
        }

        /**
         * Flattens a graph object into form parameters. A path matched by versionPattern is
         * reduced to its first group before the me/ check.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun processGraphObject(graphObject: JSONObject, path: String, sink: ParameterSink) {
            // When versionPattern matches the whole path, group 1 replaces the path for the me/
            // test only; the colon and question-mark search below still reads the full path.
            val matcher = GraphRequest.versionPattern.matcher(path)
            val pathWithoutVersion: String = if (matcher.matches()) matcher.group(1) else path
            // Image values of me/ endpoints with an object id in the path are passed by value.
            val isMeEndpointWithId: Boolean
            if (pathWithoutVersion.startsWith("me/") || pathWithoutVersion.startsWith("/me/")) {
                // The colon and question mark positions are taken from the full path, not the
                // reduced one. The colon must sit after index 3 and before any query. For example,
                // "me/app:act" has it at 6 and qualifies. "me/feed?x=a:b" does not, because the
                // colon follows the ?.
                val colonIndex = path.indexOf(":")
                val queryIndex = path.indexOf("?")
                isMeEndpointWithId = colonIndex > 3 && (queryIndex == -1 || colonIndex < queryIndex)
            } else {
                isMeEndpointWithId = false
            }
            // Keys come in the JSONObject's own iteration order, which sets the order in which
            // fields are written.
            val keys = graphObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = graphObject.opt(key)
                // Only a key named "image", in any letter case, is expanded by value. Every other
                // key keeps the id/url reduction in processGraphObjectProperty.
                val passByValue = isMeEndpointWithId && key.equals("image", ignoreCase = true)
                // Example: for "me/app:act", a key "IMAGE" passes by value and a key "picture"
                // does not.
                processGraphObjectProperty(key, value, sink, passByValue)
            }
        }

        /**
         * Writes one value under key, recursing into objects and arrays. Strings, numbers and
         * booleans are written with toString, and dates use yyyy-MM-dd'T'HH:mm:ssZ with Locale.US.
         * Any other type, including JSONObject.NULL, is dropped without an error.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun processGraphObjectProperty(key: String, value: Any, sink: ParameterSink, passByValue: Boolean) {
            val valueClass = value.javaClass
            if (JSONObject::class.java.isAssignableFrom(valueClass)) {
                val jsonObject = value as JSONObject
                // When passing by value, each property becomes "key[property]". For example, image
                // {"url":"u"} gives image[url]=u. passByValue also carries down to nested levels.
                if (passByValue) {
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val propertyName = keys.next()
                        val subKey = androidx.collection.a_2.s(
                            arrayOf<Any?>(key, propertyName), 2, "%s[%s]",
                            "java.lang.String.format(format, *args)"
                        )
                        processGraphObjectProperty(subKey, jsonObject.opt(propertyName), sink, passByValue)
                    }
                } else if (jsonObject.has("id")) {
                    processGraphObjectProperty(key, jsonObject.optString("id"), sink, passByValue)
                } else if (jsonObject.has("url")) {
                    processGraphObjectProperty(key, jsonObject.optString("url"), sink, passByValue)
                } else if (jsonObject.has("fbsdk:create_object")) {
                    processGraphObjectProperty(key, jsonObject.toString(), sink, passByValue)
                }
            } else if (JSONArray::class.java.isAssignableFrom(valueClass)) {
                val jsonArray = value as JSONArray
                val length = jsonArray.length()
                for (i in 0 until length) {
                    // Array elements become "key[0]", "key[1]" and so on. For example, tags
                    // [{"id":"5"},{"id":"7"}] gives tags[0]=5 and tags[1]=7. Locale.ROOT keeps the
                    // index in ASCII digits whatever the device locale.
                    val keyWithIndex = String.format(Locale.ROOT, "%s[%d]", key, i)
                    processGraphObjectProperty(keyWithIndex, jsonArray.opt(i), sink, passByValue)
                }
            } else if (!String::class.java.isAssignableFrom(valueClass) &&
                !Number::class.java.isAssignableFrom(valueClass) &&
                !Boolean::class.javaObjectType.isAssignableFrom(valueClass)
            ) {
                if (Date::class.java.isAssignableFrom(valueClass)) {
                    val date = value as Date
                    sink.writeString(key, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date))
                }
            } else {
                sink.writeString(key, value.toString())
            }
        }

        /**
         * The target id is sent as productId for "PRODUCT" and as collectionId for "CATEGORY". It
         * is omitted for any other type.
         */
        @JvmStatic
        fun logPushOpened(targetId: String?, targetType: String?) {
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            event.b_2 = EventAction.PUSH_NOTIFICATION_OPENED.toString()
            event.c_2 = EventObjectType.NOTIFICATION.toString()
            event.d_2 = "ANDROID"
            event.e_2 = null
            manager.sendEvent(event)
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                // source, action, type, pushId and groupId are common to sa and Adjust; only the
                // target key differs by targetType.
                val map = com.google.android.gms.common.internal.a_2.j("source", "storePush", "action", "opened")
                map.put("type", "regular")
                map.put("pushId", BelritoApplication.instance.pushId)
                map.put("groupId", BelritoApplication.instance.groupId)
                if ("PRODUCT" == targetType) {
                    map.put("productId", targetId)
                }
                if ("CATEGORY" == targetType) {
                    map.put("collectionId", targetId)
                }
                // The map is handed to RB.synchronizeIntentData before the storePush custom event
                // is sent with the same map.
                RB.synchronizeIntentData(map)
                RB.eventing().custom("storePush", map)
            }
            val adjustManager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                val adjustEvent = AdjustEvent(adjustManager.adjustTokens["push_notification_opened"])
                adjustEvent.addCallbackParameter("source", "storePush")
                adjustEvent.addPartnerParameter("source", "storePush")
                adjustEvent.addCallbackParameter("action", "opened")
                adjustEvent.addPartnerParameter("action", "opened")
                adjustEvent.addCallbackParameter("type", "regular")
                adjustEvent.addPartnerParameter("type", "regular")
                // pushId and groupId are read from the application instance at send time, in each
                // block.
                val pushId = BelritoApplication.instance.pushId
                adjustEvent.addCallbackParameter("pushId", pushId)
                adjustEvent.addPartnerParameter("pushId", pushId)
                val groupId = BelritoApplication.instance.groupId
                adjustEvent.addCallbackParameter("groupId", groupId)
                adjustEvent.addPartnerParameter("groupId", groupId)
                if ("PRODUCT" == targetType) {
                    adjustEvent.addCallbackParameter("productId", targetId)
                    adjustEvent.addPartnerParameter("productId", targetId)
                }
                if ("CATEGORY" == targetType) {
                    adjustEvent.addCallbackParameter("collectionId", targetId)
                    adjustEvent.addPartnerParameter("collectionId", targetId)
                }
                Adjust.trackEvent(adjustEvent)
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isBranchEnabled()) {
                val branchEvent = BranchEvent("push_notification_opened")
                branchEvent.setCustomerEventAlias("push_notification_opened")
                // Branch gets no type entry, unlike sa and Adjust.
                branchEvent.addCustomData("source", "storePush")
                branchEvent.addCustomData("action", "opened")
                branchEvent.addCustomData("pushId", BelritoApplication.instance.pushId)
                branchEvent.addCustomData("groupId", BelritoApplication.instance.groupId)
                if ("PRODUCT" == targetType) {
                    branchEvent.addCustomData("productId", targetId)
                }
                if ("CATEGORY" == targetType) {
                    branchEvent.addCustomData("collectionId", targetId)
                }
                branchEvent.logEvent(BelritoApplication.instance.applicationContext)
            }
            // Klaviyo gets targetId and targetType as they came, whatever the type.
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Push Notification Opened",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(PushOpenedPayload(targetId, targetType))
                )
            }
        }

        @JvmStatic
        fun logPushPermission(value: Float) {
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            event.b_2 = EventAction.PUSH_PERMISSION.toString()
            event.c_2 = EventObjectType.APPLICATION.toString()
            event.d_2 = "ANDROID"
            // The float fills the fourth field; the other fields are fixed texts.
            event.e_2 = value
            manager.sendEvent(event)
        }

        /**
         * A null kind skips the event but still reaches Klaviyo. Every non-null kind sends the
         * same event with the action as given.
         */
        @JvmStatic
        fun logQuickAction(action: String?, label: String?, kind: Int?) {
            if (kind != null) {
                if (kind == 1) {
                    val manager = AnalyticsManager.getInstance()
                    val event = manager.eventData
                    // action is passed as given, so a null action sends a null first field.
                    event.b_2 = action
                    event.c_2 = EventObjectType.QUICK_ACTION.toString()
                    event.d_2 = "ANDROID"
                    event.e_2 = null
                    manager.sendEvent(event)
                } else {
                    val manager = AnalyticsManager.getInstance()
                    val event = manager.eventData
                    event.b_2 = action
                    event.c_2 = EventObjectType.QUICK_ACTION.toString()
                    event.d_2 = "ANDROID"
                    event.e_2 = null
                    manager.sendEvent(event)
                }
            }
            // Klaviyo gets action and label even when kind is null.
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Quick Action Clicked",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(QuickActionPayload(action, label))
                )
            }
        }

        /**
         * The reorder event needs a total amount, which is sent as a Float.
         */
        @JvmStatic
        fun logReorder(order: Order?) {
            if (order != null) {
                // A missing total price or amount skips only this base event; Klaviyo and the
                // per-line paths below still run.
                if (order.getTotalPrice() != null && order.getTotalPrice().getAmount() != null) {
                    val manager = AnalyticsManager.getInstance()
                    val total: Float = order.getTotalPrice().getAmount().toFloat()
                    val event = manager.eventData
                    event.b_2 = EventAction.ORDER_REORDER.toString()
                    event.c_2 = EventObjectType.ORDER.toString()
                    event.e_2 = total
                    event.d_2 = "ANDROID"
                    manager.sendEvent(event)
                }
                // Klaviyo runs even without a total.
                if (AppConfig.isKlaviyoEnabled()) {
                    com.google.android.gms.common.internal.a_2.u(
                        "Reorder Clicked",
                        "https://a.klaviyo.com/client/events/?company_id=",
                        KlaviyoEventPayload.toJson(ReorderPayload(order))
                    )
                }
                AnalyticsManager.getInstance()
                if (AppConfig.isIntegrationEnabled("sa")) {
                    // Lines without a variant are skipped here. Math.round makes the price a whole
                    // number, so 19.5 becomes 20. The compare-at price is passed only when present
                    // and non-zero, otherwise null.
                    for (edge in order.getLineItems().getEdges() as List<OrderLineEdge>) {
                        val line = edge.getNode()
                        if (line.getVariant() == null) {
                            continue
                        }
                        // Each line's variant is looked up in the local store by its id; a variant
                        // that is not stored gets no option suffix.
                        val variant = LocalStore.findVariant(io.realm.Realm.getDefaultInstance(), line.getVariant().getId().value)
                        val variantName = androidx.collection.a_2.w(line.getTitle())
                        if (variant != null) {
                            for (option in variant.getOptions()) {
                                // Each option value follows a hyphen, so options Red and M append
                                // "-Red-M".
                                variantName.append("-")
                                variantName.append(option.getValue())
                            }
                        }
                        // The variant's id, not a product id, is sent in the productId slot.
                        val productId = line.getVariant().getId().value
                        val price = AppUtils.parseFloat(line.getPrice().getAmount())
                        val hasSalePrice = line.getVariant().getCompareAtPrice() != null &&
                            AppUtils.parseFloat(line.getVariant().getCompareAtPrice().getAmount()) != 0.0f
                        // The origin is the fixed text reOrder, and the basket id is read again
                        // for every line.
                        RB.ecommerce()
                            .addToCart(
                                productId, variantName.toString(), line.getQuantity(), Math.round(price),
                                if (hasSalePrice) AppUtils.parseFloat(line.getVariant().getCompareAtPrice().getAmount()).toDouble() else null,
                                order.getCurrencyCode().toString(), "reOrder", AppUtils.getBasketId(), null
                            )
                    }
                }
                val adjustManager = AnalyticsManager.getInstance()
                if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                    // The Adjust token is looked up under order_reordered; a missing entry gives a
                    // null token.
                    val adjustEvent = AdjustEvent(adjustManager.adjustTokens["order_reordered"])
                    for (edge in order.getLineItems().getEdges() as List<OrderLineEdge>) {
                        val line = edge.getNode()
                        if (line.getVariant() == null) {
                            continue
                        }
                        val variant = LocalStore.findVariant(io.realm.Realm.getDefaultInstance(), line.getVariant().getId().value)
                        val variantName = androidx.collection.a_2.w(line.getTitle())
                        if (variant != null) {
                            for (option in variant.getOptions()) {
                                variantName.append("-")
                                variantName.append(option.getValue())
                            }
                        }
                        val productId = line.getVariant().getId().value
                        val price = AppUtils.parseFloat(line.getPrice().getAmount())
                        val hasSalePrice = line.getVariant().getCompareAtPrice() != null &&
                            AppUtils.parseFloat(line.getVariant().getCompareAtPrice().getAmount()) != 0.0f
                        // Each line's fields are added under the fixed keys productId through
                        // basketId.
                        adjustEvent.addCallbackParameter("productId", productId)
                        adjustEvent.addPartnerParameter("productId", productId)
                        val variantNameText = variantName.toString()
                        adjustEvent.addCallbackParameter("variantName", variantNameText)
                        adjustEvent.addPartnerParameter("variantName", variantNameText)
                        // The quantity is sent as text, so 3 becomes "3".
                        val quantityText = java.lang.String.valueOf(line.getQuantity())
                        adjustEvent.addCallbackParameter("quantity", quantityText)
                        adjustEvent.addPartnerParameter("quantity", quantityText)
                        // Math.round gives an Int that is converted to Double, so the text keeps
                        // ".0": 19.6 becomes "20.0".
                        val priceText = java.lang.String.valueOf(Math.round(price).toDouble())
                        adjustEvent.addCallbackParameter("price", priceText)
                        adjustEvent.addPartnerParameter("price", priceText)
                        // With no sale price, String.valueOf receives null and produces the text
                        // "null".
                        val salePriceText = java.lang.String.valueOf(
                            if (hasSalePrice) AppUtils.parseFloat(line.getVariant().getCompareAtPrice().getAmount()).toDouble() else null
                        )
                        adjustEvent.addCallbackParameter("salePrice", salePriceText)
                        adjustEvent.addPartnerParameter("salePrice", salePriceText)
                        val currency = order.getCurrencyCode().toString()
                        adjustEvent.addCallbackParameter("currency", currency)
                        adjustEvent.addPartnerParameter("currency", currency)
                        adjustEvent.addCallbackParameter("origin", "reOrder")
                        adjustEvent.addPartnerParameter("origin", "reOrder")
                        val basketId = AppUtils.getBasketId()
                        adjustEvent.addCallbackParameter("basketId", basketId)
                        adjustEvent.addPartnerParameter("basketId", basketId)
                        Adjust.trackEvent(adjustEvent)
                    }
                }
                AnalyticsManager.getInstance()
                if (AppConfig.isBranchEnabled()) {
                    val universalObject = BranchUniversalObject()
                    for (edge in order.getLineItems().getEdges() as List<OrderLineEdge>) {
                        val line = edge.getNode()
                        if (line.getVariant() == null) {
                            continue
                        }
                        val variant = LocalStore.findVariant(io.realm.Realm.getDefaultInstance(), line.getVariant().getId().value)
                        val variantName = androidx.collection.a_2.w(line.getTitle())
                        if (variant != null) {
                            for (option in variant.getOptions()) {
                                variantName.append("-")
                                variantName.append(option.getValue())
                            }
                        }
                        val productId = line.getVariant().getId().value
                        val price = AppUtils.parseFloat(line.getPrice().getAmount())
                        if (line.getVariant().getCompareAtPrice() != null) {
                            val salePrice = AppUtils.parseFloat(line.getVariant().getCompareAtPrice().getAmount())
                            val salePriceSign = if (salePrice > 0.0f) 1 else if (salePrice == 0.0f) 0 else -1
                        }
                        universalObject.c = "order_reorder"
                        universalObject.a = productId
                        universalObject.g = BranchPrivacy.PUBLIC
                        universalObject.j = universalObject.g
                        val metadata = ContentMetadata()
                        // variant is null when the line's variant is not stored locally, and that
                        // null goes under productId in the custom data.
                        val parentProductId = variant?.getParentProductId()
                        val customData = metadata.x
                        customData.put("productId", parentProductId)
                        customData.put("origin", "reOrder")
                        metadata.a = ContentSchema.COMMERCE_PRODUCT
                        metadata.b = line.getQuantity().toDouble()
                        metadata.j = variantName.toString()
                        val roundedPrice: Double = Math.round(price).toDouble()
                        val orderCurrency = CurrencyCode.valueOf(order.getCurrencyCode().toString())
                        metadata.c = roundedPrice
                        metadata.d = orderCurrency
                        universalObject.f = metadata
                        // Each line becomes its own INITIATE_PURCHASE event aliased order_created,
                        // carrying the basket id and the store's currency rather than the order's;
                        // the order's currency goes only into the metadata.
                        val branchEvent = BranchEvent(BranchEventType.INITIATE_PURCHASE)
                        val objects = arrayOf(universalObject)
                        Collections.addAll(branchEvent.contentItems, *objects)
                        branchEvent.addProperty(AppUtils.getBasketId(), io.branch.referral.l_2.TransactionID.getKey())
                        branchEvent.setCustomerEventAlias("order_created")
                        val storeCurrency = CurrencyCode.valueOf(BelritoApplication.instance.getStoreSettings().currencyCode)
                        val key = io.branch.referral.l_2.Currency.getKey()
                        branchEvent.addProperty(storeCurrency.toString(), key)
                        branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                    }
                }
                // The order id is trimmed at "?" as in logOrderTracking.
                if (order.getId() != null) {
                    var orderId: String? = order.getId().value
                    if (orderId != null && orderId.contains("?")) {
                        orderId = orderId.split("?")[0]
                    }
                    AnalyticsManager.getInstance()
                    // Here the action name is order_reorder.
                    AnalyticsManager.logOrderAction(orderId, "order_reorder")
                    AnalyticsManager.getInstance().trackOrderAction(orderId, "order_reorder")
                    AnalyticsManager.getInstance()
                    AnalyticsManager.reportOrderAction(orderId, "order_reorder")
                }
            }
        }

        /**
         * Reports removal of exactly one unit. Klaviyo is used only when the product is found in
         * the local store.
         */
        @JvmStatic
        fun logRemoveFromCart(variant: ProductVariant?) {
            // This key-value check runs first, even for a null variant.
            EventLogger.checkKeyValue("action_occured", "key", "remove_from_cart", "value")
            if (variant != null) {
                val title = variant.getTitle()
                val variantId = variant.getVariantId()
                val variantIdOrNull: String? = if (variant.getVariantId() != null) {
                    variant.getVariantId()
                } else {
                    null
                }
                AppConfig.isTaggingEnabled()
                AnalyticsManager.getInstance()
                AnalyticsManager.logCartRemoval(1, variantId, variantIdOrNull)
                AnalyticsManager.getInstance().trackCartRemoval(1, variantId, variantIdOrNull)
                AnalyticsManager.getInstance()
                AnalyticsManager.reportCartRemoval(1, variantId, variantIdOrNull)
                val manager = AnalyticsManager.getInstance()
                val basketVariantId = variant.getVariantId()
                val event = manager.eventData
                event.b_2 = EventAction.REMOVE_BASKET.toString()
                event.c_2 = EventObjectType.BASKET.toString()
                event.d_2 = basketVariantId
                event.e_2 = null
                manager.sendEvent(event)
                val gaManager = AnalyticsManager.getInstance()
                if (AppConfig.isIntegrationEnabled("ga")) {
                    val bundle = Bundle()
                    bundle.putString("currency", variant.getCurrency())
                    // value is the variant's single price, matching the one unit removed.
                    bundle.putDouble("value", variant.getPrice())
                    val productId = variant.getProductId()
                    bundle.putParcelableArray(
                        "items",
                        arrayOf<Parcelable>(AnalyticsManager.createItemBundle(1, variant.getPrice(), productId, title))
                    )
                    gaManager.firebaseAnalytics.a(bundle, "remove_from_cart")
                }
                // The product is looked up even when Klaviyo is off; only its presence and the
                // flag gate the Klaviyo payload.
                val product = LocalStore.findProduct(io.realm.Realm.getDefaultInstance(), variant.getProductId())
                if (product != null && AppConfig.isKlaviyoEnabled()) {
                    val item = KlaviyoProductItem(product)
                    item.setVariantTitle(title)
                    item.setVariantId(variantId)
                    com.google.android.gms.common.internal.a_2.u(
                        "Removed From Cart",
                        "https://a.klaviyo.com/client/events/?company_id=",
                        KlaviyoEventPayload.toJson(item)
                    )
                }
                AnalyticsManager.getInstance()
                if (AppConfig.isIntegrationEnabled("appsflyer")) {
                    val map = HashMap<String, Any>()
                    // AppsFlyer gets only af_content_id, set to the variant id.
                    map.put("af_content_id", variant.getVariantId())
                    AppsFlyerLib.getInstance()
                        .logEvent(BelritoApplication.instance.applicationContext, "remove_from_cart", map)
                }
            }
        }

        /**
         * Delivers responses to callbacks by matching requestList[i] with responses[i], so
         * responses must be at least as long as requestList. Requests without a callback are
         * skipped, and nothing is dispatched when no request has one.
         */
        @JvmStatic
        fun runCallbacks(requests: RequestBatch, responses: ArrayList<*>) {
            val numRequests = requests.requestList.size
            // Each pair holds the callback first and the response second, in request order.
            val callbacks = ArrayList<Pair<*, *>>()
            for (i in 0 until numRequests) {
                val request = requests.requestList[i]
                if (request.callback != null) {
                    callbacks.add(Pair(request.callback, responses[i]))
                }
            }
            if (callbacks.size > 0) {
                // DispatchTask type 4 receives the pairs and the batch.
                val task = DispatchTask(4, callbacks, requests)
                val handler = requests.callbackHandler
                // Without a callback handler the callbacks run on the current thread.
                if (handler?.post(task) == null) {
                    task.run()
                }
            }
        }

        /**
         * A null or empty query logs nothing at all. AppsFlyer's af_quantity carries the result
         * count. Branch metadata uses the query text itself as the key.
         */
        @JvmStatic
        fun logSearch(count: Int, query: String?) {
            if (TextUtils.isEmpty(query)) {
                return
            }
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            event.b_2 = EventAction.SEARCH_EVENT.toString()
            event.c_2 = EventObjectType.SEARCH.toString()
            event.d_2 = query
            event.e_2 = null
            manager.sendEvent(event)
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Product Search",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(SearchPayload(query, count))
                )
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                // sa receives the query, the count and an empty third argument.
                RB.ecommerce().searchResult(query, count, "")
            }
            val adjustManager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                val adjustEvent = AdjustEvent(adjustManager.adjustTokens["search_event"])
                adjustEvent.addCallbackParameter("search_query", query)
                adjustEvent.addPartnerParameter("search_query", query)
                // Adjust receives the count as text, so 12 results give "12".
                val countText = java.lang.String.valueOf(count)
                adjustEvent.addCallbackParameter("search_result", countText)
                adjustEvent.addPartnerParameter("search_result", countText)
                Adjust.trackEvent(adjustEvent)
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isBranchEnabled()) {
                val universalObject = BranchUniversalObject()
                universalObject.g = BranchPrivacy.PUBLIC
                universalObject.j = universalObject.g
                val metadata = ContentMetadata()
                val countText = java.lang.String.valueOf(count)
                metadata.x.put(query, countText)
                universalObject.f = metadata
                val objects = arrayOf(universalObject)
                val branchEvent = BranchEvent(BranchEventType.SEARCH)
                // The query is also set as the search-query property and added as custom data
                // under search.
                branchEvent.addProperty(query, io.branch.referral.l_2.SearchQuery.getKey())
                Collections.addAll(branchEvent.contentItems, *objects)
                branchEvent.setCustomerEventAlias("Product Search")
                branchEvent.addCustomData("search", query)
                branchEvent.logEvent(BelritoApplication.instance.applicationContext)
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("appsflyer")) {
                val map = androidx.collection.a_2.z("af_search_string", query)
                // af_quantity holds the int count itself, not text.
                map.put("af_quantity", count)
                AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.applicationContext, "af_search", map)
            }
            val gaManager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("ga")) {
                val bundle = Bundle()
                // The Firebase search event carries only search_term.
                bundle.putString("search_term", query)
                gaManager.firebaseAnalytics.a(bundle, "search")
            }
            AppConfig.isTaggingEnabled()
            EventLogger.checkKeyValue("action_occured", "key", "searched", "value")
        }

        @JvmStatic
        fun logSearchView(origin: String?) {
            // The screen view and the final key-value check run whatever integrations are on.
            AnalyticsManager.getInstance().logScreenView(DrawerTarget.SEARCH_FILTER.toString())
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                val map = HashMap<String, Any>()
                // origin is added only when non-empty.
                if (!TextUtils.isEmpty(origin)) {
                    // isEmpty has already ruled out null, so the !! does not throw.
                    map.put("origin", origin!!)
                }
                RB.eventing().pageView("search", map)
            }
            EventLogger.checkKeyValue("screen_viewed", "key", "search", "value")
        }

        /**
         * Builds the same item bundle as logViewItemList, for one product and the event
         * select_item.
         */
        @JvmStatic
        fun logSelectItem(product: Product, listName: String?) {
            val manager = AnalyticsManager.getInstance()
            // Nothing is sent when "ga" is off.
            if (AppConfig.isIntegrationEnabled("ga")) {
                val bundle = Bundle()
                val items = ArrayList<FirebaseItem>()
                val item = FirebaseItem(0)
                item.setId(product.getProductId())
                item.setName(product.getTitle())
                val categories = product.getCategoryNames()
                if (categories != null && product.getCategoryNames().size > 0) {
                    item.setCategory(product.getCategoryNames().get(0) as String)
                }
                if (product.getPrice() != null) {
                    item.setPrice(product.getPrice())
                }
                items.add(item)
                val parcelables = arrayOfNulls<Parcelable>(items.size)
                for (i in items.indices) {
                    val id = items[i].getId()
                    val name = items[i].getName()
                    parcelables[i] = AnalyticsManager.createItemBundle(items[i].getQuantity(), items[i].getPrice(), id, name)
                }
                // A null or empty list name leaves item_list_name out.
                if (!TextUtils.isEmpty(listName)) {
                    bundle.putString("item_list_name", listName)
                }
                bundle.putParcelableArray("items", parcelables)
                manager.firebaseAnalytics.a(bundle, "select_item")
            }
        }

        /**
         * Writes only entries whose value is an attachment type, and the key must be a String.
         * Other entries are skipped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun serializeAttachments(attachments: HashMap<*, *>, writer: MultipartWriter) {
            for (entry in attachments.entries) {
                // Each value is cast to Attachment; any other value type throws
                // ClassCastException.
                val attachment = entry.value as Attachment
                if (isSupportedAttachmentType(attachment.value)) {
                    // The part is written with the attachment's own request, not the batch.
                    writer.writeObject(entry.key as String, attachment.value, attachment.request)
                }
            }
        }

        /**
         * Writes method, headers and body for a batch onto a connection that is not yet open. A
         * single request uses its own method, or POST when it has none; a batch of several is
         * always POST. Only POST writes a body.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun serializeToUrlConnection(requests: RequestBatch, connection: HttpURLConnection) {
            // One LogBuilder collects the REQUESTS log for the whole batch, and it is written once
            // at the end.
            val logger = LogBuilder(LoggingBehavior.REQUESTS)
            val numRequests = requests.requestList.size
            // Requests without attachments are sent form-encoded and gzipped.
            var useGzip = true
            // Any attachment value in any request switches the whole body to multipart with no
            // gzip. The labeled break stops the scan at the first one found, since one is enough
            // to decide.
            outer@ for (request in requests) {
                for (key in request.parameters.keySet()) {
                    if (isSupportedAttachmentType(request.parameters.get(key))) {
                        useGzip = false
                        break@outer
                    }
                }
            }
            // Example: a single GET stays GET and writes no body, while two GETs batched together
            // become one POST.
            var method: HttpMethod? = if (numRequests == 1) {
                requests.requestList[0].httpMethod
            } else {
                null
            }
            if (method == null) {
                method = HttpMethod.POST
            }
            // The request method must be set before the connection is opened. Content-Type is also
            // set before the log section below reads it back.
            connection.requestMethod = method.name
            if (useGzip) {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Content-Encoding", "gzip")
            } else {
                connection.setRequestProperty(
                    "Content-Type",
                    androidx.collection.a_2.s(
                        arrayOf<Any?>(GraphRequest.mimeBoundary), 1, "multipart/form-data; boundary=%s",
                        "java.lang.String.format(format, *args)"
                    )
                )
            }
            // The connection URL is logged here and also gives the path used for a single
            // request's graph object.
            val url = connection.url
            logger.startSection()
            logger.appendKeyValue(requests.id, "Id")
            logger.appendKeyValue(url, "URL")
            logger.appendKeyValue(connection.requestMethod, "Method")
            logger.appendKeyValue(connection.getRequestProperty("User-Agent"), "User-Agent")
            logger.appendKeyValue(connection.getRequestProperty("Content-Type"), "Content-Type")
            // A timeout of 0 means no connect or read timeout at all, so a stalled server blocks
            // this thread.
            connection.connectTimeout = 0
            connection.readTimeout = 0
            if (method == HttpMethod.POST) {
                // doOutput must be set before the output stream is requested, or a GET-style
                // connection gives no body stream.
                connection.doOutput = true
                var stream: OutputStream? = null
                try {
                    stream = BufferedOutputStream(connection.outputStream)
                    if (useGzip) {
                        // The gzip layer wraps the buffer. Closing the outer stream in the finally
                        // block writes the gzip trailer and flushes the buffer. Without that close
                        // the server receives a truncated body.
                        stream = GZIPOutputStream(stream)
                    }
                    for (batchCallback in requests.callbacks) {
                    }
                    for (request in requests) {
                        val callback = request.callback
                    }
                    // The writer is pointed at the buffered, possibly gzipped stream, so
                    // everything written through it lands in the body in write order.
                    val writer = MultipartWriter(0)
                    writer.outputStream = stream
                    writer.logger = logger
                    writer.firstWrite = true
                    // The URL-encoding choice follows the gzip choice: form-encoded bodies are
                    // gzipped, multipart ones are not.
                    writer.useUrlEncode = useGzip
                    if (numRequests == 1) {
                        val request = requests.requestList[0]
                        // Attachments are collected first but written after the plain parameters.
                        // The body order is therefore plain values, then attachments, then graph
                        // object fields. A parameter that is neither an attachment type nor a parameter type is
                        // never written.
                        val attachments = HashMap<String, Attachment>()
                        for (key in request.parameters.keySet()) {
                            val value = request.parameters.get(key)
                            if (isSupportedAttachmentType(value)) {
                                attachments.put(key, Attachment(request, value))
                            }
                        }
                        logger.startSection()
                        val parameters = request.parameters
                        for (key in parameters.keySet()) {
                            val value = parameters.get(key)
                            // Attachment values fail this check, so they are not also written as
                            // plain fields.
                            if (isSupportedParameterType(value)) {
                                writer.writeObject(key, value, request)
                            }
                        }
                        logger.startSection()
                        serializeAttachments(attachments, writer)
                        val graphObject = request.graphObject
                        if (graphObject != null) {
                            // For a single request the graph object is flattened against the
                            // connection URL's path, so the me/ rule in processGraphObject sees the full request
                            // path.
                            processGraphObject(graphObject, url.path, writer)
                        }
                    } else {
                        // The batch app id comes from the first request that carries an access
                        // token, otherwise from the configured application id. An empty id fails
                        // the whole batch before batch_app_id is written.
                        val requestWithToken = requests.firstOrNull { it.accessToken != null }
                        val appId: String = if (requestWithToken != null) {
                            requestWithToken.accessToken.h
                        } else {
                            AppIdProvider.getApplicationId()
                        }
                        if (appId.length == 0) {
                            throw FacebookException("App ID was not specified at the request or Settings.")
                        }
                        // batch_app_id is written before the batch itself.
                        writer.writeString("batch_app_id", appId)
                        val attachments = HashMap<String, Attachment>()
                        val batch = JSONArray()
                        for (request in requests) {
                            val batchEntry = JSONObject()
                            // relativeUrl is read before addCommonParameters runs;
                            // appendParameters then rebuilds it with the common parameters added.
                            val relativeUrl = request.getRelativeUrl(ServerUrls.graphUrlBase())
                            // Common parameters are added before the URL is rebuilt, so they
                            // appear in each entry's relative_url query.
                            request.addCommonParameters()
                            val uri = Uri.parse(request.appendParameters(relativeUrl, true))
                            val path = uri.path
                            val query = uri.query
                            // Example: path /me with query fields=id gives the relative_url
                            // /me?fields=id.
                            val batchRelativeUrl = String.format("%s?%s", path, query)
                            batchEntry.put("relative_url", batchRelativeUrl)
                            batchEntry.put("method", request.httpMethod)
                            val accessToken = request.accessToken
                            if (accessToken != null) {
                                // The entry's token is registered with LogBuilder's shared logger
                                // before its parameters are read.
                                LogBuilder.logger.registerAccessToken(accessToken.e)
                            }
                            val attachmentNames = ArrayList<String>()
                            for (key in request.parameters.keySet()) {
                                val value = request.parameters.get(key)
                                if (isSupportedAttachmentType(value)) {
                                    // Attachment names are numbered across the whole batch because
                                    // attachments.size keeps growing. A first request with two
                                    // files gets file0 and file1, and the next request's file is
                                    // file2. The names listed in attached_files must match the
                                    // part names that serializeAttachments writes at the end.
                                    val name = String.format(Locale.ROOT, "%s%d", "file", attachments.size)
                                    attachmentNames.add(name)
                                    attachments.put(name, Attachment(request, value))
                                }
                            }
                            if (!attachmentNames.isEmpty()) {
                                batchEntry.put("attached_files", TextUtils.join(",", attachmentNames))
                            }
                            val graphObject = request.graphObject
                            if (graphObject != null) {
                                val bodyParameters = ArrayList<String>()
                                // A batch entry's graph object fields go into its body as one
                                // &-joined string rather than as separate parts. The entry's
                                // relative URL is passed so that processGraphObject applies the same me/ rule as
                                // for a single request.
                                processGraphObject(graphObject, batchRelativeUrl, ListBodyWriter(bodyParameters))
                                // Example: fields a=1 and b=2 give the body a=1&b=2.
                                batchEntry.put("body", TextUtils.join("&", bodyParameters))
                            }
                            batch.put(batchEntry)
                        }
                        // The whole batch array is written as one string field named batch.
                        writer.writeString("batch", batch.toString())
                        logger.startSection()
                        // Attachments are written after the batch JSON, and under the same fileN
                        // keys that the entries list.
                        serializeAttachments(attachments, writer)
                    }
                } finally {
                    stream?.close()
                }
            }
            // The log is written for every method, after the body stream is closed.
            logger.log()
        }

        /**
         * The base event is always sent. Integration events need a non-empty showcaseId.
         */
        @JvmStatic
        fun logShowcaseView(showcaseName: String?, showcaseId: String?) {
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            val action = EventAction.SHOWCASE_ITEM_VIEW
            event.b_2 = action.toString()
            event.c_2 = EventObjectType.SHOWCASE.toString()
            event.d_2 = showcaseName
            event.e_2 = null
            manager.sendEvent(event)
            // An empty or null id skips all three integrations below.
            if (showcaseId != null && !TextUtils.isEmpty(showcaseId)) {
                AnalyticsManager.getInstance()
                // The sa event is named after the enum's text, while Adjust and Branch use
                // showcase_item_view.
                val actionName = action.toString()
                if (AppConfig.isIntegrationEnabled("sa")) {
                    val map = com.google.android.gms.common.internal.a_2.j("entity", "showcase", "id", showcaseId)
                    RB.eventing().actionResult(actionName, map)
                }
                val adjustManager = AnalyticsManager.getInstance()
                if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                    val adjustEvent = AdjustEvent(adjustManager.adjustTokens["showcase_item_view"])
                    adjustEvent.addCallbackParameter("entity", "showcase")
                    adjustEvent.addPartnerParameter("entity", "showcase")
                    adjustEvent.addCallbackParameter("id", showcaseId)
                    adjustEvent.addPartnerParameter("id", showcaseId)
                    Adjust.trackEvent(adjustEvent)
                }
                AnalyticsManager.getInstance()
                if (AppConfig.isBranchEnabled()) {
                    val branchEvent = BranchEvent("showcase_item_view")
                    branchEvent.setCustomerEventAlias("showcase_item_view")
                    branchEvent.addCustomData("entity", "showcase")
                    branchEvent.addCustomData("id", showcaseId)
                    branchEvent.logEvent(BelritoApplication.instance.applicationContext)
                }
            }
        }

        /**
         * The customer must carry an "id" of type GraphId or the cast throws. Firebase sign_up is
         * sent with an empty bundle.
         */
        @JvmStatic
        fun logSignUp(customer: Customer) {
            val manager = AnalyticsManager.getInstance()
            val event = manager.eventData
            val action = EventAction.SIGNUP
            event.b_2 = action.toString()
            event.c_2 = EventObjectType.APPLICATION.toString()
            event.d_2 = "ANDROID"
            event.e_2 = null
            manager.sendEvent(event)
            val email = customer.getFieldValue("email") as String?
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Account Created",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(AccountCreatedPayload())
                )
            }
            AnalyticsManager.getInstance()
            // The id value and the action text go to logSignUp whether or not any integration is
            // on.
            AnalyticsManager.logSignUp((customer.getFieldValue("id") as GraphId).value, action.toString())
            val gaManager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("ga")) {
                val bundle = Bundle()
                gaManager.firebaseAnalytics.a(bundle, "sign_up")
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("appsflyer")) {
                // af_registration_method is the fixed text ANDROID.
                val map = androidx.collection.a_2.z("af_registration_method", "ANDROID")
                AppsFlyerLib.getInstance()
                    .logEvent(BelritoApplication.instance.applicationContext, "af_complete_registration", map)
            }
            AppConfig.isTaggingEnabled()
            if (LocalStore.findCurrentUser(io.realm.Realm.getDefaultInstance()) != null &&
                LocalStore.findCurrentUser(io.realm.Realm.getDefaultInstance()).getUserKey() != null
            ) {
                AppConfig.isTaggingEnabled()
            }
            // The signup key-value check runs last, for every customer.
            EventLogger.checkKeyValue("action_occured", "key", "signup", "value")
        }

        /**
         * Builds the connection for a batch and writes its body. A GET without "fields" only logs
         * a developer warning and is still sent.
         */
        @JvmStatic
        fun toHttpConnection(requests: RequestBatch): HttpURLConnection {
            for (request in requests) {
                if (HttpMethod.GET == request.httpMethod &&
                    JsonArrayUtils.isNullOrEmpty(request.parameters.getString("fields"))
                ) {
                    val builder = StringBuilder("GET requests for /")
                    var graphPath = request.graphPath
                    if (graphPath == null) {
                        // A null graph path prints as empty, so the warning reads "GET requests
                        // for / should contain...".
                        graphPath = ""
                    }
                    Logger.warn(
                        LoggingBehavior.DEVELOPER_ERRORS, "Request",
                        builder.append(graphPath).append(" should contain an explicit \"fields\" parameter.").toString()
                    )
                }
            }
            // One request uses its own URL. Several use the base graph URL and carry the
            // individual requests in the body.
            val url: URL = try {
                if (requests.requestList.size == 1) {
                    val request = requests.requestList[0]
                    URL(request.getUrlForSingleRequest())
                } else {
                    URL(ServerUrls.graphUrlBase())
                }
            } catch (e: MalformedURLException) {
                // A bad URL becomes a FacebookException before any connection exists.
                throw FacebookException("could not construct URL for request", e)
            }
            var connection: HttpURLConnection? = null
            try {
                // createConnection only builds the object and its headers;
                // serializeToUrlConnection then sets the method and writes the body.
                connection = createConnection(url)
                serializeToUrlConnection(requests, connection)
                return connection
            } catch (e: IOException) {
                // On either failure the half-built connection is disconnected before the wrapped
                // exception is thrown.
                JsonArrayUtils.disconnectQuietly(connection)
                throw FacebookException("could not construct request body", e)
            } catch (e: JSONException) {
                JsonArrayUtils.disconnectQuietly(connection)
                throw FacebookException("could not construct request body", e)
            }
        }

        /**
         * The welcome pushId comes from the "welcomePushId" preference and is added only when
         * non-empty.
         */
        @JvmStatic
        fun logWelcomePushOpened() {
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Welcome Push Notification Opened",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(WelcomePayload())
                )
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                // Here the type is welcome rather than regular.
                val map = com.google.android.gms.common.internal.a_2.j("source", "storePush", "action", "opened")
                map.put("type", "welcome")
                val pushId = BelritoApplication.instance.preferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    map.put("pushId", pushId)
                }
                RB.synchronizeIntentData(map)
                RB.eventing().custom("storePush", map)
            }
            val adjustManager = AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("adjust") && adjustManager.adjustTokens != null) {
                val adjustEvent = AdjustEvent(adjustManager.adjustTokens["push_notification_opened"])
                adjustEvent.addCallbackParameter("source", "storePush")
                adjustEvent.addPartnerParameter("source", "storePush")
                adjustEvent.addCallbackParameter("action", "opened")
                adjustEvent.addPartnerParameter("action", "opened")
                adjustEvent.addCallbackParameter("type", "welcome")
                adjustEvent.addPartnerParameter("type", "welcome")
                val pushId = BelritoApplication.instance.preferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    adjustEvent.addCallbackParameter("pushId", pushId)
                    adjustEvent.addPartnerParameter("pushId", pushId)
                }
                Adjust.trackEvent(adjustEvent)
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isBranchEnabled()) {
                // Branch gets no source entry here, unlike sa and Adjust.
                val branchEvent = BranchEvent("push_notification_opened")
                branchEvent.setCustomerEventAlias("push_notification_opened")
                branchEvent.addCustomData("action", "opened")
                branchEvent.addCustomData("type", "welcome")
                val pushId = BelritoApplication.instance.preferences.getString("welcomePushId", "")
                if (!TextUtils.isEmpty(pushId)) {
                    branchEvent.addCustomData("pushId", pushId)
                }
                branchEvent.logEvent(BelritoApplication.instance.applicationContext)
            }
        }

        /**
         * The checkout id gates only the base event; Klaviyo and "sa" run regardless. basketId is
         * added only when "lastCheckoutId" is stored and non-empty.
         */
        @JvmStatic
        fun logAbandonedCartPushOpened(checkoutId: String?) {
            if (!TextUtils.isEmpty(checkoutId)) {
                val manager = AnalyticsManager.getInstance()
                val event = manager.eventData
                event.b_2 = EventAction.ABANDON_CART_OPENED.toString()
                event.c_2 = EventObjectType.NOTIFICATION.toString()
                event.d_2 = checkoutId
                event.e_2 = null
                manager.sendEvent(event)
            }
            if (AppConfig.isKlaviyoEnabled()) {
                // Klaviyo reuses a WelcomePayload under its own event name.
                com.google.android.gms.common.internal.a_2.u(
                    "Abandoned Push Notification Opened",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(WelcomePayload())
                )
            }
            AnalyticsManager.getInstance()
            if (AppConfig.isIntegrationEnabled("sa")) {
                val map = com.google.android.gms.common.internal.a_2.j("source", "storePush", "action", "opened")
                map.put("type", "abandoned")
                // pushId comes from the abondonedId preference and is put even when empty.
                map.put("pushId", BelritoApplication.instance.preferences.getString("abondonedId", ""))
                if (!TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("lastCheckoutId", ""))) {
                    map.put("basketId", BelritoApplication.instance.preferences.getString("lastCheckoutId", ""))
                }
                RB.synchronizeIntentData(map)
                RB.eventing().custom("storePush", map)
            }
        }

        /**
         * Queues one logged event and, when enabled, forwards it for on-device post-install
         * processing, then checks the activateApp ordering. Each step is skipped when CrashShield
         * has flagged its class.
         */
        @JvmStatic
        fun logAppEvent(event: LoggedEvent, accessTokenAppId: AppIdKey) {
            if (!CrashShield.isObjectCrashing(EventProcessor::class.java)) {
                try {
                    // DispatchTask type 5 carries the app id key and the event onto
                    // EventProcessor's executor.
                    EventProcessor.executor.execute(DispatchTask(5, accessTokenAppId, event))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(EventProcessor::class.java, e)
                }
            }
            val postInstallProcessing = FeatureManager.isEnabled(Feature.OnDevicePostInstallEventProcessing)
            val eventName = event.name
            val isImplicit = event.isImplicit
            var activateAppRequested = false
            // Both the feature flag and OnDeviceProcessing.isEnabled must hold before anything is
            // forwarded.
            if (postInstallProcessing && OnDeviceProcessing.isEnabled()) {
                val applicationId = accessTokenAppId.applicationId
                if (!CrashShield.isObjectCrashing(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing.INSTANCE
                        if (!CrashShield.isObjectCrashing(processing)) {
                            // The labeled run block lets a failed lookup leave only this step,
                            // through return@sendEvent.
                            run sendEvent@{
                                // Implicit events are only sent when they are on the allowed list.
                                var allowed = false
                                if (isImplicit) {
                                    try {
                                        // If the allowed-list lookup throws, the event is not
                                        // forwarded.
                                        allowed = OnDeviceProcessing.allowedEvents.contains(eventName)
                                    } catch (e: Throwable) {
                                        CrashShield.handleThrowable(processing, e)
                                        return@sendEvent
                                    }
                                }
                                if (!isImplicit || allowed) {
                                    // Explicit events skip the allowed list and are always
                                    // forwarded once this block is reached.
                                    AppIdProvider.getExecutor().execute(DispatchTask(17, applicationId, event))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                    }
                }
            }
            // Only explicit events take part in the activateApp check. Implicit events never warn
            // and never set the flag.
            if (!isImplicit) {
                if (!CrashShield.isObjectCrashing(SdkCore::class.java)) {
                    try {
                        // A failed read leaves activateAppRequested false, so the warning below is
                        // logged.
                        activateAppRequested = SdkCore.activateAppRequested
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SdkCore::class.java, e)
                    }
                }
                if (!activateAppRequested) {
                    // The first explicit "fb_mobile_activate_app" sets the flag. Every explicit
                    // event logged before it writes the warning.
                    if (eventName == "fb_mobile_activate_app") {
                        if (!CrashShield.isObjectCrashing(SdkCore::class.java)) {
                            try {
                                SdkCore.activateAppRequested = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(SdkCore::class.java, e)
                            }
                        }
                    } else {
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, "AppEvents",
                            "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                        )
                    }
                }
            }
        }

        /**
         * Returns the MD5 of the UTF-8 bytes as hex through LocalStore.toHexString. It gives "0"
         * when MD5 is unavailable and "1" on an encoding failure. A null value throws at the cast.
         */
        @JvmStatic
        fun md5Hash(value: String?): String {
            var hash: String
            try {
                val digest = MessageDigest.getInstance("MD5")
                val charset = Charset.forName("UTF-8")
                val bytes = (value as String).toByteArray(charset)
                // update covers every byte, from offset 0 to the end.
                digest.update(bytes, 0, bytes.size)
                hash = LocalStore.toHexString(digest.digest())
            } catch (e: NoSuchAlgorithmException) {
                hash = "0"
            } catch (e: UnsupportedEncodingException) {
                hash = "1"
            }
            return hash
        }

        /**
         * A String is returned as is, and a Boolean or Number through toString. A Date uses
         * yyyy-MM-dd'T'HH:mm:ssZ, with a numeric zone offset such as "+0000". Null or any other
         * type throws IllegalArgumentException.
         */
        @JvmStatic
        fun parameterToString(value: Any?): String {
            val result: String
            if (value is String) {
                result = value
            } else if (value !is Boolean && value !is Number) {
                if (value !is Date) {
                    throw IllegalArgumentException("Unsupported parameter type.")
                }
                // SimpleDateFormat is not thread-safe, so it must stay local rather than move to a
                // shared field.
                result = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(value)
            } else {
                result = value.toString()
            }
            return result
        }

        /**
         * Checks an event name. Its length must be 1 to 40 inclusive, so 40 passes. For a null
         * name the message shows "<None Provided>".
         */
        @JvmStatic
        fun validateIdentifier(identifier: String?) {
            if (identifier == null || identifier.length == 0 || identifier.length > 40) {
                val shownIdentifier = identifier ?: "<None Provided>"
                throw FacebookException(
                    String.format(
                        Locale.ROOT, "Identifier '%s' must be less than %d characters", shownIdentifier, 40
                    )
                )
            }
            val validatedIdentifiers = LoggedEvent.validatedIdentifiers
            // Names that passed are cached, so the regex runs at most once per distinct name on
            // the common path.
            val alreadyValidated = synchronized(validatedIdentifiers) {
                // The check and the add below are separate locked steps, so two threads may both
                // run the regex for one new name, with the same outcome.
                validatedIdentifiers.contains(identifier)
            }
            if (!alreadyValidated) {
                // The first character must be a letter, digit or underscore, and later ones may
                // also be a space or hyphen. "add_to_cart" and "a b-c" pass; "-x" and " x" fail.
                if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(identifier)) {
                    val message = androidx.collection.a_2.s(
                        arrayOf<Any?>(identifier), 1,
                        "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        "java.lang.String.format(format, *args)"
                    )
                    throw FacebookException(message)
                }
                synchronized(validatedIdentifiers) {
                    // Only names that passed are added; a failing name is checked again on every
                    // call.
                    validatedIdentifiers.add(identifier)
                }
            }
        }

        /**
         * Activates app-event logging and throws FacebookException if the SDK is not initialized.
         * The order is: executor and StartupTask(19) until ActivationTracker is initialized, then
         * ActivityTracker, then the app-id dispatch, then on-device install processing, and
         * lifecycle tracking last.
         */
        @JvmStatic
        fun activateApp(application: Application, applicationId: String?) {
            var appId = applicationId
            if (!AppIdProvider.sdkInitialized.get()) {
                throw FacebookException("The Facebook sdk must be initialized before calling activateApp")
            }
            // The executor step is skipped once ActivationTracker reports that it is initialized.
            if (!ActivationTracker.initialized) {
                // startSchedulerIfNeeded creates the executor when missing and also starts its daily task.
                if (SdkCore.getExecutor() == null) {
                    startSchedulerIfNeeded()
                }
                // Reached after startSchedulerIfNeeded, so null here means SdkCore's executor was
                // never stored.
                val executor: Executor = SdkCore.getExecutor() ?: throw IllegalStateException("Required value was null.")
                // StartupTask(19) is run once per call on the executor while ActivationTracker is
                // uninitialized; it is not scheduled to repeat.
                executor.execute(StartupTask(19))
            }
            if (!CrashShield.isObjectCrashing(ActivityTracker::class.java)) {
                try {
                    // initialize runs only while the tracker's initialized flag is false.
                    if (!ActivityTracker.initialized.get()) {
                        ActivityTracker.INSTANCE.initialize()
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(ActivityTracker::class.java, e)
                }
            }
            // A null id falls back to the configured application id. The same id feeds the
            // dispatch, the on-device install task and lifecycle tracking.
            if (appId == null) {
                appId = AppIdProvider.getApplicationId()
            }
            if (!CrashShield.isObjectCrashing(AppIdProvider::class.java)) {
                try {
                    val applicationContext = application.applicationContext
                    // DispatchTask type 3 receives the application context and the resolved id.
                    AppIdProvider.getExecutor().execute(DispatchTask(3, applicationContext, appId))
                    if (FeatureManager.isEnabled(Feature.OnDeviceEventProcessing) && OnDeviceProcessing.isEnabled() &&
                        !CrashShield.isObjectCrashing(OnDeviceProcessing::class.java)
                    ) {
                        try {
                            // The install task uses AppIdProvider's context, not the application
                            // passed in.
                            val context = AppIdProvider.getApplicationContext()
                            AppIdProvider.getExecutor().execute(InstallEventTask(context, appId))
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(AppIdProvider::class.java, e)
                }
            }
            // Lifecycle tracking starts even when the steps above were skipped or failed inside
            // CrashShield.
            LifecycleTracker.startTracking(application, appId)
        }

        /**
         * Nothing happens for a null variant. product must be non-null whenever the variant has a
         * product title or "appsflyer" is enabled, since both paths dereference it.
         */
        @JvmStatic
        fun logAddToCart(product: Product?, variant: ProductVariant?, quantity: Int, origin: String?) {
            if (variant == null) {
                return
            }
            val title = variant.getTitle()
            val sku = variant.getSku()
            if (!TextUtils.isEmpty(variant.getProductTitle())) {
                val manager = AnalyticsManager.getInstance()
                val productId = product!!.getProductId()
                val itemName = androidx.collection.a_2.k(variant.getProductTitle(), title)
                // logItemAdded receives the quantity, the variant price, the product id and the
                // combined name.
                manager.logItemAdded(quantity, variant.getPrice(), productId, itemName)
                AnalyticsManager.getInstance()
                val variantProductId = variant.getProductId()
                val variantSku = variant.getSku()
                val displayPrice = variant.getDisplayPrice()
                // Prices get exactly two decimals in the default locale: 1234.5 gives "1,234.50"
                // under US English and "1.234,50" under German.
                val priceFormat = NumberFormat.getNumberInstance()
                priceFormat.minimumFractionDigits = 2
                priceFormat.maximumFractionDigits = 2
                // A null display or compare-at price passes null instead of formatted text.
                val displayPriceText = if (displayPrice != null) priceFormat.format(displayPrice) else null
                val compareAtPrice = variant.getCompareAtPrice()
                val compareAtFormat = NumberFormat.getNumberInstance()
                compareAtFormat.minimumFractionDigits = 2
                compareAtFormat.maximumFractionDigits = 2
                // Three near-identical blocks format the same prices and call logCartAddition,
                // trackCartAddition and reportCartAddition in turn; a change to the formatting
                // belongs in all three.
                AnalyticsManager.logCartAddition(
                    variantProductId, variantSku, displayPriceText,
                    if (compareAtPrice != null) compareAtFormat.format(compareAtPrice) else null,
                    variant.getCurrency(), quantity, origin
                )
                val trackingManager = AnalyticsManager.getInstance()
                val trackedProductId = variant.getProductId()
                val trackedSku = variant.getSku()
                val trackedDisplayPrice = variant.getDisplayPrice()
                val trackedPriceFormat = NumberFormat.getNumberInstance()
                trackedPriceFormat.minimumFractionDigits = 2
                trackedPriceFormat.maximumFractionDigits = 2
                val trackedPriceText = if (trackedDisplayPrice != null) trackedPriceFormat.format(trackedDisplayPrice) else null
                val trackedCompareAtPrice = variant.getCompareAtPrice()
                val trackedCompareAtFormat = NumberFormat.getNumberInstance()
                trackedCompareAtFormat.minimumFractionDigits = 2
                trackedCompareAtFormat.maximumFractionDigits = 2
                trackingManager.trackCartAddition(
                    trackedProductId, trackedSku, trackedPriceText,
                    if (trackedCompareAtPrice != null) trackedCompareAtFormat.format(trackedCompareAtPrice) else null,
                    variant.getCurrency(), quantity, origin
                )
                AnalyticsManager.getInstance()
                val reportedProductId = variant.getProductId()
                val reportedSku = variant.getSku()
                val reportedDisplayPrice = variant.getDisplayPrice()
                val reportedPriceFormat = NumberFormat.getNumberInstance()
                reportedPriceFormat.minimumFractionDigits = 2
                reportedPriceFormat.maximumFractionDigits = 2
                val reportedPriceText = if (reportedDisplayPrice != null) reportedPriceFormat.format(reportedDisplayPrice) else null
                val reportedCompareAtPrice = variant.getCompareAtPrice()
                val reportedCompareAtFormat = NumberFormat.getNumberInstance()
                reportedCompareAtFormat.minimumFractionDigits = 2
                reportedCompareAtFormat.maximumFractionDigits = 2
                AnalyticsManager.reportCartAddition(
                    reportedProductId, reportedSku, reportedPriceText,
                    if (reportedCompareAtPrice != null) reportedCompareAtFormat.format(reportedCompareAtPrice) else null,
                    variant.getCurrency(), quantity, origin
                )
                // trackCartValue gets the sku, the combined title text, the currency and the
                // unformatted price.
                AnalyticsManager.getInstance().trackCartValue(
                    sku, androidx.collection.a_2.k(variant.getProductTitle(), title),
                    variant.getCurrency(), variant.getPrice()
                )
                val variantId = variant.getVariantId()
                if (AppConfig.isKlaviyoEnabled()) {
                    // The Klaviyo item is built from the product, then given the variant's title
                    // and id.
                    val item = KlaviyoProductItem(product)
                    item.setVariantTitle(title)
                    item.setVariantId(variantId)
                    com.google.android.gms.common.internal.a_2.u(
                        "Added To Cart",
                        "https://a.klaviyo.com/client/events/?company_id=",
                        KlaviyoEventPayload.toJson(item)
                    )
                }
            }
            // The basket event runs for every non-null variant, whether or not it has a product
            // title.
            val manager = AnalyticsManager.getInstance()
            val basketVariantId = variant.getVariantId()
            val event = manager.eventData
            event.b_2 = EventAction.ADD_BASKET.toString()
            event.c_2 = EventObjectType.BASKET.toString()
            event.d_2 = basketVariantId
            event.e_2 = null
            manager.sendEvent(event)
            AnalyticsManager.getInstance()
            val boxedQuantity: Int? = quantity
            if (AppConfig.isIntegrationEnabled("appsflyer")) {
                // The map allows null values by type, but each optional key is added only when its
                // value is present.
                val map = HashMap<String, Any?>()
                if (variant.getPrice() != null) {
                    map.put("af_price", variant.getPrice())
                }
                if (variant.getCurrency() != null) {
                    map.put("af_currency", variant.getCurrency())
                }
                if (!TextUtils.isEmpty(title)) {
                    map.put("af_content", title)
                }
                if (variant.getVariantId() != null) {
                    map.put("af_content_id", variant.getVariantId())
                }
                if (product!!.getProductType() != null) {
                    map.put("af_content_type", product.getProductType())
                }
                // af_quantity is always present, unlike the optional keys above.
                map.put("af_quantity", boxedQuantity)
                AppsFlyerLib.getInstance().logEvent(BelritoApplication.instance.applicationContext, "af_add_to_cart", map)
            }
            AppConfig.isTaggingEnabled()
            if (product != null) {
                AppConfig.isTaggingEnabled()
            }
            // The add_to_cart key-value check runs last, for every non-null variant.
            EventLogger.checkKeyValue("action_occured", "key", "add_to_cart", "value")
        }

        @JvmStatic
        fun logAddressCreated(address: MailingAddress?) {
            // Only Klaviyo is told; the address goes into its payload even when null.
            if (AppConfig.isKlaviyoEnabled()) {
                com.google.android.gms.common.internal.a_2.u(
                    "Address Created",
                    "https://a.klaviyo.com/client/events/?company_id=",
                    KlaviyoEventPayload.toJson(AddressCreatedPayload(address))
                )
            }
        }

        /**
         * Adds a raw predicate whose placeholders bind to args. All argument handles are
         * collected first. An IllegalStateException while collecting is rethrown as
         * IllegalArgumentException, and the query is left unchanged.
         */
        @JvmStatic
        fun rawPredicate(query: TableQuery, mapping: OsKeyPathMapping, predicate: String, vararg args: io.realm.RealmAny) {
            // Handles are gathered into an array of the same size as args before the query is
            // touched.
            val argumentHandles = LongArray(args.size)
            try {
                for (i in args.indices) {
                    argumentHandles[i] = args[i].a()
                }
            } catch (e: IllegalStateException) {
                throw IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e)
            }
            // The predicate and handles reach the query only after every argument has given a
            // handle.
            query.k(mapping, predicate, argumentHandles)
        }

        /**
         * Creates an unopened connection carrying the SDK headers.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createConnection(url: URL): HttpURLConnection {
            // openConnection does not connect yet, so the headers below can still be set.
            val connection = url.openConnection() as HttpURLConnection
            // The user agent is built once and cached on GraphRequest, for example
            // "FBAndroidSDK.13.1.0".
            if (GraphRequest.userAgent == null) {
                GraphRequest.userAgent = androidx.collection.a_2.s(
                    arrayOf<Any?>("FBAndroidSDK", "13.1.0"), 2, "%s.%s",
                    "java.lang.String.format(format, *args)"
                )
                if (!JsonArrayUtils.isNullOrEmpty(null)) {
                    GraphRequest.userAgent = String.format(Locale.ROOT, "%s/%s", GraphRequest.userAgent, null)
                }
            }
            // The cached user agent is set on every connection.
            connection.setRequestProperty("User-Agent", GraphRequest.userAgent)
            // Locale.toString uses an underscore, for example "en_US".
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString())
            // A chunk length of 0 selects the default chunk size. The body is streamed rather than
            // buffered in full, and this must be set before the connection opens.
            connection.setChunkedStreamingMode(0)
            return connection
        }

        /**
         * Runs a batch synchronously and returns one response per request. A failure to build the
         * connection becomes an error response for every request, so callbacks still fire.
         */
        @JvmStatic
        fun executeBatchAndWait(requests: RequestBatch): ArrayList<*> {
            VariantCount.requireNotEmpty(requests)
            var connection: HttpURLConnection? = null
            try {
                var error: Exception? = null
                try {
                    // A build failure is kept rather than thrown, so the else branch can turn it
                    // into error responses.
                    connection = toHttpConnection(requests)
                } catch (e: Exception) {
                    error = e
                }
                val responses: ArrayList<*>
                if (connection != null) {
                    var stream: InputStream? = null
                    responses = try {
                        // This check sits inside the try, so an SDK that is not fully initialized
                        // produces error responses rather than an exception to the caller.
                        if (!AppIdProvider.isFullyInitialized()) {
                            Log.e("g0.v", "GraphRequest can't be used when Facebook SDK isn't fully initialized")
                            throw FacebookException("GraphRequest can't be used when Facebook SDK isn't fully initialized")
                        }
                        // For status 400 and above the body is only readable through
                        // getErrorStream, because getInputStream throws there.
                        stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
                        // The responses come from ResponseParser, given the chosen stream, the
                        // connection and the batch.
                        ResponseParser.parseResponses(stream, connection, requests)
                    } catch (e: FacebookException) {
                        Logger.logFormat(LoggingBehavior.REQUESTS, "Response", "Response <Error>: %s", e)
                        // A FacebookException is passed on as it is; any other exception is
                        // wrapped first.
                        ResponseParser.errorResponses(requests, connection, e)
                    } catch (e: Exception) {
                        Logger.logFormat(LoggingBehavior.REQUESTS, "Response", "Response <Error>: %s", e)
                        ResponseParser.errorResponses(requests, connection, FacebookException(e))
                    } finally {
                        JsonArrayUtils.closeQuietly(stream)
                    }
                    JsonArrayUtils.disconnectQuietly(connection)
                    val numRequests = requests.requestList.size
                    // A count mismatch throws before any callback runs. runCallbacks pairs callbacks with
                    // responses by index and needs the sizes to agree.
                    if (numRequests != responses.size) {
                        throw FacebookException(
                            String.format(
                                Locale.US, "Received %d responses while expecting %d", responses.size, numRequests
                            )
                        )
                    }
                    runCallbacks(requests, responses)
                    // Extend the current access token when it is old enough and has not been extended recently.
                    val tokenTracker = AccessTokenTracker.instanceProvider.getAccessTokenTracker()
                    val accessToken = tokenTracker.currentAccessToken
                    if (accessToken != null) {
                        // Example: a token set two days ago, whose last extend attempt was two
                        // hours ago, passes both limits.
                        val now = Date().time
                        // Both limits must hold together with canExtendToken: 3600000 ms is one
                        // hour since the last extend attempt, and 86400000 ms is 24 hours measured
                        // against the token's g_2 time.
                        if (accessToken.f.canExtendToken() && now - tokenTracker.lastTokenExtendAttempt.time > 3600000L &&
                            now - accessToken.g_2.time > 86400000L
                        ) {
                            // extendAccessToken runs on the main thread. From any other thread the
                            // work is posted to the main looper instead.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                tokenTracker.extendAccessToken()
                            } else {
                                val mainLooper = Looper.getMainLooper()
                                // SettingsRefreshTask type 22 carries the tracker to the main
                                // thread.
                                Handler(mainLooper).post(SettingsRefreshTask(tokenTracker, 22))
                            }
                        }
                    }
                } else {
                    responses = ResponseParser.errorResponses(requests.requestList, null, FacebookException(error))
                    runCallbacks(requests, responses)
                }
                return responses
            } finally {
                // This covers the paths that throw before the disconnect above. On the normal path
                // it repeats the quiet disconnect.
                JsonArrayUtils.disconnectQuietly(connection)
            }
        }

        /**
         * Reads flushBehavior under the SdkCore lock. Returns null when SdkCore is flagged as
         * crashing or the read throws.
         */
        @JvmStatic
        fun getFlushBehavior(): FlushBehavior? {
            var flushBehavior: FlushBehavior? = null
            // Uses the same SdkCore lock as startSchedulerIfNeeded.
            synchronized(SdkCore.getLock()) {
                if (!CrashShield.isObjectCrashing(SdkCore::class.java)) {
                    try {
                        flushBehavior = SdkCore.flushBehavior
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(SdkCore::class.java, e)
                    }
                }
            }
            return flushBehavior
        }

        /**
         * Returns the stored install referrer, which is null until one has been saved. While
         * is_referrer_updated is false, each call starts a referrer connection. That connection
         * reports asynchronously, so its result is not in this call's return value.
         */
        @JvmStatic
        fun getInstallReferrer(): String? {
            // The new hub of kind 24 is the callback the state listener reports to.
            val callback = AnalyticsHub(24)
            // Mode 0 is MODE_PRIVATE.
            if (!AppIdProvider.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)
            ) {
                val client = InstallReferrerClient.newBuilder(AppIdProvider.getApplicationContext()).build()
                val listener = InstallReferrerStateListener(client, callback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // Ignored; the stored referrer below is returned as is.
                }
            }
            return AppIdProvider.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        /**
         * Returns the shared kind-6 instance, created on the first call.
         */
        @JvmStatic
        fun getInstance(): AnalyticsHub {
            if (instance == null) {
                instance = AnalyticsHub(6)
            }
            return instance!!
        }
    }

    /**
     * Builds a Profile from a Me response and makes it current. A null response logs a warning and
     * changes nothing.
     */
    override fun a(json: JSONObject?) {
        // A missing id gives an empty string from optString, so only a null json fails this check.
        val id = json?.optString("id")
        if (json == null || id == null) {
            Log.w(Profile.h, "No user ID returned on Me request")
            return
        }
        // link has no fallback, so a missing link gives an empty string and a parsed empty Uri
        // rather than null.
        val link = json.optString("link")
        // The explicit null fallback means a missing profile_picture gives a null Uri rather than
        // an empty one.
        val picture = json.optString("profile_picture", null)
        val profile = Profile(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        ProfileTracker.instanceProvider.getProfileTracker().setCurrentProfile(profile, true)
    }

    /**
     * Logs under the same tag as a() and changes nothing.
     */
    override fun c(e: FacebookException?) {
        Log.e(Profile.h, "Got unexpected exception: $e")
    }

    /**
     * Looks the number up through ValueKind.valueOf.
     */
    override fun d(number: Int): SettingValue {
        return ValueKind.valueOf(number)
    }

    /**
     * Appends the customer fields in this fixed order, then SelectionHelper(4)'s selection, to the
     * target.
     */
    override fun define(query: ResultVisitorTarget) {
        query.addField("id")
        query.addField("createdAt")
        query.addField("updatedAt")
        query.addField("displayName")
        query.addField("firstName")
        query.addField("lastName")
        query.addField("email")
        query.addField("phone")
        query.addField("tags")
        query.addField("numberOfOrders")
        query.addField("acceptsMarketing")
        query.addSelection(SelectionHelper(4))
    }

    /**
     * Returns a new factory on every call.
     */
    override fun get(): Any {
        return when (kind) {
            9 -> IndexedFactory(1)
            else -> IndexedFactory(0)
        }
    }

    /**
     * Appends a line-item selection. Nested selections are written straight into the shared
     * builder right after their field, so after price the builder reads
     * price{amount,currencyCode}.
     */
    fun defineLineItemVariant(query: ResultVisitorTarget) {
        query.addField("requiresShipping")
        query.addField("title")
        query.addField("product")
        val builder = query.builder as StringBuilder
        builder.append('{')
        // The child target writes into the same builder, so its title lands inside the braces just
        // opened.
        ResultVisitorTarget(26, builder).addField("title")
        builder.append('}')
        query.addField("price")
        // price and compareAtPrice each get the same {amount,currencyCode} block.
        builder.append('{').append("amount").append(',').append("currencyCode").append('}')
        query.addField("compareAtPrice")
        builder.append('{').append("amount").append(',').append("currencyCode").append('}')
        query.addField("image")
        // image gets only its url.
        builder.append('{').append("url")
        builder.append('}')
    }

    /**
     * Both AppsFlyerRequestListener callbacks are empty, so the request's outcome is not acted on
     * here.
     */
    override fun onError(code: Int, message: String) {}

    override fun onSuccess() {}

    /**
     * Appends the full product selection. Every '{' opened here must be closed in order, because a
     * missing brace moves all following fields into the wrong object. Each list is capped at
     * first:250.
     */
    fun defineProduct(query: ResultVisitorTarget) {
        // priceRange and compareAtPriceRange each open with minVariantPrice{...}, and each pair of
        // braces after them closes minVariantPrice and the range.
        query.addField("priceRange")
        val builder = query.builder as StringBuilder
        builder.append('{')
        builder.append("minVariantPrice")
        builder.append('{')
        val minPriceQuery = ResultVisitorTarget(builder)
        minPriceQuery.addField("currencyCode")
        minPriceQuery.withAmount()
        builder.append('}')
        builder.append('}')
        query.addField("compareAtPriceRange")
        builder.append('{')
        builder.append("minVariantPrice")
        builder.append('{')
        val compareMinPriceQuery = ResultVisitorTarget(builder)
        compareMinPriceQuery.addField("currencyCode")
        compareMinPriceQuery.withAmount()
        builder.append('}')
        builder.append('}')
        query.addField("descriptionHtml")
        query.addField("requiresSellingPlan")
        query.addField("sellingPlanGroups")
        val groupArguments = HashSet<String>()
        // Every list in this selection asks for its first 250 entries.
        val groupsFirst: Int = 250
        // The set is fresh each time, so this guard only fires if "first" is written twice for the
        // same field.
        if (!groupArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(groupsFirst)
        builder.append(')')
        builder.append('{')
        builder.append("nodes")
        builder.append('{')
        com.google.android.gms.common.internal.a_2.l(',', ',', "name", "appName", builder)
        com.google.android.gms.common.internal.a_2.l('{', ',', "options", "name", builder)
        builder.append("values")
        // This brace closes options.
        builder.append('}')
        builder.append(',')
        builder.append("sellingPlans")
        val planArguments = HashSet<String>()
        val plansFirst: Int = 250
        if (!planArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(plansFirst)
        builder.append(')')
        builder.append('{')
        val sellingPlanHelper = SelectionHelper(18)
        builder.append("nodes")
        builder.append('{')
        sellingPlanHelper.defineSellingPlan(QueryStringBuilder(builder))
        builder.append('}')
        builder.append('}')
        // These four braces close the selling plans' nodes, sellingPlans, the groups' nodes and
        // sellingPlanGroups, in that order.
        builder.append('}')
        builder.append('}')
        query.addField("totalInventory")
        query.addField("title")
        query.addField("handle")
        query.addField("onlineStoreUrl")
        query.addField("availableForSale")
        query.addField("tags")
        // Metafields are requested by identifier list, with no separator before the first entry
        // and "," before each later one. An empty list writes identifiers:[].
        val identifiers = AppUtils.getMetafieldIdentifiers()
        query.addField("metafields")
        builder.append("(identifiers:")
        builder.append('[')
        var separator = ""
        for (identifier in identifiers) {
            builder.append(separator)
            identifier.writeTo(builder)
            separator = ","
        }
        builder.append(']')
        builder.append(')')
        builder.append('{')
        val metafieldQuery: SelectionSet = ResultVisitorTarget(17, builder)
        metafieldQuery.addField("namespace")
        metafieldQuery.addField("key")
        metafieldQuery.addField("value")
        metafieldQuery.addField("type")
        metafieldQuery.addField("description")
        // Closes the metafields selection.
        builder.append('}')
        query.addField("collections")
        val collectionArguments = HashSet<String>()
        val collectionsFirst: Int = 250
        if (!collectionArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(collectionsFirst)
        builder.append(')')
        builder.append('{')
        builder.append("edges")
        builder.append('{')
        builder.append("node")
        builder.append('{')
        // Writes title inside node; the three braces after it close node, edges and collections.
        ResultVisitorTarget(9, builder).addField("title")
        builder.append('}')
        builder.append('}')
        builder.append('}')
        query.addField("options")
        // options asks for id, name and values.
        builder.append('{')
        builder.append("id")
        EventLogger.appendPair(',', ',', "name", "values", builder)
        builder.append('}')
        query.addField("productType")
        query.addField("vendor")
        query.addField("description")
        // compareAtPriceRange and priceRange are asked a second time, now with max prices too;
        // GraphQL merges repeated selections of a field with the same arguments, so the answer
        // holds both min and max.
        query.addField("compareAtPriceRange")
        builder.append('{')
        val compareRangeQuery: SelectionSet = ResultVisitorTarget(builder)
        compareRangeQuery.addField("minVariantPrice")
        val compareRangeBuilder = compareRangeQuery.builder as StringBuilder
        compareRangeBuilder.append('{')
        val compareMinQuery = ResultVisitorTarget(compareRangeBuilder)
        compareMinQuery.addField("amount")
        compareMinQuery.withCurrencyCode()
        compareRangeBuilder.append('}')
        compareRangeQuery.addField("maxVariantPrice")
        compareRangeBuilder.append('{')
        val compareMaxQuery = ResultVisitorTarget(compareRangeBuilder)
        compareMaxQuery.addField("amount")
        compareMaxQuery.withCurrencyCode()
        compareRangeBuilder.append('}')
        builder.append('}')
        query.addField("priceRange")
        builder.append('{')
        val priceRangeQuery: SelectionSet = ResultVisitorTarget(builder)
        priceRangeQuery.addField("minVariantPrice")
        val priceRangeBuilder = priceRangeQuery.builder as StringBuilder
        priceRangeBuilder.append('{')
        val priceMinQuery = ResultVisitorTarget(priceRangeBuilder)
        priceMinQuery.addField("amount")
        priceMinQuery.withCurrencyCode()
        priceRangeBuilder.append('}')
        priceRangeQuery.addField("maxVariantPrice")
        priceRangeBuilder.append('{')
        val priceMaxQuery = ResultVisitorTarget(priceRangeBuilder)
        // This block asks currencyCode before amount, the reverse of its neighbours; the order of
        // fields does not change the values returned.
        priceMaxQuery.addField("currencyCode")
        priceMaxQuery.withAmount()
        priceRangeBuilder.append('}')
        builder.append('}')
        query.addField("media")
        val mediaArguments = HashSet<String>()
        val mediaFirst: Int = 250
        if (!mediaArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(mediaFirst)
        builder.append(')')
        builder.append('{')
        builder.append("edges")
        builder.append('{')
        builder.append("node")
        builder.append('{')
        val mediaQuery: SelectionSet = ResultVisitorTarget(builder)
        // __typename and each onType fragment select per-media-type fields. Each fragment's braces
        // must be closed before the next onType.
        mediaQuery.addField("__typename")
        mediaQuery.onType("ExternalVideo")
        builder.append("id")
        builder.append(',')
        com.google.android.gms.common.internal.a_2.l(',', ',', "embeddedUrl", "mediaContentType", builder)
        com.google.android.gms.common.internal.a_2.l('{', ',', "previewImage", "id", builder)
        builder.append("url")
        builder.append('}')
        builder.append('}')
        mediaQuery.onType("Model3d")
        builder.append("id")
        builder.append(',')
        com.google.android.gms.common.internal.a_2.l('{', ',', "previewImage", "id", builder)
        builder.append("url")
        builder.append('}')
        builder.append(',')
        builder.append("sources")
        EventLogger.appendPair('{', ',', "url", "format", builder)
        builder.append('}')
        builder.append('}')
        mediaQuery.onType("Video")
        com.google.android.gms.common.internal.a_2.l(',', '{', "id", "previewImage", builder)
        builder.append("id")
        builder.append(',')
        builder.append("url")
        builder.append('}')
        EventLogger.appendPair(',', '{', "sources", "url", builder)
        EventLogger.appendPair(',', ',', "height", "width", builder)
        builder.append(',')
        builder.append("format")
        builder.append('}')
        builder.append('}')
        mediaQuery.onType("MediaImage")
        builder.append("id")
        builder.append(',')
        com.google.android.gms.common.internal.a_2.l('{', ',', "previewImage", "id", builder)
        builder.append("url")
        builder.append('}')
        builder.append(',')
        builder.append("image")
        com.google.android.gms.common.internal.a_2.w(builder, '{', "id", ',')
        builder.append("url")
        builder.append('}')
        // The last four braces close the MediaImage fragment, node, edges and media.
        builder.append('}')
        builder.append('}')
        builder.append('}')
        builder.append('}')
        query.addField("featuredImage")
        builder.append('{')
        val featuredImageQuery: SelectionSet = ResultVisitorTarget(builder)
        featuredImageQuery.addField("id")
        val imageHelper = SelectionHelper(17)
        featuredImageQuery.addField("url")
        // ImageSelection wraps the featured-image target and the builder, so SelectionHelper(17)
        // can add its image fields; NodeBuilder.finish runs before the closing brace.
        val imageSelection = ImageSelection(featuredImageQuery, builder)
        imageHelper.defineImage(imageSelection)
        NodeBuilder.finish(imageSelection)
        builder.append('}')
        query.addField("images")
        val imageArguments = HashSet<String>()
        val imagesFirst: Int = 250
        if (!imageArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(imagesFirst)
        builder.append(')')
        builder.append('{')
        builder.append("edges")
        builder.append('{')
        // Each image edge asks for node{id,url}.
        com.google.android.gms.common.internal.a_2.l('{', ',', "node", "id", builder)
        builder.append("url")
        builder.append('}')
        builder.append('}')
        builder.append('}')
        query.addField("variants")
        val variantArguments = HashSet<String>()
        val variantsFirst: Int = 250
        if (!variantArguments.add("first")) {
            throw RuntimeException("Already specified argument first")
        }
        builder.append('(')
        builder.append("first")
        builder.append(':')
        builder.append(variantsFirst)
        builder.append(')')
        builder.append('{')
        builder.append("edges")
        builder.append('{')
        val variantHelper = SelectionHelper(14)
        builder.append("node")
        builder.append('{')
        // The variant node is filled by SelectionHelper(14).defineVariant; the three braces close
        // node, edges and variants.
        variantHelper.defineVariant(ResultVisitorTarget(27, builder))
        builder.append('}').append('}').append('}')
    }

    /**
     * Synchronized. Falls back to a default classification when no settings have been fetched for
     * the current application id.
     */
    @Synchronized
    fun getErrorClassification(): ErrorClassification {
        // The settings are looked up on every call for the current application id.
        val settings = AppSettingsManager.getAppSettings(AppIdProvider.getApplicationId())
            ?: return ErrorClassification.defaults.createDefault()
        return settings.errorClassification
    }

    /**
     * getGrantType and getGraphPath are paired by kind. 16 gives "fb_extend_sso_token" with "oauth/access_token", and
     * every other kind gives "ig_refresh_token" with "refresh_access_token". Keep the two in step.
     */
    fun getGrantType(): String {
        return when (kind) {
            16 -> "fb_extend_sso_token"
            else -> "ig_refresh_token"
        }
    }

    fun getGraphPath(): String {
        return when (kind) {
            16 -> "oauth/access_token"
            else -> "refresh_access_token"
        }
    }

    /**
     * The unlocked read serves the common case. The second read inside the lock stops two threads
     * from each creating a tracker.
     */
    fun getAccessTokenTracker(): AccessTokenTracker {
        val current = AccessTokenTracker.instance
        if (current == null) {
            return synchronized(this) {
                var tracker: AccessTokenTracker? = AccessTokenTracker.instance
                if (tracker == null) {
                    // The tracker gets the LocalBroadcastManager of AppIdProvider's context and a
                    // TrackerHelper(0).
                    val broadcastManager = LocalBroadcastManager.getInstance(AppIdProvider.getApplicationContext())
                    val cache = TrackerHelper(0)
                    tracker = AccessTokenTracker(broadcastManager, cache)
                    AccessTokenTracker.instance = tracker
                }
                tracker
            }
        }
        return current
    }

    /**
     * Creates the ProfileTracker on the first call while holding this instance's lock.
     */
    @Synchronized
    fun getProfileTracker(): ProfileTracker {
        if (ProfileTracker.instance == null) {
            val broadcastManager = LocalBroadcastManager.getInstance(AppIdProvider.getApplicationContext())
            // TrackerHelper(1) here, against 0 for the access-token tracker.
            ProfileTracker.instance = ProfileTracker(broadcastManager, TrackerHelper(1))
        }
        return ProfileTracker.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * Creates the CodelessMatcher once and returns it. If CodelessMatcher is flagged as crashing,
     * neither creation nor the read happens and this throws NullPointerException.
     */
    @Synchronized
    fun getCodelessMatcher(): CodelessMatcher {
        var matcher: CodelessMatcher? = null
        val existing: CodelessMatcher? = if (!CrashShield.isObjectCrashing(CodelessMatcher::class.java)) {
            try {
                CodelessMatcher.instance
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CodelessMatcher::class.java, e)
                null
            }
        } else {
            null
        }
        if (existing == null) {
            // A new matcher is created only when none could be read.
            val created = CodelessMatcher()
            if (!CrashShield.isObjectCrashing(CodelessMatcher::class.java)) {
                try {
                    CodelessMatcher.instance = created
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(CodelessMatcher::class.java, e)
                }
            }
        }
        if (!CrashShield.isObjectCrashing(CodelessMatcher::class.java)) {
            try {
                matcher = CodelessMatcher.instance
            } catch (e: Throwable) {
                CrashShield.handleThrowable(CodelessMatcher::class.java, e)
            }
        }
        return matcher
            ?: throw NullPointerException("null cannot be cast to non-null type com.facebook.appevents.codeless.CodelessMatcher")
    }

    /**
     * Delegates to the primary constructor, so type becomes kind; type 13 looks up the wifi
     * service and every other type the power service, through the application context.
     */
    constructor(context: Context, type: Int) : this(type) {
        when (type) {
            13 -> {
                val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
            }

            else -> {
                val powerManager = context.applicationContext.getSystemService("power") as PowerManager
            }
        }
    }
}
