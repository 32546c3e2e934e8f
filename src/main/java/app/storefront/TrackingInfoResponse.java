/*
 * Exposes the trackingInfo field as an untyped List through getField.
 */
package app.storefront;

import java.util.List;

import querysupport.ResponseObject;

public final class TrackingInfoResponse extends ResponseObject {
    public final List getTrackingInfo() {
        return (List) this.getField("trackingInfo");
    }
}
