// Stand-in for the content-translation service's client (the Langshop / Weglot integrations, a
// network service that isn't here): no request can reach the service, so each one fails at once
// and the caller's own fallback runs.
package translate;

import com.belrito.base.service.ResultCallback;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/** Requests to the translation service; each answers its callback with (reason, false). */
public final class Translator {
    private static final String UNREACHABLE = "translation service not reachable";

    private Translator() {
    }

    public static void translateCollection(RealmList<?> values, ResultCallback callback) {
        callback.onResult(new Object[] {UNREACHABLE}, false);
    }

    public static void translateArray(ArrayList<?> values, ResultCallback callback) {
        callback.onResult(new Object[] {UNREACHABLE}, false);
    }

    public static void translateList(List<?> values, ResultCallback callback) {
        callback.onResult(new Object[] {UNREACHABLE}, false);
    }

    public static void translateShowcases(RealmList<?> showcases, ResultCallback callback) {
        callback.onResult(new Object[] {UNREACHABLE}, false);
    }

    /** The texts, into the language; the answer would list the translations in the same order. */
    public static void translateTexts(String language, List<String> texts, ResultCallback callback) {
        callback.onResult(new Object[] {UNREACHABLE}, false);
    }
}
