/*
 * Parses a search result object from GraphQL JSON. It dispatches each field on its normalised name
 * and stores the value in the shared values map under the raw key. The articles, products, pages
 * and collections arrays each become a list of the matching node type, built from every element
 * object in array order. Query suggestions are parsed inline into QueryNode instances instead of
 * through a QueryNode constructor. An unrecognised field at either level stops construction with
 * SchemaViolationError.
 */
package app.storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Map;

import querysupport.ResponseObject;

public final class SearchResponse extends ResponseObject {
    public SearchResponse(final JsonObject fields) throws SchemaViolationError {
        for (final Map.Entry<String, JsonElement> field : fields.entrySet()) {
            final String key = field.getKey();
            // The switch sees the normalised key, while storage keeps the original key string.
            final String responseKey = ResponseObject.normalizeKey(key);
            switch (responseKey) {
                case "__typename": {
                    this.values.put(key, readString(field.getValue(), key));
                    break;
                }

                case "articles": {
                    final ArrayList<ArticleNode> list = new ArrayList<ArticleNode>();
                    // Elements are read in array order, and each must parse as an object through
                    // readObject before its node is built.
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        final JsonObject elementFields = readObject(element, key);
                        list.add(new ArticleNode(elementFields));
                    }
                    this.values.put(key, list);
                    break;
                }

                case "products": {
                    final ArrayList<Product> list = new ArrayList<Product>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        final JsonObject elementFields = readObject(element, key);
                        list.add(new Product(elementFields));
                    }
                    this.values.put(key, list);
                    break;
                }

                case "pages": {
                    final ArrayList<Page> list = new ArrayList<Page>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        final JsonObject elementFields = readObject(element, key);
                        list.add(new Page(elementFields));
                    }
                    this.values.put(key, list);
                    break;
                }

                case "collections": {
                    final ArrayList<CollectionNode> list = new ArrayList<CollectionNode>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        final JsonObject elementFields = readObject(element, key);
                        list.add(new CollectionNode(elementFields));
                    }
                    this.values.put(key, list);
                    break;
                }

                case "queries": {
                    final ArrayList<QueryNode> list = new ArrayList<QueryNode>();
                    for (final JsonElement element : readArray(field.getValue(), key)) {
                        final JsonObject elementFields = readObject(element, key);
                        // each query's fields are read into a fresh node here
                        final QueryNode queryNode = new QueryNode();
                        // Each suggestion's fields go through the same normalise-then-dispatch
                        // rule as the outer loop, using the node's own read helpers and values
                        // map.
                        for (final Map.Entry<String, JsonElement> queryField : elementFields.entrySet()) {
                            final String queryKey = queryField.getKey();
                            final String queryResponseKey = ResponseObject.normalizeKey(queryKey);
                            switch (queryResponseKey) {
                                // The __typename, text and styledText fields are all read as
                                // strings through one shared branch.
                                case "__typename":
                                case "text":
                                case "styledText": {
                                    queryNode.values.put(queryKey, queryNode.readString(queryField.getValue(), queryKey));
                                    break;
                                }

                                case "trackingParameters": {
                                    // Only trackingParameters accepts a JSON null, which is stored
                                    // as null without calling readString.
                                    final String optional = (queryField.getValue().getClass() != JsonNull.class) ? queryNode.readString(queryField.getValue(), queryKey) : null;
                                    queryNode.values.put(queryKey, optional);
                                    break;
                                }

                                default: {
                                    // For an unknown suggestion field, the error names the
                                    // QueryNode, not this response, as the object that broke the
                                    // schema.
                                    throw new SchemaViolationError(queryNode, queryKey, queryField.getValue());
                                }
                            }
                        }
                        // The node is added only after all its fields have been read, so list
                        // order follows the array.
                        list.add(queryNode);
                    }
                    this.values.put(key, list);
                    break;
                }

                default: {
                    throw new SchemaViolationError(this, key, field.getValue());
                }
            }
        }
    }
}
