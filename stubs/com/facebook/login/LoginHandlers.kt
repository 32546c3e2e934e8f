// Stand-in for the Facebook SDK's login client and its custom-tab / native-app login handlers: they keep the results they are handed.
package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookException

/** The login client. */
class LoginClient {
    /** One login request. */
    class Request(@JvmField val applicationId: String?)
}

/** Logs in through a custom tab; keeps each outcome (bundle, error). */
class CustomTabLoginMethodHandler {
    @JvmField val outcomes = ArrayList<Pair<Bundle?, FacebookException?>>()
    fun i(request: LoginClient.Request, bundle: Bundle) {
        if (bundle.getString("error") != null) throw FacebookException(bundle.getString("error"))
    }
    fun n(request: LoginClient.Request, bundle: Bundle?, error: FacebookException?) { outcomes.add(Pair(bundle, error)) }
}

/** Logs in through the Facebook app; keeps each success bundle and each error. */
class NativeAppLoginMethodHandler {
    @JvmField val successes = ArrayList<Bundle>()
    @JvmField val errors = ArrayList<List<String?>>()
    fun i(request: LoginClient.Request, bundle: Bundle) {
        if (bundle.getString("error") != null) throw FacebookException(bundle.getString("error"))
    }
    fun o(request: LoginClient.Request, bundle: Bundle) { successes.add(bundle) }
    fun n(request: LoginClient.Request, code: String?, message: String?, status: String?) { errors.add(listOf(code, message, status)) }
}
