/*
 * Adapts one target object to many single-method callback interfaces, so a listener, Task
 * continuation, cursor function or query part can be a MultiCallback that holds the object it acts
 * on. The methods shared by several callers (onComplete, execute, construct, onResult,
 * onScrollChanged) branch on kind and cast target to the type that branch expects, so a kind must
 * be paired with a target of that type or the cast throws ClassCastException. The event-store
 * branches of execute run their SQL inside a transaction that is marked successful only after
 * every step. The stale-event purge passes a second MultiCallback of kind 16 as its cursor
 * function, which lands in apply and records each dropped count before the rows are deleted. The
 * remaining methods forward to the target, start screens, or post work to the UI thread.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase
import branch.BranchError
import callbacks.FragmentRunnable
import callbacks.IndexedCallback
import callbacks.SlideOutListener
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFd1cSDK
import com.appsflyer.internal.AFe1zSDK
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.gms.common.internal.a_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.messaging.B_2
import com.google.firebase.messaging.p_2
import com.google.firebase.messaging.z_2
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.belrito.BelritoApplication
import com.belrito.base.activity.BasketActionRunnable
import com.belrito.base.activity.BranchActivity
import com.belrito.base.activity.CommonBasketActivity
import com.belrito.base.activity.CommonChooseAdressActivity
import com.belrito.base.activity.CommonForgotPasswordActivity
import com.belrito.base.activity.CommonSearchFilterActivity
import com.belrito.base.activity.ScanActivity
import com.belrito.base.fragment.CommonFooterDetailFragment
import com.belrito.base.fragment.CommonOrderFragment
import com.belrito.base.fragment.CommonPageFragment
import com.belrito.base.fragment.CommonShowcaseFragment
import com.belrito.base.fragment.CommonUrlFragment
import com.belrito.base.fragment.GroupShowcaseFragment
import com.belrito.base.service.DataCallback
import com.belrito.base.util.AppUtils
import com.belrito.base.util.ResponseCallback
import com.belrito.base.view.OnScrollChangedListener
import com.uxcam.internals.dq
import com.uxcam.internals.gu
import app.dispatch.TaskRunner
import eventstore.SQLiteEventStore
import eventstore.StoreFunction
import graphql.QueryStrings
import graphql.ResponseObject
import io.realm.Realm
import logging.Logger
import metrics.DropReason
import metrics.DroppedEventsReport
import org.json.JSONObject
import query.EventLogger
import realmdata.RealmQueries
import reflection.ReflectionUtils
import scanner.ScanIntents
import scheduling.MetricsUploader
import scheduling.WorkInitializer
import app.storefront.ApiRequest
import app.storefront.OrderConnection
import storefront.QueryInput
import storefront.QueryPart
import sync.GuardedTask
import app.dispatch3.TaskRunnable as OutcomeRunnable
import transport.TransportContext
import video.VideoFrameReleaseHelper
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.concurrent.ScheduledFuture

// Shared callback; kind selects the behaviour of the methods that serve several callers.
class MultiCallback(
    val target: Any,
    val kind: Int
) : GoogleMap.SnapshotReadyCallback, gu.ab, OnScrollChangedListener, DataCallback,
    ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy,
    GuardedTask<Any?>, SupportSQLiteOpenHelper.Factory, StoreFunction<Cursor, Any?>,
    AFd1cSDK, Continuation<Bundle, String>, OnCompleteListener<Any?>,
    ObjectConstructor<Any?>, ResponseCallback, QueryPart {

    // ---- Fan-out: OnCompleteListener ----
    override fun onComplete(task: Task<Any?>) {
        // The task argument is not read. Kind 19 passes the target as an Intent to z_2.a, kind 20
        // calls trySetResult(null) on the target's b, and any other kind cancels the target
        // ScheduledFuture without interrupting it if it is already running.
        when (kind) {
            19 -> z_2.a(target as Intent)
            20 -> (target as B_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    // ---- Fan-out: execute() ----
    override fun execute(): Any? {
        // The three database branches share one pattern: beginTransaction, the work,
        // setTransactionSuccessful, then endTransaction in finally. An exception anywhere before
        // setTransactionSuccessful therefore rolls the whole branch back. Kind 11 returns a
        // DroppedEventsReport, kind 12 returns the deleted row count, and the others return null.
        when (kind) {
            11 -> {
                // Reads every row of log_event_dropped. The cursor is handed to a
                // DroppedEventsReader, which receives the store, the empty map and the p_2
                // instance, and its result is cast to the report.
                val store = target as SQLiteEventStore
                val callback = p_2(9)
                val map = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val report: DroppedEventsReport
                try {
                    report = SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DroppedEventsReader(store, map, callback, 13)
                    ) as DroppedEventsReport
                    // Marked successful only after the report has been built, so a failure while
                    // reading the cursor leaves endTransaction to roll back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return report
            }
            12 -> {
                val store = target as SQLiteEventStore
                // Events older than maxEventAgeMs count as stale. For example, a clock time of
                // 1,000,000 ms and a maximum age of 600,000 ms give a cutoff of 400,000, so only
                // events stamped before 400,000 are counted and removed.
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                val deletedCount: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counting must come before the delete, in the same transaction and with the
                    // same cutoff argument. The grouped counts go to apply (this class with kind
                    // 16), which records them per transport as MESSAGE_TOO_OLD drops, and the
                    // delete then removes the rows that were counted.
                    SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        MultiCallback(store, 16)
                    )
                    // delete returns the number of rows it removed, and that number is what this
                    // branch returns.
                    deletedCount = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deletedCount
            }
            13 -> {
                // The store is taken from the uploader's metricsStore, so the uploader must hold
                // an SQLiteEventStore there.
                val store = (target as MetricsUploader).metricsStore as SQLiteEventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Both statements run in one transaction. Clearing the dropped-event counts
                    // and stamping last_metrics_upload_ms with the store clock's current time
                    // therefore succeed or fail together.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // The default branch finds each transport context that still has at least one row
                // in events and schedules it again.
                val initializer = target as WorkInitializer
                val database = (initializer.store as SQLiteEventStore).getDatabase()
                database.beginTransaction()
                val list: List<TransportContext>
                try {
                    // distinct stops a context with many events from appearing more than once. The
                    // cursor is read by IndexedCallback(12), and its result is cast to a
                    // List<TransportContext>.
                    list = SQLiteEventStore.withCursor(
                        database.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        IndexedCallback(12)
                    ) as List<TransportContext>
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after endTransaction, working from the list read inside it. Each
                // context is passed to the scheduler with 1 and false.
                for (transportContext in list) {
                    initializer.scheduler.schedule(transportContext, 1, false)
                }
                return null
            }
        }
    }

    // ---- Fan-out: ActivityResultCallback ----
    override fun onActivityResult(result: ActivityResult) {
        // A result whose scanned contents are null or empty is ignored: nothing starts and no
        // search opens.
        val fragment = target as CommonShowcaseFragment
        val data = result.data
        val scan = ScanIntents.parseResult(result.resultCode, data)
        val contents = scan.contents
        if (contents != null && !TextUtils.isEmpty(contents)) {
            val cornerType = CommonShowcaseFragment.cornerType
            val scanResult = AppUtils.formatScanResult(scan)
            // The theme is read from the Realm settings on each result. For "theme6" the search
            // filter screen starts directly, with cornerType and scan_result extras. Any other
            // theme goes through AppUtils.openSearch with the "SHOWCASE" argument.
            if (RealmQueries.getSettings(Realm.getDefaultInstance()).getTheme().equals("theme6")) {
                val ctx =
                    fragment.navigator.context
                val intent = Intent(
                    ctx,
                    CommonSearchFilterActivity::class.java
                )
                intent.putExtra("cornerType", cornerType)
                intent.putExtra("scan_result", scanResult)
                ctx.startActivity(intent)
            } else {
                AppUtils.openSearch(
                    fragment.navigator.context,
                    cornerType,
                    scanResult,
                    null,
                    null,
                    null,
                    "SHOWCASE"
                )
            }
        }
    }

    // ---- Fan-out: SupportSQLiteOpenHelper.Factory ----
    override fun create(
        configuration: SupportSQLiteOpenHelper.Configuration
    ): SupportSQLiteOpenHelper {
        // The target must be a Context. The returned helper comes from WorkDatabase.a with the
        // given configuration.
        val context = target as Context
        return WorkDatabase.a(context, configuration)
    }

    // ---- Fan-out: ObjectConstructor ----
    override fun construct(): Any? {
        when (kind) {
            22 -> {
                // Kind 22 calls the no-argument constructor held as the target. Any other kind
                // allocates the target class through UnsafeAllocator, which creates the object
                // without running a constructor.
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    // The exception thrown by the constructor body is the cause of
                    // InvocationTargetException, so that cause, not the wrapper, is attached to
                    // the new RuntimeException.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                // Any Exception from the allocator is rethrown as a RuntimeException that names
                // the type.
                val type = target as Class<Any?>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    // ---- Fan-out: AFd1cSDK ----
    override fun onRemoteConfigUpdateFinished(sdk: AFe1zSDK) {
        // Forwards the finished update to AFa1dSDK.b together with the target, which must be an
        // AFa1dSDK.
        AFa1dSDK.b(target as AFa1dSDK, sdk)
    }

    // Opens the scan screen with the deep link path of the Branch referral, if any.
    fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        // When error is non-null nothing here runs: no screen starts and the activity is not
        // finished.
        val activity = target as BranchActivity
        if (error == null) {
            try {
                val intent =
                    android.content.Intent(
                        activity,
                        ScanActivity::class.java
                    )
                // The launch URL comes from the first key found, in the order
                // android_deeplink_path, deeplink_path, canonical_url. The same text is stored as
                // the application's deepLinkUrl. When none of the keys is present, the scan screen
                // starts without a launchUrl extra.
                if (referringParams!!.has("\$android_deeplink_path")) {
                    intent.putExtra(
                        "launchUrl",
                        referringParams["\$android_deeplink_path"].toString()
                    )
                    BelritoApplication.instance.deepLinkUrl =
                        referringParams["\$android_deeplink_path"].toString()
                } else if (referringParams.has("\$deeplink_path")) {
                    intent.putExtra(
                        "launchUrl",
                        referringParams["\$deeplink_path"].toString()
                    )
                    BelritoApplication.instance.deepLinkUrl =
                        referringParams["\$deeplink_path"].toString()
                } else if (referringParams.has("\$canonical_url")) {
                    intent.putExtra(
                        "launchUrl",
                        referringParams["\$canonical_url"].toString()
                    )
                    BelritoApplication.instance.deepLinkUrl =
                        referringParams["\$canonical_url"].toString()
                }
                // The activity finishes right after starting the scan screen, so it does not
                // remain in the back stack.
                activity.startActivity(intent)
                activity.finish()
            } catch (e: org.json.JSONException) {
                // A JSON failure also finishes the activity, and only then is the exception
                // rethrown wrapped in a RuntimeException.
                activity.finish()
                throw RuntimeException(e)
            }
        }
    }

    // ---- Fan-out: Continuation ----
    override fun then(task: Task<Bundle>): String? {
        // getResult(IOException::class.java) rethrows an IOException from the task unchanged. A
        // task that succeeds with a null bundle is treated as the service being unavailable.
        val bundle = task.getResult(IOException::class.java)
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in order: registration_id is returned if present, otherwise the
        // unregistered value, and the error key is read only when both are missing. For example, a
        // bundle holding only error=RST throws INSTANCE_ID_RESET. A bundle holding error=TIMEOUT
        // throws IOException("TIMEOUT"). A bundle with none of the three keys is logged with a
        // stack trace and throws SERVICE_NOT_AVAILABLE.
        var result = bundle.getString("registration_id")
        if (result == null) {
            result = bundle.getString("unregistered")
            if (result == null) {
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                } else {
                    if (error != null) {
                        throw IOException(error)
                    } else {
                        Log.w(
                            "FirebaseMessaging",
                            "Unexpected response: $bundle",
                            Throwable()
                        )
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            }
        }
        return result
    }

    // ---- Fan-out: gu.ab ----
    override fun a(body: String?) {
        // Passes the target, which must be a gu, and the received body to gu.b.
        gu.b(
            target as gu, body
        )
    }

    // ---- Fan-out: SnapshotReadyCallback ----
    override fun onSnapshotReady(bitmap: Bitmap?) {
        (target as dq.aa).a(bitmap)
    }

    // ---- Fan-out: TabConfigurationStrategy ----
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes showcaseItems directly, so the list must hold a non-null item at every
        // tab position. The tab text is the title of the Realm showcase with that item's id, or
        // null when no showcase matches.
        val realm = Realm.getDefaultInstance()
        val showcaseItem = (target as GroupShowcaseFragment).showcaseItems[position]!!
        val showcase = RealmQueries.findShowcase(
            realm, showcaseItem.getId()
        )
        tab.setText(
            if (showcase != null) showcase.getTitle() else null
        )
    }

    /**
     * Writes the customerAccessTokenCreate field into the request's builder, which must be a
     * StringBuilder. Its input object is built from the email and password of the target
     * QueryInput.
     */
    override fun appendCustomerAccessTokenCreate(request: ApiRequest) {
        request.startField("customerAccessTokenCreate")
        val buffer = request.builder as StringBuilder
        buffer.append("(input:")
        val input = target as QueryInput
        buffer.append('{')
        buffer.append("")
        buffer.append("email:")
        // Both values go through QueryStrings.appendQuoted rather than being appended raw, so
        // their text reaches the query quoted.
        QueryStrings.appendQuoted(buffer, input.email.toString())
        buffer.append(",")
        buffer.append("password:")
        QueryStrings.appendQuoted(buffer, input.password.toString())
        buffer.append('}')
        buffer.append(')')
        buffer.append('{')
        a_2.l('{', ',', "customerAccessToken", "accessToken", buffer)
        buffer.append("expiresAt")
        buffer.append('}')
        buffer.append(',')
        buffer.append("customerUserErrors")
        EventLogger.appendSelection('{', ',', "field", "message", buffer)
        // These braces close what was opened after the input object. Any change to this method or
        // to the helper calls must keep all braces balanced, or the query text will not parse.
        buffer.append('}').append('}')
    }

    /**
     * Cursor function for the stale-event count query in execute kind 12. Each row holds the count
     * in column 0 and the transport name in column 1, and each is recorded on the store as dropped
     * for MESSAGE_TOO_OLD. An empty cursor records nothing, and the result is always null.
     */
    override fun apply(cursor: Cursor): Any? {
        val store = target as SQLiteEventStore
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val transportName = cursor.getString(1)
            store.recordDroppedEvents(
                count,
                DropReason.MESSAGE_TOO_OLD,
                transportName
            )
        }
        return null
    }

    /**
     * Posts a BasketActionRunnable of kind 2 to the activity's UI thread.
     */
    override fun refreshBasket(z: Boolean) {
        val activity = target as CommonBasketActivity
        activity.runOnUiThread(
            BasketActionRunnable(
                activity,
                2
            )
        )
    }

    override fun onResult(responses: Array<Any?>?, success: Boolean) {
        // Kind 5 handles a CommonOrderFragment, kind 26 the address chooser's adapter, and any
        // other kind a CommonForgotPasswordActivity. The last two pass success and responses
        // unchanged to an OutcomeRunnable, of kind 11 or 13 respectively, which runs on that
        // activity's UI thread.
        when (kind) {
            5 -> {
                val fragment = target as CommonOrderFragment
                if (success) {
                    // When success is true, responses must hold at least one item, and its first item is
                    // the order connection. A connection with no edges takes the FragmentRunnable
                    // kind-1 path.
                    val connection: ResponseObject = responses!![0] as OrderConnection
                    if ((connection.getField("edges") as List<*>).size != 0) {
                        // Each posting is skipped when getActivity() returns null, so a fragment
                        // without an activity drops the result.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity()!!.runOnUiThread(
                                TaskRunner(15, fragment, connection)
                            )
                        }
                    } else if (fragment.getActivity() != null) {
                        fragment.getActivity()!!.runOnUiThread(
                            FragmentRunnable(fragment, 1)
                        )
                    }
                } else if (responses!!.size > 0) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity()!!.runOnUiThread(
                            TaskRunner(16, fragment, responses)
                        )
                    }
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity()!!.runOnUiThread(
                        FragmentRunnable(fragment, 2)
                    )
                }
            }
            26 -> {
                val adapter = target as CommonChooseAdressActivity.AddressAdapter
                val runnable = OutcomeRunnable(
                    adapter,
                    success,
                    responses,
                    11
                )
                adapter.activity.runOnUiThread(runnable)
            }
            else -> {
                val activity = target as CommonForgotPasswordActivity
                activity.runOnUiThread(
                    OutcomeRunnable(
                        activity,
                        success,
                        responses,
                        13
                    )
                )
            }
        }
    }

    override fun onScrollChanged(scrollY: Int, oldScrollY: Int) {
        when (kind) {
            // Kind 4 keeps the view from being scrolled upward past the footer's initialScrollY.
            // With initialScrollY 200, a move from scrollY 210 to 150 is upward and under 200, so
            // the view is sent back to 200. Downward moves are left alone.
            4 -> {
                val footer = target as CommonFooterDetailFragment
                if (scrollY < oldScrollY && scrollY < footer.initialScrollY) {
                    footer.scrollView.scrollTo(0, footer.initialScrollY)
                }
            }
            6 -> {
                val fragment = target as CommonPageFragment
                // The flag is set before the animation starts, so later scroll events do not
                // start the slide-out again.
                if (!fragment.isBottomBarHidden && scrollY > oldScrollY && fragment.bottomBar.getVisibility() != View.GONE) {
                    fragment.isBottomBarHidden = true
                    // The slide-out listener is given kind 0 here and kind 1 in the
                    // CommonUrlFragment branch.
                    YoYo
                        .with(Techniques.SlideOutDown)
                        .duration(fragment.animationDuration)
                        .withListener(
                            SlideOutListener(
                                fragment,
                                0
                            )
                        )
                        .playOn(fragment.bottomBar)
                } else if (oldScrollY > scrollY && fragment.bottomBar.getVisibility() != View.VISIBLE &&
                    (fragment.webView.canGoBack() || fragment.webView.canGoForward())
                ) {
                    // Scrolling up shows the bar again only while it is not VISIBLE and the web
                    // view can go back or forward. With no history in either direction, the bar
                    // stays hidden.
                    fragment.showBottomBar()
                }
            }
            else -> {
                // The default kind applies the same hide-and-show rules to a CommonUrlFragment.
                val fragment = target as CommonUrlFragment
                if (!fragment.isBottomBarHidden && scrollY > oldScrollY && fragment.bottomBar.getVisibility() != View.GONE) {
                    fragment.isBottomBarHidden = true
                    YoYo
                        .with(Techniques.SlideOutDown)
                        .duration(fragment.animationDuration)
                        .withListener(
                            SlideOutListener(
                                fragment,
                                1
                            )
                        )
                        .playOn(fragment.bottomBar)
                } else if (oldScrollY > scrollY && fragment.bottomBar.getVisibility() != View.VISIBLE &&
                    (fragment.webView.canGoForward() || fragment.webView.canGoBack())
                ) {
                    fragment.showBottomBar()
                }
            }
        }
    }

    fun updateRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // display.getRefreshRate() returns Float
            val refreshRate = display.getRefreshRate()
            // The interval is one second in nanoseconds divided by the refresh rate, and the
            // offset is 80 percent of it in integer arithmetic. At 60 Hz the interval is
            // 16,666,666 ns and the offset 13,333,332 ns; at 120 Hz they are 8,333,333 and
            // 6,666,666.
            val frameIntervalNs = (1.0E9 / refreshRate).toLong()
            helper.frameIntervalNs = frameIntervalNs
            helper.frameOffsetNs = (80 * frameIntervalNs) / 100
        } else {
            Logger.warn(
                "VideoFrameReleaseHelper",
                "Unable to query display refresh rate"
            )
            // Without a display, a warning is logged and both fields get the same fixed value
            // instead of a computed one.
            helper.frameIntervalNs = -9223372036854775807L
            helper.frameOffsetNs = -9223372036854775807L
        }
    }
}
