// Stand-in for the app's font helper's loader (fonts.FontLoader in the code; a "fonts" package would put a fonts/ folder on the class path, where Robolectric looks for its system fonts): loads a typeface from assets.
package typefaces

import android.content.Context
import android.graphics.Typeface

/** Loads typefaces from asset paths. */
object FontLoader { @JvmStatic fun loadTypeface(ctx: Context, path: String): Typeface = Typeface.createFromAsset(ctx.assets, path) }
