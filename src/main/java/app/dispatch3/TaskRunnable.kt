/*
 * Runs one of 23 UI or service callbacks, chosen by an integer task id and fed by two untyped
 * payloads and a success flag. All three constructors store the same four values; two of them only
 * reorder the parameters and delegate to the first. run() casts target and argument to whatever
 * its branch expects, so each caller must pair an id with matching objects or the cast throws a
 * ClassCastException. Several branches open the default Realm just to read one record and close it
 * again. Branches that change views rely on being run on the thread that owns those views.
 */
package app.dispatch3

import analytics.AnalyticsManager
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.Processor
import androidx.work.impl.model.WorkGenerationalId
import app.ui.callbacks.CurrencyCallback
import app.ui.callbacks.DialogClickListener
import app.ui.callbacks.ShippingHolder
import com.google.android.gms.tasks.TaskCompletionSource
import com.belrito.BelritoApplication
import com.belrito.base.activity.AlertActionListener
import com.belrito.base.activity.BasketCheckoutEventProcessor
import com.belrito.base.activity.CheckoutJsBridge
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonCreateReviewListActivity
import com.belrito.base.activity.CommonForgotPasswordActivity
import com.belrito.base.activity.CommonMultiStoreListActivity
import com.belrito.base.activity.CommonOrderNoteActivity
import com.belrito.base.activity.CustomizeProductDetailActivity
import com.belrito.base.activity.ResultDispatcher
import com.belrito.base.adapter.NotificationAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.adapter.ReviewListAdapter
import com.belrito.base.fragment.CommonNotificationFragment
import com.belrito.base.fragment.TolstoyFragment
import com.belrito.base.fragment.loyalty.CommonLoyaltyFragment
import com.belrito.base.model.Category
import com.belrito.base.model.EventAction
import com.belrito.base.model.EventObjectType
import com.belrito.base.model.Product
import com.belrito.base.model.ShowcaseItem
import com.belrito.base.model.ShowcaseItemDetail
import com.belrito.base.model.SocialLinks
import com.belrito.base.service.AppConfigService
import com.belrito.base.service.ServiceErrorRunnable
import com.belrito.base.util.AlertButtonClickListener
import com.belrito.base.util.AlertDialogBuilder
import com.belrito.base.util.AppUtils
import com.belrito.base.util.BooleanCallback
import com.belrito.base.util.BelritoAlertDialogBuilder
import com.belrito.base.util.ModelConverter
import com.belrito.base.util.RealmUtils
import com.belrito.base.view.BelritoTextView
import com.belrito.theme3.activity.Theme3ProductDetailActivity
import com.belrito.theme3.adapter.Theme3ItemListAdapter
import com.shopify.checkoutsheetkit.CheckoutWebView
import io.realm.Realm
import io.realm.RealmList
import io.swagger.client.ApiException
import io.swagger.client.model.InitialDataConfigDto
import io.swagger.client.model.MultiStoreDto
import io.swagger.client.model.ProductReview
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import observable.ObservableBuilder
import preferences.ProxyPreferences
import productlist.ProductRowHolder
import realmio.RealmWriter
import com.belrito.R.drawable as Drawables
import com.belrito.R.string as Strings
import support.AppUtils as SupportAppUtils
import tasks.CallbackRunnable
import com.belrito.theme3.R.id as Ids

/**
 * Holds no state beyond its four constructor values, so one instance is a single deferred call
 * that can be posted or run more than once with the same result inputs.
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run(); ids 0 to 22 have their own branches and any other value falls
     * to the final branch.
     */
    val taskId: Int
    /**
     * The meaning and expected type of target and argument differ per task id; in task 14 target
     * carries the result array and argument carries the activity.
     */
    val target: Any?
    val argument: Any?
    val succeeded: Boolean

    /**
     * Primary constructor, which every other constructor delegates to.
     */
    constructor(
        target: Any?,
        argument: Any?,
        succeeded: Boolean,
        taskId: Int
    ) {
        this.taskId = taskId
        this.target = target
        this.argument = argument
        this.succeeded = succeeded
    }

    /**
     * Same values as the primary constructor with the flag second, so callers can pass arguments
     * in this order.
     */
    constructor(
        target: Any?,
        succeeded: Boolean,
        argument: Any?,
        taskId: Int
    ): this(target, argument, succeeded, taskId)

    /**
     * Same values again with the flag first; it differs from the other overloads only in parameter
     * positions.
     */
    constructor(
        succeeded: Boolean,
        target: Any?,
        argument: Any?,
        taskId: Int
    ): this(target, argument, succeeded, taskId)

    /**
     * Nothing is returned; each branch reports its outcome through views, callbacks, dialogs or
     * service methods reached from target.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Dismisses the dialog and, on confirmation, opens the product detail
                val tapped = target as TappedProduct
                val dialog = argument as AlertDialog
                dialog.dismiss()
                if (succeeded) {
                    // Resolves the detail screen class by key instead of naming it, so the same
                    // code opens whichever detail activity the app maps to "productDetail".
                    val detailClass: Class<*> = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(tapped.context, detailClass)
                    // The detail screen gets the id, a one-element id list and position 0, so it
                    // pages through a list that holds only this product.
                    intent.putExtra("productId", tapped.productId)
                    intent.putExtra("productIdList", arrayOf(tapped.productId))
                    intent.putExtra("position", 0)
                    tapped.context.startActivity(intent)
                }
            }
            1 -> {
                // Dismisses the dialog and, on confirmation, opens the product detail
                val holder = target as RecommendedProductsAdapter.RecommendedProductHolder
                val dialog = argument as AlertDialog
                dialog.dismiss()
                if (succeeded) {
                    val adapter = holder.adapter
                    val detailClass: Class<*> = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(
                        adapter.context,
                        detailClass
                    )
                    // The product is read by adapterPosition when the task runs, not when the
                    // dialog opened, so the item shown is whatever sits at that position now;
                    // unlike tasks 0 and 6, no "position" extra is sent.
                    intent.putExtra("productId", (adapter.items[holder.adapterPosition] as Product).getProductId())
                    intent.putExtra(
                        "productIdList",
                        arrayOf(
                            (adapter.items[holder.adapterPosition] as Product).getProductId()
                        )
                    )
                    adapter.context.startActivity(intent)
                }
            }
            // Increments one of two review counters, chosen by the flag, then redraws the whole
            // list. For example, if k() returns 4 on success, m receives 5.
            2 -> {
                val adapter = target as ReviewListAdapter
                val reviewObject = argument as ProductReview
                if (succeeded) {
                    reviewObject.m((reviewObject.k() + 1))
                } else {
                    reviewObject.l((reviewObject.j() + 1))
                }
                // A full refresh is used because the changed row's index is not known here.
                adapter.notifyDataSetChanged()
            }
            // On success the argument is an array of [page number as Int, new items as RealmList,
            // has-more flag as Boolean]; on failure nothing changes, including isLoading.
            3 -> {
                if (succeeded) {
                    val notificationFragment =
                        target as CommonNotificationFragment
                    // The first result builds the adapter and recycler wiring; later results only
                    // append to the existing adapter.
                    if (notificationFragment.isFirstLoad) {
                        val activity: Context? = notificationFragment.activity
                        // The adapter stays null when the fragment has no activity, and that null
                        // is still stored on the fragment.
                        val adapter: NotificationAdapter? = if (activity != null) {
                            val items: RealmList<*>? =
                                (argument as Array<Any?>)[1] as RealmList<*>?
                            NotificationAdapter(
                                activity,
                                items,
                                false
                            )
                        } else {
                            null
                        }
                        notificationFragment.adapter = adapter
                        // isFirstLoad is cleared only once a context exists, so a result that
                        // arrives while detached leaves the next result to retry the first-load
                        // setup.
                        val context: Context? = notificationFragment.activity
                        if (context != null) {
                            notificationFragment.notificationRecycler.layoutManager =
                                LinearLayoutManager(context)
                            notificationFragment.notificationRecycler.adapter =
                                notificationFragment.adapter
                            notificationFragment.isFirstLoad = false
                        }
                    } else {
                        val adapter = notificationFragment.adapter
                        if (adapter != null) {
                            val items = (argument as Array<Any?>)[1] as RealmList<*>?
                            val list = adapter.notifications
                            // Appending mutates the adapter's own list in place, so no new list is
                            // handed to the adapter.
                            if (items != null && list != null) {
                                (list as MutableList<Any?>).addAll(items)
                            }
                            if (adapter.reloadAll) {
                                adapter.notifyDataSetChanged()
                            } else if (items != null && list != null) {
                                // The insert range starts at the old size. For example, with 20
                                // items after appending 10, rows 10 to 19 are announced as
                                // inserted.
                                adapter.notifyItemRangeInserted(
                                    list.size - items.size,
                                    items.size
                                )
                            }
                        }
                    }
                    // Paging state is updated after either path, so the next page request uses
                    // this page number and the has-more flag from the server.
                    notificationFragment.currentPage = ((argument as Array<Any?>)[0] as Int)
                    notificationFragment.isLoading = false
                    notificationFragment.hasMoreData = ((argument as Array<Any?>)[2] as Boolean)
                }
            }
            4 -> {
                val tolstoyFragment = target as TolstoyFragment
                // The progress view is hidden whatever the outcome; on failure the web view is
                // left as it was.
                tolstoyFragment.progressLy.visibility = View.GONE
                if (succeeded) {
                    val url = (argument as Array<Any?>)[0] as String
                    val html = AppUtils.prepareHtml(
                        tolstoyFragment.getTemplate(),
                        url
                    )
                    // The Realm is opened only to read the stored shop's domain, which becomes the
                    // base URL for the HTML; it is closed right after the load call.
                    val realm = Realm.getDefaultInstance()
                    tolstoyFragment.webView.loadDataWithBaseURL(
                        androidx.collection.a_2.D(
                            "https://",
                            SupportAppUtils.findShop(realm).getDomain()
                        ), html, "text/html; charset=utf-8", "UTF-8", null
                    )
                    realm.close()
                }
            }
            // Same flow as task 4 but for the loyalty page, without a progress view, and with no
            // action on failure.
            5 -> {
                if (succeeded) {
                    val url = (argument as Array<Any?>)[0] as String
                    val fragment = target as CommonLoyaltyFragment
                    val html: String? = fragment.buildHtml(url)
                    val realm = Realm.getDefaultInstance()
                    // webView is force-unwrapped, so this throws if the fragment's web view is
                    // null when the result arrives.
                    fragment.webView!!.loadDataWithBaseURL(
                        androidx.collection.a_2.D(
                            "https://",
                            SupportAppUtils.findShop(realm).getDomain()
                        ), html, "text/html; charset=utf-8", "UTF-8", null
                    )
                    realm.close()
                }
            }
            6 -> {
                // Dismisses the dialog and, on confirmation, opens the product detail
                val holder = target as ProductRowHolder
                val dialog = argument as AlertDialog
                dialog.dismiss()
                if (succeeded) {
                    val detailClass: Class<*> = AppUtils.getActivityClass("productDetail", true)
                    // The context comes from the adapter's host rather than from the adapter
                    // itself, unlike tasks 0 and 1.
                    val intent = Intent(
                        holder.adapter.host.getContext(),
                        detailClass
                    )
                    intent.putExtra("productId", (holder.entry.data as Product).getProductId())
                    intent.putExtra(
                        "productIdList",
                        arrayOf((holder.entry.data as Product).getProductId())
                    )
                    intent.putExtra("position", 0)
                    holder.adapter.host.getContext().startActivity(intent)
                }
            }
            7 -> {
                val id = argument as WorkGenerationalId
                // Passes the processor, the generational work id and the flag straight on to the
                // processor's static helper.
                Processor.a(target as Processor, id, succeeded)
            }
            8 -> {
                val context = target as Context
                val taskCompletionSource =
                    argument as TaskCompletionSource<Any?>
                // The try/finally resolves the completion source with null on every path,
                // including the early returns and any exception, so a waiter on its task never
                // hangs.
                try {
                    // The work is done only when the calling uid matches this app's own uid;
                    // otherwise an error is logged and nothing is changed.
                    if (Binder.getCallingUid() == context.applicationInfo.uid) {
                        val prefs: SharedPreferences =
                            ProxyPreferences.getPreferences(context)
                        val editor: SharedPreferences.Editor = prefs.edit()
                        // The marker is written whether the flag is true or false, once the uid
                        // check passes.
                        editor.putBoolean("proxy_notification_initialized", true)
                        editor.apply()
                        val notificationManager: NotificationManager =
                            context.getSystemService(NotificationManager::class.java)
                        if (succeeded) {
                            androidx.transition.a_2.j(notificationManager)
                            return
                        } else {
                            // On failure the second helper is called only when the current
                            // notification delegate is the "com.google.android.gms" package.
                            if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                                androidx.transition.a_2.A(notificationManager)
                            }
                            return
                        }
                    } else {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                        return
                    }
                } finally {
                    taskCompletionSource.trySetResult(null)
                }
            }
            // Hides the basket progress and, on success, reloads the basket, resets shared state,
            // then refreshes the list and the summary in that order.
            9 -> {
                val basketActivity: CommonBasketActivity =
                    (target as BasketCheckoutEventProcessor).activity
                val progressLayout = basketActivity.progressLayout
                if (progressLayout != null) {
                    progressLayout.visibility = View.GONE
                }
                if (succeeded) {
                    CommonBasketActivity.reloadBasket(basketActivity)
                    CommonBasketActivity.resetState()
                    basketActivity.refreshList()
                    basketActivity.refreshSummary()
                } else {
                    // Failure handling needs exactly two arguments; index 1 is a map from a key to
                    // error message lists, and index 0 is not read here.
                    val args: Array<Any?>? = argument as Array<Any?>?
                    if (args != null && args.size == 2) {
                        // Any exception here is swallowed, so a bad cast can leave the basket
                        // reloaded but the list and summary not refreshed.
                        try {
                            CommonBasketActivity.reloadBasket(basketActivity)
                            CommonBasketActivity.resetState()
                            val errors: HashMap<String, List<String>> =
                                args[1] as HashMap<String, List<String>>
                            basketActivity.itemAdapter.applyErrors(errors)
                            basketActivity.refreshList()
                            basketActivity.refreshSummary()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The target is a category id; the label changes only when that category is found and
            // has a non-empty name, and otherwise keeps its current text.
            10 -> {
                if (succeeded) {
                    val categoryId: String = target as String
                    val realm = Realm.getDefaultInstance()
                    val currentCategory: Category? =
                        SupportAppUtils.findCategory(realm, categoryId)
                    if (currentCategory != null) {
                        if (!TextUtils.isEmpty(currentCategory.getName())) {
                            val name: String = currentCategory.getName()
                            val textView: BelritoTextView = argument as BelritoTextView
                            textView.text = name
                        }
                    }
                    realm.close()
                }
            }
            11 -> {
                val activity: CommonChooseAdressActivity =
                    (target as CommonChooseAdressActivity.AddressAdapter).activity
                // Success with null args falls into the else branch and shows the default error
                // alert.
                val args: Array<Any?>? = argument as Array<Any?>?
                if (succeeded && args != null) {
                    // The email defaults to "" when there is no current user or the user has no
                    // email; the Realm is closed before any analytics call.
                    val realm = Realm.getDefaultInstance()
                    val emailUser =
                        SupportAppUtils.findCurrentUser(realm)
                    val email = if (emailUser != null) {
                        if (!TextUtils.isEmpty(emailUser.getEmail())) emailUser.getEmail() else ""
                    } else ""
                    realm.close()

                    // Before the user event, the pending analytics event receives the
                    // ADDRESS_DELETED action, the CHECKOUT object type, the "ANDROID" label and a
                    // null value, and is then logged.
                    com.google.gson.internal.bind.AnalyticsHub.getInstance()
                    val analyticsManager = AnalyticsManager.getInstance()
                    val event =
                        analyticsManager.pendingEvent as com.google.firebase.messaging.p_2
                    val action = EventAction.ADDRESS_DELETED
                    event.b_2 = action.toString()
                    event.c_2 = EventObjectType.CHECKOUT.toString()
                    event.d_2 = "ANDROID"
                    event.e_2 = null
                    analyticsManager.logEvent(event)
                    // The per-user event is logged only when an email is known.
                    if (!TextUtils.isEmpty(email)) {
                        AnalyticsManager.getInstance()
                        AnalyticsManager.logUserEvent(email, action.toString())
                    }
                    // Reloading re-reads the list from its source, so the deleted address
                    // disappears without any local edit.
                    activity.loadAddresses()
                } else {
                    // On failure the action button is re-enabled and the progress hidden, so the
                    // user can retry.
                    activity.actionButton.isEnabled = true
                    activity.progressLayout.visibility = View.GONE
                    val builder = AlertDialogBuilder(activity)
                    var message: Any? = null
                    // The also() stores args[0] as a side effect of the check; when args is null
                    // or empty, short-circuiting skips it and the default message is used.
                    if (args == null || args.isEmpty() || args[0].also {
                            message = it
                        } == null) {
                        // A non-string first argument is shown through toString(); for example, an
                        // Int 404 is shown as "404".
                        message = activity.getString(Strings.ann_error_has_occured)
                    }
                    builder.showAlert(
                        message.toString(),
                        activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null
                    )
                }
            }
            12 -> {
                // Dismisses the dialog and shows the result of sending the review
                val holder = target as ShippingHolder
                val dialog = argument as AlertDialog
                dialog.dismiss()
                val reviewListActivity =
                    holder.owner as CommonCreateReviewListActivity
                if (succeeded) {
                    val builder = AlertDialogBuilder(reviewListActivity)
                    val msg =
                        reviewListActivity.getString(Strings.write_review_alert_message_success)
                    var okText =
                        reviewListActivity.getString(Strings.button_title_ok).uppercase(Locale.getDefault())
                    // Code 0 picks the follow-up action taken when the success dialog's button is
                    // pressed.
                    val handler = AlertActionListener(holder, 0)
                    val title = BelritoApplication.instance.resources.getString(
                        Strings.write_review_alert_title_success
                    ).uppercase(Locale.getDefault())
                    val icon: Int = Drawables.order_success_icon
                    // The dialog is shown before styling, so the styling applies to a dialog whose
                    // views already exist.
                    builder.dialog = BelritoAlertDialogBuilder(
                        reviewListActivity,
                        title,
                        msg,
                        icon
                    )
                    builder.dialog.show()
                    AlertDialogBuilder.styleDialog(builder.dialog, reviewListActivity)
                    if (okText == null) {
                        okText = BelritoApplication.instance.resources.getString(
                            Strings.button_title_ok
                        ).uppercase(Locale.getDefault())
                    }
                    // The positive button is set up only when the dialog provides one; without it
                    // the success dialog has no OK action.
                    if (builder.dialog.getPositiveButton() != null) {
                        builder.dialog.getPositiveButton().visibility = View.VISIBLE
                        builder.dialog.getPositiveButton().text = okText.uppercase(Locale.getDefault())
                        AlertDialogBuilder.styleButton(
                            reviewListActivity,
                            builder.dialog.getPositiveButton()
                        )
                        builder.dialog.getPositiveButton()
                            .setOnClickListener(DialogClickListener(2, builder, handler))
                    }
                } else {
                    AlertDialogBuilder(reviewListActivity)
                        .showAlert(
                            reviewListActivity.getString(Strings.ann_error_has_occured),
                            reviewListActivity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                            null
                        )
                }
            }
            13 -> {
                val context = target as CommonForgotPasswordActivity
                if (succeeded) {
                    val alertBuilder = AlertDialogBuilder(context)
                    // Code 1 selects the follow-up action for the password reset dialog, run
                    // through the button listener below.
                    val dialogOnClickListener = AlertActionListener(context, 1)
                    val title = BelritoApplication.instance.resources.getString(
                        Strings.application_alert_message_thank_you
                    ).uppercase(Locale.getDefault())
                    val message = BelritoApplication.instance.resources.getString(
                        Strings.reset_password_alert_message_success
                    )
                    val icon = Drawables.order_success_icon
                    alertBuilder.dialog = BelritoAlertDialogBuilder(
                        context,
                        title,
                        message,
                        icon
                    )
                    alertBuilder.dialog.show()
                    AlertDialogBuilder.styleDialog(alertBuilder.dialog, context)
                    AlertDialogBuilder.styleButton(context, alertBuilder.dialog.getPositiveButton())
                    alertBuilder.dialog
                        .getPositiveButton().text =
                        BelritoApplication.instance.resources.getString(
                            Strings.button_title_ok
                        ).uppercase(Locale.getDefault())
                    // The OK button is wired through AlertButtonClickListener with code 9 and made
                    // visible last, after text and style are set.
                    alertBuilder.dialog.getPositiveButton().setOnClickListener(
                        AlertButtonClickListener(
                            alertBuilder,
                            dialogOnClickListener,
                            9
                        )
                    )
                    alertBuilder.dialog.getPositiveButton().visibility = View.VISIBLE
                } else {
                    // The first array entry is the server message; if that entry is null, a null
                    // message reaches showAlert.
                    val builder = AlertDialogBuilder(context)
                    val error = argument as Array<Any?>?
                    builder.showAlert(
                        if (error != null && error.isNotEmpty()) error[0] as String? else context.getString(Strings.ann_error_has_occured),
                        context.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                        null
                    )
                }
            }
            // Here the result array is in target and the activity is in argument, the reverse of
            // most branches.
            14 -> {
                if (succeeded) {
                    val args = target as Array<Any?>?
                    if (args != null && args.isNotEmpty()) {
                        val adapter = (argument as CommonMultiStoreListActivity).adapter
                        // The whole store list is replaced, not merged, before a full redraw.
                        adapter.stores = args[0] as List<MultiStoreDto>
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // The progress view is hidden first so it is gone on both outcomes.
            15 -> {
                val activity = target as CommonOrderNoteActivity
                activity.progressLayout.visibility = View.GONE
                if (succeeded) {
                    // Success returns RESULT_OK to the calling screen and closes the note screen.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    // The error text is args[0] when present and non-null, otherwise the generic
                    // error string.
                    val args = argument as Array<Any?>?
                    val errorMsg = if (args != null && args.isNotEmpty()) {
                        val msg: Any? = args[0]
                        if (msg != null) {
                            msg as String
                        } else {
                            activity.getString(Strings.ann_error_has_occured)
                        }
                    } else {
                        activity.getString(Strings.ann_error_has_occured)
                    }
                    AlertDialogBuilder(activity)
                        .showAlert(
                            errorMsg,
                            activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                            null
                        )
                }
            }
            16 -> {
                // Shows the first error message on failure
                val resultDispatcher = target as ResultDispatcher
                if (!succeeded) {
                    val errorList = argument as Array<Any?>?
                    if (errorList != null && errorList.isNotEmpty()) {
                        // The dispatcher's own target is cast to the bridge, whose activity
                        // supplies both the dialog context and the button label; success does
                        // nothing.
                        val checkoutJsBridge = resultDispatcher.target as CheckoutJsBridge
                        val context = checkoutJsBridge.activity.getDialogContext()

                        AlertDialogBuilder(context)
                            .showAlert(
                                errorList[0] as String?,
                                checkoutJsBridge.activity.getString(Strings.button_title_ok).uppercase(Locale.getDefault()),
                                null
                            )
                    }
                }
            }
            // Counts down outstanding operations and reports true only when the last one finishes.
            17 -> {
                val activity = target as CustomizeProductDetailActivity
                val callback = argument as BooleanCallback
                if (succeeded) {
                    // For example, with pendingCount 3 the callback gets true only on the third
                    // success, when the count reaches 0.
                    activity.pendingCount = activity.pendingCount - 1
                    if (activity.pendingCount < 1) {
                        callback.onResult(true)
                    }
                } else {
                    // A failure reports false at once and leaves the counter unchanged.
                    callback.onResult(false)
                }
            }
            // Handles the review sort options step of the config service's startup work.
            18 -> {
                val appConfigService = target as AppConfigService
                val args =
                    argument as Array<Any?>
                if (succeeded) {
                    // The options are kept in memory on the application and saved as JSON under
                    // "reviewSortJson" in the service's preferences.
                    BelritoApplication.instance.reviewSortOptions = args[0] as ArrayList<Any?>?
                    val json =
                        AppConfigService.getGson()
                            .toJson(
                                args[0]
                            )
                    appConfigService.preferences.edit().putString(
                        "reviewSortJson",
                        json
                    ).apply()
                    // The "reviewSort" entry is removed before onTaskCompleted, so the completion
                    // check no longer counts this step as pending.
                    appConfigService.pendingTasks.remove("reviewSort")
                    appConfigService.onTaskCompleted()
                } else {
                    // Failure retries while the service allows another attempt for "reviewSort";
                    // only after that does it report the error.
                    if (appConfigService.canRetry("reviewSort")) {
                        appConfigService.retryReviewSort()
                    } else {
                        // The error payload is [ApiException, Int code], posted to the main looper
                        // with code 1 in a ServiceErrorRunnable.
                        val exception =
                            args[0] as ApiException
                        val code =
                            args[1] as Int
                        val mainHandler =
                            Handler(Looper.getMainLooper())
                        mainHandler.post(ServiceErrorRunnable(
                            appConfigService,
                            exception,
                            code,
                            1
                        ))
                    }
                }
            }
            19 -> {
                val itemDetails = target as HashMap<*, *>
                val callback = argument as BooleanCallback
                if (succeeded) {
                    val realm: Realm = Realm.getDefaultInstance()
                    // saved becomes true only if the whole write finished; any exception yields
                    // false.
                    val saved = try {
                        if (realm.D()) {
                            realm.g()
                        }
                        realm.beginTransaction()
                        // Only the first map entry is used; it pairs a ShowcaseItem with its
                        // detail list. An empty map throws here, and the catch below logs it,
                        // drops the open transaction and reports false.
                        val entry = itemDetails.entries.iterator()
                            .next() as Map.Entry<ShowcaseItem, RealmList<ShowcaseItemDetail>>
                        // Each detail is written with copyToRealmOrUpdate and the returned Realm
                        // objects replace the item's detail list before the item itself is
                        // written.
                        val newList: RealmList<ShowcaseItemDetail> =
                            RealmList()
                        for (item in entry.value) {
                            newList.add(
                                realm.copyToRealmOrUpdate(
                                    item as ShowcaseItemDetail
                                ) as ShowcaseItemDetail
                            )
                        }
                        entry.key.setDetails(newList)
                        realm.copyToRealmOrUpdate(entry.key)
                        realm.g()
                        true
                    } catch (e: java.lang.Exception) {
                        Log.e("showcaseTest", "updateShowcaseItem " + itemDetails)
                        if (realm.D()) {
                            realm.e.cancelTransaction()
                        }
                        false
                    }
                    // The callback gets the write result; when the flag is false it gets false
                    // without any write.
                    callback.onResult(saved)
                } else {
                    callback.onResult(false)
                }
            }
            // Applies the initial config: store settings first, then social links, which are
            // written before the remaining config steps continue.
            20 -> {
                val holder = target as ShippingHolder
                val service = holder.owner as AppConfigService
                if (succeeded) {
                    BelritoApplication.instance.storeSettings =
                        (argument as InitialDataConfigDto).b()
                    val social =
                        (argument as InitialDataConfigDto).e()
                    if (social != null) {
                        // The links object always uses id 1, so each save replaces the same stored
                        // record.
                        val socialLinks =
                            SocialLinks()
                        socialLinks.id = 1
                        // An account is kept only when it and its type are non-null and the type
                        // is not "APPLE_BUSINESS"; the second argument, 1 or 2, marks primary or
                        // secondary.
                        if (social.a() != null && social.a()
                                .b() != null && !social.a()
                                .b().equals("APPLE_BUSINESS")
                        ) {
                            socialLinks.primaryAccount =
                                ModelConverter.toSocialAccount(
                                    social.a(),
                                    1
                                )
                        }
                        if (social.b() != null && social.b()
                                .b() != null && social.b()
                                .b()
                                .toString() != "APPLE_BUSINESS"
                        ) {
                            socialLinks.secondaryAccount =
                                ModelConverter.toSocialAccount(
                                    social.b(),
                                    2
                                )
                        }
                        Realm.getDefaultInstance().close()
                        // Code 10 tells the callback which step to continue with once the links
                        // are saved.
                        val fillConfigCallback =
                            CurrencyCallback(holder, 10)
                        try {
                            // Depending on the Realm setting, the links are saved asynchronously
                            // through RealmWriter or posted to this thread's handler as a callback
                            // task with code 11.
                            if (RealmUtils.isAsyncWriteEnabled()) {
                                RealmWriter.saveAsync(socialLinks, ShippingHolder(
                                    fillConfigCallback,
                                    socialLinks,
                                    5
                                ))
                            } else {
                                val handler =
                                    Handler()
                                handler.post(CallbackRunnable(socialLinks, fillConfigCallback, false, 11))
                            }
                        } catch (e: Exception) {
                            // If starting the save throws, the callback still gets an empty result
                            // and false, so startup goes on to its failure path.
                            fillConfigCallback.onComplete(arrayOf<Any?>(), false)
                            e.printStackTrace()
                        }
                    } else {
                        // Without social data, no links are written and the initial data step
                        // finishes directly.
                        AppConfigService.finishInitialData(service)
                    }
                } else {
                    // Failure is reported with a new, empty Exception and code 0, so no server
                    // detail is passed on.
                    service.onFailure(java.lang.Exception(), 0)
                }
            }
            21 -> {
                val checkoutWebView = target as CheckoutWebView
                val postMessage = argument as String
                // Forwards the flag, the web view and the message string to the checkout web
                // view's static helper.
                CheckoutWebView.a(succeeded, checkoutWebView, postMessage)
            }
            // argument[0] holds the recommended products; any exception in this branch, including
            // a failed cast or a null view, hides the recommendation section.
            22 -> {
                val args = argument as Array<Any?>
                val activity = target as Theme3ProductDetailActivity
                try {
                    if (succeeded) {
                        val recommendedProductList =
                            args[0] as RealmList<*>
                        // An empty result hides the whole recommendation block, as a failure does.
                        if (recommendedProductList.size == 0) {
                            activity.findViewById<View>(Ids.recommendedLy).visibility =
                                View.GONE
                        } else {
                            // The custom title is used only when one is set; otherwise the title
                            // view keeps its text and is just made visible.
                            if (ObservableBuilder.getRecommendedTitle() != null) {
                                activity.recommendedTitleTv!!.text = ObservableBuilder.getRecommendedTitle()
                            }
                            activity.recommendedTitleTv!!.visibility = View.VISIBLE
                            activity.relatedProductsRecycler!!.visibility = View.VISIBLE
                            activity.noRecommendedView!!.visibility = View.GONE
                            val products: ArrayList<Product> = ArrayList()
                            products.addAll(
                                recommendedProductList as Collection<Product>
                            )
                            val adapter = activity.relatedAdapter!!
                            val data: ArrayList<Product> = adapter.items
                            // Flag the adapter when a listed product is no longer stored locally
                            val iterator: Iterator<Product> = data.iterator()
                            // Scans the items already in the adapter, not the new ones, and stops
                            // at the first that is no longer stored locally.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    break
                                }
                                val item: Product = iterator.next()
                                // A Realm is opened and closed for each item checked, so the cost
                                // grows with the length of the list.
                                val realm = Realm.getDefaultInstance()
                                val productObject =
                                    SupportAppUtils.findProduct(
                                        realm,
                                        item.getProductId()
                                    )
                                realm.close()
                                if (productObject == null) {
                                    adapter.hasMissingProducts = true
                                    break
                                }
                            }
                            // New products are appended after the existing ones, so repeated
                            // results add to the list rather than replace it.
                            data.addAll(products)
                            adapter.notifyDataSetChanged()
                        }
                    } else {
                        activity.findViewById<View>(Ids.recommendedLy).visibility =
                            View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    // Any error leaves the section hidden rather than showing a partial list.
                    activity.findViewById<View>(Ids.recommendedLy).visibility = View.GONE
                }
            }
            else -> {
                // Dismisses the dialog and, on confirmation, tracks the click and opens the product detail
                val holder = target as Theme3ItemListAdapter.ItemListHolder
                // Reached for every id not matched above, so any task id other than 0 to 22 must
                // carry a list holder and a dialog.
                val dialog = argument as AlertDialog
                dialog.dismiss()
                if (succeeded) {
                    // Both analytics calls use the holder's product and the adapter's list name,
                    // and they run before the detail screen opens.
                    com.google.gson.internal.bind.AnalyticsHub.getInstance()
                    com.google.gson.internal.bind.AnalyticsHub.logSelectItem(
                        holder.product,
                        holder.adapter.listName
                    )
                    AnalyticsManager.getInstance()
                        .logProductClick(
                            holder.product,
                            holder.adapter.listName
                        )
                    val detailClass: Class<*> = AppUtils.getActivityClass("productDetail", true)
                    val intent = Intent(
                        holder.adapter.context,
                        detailClass
                    )
                    // Only the id and position 0 are sent; no "productIdList" is included, unlike
                    // the other detail launches.
                    intent.putExtra("productId", holder.product.getProductId())
                    intent.putExtra("position", 0)
                    holder.adapter.context.startActivity(intent)
                }
            }
        }
    }
}
