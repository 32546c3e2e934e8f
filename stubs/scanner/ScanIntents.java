// Stand-in for ZXing's IntentIntegrator: reads the scan screen's result intent.
package scanner;

import android.content.Intent;

/**
 * Parses the result of the barcode scan screen.
 */
public final class ScanIntents {
    /** A scan result: the contents and format, null when cancelled. */
    public static final class Result {
        public final String contents;
        public final String formatName;

        public Result(String contents, String formatName) {
            this.contents = contents;
            this.formatName = formatName;
        }
    }

    private ScanIntents() {
    }

    /** Result code -1 (RESULT_OK) with data gives SCAN_RESULT and SCAN_RESULT_FORMAT; anything else an empty result. */
    public static Result parseResult(int resultCode, Intent data) {
        if (resultCode == -1 && data != null) {
            // Reads only contents and format, while IntentIntegrator's result also carries raw
            // bytes, orientation and error correction level.
            return new Result(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new Result(null, null);
    }
}
