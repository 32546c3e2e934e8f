package com.belrito.base.activity;

import static com.belrito.MainLooper.idleAdvancingClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belrito.BelritoApplication;
import com.belrito.HomeMenu;
import com.belrito.R;
import com.belrito.base.fragment.CommonProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The home menu's account row: logged out it opens the login screen, which shows the storefront's
 * refusal and closes on a login; logged in the row opens the account page, and the logout row
 * asks, then logs out and starts the app over.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

    @Test
    public void myAccountLogsInThenOpensTheProfile() throws Exception {
        BelritoApplication.instance.loggedIn = false;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        AppCompatActivity home = (AppCompatActivity) controller.get();
        idleAdvancingClock();
        ListView menu = home.findViewById(R.id.listview);
        HomeMenu.tap(menu, "My account");

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonLoginActivity.class.getName(), opened.getComponent().getClassName());
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class, opened).setup().get();
        login.emailEditText.setText("ada@example.com");
        login.passwordEditText.setText("wrong-pass");
        login.loginButton.performClick();
        idleAdvancingClock();
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals("Unidentified customer", shadowOf(refusal).getMessage().toString());
        assertFalse(login.isFinishing());

        login.passwordEditText.setText("secret1");
        login.loginButton.performClick();
        idleAdvancingClock();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(BelritoApplication.instance.loggedIn);

        // Back on the home, signed in: the account page, and the menu ends with the logout row,
        // which asks, then logs out.
        controller.pause().resume();
        HomeMenu.tap(menu, "My account");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CommonProfileFragment);
        HomeMenu.tap(menu, home.getString(R.string.alert_title_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.logout_alert_message), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleAdvancingClock();
        assertFalse(BelritoApplication.instance.loggedIn);
        assertEquals(com.belrito.theme3.activity.Theme3MainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

}
