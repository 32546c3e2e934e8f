/*
 * Builds a product detail screen from a product that `onCreate` looks up in the local Realm store
 * by the "productId" extra, and the screen closes at once when that lookup finds nothing.
 * Otherwise `onCreate` fills in the title, prices, stock views, variant selector, info tabs, size
 * chart, favorite button and recommendations, then calls the review summary, subscription and
 * customize setup methods. Remote data for tab pages, size charts, recommendations and reviews
 * arrives later through callback objects that are given this activity. Fields set during
 * `onCreate`, such as `product`, `variantHelper`, `webView` and `imagePagerAdapter`, are read
 * afterwards by the lifecycle overrides and by the EventBus subscribers at the end. The result
 * launcher has to be registered inside `onCreate`, because AndroidX only accepts
 * `registerForActivityResult` before the activity reaches STARTED.
 */
package com.belrito.theme3.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import caching.CacheStrategy
import callbacks.ActionClickListener
import callbacks.RequestTagFilter
import app.ui.callbacks.SwitchCallback
import callbacks.ViewAnimatorListener
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.belrito.BelritoApplication
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.PageServicesCallback
import com.belrito.base.activity.SizeChartResponseListener
import com.belrito.base.activity.StoriesJavascriptInterface
import com.belrito.base.activity.StoriesUrlCallback
import com.belrito.base.activity.StoriesWebViewClient
import com.belrito.base.activity.TabPagesCallback
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.adapter.ProductDetailImagePagerAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.model.AppConfig
import com.belrito.base.model.FontWeight
import com.belrito.base.model.Page
import com.belrito.base.model.Product
import com.belrito.base.model.ProductVariant
import com.belrito.base.model.ShopSettings
import com.belrito.base.service.PageService
import com.belrito.base.service.ProductQueryCallback
import com.belrito.base.service.QueryCallback
import com.belrito.base.service.RecommendationRequestListener
import com.belrito.base.service.RecommendationService
import com.belrito.base.service.RecommendationsQueryBuilder
import com.belrito.base.service.ReviewSummaryCallback
import com.belrito.base.service.SessionCallback
import com.belrito.base.util.ActivityFunction
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ReviewViewCallback
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyChatButton
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.base.view.TouchyWebView
import com.belrito.base.R.anim as BaseAnim
import com.belrito.base.R.color as BaseColors
import com.belrito.base.R.drawable as BaseDrawables
import com.belrito.base.R.id as BaseIds
import com.belrito.base.R.layout as BaseLayouts
import com.belrito.base.R.string as BaseStrings
import common.CommonClickListener
import common.VariantViewHelper
import events.HideIndicatorEvent
import events.MediaUrlEvent
import events.VariantDeselectEvent
import events.VariantSelectEvent
import events.VideoFullscreenEvent
import gallery.ProductImageLoader
import graphql.GraphId
import imageloader.ImageLoaders as ImageLoader
import io.realm.Realm
import io.swagger.client.api.IntegrationEndpointsApi
import io.swagger.client.model.ThemeConfigDTO
import kotlin.jvm.internal.Ref
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.productdetail.ProductDetailClickHandler
import productdetail.ProductDetailLayoutListener
import app.productdetail.ProductDetailTask
import productdetail.QuantityClickHandler
import promo.PlacementRule
import results.VideoResultCallback
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.tasks.TaskRunnable
import sizechart.SizeChart
import sizing.SizeChartCallback
import stock.StockState
import storage.LocalData
import storefront.StorefrontState
import tasks.PositionTask
import com.belrito.theme3.R.id as Theme3Ids
import com.belrito.theme3.R.layout as Theme3Layouts
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

@ActivityFunction
class Theme3ProductDetailActivity : BaseProductDetailActivity() {

    @JvmField var variantLayout: FrameLayout? = null
    @JvmField var imageRootLayout: FrameLayout? = null
    @JvmField var variantBackground: ViewGroup? = null
    @JvmField var detailScroll: NestedScrollView? = null
    @JvmField var selectedVariant: ProductVariant? = null
    @JvmField var variantHelper: VariantViewHelper? = null
    @JvmField var productInfoTabs: LinearLayout? = null
    @JvmField var addToCartTv: BelritoTextView? = null
    @JvmField var priceTv: BelritoTextView? = null
    @JvmField var salePriceTv: BelritoTextView? = null
    @JvmField var amountTv: BelritoTextView? = null
    @JvmField var instalmentLayout: LinearLayout? = null
    @JvmField var vendorTv: BelritoTextView? = null
    @JvmField var customizeLayout: LinearLayout? = null
    @JvmField var addToCartRootLayout: ViewGroup? = null
    @JvmField var unitPriceTv: BelritoTextView? = null
    @JvmField var product: Product? = null
    @JvmField var animationImage: ImageView? = null
    @JvmField var imagePager: ViewPager? = null
    @JvmField var pagerIndicator: ScrollingPagerIndicator? = null
    @JvmField var plusIcon: ImageView? = null
    @JvmField var productNameTv: BelritoTextView? = null
    @JvmField var chatButton: FrameLayout? = null
    @JvmField var summaryLayout: ViewGroup? = null
    @JvmField var minusIcon: ImageView? = null
    @JvmField var quantityTv: BelritoTextView? = null
    @JvmField var instalmentTitleTv: BelritoTextView? = null
    @JvmField var instalmentImage: ImageView? = null
    @JvmField var customizeTv: BelritoTextView? = null
    @JvmField var favoriteView: ShopneyFavoriteView? = null
    @JvmField var customizeIcon: ImageView? = null
    @JvmField var variantQuantityTv: BelritoTextView? = null
    @JvmField var variantQuantityIv: ImageView? = null
    @JvmField var productId: String? = null
    @JvmField var imagePagerAdapter: ProductDetailImagePagerAdapter? = null
    @JvmField var webView: WebView? = null
    @JvmField var relatedProductsRecycler: RecyclerView? = null
    @JvmField var recommendedTitleTv: BelritoTextView? = null
    @JvmField var relatedLayoutManager: LinearLayoutManager? = null
    @JvmField var relatedAdapter: RecommendedProductsAdapter? = null
    /**
     * Backing list handed to `relatedAdapter` by reference. Because it is a `val`, the adapter
     * always sees this one instance, so recommendations must be filled or cleared in place.
     */
    @JvmField val recommendedProducts: ArrayList<Product> = ArrayList()
    @JvmField var noRecommendedView: View? = null
    @JvmField var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Compared against the request code in `onActivityResult`. Code 700 is handled there
     * separately.
     */
    @JvmField val REQUEST_CODE = 1
    @JvmField var addToCartAnimation: LottieAnimationView? = null
    @JvmField var isFavoriteLoading = false
    @JvmField var shopSettings: ShopSettings? = null
    @JvmField var stockState: StockState? = null
    /**
     * Property initializers run when the activity object is constructed, before `onCreate`, so
     * Realm must already be initialized at that point. The flag later hides the quantity selector
     * and its divider.
     */
    @JvmField val hideQuantity: Boolean =
        LocalData.getThemeConfig(Realm.getDefaultInstance()).isQuantitySelectorHidden

    companion object {
        // Default position when the last position couldn't be found
        const val DEFAULT_LAST_POSITION = 0
    }

    /**
     * The slide-in transition is set before `super.onCreate`. The mirror transition is set in
     * `onPause`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(BaseAnim.slide_in_right, BaseAnim.slide_out_left)
        super.onCreate(savedInstanceState)
        // The layout must be set before any `findViewById` call below, or every lookup returns
        // null and the `!!` dereferences throw.
        setContentView(Theme3Layouts.activity_product_detail_theme3)

        initBase()

        productId = intent.getStringExtra("productId")

        // A product missing from local storage ends the screen right away. The `return` keeps all
        // of the view setup below from running against a null product.
        val foundProduct = LocalData.findProduct(Realm.getDefaultInstance(), productId)
        product = foundProduct

        if (foundProduct == null) {
            finish()
            return
        }

        // Moves the product to the end of the app-wide recently viewed list, so it appears there
        // once, as the newest entry. For example, viewing B with the list [A, B, C] gives [A, C,
        // B]. Matching uses `Product` equality.
        val app = BelritoApplication.instance
        try {
            val recentlyViewed = app.recentlyViewedProducts
            if (recentlyViewed != null) {
                if (recentlyViewed.contains(foundProduct)) {
                    app.recentlyViewedProducts.remove(foundProduct)
                }
                app.recentlyViewedProducts.add(foundProduct)
            }
        } catch (ex: Exception) {
            app.recentlyViewedProducts = ArrayList()
            app.recentlyViewedProducts.add(foundProduct)
        }

        relatedProductsRecycler = findViewById(Theme3Ids.relatedProductsRecycler)
        recommendedTitleTv = findViewById(Theme3Ids.recommendedProductsRecyclerTitle)
        recommendedTitleTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)
        recommendedTitleTv!!.text = AppUtils.formatTitle(resources.getString(BaseStrings.recommended_products_title))


        // Recommendations scroll horizontally. The adapter wraps `recommendedProducts`, so the
        // recommendation callbacks only need to change that list and notify the adapter.
        relatedLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        relatedAdapter = RecommendedProductsAdapter(this, recommendedProducts)
        relatedProductsRecycler!!.layoutManager = relatedLayoutManager
        relatedProductsRecycler!!.adapter = relatedAdapter
        noRecommendedView = findViewById(Theme3Ids.noRecommendedView)

        vendorTv = findViewById(Theme3Ids.vendorTv)
        vendorTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

        val toolbar = findViewById<ViewGroup>(Theme3Ids.toolbar)
        addToCartRootLayout = findViewById(Theme3Ids.addToCartRootLy)
        addToCartAnimation = findViewById(Theme3Ids.addToCartAnimation)
        summaryLayout = findViewById(Theme3Ids.summaryLy)

        val quantityRoot = findViewById<ViewGroup>(Theme3Ids.quantityRoot)
        // When the theme hides the quantity selector, both the selector row and the divider under
        // it are removed from the layout.
        if (hideQuantity) {
            quantityRoot.visibility = View.GONE
            findViewById<View>(Theme3Ids.quantityDivider).visibility = View.GONE
        }

        priceTv = findViewById(Theme3Ids.price)
        instalmentLayout = findViewById(Theme3Ids.instalment_layout)
        instalmentTitleTv = findViewById(Theme3Ids.instalment_title)
        instalmentImage = findViewById(Theme3Ids.instalment_image)
        salePriceTv = findViewById(Theme3Ids.salePrice)
        unitPriceTv = findViewById(Theme3Ids.unitPrice)
        productNameTv = findViewById(Theme3Ids.product_name)

        val shareButton = findViewById<ImageView>(Theme3Ids.share)
        animationImage = findViewById(Theme3Ids.animationImage)

        val back = findViewById<FrameLayout>(Theme3Ids.backBtn)
        val menu = findViewById<FrameLayout>(Theme3Ids.menu_button)
        imagePager = findViewById(Theme3Ids.image_pager)
        pagerIndicator = findViewById(Theme3Ids.titles)
        addToCartTv = findViewById(Theme3Ids.addtoCart)
        val feedBackButton = findViewById<ImageView>(Theme3Ids.feedback)
        ShopneyChatButton.setImageDrawableByType(this, feedBackButton)
        quantityTv = findViewById(Theme3Ids.quantity_tv)
        amountTv = findViewById(Theme3Ids.amount)
        // The amount starts at "1". A successful result for request code 700 in `onActivityResult`
        // sets it back to this value.
        amountTv!!.text = "1"
        amountTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)
        plusIcon = findViewById(Theme3Ids.plus)
        minusIcon = findViewById(Theme3Ids.minus)
        chatButton = findViewById<FrameLayout>(Theme3Ids.chat_button)
        productInfoTabs = findViewById(Theme3Ids.product_info_tabs)
        variantLayout = findViewById(Theme3Ids.variant_layout)
        imageRootLayout = findViewById(Theme3Ids.imageRootLy)
        detailScroll = findViewById<NestedScrollView>(Theme3Ids.detail_scroll)
        variantBackground = findViewById<ViewGroup>(Theme3Ids.variant_bg)


        productNameTv!!.applyFont(AppUtils.getFont(FontWeight.MEDIUM.toString(), null), this)
        quantityTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

        salePriceTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

        unitPriceTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

        priceTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

        // The add-to-cart label takes the configured button text color. Its background is the
        // shared button drawable, tinted with the theme color on the next lines.
        addToCartTv!!.setTextColor(AppUtils.getButtonTextColor())
        addToCartTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)
        addToCartTv!!.setSpacing(0.125f)

        addToCartTv!!.setBackgroundDrawable(resources.getDrawable(BaseDrawables.login_button_bg))
        AppUtils.tintBackground(AppUtils.getThemeColor(), addToCartTv!!)



        // Every click handler on this screen is the same class, built with this activity and a
        // different integer.
        shareButton.setOnClickListener(ProductDetailClickHandler(this, 4))

        back.visibility = View.VISIBLE
        menu.visibility = View.GONE
        // The feedback button is shown only when the app settings enable feedback. Its click
        // handler is attached either way.
        if (LocalData.getAppSettings(Realm.getDefaultInstance()).isFeedbackEnabled) {
            feedBackButton.visibility = View.VISIBLE
        } else {
            feedBackButton.visibility = View.GONE
        }
        feedBackButton.setOnClickListener(ProductDetailClickHandler(this, 5))
        // The chat button is always hidden on this screen.
        chatButton!!.visibility = View.GONE
        back.setOnClickListener(ProductDetailClickHandler(this, 0))

        // Stories web view
        val storiesWebView = findViewById<TouchyWebView>(BaseIds.tolstoyWebview)
        val storiesProductId = productId
        // Stories show only when the "tolstoy" integration is active and its "enableOnPdp" value
        // is exactly "true". With the literal on the left, a null value compares as false instead
        // of throwing.
        if (AppConfig.isIntegrationActive("tolstoy") && "true" == AppConfig.getIntegrationValue("tolstoy", "enableOnPdp")) {
            storiesWebView.settings.javaScriptEnabled = true
            storiesWebView.settings.domStorageEnabled = true
            storiesWebView.webViewClient = StoriesWebViewClient(0)
            // A configured stories URL is fetched asynchronously, and its callback fills the web
            // view. Without one, the HTML is built locally and loaded inline.
            if (!TextUtils.isEmpty(AppConfig.getIntegrationValue("tolstoy", "androidStoriesUrl"))) {
                AppUtils.fetchUrl(
                    AppConfig.getIntegrationValue("tolstoy", "androidStoriesUrl"),
                    StoriesUrlCallback(this, storiesProductId, storiesWebView, 0)
                )
            } else {
                val html = AppUtils.buildStoriesHtml(activityContext, null, storiesProductId)
                // `loadDataWithBaseURL` treats its first argument as the origin of the inline
                // page. That origin is built from the shop domain, and DOM storage, enabled above,
                // is scoped to it.
                storiesWebView.loadDataWithBaseURL(
                    androidx.collection.a_2.D("https://", LocalData.getShopInfo(Realm.getDefaultInstance()).domain),
                    html,
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
            }
            // Page scripts reach the bridge under the global name "Android".
            storiesWebView.addJavascriptInterface(StoriesJavascriptInterface(this, this, storiesWebView), "Android")
        } else {
            // With stories disabled, the web view is removed from the layout.
            storiesWebView.visibility = View.GONE
        }

        // The product is looked up again. This `else` branch holds all setup that needs a non-null
        // product.
        product = LocalData.findProduct(Realm.getDefaultInstance(), productId)
        if (product == null) {
            finish()
        } else {
            val tabsLayout = productInfoTabs!!
            // A single WebView is created for the info tabs and kept in `webView`, so that
            // `onPause`, `onResume` and `onDestroy` can manage it.
            val tabsWebView = WebView(this)
            webView = tabsWebView
            val currentProduct = product!!
            // With page services on, the tabs are built only after two independent fetches finish:
            // pages named by the tab config, and pages named by product tags. Each fetch sets its
            // own `BooleanRef` flag, and whichever finishes second calls `onComplete(true)`. For
            // example, with nothing to fetch in either, the first check leaves `pagesLoaded` true
            // but does nothing, and the second check sees both flags set and completes at once.
            if (LocalData.getThemeConfig(Realm.getDefaultInstance()).isPageServicesEnabled) {
                tabsLayout.setPadding(0, 0, 0, AppUtils.dpToPx(8, this))
                val pageServicesOnComplete = PageServicesCallback(this, currentProduct, tabsWebView, tabsLayout)
                // `Ref.BooleanRef` is a mutable box, so the async callbacks and this method share
                // the same flag instead of copies of it.
                val pagesLoaded = Ref.BooleanRef()
                val tabPagesLoaded = Ref.BooleanRef()

                // Pages referenced by the tab settings that are not stored yet
                val pageIds = ArrayList<String>()
                val pageConfig = LocalData.getThemeConfig(Realm.getDefaultInstance()).productPageConfig
                if (pageConfig != null && pageConfig.tabs != null) {
                    if (!pageConfig.tabs.isEmpty()) {
                        val currentConfig = LocalData.getThemeConfig(Realm.getDefaultInstance()).productPageConfig
                        if (currentConfig != null) {
                            val tabConfigs = currentConfig.tabs
                            if (tabConfigs != null) {
                                for (tab in tabConfigs) {
                                    if ("PAGEID" == tab.type) {
                                        val pageId = "gid://shopify/Page/" + tab.reference!!.pageId.toString()
                                        if (LocalData.findPage(pageId) == null) {
                                            pageIds.add(pageId)
                                        }
                                    } else if ("PAGEREF_METAFIELD" == tab.type) {
                                        // A "PAGEREF_METAFIELD" tab reads the product metafield at
                                        // the given namespace and key, and uses its value as the
                                        // page id. Empty values and pages already stored are
                                        // skipped. A missing namespace or key throws.
                                        val namespace = tab.reference!!.namespace!!
                                        val key = tab.reference!!.key!!
                                        val pageRef = BaseProductDetailActivity.getMetafieldValue(currentProduct, namespace, key)
                                        if (!TextUtils.isEmpty(pageRef) && LocalData.findPage(pageRef) == null) {
                                            pageIds.add(pageRef)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // When no page needs fetching, this half is marked done synchronously, and
                // completion only fires here if the tag half already finished.
                if (!pageIds.isEmpty()) {
                    PageService.fetchPages(pageIds, PageServicesCallback(this, pagesLoaded, tabPagesLoaded, pageServicesOnComplete))
                } else {
                    pagesLoaded.element = true
                    if (tabPagesLoaded.element) {
                        pageServicesOnComplete.onComplete(true)
                    }
                }

                // Pages named by "__tab" product tags that are not stored yet
                val tabHandles = ArrayList<String>()
                // Tags that contain both "__tab" and ":" name a page by handle, taken from the
                // text between the first and the second colon. "__tab:size-guide" gives
                // "size-guide", and "__tab:a:b" gives "a". Each check opens its own Realm instance
                // and closes it after the lookup.
                for (tag in currentProduct.tags) {
                    if (tag.contains("__tab") && tag.contains(":")) {
                        val handle = tag.split(":")[1]
                        val realm = Realm.getDefaultInstance()
                        val query = realm.where(Page::class.java)
                        query.equalTo("handle", handle)
                        if (query.findFirst() == null) {
                            tabHandles.add(handle)
                        }
                        realm.close()
                    }
                }
                if (!tabHandles.isEmpty()) {
                    // The counter starts at the number of missing handles. Every per-handle
                    // callback gets the same `AtomicInteger`, so they all count against one total,
                    // whichever thread they finish on.
                    val remaining = Ref.ObjectRef<AtomicInteger>()
                    remaining.element = AtomicInteger(tabHandles.size)
                    for (handle in tabHandles) {
                        val tabCallback = TabPagesCallback(this, remaining, tabPagesLoaded, pagesLoaded, pageServicesOnComplete)
                        // One GraphQL query is sent for each missing handle. Each is built from
                        // the handle and tracked by its own `TabPagesCallback`.
                        val query = StorefrontState.buildQuery(
                            AppUtils.getQueryRoot(),
                            androidx.constraintlayout.core.state.a_2(handle, 15)
                        )
                        BelritoApplication.instance.graphClient.queryGraph(query).enqueue(QueryCallback(tabCallback, 2))
                    }
                } else {
                    // With no tag pages to fetch, this half is marked done, and completion fires
                    // now only if the config half has already finished.
                    tabPagesLoaded.element = true
                    if (pagesLoaded.element) {
                        pageServicesOnComplete.onComplete(true)
                    }
                }
            } else {
                // Without page services, the tabs are built at once from the product, with no
                // fetching.
                setupProductInfoTabs(currentProduct, tabsWebView, tabsLayout)
            }

            // The instalment display starts from the product price. `onVariantSelectEvent` runs it
            // again with the selected variant's price.
            setupInstalment(
                instalmentLayout,
                product!!.priceAmount,
                product!!.priceCurrency,
                instalmentTitleTv,
                instalmentImage
            )

            val variants = product!!.variants

            // `hasInfoText` becomes true if at least one variant has non-empty info text. For
            // example, variants with info text "", null and "Ships soon" give true. The flag is
            // copied into `variantHelper` below.
            val state = StockState()
            state.hasInfoText = false
            LocalData.getThemeConfig(Realm.getDefaultInstance()).getInventoryDisplayType()
            val iterator = variants.iterator()
            while (iterator.hasNext()) {
                val variant = iterator.next()
                if (!TextUtils.isEmpty(variant.infoText)) {
                    state.hasInfoText = true
                }
            }
            stockState = state



            val singleQuantity: ViewGroup = findViewById(BaseIds.variant_quantity_layout)
            val outOfStockLayout: ViewGroup = findViewById(Theme3Ids.no_variant_stock_layout)
            // This "no real variants" test is (one variant whose first selected option has an
            // empty value) OR `hasDefaultVariantOnly`, since `&&` binds tighter than `||`. The
            // same test is repeated twice below, and all three copies must agree so that the stock
            // views, `quantityLayout` and the variant section match. For example, a single variant
            // with options [("Title", "")] takes the no-variant layout, and two variants take the
            // variant layout.
            if ((variants.size == 1) && variants[0]!!.selectedOptions != null && variants[0]!!.selectedOptions
                    .size > 0 && TextUtils.isEmpty(variants[0]!!.selectedOptions[0]!!.value)
                || AppUtils.hasDefaultVariantOnly(product!!)
            ) {
                outOfStockLayout.visibility = View.VISIBLE
                // Both layouts contain views with the same ids, so the lookup is scoped to the
                // chosen container to get that container's copy.
                variantQuantityTv = outOfStockLayout.findViewById(BaseIds.variantQuantityTv)
                variantQuantityIv = outOfStockLayout.findViewById(BaseIds.variantQuantityIv)
            } else {
                singleQuantity.visibility = View.VISIBLE
                variantQuantityTv = singleQuantity.findViewById(BaseIds.variantQuantityTv)
                variantQuantityIv = singleQuantity.findViewById(BaseIds.variantQuantityIv)
            }
            variantQuantityTv!!.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)

            if (!TextUtils.isEmpty(product!!.title)) {
                productNameTv!!.text = product!!.title
            }

            // When a compare-at price exists, it is shown struck through and the sale price turns
            // pink. Otherwise the compare view is hidden, and the sale price is aligned to the
            // start in a neutral color.
            if (!TextUtils.isEmpty(product!!.comparePrice)) {
                priceTv!!.visibility = View.VISIBLE
                priceTv!!.text = product!!.comparePrice
                priceTv!!.paintFlags = priceTv!!.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                salePriceTv!!.setTextColor(resources.getColor(BaseColors.base_dark_pink))
            } else {
                priceTv!!.visibility = View.GONE
                salePriceTv!!.gravity = Gravity.START
                salePriceTv!!.setTextColor(resources.getColor(BaseColors.color_69))
            }

            // The sale price view shows `product.price` and is hidden when that price is empty.
            if (!TextUtils.isEmpty(product!!.price)) {
                salePriceTv!!.visibility = View.VISIBLE
                salePriceTv!!.text = product!!.price
            } else {
                salePriceTv!!.visibility = View.GONE
            }

            // The helper is given every view it rewrites when the chosen variant changes, such as
            // price, stock, vendor and the add-to-cart button.
            variantHelper = VariantViewHelper(activityContext, product!!)
            variantHelper?.addToCartButton = addToCartTv
            variantHelper?.salePriceView = salePriceTv
            variantHelper?.unitPriceView = unitPriceTv
            variantHelper?.priceView = priceTv
            variantHelper?.quantityTextView = variantQuantityTv
            variantHelper?.quantityImageView = variantQuantityIv
            variantHelper?.vendorView = vendorTv
            variantHelper?.hasInfoText = stockState!!.hasInfoText


            if ((variants.size == 1) && variants[0]!!.selectedOptions != null && variants[0]!!.selectedOptions
                    .size > 0 && TextUtils.isEmpty(variants[0]!!.selectedOptions[0]!!.value)
                || AppUtils.hasDefaultVariantOnly(product!!)
            ) {
                // Points the helper at the same quantity layout that was made visible above.
                variantHelper?.quantityLayout = findViewById<View>(Theme3Ids.no_variant_stock_layout)
            } else {
                variantHelper?.quantityLayout = findViewById<View>(BaseIds.variant_quantity_layout)
            }


            // Render the product options
            val helper: VariantViewHelper = variantHelper!!
            val optionsLayout: FrameLayout = variantLayout!!
            val selectorType = LocalData.getThemeConfig(Realm.getDefaultInstance()).variantSelectorType
            // `selectorType!!` throws if the theme sets no selector type. The BLOCK type builds a
            // vertical column, with a divider first and then one inflated row per product option.
            if (selectorType!! == ThemeConfigDTO.VariantSelectorTypeEnum.BLOCK.value) {
                helper.selectorType = "type1"
                val context = helper.context
                val linearLayout = LinearLayout(context)
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER

                val divider = LayoutInflater.from(context).inflate(
                    BaseLayouts.layout_divider, linearLayout,
                    false
                )

                optionsLayout.addView(linearLayout)
                linearLayout.addView(divider)
                for (productOption in helper.product.variantTypes) {
                    // Rows are inflated without being attached. Each row is filled by a
                    // `TaskRunnable` posted 200 ms later on the main looper, and that task is
                    // given both the row and the column.
                    val optionRow = LayoutInflater.from(context).inflate(
                        BaseLayouts.item_variant_type_1, linearLayout, false
                    ) as LinearLayout
                    val title = optionRow.findViewById<BelritoTextView>(BaseIds.variantTypeTv)
                    title.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), context)
                    title.text = productOption.name
                    val variantInfoRv = optionRow.findViewById<RecyclerView>(BaseIds.variantInfoRv)
                    variantInfoRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(variantInfoRv, helper, productOption, linearLayout, optionRow, 1),
                        200
                    )
                }
                // Runs right away, before any of the delayed row tasks.
                helper.updateViews()


                // 20 dp of spacing is added. It goes below the options when the quantity layout
                // exists but is hidden, or above the quantity layout's parent when it is visible.
                // Nothing changes when `quantityLayout` is null.
                if (helper.quantityLayout != null && helper.quantityLayout?.visibility != View.VISIBLE) {
                    optionsLayout.setPadding(
                        optionsLayout.paddingLeft,
                        optionsLayout.paddingTop,
                        optionsLayout.paddingRight,
                        AppUtils.dpToPx(20, context)
                    )
                } else if (helper.quantityLayout != null && helper.quantityLayout?.visibility == View.VISIBLE) {
                    (helper.quantityLayout?.parent as ViewGroup).setPadding(
                        (helper.quantityLayout?.parent as ViewGroup).paddingLeft,
                        AppUtils.dpToPx(20, context),
                        (helper.quantityLayout?.parent as ViewGroup).paddingRight,
                        (helper.quantityLayout?.parent as ViewGroup).paddingBottom
                    )
                }
            } else {
                // Every other selector type is built by the helper inside the options layout.
                helper.buildSelector(optionsLayout)
            }


            plusIcon!!.setOnClickListener(QuantityClickHandler(this, 1))
            minusIcon!!.setOnClickListener(QuantityClickHandler(this, 2))

            // A product with no real variants hides both the options section and the size chart.
            if ((variants.size == 1) && variants[0]!!.selectedOptions != null && variants[0]!!.selectedOptions
                    .size > 0 && TextUtils.isEmpty(variants[0]!!.selectedOptions[0]!!.value)
                || AppUtils.hasDefaultVariantOnly(product!!)
            ) {
                variantLayout!!.visibility = View.GONE
                val sizeChartLayout = findViewById<ViewGroup>(BaseIds.sizeChartLy)
                sizeChartLayout.visibility = View.GONE
            } else {
                variantLayout!!.visibility = View.VISIBLE
                val sizeChartLayout = findViewById<ViewGroup>(BaseIds.sizeChartLy)
                // With the size chart module on, a product without a chart hides the entry and
                // clears its click listener.
                if (AppConfig.isModuleEnabled("sizechart")) {
                    val sizeChart: SizeChart? =
                        AppConfig.getSizeChart(product!!)
                    if (sizeChart == null) {
                        sizeChartLayout.visibility = View.GONE
                        sizeChartLayout.setOnClickListener(null)
                    } else if (AppConfig.isIntegrationActive("kiwi")) {
                        //Prepare kiwi sizechart structure
                        val uriBuilder: Uri.Builder = Uri.Builder()
                            .scheme("https")
                            .authority("app.kiwisizing.com")
                            .appendPath("size")
                            .appendQueryParameter(
                                "shop",
                                LocalData.getShopInfo(Realm.getDefaultInstance()).domain
                            )
                            .appendQueryParameter(
                                "collections",
                                BaseProductDetailActivity.joinValues(product!!.collections)
                            )
                            .appendQueryParameter(
                                "tags",
                                BaseProductDetailActivity.joinValues(product!!.tags)
                            )
                            .appendQueryParameter(
                                "product",
                                AppUtils.extractNumericId(GraphId(product!!.id)).toString()
                            )
                            .appendQueryParameter(
                                "vendor", product!!.vendor
                            )
                            .appendQueryParameter(
                                "type", product!!.productType
                            )
                            .appendQueryParameter(
                                "source", "shopney"
                            )

                        val url = uriBuilder.build().toString()
                        sizeChart.url = url

                        //Run the request to fetch data
                        val kiwiCallback = SizeChartCallback(this, sizeChartLayout, sizeChart, 21)
                        // The same listener class wraps `kiwiCallback` for both success and error,
                        // so both outcomes reach one callback.
                        val request = StringRequest(
                            Request.Method.GET,
                            sizeChart.url,
                            SizeChartResponseListener(kiwiCallback),
                            SizeChartResponseListener(kiwiCallback)
                        )
                        // Timeout is given in milliseconds. Retry count and backoff use Volley's
                        // defaults.
                        val socketTimeout = 30000 //30 seconds
                        val policy: RetryPolicy =
                            DefaultRetryPolicy(
                                socketTimeout,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                            )
                        request.retryPolicy = policy
                        // The Volley queue is created on first use and reused for later size chart
                        // requests.
                        if (this.requestQueue == null) {
                            this.requestQueue =
                                Volley.newRequestQueue(activityContext)
                        }
                        val queue = this.requestQueue
                        if (queue != null) {
                            queue.add(request)
                        }
                    } else {
                        // Charts that don't need the remote sizing integration are shown directly.
                        setupSizeChart(sizeChartLayout, sizeChart)
                    }
                } else {
                    sizeChartLayout.visibility = View.GONE
                }
            }


            // Loads the add-to-cart animation from the "addtocart.json" asset and attaches a
            // `ViewAnimatorListener`. This is skipped when the layout has no animation view.
            if (addToCartAnimation != null) {
                addToCartAnimation!!.setAnimation("addtocart.json")
                val animationListener = ViewAnimatorListener(addToCartAnimation!!, 2)
                addToCartAnimation!!.c_2.c_2.addListener(animationListener)
            }

            addToCartTv!!.setOnClickListener(ProductDetailClickHandler(this, 3))

            favoriteView = findViewById(Theme3Ids.favoriteLv)
            // The favorite toggle uses the "favorite.json" animation, and its initial state comes
            // from the stored product.
            favoriteView!!.setAnimation("favorite.json")
            favoriteView!!.setOnClickListener(ProductDetailClickHandler(this, 2))
            favoriteView!!.setFavorite(product!!.isFavorite)

            ProductImageLoader.loadImages(
                product,
                imageRootLayout,
                false,
                1.0f
            )
        }

        // A global layout listener runs on every layout pass of the summary area until it removes
        // itself.
        summaryLayout!!.viewTreeObserver.addOnGlobalLayoutListener(ProductDetailLayoutListener(this))

        if (product == null) {
            finish()
        } else if (LocalData.getThemeConfig(Realm.getDefaultInstance()).isRecommendedProductsEnabled) {
            val currentProduct = product
            //init recommended products list
            val callback = SwitchCallback(this, 14)
            if (AppConfig.isIntegrationActive("rebuy") && AppConfig.getRebuyConfig() != null) {
                val rule: PlacementRule? =
                    AppConfig.getRebuyConfig()
                if (rule == null) {
                    // An empty, unsuccessful result is reported when no placement rule is
                    // configured, so the section is never left waiting.
                    callback.onCallback(arrayOf<Any>(), false)
                } else {
                    val url = Ref.ObjectRef<String>()
                    url.element = "https://rebuyengine.com/api/v1/products/recommended"
                    // `rule.type` picks the endpoint. "similar", "topseller" and "trending" map to
                    // their own paths. "custom" uses `rulesetId` only when it is non-empty. Any
                    // other type, or "custom" without an id, keeps the "recommended" path.
                    if ("similar" == rule.type) {
                        url.element = "https://rebuyengine.com/api/v1/products/similar_products"
                    } else if ("topseller" == rule.type) {
                        url.element = "https://rebuyengine.com/api/v1/products/top_sellers"
                    } else if ("trending" == rule.type) {
                        url.element = "https://rebuyengine.com/api/v1/products/trending_products"
                    } else if ("custom" == rule.type && !TextUtils.isEmpty(rule.rulesetId)) {
                        url.element = androidx.collection.a_2.D("https://rebuyengine.com/api/v1/custom/id/", rule.rulesetId)
                    }

                    // key
                    val key = AppConfig.getIntegrationValue("rebuy", "apiKey")
                    // Parameters are appended without encoding. For example, with type "similar",
                    // key K, limit "6" and product id 123, the URL reads
                    // ".../similar_products?key=K&limit=6&shopify_product_ids=123&time=T".
                    url.element = "${url.element}?key=$key"

                    // limit
                    val limit: String = rule.limit
                    url.element = "${url.element}&limit=$limit"

                    // shopify_product_ids
                    if (currentProduct != null) {
                        val id =
                            AppUtils.decodeProductID(currentProduct.id)
                        url.element = "${url.element}&shopify_product_ids=$id"
                    }

                    // time random
                    val time = System.currentTimeMillis()
                    // The current time in milliseconds makes each request URL different from the
                    // last.
                    url.element = "${url.element}&time=$time"

                    //shopify customer id
                    if (LocalData.getCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(
                            LocalData.getCustomer(Realm.getDefaultInstance()).shopifyCustomerId
                        )
                    ) {
                        val customerId = LocalData.getCustomer(Realm.getDefaultInstance()).shopifyCustomerId
                        url.element = "${url.element}&shopify_customer_id=$customerId"
                    }
                    val requestUrl = url.element
                    // The listeners get the `ObjectRef` holding the URL, not a copy of the string.
                    val success =
                        RecommendationRequestListener(callback, url, 3)
                    val failure = RecommendationRequestListener(url, callback, 4)
                    val jsonRequest = JsonObjectRequest(Request.Method.GET, requestUrl, null, success, failure)
                    // Requests matched by the tag filter are cancelled before this one is queued.
                    RecommendationService.getRequestQueue()?.cancelAll(RequestTagFilter(3))
                    RecommendationService.getRequestQueue()?.add(jsonRequest)
                }
            } else if (AppConfig.isIntegrationActive("nosto") && AppConfig.getNostoConfig() != null) {
                val productId =
                    currentProduct!!.id
                val strategy =
                    AppConfig.getNostoConfig().strategy
                val limit =
                    AppConfig.getNostoConfig().limit
                // A "MODE|ID" strategy is split at the first "|", and mode matching ignores case.
                // For example, "related|abc" requests related products for list "abc" with the
                // decoded product id. TOP_LIST ignores the product, and any other mode sends no
                // request.
                if (strategy.contains("|")) {
                    val mode: String = strategy.split("|")[0]
                    val id: String = strategy.split("|")[1]
                    val productIds: ArrayList<String> =
                        ArrayList()
                    productIds.add(AppUtils.decodeProductID(productId))
                    if (mode.equals("TOP_LIST", true)) {
                        RecommendationService.requestProducts(RecommendationService.buildTopListUrl(limit, id), callback)
                    } else if (mode.equals("RELATED", true)) {
                        val url = RecommendationService.buildRelatedUrl(limit, id, productIds)
                        // When no related URL can be built, no request is sent and the callback is
                        // not called.
                        if (url != null) {
                            RecommendationService.requestProducts(url, callback)
                        }
                    }
                } else if (strategy.equals("CUSTOM", true)) {
                    val customId: String? = AppConfig.getNostoConfig().customId
                    if (TextUtils.isEmpty(customId)) {
                        callback.onCallback(arrayOf<Any>(), false)
                    } else {
                        val sessionToken = StorefrontState.sessionToken
                        if (sessionToken == null) {
                            RecommendationService.requestSession(
                                SessionCallback(
                                    customId,
                                    productId,
                                    callback,
                                    0
                                )
                            )
                        } else {
                            RecommendationService.requestProducts(
                                RecommendationService.buildCustomUrl(
                                    sessionToken,
                                    customId!!,
                                    AppUtils.decodeProductID(productId)
                                ), callback
                            )
                        }
                    }
                }
            } else {
                // The default source queries recommendations for this product's GraphQL id.
                val shopifyProductId = GraphId(currentProduct!!.id)
                val query = StorefrontState.buildQuery(
                    AppUtils.getQueryRoot(),
                    RecommendationsQueryBuilder(shopifyProductId, 0)
                )
                BelritoApplication.instance.graphClient.queryGraph(query)
                    .enqueue(ProductQueryCallback(query, callback, 2))
            }
        } else {
            // With recommendations disabled, the whole section is hidden.
            val recommendedLy = findViewById<View>(Theme3Ids.recommendedLy)
            recommendedLy.visibility = View.GONE
        }

        //recently viewed
        if (LocalData.getAppSettings(Realm.getDefaultInstance()).isRecentlyViewedEnabled) {
            BelritoApplication.instance.getRecentlyViewed()
            if (BelritoApplication.instance.getRecentlyViewed().size > 0) {
                val recyclerView = findViewById<RecyclerView>(Theme3Ids.recentlyViewedRecycler)
                recyclerView.layoutManager =
                    LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                val recyclerTitle =
                    findViewById<BelritoTextView>(Theme3Ids.recentlyViewedRecyclerTitle)
                recyclerTitle.applyFont(AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this)
                findViewById<View>(Theme3Ids.recentlyViewedLy).visibility = View.VISIBLE
                findViewById<View>(Theme3Ids.recentlyViewedRecycler).visibility = View.VISIBLE
                // Works on a copy so the app-wide list stays intact. The current product is
                // removed, and the title shows only if other products remain. The list is then cut
                // to its first 20 entries, so 25 entries including the current product become 24,
                // then 20.
                var recentlyViewedList = ArrayList(
                    BelritoApplication.instance.getRecentlyViewed())
                recentlyViewedList.remove(product)
                if (recentlyViewedList.size > 0) {
                    recyclerTitle.visibility = View.VISIBLE
                } else {
                    recyclerTitle.visibility = View.GONE
                }
                if (recentlyViewedList.size > 20) {
                    recentlyViewedList = ArrayList(
                        recentlyViewedList.subList(
                            0,
                            20
                        )
                    )
                }
                recyclerView.adapter = RecommendedProductsAdapter(this, recentlyViewedList)
            } else {
                // With the feature on but no history, the section is hidden.
                findViewById<View>(Theme3Ids.recentlyViewedLy).visibility = View.GONE
            }
        } else {
            findViewById<View>(Theme3Ids.recentlyViewedLy).visibility = View.GONE
        }
        loadReviewSummary()


        //SUBSCRIPTION
        loadSubscription()
        setupCustomize()

        // With the "animation" extra, the product's main image is loaded into an overlay using the
        // source cache strategy, and the pager is dimmed to 0.1 alpha. A `ProductDetailTask` is
        // posted to run 800 ms later. Without the extra, the overlay is hidden.
        if (intent.getBooleanExtra("animation", false)) {
            val imageRequest = ImageLoader.instance.from(this).load(product!!.imageUrl)
            imageRequest.cacheStrategy = CacheStrategy.SOURCE
            imageRequest.applyOptions()
            imageRequest.into(animationImage)
            imagePager!!.alpha = 0.1f
            mainHandler.postDelayed(ProductDetailTask(this, 0), 800)
        } else {
            animationImage!!.visibility = View.GONE
        }

        // Results from the fullscreen video screen go to `VideoResultCallback`, not to
        // `onActivityResult`.
        activityLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            VideoResultCallback(this)
        )

        // A second `ProductDetailTask` is posted on the add-to-cart container to run after 500 ms.
        addToCartRootLayout!!.postDelayed(ProductDetailTask(this, 1), 500)
    }

    /**
     * Resets the rating area to an indicator-only bar with 0.1 steps, showing "(0)" and a zero
     * rating, with its background hidden. It then asks for the review summary asynchronously, and
     * `ReviewViewCallback` updates these same three views.
     */
    fun loadReviewSummary() {
        val commentNumber = findViewById<TextView>(Theme3Ids.comment_number)
        val ratingBG = findViewById<LinearLayout>(Theme3Ids.ratingBarLinearLayoutRB)
        val rating = findViewById<MaterialRatingBar>(Theme3Ids.rating)

        ratingBG.visibility = View.GONE
        rating.setIsIndicator(true)
        rating.isActivated = false
        rating.stepSize = 0.1f

        //default rating
        commentNumber.text = "(0)"
        rating.setRating(0f)


        if (AppConfig.isModuleEnabled("review")) {
            val productId = productId
            val callback =
                ReviewViewCallback(this, ratingBG, commentNumber, rating, 1)
            // A fresh UUID is passed both to the client and to the summary callback, so the
            // callback can match the response to this request. Any exception during setup is
            // swallowed, which leaves the default rating showing.
            try {
                val application = BelritoApplication.instance
                val apiClient = application.apiClient
                val apiInstance = IntegrationEndpointsApi(apiClient)
                apiClient.m(application.apiBasePath)
                val requestId = UUID.randomUUID().toString()
                apiClient.a("x-shopney-request-id", requestId)
                apiInstance.c(productId, ReviewSummaryCallback(productId, requestId, callback, 1))
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The subscription entry shows only when the module is on and the first selling plan group has
     * a non-null first plan. Its label is the first group's name, and the icon and text use the
     * theme color.
     */
    fun loadSubscription() {
        val subscriptionLayout = findViewById<LinearLayout>(BaseIds.subscriptionLy)
        if (AppConfig.isModuleEnabled("subscription") && product!!.sellingPlanGroups != null && !product!!.sellingPlanGroups
                .isEmpty() && product!!.sellingPlanGroups.get(0) != null && product!!.sellingPlanGroups.get(0)!!.sellingPlans != null && product!!.sellingPlanGroups
                .get(0)!!.sellingPlans.get(0) != null
        ) {

            val subscriptionIv = findViewById<ImageView>(BaseIds.subscriptionIv)
            val subscriptionTv = findViewById<BelritoTextView>(BaseIds.subscriptionTv)

            subscriptionTv.applyFont(
                AppUtils.getFont(FontWeight.MEDIUM.toString(), null),
                this
            )
            subscriptionTv.setTextColor(AppUtils.getThemeColor())
            subscriptionIv.setColorFilter(AppUtils.getThemeColor(), PorterDuff.Mode.SRC_IN)

            subscriptionTv.setText(product!!.sellingPlanGroups.get(0)!!.name)

            subscriptionLayout.visibility = View.VISIBLE
            subscriptionLayout.setOnClickListener(ProductDetailClickHandler(this, 1))
        } else {
            subscriptionLayout.visibility = View.GONE
        }
    }

    /**
     * The customize entry needs all of the following: the "zakeke" integration active, the product
     * tagged "zakeke-product-tag" but not "zakeke-design-tag", and the product available for sale.
     * The variant event handlers below repeat this same test.
     */
    fun setupCustomize() {
        customizeLayout = findViewById<LinearLayout>(BaseIds.customizeLy)
        customizeTv = findViewById(BaseIds.customizeTv)
        customizeIcon = findViewById(BaseIds.customizeIv)

        customizeTv!!.applyFont(AppUtils.getFont(FontWeight.MEDIUM.toString(), null), this)
        customizeTv!!.setTextColor(AppUtils.getThemeColor())
        customizeIcon!!.setColorFilter(
            AppUtils.getThemeColor(),
            PorterDuff.Mode.SRC_IN
        )

        if (AppConfig.isIntegrationActive("zakeke") && product!!.tagList.contains("zakeke-product-tag") && !product!!.tagList.contains("zakeke-design-tag") && product!!.isAvailableForSale) {
            // The integration can hide add-to-cart, so the product can only be ordered through
            // customizing.
            if ("true" == AppConfig.getIntegrationValue("zakeke", "hideAddToCart")) {
                addToCartRootLayout!!.visibility = View.GONE
            }
            // The click handler gets the product's numeric id as its parameter.
            val urlParams =
                AppUtils.extractNumericId(GraphId(product!!.id)).toString()
            customizeLayout!!.setOnClickListener(
                ActionClickListener(
                    6,
                    this,
                    urlParams
                )
            )
        } else {
            // Products that don't qualify get no customize entry, and add-to-cart is forced
            // visible.
            customizeLayout!!.visibility = View.GONE
            addToCartRootLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a size chart that needs no remote fetch. The icon is hidden when the chart has no icon
     * URL, and the underlined title keeps the layout's text when the chart title is empty. Tapping
     * opens the chart through `CommonClickListener`.
     */
    fun setupSizeChart(sizeChartLayout: ViewGroup, sizeChart: SizeChart) {
        val sizeChartTitle: BelritoTextView = findViewById<BelritoTextView>(BaseIds.sizeChartTv)
        val sizeChartIcon: ImageView = findViewById(BaseIds.sizeChartIv)
        if (!TextUtils.isEmpty(sizeChart.iconUrl)) {
            ImageLoader.instance.from(this).load(sizeChart.iconUrl)
                .into(sizeChartIcon)
        } else {
            sizeChartIcon.visibility = View.GONE
        }
        sizeChartTitle.applyFont(
            AppUtils.getFont(FontWeight.DEFAULT.toString(), null), this
        )
        sizeChartTitle.paintFlags = sizeChartTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sizeChartLayout.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(sizeChart.title)) {
            sizeChartTitle.text = sizeChart.title
        }
        sizeChartLayout.setOnClickListener(CommonClickListener(
            11, this, sizeChart
        ))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful `REQUEST_CODE` result carries "lastPosition", which defaults to 0. A
        // `PositionTask` for that position is posted 100 ms later on a handler for the current
        // thread's looper.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val lastPosition = data!!.getIntExtra("lastPosition", DEFAULT_LAST_POSITION)
            // Get last position before changed
            val handler: Handler = Handler()
            handler.postDelayed(PositionTask(lastPosition, 4, this), 100)
        } else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            amountTv!!.text = "1"
        }
    }

    override fun onDestroy() {
        // The tabs WebView is destroyed and the field set to null, so that `onPause` and
        // `onResume` skip it afterwards.
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }

        // Every player held by the pager adapter is released, skipping null entries, before the
        // base class tears down.
        if (imagePagerAdapter != null) {
            val players =
                imagePagerAdapter!!.players
            if (players != null && players.size > 0) {
                for (player in imagePagerAdapter!!.players) {
                    player?.release()
                }
            }
        }
        super.onDestroy()
    }

    public override fun onPause() {
        // Pauses the tabs page and pager media. Setting the reverse slide transition after
        // `super.onPause` makes leaving the screen mirror the entrance animation from `onCreate`.
        webView?.onPause()
        if (imagePagerAdapter != null) {
            imagePagerAdapter!!.pausePlayers()
        }
        super.onPause()
        overridePendingTransition(BaseAnim.slide_in_left, BaseAnim.slide_out_right)
    }

    public override fun onStop() {
        // Players are paused again here, as media can still play between pause and stop.
        if (imagePagerAdapter != null) {
            imagePagerAdapter!!.pausePlayers()
        }
        super.onStop()
    }

    public override fun onResume() {
        super.onResume()
        // Resumes only the tabs WebView. Pager players are not restarted here.
        if (webView != null) {
            webView!!.onResume()
        }
    }


    /**
     * Without a thread mode, EventBus delivers on the posting thread, and this handler touches
     * views, so the event must be posted from the main thread. Clearing the selection brings back
     * the customize entry when the product qualifies.
     */
    @Subscribe
    fun onVariantDeselectEvent(event: VariantDeselectEvent) {
        selectedVariant = null
        if (AppConfig.isIntegrationActive("zakeke") && product!!.tagList.contains("zakeke-product-tag") && !product!!.tagList.contains("zakeke-design-tag") && product!!.isAvailableForSale) {
            customizeLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Also delivered on the posting thread, so it too must be posted from the main thread.
     * Instalments are recalculated from the chosen variant's price. An unavailable variant hides
     * customize, and an available one shows it only when the product qualifies, leaving its
     * visibility unchanged otherwise.
     */
    @Subscribe
    fun onVariantSelectEvent(event: VariantSelectEvent) {
        selectedVariant = event.variant

        setupInstalment(
            instalmentLayout,
            selectedVariant!!.priceAmount,
            selectedVariant!!.priceCurrency,
            instalmentTitleTv,
            instalmentImage
        )

        if (!selectedVariant!!.isAvailableForSale) {
            customizeLayout!!.visibility = View.GONE
        } else if (AppConfig.isIntegrationActive("zakeke") && product!!.tagList.contains("zakeke-product-tag") && !product!!.tagList.contains("zakeke-design-tag") && product!!.isAvailableForSale) {
            customizeLayout!!.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideIndicatorEvent) {
        pagerIndicator!!.visibility = View.GONE

    }

    /**
     * Matches media by URL while ignoring the query string, so "a.jpg?v=2" matches a media item
     * with "a.jpg?v=1". The first match wins and entries with no URL are skipped. When nothing
     * matches, or no adapter exists yet, the pager stays where it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaUrlEvent) {
        if (!TextUtils.isEmpty(event.url)) {
            val adapter = imagePagerAdapter
            if (adapter != null) {
                var mediaPosition: Int? = null
                val mediaList = adapter.mediaList
                if (mediaList != null && event.url != null) {
                    val eventPath =
                        event.url.split("?")[0]
                    for (media in mediaList) {
                        if (media.url == null) continue
                        val mediaPath = media.url.split("?")[0]
                        if (eventPath == mediaPath) {
                            mediaPosition = mediaList.indexOf(media)
                            break
                        }
                    }
                }
                if (mediaPosition != null) {
                    imagePager!!.setCurrentItem(mediaPosition)
                }
            }
        }
    }

    /**
     * Opens the fullscreen video screen with the media and its position. It requires
     * `activityLauncher`, which is registered in `onCreate`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: VideoFullscreenEvent) {
        val intent = Intent(activityContext, VideoFullscreenActivity::class.java)
        intent.putExtra("media", event.media)
        intent.putExtra("media_position", event.position)
        activityLauncher!!.launch(intent)
    }
}
