// Stand-in for the analytics SDK's not-responding (ANR) detector: reads the processes the system
// reports in an error state and keeps each not-responding report, in the order read.
package startup;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the not-responding reports. */
public final class ProcessErrorMonitor {
    public static final List<ActivityManager.ProcessErrorStateInfo> reports =
            Collections.synchronizedList(new ArrayList<>());

    private ProcessErrorMonitor() {
    }

    public static void check(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> errors = activityManager.getProcessesInErrorState();
        if (errors == null) {
            return;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            if (info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                reports.add(info);
            }
        }
    }
}
