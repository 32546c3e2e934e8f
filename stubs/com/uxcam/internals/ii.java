// Stand-in for an internal of the UXCam session-recording SDK: a recorded session's file, to be
// uploaded.
package com.uxcam.internals;

import java.io.File;

/**
 * A session file waiting for upload.
 */
public final class ii {
    public final File file;

    public ii(File file) {
        this.file = file;
    }
}
