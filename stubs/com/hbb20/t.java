// Stand-in for the country-code picker library's country-change listener (OnCountryChangeListener,
// kept under its obfuscated name): b is called after the user picks another country.
package com.hbb20;

/**
 * Told when the picker's selected country changes.
 */
public interface t {
    void b();
}
