package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsManager;
import app.storefront.Order;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.Integration;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;
import com.google.firebase.messaging.p_2;
import com.google.gson.JsonParser;

import io.realm.Realm;
import io.relevantbox.android.RB;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ReorderTest {
    @Test
    public void reorderHandsTheOrderLinesToTheCartTrackerAndOpensTheBasket() {
        FragmentActivity activity = Robolectric.buildActivity(Theme3MainTabbarActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Shadows.shadowOf(activity).getNextStartedActivity();
        AppConfig config = Realm.getDefaultInstance().where(AppConfig.class).findFirst();
        Integration sa = new Integration();
        sa.setName("sa");
        sa.setEnabled(true);
        config.getIntegrations().add(sa);
        Order order = new Order(JsonParser.parseString("{\"id\":\"gid://shopify/Order/1\",\"currencyCode\":\"EUR\","
                + "\"totalPrice\":{\"amount\":\"59.0\",\"currencyCode\":\"EUR\"},\"lineItems\":{\"edges\":["
                + "{\"node\":{\"title\":\"Dress\",\"quantity\":2,\"price\":{\"amount\":\"29.5\"},"
                + "\"variant\":{\"id\":\"gid://shopify/ProductVariant/1010\"}}},"
                + "{\"node\":{\"title\":\"Gift wrap\",\"quantity\":1,\"price\":{\"amount\":\"0.0\"},\"variant\":null}}]}}").getAsJsonObject());
        RB.calls.clear();

        new TaskRunner(12, new OrderShopifyAdapter(null, activity, null), order).run();

        p_2 event = AnalyticsManager.getInstance().sentEvents.get(AnalyticsManager.getInstance().sentEvents.size() - 1);
        assertEquals("ORDER_REORDER", event.b_2);
        assertEquals(59.0f, ((Number) event.e_2).floatValue(), 0.001f);
        assertEquals(1, RB.calls.size());
        Map<String, Object> line = RB.calls.get(0).values;
        assertEquals("gid://shopify/ProductVariant/1010", line.get("productId"));
        assertEquals(2, line.get("quantity"));
        assertEquals(30, line.get("price"));
        assertEquals("reOrder", line.get("origin"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonBasketActivity.class.getName(), started.getComponent().getClassName());
    }
}
