/*
 * Holds a metafield key and an optional namespace and writes them as a GraphQL input object
 * literal.
 */
package app.storefront;

import java.io.Serializable;

import querysupport.BuilderBase;
import querysupport.GraphQlValueFactory;

public final class MetafieldIdentifier implements Serializable {
    public final String key;
    public GraphQlValueFactory namespace;

    public MetafieldIdentifier(String key) {
        this.namespace = GraphQlValueFactory.create();
        this.key = key;
    }

    public final void writeTo(StringBuilder stringBuilder) {
        stringBuilder.append('{');
        stringBuilder.append("");
        stringBuilder.append("key:");
        BuilderBase.writeString(stringBuilder, key.toString());
        // The namespace entry is written only when its factory reports isSet, and a set null value
        // becomes the literal null. For example, with the namespace unset, only the key entry
        // appears between the braces.
        if (this.namespace.isSet) {
            stringBuilder.append(",");
            stringBuilder.append("namespace:");
            Object value = this.namespace.value;
            if (value != null) {
                BuilderBase.writeString(stringBuilder, (String) value);
            } else {
                stringBuilder.append("null");
            }
        }
        stringBuilder.append('}');
    }
}
