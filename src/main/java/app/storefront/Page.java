/*
 * Reads a storefront page's JSON into this node's values, one key at a time. Each known field is
 * converted to its Java form: a string, a parsed DateTime, a GraphId, a wrapped metafield or SEO
 * object, or a list of metafields. Nullable fields store Java null for a JSON null. QueryRoot
 * builds a Page for nodes whose __typename is Page, and getId then returns the stored GraphId.
 */
package app.storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

import querysupport.GraphId;
import querysupport.ResponseObject;

/**
 * Page node built from one JSON object. Keys are matched after normalizeKey but stored under the
 * raw key, so two keys that normalize alike are kept as separate entries.
 */
public final class Page extends ResponseObject implements Node, PageNode, OnlineStoreResource {
    /**
     * Entries are read in the JSON object's own order. A SchemaViolationError thrown part way
     * leaves no Page.
     */
    public Page(JsonObject fields) throws SchemaViolationError {
        // A key outside the cases below throws SchemaViolationError, so one unexpected field
        // rejects the whole page.
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            String key = field.getKey();
            // The normalized key only chooses the case; every put below uses the raw key.
            String responseKey = ResponseObject.normalizeKey(key);
            switch (responseKey) {
                case "__typename": {
                    // __typename, handle, bodySummary, body and title are read as strings with no
                    // JsonNull check, unlike onlineStoreUrl and trackingParameters.
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }
                
                case "updatedAt": {
                    // Stored as the result of DateTimeParser.parse, not as the raw string;
                    // createdAt is handled the same way.
                    this.values.put(key, DateTimeParser.parse(readString(field.getValue(), key)));
                    break;
                }
                
                case "onlineStoreUrl": {
                    // Nullable field: a JSON null is stored as a Java null and never reaches
                    // readString.
                    Object value = (field.getValue().getClass() != JsonNull.class) ? readString(field.getValue(), key) : null;
                    this.values.put(key, value);
                    break;
                }
                
                case "handle": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }
                
                case "metafield": {
                    // A JSON null metafield is stored as null; otherwise its object is wrapped.
                    Object value = (field.getValue().getClass() != JsonNull.class) ? new MetafieldWrapper(readObject(field.getValue(), key)) : null;
                    this.values.put(key, value);
                    break;
                }
                
                case "bodySummary": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }
                
                case "id": {
                    // The id string is wrapped in querysupport.GraphId, the type getId casts to.
                    // Storing the plain string would make that cast fail.
                    this.values.put(key, new GraphId(readString(field.getValue(), key)));
                    break;
                }
                
                case "seo": {
                    // A JSON null gives null, as with metafield; an SEO object is wrapped in
                    // SeoWrapper with the fixed tag 21.
                    Object value = (field.getValue().getClass() != JsonNull.class) ? new SeoWrapper(readObject(field.getValue(), key), 21) : null;
                    this.values.put(key, value);
                    break;
                }
                
                case "body": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }
                
                case "title": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }
                
                case "createdAt": {
                    this.values.put(key, DateTimeParser.parse(readString(field.getValue(), key)));
                    break;
                }
                
                case "trackingParameters": {
                    // Nullable like onlineStoreUrl: a JSON null is stored as null.
                    Object value = (field.getValue().getClass() != JsonNull.class) ? readString(field.getValue(), key) : null;
                    this.values.put(key, value);
                    break;
                }
                
                case "metafields": {
                    ArrayList<MetafieldWrapper> list = new ArrayList<MetafieldWrapper>();
                    // Unlike metafield, the metafields value itself has no JsonNull check; only
                    // its elements do.
                    for (JsonElement element : readArray(field.getValue(), key)) {
                        // Null entries stay in place as null, so list positions match the response
                        // array.
                        list.add((element.getClass() != JsonNull.class) ? new MetafieldWrapper(readObject(element, key)) : null);
                    }
                    // The list is stored even when empty, so an empty array gives an empty list
                    // rather than null.
                    this.values.put(key, list);
                    break;
                }
                
                default: {
                    // The error carries this page, the raw key and its value. A newly added schema
                    // field needs a case here before responses that carry it can be read.
                    throw new SchemaViolationError(this, key, field.getValue());
                }
            }
        }
    }
    
    @Override
    public final GraphId getId() {
        // Returns the GraphId the constructor built from the id string.
        return (GraphId) this.getField("id");
    }
}
