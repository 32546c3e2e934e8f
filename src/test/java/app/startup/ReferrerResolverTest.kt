/*
 * Runs the install referrer lookup against a package manager and a service binding faked through
 * Robolectric shadows. One test registers the store package, a resolvable bind intent and a binder
 * that answers with a referrer bundle, then expects those values back. The other test registers
 * nothing and expects null.
 */
package app.startup

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.referrer.ReferrerDetails
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferrerResolverTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The lookup runs on Dispatchers.Default while this thread idles the main looper every 5 ms,
     * because the bind callback is delivered on the main looper. After 10 s the loop stops, and
     * getCompleted throws IllegalStateException if the result is still pending.
     */
    private fun resolve(): ReferrerDetails? {
        val scope = CoroutineScope(Dispatchers.Default)
        val result: Deferred<ReferrerDetails?> = scope.async { ReferrerResolver(app).resolve(scope) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    @Test
    fun thePlayStoreReferrerIsFound() {
        val vending = "com.android.vending"
        val component = ComponentName(vending, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = vending
            @Suppress("DEPRECATION")
            versionCode = 80837300
        })
        // The resolver finds the service through this intent, so the component and the ResolveInfo
        // must name the same package and class.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = vending; name = component.className } }
        )
        val service = object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply {
                putString("install_referrer", "utm_source=newsletter")
                putLong("install_begin_timestamp_seconds", 1_700_000_000L)
            }
        }
        // From here on, bindService for this component hands back the stub. The stub's reply
        // bundle carries the referrer string and begin timestamp that the assertions expect.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)

        val details = resolve()
        assertEquals("utm_source=newsletter", details?.referrer)
        assertEquals(1_700_000_000L, details?.timestamp)
    }

    @Test
    fun noStoreGivesNoReferrer() {
        // With no package or service registered, the lookup completes with null instead of waiting
        // forever.
        assertNull(resolve())
    }
}
