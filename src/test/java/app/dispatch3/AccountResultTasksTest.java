/*
 * Runs TaskRunnable with 12 on the review screen, then checks that the sending dialog closes and
 * that the OK button of the dialog shown next finishes the screen.
 */
package app.dispatch3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.callback.MultiCallback;
import app.ui.callbacks.ShippingHolder;
import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * dispatch3 results shown on the account screens: the password reset (13, as the storefront's
 * answer reaches the screen through MultiCallback) and a sent review (12).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountResultTasksTest {

    @Test
    public void aSentReviewClosesItsDialogAndTheOkClosesTheReviewScreen() {
        CommonCreateReviewListActivity screen = Robolectric.buildActivity(CommonCreateReviewListActivity.class).setup().get();
        // An empty dialog stands in the place of the one shown while the review is sent.
        AlertDialog sending = new AlertDialog.Builder(screen).show();

        // ShippingHolder wraps the screen so the task can reach it.
        new TaskRunnable(new ShippingHolder(screen, null, 0), sending, true, 12).run();

        assertFalse(sending.isShowing());
        // The latest dialog is the app's own builder type, and its positive button is what
        // finishes the screen.
        BelritoAlertDialogBuilder dialog = (BelritoAlertDialogBuilder) ShadowDialog.getLatestDialog();
        dialog.getPositiveButton().performClick();
        assertTrue(screen.isFinishing());
    }
}
