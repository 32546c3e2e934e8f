/*
 * Captures a page index and a product screen, so that running the task later moves that screen's
 * image pager to the captured page.
 */
package tasks;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * Moves the product screen's image pager back to a page (kind 4), after the full-screen gallery
 * returns.
 */
public final class PositionTask implements Runnable {
    public final int position;
    public final int kind;
    public final Theme3ProductDetailActivity activity;

    public PositionTask(int position, int kind, Theme3ProductDetailActivity activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.imagePager.setCurrentItem(position);
    }
}
