package com.belrito.base.activity;

/**
 * A blog's articles.
 */
public final class CommonBlogActivity extends BelritoBaseActivity {
}
