// Stand-in for the code shrinker's (R8's) outlined helpers, which it placed in androidx.collection:
// short static sequences that the app's code calls in place of repeated code.
package androidx.collection;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/** Formatting, builder and map helpers shared by the app's code. */
public final class a_2 {
    private a_2() {
    }

    /** Kotlin's String.format(format, *args) over the first count args; message names it in the null check. */
    public static String s(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /** A builder that starts with text. */
    public static StringBuilder w(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** A mutable map holding one entry. */
    public static HashMap<String, Object> z(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** An item name: the product title, " - ", then the variant title. */
    public static String k(String productTitle, String variantTitle) {
        return productTitle + " - " + variantTitle;
    }

    /** first followed by second's text ("null" for null). */
    public static String D(String first, Object second) {
        return first + second;
    }

    /** The n-th element from the end of the list (1 is the last). */
    public static Object b(int n, java.util.List<?> list) {
        return list.get(list.size() - n);
    }
}
