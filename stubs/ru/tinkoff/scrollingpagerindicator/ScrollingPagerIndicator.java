// Stand-in for the scrolling pager indicator library's view: the page dots under a pager, here a
// plain view that shows while its pager has more than one page.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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

    /** Follows the pager: shown while it has more than one page. */
    public void attachToPager(ViewPager pager) {
        // Set once here, while the library's view draws dots and follows later pager changes.
        setVisibility(pager.getAdapter() != null && pager.getAdapter().getCount() > 1 ? VISIBLE : GONE);
    }
}
