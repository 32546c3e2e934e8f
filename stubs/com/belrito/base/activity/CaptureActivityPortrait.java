// Stand-in for the barcode scanner's camera screen (a device, not rebuilt): it returns at once the
// contents a test hands it in nextScan (as the scanner's SCAN_RESULT), or a cancelled scan.
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * The barcode scanner, held upright.
 */
public final class CaptureActivityPortrait extends BelritoBaseActivity {
    public static String nextScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextScan != null) {
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", nextScan));
        }
        finish();
    }
}
