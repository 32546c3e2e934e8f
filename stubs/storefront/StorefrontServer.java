// Stand-in for the store's storefront GraphQL API: it runs in this process, parses the query text
// the app sends (with graphql-java) and answers it from the data file's "storefront" section (the
// system property "backend.data", default stubs/data/sample-store.json): each root field by its
// resolver, then only the fields the query selects that the data has, under their aliases,
// inline fragments matched by __typename.
package storefront;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import graphql.language.Argument;
import graphql.language.Field;
import graphql.language.InlineFragment;
import graphql.language.OperationDefinition;
import graphql.language.Selection;
import graphql.language.SelectionSet;
import graphql.language.StringValue;
import graphql.parser.Parser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class StorefrontServer {
    private StorefrontServer() {
    }

    /** The "data" object that answers the query. */
    public static JsonObject execute(String query) throws IOException {
        JsonObject store = load();
        OperationDefinition operation = (OperationDefinition) Parser.parse(query).getDefinitions().get(0);
        JsonObject data = new JsonObject();
        for (Selection<?> selection : operation.getSelectionSet().getSelections()) {
            Field field = (Field) selection;
            JsonElement value = resolveRoot(store, field);
            data.add(key(field), project(value, field.getSelectionSet()));
        }
        return data;
    }

    private static JsonObject load() throws IOException {
        String path = System.getProperty("backend.data", "stubs/data/sample-store.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("storefront");
        }
    }

    /** A root field's value: node(id) finds a product or collection by its id. */
    private static JsonElement resolveRoot(JsonObject store, Field field) {
        if ("node".equals(field.getName())) {
            String id = stringArgument(field, "id");
            for (String kind : new String[] {"products", "collections"}) {
                for (JsonElement item : store.getAsJsonArray(kind)) {
                    if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                        return item;
                    }
                }
            }
            return JsonNull.INSTANCE;
        }
        throw new IllegalArgumentException("Field '" + field.getName() + "' doesn't exist on type 'QueryRoot'");
    }

    private static String stringArgument(Field field, String name) {
        for (Argument argument : field.getArguments()) {
            if (argument.getName().equals(name)) {
                return ((StringValue) argument.getValue()).getValue();
            }
        }
        throw new IllegalArgumentException("Field '" + field.getName() + "' is missing required argument '" + name + "'");
    }

    /** The response key: the field's alias, or its name. */
    private static String key(Field field) {
        return field.getAlias() != null ? field.getAlias() : field.getName();
    }

    /** Keeps only the selected fields of a value, level by level. */
    private static JsonElement project(JsonElement value, SelectionSet selections) {
        if (selections == null || value == null || value.isJsonNull() || value.isJsonPrimitive()) {
            return value == null ? JsonNull.INSTANCE : value;
        }
        if (value.isJsonArray()) {
            JsonArray list = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                list.add(project(item, selections));
            }
            return list;
        }
        JsonObject source = value.getAsJsonObject();
        JsonObject result = new JsonObject();
        select(source, selections, result);
        return result;
    }

    private static void select(JsonObject source, SelectionSet selections, JsonObject result) {
        for (Selection<?> selection : selections.getSelections()) {
            if (selection instanceof InlineFragment) {
                InlineFragment fragment = (InlineFragment) selection;
                JsonElement type = source.get("__typename");
                if (type != null && type.getAsString().equals(fragment.getTypeCondition().getName())) {
                    select(source, fragment.getSelectionSet(), result);
                }
            } else {
                Field field = (Field) selection;
                if (source.has(field.getName())) {
                    result.add(key(field), project(source.get(field.getName()), field.getSelectionSet()));
                }
            }
        }
    }
}
