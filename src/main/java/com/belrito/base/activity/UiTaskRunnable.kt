/*
 * Carries the arguments of a deferred UI task and carries it out according to taskType when run.
 * The six fields are untyped slots whose meaning depends on taskType. Each constructor either
 * fixes the type or takes it as a parameter, and run casts the slots back to what its branch
 * expects. The branches load a product page into a web view, apply search results, re-add ordered
 * items to the cart, open the order screen, finish a category load, pick the app language, apply
 * translations, and forward checkout and picture results. If taskType and the slot contents do not
 * match, the casts in run throw.
 */
package com.belrito.base.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import androidx.activity.ComponentActivity
import bus.EventDispatcher
import callback.CategoryCallback
import com.facebook.login.widget.ProfilePictureView
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.fragment.BaseFragment
import com.belrito.base.model.HomeTab
import com.belrito.base.model.Integrations
import com.belrito.base.model.Product
import com.belrito.base.model.translate.TranslationItem
import com.belrito.base.service.AppConfigService
import com.belrito.base.service.CartService
import com.belrito.base.service.ResultCallback
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ResultListener
import com.belrito.base.util.TranslationUtils
import com.belrito.base.view.TouchyWebView
import com.shopify.checkoutsheetkit.CheckoutWebView
import events.FilterEvent
import imaging.ImageResult
import io.realm.RealmList
import io.realm.Realm
import io.swagger.client.model.CategoryDto
import io.swagger.client.model.InitialDataConfigDto
import kotlin.jvm.internal.Ref
import com.belrito.base.R.id as ViewIds
import orders.OrderLine
import org.json.JSONObject
import profile.PictureRequestCallback
import search.SearchParser
import storage.RealmQueries
import storefront.StorefrontCollection
import java.util.Locale
import java.util.concurrent.CountDownLatch

class UiTaskRunnable : Runnable {
    /**
     * The type of each slot varies with taskType; the matching branch of run shows how it is cast.
     */
    val argument: Any?
    val extra: Any?
    val payload: Any?
    val success: Boolean
    val target: Any?
    val taskType: Int

    /**
     * Packs a picture request result for taskType 8, which the else branch of run handles.
     */
    constructor(
        request: ImageResult,
        error: Exception?,
        success: Boolean,
        bitmap: Bitmap?,
        callback: PictureRequestCallback
    ) {
        this.taskType = 8
        this.target = request
        this.payload = error
        this.success = success
        this.extra = bitmap
        this.argument = callback
    }

    /**
     * Generic form. The caller picks taskType and must fill the slots as that branch casts them.
     */
    constructor(
        target: Any?,
        success: Boolean,
        payload: Any?,
        extra: Any?,
        argument: Any?,
        taskType: Int
    ) {
        this.taskType = taskType
        this.target = target
        this.success = success
        this.payload = payload
        this.extra = extra
        this.argument = argument
    }

    /**
     * Packs a checkout request for taskType 7; the latch is passed through to the handler
     * unchanged.
     */
    constructor(
        state: Ref.ObjectRef<CheckoutWebView?>,
        url: String,
        activity: ComponentActivity,
        success: Boolean,
        latch: CountDownLatch
    ) {
        this.taskType = 7
        this.target = state
        this.extra = url
        this.payload = activity
        this.success = success
        this.argument = latch
    }

    /**
     * Same as the generic form, but payload is typed as an array, which several branches read at
     * index 0.
     */
    constructor(
        success: Boolean,
        target: Any?,
        payload: Array<Any?>,
        extra: Any?,
        argument: Any?,
        taskType: Int
    ) {
        this.taskType = taskType
        this.success = success
        this.target = target
        this.payload = payload
        this.extra = extra
        this.argument = argument
    }

    /**
     * Packs a translation result for taskType 6. Products go to target for parsing, and entityList
     * goes to extra as the list that receives the translated texts.
     */
    constructor(
        success: Boolean,
        payload: Array<Any?>,
        products: ArrayList<*>,
        entityList: List<*>,
        callback: ResultCallback
    ) {
        this.taskType = 6
        this.success = success
        this.payload = payload
        this.target = products
        this.extra = entityList
        this.argument = callback
    }

    override fun run() {
        when (taskType) {
            // Acts only on success. It builds the page from the activity's template, the first
            // image in payload and the HTML in extra, then loads it with https on the shop's
            // domain as base URL so relative references resolve against that host.
            0 -> {
                if (success) {
                    val images = payload as Array<Any?>
                    val html = extra as String?
                    val contentToLoad = AppUtils.buildHtmlPage(
                        (target as BaseProductDetailActivity).getPageTemplate(),
                        images[0] as String?,
                        html
                    )
                    val baseUrl = "https://${
                        RealmQueries.getShopInfo(Realm.getDefaultInstance()).getDomain()
                    }"
                    (argument as TouchyWebView).loadDataWithBaseURL(
                        baseUrl,
                        contentToLoad,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                }
            }
            // On failure nothing happens and the listener is not called.
            1 -> {
                val response = payload as Array<Any?>
                val query = extra as String?
                val activity = target as IntegrationSearchFilterActivity
                if (success) {
                    val listener = argument as ResultListener
                    try {
                        activity.searchResponse = response[0] as JSONObject?
                        val list = SearchParser.parseProducts(activity.searchResponse)
                        // Without searchanise, hasNextPage comes from the pagination data and the
                        // activity's product count. With searchanise it is read separately below,
                        // and only when parsing yielded a list.
                        if (!Integrations.isActive("searchanise")) {
                            activity.hasNextPage =
                                SearchParser.parsePagination(activity.searchResponse, activity.productCount).hasNextPage
                        }
                        if (list != null) {
                            if (Integrations.isActive("searchanise")) {
                                activity.hasNextPage = SearchParser.parseHasNextPage(activity.searchResponse)
                            }
                            AnalyticsHub.getInstance()
                            AnalyticsHub.logSearch(activity.products?.size ?: 0, query)
                            listener.onResult(list, activity.productCount.toString(), activity.hasNextPage, null, 0)
                            // With native filtering or searchanise active, filters are parsed from
                            // the response and posted. Otherwise the activity's filterData is
                            // posted, and only when boostsearch is active.
                            if (!Integrations.isNativeFilterEnabled() && !Integrations.isActive("searchanise")) {
                                if (Integrations.isActive("boostsearch")) {
                                    val dispatcher = EventDispatcher.getInstance()
                                    val event = FilterEvent()
                                    event.filters = activity.filterData
                                    dispatcher.post(event)
                                }
                            } else {
                                val dispatcher = EventDispatcher.getInstance()
                                val event = FilterEvent()
                                event.filters = SearchParser.parseFilters(activity.searchResponse)
                                dispatcher.post(event)
                            }
                            activity.onSearchLoaded()
                        } else {
                            listener.onResult(null, "0", false, null, 0)
                        }
                    } catch (e: Exception) {
                        // A parsing failure is logged and reported as zero products with no next
                        // page.
                        Log.d("test event", e.toString())
                        listener.onResult(null, "0", false, null, 0)
                    }
                }
            }
            // On success, each order line whose product still exists locally sets that product's
            // first variant to quantity 1 in the map from extra, overwriting any earlier quantity.
            // The whole map then goes to the cart. The dialog is dismissed in either case, after
            // addItems is called.
            2 -> {
                val activity = target as BelritoBaseActivity
                val dialog: Dialog = argument as AlertDialog
                if (success) {
                    val variantQuantities = extra as HashMap<String, Int>
                    for (item in payload as ArrayList<*>) {
                        val orderLine = item as OrderLine
                        if (RealmQueries.getProductById(Realm.getDefaultInstance(), orderLine.productId) != null) {
                            variantQuantities[RealmQueries.getProductById(Realm.getDefaultInstance(), orderLine.productId)
                                .getVariants()[0].getVariantId()] = 1
                        }
                    }
                    CartService.addItems(variantQuantities, ActivityDialogCallback(activity, dialog, 3))
                }
                dialog.dismiss()
            }
            // success decides only whether the menu ID reaches replaceFragment; the login intent
            // always carries the menu's ID. Users who are not logged in are sent to login with
            // from set to order instead of getting the order fragment.
            3 -> {
                val activity = target as ThemeBaseActivity
                val menu = payload as HomeTab
                val menuId = if (success) menu.getMenuId() else null
                if (!BelritoApplication.instance.isLoggedIn) {
                    val intent = Intent(extra as Context, CommonLoginActivity::class.java)
                    intent.putExtra("from", "order")
                    intent.putExtra("menuId", menu.getMenuId())
                    activity.startActivity(intent)
                } else {
                    val fragment: BaseFragment = AppUtils.createFragment("order", false, null)
                    activity.replaceFragment(ViewIds.container, activity, fragment, menuId, argument as Short?)
                }
            }
            // The title defaults to the collection's title field. If a stored category has the
            // same extracted ID, its title replaces the default when non-empty, and the last match
            // wins. Entries in payload[0] are appended to the list in extra, which the callback
            // receives.
            4 -> {
                val callback = argument as CategoryCallback
                if (success) {
                    val collection = target as StorefrontCollection
                    var title = collection.getField("title") as String?
                    if (!BelritoApplication.instance.categories.isEmpty()) {
                        for (dto in BelritoApplication.instance.categories as List<CategoryDto>) {
                            if (AppUtils.extractId(dto.getId())
                                    .equals(AppUtils.extractId(collection.getId().value))
                            ) {
                                val categoryTitle: Any? = dto.getTitle()
                                title = if (!TextUtils.isEmpty(categoryTitle?.toString())) categoryTitle.toString()
                                else collection.getField("title") as String?
                            }
                        }
                    }
                    val result = (payload as Array<Any?>)[0] as RealmList<Any?>?
                    val items = extra as RealmList<Any?>
                    if (result != null) {
                        items.addAll(result)
                    }
                    callback.onCategoryLoaded(items, title)
                } else {
                    callback.onCategoryLoaded(null, null)
                }
            }
            // On success, stores the fetched languages and picks the one matching the device
            // locale. continueInitialization runs afterwards whether or not the fetch succeeded.
            5 -> {
                val appConfigService = target as AppConfigService
                if (success) {
                    val languages = (payload as Array<Any?>)[0] as ArrayList<String>
                    BelritoApplication.instance.availableLanguages = languages
                    val useShopifyLocale = Integrations.isEnabled("shopifylocale")
                    // Picks the store language that matches the device locale
                    var selected = ""
                    // Read before the loops call setLanguage, so it holds the language stored
                    // before this run and is used to decide whether the language changed.
                    val storedCode = RealmQueries.getSettings(Realm.getDefaultInstance()).getLanguageCode()
                    // Each match calls setLanguage and overwrites selected, so the last match in
                    // the list wins. A code with a region matches on its prefix and is stored
                    // without the region: for [en, fr-CA] on a French device, en is skipped, and
                    // fr-CA matches and stores fr.
                    if (useShopifyLocale) {
                        for (language in languages) {
                            var code = language
                            if (code.contains("-") &&
                                code.split("-")[0] == AppUtils.getCurrentLocale().language
                            ) {
                                RealmQueries.setLanguage(code.split("-")[0])
                                code = code.split("-")[0]
                            } else {
                                if (code != AppUtils.getCurrentLocale().language) {
                                    continue
                                }
                                RealmQueries.setLanguage(code)
                            }
                            selected = code
                        }
                    } else {
                        // Without shopifylocale, a code must equal the device language exactly,
                        // apart from the tw case below.
                        for (language in languages) {
                            // The only special case is the "tw" entry, used when the device
                            // language is "zh" and the lowercased country equals "tw".
                            if (AppUtils.getCurrentLocale().language == "zh" &&
                                AppUtils.getCurrentLocale().country.lowercase(Locale.getDefault()) == "tw" &&
                                language == "tw"
                            ) {
                                RealmQueries.setLanguage("tw")
                            } else {
                                if (language != AppUtils.getCurrentLocale().language) {
                                    continue
                                }
                                RealmQueries.setLanguage(language)
                            }
                            selected = language
                        }
                    }
                    // True only when a language was selected, one was stored before, and the two
                    // differ. Stored en with selected fr gives true; no match or no stored code
                    // gives false.
                    RealmQueries.setLanguageChanged(
                        !(TextUtils.isEmpty(selected) ||
                            storedCode == null || storedCode == selected)
                    )
                } else {
                    RealmQueries.setLanguageChanged(false)
                }
                appConfigService.continueInitialization(extra as List<Any?>?, argument as InitialDataConfigDto?)
            }
            // The callback gets the entity list and true on both paths, so a failed translation
            // still delivers the untranslated products.
            6 -> {
                val entityList = extra as List<Any?>
                val callback = argument as ResultCallback
                if (success) {
                    // Applies the translated texts to the matching products
                    for (item in TranslationUtils.parseTranslations(
                        (payload as Array<Any?>)[0] as JSONObject?,
                        target as ArrayList<Any?>
                    ) as ArrayList<TranslationItem>) {
                        // Only product entries are applied. productIndex picks the product in
                        // entityList, subIndex picks an option or variant, and valueIndex picks a
                        // selected option of that variant. Items with other keys are ignored.
                        if (item.entityType == "product") {
                            if (item.key == "keyName") {
                                (entityList[item.productIndex] as Product).setName(item.translatedText)
                                continue
                            }
                            if (item.key == "keyDesc") {
                                (entityList[item.productIndex] as Product).setDescription(item.translatedText)
                                continue
                            }
                            if (item.key == "keyVariantType") {
                                (entityList[item.productIndex] as Product).getOptions()[item.subIndex]
                                    .setName(item.translatedText)
                                continue
                            }
                            if (item.key == "keyVariantInfo") {
                                (entityList[item.productIndex] as Product).getVariants()[item.subIndex]
                                    .getSelectedOptions()[item.valueIndex].setValue(item.translatedText)
                            }
                        }
                    }
                    callback.onResult(arrayOf<Any?>(entityList), true)
                } else {
                    callback.onResult(arrayOf<Any?>(entityList), true)
                }
            }
            // Casts the slots back to the types the checkout constructor stored and passes them on
            // with the flag and latch unchanged.
            7 -> {
                val latch = argument as CountDownLatch
                CheckoutWebView.Companion.a(
                    target as Ref.ObjectRef<CheckoutWebView?>,
                    extra as String,
                    payload as ComponentActivity,
                    success,
                    latch
                )
            }
            else -> {
                // Handles taskType 8 and any other value not listed above. It rebuilds an
                // ImageResult from the request, error, success flag and bitmap, and passes it on
                // with the callback's picture view.
                val request = target as ImageResult
                val result = ImageResult(
                    request,
                    payload as Exception?,
                    success,
                    extra as Bitmap?
                )
                ProfilePictureView.a(
                    (argument as PictureRequestCallback).pictureView as ProfilePictureView,
                    result
                )
            }
        }
    }
}
