/*
 * Static helpers consulted before and during translation: the integration check, the chosen
 * language, and a translate call that answers the callback at once with the entries unchanged.
 */
package com.belrito.base.util;

import com.belrito.BelritoApplication;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.translate.TranslationEntry;

import java.util.ArrayList;

/**
 * Content translation: whether a translation integration is active, the language, and the call.
 */
public final class TranslationHelper {
    private TranslationHelper() {
    }

    /** Whether langshop or weglot is active. */
    public static boolean isEnabled() {
        return AppConfig.isIntegrationActive("langshop") || AppConfig.isIntegrationActive("weglot");
    }

    /** The language chosen in the app. */
    public static String currentLanguage() {
        // Falls back to the device locale's language code, such as "en", when no languageCode
        // preference is stored.
        return BelritoApplication.instance.preferences.getString("languageCode", java.util.Locale.getDefault().getLanguage());
    }

    /** Hands the entries to the callback (no translation service can be reached here). */
    public static void translate(TranslationCallback callback, String language, ArrayList<TranslationEntry> entries) {
        // The callback runs before translate returns, on the caller's thread.
        callback.onTranslated(entries);
    }
}
