/*
 * Robolectric tests that build real screens, run BoolTask and TaskRunnable against them, and check
 * the side effects through shadows: which activity was started, whether the screen is finishing,
 * and what a callback observed. The kind number passed to each task selects the branch under test.
 * One test subscribes this instance on the default EventBus to capture what TaskRunnable posts.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.util.AppUtils;

import events.ProductSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app branches of BoolTask and TaskRunnable, run on the screens that post them.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperVCallbacksTest {
    /**
     * Set by the EventBus subscriber; it stays null until an event is delivered.
     */
    private ProductSelectedEvent received;

    @Subscribe
    public void onEvent(ProductSelectedEvent event) {
        received = event;
    }

    @Test
    public void addToCartSuccessOpensBasketOnlyOnSuccess() {
        BaseProductDetailActivity activity = Robolectric.buildActivity(BaseProductDetailActivity.class).create().get();
        activity.initBase();
        // The failed run goes first. Any activity it started would be consumed by the null check,
        // so the intent read afterwards can only come from the successful run.
        new BoolTask(activity, false, 5).run();
        assertNull(shadowOf(activity).getNextStartedActivity());
        new BoolTask(activity, true, 5).run();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppUtils.getActivityClass("basket", false).getName(), started.getComponent().getClassName());
    }

    @Test
    public void loginFailureOpensConversationWithoutProduct() {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        login.progressBar = new View(login);
        login.productId = "p1";
        new BoolTask(login, false, 6).run();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertFalse(started.hasExtra("productId"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginCallbackSeesLoggedInFlag() {
        // Starting from false shows that the task sets the logged-in flag before it invokes the
        // callback, which reads the flag.
        BelritoApplication.instance.loggedIn = false;
        final boolean[] seen = new boolean[2];
        new BoolTask(true, (com.belrito.base.util.BooleanCallback) success -> {
            seen[0] = success;
            seen[1] = BelritoApplication.instance.loggedIn;
        }, 11).run();
        assertTrue(seen[0]);
        assertTrue(seen[1]);
    }

    @Test
    public void variantChoicePostsProductSelectedEvent() {
        // The subscription lasts only around the run, so it does not outlive the test. EventBus
        // delivers on the posting thread by default, so received is already set when run returns.
        EventBus.getDefault().register(this);
        ProductVariant variant = new ProductVariant();
        new TaskRunnable(variant, 7).run();
        EventBus.getDefault().unregister(this);
        assertSame(variant, received.variant);
    }

    @Test
    public void backTaskClosesProductScreen() {
        BaseProductDetailActivity activity = Robolectric.buildActivity(BaseProductDetailActivity.class).create().get();
        new TaskRunnable(activity, 27).run();
        assertTrue(activity.isFinishing());
    }
}
