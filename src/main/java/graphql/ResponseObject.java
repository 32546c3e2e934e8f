/*
 * Turns a storefront GraphQL JSON object into a map from response key to plain Java values. The
 * JsonObject constructor converts every entry through valueOf, which recurses into arrays and
 * hands nested objects to the overridable child hook with the alias-free field name, so a subclass
 * chooses the type per field. The read helpers forward to the inherited AbstractResponse
 * converters unchanged.
 */
package graphql;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One object of a storefront GraphQL response: its values by response key (field name, or
 * field name and alias). Generated types read their known fields one by one; the others keep
 * every value of the JSON object as it came.
 */
public class ResponseObject extends AbstractResponse<ResponseObject> {
    /**
     * fields and values are two names for the one inherited responseData map, so a put through
     * either shows through the other and through get.
     */
    public final Map<String, Object> fields = responseData;
    public final Map<String, Object> values = responseData;

    public ResponseObject() {
    }

    /**
     * Keeps each value of the object: nested objects as the type child gives for their field,
     * arrays as lists.
     */
    public ResponseObject(JsonObject json) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // The key is stored as it came, alias included, while child sees only the field name:
            // "price__sale" is stored under "price__sale" but converted as field price.
            fields.put(entry.getKey(), valueOf(fieldName(entry.getKey()), entry.getValue()));
        }
    }

    /** The object read for a field (or an element of a list field); a typed object overrides it. */
    protected ResponseObject child(String field, JsonObject json) {
        return new ResponseObject(json);
    }

    private Object valueOf(String field, JsonElement element) {
        // A JSON null becomes a Java null that is still stored, so the key stays present with a
        // null value.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return child(field, element.getAsJsonObject());
        }
        // Every element of an array converts with the array's field name, so nested objects inside
        // a list also go through child, and nested arrays become nested lists.
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(valueOf(field, item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            // Whole numbers in int range become Integer, the rest Double: 3.0 gives 3, 2.5 stays
            // 2.5, 3000000000 stays a Double, and -2147483648 stays a Double because its absolute
            // value exceeds Integer.MAX_VALUE.
            return number == Math.rint(number) && Math.abs(number) <= Integer.MAX_VALUE ? (Object) (int) number : (Object) number;
        }
        return primitive.getAsString();
    }

    /** The field name of a response key ("price__sale" is the field price under alias sale). */
    public static String fieldName(String key) {
        int separator = key.lastIndexOf("__");
        // Only the last double underscore splits, and only after index 0: "a__b__c" gives "a__b",
        // while "__x" comes back unchanged.
        return separator > 0 ? key.substring(0, separator) : key;
    }

    public static String normalizeKey(String key) {
        return fieldName(key);
    }

    public String readString(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsString(element, field);
    }

    public Integer readInt(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsInteger(element, field);
    }

    public Boolean readBoolean(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsBoolean(element, field);
    }

    public JsonObject readObject(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsObject(element, field);
    }

    public JsonArray readList(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsArray(element, field);
    }

    public JsonArray readArray(JsonElement element, String field) throws SchemaViolationError {
        return jsonAsArray(element, field);
    }

    public Object getField(String key) {
        return get(key);
    }

    @Override
    public boolean unwrapsToObject(String key) {
        return false;
    }
}
