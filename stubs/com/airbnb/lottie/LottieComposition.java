// Stand-in for Lottie's LottieComposition, as its parsers use it: the animation being parsed,
// which takes (logs) the parser's warnings.
package com.airbnb.lottie;

import android.util.Log;

/** A parsed animation; here, where the parser's warnings go. */
public class LottieComposition {
    /** Logs a warning about the animation. */
    public void a(String warning) {
        Log.w("LOTTIE", warning);
    }
}
