/*
 * Runs a cart quantity update. It reads the variant id from the JSON text and looks up the cart
 * line that holds that variant. It then sends that line's id, with the new quantity, to the
 * request service, whose answer goes to a dispatcher bound to the bridge.
 */
package tracking;

import com.belrito.base.activity.CheckoutJsBridge;
import com.belrito.base.activity.ResultDispatcher;
import com.belrito.BelritoApplication;
import com.belrito.base.service.RequestService;
import com.google.gson.JsonParser;

/**
 * A showcase page's quantity change, on the UI thread (id 1): the cart line of the variant in
 * variantJson gets the quantity; a failure is shown on the page's screen.
 */
public final class ArgsTask implements Runnable {
    private final CheckoutJsBridge bridge;
    private final String variantJson;
    private final String uuidJson;
    private final int quantity;
    private final int id;

    public ArgsTask(CheckoutJsBridge bridge, String variantJson, String uuidJson, int quantity, int id) {
        this.bridge = bridge;
        this.variantJson = variantJson;
        this.uuidJson = uuidJson;
        this.quantity = quantity;
        this.id = id;
    }

    @Override
    public void run() {
        // Malformed JSON, or a missing id field, throws here, before any request is made.
        String variantId = JsonParser.parseString(variantJson).getAsJsonObject().get("id").getAsString();
        RequestService.updateCartLine((String) BelritoApplication.findCartLine(variantId).get("id"), quantity, new ResultDispatcher(bridge, 0));
    }
}
