/*
 * Parses the variant JSON and asks RequestService to add that variant to the cart, with the
 * outcome sent to a ResultDispatcher on the bridge.
 */
package bridge;

import com.belrito.base.activity.CheckoutJsBridge;
import com.belrito.base.activity.ResultDispatcher;
import com.belrito.base.service.RequestService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * A showcase page's add to cart, on the UI thread (id 19): the variant in variantJson
 * ({"id": ..., "quantity": ...}) is added to the cart; a failure is shown on the page's screen.
 */
public final class ArgsRunnable implements Runnable {
    private final CheckoutJsBridge bridge;
    private final String variantJson;
    private final String uuidJson;
    private final int id;

    public ArgsRunnable(CheckoutJsBridge bridge, String variantJson, String uuidJson, int id) {
        this.bridge = bridge;
        this.variantJson = variantJson;
        this.uuidJson = uuidJson;
        this.id = id;
    }

    @Override
    public void run() {
        // Malformed JSON throws from parseString, and JSON that is not an object throws from
        // getAsJsonObject.
        JsonObject variant = JsonParser.parseString(variantJson).getAsJsonObject();
        // A missing quantity means one item.
        int quantity = variant.has("quantity") ? variant.get("quantity").getAsInt() : 1;
        // A missing id throws NullPointerException, because get returns null for it.
        RequestService.addItemToCart(new ResultDispatcher(bridge, 0), variant.get("id").getAsString(), quantity);
    }
}
