/*
 * Runs one of two home-screen start-up steps on the activity, chosen by kind.
 */
package app.productdetail;

import com.belrito.theme3.activity.Theme3MainActivity;

import adapters.MenuAdapter;

/**
 * The home screen's start-up steps: kind 0 fills the menu drawer with the menu's entries, kind 1
 * opens the first entry while no page is shown yet.
 */
public final class DelayedActionRunnable implements Runnable {
    private final Theme3MainActivity activity;
    private final int kind;

    public DelayedActionRunnable(Theme3MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // The adapter wraps activity.menuItems itself, so later changes to that list show once
            // the adapter is notified.
            activity.menuAdapter = new MenuAdapter(activity, activity.menuItems);
            activity.listView.setAdapter(activity.menuAdapter);
        } else if (!activity.menuItems.isEmpty() && !activity.isFinishing()
                && activity.getSupportFragmentManager().findFragmentById(com.belrito.base.R.id.container) == null) {
            activity.onMenuItemClick(Theme3MainActivity.INITIAL_POSITION);
        }
    }
}
