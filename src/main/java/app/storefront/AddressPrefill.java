/*
 * Holds prefill values for the address form, each wrapped in a Field. A null Field and a Field
 * holding null are distinct states.
 */
package app.storefront;

/**
 * Address values to prefill the shipping form with; each one a wrapper of its value.
 */
public final class AddressPrefill {
    public Field address1;
    public Field address2;
    public Field city;
    public Field country;
    public Field zip;
    public Field firstName;
    public Field lastName;
    public Field province;
    public Field phone;

    /** One prefilled value. */
    public static final class Field {
        public Object value;

        public Field(Object value) {
            this.value = value;
        }
    }
}
