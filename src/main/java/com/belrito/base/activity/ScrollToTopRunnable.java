package com.belrito.base.activity;

/**
 * Both modes do the same thing. The list is refreshed before scrolling so that position 0 refers
 * to the rebuilt contents.
 */
public final class ScrollToTopRunnable implements Runnable {
    public final int mode;
    public final CommonBasketActivity activity;

    public ScrollToTopRunnable(CommonBasketActivity commonBasketActivity, int mode) {
        this.mode = mode;
        this.activity = commonBasketActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CommonBasketActivity commonBasketActivity = this.activity;
                commonBasketActivity.refreshList();
                commonBasketActivity.recyclerView.smoothScrollToPosition(0);
                break;
            default:
                CommonBasketActivity activity = this.activity;
                activity.refreshList();
                activity.recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
