/*
 * Holds a mailing address's common fields directly, and any other named field in a private map.
 */
package app.storefront;

import java.util.HashMap;
import java.util.Map;

/**
 * A customer's mailing address as the storefront answers it; also readable by field name.
 */
public final class Address {
    public String company;
    public String address1;
    public String address2;
    public String city;
    public String zip;
    public String province;
    public Object countryCode;
    private final Map<String, Object> fields = new HashMap<>();

    /** Sets the named field (country, name, phone). */
    public void setFieldValue(String name, Object value) {
        // A later value for the same name replaces the earlier one.
        fields.put(name, value);
    }

    /** The named field's value, or null. */
    public Object getFieldValue(String name) {
        // A name that was never set and a name set to null both give null here.
        return fields.get(name);
    }
}
