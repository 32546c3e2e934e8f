// Stand-in for the Firebase transport runtime's alarm receiver: StartupTask(7), its upload
// callback, only reads the static a, which does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * The transport runtime's alarm receiver, reduced to the field its callback reads.
 */
public final class AlarmManagerSchedulerBroadcastReceiver {
    public static int a;

    /**
     * Receives no broadcasts, unlike the runtime's receiver.
     */
    private AlarmManagerSchedulerBroadcastReceiver() {
    }
}
