/*
 * Gathers optional customer fields and writes them as a GraphQL input-object literal. The output
 * keeps a fixed field order.
 */
package app.storefront;

import A4.e;

/**
 * The customer update input (CustomerUpdateInput); undefined fields are left out.
 */
public final class CustomerUpdateInput {
    public e firstName;
    public e lastName;
    public e email;
    public e phone;
    public e password;
    public e acceptsMarketing;

    /** Writes {firstName:..,...} with the defined fields. */
    public void appendTo(StringBuilder builder) {
        String[] names = {"firstName", "lastName", "email", "phone", "password", "acceptsMarketing"};
        e[] values = {firstName, lastName, email, phone, password, acceptsMarketing};
        builder.append('{');
        String separator = "";
        for (int i = 0; i < names.length; i++) {
            // A null field, or one whose defined flag is false, is skipped. When nothing is
            // defined the output is {}.
            if (values[i] != null && values[i].defined) {
                builder.append(separator).append(names[i]).append(':');
                Object value = values[i].value;
                // Null and Boolean values go in bare, e.g. acceptsMarketing:true. Any other value
                // goes through toString and JsonPrimitive, so it is written as a quoted, escaped
                // string.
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
