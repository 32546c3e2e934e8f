/*
 * Wraps another ResultCallback and keeps the showcases that were sent to translation, so a failed
 * answer can still be served from the untranslated list.
 */
package showcase;

import com.belrito.base.service.ResultCallback;

import io.realm.RealmList;

/**
 * Takes the translation service's answer for a list of showcases and answers the caller: the
 * translated showcases on success, else the showcases as they were; either way with success.
 * The kind says which job asked (6: AppUtils.translateShowcasesAsync).
 */
public final class ShowcaseTranslationCallback implements ResultCallback {
    private final ResultCallback callback;
    private final RealmList<?> showcases;

    public ShowcaseTranslationCallback(int kind, ResultCallback callback, RealmList<?> showcases) {
        this.callback = callback;
        this.showcases = showcases;
    }

    @Override
    public void onResult(Object[] result, boolean success) {
        // Success passes the result array on unchanged; failure wraps the original list as
        // [showcases]. The caller always sees true.
        callback.onResult(success ? result : new Object[] {showcases}, true);
    }
}
