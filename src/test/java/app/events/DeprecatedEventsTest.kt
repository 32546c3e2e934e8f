/*
 * Tests DeprecatedEvents against app settings JSON: which events are marked deprecated, which keep
 * lists of deprecated parameters, how filterEvents obeys the enabled switch, and where parsing
 * stops on a malformed entry. load resets the object's shared collections before each parse, so
 * one test's results never leak into the next.
 */
package app.events

import appevents.LoggedEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.AppIdProvider
import sdkinternal.AppSettingsFields
import sdkinternal.AppSettingsManager

@RunWith(RobolectricTestRunner::class)
class DeprecatedEventsTest {

    private fun load(json: String?) {
        // The settings are stored under the current application id, so the two must match.
        AppIdProvider.setApplicationId("app-1")
        AppSettingsManager.setAppSettings("app-1", AppSettingsFields(json))
        // Both collections are cleared first so entries from an earlier load do not carry over.
        DeprecatedEvents.deprecatedEventNames.clear()
        DeprecatedEvents.deprecatedEvents.clear()
        DeprecatedEvents.loadDeprecatedEvents()
    }

    @Test
    fun deprecatedEventsAreFilteredOutWhenEnabled() {
        // old_view is marked deprecated and purchase lists two deprecated parameters. search, an
        // empty object, still yields a config with no parameters.
        load("""{"old_view":{"is_deprecated_event":true},"purchase":{"deprecated_param":["coupon","tier"]},"search":{}}""")
        assertEquals(setOf("old_view"), DeprecatedEvents.deprecatedEventNames)
        val configs = DeprecatedEvents.deprecatedEvents.associate { it.eventName to it.deprecateParams }
        assertEquals(mapOf("purchase" to listOf("coupon", "tier"), "search" to listOf<String>()), configs)

        val events = arrayListOf(LoggedEvent("old_view"), LoggedEvent("purchase"))
        // With the switch off nothing is removed; with it on, the deprecated old_view is dropped
        // from the same list in place.
        DeprecatedEvents.enabled = false
        DeprecatedEvents.filterEvents(events)
        assertEquals(2, events.size)
        DeprecatedEvents.enabled = true
        DeprecatedEvents.filterEvents(events)
        assertEquals(listOf("purchase"), events.map { it.eventName })
    }

    @Test
    fun aMalformedEntryKeepsWhatWasReadBeforeIt() {
        // b is not an object, so reading stops there: a is kept, and c, though marked, is never
        // read.
        load("""{"a":{"is_deprecated_event":true},"b":"not an object","c":{"is_deprecated_event":true}}""")
        assertEquals(setOf("a"), DeprecatedEvents.deprecatedEventNames)
    }
}
