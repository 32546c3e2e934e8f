// Stand-in for the app's font helper's loader: loads a typeface from assets.
package fonts

import android.content.Context
import android.graphics.Typeface

/** Loads typefaces from asset paths. */
object FontLoader { @JvmStatic fun loadTypeface(ctx: Context, path: String): Typeface = Typeface.createFromAsset(ctx.assets, path) }
