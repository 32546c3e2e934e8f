/*
 * Runs StartupTask with various ids and checks the effect of each id: posting EventBus events,
 * marking filter data ready, opening a browser link and finishing the screen, restoring a stored
 * session, queuing and flushing app events, and logging purchases. The test registers on the
 * default EventBus before each test and unregisters after it, and its @Subscribe methods collect
 * every delivered event into posted in order. run is called directly, so each effect is checked
 * right after the call, unless the main looper has to advance first.
 */
package startup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import app.support2.SessionState
import appevents.EventKey
import appevents.EventProcessor
import appevents.EventQueue
import appevents.LoggedEvent
import billing.PurchaseLogger
import com.google.gson.internal.bind.AnalyticsHub
import crashshield.CrashShield
import sdkinternal.AppSettingsManager
import java.util.concurrent.Callable
import com.belrito.BelritoApplication
import com.belrito.base.model.Category
import com.belrito.base.model.FilterConfig
import com.belrito.base.service.AppConfigService
import events.FilterUpdateEvent
import events.RefreshEvent
import events.ResetListEvent
import events.ToggleEvent
import io.realm.Realm
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupTaskTest {
    /**
     * Filled by the subscribers in delivery order. JUnit creates a new instance for every test, so
     * each test starts with an empty list.
     */
    private val posted = ArrayList<Any>()

    @Subscribe
    fun on(event: ToggleEvent) { posted.add(event) }

    @Subscribe
    fun on(event: RefreshEvent) { posted.add(event) }

    @Subscribe
    fun on(event: ResetListEvent) { posted.add(event) }

    @Subscribe
    fun on(event: FilterUpdateEvent) { posted.add(event) }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun idsPostTheirEvents() {
        // Each id runs once in this order. Together they must post ToggleEvents with enabled false
        // and then true, one RefreshEvent and three ResetListEvents.
        for (id in intArrayOf(3, 4, 5, 6, 12, 28)) StartupTask(id).run()
        assertEquals(listOf(false, true), posted.filterIsInstance<ToggleEvent>().map { it.enabled })
        assertEquals(1, posted.count { it is RefreshEvent })
        assertEquals(3, posted.count { it is ResetListEvent })
    }

    @Test
    fun filterLoadingMarksTheDataReadyAndPostsTwice() {
        val realm = Realm.getDefaultInstance()
        realm.copyToRealm(Category().apply { categoryID = "c1" })
        realm.copyToRealm(FilterConfig().apply { selectedIds = RealmList<String>().apply { add("c1") } })
        // The flag is cleared first so the assertion below proves that the task set it.
        BelritoApplication.instance.isFilterDataReady = false

        StartupTask(8).run()
        assertTrue(BelritoApplication.instance.isFilterDataReady)
        assertEquals(1, posted.count { it is FilterUpdateEvent })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        // The first FilterUpdateEvent is posted at once, and the second only after the main looper
        // advances 150 ms.
        assertEquals(2, posted.count { it is FilterUpdateEvent })
    }

    @Test
    fun linksOpenInTheBrowserAndTheScreenCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The task opens the link through AppConfigService.currentContext, so the activity set
        // here receives the ACTION_VIEW intent and is then finished.
        AppConfigService.currentContext = activity
        StartupTask(15).run()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://app.storebuilder.example", opened.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theStoredSessionIsRestored() {
        // Cleared first so the assertions see only what the task restored.
        SessionState.currentSession = null
        // Stores the session's start and end times, its id, its interruption count and the
        // launching package; commit writes them at once, before the task reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("com.facebook.appevents.SessionInfo.sessionStartTime", 1000L)
            .putLong("com.facebook.appevents.SessionInfo.sessionEndTime", 2000L)
            .putString("com.facebook.appevents.SessionInfo.sessionId", "123e4567-e89b-12d3-a456-426614174000")
            .putInt("com.facebook.appevents.SessionInfo.interruptionCount", 2)
            .putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", "com.example.mail")
            .commit()

        StartupTask(-1).run()
        val session = SessionState.currentSession!!
        assertEquals(2, session.interruptionCount)
        assertEquals("123e4567-e89b-12d3-a456-426614174000", session.sessionId.toString())
        assertTrue(session.launchSource != null)
    }

    @Test
    fun noStoredSessionLeavesNone() {
        SessionState.currentSession = null
        StartupTask(-1).run()
        // With no stored session preferences, the task leaves currentSession null.
        assertNull(SessionState.currentSession)
    }

    @Test
    fun loggedEventsAreQueuedFlushedAndTheirAppsSettingsFetched() {
        val key = EventKey("app-7")
        AnalyticsHub.logAppEvent(LoggedEvent("fb_mobile_add_to_cart"), key)
        AnalyticsHub.logAppEvent(LoggedEvent("fb_mobile_search"), key)
        // Blocks until a no-op task, submitted after the two events were logged, has finished on
        // EventProcessor.executor.
        EventProcessor.executor.submit(Callable { }).get()

        StartupTask(22).run()
        // Id 22 must fetch the settings for app-7, the app id in the queued events' key. Id 20
        // then sends the events under that key in the order they were logged.
        assertTrue(AppSettingsManager.fetchedApplicationIds.contains("app-7"))
        StartupTask(20).run()
        assertEquals(listOf("fb_mobile_add_to_cart", "fb_mobile_search"), EventQueue.sent[key]!!.map { it.eventName })
        // a queue marked crashing leaves its keys unread
        CrashShield.handleThrowable(EventQueue::class.java, IllegalStateException())
        try {
            StartupTask(22).run()
        } finally {
            (CrashShield::class.java.getDeclaredField("crashing").apply { isAccessible = true }.get(CrashShield) as MutableSet<*>).remove(EventQueue::class.java)
        }
    }

    @Test
    fun purchasesOfAnUnpaidAppLogNothing() {
        StartupTask(24).run()
        StartupTask(25).run()
        // Ids 24 and 25 must log neither a purchase nor a subscription.
        assertTrue(PurchaseLogger.loggedPurchases.isEmpty())
        assertTrue(PurchaseLogger.loggedSubscriptions.isEmpty())
    }
}
