/*
 * Walks one product through translation by hand. It collects the product's texts, builds the
 * request with its callback, lets the service call fail, then feeds an answer to the request
 * directly. answers records every result the caller receives together with its success flag, so
 * one list shows both the untranslated fallback and the translated product, in that order.
 */
package com.belrito.base.util

import com.belrito.BelritoApplication
import com.belrito.base.model.ApplicationConfig
import com.belrito.base.model.Product
import com.belrito.base.service.ResultCallback
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import translation.ProductTranslationCallback

/** A product's translation as AppUtils.translateProductAsync wires it, with the Weglot branch taken. */
@RunWith(RobolectricTestRunner::class)
class TranslationUtilsTest {
    /**
     * One entry per call to the caller: the result turned into a list, plus the success flag.
     */
    private val answers = ArrayList<Pair<List<Any?>, Boolean>>()
    private val caller = ResultCallback { result, success -> answers.add(result.toList() to success) }

    @Test
    fun aProductIsTranslatedWhenTheServiceAnswersAndKeptAsItWasWhenItCannot() {
        val realm = Realm.getDefaultInstance()
        // Not ready before any ApplicationConfig asking for translation is stored, and ready once
        // one is.
        assertFalse(TranslationUtils.isReady())
        realm.beginTransaction()
        realm.copyToRealm(ApplicationConfig().apply { `realmSet$isNeedTranslate`(true) })
        realm.g()
        assertTrue(TranslationUtils.isReady())
        // commit writes the language synchronously, before the texts are collected and sent.
        BelritoApplication.instance.preferences.edit().putString("languageCode", "de").commit()

        val product = Product().apply { id = "p1"; title = "Shirt" }
        val texts = TranslationUtils.collectTexts(product, 0)
        // One entry per translatable text: its position, the key of the field it comes from, and
        // its current value.
        assertEquals(listOf(mapOf("index" to 0, "key" to "keyName", "value" to "Shirt")), texts)
        val request = TranslationRequestCallback(texts, product, ProductTranslationCallback(caller, product, 4), 1)

        // The service isn't here: the request fails and the caller gets the product untranslated.
        TranslationUtils.translateTexts(request, TranslationUtils.getLanguageCode(), texts)
        // answers[0] is a one-element list holding the product, with success true.
        assertEquals(listOf(listOf<Any?>(product) to true), answers)
        assertEquals("Shirt", product.title)

        // An answer lists the translations in the order of the texts; each goes back to its field.
        request.onResult(arrayOf(listOf("Hemd")), true)
        assertEquals("Hemd", product.title)
        // The very same object, so the translation is written into the product in place, not into
        // a copy.
        assertSame(product, answers[1].first.single())
        assertTrue(answers[1].second)
    }
}
