// Stand-in for the other app stores' referrer clients: no such store is on this host, so each
// source answers that it has no referrer.
package app.startup

import android.content.Context
import app.referrer.ReferrerDetails

fun analyticsInit(context: Context): ReferrerDetails? = null

fun pushInit(context: Context): ReferrerDetails? = null

fun cacheInit(context: Context): ReferrerDetails? = null
