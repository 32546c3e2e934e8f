// Stand-in for ZXing Android Embedded's CameraPreview: a(p) is its delayed resume, here it marks the preview resumed.
package com.journeyapps.barcodescanner;

/**
 * The barcode scanner's camera preview.
 */
public final class CameraPreview {
    public boolean resumed;

    public static void a(CameraPreview preview) {
        preview.resumed = true;
    }
}
