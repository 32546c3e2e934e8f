// Stand-in for the scrolling pager indicator library's view: the page dots under a pager, here a
// plain view (the app only shows or hides it).
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page dots under an image pager.
 */
public class ScrollingPagerIndicator extends View {
    public ScrollingPagerIndicator(Context context) {
        super(context);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
