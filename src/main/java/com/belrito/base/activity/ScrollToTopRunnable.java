/*
 * Refreshes the basket list and then smooth-scrolls it to the first row; both modes do the same.
 */
package com.belrito.base.activity;

public final class ScrollToTopRunnable implements Runnable {
    public final int mode;
    public final CommonBasketActivity activity;

    public ScrollToTopRunnable(CommonBasketActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.refreshList();
                // Scrolling after refreshList makes the scroll target row 0 of the refreshed
                // content.
                activity.recyclerView.smoothScrollToPosition(0);
                break;
            default:
                activity.refreshList();
                activity.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
