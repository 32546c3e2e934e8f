// Stand-in for the database library (Realm): a query's conditions, in groups (a opens one, b
// closes it, j joins the next condition with OR; conditions are otherwise joined with AND), and
// k adds a raw predicate of the form "field == $n" or "field != $n" ($n is the n-th argument).
package io.realm.internal;

import io.realm.f_2;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.RealmAny;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TableQuery {
    private static final Pattern PREDICATE = Pattern.compile("\\s*(\\S+)\\s*(==|!=)\\s*\\$(\\d+)\\s*");

    /** Whether the conditions were checked since the last raw predicate. */
    public boolean d = true;
    private final Deque<List<List<Predicate<Function<String, Object>>>>> groups = new ArrayDeque<>();

    public TableQuery() {
        groups.push(newGroup());
    }

    private static List<List<Predicate<Function<String, Object>>>> newGroup() {
        List<List<Predicate<Function<String, Object>>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    /** Adds a condition on a field's value. */
    public void add(String field, Predicate<Object> condition) {
        add(fields -> condition.test(fields.apply(field)));
    }

    private void add(Predicate<Function<String, Object>> condition) {
        List<List<Predicate<Function<String, Object>>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
    }

    /** Opens a group. */
    public void a() {
        groups.push(newGroup());
    }

    /** Closes the open group. */
    public void b() {
        if (groups.size() == 1) {
            throw new UnsupportedOperationException("Unbalanced group: endGroup() without beginGroup().");
        }
        List<List<Predicate<Function<String, Object>>>> group = groups.pop();
        add(fields -> matches(group, fields));
    }

    /** Joins the next condition with OR. */
    public void j() {
        groups.peek().add(new ArrayList<>());
    }

    public void k(OsKeyPathMapping mapping, String predicate, long[] argumentHandles) {
        Matcher matcher = PREDICATE.matcher(predicate);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Illegal Argument: unsupported predicate '" + predicate + "'");
        }
        Object argument = RealmAny.valueOf(argumentHandles[Integer.parseInt(matcher.group(3))]);
        Object value = argument instanceof f_2 ? ((f_2) argument).value : argument;
        boolean equal = "==".equals(matcher.group(2));
        add(matcher.group(1), field -> same(field, value) == equal);
        d = false;
    }

    /** A field name as a predicate writes it. */
    public static String d(String field) {
        return field.replace(" ", "\\ ");
    }

    /** Whether an object passes the conditions; fields reads a field's value by name. */
    public boolean matches(Function<String, Object> fields) {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup(): a group was opened and not closed.");
        }
        return matches(groups.peek(), fields);
    }

    private static boolean matches(List<List<Predicate<Function<String, Object>>>> group, Function<String, Object> fields) {
        for (List<Predicate<Function<String, Object>>> all : group) {
            if (all.stream().allMatch(condition -> condition.test(fields))) {
                return true;
            }
        }
        return false;
    }

    /** Equality of stored values: numbers by value, whatever their boxed type. */
    public static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }
}
