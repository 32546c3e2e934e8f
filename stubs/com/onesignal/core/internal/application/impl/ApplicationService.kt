// Stand-in for OneSignal's ApplicationService: runs the runnable it is handed and keeps it.
package com.onesignal.core.internal.application.impl

/** The application service. */
class ApplicationService {
    @JvmField val ran = ArrayList<Runnable>()
    companion object {
        @JvmStatic fun a(service: ApplicationService, runnable: Runnable, other: ApplicationService) {
            service.ran.add(runnable); runnable.run()
        }
    }
}
