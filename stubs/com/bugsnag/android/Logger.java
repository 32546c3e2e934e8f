// Stand-in for the crash reporter's logger, not rebuilt: keeps the warnings it is handed.
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.List;

/** The crash reporter's log. */
public final class Logger {
    public final List<String> warnings = new ArrayList<>();

    /** Logs a warning. */
    public void a(String message) {
        warnings.add(message);
    }
}
