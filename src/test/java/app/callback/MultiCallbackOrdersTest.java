package app.callback;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.storefront.OrderConnection;
import app.storefront.OrderEdge;
import app.storefront.ResultVisitorTarget;

import com.belrito.base.activity.GraphQlQueryWriter;

import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import storefront.StorefrontServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackOrdersTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String bound(RecyclerView.Adapter adapter, CommonOrderFragment orders, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(orders.orderList, 0);
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void ordersAnswerFillsTheOrderListOrShowsTheEmptyView() throws Exception {
        Theme3MainTabbarActivity home = Robolectric.buildActivity(Theme3MainTabbarActivity.class,
                new Intent().putExtra("from", "review")).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        CommonOrderFragment orders = (CommonOrderFragment) home.getSupportFragmentManager().findFragmentByTag("orderMenu");
        String token = StorefrontServer.execute("mutation{customerAccessTokenCreate(input:{email:\"ada@example.com\",password:\"secret1\"})"
                + "{customerAccessToken{accessToken}}}").getAsJsonObject("customerAccessTokenCreate")
                .getAsJsonObject("customerAccessToken").get("accessToken").getAsString();
        StringBuilder query = new StringBuilder("{customer(customerAccessToken:\"" + token + "\"){");
        new GraphQlQueryWriter(21).writeCustomers(new ResultVisitorTarget(query));
        query.append("}}");
        JsonArray answer = StorefrontServer.execute(query.toString()).getAsJsonObject("customer")
                .getAsJsonObject("orders").getAsJsonArray("edges");
        List<OrderEdge> edges = new Gson().fromJson(answer, new TypeToken<List<OrderEdge>>() { }.getType());

        new MultiCallback(orders, 5).onResult(new Object[] {new OrderConnection(edges)}, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<?> list = orders.orderList.getAdapter();
        assertEquals(2, list.getItemCount());
        // Newest first: order #1002 has two lines.
        assertEquals("2", bound(list, orders, 0));
        assertEquals("1", bound(list, orders, 1));
        assertEquals(View.GONE, orders.progressBar.getVisibility());
        assertEquals(View.GONE, orders.emptyView.getVisibility());

        new MultiCallback(orders, 5).onResult(new Object[] {new OrderConnection(new ArrayList<>())}, true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, orders.emptyView.getVisibility());
    }
}
