/*
 * Handles a tap on a header button of the tab-bar home screen, choosing the action by the kind
 * fixed at construction.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.chat.ChatListScreen;
import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;

/**
 * The tab-bar home's header buttons: 0 goes back, 1 opens the basket, 2 opens the chats.
 */
public final class NavClickListener implements View.OnClickListener {
    private final Theme3MainTabbarActivity activity;
    private final int kind;

    public NavClickListener(Theme3MainTabbarActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 goes back and 1 opens the basket; any other kind, not only 2, opens the chat
        // list.
        if (kind == 0) {
            activity.onBackPressed();
        } else if (kind == 1) {
            // The basket screen's class is resolved at run time through AppUtils by the key
            // "basket".
            activity.startActivity(new Intent(activity, AppUtils.getActivityClass("basket", false)));
        } else {
            activity.startActivity(new Intent(activity, ChatListScreen.class));
        }
    }
}
