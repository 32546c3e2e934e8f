// Stand-in for the database library (Realm): a query's conditions. k adds a raw predicate of
// the form "field == $n" or "field != $n" ($n is the n-th argument).
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.z_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TableQuery {
    private static final Pattern PREDICATE = Pattern.compile("\\s*(\\S+)\\s*(==|!=)\\s*\\$(\\d+)\\s*");

    private final List<Condition> conditions = new ArrayList<>();

    public void k(OsKeyPathMapping mapping, String predicate, long[] argumentHandles) {
        Matcher matcher = PREDICATE.matcher(predicate);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Illegal Argument: unsupported predicate '" + predicate + "'");
        }
        conditions.add(new Condition(matcher.group(1), "==".equals(matcher.group(2)),
                z_2.valueOf(argumentHandles[Integer.parseInt(matcher.group(3))])));
    }

    /** Whether an object passes every condition; fields reads a field's value by name. */
    public boolean matches(Function<String, Object> fields) {
        for (Condition condition : conditions) {
            if (Objects.equals(fields.apply(condition.field), condition.value) != condition.equal) {
                return false;
            }
        }
        return true;
    }

    private static final class Condition {
        final String field;
        final boolean equal;
        final Object value;

        Condition(String field, boolean equal, Object value) {
            this.field = field;
            this.equal = equal;
            this.value = value;
        }
    }
}
