/*
 * Collects a product's translatable text, sends it to Translator and parses the answers.
 * collectTexts builds the text maps that translateTexts flattens into plain strings and that
 * TranslationRequestCallback later matches by position. parseTranslations turns a JSON answer into
 * TranslationItem objects for the products sent. isReady and getLanguageCode only read stored
 * state: the Realm configuration row and the app preferences.
 */
package com.belrito.base.util;

import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.Product;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import translate.Translator;

/**
 * The app's side of content translation: whether it is on, which texts of a product go to the
 * translation service, the language they go into, and the request itself.
 */
public final class TranslationUtils {
    private TranslationUtils() {
    }

    /** Whether the stored app configuration says the store's content needs translating. */
    public static boolean isReady() {
        // findFirst gives null when no ApplicationConfig is stored, and that counts as not ready.
        ApplicationConfig config = Realm.getDefaultInstance().where(ApplicationConfig.class).findFirst();
        // Boolean.TRUE.equals treats a null flag the same as false.
        return config != null && Boolean.TRUE.equals(config.realmGet$isNeedTranslate());
    }

    /**
     * The product's texts to translate, in request order. Each text holds the product's position
     * in the request ("index"), the field it comes from ("key": "keyName" for the title) and the
     * text itself ("value"). A missing product or an empty title gives none.
     */
    public static ArrayList<Map<String, Object>> collectTexts(Product product, int productIndex) {
        // A fresh list on each call; at most one text is added, so a product yields zero or one
        // entries.
        ArrayList<Map<String, Object>> texts = new ArrayList<>();
        if (product != null && !TextUtils.isEmpty(product.getTitle())) {
            Map<String, Object> text = new HashMap<>();
            text.put("index", productIndex);
            text.put("key", "keyName");
            text.put("value", product.getTitle());
            texts.add(text);
        }
        return texts;
    }

    /** The language the user chose for the app, or null before any choice. */
    public static String getLanguageCode() {
        // Unlike TranslationHelper.currentLanguage, no device-locale fallback is used here.
        return BelritoApplication.instance.preferences.getString("languageCode", null);
    }

    /** Sends the texts' values to the translation service, into the language; it answers the callback. */
    public static void translateTexts(TranslationRequestCallback callback, String language,
                                      List<Map<String, Object>> texts) {
        // values keeps the order of texts, which is the order the answer's translations are
        // matched back in.
        ArrayList<String> values = new ArrayList<>();
        for (Map<String, Object> text : texts) {
            values.add((String) text.get("value"));
        }
        // Translator answers the given callback; nothing is returned here.
        Translator.translateTexts(language, values, callback);
    }

    /**
     * The translations of a translation answer ({"translations": [{"entityType", "key", "index",
     * "subIndex", "valueIndex", "text"}]}) that refer to one of the products sent.
     */
    public static ArrayList<com.belrito.base.model.translate.TranslationItem> parseTranslations(org.json.JSONObject answer, ArrayList<Object> products) {
        ArrayList<com.belrito.base.model.translate.TranslationItem> items = new ArrayList<>();
        org.json.JSONArray translations = answer.optJSONArray("translations");
        // A missing translations array ends the loop at once and an empty list is returned.
        for (int i = 0; translations != null && i < translations.length(); i++) {
            org.json.JSONObject t = translations.optJSONObject(i);
            com.belrito.base.model.translate.TranslationItem item = new com.belrito.base.model.translate.TranslationItem();
            // The opt getters never throw on a missing member: entityType defaults to "product",
            // the numbers to 0 and the key and text to an empty string.
            item.entityType = t.optString("entityType", "product");
            item.key = t.optString("key");
            item.productIndex = t.optInt("index");
            item.subIndex = t.optInt("subIndex");
            item.valueIndex = t.optInt("valueIndex");
            item.translatedText = t.optString("text");
            // An item is kept only while its index is below the number of products sent; with two
            // products, an index of 2 is left out.
            if (item.productIndex < products.size()) {
                items.add(item);
            }
        }
        return items;
    }
}
