/*
 * Packs a task code and up to five untyped values into one Runnable, and run() casts the slots
 * back to the types the chosen branch expects. The branches cover a blocking key-document fetch
 * that signals a condition, variant and featured-product binding, a work-update hand-off, product
 * page persistence, deferred-link or initial-config handling, and category listing updates. Which
 * slot holds what differs per code, so each constructor call must place its values where that
 * code's branch reads them. A mismatch fails as a ClassCastException only when run() executes.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.adapter.CommonBasketAdapter
import com.belrito.base.model.AppConfig
import com.belrito.base.model.ApplicationConfig
import com.belrito.base.model.Product
import com.belrito.base.model.ProductOption
import com.belrito.base.service.AppConfigService
import com.belrito.base.service.ProductLoader
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ModelConverter
import com.belrito.base.util.ResultListener
import com.belrito.base.view.BelritoTextView
import com.belrito.theme3.adapter.Theme3ItemListAdapter
import com.belrito.theme3.fragment.Theme3CategoryFragment
import io.realm.RealmList
import io.realm.Realm
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.ThemeConfigDTO
import java.net.HttpURLConnection
import java.net.URL
import java.util.AbstractList
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import app.deeplink.DeferredLink
import app.storefront.ProductConnection
import app.storefront.QueryRoot
import app.storefront.SuccessResult
import app.support.DataUtils
import app.variant.VariantHost

// Runs one of several bundled tasks; [type] selects the task and the captured values are kept in first..fifth.
class TaskRunnable : Runnable {
    /**
     * Codes 0 to 5 each have their own branch in run(). Every other value, including the 6 set by
     * the category-fragment constructor, falls to the else branch.
     */
    @JvmField val type: Int
    @JvmField val first: Any?
    @JvmField val third: Any?
    @JvmField val second: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        workManager: WorkManagerImpl,
        name: String,
        operation: OperationImpl,
        enqueueNew: () -> Unit,
        workRequest: WorkRequest
    ) {
        // Slot order does not follow parameter order here: name goes to third and operation to
        // second, which is how branch 3 reads them back.
        type = 3
        first = workManager
        third = name
        second = operation
        fourth = enqueueNew
        fifth = workRequest
    }

    /**
     * Builds the code-6 task for the else branch of run(). The page string is kept in third, which
     * that branch treats as the fragment's tags.
     */
    constructor(
        fragment: Theme3CategoryFragment,
        filters: List<*>?,
        products: AbstractList<*>?,
        totalResultCount: Boolean?,
        page: String?
    ) {
        type = 6
        first = fragment
        second = filters
        fourth = products
        fifth = totalResultCount
        third = page
    }

    /**
     * In this generic form the caller picks the code and must put values in the slots that code's
     * branch casts. Nothing is checked until run().
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    override fun run() {
        when (type) {
            0 -> {
                // Branch 0 does network I/O, so it must run off the main thread. A thread waiting
                // on the lock and condition is woken by the signal in finally.
                val openIdKeyUrl = first as URL
                @Suppress("UNCHECKED_CAST")
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val response = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // On success, result.element takes the JSON value stored under the kid key. On
                    // an exception it keeps whatever it held before.
                    result.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    Log.d(Navigator::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // This runs whether the read succeeded or failed, so the waiter wakes either
                    // way. signal() requires the lock to be held, which withLock provides.
                    lock.withLock { condition.signal() }
                }
            }
            1 -> {
                // These casts sit outside the try, so a wrong slot type escapes run(). Only
                // failures while wiring the adapter are swallowed.
                val recyclerView = first as RecyclerView
                val host = second as VariantHost
                val productOption = third as ProductOption
                val container = fourth as ViewGroup
                val variantAdapterLayout = fifth as LinearLayout
                // The adapter is set on the view before it is added to host.variantAdapters and
                // before the layout is attached. An exception part way through leaves the earlier
                // steps done.
                try {
                    recyclerView.adapter = CommonVariant.ItemVariantInfoAdapter(host, host.getVariantInfos(productOption))
                    val adapters = host.variantAdapters
                    adapters.add(recyclerView.adapter as CommonVariant.ItemVariantInfoAdapter)
                    container.addView(variantAdapterLayout)
                } catch (e: Exception) {
                }
            }
            2 -> {
                val adapter = first as CommonBasketAdapter
                // The flag is set before binding, so it stays true even if a later cast or the
                // bind throws.
                adapter.featuredLoaded = true
                // Copying into a fresh list turns a null second slot into an empty list for
                // bindFeaturedProducts.
                val items = ArrayList<Any?>()
                val itemList = second as List<*>?
                if (itemList != null) {
                    items.addAll(itemList)
                }
                val text = third as String?
                val textView = fourth as BelritoTextView
                // Null or empty text clears the label rather than leaving the old text in place.
                if (!TextUtils.isEmpty(text)) textView.text =
                    text else textView.text = ""
                adapter.bindFeaturedProducts(items, (fifth as CommonBasketAdapter.FeaturedProductHolder).itemView)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val enqueueNew = fourth as () -> Unit
                val workRequest = fifth as WorkRequest
                // Unpacks the order set by the first constructor: first, third, second, fourth and
                // fifth become manager, name, operation, callback and request.
                WorkerUpdater.a(first as WorkManagerImpl, third as String, second as OperationImpl, enqueueNew, workRequest)
            }
            4 -> {
                // A null first slot gives an empty list. Otherwise the existing products are
                // copied into a new list that is passed to ProductLoader.
                val productList = RealmList<Any?>()
                val existing = first as RealmList<*>?
                if (existing != null) {
                    productList.addAll(existing)
                }
                // second must be a SuccessResult whose data is a QueryRoot holding a products
                // connection. Any other shape throws out of run().
                val connection = ((second as SuccessResult).response.data as QueryRoot).get("products") as ProductConnection
                val products = connection.products()
                val resultListener = fifth as ResultListener
                // A page with at least one product is converted to a RealmList and persisted
                // through DataUtils together with a ProductLoader.
                if (products.size > 0) {
                    val realmProducts = ModelConverter.toRealmList(products)
                    Realm.getDefaultInstance()
                    DataUtils.persistProducts(
                        ProductLoader(productList, connection, third as Activity, products, fourth as Product, resultListener),
                        realmProducts
                    )
                } else {
                    // An empty page reports an empty list with the has-next flag and a count of 0.
                    resultListener.onResult(RealmList<Any?>(), null, connection.pageInfo().getHasNextPage(), null, 0)
                }
            }
            5 -> {
                val service = first as AppConfigService
                // A false flag means no deferred link has been handled yet. The flag is never
                // cleared here, so once it is set, later runs go straight to handleInitialData.
                if (!BelritoApplication.instance.preferences.getBoolean("fb_deffered_deeplink", false)) {
                    val deferredLink = second as DeferredLink?
                    if (deferredLink != null) {
                        // A link without a target Uri falls through to handleInitialData, just
                        // like no link at all.
                        val uri = deferredLink.target as Uri?
                        if (uri != null) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = uri
                                AppConfigService.context.startActivity(intent)
                            } catch (e: Exception) {
                            }
                            // The flag is set even when startActivity throws, so the link is tried
                            // only once. The return then skips handleInitialData for this run.
                            BelritoApplication.instance.preferences.edit().putBoolean("fb_deffered_deeplink", true).apply()
                            return
                        }
                    }
                }
                // Reached when the flag was already set, when no link was passed, or when its
                // target was null.
                service.handleInitialData(
                    third as InitialDataConfigDto?,
                    fourth as ThemeConfigDTO?,
                    fifth as ApplicationConfig?
                )
            }
            else -> {
                // This is the branch for code 6 and any unlisted code. first must be a
                // Theme3CategoryFragment, and these casts run before any try.
                val filters = second as List<*>?
                val totalResultCount = fifth as Boolean?
                val tags = third as String?
                val fragment = first as Theme3CategoryFragment
                // A failure while applying filters or hiding progress returns early, so no
                // products are added.
                try {
                    if (AppConfig.isFeatureEnabled("shopifyFilter")) {
                        fragment.shopifyFilters = filters
                        val openFilter = fragment.topView
                        if (openFilter != null) {
                            fragment.updateFilterView(openFilter)
                        }
                    }
                    fragment.indeterminateProgress.visibility = View.GONE
                } catch (e: Exception) {
                    return
                }
                val products = fourth as List<*>?
                try {
                    if (products != null) {
                        fragment.totalResultCount = totalResultCount
                        val itemAdapterTheme3: Theme3ItemListAdapter? = fragment.itemAdapterTheme3
                        // An empty adapter marks the first page: pagination stops and the list is
                        // shown. For example, an empty product list then swaps in the no-products
                        // view and returns, whereas an empty list on a later page just adds
                        // nothing and carries on.
                        if (itemAdapterTheme3 != null && itemAdapterTheme3.items.isEmpty()) {
                            fragment.pagination?.stop()
                            fragment.productListByCurrency?.visibility = View.VISIBLE
                            if (products.size < 1) {
                                fragment.productListByCurrency?.visibility = View.GONE
                                fragment.noProducts.visibility = View.VISIBLE
                                return
                            }
                            fragment.noProducts.visibility = View.GONE
                            // The sort view is shown only for non-virtual categories whose listing
                            // config has sort enabled.
                            if (!AppUtils.isVirtualCategory(fragment.categoryId)
                                && fragment.sortView != null
                                && DataUtils.getListingConfig(Realm.getDefaultInstance()).isSortEnabled()
                            ) {
                                fragment.sortView.visibility = View.VISIBLE
                            }
                        }
                        val itemAdapter = fragment.itemAdapterTheme3
                        // Products are appended, so each page extends the list rather than
                        // replacing it.
                        itemAdapter.items.addAll(products)
                        itemAdapter.notifyDataSetChanged()
                        // A keyword listing takes precedence for the view-item-list event.
                        // Otherwise the category title is used, but only if the category is found
                        // and has a non-empty title. With neither, nothing is logged.
                        if (!TextUtils.isEmpty(fragment.keywordListing)) {
                            AnalyticsHub.getInstance()
                            AnalyticsHub.logViewItemList(fragment.keywordListing, products)
                        } else if (!TextUtils.isEmpty(fragment.categoryId) && DataUtils.findCategory(
                                Realm.getDefaultInstance(),
                                fragment.categoryId
                            ) != null && !TextUtils.isEmpty(
                                DataUtils.findCategory(Realm.getDefaultInstance(), fragment.categoryId).title()
                            )
                        ) {
                            AnalyticsHub.getInstance()
                            AnalyticsHub.logViewItemList(
                                DataUtils.findCategory(Realm.getDefaultInstance(), fragment.categoryId).title(),
                                products
                            )
                        }
                        fragment.tags = tags
                        // A digits-only tag such as "3" sets pageIndex to 3; a null or empty one
                        // leaves it.
                        if (!TextUtils.isEmpty(tags) && TextUtils.isDigitsOnly(tags)) {
                            fragment.pageIndex = Integer.parseInt(fragment.tags)
                        }
                        fragment.itemAdapterTheme3.notifyDataSetChanged()
                    } else {
                        // When products is null, progress is hidden, and if no tags value is
                        // stored the empty state is shown and pagination stops.
                        fragment.indeterminateProgress.visibility = View.GONE
                        if (fragment.tags == null) {
                            fragment.noProducts.visibility = View.VISIBLE
                            fragment.pagination?.stop()
                        }
                    }
                    // Sorting is re-enabled on the filter owner's sortView on every path that gets
                    // here. The early returns above skip it.
                    val filterHandler = fragment.filterHandler
                    if (filterHandler != null) {
                        (filterHandler.owner as Theme3CategoryFragment).sortView.setSortEnable(true)
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
