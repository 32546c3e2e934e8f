package app.storefront;

import A4.e;

/**
 * The customer update input (CustomerUpdateInput): a first name, b last name, c email, d phone,
 * e password, f accepts marketing; undefined fields are left out.
 */
public final class F0_2 {
    public e a;
    public e b;
    public e c;
    public e d;
    public e e;
    public e f;

    /** Writes {firstName:..,...} with the defined fields. */
    public void appendTo(StringBuilder builder) {
        String[] names = {"firstName", "lastName", "email", "phone", "password", "acceptsMarketing"};
        e[] values = {a, b, c, d, e, f};
        builder.append('{');
        String separator = "";
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null && values[i].defined) {
                builder.append(separator).append(names[i]).append(':');
                Object value = values[i].value;
                if (value == null || value instanceof Boolean) {
                    builder.append(value);
                } else {
                    builder.append(new com.google.gson.JsonPrimitive(value.toString()));
                }
                separator = ",";
            }
        }
        builder.append('}');
    }
}
