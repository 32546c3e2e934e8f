/*
 * Checks the typed response classes built from JSON, and the writers of query text. Responses are
 * parsed from compact single-quoted JSON and read through get or getField. These return converted
 * scalars, nested response objects of the matching class, lists and null, and throw
 * SchemaViolationError for an unknown or mistyped field. The last test writes query text with
 * QueryStringBuilder and MetafieldIdentifier and parses it with the graphql-java parser. That
 * proves escaping, aliases and argument lists against a real grammar rather than by comparing
 * strings.
 */
package app.storefront;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shopify.graphql.support.SchemaViolationError;
import graphql.ResponseObject;
import graphql.language.Document;
import graphql.language.Field;
import graphql.language.OperationDefinition;
import graphql.parser.Parser;

import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;

public class StorefrontResponsesTest {

    /**
     * Single quotes become double quotes so the fixtures stay readable inside Java strings. As a
     * result, no fixture value can itself contain an apostrophe.
     */
    private static JsonObject json(String text) {
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }

    /**
     * One product that covers every conversion the tests read: an integer, a boolean, a string
     * list, a date, an explicit null, a money object, and connections with edges, cursors,
     * pageInfo and nested nodes.
     */
    private static final String PRODUCT = "{'__typename':'Product','id':'gid://shopify/Product/1','title':'Linen shirt',"
            + "'handle':'linen-shirt','vendor':'Belle','totalInventory':12,'availableForSale':true,'tags':['summer','linen'],"
            + "'createdAt':'2024-05-01T10:00:00Z','onlineStoreUrl':null,"
            + "'priceRange':{'minVariantPrice':{'amount':'29.0','currencyCode':'EUR'}},"
            + "'variants':{'edges':[{'node':{'id':'gid://shopify/ProductVariant/11','title':'S','price':{'amount':'29.0'}}},"
            + "{'node':{'id':'gid://shopify/ProductVariant/12','title':'M','price':{'amount':'31.5'}}}]},"
            + "'images':{'edges':[{'cursor':'c1','node':{'url':'https://img/1.jpg','altText':'front'}}],"
            + "'pageInfo':{'hasNextPage':true,'hasPreviousPage':false,'endCursor':'c1','startCursor':null}},"
            + "'sellingPlanGroups':{'edges':[{'cursor':'s1','node':{'name':'Subscribe','sellingPlans':{'nodes':[{'name':'Monthly'}]}}}]}}";

    @Test
    public void productWithVariantsImagesAndSellingPlans() {
        Product product = new Product(json(PRODUCT));
        assertEquals("gid://shopify/Product/1", product.getId().toString());
        assertEquals("Linen shirt", product.get("title"));
        // The expected 12 is boxed to Integer, so this passes only if the field converts to
        // Integer and not Long.
        assertEquals(12, product.get("totalInventory"));
        assertNull(product.get("onlineStoreUrl"));
        // Only the instants are compared. Joda's DateTime.equals also compares chronology and
        // zone, and those can differ between the parsed field and a locally built value.
        assertEquals(new DateTime("2024-05-01T10:00:00Z").getMillis(), ((DateTime) product.get("createdAt")).getMillis());

        ResponseObject variants = (ResponseObject) product.get("variants");
        List<?> variantEdges = (List<?>) variants.get("edges");
        // Edges keep their JSON order, so index 1 is the M variant.
        ResponseObject second = (ResponseObject) ((ResponseObject) variantEdges.get(1)).get("node");
        assertEquals("M", second.get("title"));
        assertEquals("31.5", ((ResponseObject) second.get("price")).get("amount"));

        ResponseObject images = (ResponseObject) product.get("images");
        ResponseObject imageEdge = (ResponseObject) ((List<?>) images.get("edges")).get(0);
        // Edges of the images connection come back as ImageEdge, and their node comes back as
        // Image.
        assertTrue(imageEdge instanceof ImageEdge);
        assertEquals("c1", imageEdge.get("cursor"));
        assertEquals("front", ((Image) imageEdge.get("node")).get("altText"));

        ResponseObject planEdge = (ResponseObject) ((List<?>) ((ResponseObject) product.get("sellingPlanGroups")).get("edges")).get(0);
        assertTrue(planEdge instanceof SellingPlanGroupEdge);
        assertEquals("Subscribe", ((SellingPlanGroup) planEdge.get("node")).get("name"));
    }

    @Test
    public void searchResponseWithPageInfo() throws SchemaViolationError {
        SearchResponse search = new SearchResponse(json("{'__typename':'PredictiveSearchResult','products':[" + PRODUCT + "],"
                + "'queries':[{'text':'linen','styledText':'<b>lin</b>en','trackingParameters':null}],'collections':[{'title':'Summer'}]}"));
        // The typename makes the products list hold Product objects built from the same fixture.
        Product product = (Product) ((List<?>) search.getField("products")).get(0);
        PageInfo pageInfo = (PageInfo) ((ResponseObject) product.get("images")).get("pageInfo");
        // The nested images connection's pageInfo is a PageInfo. hasNextPage has its own getter,
        // and an explicit JSON null reads back as null.
        assertTrue(pageInfo.getHasNextPage());
        assertEquals("c1", pageInfo.getField("endCursor"));
        assertNull(pageInfo.getField("startCursor"));
        QueryNode query = (QueryNode) ((List<?>) search.getField("queries")).get(0);
        // QueryNode exposes its raw values map directly.
        assertEquals("linen", query.values.get("text"));
        assertEquals("Summer", ((CollectionNode) ((List<?>) search.getField("collections")).get(0)).get("title"));
    }

    @Test
    public void cartResponseWithLinesAndCost() throws SchemaViolationError {
        CartResponse response = new CartResponse(json("{'cart':{'id':'gid://shopify/Cart/9','totalQuantity':3,"
                + "'lines':{'edges':[{'node':{'quantity':3,'merchandise':{'id':'gid://shopify/ProductVariant/11'}}}]},"
                + "'cost':{'totalAmount':{'amount':'87.0','currencyCode':'EUR'}}},"
                + "'userErrors':[{'field':['lines'],'message':'Only 3 left'}],'warnings':[]}"));
        CartNode cart = response.getCart();
        // The cart's nested lines connection, its cost and the userErrors convert the same way
        // product fields do.
        assertEquals(3, cart.get("totalQuantity"));
        ResponseObject line = (ResponseObject) ((ResponseObject) ((List<?>) ((ResponseObject) cart.get("lines")).get("edges")).get(0)).get("node");
        assertEquals(3, line.get("quantity"));
        assertEquals("87.0", ((ResponseObject) ((ResponseObject) cart.get("cost")).get("totalAmount")).get("amount"));
        assertEquals("Only 3 left", ((UserErrorNode) response.getUserErrors().get(0)).get("message"));
        assertTrue(response.getWarnings().isEmpty());
        // An explicit null cart makes getCart return null rather than throw.
        assertNull(new CartResponse(json("{'cart':null,'userErrors':[],'warnings':[]}")).getCart());
    }

    @Test
    public void unknownOrMistypedFieldsAreSchemaViolations() {
        try {
            // colour is not a product field, so the constructor itself throws.
            new Product(json("{'id':'gid://shopify/Product/1','colour':'red'}"));
            // fail throws AssertionError, which catch (Exception) does not catch, so a missing
            // exception still fails the test.
            fail();
        } catch (Exception e) {
            // The instanceof check makes any other exception type fail with a clear assertion.
            assertTrue(e instanceof SchemaViolationError);
            assertEquals("colour", ((SchemaViolationError) e).getField());
        }
        try {
            // A string where a boolean is expected is a type violation, and it is reported on that
            // field.
            new PageInfo(json("{'hasNextPage':'yes'}"));
            fail();
        } catch (SchemaViolationError e) {
            assertEquals("hasNextPage", e.getField());
        }
    }

    @Test
    public void queryTextParsesAsGraphQl() {
        // Opens the anonymous query's selection set, which is closed once rendering is done.
        StringBuilder text = new StringBuilder("{");
        QueryRenderer renderer = builder -> {
            builder.startField("product");
            // queryBuilder is the same StringBuilder that was passed in, so raw arguments can be
            // appended between field names.
            StringBuilder out = (StringBuilder) builder.queryBuilder;
            out.append("(id:");
            // writeString quotes and escapes the value. The parsed argument checked below equals
            // the original, with its inner quotes intact.
            QueryStringBuilder.writeString(out, "gid://shopify/Product/\"1\"");
            out.append("){");
            QueryStringBuilder product = new QueryStringBuilder(out);
            product.startField("title");
            // The alias is written in a form the parser reports as variants__cheap.
            product.withAlias("cheap").startField("variants");
            out.append("(first:1){nodes{id}}");
            product.startField("metafields");
            out.append("(identifiers:[");
            MetafieldIdentifier plain = new MetafieldIdentifier("care");
            // With namespace unset, only the key is written.
            plain.writeTo(out);
            out.append(',');
            MetafieldIdentifier custom = new MetafieldIdentifier("fit");
            // Marking namespace as set makes writeTo add it after the key, as the substring check
            // below shows.
            custom.namespace.isSet = true;
            custom.namespace.value = "custom";
            custom.writeTo(out);
            out.append("]){key,value}}");
        };
        renderer.render(new QueryStringBuilder(text));
        text.append('}');

        Document document = Parser.parse(text.toString());
        // The product field is the first selection of the first operation.
        Field product = (Field) ((OperationDefinition) document.getDefinitions().get(0)).getSelectionSet().getSelections().get(0);
        assertEquals("product", product.getName());
        assertEquals("gid://shopify/Product/\"1\"", ((graphql.language.StringValue) product.getArguments().get(0).getValue()).getValue());
        List<graphql.language.Selection> fields = product.getSelectionSet().getSelections();
        assertEquals("title", ((Field) fields.get(0)).getName());
        Field variants = (Field) fields.get(1);
        assertEquals("variants", variants.getName());
        assertEquals("variants__cheap", variants.getAlias());
        Field metafields = (Field) fields.get(2);
        assertEquals("{key:\"care\"},{key:\"fit\",namespace:\"custom\"}",
                text.substring(text.indexOf("[") + 1, text.indexOf("]")));
        assertEquals(2, ((graphql.language.ArrayValue) metafields.getArguments().get(0).getValue()).getValues().size());
        // No unset value leaked into the text as a literal null.
        assertFalse(text.toString().contains("null"));
    }
}
