/*
 * Exposes the response's input field as a String through getField.
 */
package app.storefront;

import querysupport.ResponseObject;

public final class InputPayload extends ResponseObject {
    public final String getInput() {
        return (String) this.getField("input");
    }
}
