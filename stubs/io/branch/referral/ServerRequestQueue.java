// Stand-in for the Branch SDK's request queue, not rebuilt: keeps the wait locks it is told to
// release and the reasons it is told to process its next request for.
package io.branch.referral;

import java.util.ArrayList;
import java.util.List;

/** Branch's queue of pending requests. */
public final class ServerRequestQueue {
    public final List<p_2> releasedLocks = new ArrayList<>();
    public final List<String> processReasons = new ArrayList<>();

    /** Releases a wait lock. */
    public void l(p_2 lock) {
        releasedLocks.add(lock);
    }

    /** Processes the next queued request. */
    public void j(String reason) {
        // Only records the reason; Branch's queue would send its next request.
        processReasons.add(reason);
    }
}
