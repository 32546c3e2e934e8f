// Stand-in for the crash reporter's internal configuration (Bugsnag's ConfigInternal), not
// rebuilt: keeps the values set on it, and its logger.
package com.bugsnag.android;

/** The crash reporter's configuration. */
public final class t {
    /** The logger that rejected values are reported to. */
    public final Logger p = new Logger();
    /** launchDurationMillis: how long after launch a crash counts as a launch crash (Bugsnag's default 5 s). */
    public long j = 5000L;
}
