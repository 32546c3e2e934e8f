// Stand-in for the phone-number library's regex cache: compiled patterns by regex, the least
// recently used dropped once there are more than size.
package regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/** Compiles each regex once and keeps the most recently used. */
public final class RegexCache {
    private final LinkedHashMap<String, Pattern> cache;

    /** The byte only tells this constructor apart. */
    public RegexCache(final int size, byte unused) {
        cache = new LinkedHashMap<String, Pattern>(size, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Pattern> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized Pattern patternFor(String regex) {
        Pattern pattern = cache.get(regex);
        if (pattern == null) {
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }
}
