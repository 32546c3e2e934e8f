// Stand-in for the MaterialRatingBar library's view: a platform RatingBar (same rating, step and
// indicator behaviour), without the material tinting.
package me.zhanghai.android.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar.
 */
public class MaterialRatingBar extends RatingBar {
    public MaterialRatingBar(Context context) {
        super(context);
    }

    /**
     * The library's view also has a constructor that takes a default style attribute, which this
     * stub lacks.
     */
    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
