/*
 * Runs one of many unrelated actions picked by the integer taskId given at construction, so each
 * job can be handed around as a Runnable, as task 8 does when it posts task 10. Most branches post
 * an EventBus event, run an analytics or billing step, or read a static field. Guarded branches
 * first skip all work when CrashShield already marks the named class as crashing. They then pass
 * any Throwable to handleThrowable rather than letting it leave run. The fallback branch rebuilds
 * a stored session into SessionState when none is current.
 */
package startup

import android.app.Activity
import android.app.ActivityManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager

import app.dispatch2.EventBuffer

import repository.LocalStore as RealmQueries
import app.support2.SessionRecord
import app.support2.SessionState

import appevents.EventDispatcher
import appevents.EventKey
import appevents.EventLogger
import appevents.EventQueue
import appevents.EventStore
import appevents.FlushBehavior as FlushPolicy
import appevents.FlushTrigger

import billing.BillingReflection
import billing.PurchaseLogger
import billing.PurchaseObserver

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.google.gson.internal.bind.AnalyticsHub
import com.belrito.BelritoApplication
import com.belrito.base.activity.IntegrationSearchFilterActivity
import com.belrito.base.activity.ThemeBaseActivity
import com.belrito.base.service.AppConfigService
import com.belrito.base.util.AppUtils
import com.belrito.base.util.UtilConstants
import com.belrito.base.util.UtilDefaults
import com.uxcam.internals.hp
import com.uxcam.internals.hr

import org.greenrobot.eventbus.EventBus

import events.FilterUpdateEvent
import events.RefreshEvent
import events.ResetListEvent
import events.ToggleEvent

import io.realm.Realm

import launch.LaunchSource

import crashshield.CrashShield

import sdk.AppIdProvider

import settings.AdvertisingInfoReader
import sdkinternal.AppSettingsManager

import tracking.AdTracking

import java.util.UUID

/**
 * taskId never changes after construction; any value outside 0 to 28 reaches the session restore
 * branch.
 */
class StartupTask(@JvmField val taskId: Int) : Runnable {

    private fun noOp() {}

    override fun run() {
        when (taskId) {
            // Catching Exception first means only non-Exception throwables, such as Errors, reach
            // CrashShield.
            0 -> if (!CrashShield.isCrashing(ProcessErrorMonitor::class.java)) {
                try {
                    val systemService = AppIdProvider.context().getSystemService("activity")
                    ProcessErrorMonitor.check(systemService as ActivityManager)
                } catch (e: Exception) {
                    // failures while checking are ignored
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(ProcessErrorMonitor::class.java, t)
                }
            }
            1 -> hp.a()
            2 -> hr.a()
            // Tasks 3 and 4 post the same ToggleEvent type, with false and true respectively.
            3 -> EventBus.getDefault().post(ToggleEvent(false))
            4 -> EventBus.getDefault().post(ToggleEvent(true))
            5 -> EventBus.getDefault().post(RefreshEvent())
            6 -> EventBus.getDefault().post(ResetListEvent())
            7 -> AlarmManagerSchedulerBroadcastReceiver.a
            8 -> {
                IntegrationSearchFilterActivity.filterState
                val list = ArrayList<Any?>()
                // Uses the stored filter configuration's selected ids when present and non-empty;
                // otherwise loads every record. Each lookup calls Realm.getDefaultInstance again.
                if (RealmQueries.findFilterConfig(Realm.getDefaultInstance()).getSelectedIds() != null && RealmQueries.findFilterConfig(Realm.getDefaultInstance()).getSelectedIds().size > 0) {
                    list.addAll(RealmQueries.findByIds(Realm.getDefaultInstance(), RealmQueries.findFilterConfig(Realm.getDefaultInstance()).getSelectedIds()))
                } else {
                    list.addAll(RealmQueries.findAll(Realm.getDefaultInstance()))
                }
                // Schedules task 10 on the main looper 150 ms later, and task 10 posts a second
                // FilterUpdateEvent. The readiness flag and the first event are set before that
                // delayed run.
                Handler(Looper.getMainLooper()).postDelayed(StartupTask(10), 150L)
                BelritoApplication.instance.isFilterDataReady = true
                EventBus.getDefault().post(FilterUpdateEvent())
            }
            // Tasks 9 and 10 behave the same, as do tasks 12 and 13.
            9 -> {
                IntegrationSearchFilterActivity.filterState
                EventBus.getDefault().post(FilterUpdateEvent())
            }
            10 -> {
                IntegrationSearchFilterActivity.filterState
                EventBus.getDefault().post(FilterUpdateEvent())
            }
            11 -> {
                IntegrationSearchFilterActivity.filterState
                EventBus.getDefault().post(RefreshEvent())
            }
            12 -> {
                ThemeBaseActivity.themeState
                EventBus.getDefault().post(ResetListEvent())
            }
            13 -> {
                ThemeBaseActivity.themeState
                EventBus.getDefault().post(ResetListEvent())
            }
            // Opens the store listing with the context currently held by AppConfigService.
            14 -> AppUtils.openStoreLink(AppConfigService.currentContext, "https://play.google.com/store/apps/details?id=com.storebuilder.preview")
            15 -> {
                // Opens a web page, then finishes the current context, which must be an Activity
                // or the cast throws.
                AppUtils.openWebLink(AppConfigService.currentContext, "https://app.storebuilder.example")
                (AppConfigService.currentContext as Activity).finish()
            }
            16 -> UtilConstants.defaultValue
            17 -> UtilDefaults.initialValue
            // Task 18 does nothing.
            18 -> {}
            19 -> EventDispatcher.dispatch()
            20 -> if (!CrashShield.isCrashing(EventQueue::class.java)) {
                try {
                    // Clears the scheduled flush reference first. It then flushes with the timer
                    // trigger unless the flush behaviour is explicit-only.
                    EventQueue.scheduledFlush = null
                    EventLogger.tag
                    if (AnalyticsHub.getFlushBehavior() != FlushPolicy.EXPLICIT_ONLY) {
                        EventQueue.flush(FlushTrigger.TIMER)
                    }
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, t)
                }
            }
            21 -> if (!CrashShield.isCrashing(EventQueue::class.java)) {
                try {
                    EventStore.tag
                    // Persists the current collection, then replaces it with a new EventBuffer(1),
                    // so later events go to the fresh buffer.
                    EventStore.persist(EventQueue.collection)
                    EventQueue.collection = EventBuffer(1)
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(EventQueue::class.java, t)
                }
            }
            22 -> {
                // A HashSet removes duplicate application ids, so settings are fetched once per id
                // even when several queued keys share it.
                val applicationIds = HashSet<String>()
                EventQueue.tag
                var keys: Set<*>? = null
                // If reading the keys throws or the class is marked crashing, keys stays null,
                // orEmpty yields an empty set and no settings are fetched.
                if (!CrashShield.isCrashing(EventQueue::class.java)) {
                    try {
                        keys = EventQueue.collection.keys()
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, t)
                    }
                }
                for (key in keys.orEmpty() as Set<EventKey>) {
                    applicationIds.add(key.applicationId)
                }
                for (applicationId in applicationIds) {
                    AppSettingsManager.fetchSettings(applicationId, true)
                }
            }
            23 -> if (!CrashShield.isCrashing(AdTracking::class.java)) {
                try {
                    val context = AppIdProvider.context()
                    val advertisingInfo = AdvertisingInfoReader.read(context)
                    // Starts ad tracking when no advertising info is returned or tracking is not
                    // limited; a limited result leaves started unchanged.
                    if (advertisingInfo == null || !advertisingInfo.isTrackingLimited) {
                        AdTracking.instance.start()
                        AdTracking.started = true
                    }
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(AdTracking::class.java, t)
                }
            }
            24 -> {
                val context = AppIdProvider.context()
                BillingReflection.instance
                // Current purchases are logged unless that list is empty, in which case the
                // purchase history is used instead.
                var purchases: ArrayList<String>? = BillingReflection.getPurchases(context, PurchaseLogger.billingService)
                if (purchases!!.isEmpty()) {
                    val billingService = PurchaseLogger.billingService
                    var history: ArrayList<String>? = null
                    if (!CrashShield.isCrashing(BillingReflection::class.java)) {
                        try {
                            val emptyHistory = ArrayList<String>()
                            // The history is empty when there is no billing service or when the
                            // service class or its getPurchaseHistory method cannot be found by
                            // reflection.
                            history = if (billingService != null) {
                                val reflection = BillingReflection.instance
                                val billingClass = reflection.findClass(context, "com.android.vending.billing.IInAppBillingService")
                                if (billingClass != null && reflection.findMethod(billingClass, "getPurchaseHistory") != null) {
                                    reflection.filterPurchases(reflection.getPurchaseHistory(context, billingService))
                                } else {
                                    emptyHistory
                                }
                            } else {
                                emptyHistory
                            }
                        } catch (t: Throwable) {
                            CrashShield.handleThrowable(BillingReflection::class.java, t)
                        }
                    }
                    // history stays null when the lookup throws or BillingReflection is already
                    // marked crashing, and that null is what gets logged.
                    purchases = history
                }
                PurchaseLogger.logPurchases(context, purchases, false)
            }
            25 -> {
                val context = AppIdProvider.context()
                BillingReflection.instance
                // Logs in-app purchases with false first, then subscriptions of type subs with
                // true.
                PurchaseLogger.logPurchases(context, BillingReflection.getPurchases(context, PurchaseLogger.billingService), false)
                val billingService = PurchaseLogger.billingService
                // Stays null when the subscription lookup throws or BillingReflection is marked
                // crashing.
                var subscriptions: ArrayList<String>? = null
                if (!CrashShield.isCrashing(BillingReflection::class.java)) {
                    try {
                        val reflection = BillingReflection.instance
                        subscriptions = reflection.filterPurchases(reflection.getPurchasesOfType(context, billingService, "subs"))
                    } catch (t: Throwable) {
                        CrashShield.handleThrowable(BillingReflection::class.java, t)
                    }
                }
                PurchaseLogger.logPurchases(context, subscriptions, true)
            }
            // Tasks 26 and 27 run the same guarded startTracking call.
            26 -> if (!CrashShield.isCrashing(PurchaseObserver::class.java)) {
                try {
                    PurchaseObserver.instance.startTracking()
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(PurchaseObserver::class.java, th)
                }
            }
            27 -> if (!CrashShield.isCrashing(PurchaseObserver::class.java)) {
                try {
                    PurchaseObserver.instance.startTracking()
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(PurchaseObserver::class.java, th)
                }
            }
            28 -> EventBus.getDefault().post(ResetListEvent())
            else -> {
                var launchSource: LaunchSource? = null
                var session: SessionRecord? = null
                // Acts only when no session is current; an existing session is never replaced.
                if (SessionState.currentSession == null) {
                    val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppIdProvider.context())
                    val startTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val endTime = defaultSharedPreferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val storedSessionId = defaultSharedPreferences.getString("com.facebook.appevents.SessionInfo.sessionId", null)
                    // Start time, end time and id must all be stored (non-zero and non-null);
                    // otherwise session stays null.
                    if (startTime != 0L && endTime != 0L && storedSessionId != null) {
                        session = SessionRecord(startTime, endTime)
                        // A missing interruption count restores as 0.
                        session.interruptionCount = defaultSharedPreferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)
                        val sourcePreferences = PreferenceManager.getDefaultSharedPreferences(AppIdProvider.context())
                        // A launch source is attached only if the calling package key exists;
                        // openedByApplink defaults to false.
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null)
                            val openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            launchSource = LaunchSource(callingPackage, openedByAppLink)
                        }
                        session.launchSource = launchSource
                        session.restoredAt = System.currentTimeMillis()
                        // UUID.fromString throws IllegalArgumentException for a malformed stored
                        // id, and nothing here catches it.
                        session.sessionId = UUID.fromString(storedSessionId)
                    }
                    // Assigned even when session is null, so a missing stored session leaves
                    // currentSession null.
                    SessionState.currentSession = session
                }
            }
        }
    }
}
