/*
 * Builds a Product response object from one GraphQL JSON object by walking its entries once and
 * storing each decoded value in the inherited fields map under the entry's own key. Each
 * recognised field name picks a decoder: plain readers for scalars, DateTimeParser for timestamps,
 * GraphId for the id, and nested response types for objects and lists. Three connections (images,
 * sellingPlanGroups and media) are unpacked inline into their connection, edge and node objects
 * rather than through a constructor. Any unrecognised field raises SchemaViolationError, every
 * throwable leaves the constructor unwrapped through sneakyThrow, and getId later reads back the
 * stored id.
 */
package app.storefront;

import graphql.GraphId;
import graphql.ResponseObject;
import com.shopify.graphql.support.SchemaViolationError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

// GraphQL type: Product
public final class Product extends ResponseObject implements Node, PageNode, OnlineStoreResource {

    /**
     * Decodes every entry of the given JSON object eagerly, so a fully built Product holds all
     * requested fields and construction fails as a whole on the first bad entry; fields absent
     * from the JSON are simply never put into the map.
     */
    public Product(com.google.gson.JsonObject fields) {
        try {
            // Raw iterators and casts are used throughout, so each key and value is cast to String
            // and JsonElement by hand before use.
            Iterator entries = fields.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                // The switch dispatches on ResponseObject.fieldName(key), but every put below
                // stores the value under the raw key, so the map keeps keys exactly as they
                // appeared in the response.
                switch (ResponseObject.fieldName(key)) {
                    case "__typename":
                        // Scalar fields without a JsonNull check pass the element straight to the
                        // reader; this constructor does not itself turn a JSON null into a stored
                        // null for them.
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "updatedAt":
                        // Timestamps are first read as strings and then converted by
                        // DateTimeParser, so a malformed date string fails inside the parser and
                        // propagates out of the constructor.
                        this.fields.put(key, DateTimeParser.parse(this.readString((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "description":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "onlineStoreUrl":
                        // Nullable fields are tested for JsonNull first so that a JSON null is
                        // stored as a Java null under the key, which keeps the key present in the
                        // map instead of leaving it absent.
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        }
                        break;
                    case "selectedOrFirstAvailableVariant":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            // Nested objects are handed to their own response type's constructor,
                            // which decodes that sub-object by the same pattern.
                            this.fields.put(key, new ProductVariant(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        }
                        break;
                    case "productType":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "priceRange":
                        this.fields.put(key, new PriceRange(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "variants":
                        // Unlike images, sellingPlanGroups and media further down, the variants
                        // connection is decoded entirely by the VariantConnection constructor.
                        this.fields.put(key, new VariantConnection(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "options":
                        // This case has no braces, so elementIterator declared here is in scope
                        // for the rest of the switch and is reassigned by the adjacentVariants
                        // case; adding braces here would break that later case.
                        ArrayList<ProductOption> productOptions = new ArrayList<>();
                        Iterator elementIterator = this.readList((com.google.gson.JsonElement)entry.getValue(), key).iterator();

                        while(elementIterator.hasNext()) {
                            com.google.gson.JsonElement element = (com.google.gson.JsonElement)elementIterator.next();
                            // Each list element must itself be a JSON object, since readObject is
                            // applied to every element with the list's key used for error context.
                            productOptions.add(new ProductOption(this.readObject(element, key)));
                        }

                        // The list keeps the JSON order of the options; an empty JSON array yields
                        // an empty list rather than null.
                        this.fields.put(key, productOptions);
                        break;
                    case "handle":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "totalInventory":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            // totalInventory is read as an int and may be stored as null when the
                            // response sends JSON null.
                            this.fields.put(key, this.readInt((com.google.gson.JsonElement)entry.getValue(), key));
                        }
                        break;
                    case "images": {
                        // The images connection is built by hand: an empty ImageConnection is
                        // created and its fields map is filled directly from the connection JSON,
                        // with the same unknown-key rule as the outer object.
                        com.google.gson.JsonObject connectionJson = this.readObject((com.google.gson.JsonElement)entry.getValue(), key);
                        ResponseObject connection = new ImageConnection();
                        Iterator connectionFields = connectionJson.entrySet().iterator();

                        while(connectionFields.hasNext()) {
                            Map.Entry connectionEntry = (Map.Entry)connectionFields.next();
                            String connectionKey = (String)connectionEntry.getKey();
                            switch (ResponseObject.fieldName(connectionKey)) {
                                case "__typename":
                                    // Reads are done through the connection object, so any read
                                    // failure and the SchemaViolationError below are attributed to
                                    // the connection rather than to the product.
                                    connection.fields.put(connectionKey, connection.readString((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey));
                                    break;
                                case "edges": {
                                    // Edges are collected as plain ResponseObject instances; each
                                    // is an ImageEdge populated in place from its own JSON object.
                                    ArrayList<ResponseObject> edges = new ArrayList<>();
                                    Iterator edgeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(edgeIterator.hasNext()) {
                                        com.google.gson.JsonElement edgeElement = (com.google.gson.JsonElement)edgeIterator.next();
                                        // Each element of the edges array must be a JSON object;
                                        // it is read with the connection's key for error context.
                                        com.google.gson.JsonObject edgeJson = connection.readObject(edgeElement, connectionKey);
                                        ResponseObject edge = new ImageEdge();
                                        Iterator edgeFields = edgeJson.entrySet().iterator();

                                        while(edgeFields.hasNext()) {
                                            Map.Entry edgeEntry = (Map.Entry)edgeFields.next();
                                            String edgeKey = (String)edgeEntry.getKey();
                                            switch (ResponseObject.fieldName(edgeKey)) {
                                                case "__typename":
                                                    edge.fields.put(edgeKey, edge.readString((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey));
                                                    break;
                                                case "cursor":
                                                    edge.fields.put(edgeKey, edge.readString((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey));
                                                    break;
                                                case "node":
                                                    // The edge node is decoded as an Image; cursor and
                                                    // __typename are stored as strings on the edge.
                                                    edge.fields.put(edgeKey, new Image(edge.readObject((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey)));
                                                    break;
                                                default:
                                                    // An edge key other than __typename, cursor or node
                                                    // aborts the whole product construction.
                                                    throw new SchemaViolationError(edge, edgeKey, (com.google.gson.JsonElement)edgeEntry.getValue());
                                            }
                                        }

                                        // An edge is appended only after all of its own keys have
                                        // been decoded, so the list holds complete edges in JSON
                                        // order.
                                        edges.add(edge);
                                    }

                                    connection.fields.put(connectionKey, edges);
                                    break;
                                }
                                case "nodes": {
                                    // The nodes array is the flat alternative to edges; each
                                    // element is decoded straight into an Image with no edge
                                    // wrapper.
                                    ArrayList<Image> nodes = new ArrayList<>();
                                    Iterator nodeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(nodeIterator.hasNext()) {
                                        com.google.gson.JsonElement nodeElement = (com.google.gson.JsonElement)nodeIterator.next();
                                        nodes.add(new Image(connection.readObject(nodeElement, connectionKey)));
                                    }

                                    connection.fields.put(connectionKey, nodes);
                                    break;
                                }
                                case "pageInfo":
                                    // PageInfo is decoded by its own constructor from the
                                    // connection's pageInfo object.
                                    connection.fields.put(connectionKey, new PageInfo(connection.readObject((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey)));
                                    break;
                                default:
                                    throw new SchemaViolationError(connection, connectionKey, (com.google.gson.JsonElement)connectionEntry.getValue());
                            }
                        }

                        // The finished connection is stored under the product's key only after
                        // every connection field has been processed.
                        this.fields.put(key, connection);
                        break;
                    }
                    case "encodedVariantExistence":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        }
                        break;
                    case "featuredImage":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, new Image(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        }
                        break;
                    case "metafield":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, new MetafieldWrapper(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        }
                        break;
                    case "vendor":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "encodedVariantAvailability":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        }
                        break;
                    case "publishedAt":
                        this.fields.put(key, DateTimeParser.parse(this.readString((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "variantsCount":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            // variantsCount is decoded by VariantCount from the JSON object plus
                            // the integer argument shown; JSON null is stored as null.
                            this.fields.put(key, new VariantCount(this.readObject((com.google.gson.JsonElement)entry.getValue(), key), 15));
                        }
                        break;
                    case "sellingPlanGroups": {
                        // sellingPlanGroups follows the same inline connection pattern as images,
                        // with SellingPlanGroupConnection, SellingPlanGroupEdge and
                        // SellingPlanGroup as the concrete types.
                        com.google.gson.JsonObject connectionJson = this.readObject((com.google.gson.JsonElement)entry.getValue(), key);
                        ResponseObject connection = new SellingPlanGroupConnection();
                        Iterator connectionFields = connectionJson.entrySet().iterator();

                        while(connectionFields.hasNext()) {
                            Map.Entry connectionEntry = (Map.Entry)connectionFields.next();
                            String connectionKey = (String)connectionEntry.getKey();
                            switch (ResponseObject.fieldName(connectionKey)) {
                                case "__typename":
                                    connection.fields.put(connectionKey, connection.readString((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey));
                                    break;
                                case "edges": {
                                    ArrayList<ResponseObject> edges = new ArrayList<>();
                                    Iterator edgeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(edgeIterator.hasNext()) {
                                        com.google.gson.JsonElement edgeElement = (com.google.gson.JsonElement)edgeIterator.next();
                                        com.google.gson.JsonObject edgeJson = connection.readObject(edgeElement, connectionKey);
                                        ResponseObject edge = new SellingPlanGroupEdge();
                                        Iterator edgeFields = edgeJson.entrySet().iterator();

                                        while(edgeFields.hasNext()) {
                                            Map.Entry edgeEntry = (Map.Entry)edgeFields.next();
                                            String edgeKey = (String)edgeEntry.getKey();
                                            switch (ResponseObject.fieldName(edgeKey)) {
                                                // __typename falls through to cursor, so both are
                                                // read and stored as strings by the same statement.
                                                case "__typename":
                                                case "cursor":
                                                    edge.fields.put(edgeKey, edge.readString((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey));
                                                    break;
                                                case "node":
                                                    // Each edge node becomes a SellingPlanGroup built
                                                    // from the node's JSON object.
                                                    edge.fields.put(edgeKey, new SellingPlanGroup(edge.readObject((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey)));
                                                    break;
                                                default:
                                                    throw new SchemaViolationError(edge, edgeKey, (com.google.gson.JsonElement)edgeEntry.getValue());
                                            }
                                        }

                                        edges.add(edge);
                                    }

                                    connection.fields.put(connectionKey, edges);
                                    break;
                                }
                                case "nodes": {
                                    // Nodes here are SellingPlanGroup instances, matching what the
                                    // edges hold in their node field.
                                    ArrayList<SellingPlanGroup> nodes = new ArrayList<>();
                                    Iterator nodeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(nodeIterator.hasNext()) {
                                        com.google.gson.JsonElement nodeElement = (com.google.gson.JsonElement)nodeIterator.next();
                                        nodes.add(new SellingPlanGroup(connection.readObject(nodeElement, connectionKey)));
                                    }

                                    connection.fields.put(connectionKey, nodes);
                                    break;
                                }
                                case "pageInfo":
                                    connection.fields.put(connectionKey, new PageInfo(connection.readObject((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey)));
                                    break;
                                default:
                                    throw new SchemaViolationError(connection, connectionKey, (com.google.gson.JsonElement)connectionEntry.getValue());
                            }
                        }

                        this.fields.put(key, connection);
                        break;
                    }
                    case "id":
                        // The id string is wrapped in GraphId, which is the type getId casts to
                        // when reading it back.
                        this.fields.put(key, new GraphId(this.readString((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "seo":
                        // seo is decoded by SeoWrapper from the JSON object plus the integer
                        // argument shown; it has no JsonNull check.
                        this.fields.put(key, new SeoWrapper(this.readObject((com.google.gson.JsonElement)entry.getValue(), key), 21));
                        break;
                    case "tags":
                        // Tags are a list of strings read one element at a time; each element goes
                        // through readString with the tags key for error context.
                        ArrayList<String> tags = new ArrayList<>();
                        Iterator tagIterator = this.readList((com.google.gson.JsonElement)entry.getValue(), key).iterator();

                        while(tagIterator.hasNext()) {
                            com.google.gson.JsonElement element = (com.google.gson.JsonElement)tagIterator.next();
                            tags.add(this.readString(element, key));
                        }

                        this.fields.put(key, tags);
                        break;
                    case "category":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            // category is nullable and is decoded by Category from the JSON object
                            // plus the integer argument shown.
                            this.fields.put(key, new Category(this.readObject((com.google.gson.JsonElement)entry.getValue(), key), 16));
                        }
                        break;
                    case "isGiftCard":
                        // Boolean fields are read with readBoolean and have no JsonNull check.
                        this.fields.put(key, this.readBoolean((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "media": {
                        com.google.gson.JsonObject connectionJson = this.readObject((com.google.gson.JsonElement)entry.getValue(), key);
                        // media follows the same inline connection pattern, but nodes are produced
                        // by MediaFactory.create instead of a fixed constructor.
                        ResponseObject connection = new MediaConnection();
                        Iterator connectionFields = connectionJson.entrySet().iterator();

                        while(connectionFields.hasNext()) {
                            Map.Entry connectionEntry = (Map.Entry)connectionFields.next();
                            String connectionKey = (String)connectionEntry.getKey();
                            switch (ResponseObject.fieldName(connectionKey)) {
                                case "__typename":
                                    connection.fields.put(connectionKey, connection.readString((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey));
                                    break;
                                case "edges": {
                                    ArrayList<ResponseObject> edges = new ArrayList<>();
                                    Iterator edgeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(edgeIterator.hasNext()) {
                                        com.google.gson.JsonElement edgeElement = (com.google.gson.JsonElement)edgeIterator.next();
                                        com.google.gson.JsonObject edgeJson = connection.readObject(edgeElement, connectionKey);
                                        ResponseObject edge = new MediaEdge();
                                        Iterator edgeFields = edgeJson.entrySet().iterator();

                                        while(edgeFields.hasNext()) {
                                            Map.Entry edgeEntry = (Map.Entry)edgeFields.next();
                                            String edgeKey = (String)edgeEntry.getKey();
                                            switch (ResponseObject.fieldName(edgeKey)) {
                                                case "__typename":
                                                    edge.fields.put(edgeKey, edge.readString((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey));
                                                    break;
                                                case "cursor":
                                                    edge.fields.put(edgeKey, edge.readString((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey));
                                                    break;
                                                case "node":
                                                    // MediaFactory.create receives the node's JSON
                                                    // object and its result is stored as the edge's
                                                    // node.
                                                    edge.fields.put(edgeKey, MediaFactory.create(edge.readObject((com.google.gson.JsonElement)edgeEntry.getValue(), edgeKey)));
                                                    break;
                                                default:
                                                    throw new SchemaViolationError(edge, edgeKey, (com.google.gson.JsonElement)edgeEntry.getValue());
                                            }
                                        }

                                        edges.add(edge);
                                    }

                                    connection.fields.put(connectionKey, edges);
                                    break;
                                }
                                case "nodes": {
                                    // The nodes list is typed Object so that whatever
                                    // MediaFactory.create returns can be held.
                                    ArrayList<Object> nodes = new ArrayList<>();
                                    Iterator nodeIterator = connection.readList((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey).iterator();

                                    while(nodeIterator.hasNext()) {
                                        com.google.gson.JsonElement nodeElement = (com.google.gson.JsonElement)nodeIterator.next();
                                        nodes.add(MediaFactory.create(connection.readObject(nodeElement, connectionKey)));
                                    }

                                    connection.fields.put(connectionKey, nodes);
                                    break;
                                }
                                // pageInfo is decoded the same way for all three inline
                                // connections.
                                case "pageInfo":
                                    connection.fields.put(connectionKey, new PageInfo(connection.readObject((com.google.gson.JsonElement)connectionEntry.getValue(), connectionKey)));
                                    break;
                                default:
                                    throw new SchemaViolationError(connection, connectionKey, (com.google.gson.JsonElement)connectionEntry.getValue());
                            }
                        }

                        // The media connection is stored once all of its keys are decoded, as with
                        // images and sellingPlanGroups.
                        this.fields.put(key, connection);
                        break;
                    }
                    case "title":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "adjacentVariants":
                        ArrayList<ProductVariant> productVariants = new ArrayList<>();
                        // Reuses elementIterator declared in the options case; Java allows this
                        // because both cases share the switch block's scope, and the variable is
                        // assigned here before use.
                        elementIterator = this.readList((com.google.gson.JsonElement)entry.getValue(), key).iterator();

                        while(elementIterator.hasNext()) {
                            com.google.gson.JsonElement element = (com.google.gson.JsonElement)elementIterator.next();
                            // Each adjacent variant is decoded as a ProductVariant, in JSON order.
                            productVariants.add(new ProductVariant(this.readObject(element, key)));
                        }

                        this.fields.put(key, productVariants);
                        break;
                    case "compareAtPriceRange":
                        // compareAtPriceRange uses the same PriceRange decoding as priceRange.
                        this.fields.put(key, new PriceRange(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "createdAt":
                        this.fields.put(key, DateTimeParser.parse(this.readString((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    case "trackingParameters":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        }
                        break;
                    case "descriptionHtml":
                        this.fields.put(key, this.readString((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "availableForSale":
                        this.fields.put(key, this.readBoolean((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "requiresSellingPlan":
                        this.fields.put(key, this.readBoolean((com.google.gson.JsonElement)entry.getValue(), key));
                        break;
                    case "variantBySelectedOptions":
                        if (entry.getValue() instanceof com.google.gson.JsonNull) {
                            this.fields.put(key, null);
                        } else {
                            // variantBySelectedOptions may be null when the response sends JSON
                            // null, otherwise it is a ProductVariant.
                            this.fields.put(key, new ProductVariant(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        }
                        break;
                    case "metafields":
                        // Unlike options and adjacentVariants, this list tolerates JSON null
                        // elements and keeps them as null entries, so positions in the list match
                        // positions in the JSON array.
                        ArrayList<MetafieldWrapper> metafieldWrappers = new ArrayList<>();
                        Iterator metafieldIterator = this.readList((com.google.gson.JsonElement)entry.getValue(), key).iterator();

                        while(metafieldIterator.hasNext()) {
                            com.google.gson.JsonElement element = (com.google.gson.JsonElement)metafieldIterator.next();
                            // A null element is checked per item, so a list such as [object, null,
                            // object] yields three entries with the middle one null.
                            if (element instanceof com.google.gson.JsonNull) {
                                metafieldWrappers.add(null);
                            } else {
                                metafieldWrappers.add(new MetafieldWrapper(this.readObject(element, key)));
                            }
                        }

                        this.fields.put(key, metafieldWrappers);
                        break;
                    case "collections":
                        // collections is decoded entirely by the CollectionConnection constructor,
                        // like variants.
                        this.fields.put(key, new CollectionConnection(this.readObject((com.google.gson.JsonElement)entry.getValue(), key)));
                        break;
                    default:
                        // Any key not named above aborts construction with SchemaViolationError
                        // carrying this product, the key and the offending value.
                        throw new SchemaViolationError(this, key, (com.google.gson.JsonElement)entry.getValue());
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow, so
            // callers see the original exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // GraphQl type interface impl
    @Override
    public final GraphId getId() {
        // Reads the entry stored under the literal key "id" and casts it to GraphId, the type the
        // constructor stores for that field.
        return (GraphId)get("id");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...),
        // and the method never returns normally.
        throw (T) thrown;
    }
}
