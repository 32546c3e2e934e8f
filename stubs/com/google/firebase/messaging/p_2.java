// Stand-in for the analytics event that AnalyticsManager hands out and sends, under this
// obfuscated name: b_2 the action, c_2 the object type, d_2 the label, e_2 the value.
package com.google.firebase.messaging;

/**
 * One analytics event, filled in by the caller before AnalyticsManager.sendEvent.
 */
public final class p_2 {
    /** The action, an EventAction name. */
    public String b_2;
    /** The object type, an EventObjectType name. */
    public String c_2;
    /** The label, e.g. the item's title or "ANDROID". */
    public String d_2;
    /** The value, or null. */
    public Float e_2;
    /** The kind given by the event store's callers (9: the dropped-events report builder), or -1. */
    public final int kind;

    public p_2() {
        this(-1);
    }

    public p_2(int kind) {
        this.kind = kind;
    }

    public String getAction() {
        return b_2;
    }

    public void setAction(String action) {
        b_2 = action;
    }

    public String getObjectType() {
        return c_2;
    }

    public void setObjectType(String objectType) {
        c_2 = objectType;
    }

    public String getObjectName() {
        return d_2;
    }

    public void setObjectName(String objectName) {
        d_2 = objectName;
    }

    public Float getValue() {
        return e_2;
    }

    public void setValue(Float value) {
        e_2 = value;
    }
}
