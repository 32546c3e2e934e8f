/*
 * Exposes the response's url field as a String through getField.
 */
package app.storefront;

import querysupport.ResponseObject;

public final class UrlResponse extends ResponseObject {
    public final String getUrl() {
        return (String) this.getField("url");
    }
}
