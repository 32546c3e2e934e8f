/*
 * Routes a toolbar tap to the action its kind selects, all on the given activity.
 */
package app.productdetail;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.theme3.activity.Theme3MainActivity;

/**
 * The home screen's toolbar buttons: 0 back, 1 menu (opens the drawer), 2 basket, 3 chat.
 */
public final class NavClickListener implements View.OnClickListener {
    private final Theme3MainActivity activity;
    private final int kind;

    public NavClickListener(Theme3MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Goes through the activity's onBackPressed, so its own back handling applies.
                activity.onBackPressed();
                break;
            case 1:
                // Gravity.START opens the drawer on the start side, which follows the layout
                // direction.
                activity.drawerLayout.openDrawer(Gravity.START);
                break;
            case 2:
                activity.startActivity(new Intent(activity, CommonBasketActivity.class));
                break;
            // Any kind other than 0, 1 or 2 opens the chat list.
            default:
                activity.startActivity(new Intent(activity, com.belrito.base.activity.chat.ChatListScreen.class));
                break;
        }
    }
}
