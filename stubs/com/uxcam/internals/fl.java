// Stand-in for UXCam's gesture recorder (fl): keeps the gestures not yet flushed.
package com.uxcam.internals;

import java.util.ArrayList;
import java.util.List;

/**
 * The gestures not yet flushed.
 */
public final class fl {
    public final List<Object> pending = new ArrayList<>();
}
