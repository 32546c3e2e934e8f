package com.belrito.base.activity;

/**
 * The search filter screen of the search integration.
 */
public class IntegrationSearchFilterActivity extends ThemeBaseActivity {
    public static int filterState;
}
