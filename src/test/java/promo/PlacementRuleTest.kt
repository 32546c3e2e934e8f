/*
 * Parses PlacementRule from JSON with Gson and checks its fields and its locale-dependent title.
 * The title reads the default locale, so that locale is saved when the test object is created and
 * restored after each test.
 */
package promo

import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Locale

class PlacementRuleTest {
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    /**
     * Inserts the title as raw JSON, so it can be a map of locale tags or a plain string.
     */
    private fun rule(title: String) = Gson().fromJson(
        """{"placement":"pdp","type":"similar","rulesetId":"r9","enabled":true,"title":$title}""",
        PlacementRule::class.java
    )

    @Test
    fun readsTheRuleAndItsTitleForTheLocale() {
        val rule = rule("""{"en-US":"You may like","fr":"Vous aimerez","fr-CA":"Pour vous"}""")
        assertEquals("pdp", rule.placement)
        assertEquals("r9", rule.rulesetId)
        // The JSON has no limit, yet limit reads 10.
        assertEquals("10", rule.limit)
        // fr-CA takes its exact entry, France falls back to the fr entry, and Germany, which has
        // no German entry, gets the en-US text.
        Locale.setDefault(Locale.CANADA_FRENCH)
        assertEquals("Pour vous", rule.localizedTitle)
        Locale.setDefault(Locale.FRANCE)
        assertEquals("Vous aimerez", rule.localizedTitle)
        Locale.setDefault(Locale.GERMANY)
        assertEquals("You may like", rule.localizedTitle)
    }

    @Test
    fun aPlainOrMissingTitleGivesEmpty() {
        // A plain-string title yields empty text, as does a missing title. A missing enabled field
        // reads false.
        assertEquals("", rule("\"Plain\"").localizedTitle)
        val none = Gson().fromJson("{}", PlacementRule::class.java)
        assertEquals("", none.localizedTitle)
        assertFalse(none.isEnabled)
    }
}
