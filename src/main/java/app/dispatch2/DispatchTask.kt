/*
 * Runs one deferred action per instance, choosing the branch by an integer tag fixed at
 * construction and reading its three untyped slots as whatever objects that branch expects.
 * Callers build the task with one of four constructors, two of which hard-code the tag (12 and
 * 27), and then hand it to something that calls run. The object holds no state beyond the tag and
 * the three slots. Branches write the install referrer to preferences, open detail or share
 * screens, show alerts, save query results to Realm, handle login and access-token responses,
 * finish store startup, or pass their slots to library helpers. The slots are cast without checks,
 * so a tag paired with values of the wrong type fails with ClassCastException only when run
 * executes.
 */
package app.dispatch2

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.room.QueryInterceptorDatabase
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1wSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.activity.CheckoutJsBridge
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity
import com.belrito.base.activity.CommonLoginActivity
import com.belrito.base.activity.DetailTabDescriptionActivity
import com.belrito.base.activity.BelritoBaseActivity
import com.belrito.base.adapter.CommonBasketAdapter
import com.belrito.base.adapter.CommonMultiStoreListAdapter
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.fragment.CommonShippingFragment
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment
import com.belrito.base.model.AppConfig
import com.belrito.base.model.HomeTab
import com.belrito.base.model.Page as PageModel
import com.belrito.base.model.Product
import com.belrito.base.service.AppConfigService
import com.belrito.base.service.CollectionCallback
import com.belrito.base.service.DataCallback
import com.belrito.base.service.EmptyCallback
import com.belrito.base.service.ProductCallback
import com.belrito.base.service.RequestService
import com.belrito.base.service.ResultCallback
import com.belrito.base.service.ServiceResponse
import com.belrito.base.service.TaskCallback
import com.belrito.base.service.TokenCallback
import com.belrito.base.util.AppUtils
import com.belrito.base.util.BooleanCallback
import com.belrito.base.util.ModelConverter
import com.onesignal.core.internal.application.impl.ApplicationService
import decoder.RequestModel
import app.tasks.Navigator
import app.storefront.ApiRequest
import app.storefront.CollectionNode
import app.storefront.CountryNode
import app.storefront.CustomerAccessToken
import app.storefront.CustomerAccessTokenCreate
import app.storefront.CustomerAccessTokenType
import app.storefront.FailureResult
import app.storefront.Localization
import app.storefront.PageNode
import app.storefront.Page
import app.storefront.QueryRoot
import app.storefront.ResponseData
import app.storefront.ServiceResult
import app.storefront.ShopifyQuery
import app.storefront.SuccessResult
import app.storefront.UserError
import graphquery.ObservableBuilder
import immutable.ItemSource
import immutable.ItemsCollector
import io.realm.Realm
import io.realm.RealmList
import io.realm.u_2
import io.swagger.client.ApiException
import java.io.Serializable
import java.util.Date
import kotlin.jvm.internal.Ref
import app.ui.callbacks.FragmentHolder
import app.ui.callbacks.FragmentWrapper
import app.ui.callbacks.ShippingHolder
import logging.Analytics
import logoutput.Logger2
import mediaevents.RequestEntry
import mediasource.RequestBody
import mediasource.RequestDispatcher
import mediasource.ResponseListener
import org.json.JSONException
import org.json.JSONObject
import org.matomo.sdk.extra.InstallReferrerReceiver
import playback.RouteState
import player.ActionPayload
import player.CallbackStatus
import player.CartItem
import player.TabPresenter
import com.belrito.R.string as ResourceIds
import storage.ProductStore
import tracker.PreferencesProvider
import video.PlaybackBinder

/**
 * Runnable that performs one of several deferred actions, chosen by [taskId],
 * on the objects it was created with.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run. Values 0 through 28 each have their own branch, and any other
     * value goes to the route-rebuilding else branch.
     */
    @JvmField
    val taskId: Int

    /**
     * The three slots carry arguments for one branch only. Their type and meaning depend entirely
     * on taskId, and a null is accepted only where the branch casts to a nullable type.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(second: AFa1dSDK?, first: Context?, third: Intent?) {
        // Fixes the tag to 12, so run passes second, first and third, in that order, to
        // AFa1dSDK.f.
        this.taskId = 12
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Overload with a Serializable middle argument. It stores the same three slots and tag as the
     * general constructor below.
     */
    constructor(first: Any?, second: Serializable?, third: String?, taskId: Int) {
        this.taskId = taskId
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * General constructor: any tag with any three values. The caller must pair the tag with slot
     * types that match that branch's casts.
     */
    constructor(first: Any?, second: Any?, third: Any?, taskId: Int) {
        this.taskId = taskId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes the tag to 27, the share branch. In that branch second is the share text, third the
     * product and first the context that starts the chooser.
     */
    constructor(second: String?, third: Product?, first: Context?) {
        this.taskId = 27
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Covers the unchecked casts to generic arrays, lists, maps and futures, whose element types
     * cannot be verified at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Only the share branch writes this local. It stays empty when the given text is null, so
        // in that case the extra carries an empty string.
        var shareText = ""
        when (this.taskId) {
            // Install-referrer branch. first is a Context, second is the referrer string, and
            // third is the PendingResult of the broadcast receiver that queued this task.
            0 -> {
                val editor = PreferencesProvider.getInstance((this.first as Context).applicationContext).preferences.edit()
                val args = arrayOfNulls<Any>(1)
                val referrer = this.second as String?
                args[0] = referrer
                // The referrer is stored under "referrer.extras" and logged before the pending
                // result is finished. Finishing ends the time the system grants the receiver, so
                // it must stay the last step.
                editor.putString("referrer.extras", referrer).apply()
                Analytics.tag(InstallReferrerReceiver.a)
                Logger2.debug(args)
                (this.third as BroadcastReceiver.PendingResult).finish()
            }
            // Adds the request body in third to the dispatcher in second, using the index and
            // listener carried by the RequestEntry in first.
            1 -> {
                val entry = this.first as RequestEntry
                val index = entry.index
                val listener = entry.listener as ResponseListener?
                (this.second as RequestDispatcher).add(index, listener, this.third as RequestBody?)
            }
            // Basket item tap. second is the tapped product id, and third is a caller-owned array
            // whose slot 0 is overwritten with it. The detail screen then receives that array as
            // its id list.
            2 -> {
                val adapter = this.first as CommonBasketAdapter
                adapter.loadingView.setVisibility(View.GONE)
                val productIds = this.third as Array<String?>
                val productId = this.second as String?
                productIds[0] = productId
                // A default Realm is opened only to look up the product for the select-item event,
                // and it is closed before navigation starts.
                val realm = Realm.getDefaultInstance()
                val product = ProductStore.findProductById(realm, productId)
                AnalyticsHub.getInstance()
                AnalyticsHub.logSelectItem(product, "cart")
                realm.close()
                // Both product-detail branches resolve the activity class with the same key and
                // flag. Position 0 points at the id placed in slot 0 of the list.
                val detailClass = AppUtils.getActivityClass("productDetail", true)
                val context = adapter.context
                val intent = Intent(context, detailClass)
                intent.putExtra("productId", productId)
                intent.putExtra("productIdList", productIds)
                intent.putExtra("position", 0)
                context.startActivity(intent)
            }
            // Notification action. The dialog in first is dismissed before navigating. third is a
            // Ref.ObjectRef whose element is read only now, so the id is whatever the ref holds
            // when the task runs, not when it was built.
            3 -> {
                val dialog = this.first as AlertDialog
                dialog.dismiss()
                val detailClass = AppUtils.getActivityClass("productDetail", true)
                val adapter = this.second as NotificationAdapter
                val intent = Intent(adapter.context, detailClass)
                val productIds = arrayOfNulls<String>(1)
                productIds[0] = (this.third as Ref.ObjectRef<*>).element as String?
                intent.putExtra("productId", productIds[0])
                intent.putExtra("productIdList", productIds)
                adapter.context.startActivity(intent)
                dialog.hide()
            }
            // Branches 4 and 6 differ only in the holder type. Each shows second as the title and
            // third as the message on the activity of the holder's fragment.
            4 -> {
                val holder = this.first as FragmentHolder
                Navigator.showAlert(holder.fragment.activity, this.second as String?, this.third as String?, 0, false)
            }
            // Writes element 0 of the array in second into the shipping fragment's address field,
            // then dismisses the AppCompat dialog in third. An empty array throws before the
            // dismiss runs.
            5 -> {
                val holder = this.first as ShippingHolder
                (holder.fragment as CommonShippingFragment).addressText.setText((this.second as Array<*>)[0] as String?)
                (this.third as androidx.appcompat.app.AlertDialog).dismiss()
            }
            6 -> {
                val wrapper = this.first as FragmentWrapper
                Navigator.showAlert(wrapper.fragment.activity, this.second as String?, this.third as String?, 0, false)
            }
            // Sends player event 1017. The same event time is passed to sendEvent and stored
            // inside the ActionPayload, so the two always match.
            7 -> {
                val binder = this.first as PlaybackBinder
                val appContext = binder.listener.appContext
                val playerHost = appContext.playerHost
                val eventTime = playerHost.currentEventTime()
                val item = this.second as CartItem?
                val model = this.third as RequestModel?
                playerHost.sendEvent(eventTime, 1017, ActionPayload(eventTime, item, model))
            }
            // Loyalty alert. Unlike branches 4 and 6, it passes true as the last alert argument.
            // It then moves the web view back one page if there is history. webView must be set by
            // this point, or !! throws.
            8 -> {
                val fragment = this.first as CommonLoyaltyFragment
                val activity = fragment.requireActivity()
                Navigator.showAlert(activity, this.second as String?, this.third as String?, 0, true)
                if (fragment.webView!!.canGoBack()) {
                    fragment.webView!!.goBack()
                }
            }
            // Branches 9 and 10 pass the SQL text and its bind arguments to static members of
            // QueryInterceptorDatabase. Branch 9 takes the arguments as an array, and branch 10
            // takes them as a list.
            9 -> {
                val sql = this.second as String?
                val args = this.third as Array<Any?>?
                QueryInterceptorDatabase.t(this.first as QueryInterceptorDatabase, sql, args)
            }
            10 -> {
                val sql = this.second as String?
                val args = this.third as List<Any?>?
                QueryInterceptorDatabase.c(this.first as QueryInterceptorDatabase, sql, args)
            }
            // Branches 11, 12, 13 and 28 only unpack their slots and forward them to a static
            // member of the named class. The slot order differs per call: branch 13 passes third
            // before second.
            11 -> {
                val workManager = this.second as WorkManagerImpl?
                val workRequest = this.third as WorkRequest?
                WorkerUpdater.b(this.first as SettableFuture<Any?>?, workManager, workRequest)
            }
            12 -> {
                val context = this.first as Context?
                val intent = this.third as Intent?
                AFa1dSDK.f(this.second as AFa1dSDK?, context, intent)
            }
            13 -> {
                val error = this.third as Throwable?
                val message = this.second as String?
                AFc1wSDK.a(this.first as AFc1wSDK?, error, message)
            }
            // Custom-tab login. If i throws a FacebookException, the call to n with the bundle is
            // skipped, and n is called instead with a null bundle and the exception.
            14 -> {
                val customTabLogin = this.first as CustomTabLoginMethodHandler
                val request = this.second as LoginClient.Request
                val bundle = this.third as Bundle
                try {
                    customTabLogin.i(request, bundle)
                    customTabLogin.n(request, bundle, null)
                } catch (ex: FacebookException) {
                    customTabLogin.n(request, null, ex)
                }
            }
            // Native-app login. FacebookServiceException is caught before its parent
            // FacebookException, so service failures report fields taken from its error object.
            // Any other login exception reports only its message.
            15 -> {
                val nativeAppLogin = this.first as NativeAppLoginMethodHandler
                val request = this.second as LoginClient.Request
                val bundle = this.third as Bundle
                try {
                    nativeAppLogin.i(request, bundle)
                    nativeAppLogin.o(request, bundle)
                } catch (serviceException: FacebookServiceException) {
                    val error = serviceException.b
                    nativeAppLogin.n(request, error.d, error.a(), error.b.toString())
                } catch (ex: FacebookException) {
                    nativeAppLogin.n(request, null, ex.message, null)
                }
            }
            // The finally block completes the TaskCompletionSource with null whether or not
            // handleIntent throws, so whatever waits on its task is released. An exception still
            // leaves run after the result is set.
            16 -> {
                val intent = this.second as Intent?
                val source = this.third as TaskCompletionSource<Void?>
                val service = this.first as EnhancedIntentService
                try {
                    service.handleIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }
            // Store list refresh. If the activity has no selected store yet, it first adopts the
            // adapter's current one. The new items are then installed and the adapter is given the
            // activity's selection, so the choice carries over to the new list.
            17 -> {
                val activity = this.first as CommonChooseLanguageAndCurrencyActivity
                (this.second as AlertDialog).dismiss()
                if (activity.selectedStore == null) {
                    activity.selectedStore = (activity.storeList.adapter as CommonMultiStoreListAdapter).selectedStore
                }
                val adapter = activity.storeList.adapter as CommonMultiStoreListAdapter
                // third is an array whose element 0 is the new store list. That element is cast
                // without a check.
                val stores = (this.third as Array<*>)[0] as List<Nothing>
                adapter.items = stores
                adapter.notifyDataSetChanged()
                adapter.selectedStore = activity.selectedStore
                adapter.notifyDataSetChanged()
            }
            18 -> {
                (this.first as CommonLoginActivity).onLoginResult(this.second as String?, this.third as String?)
            }
            // Checkout alert. With fallbackToTitle set and an empty message, the title moves into
            // the message slot and the title slot is null. For example, message "" and title
            // "Done" give showAlert(activity, null, "Done"). Every other case shows the title and
            // message in their usual places.
            19 -> {
                val activity = (this.first as CheckoutJsBridge).activity
                val message: String? = this.second as String?
                val title: String? = this.third as String?
                if (activity.fallbackToTitle) {
                    if (TextUtils.isEmpty(message)) {
                        Navigator.showAlert(activity, null, title, 0, false)
                    } else {
                        Navigator.showAlert(activity, title, message, 0, false)
                    }
                } else {
                    Navigator.showAlert(activity, title, message, 0, false)
                }
            }
            // Shows second as the title and third as the message on the description screen, with
            // code 0.
            20 -> {
                val descriptionActivity: DetailTabDescriptionActivity = this.first as DetailTabDescriptionActivity
                val title: String? = this.second as String?
                val message: String? = this.third as String?
                descriptionActivity.showMessage(0, title, message)
            }
            21 -> {
                (this.first as BelritoBaseActivity).handleResult(
                    this.second as ArrayList<String?>?,
                    this.third as HashMap<String?, Any?>?
                )
            }
            // Saves a fetched collection. When the query root has no "collection", the callback
            // gets false at once. Otherwise the converted collection is appended to the caller's
            // list in third, and the whole list is saved through a CollectionCallback that wraps
            // the original callback.
            22 -> {
                val result = this.first as SuccessResult
                val collection = (result.response.data as QueryRoot).get("collection") as CollectionNode?
                val callback = this.second as BooleanCallback
                if (collection == null) {
                    callback.onComplete(false)
                } else {
                    val options = BelritoApplication.instance.collectionOptions
                    val realmList = RealmList<Any?>()
                    realmList.add(ModelConverter.toCollection(collection, options))
                    val collections = this.third as ArrayList<Any?>
                    collections.addAll(realmList)
                    Realm.getDefaultInstance().close()
                    ProductStore.saveCollections(collections, CollectionCallback(callback, 0))
                }
            }
            // Handles the access-token mutation result. A response with errors reports its first
            // error. A token with a non-null accessToken starts a follow-up query whose
            // TokenCallback carries the token, its expiry and the callback. Otherwise the first
            // customer user error's message, or an empty array, is reported as failure.
            23 -> {
                val result = this.first as ServiceResult?
                val callback = this.second as DataCallback
                val mutation = this.third as ApiRequest?
                if (result is SuccessResult) {
                    try {
                        if (result.response.hasErrors) {
                            callback.onResult(arrayOf<Any?>(result.response.errors.get(0)), false)
                        } else {
                            val responseData = result.response.data as ResponseData?
                            if (responseData != null) {
                                val customerAccessTokenCreate =
                                    responseData.get("customerAccessTokenCreate") as CustomerAccessTokenCreate
                                val customerAccessTokenType =
                                    customerAccessTokenCreate.get("customerAccessToken") as CustomerAccessTokenType?
                                if (responseData.values != null && customerAccessTokenType != null &&
                                    customerAccessTokenType.get("accessToken") as String? != null
                                ) {
                                    val accessToken = customerAccessTokenType.get("accessToken") as String?
                                    val expiry = customerAccessTokenType.get("expiresAt") as Date?
                                    val tokens = arrayOfNulls<CustomerAccessToken>(1)
                                    val query = ObservableBuilder.build(
                                        AppUtils.getQueryFields(),
                                        androidx.constraintlayout.core.state.a_2(accessToken, 14)
                                    )
                                    // The follow-up query runs asynchronously through enqueue, so
                                    // this branch makes no callback itself on the success path.
                                    val task = BelritoApplication.instance.graphClient().queryGraph(query)
                                    task.enqueue(TokenCallback(result, query, callback, tokens, accessToken, expiry))
                                } else if (customerAccessTokenCreate.get("customerUserErrors") as List<*>? != null &&
                                    (customerAccessTokenCreate.get("customerUserErrors") as List<*>).size > 0
                                ) {
                                    callback.onResult(
                                        arrayOf<Any?>(
                                            ((customerAccessTokenCreate.get("customerUserErrors") as List<*>).get(0) as UserError).getMessage()
                                        ),
                                        false
                                    )
                                } else {
                                    callback.onResult(arrayOf<Any?>(), false)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        ServiceResponse.sendBugsnagWarning(mutation, result, "Shopify", "loginShopify", null)
                        callback.onResult(arrayOf<Any?>(), false)
                    }
                } else {
                    // Any result that is not a SuccessResult is cast to FailureResult, and its
                    // error becomes the only callback argument.
                    ServiceResponse.sendBugsnagWarning(mutation, result, "Shopify", "loginShopify", null)
                    callback.onResult(arrayOf<Any?>((result as FailureResult).error), false)
                }
            }
            // Stores pages returned by a node query. Null nodes and nodes without an id are
            // skipped. The rest are converted and upserted in one Realm transaction, and the
            // callback's flag says whether that transaction committed.
            24 -> {
                val result = this.first as ServiceResult?
                val callback = this.second as DataCallback
                val query = this.third as ShopifyQuery?
                if (result is SuccessResult) {
                    val data = result.response.data
                    if (data != null && (data as QueryRoot).getNodes() != null) {
                        val pages = (result.response.data as QueryRoot).getNodes()
                        val pageModels = RealmList<Any?>()
                        for (pageNode in pages as List<PageNode?>) {
                            if (pageNode != null && pageNode.id != null) {
                                pageModels.add(ModelConverter.toPage(pageNode as Page, true))
                            }
                        }
                        val realm = Realm.getDefaultInstance()
                        val saved = try {
                            // Realm rejects beginTransaction while a transaction is already open
                            // on the instance. So any open transaction on this thread's instance
                            // is committed first.
                            if (realm.isInTransaction) {
                                realm.commitTransaction()
                            }
                            realm.beginTransaction()
                            for (page in pageModels) {
                                realm.copyToRealmOrUpdate(page as PageModel)
                            }
                            realm.commitTransaction()
                            true
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            if (realm.isInTransaction) {
                                realm.e.cancelTransaction()
                            }
                            false
                        }
                        realm.close()
                        callback.onResult(arrayOf<Any?>(), saved)
                    } else {
                        // Missing data and non-success results send the same getPagesByIDs warning
                        // and report false with no arguments.
                        ServiceResponse.sendBugsnagWarning(query, result, "Shopify", "getPagesByIDs", null)
                        callback.onResult(arrayOf<Any?>(), false)
                    }
                } else {
                    ServiceResponse.sendBugsnagWarning(query, result, "Shopify", "getPagesByIDs", null)
                    callback.onResult(arrayOf<Any?>(), false)
                }
            }
            // Finishes store startup from the localization query. It sets the countries and
            // currency, collects the home-tab types, and loads the showcase and review sorting
            // when enabled. It then restores the basket or refreshes the remote cart, and starts
            // the collection and product loads. Response errors and non-success results both go to
            // onError.
            25 -> {
                val service = this.first as AppConfigService
                val result = this.second as ServiceResult?
                val query = this.third as ShopifyQuery?
                if (result is SuccessResult) {
                    if (!result.response.hasErrors) {
                        val localization = (result.response.data as QueryRoot).get(
                            "localization"
                        ) as Localization
                        // availableCountries is replaced only when the response lists at least one
                        // country. A missing or empty list keeps the previous value.
                        val countries = localization.get(
                            "availableCountries"
                        ) as List<*>?
                        if (countries != null && (localization.get(
                                "availableCountries"
                            ) as List<*>).size > 0
                        ) {
                            val application = BelritoApplication.instance
                            application.availableCountries = (localization.get(
                                "availableCountries"
                            ) as List<*>).map { countryNode ->
                                ModelConverter.toCountry(
                                    countryNode as CountryNode?
                                )
                            }
                        }
                        BelritoApplication.instance.currentCountry = ModelConverter.toCountry(
                            localization.get(
                                "country"
                            ) as CountryNode?
                        )
                        // Stores under "currentCurrency" the currency that the config service maps
                        // to the application's country code. It is written with apply.
                        BelritoApplication.instance.preferences.edit().putString(
                            "currentCurrency",
                            AppConfigService.getInstance()
                                .currencyFor(BelritoApplication.instance.countryCode())
                        ).apply()
                        // Queries HomeTab records, applying h("sequence"), e and f in that order
                        // before taking the results from c. The type of each record is appended to
                        // the service's tabTypes.
                        val realm = Realm.getDefaultInstance()
                        val realmQuery = realm.where(
                            HomeTab::class.java
                        )
                        realmQuery.h("sequence")
                        realmQuery.e()
                        realmQuery.f()
                        val homeTabs = realmQuery.c()
                        val tabIterator = u_2(homeTabs)
                        // tabTypes is only appended to here and is never cleared, so it also keeps
                        // entries added before this branch ran.
                        val tabTypes = service.tabTypes
                        while (tabIterator.hasNext()) {
                            tabTypes.add((tabIterator.next() as HomeTab).getType())
                        }
                        realm.close()
                        // The flag is set if any tab type equals "SHOWCASE". loadShowcase is then
                        // called once, however many tabs match.
                        var showcaseEnabled = false
                        for (type in tabTypes) {
                            if (type == "SHOWCASE") {
                                showcaseEnabled = true
                            }
                        }
                        val pendingKey = service.pendingKey
                        if (!TextUtils.isEmpty(pendingKey)) {
                            BelritoApplication.instance.startupKeys.add(pendingKey)
                        }
                        if (showcaseEnabled) {
                            service.loadShowcase()
                        }
                        // Review sort options load only when the review feature is enabled and its
                        // sortEnabled value yields true. A missing value counts as false.
                        if (AppConfig.isEnabled("review") && (if (AppConfig.getValue(
                                "review",
                                "sortEnabled"
                            ) != null
                        ) java.lang.Boolean.valueOf(
                            AppConfig.getValue("review", "sortEnabled")
                        ) else false)
                        ) {
                            service.loadReviewSortOptions()
                        }
                        // Basket counts are read from the JSON object stored under "basketItems",
                        // with "{}" as the default. For example {"p1":2} gives p1 → 2. A string
                        // that is not valid JSON only prints the exception and leaves the map
                        // empty.
                        val basketCounts: LinkedHashMap<String?, Int?> = LinkedHashMap()
                        val sharedPreferences = service.preferences
                        if (sharedPreferences != null) {
                            val basketItems = sharedPreferences.getString(
                                "basketItems",
                                JSONObject().toString()
                            )
                            try {
                                val json = JSONObject(basketItems)
                                val iterator = json.keys()
                                while (iterator.hasNext()) {
                                    val key = iterator.next()
                                    basketCounts[key] = json.get(key) as Int?
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        // A non-empty basket loads its products through ProductCallback. An empty
                        // one refreshes the remote cart by its id instead.
                        if (!basketCounts.isEmpty()) {
                            RequestService.loadBasketProducts(
                                basketCounts,
                                ProductCallback(
                                    service,
                                    1
                                )
                            )
                        } else {
                            RequestService.refreshBasket(
                                AppUtils.getCartId(),
                                EmptyCallback(
                                    0
                                )
                            )
                        }
                        // "needCollection" and "needProducts" are each added to pendingTasks only
                        // if absent, and each is added before its load starts.
                        if (!service.pendingTasks.contains("needCollection")) {
                            service.pendingTasks.add("needCollection")
                        }
                        RequestService.loadCollections(service.collectionQuery, TaskCallback(service, 4))
                        if (!service.pendingTasks.contains("needProducts")) {
                            service.pendingTasks.add("needProducts")
                        }
                        AppConfigService.loadProducts(
                            TaskCallback(
                                service,
                                2
                            ),
                            null
                        )
                        // onInitCompleted is called here only when pendingTasks is empty after
                        // both loads have been started.
                        if (service.pendingTasks.size == 0) {
                            service.onInitCompleted()
                        }
                    } else {
                        // Both failure paths send a getCurrency warning and call onError with a
                        // bare Exception and code 0.
                        ServiceResponse.sendBugsnagWarning(query, result, "Shopify", "getCurrency", null)
                        service.onError(Exception(), 0)
                    }
                } else {
                    ServiceResponse.sendBugsnagWarning(query, result, "Shopify", "getCurrency", null)
                    service.onError(Exception(), 0)
                }
            }
            // Reports a failed initial-data request. The exception in first and the text in second
            // are sent as a warning, and the callback in third then receives an empty failure.
            26 -> {
                ServiceResponse.sendBugsnagWarning("", this.first as ApiException?, "Storelane", "/api/config/initial-data", this.second as String?)
                val args = arrayOf<Any?>()
                (this.third as ResultCallback).onResult(args, false)
            }
            // Share branch. It builds a plain-text SEND intent and opens the system chooser with a
            // localised title. Any exception, including a null product or context reaching !!, is
            // caught and ignored, and nothing is shown in that case.
            27 -> {
                val product = this.third as Product?
                val context = this.first as Context?
                val text: String? = this.second as String?
                try {
                    if (text != null) {
                        shareText = text
                    }
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    // The text extra is added only when the product has a share link.
                    if (product!!.getShareLink() != null) {
                        intent.putExtra("android.intent.extra.TEXT", shareText)
                    }
                    intent.type = "text/plain"
                    context!!.startActivity(
                        Intent.createChooser(
                            intent,
                            BelritoApplication.instance.resources.getString(ResourceIds.preview_button_title_tap_to_share)
                        )
                    )
                } catch (e: Exception) {
                }
            }
            // Passes first, the runnable in second and the ApplicationService in third to
            // ApplicationService.a.
            28 -> {
                val runnable = this.second as Runnable
                val service = this.third as ApplicationService
                ApplicationService.a(this.first as ApplicationService, runnable, service)
            }
            else -> {
                // Any other tag rebuilds the playback route. The collected periods become the new
                // queue. When the queue is not empty, its first element becomes playingId and
                // third becomes readingId.
                val presenter = this.first as TabPresenter
                val periods = (this.second as ItemsCollector).build()
                val playerHost = presenter.playerHost
                val registry = playerHost.registry
                val routeState = playerHost.routeState
                routeState.queue = ItemSource.copyOf(periods)
                if (!periods.isEmpty()) {
                    routeState.playingId = periods.get(0) as ResponseListener
                    routeState.readingId = this.third as ResponseListener
                }
                // currentId is filled only when it is unset. findCurrent reads the queue and
                // playingId assigned just above, so it must run after them.
                if (routeState.currentId as ResponseListener? == null) {
                    routeState.currentId = RouteState.findCurrent(
                        registry,
                        routeState.queue as ItemSource,
                        routeState.playingId as ResponseListener?,
                        routeState.period as CallbackStatus?
                    )
                }
                // Timelines are refreshed last, after queue, ids and current entry are settled,
                // from the registry's current timeline.
                routeState.updateTimelines(registry.getTimeline())
            }
        }
    }
}
