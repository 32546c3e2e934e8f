/*
 * Hosts a stories page in a WebView with JavaScript and DOM storage enabled and a JsBridge exposed
 * to the page as "Android". When a Tolstoy feed URL is configured, onCreateView requests it
 * through AppUtils with a CurrencyCallback and leaves the progress view visible. Otherwise it
 * hides the progress view and loads locally built HTML under the shop's domain. openProductDetail
 * starts the product detail activity for a single product.
 */
package com.belrito.base.fragment

import com.belrito.R.id as Id
import com.belrito.R.layout as Layout
import app.ui.callbacks.CurrencyCallback
import app.ui.callbacks.JsBridge
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrito.base.model.AppConfig
import com.belrito.base.util.AppUtils
import com.belrito.base.view.ObservableWebView
import io.realm.Realm
import support.AppUtils as SupportAppUtils

class TolstoyFragment : BaseFragment() {
    lateinit var webView: ObservableWebView
    lateinit var progressLy: View

    fun openProductDetail(encodedProductId: String) {
        // The detail screen gets a one-element id list holding only this product.
        val productListValues = arrayOf(encodedProductId)
        val intent = Intent(getmContext(), AppUtils.getActivityClass("productDetail", true))
        intent.putExtra("productId", encodedProductId)
        intent.putExtra("productIdList", productListValues)
        startActivity(intent)
    }

    /** The stories page's HTML, before a feed URL is put in (see AppUtils.prepareHtml). */
    fun getTemplate(): String = getmContext().assets.open("tolstoy.html").bufferedReader().use { it.readText() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(Layout.fragment_tolstoy, container, false) as ViewGroup

        webView = view.findViewById(Id.webView)
        progressLy = view.findViewById(Id.progressLy)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Pages reach this bridge as window.Android; it is registered before any page is loaded,
        // so the first page can already call it.
        webView.addJavascriptInterface(JsBridge(this, getmContext()), "Android")

        AppUtils.configureWebView(webView)

        // TextUtils.isEmpty counts both null and empty as not configured.
        if(!TextUtils.isEmpty(AppConfig.getIntegrationValue("tolstoy","androidFeedUrl"))){
            AppUtils.requestUrl(AppConfig.getIntegrationValue("tolstoy","androidFeedUrl"), CurrencyCallback(this, 3))
        }else {
            progressLy.visibility = View.GONE
            val realm = Realm.getDefaultInstance()
            // Using the shop's domain as the base URL makes relative links and the page origin
            // resolve to that domain; getTolstoyHtml is called with null as its second argument.
            webView.loadDataWithBaseURL(
                "https://${SupportAppUtils.getShopSettings(realm).getDomain()}/",
                AppUtils.getTolstoyHtml(getmContext(), null),
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )
            // The Realm is closed as soon as the domain has been read.
            realm.close()
        }

        return view
    }



}
