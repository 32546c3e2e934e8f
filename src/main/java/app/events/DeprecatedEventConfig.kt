package app.events

/** An event that stays but loses the parameters listed as deprecated. */
class DeprecatedEventConfig {
    /**
     * Reading eventName before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var eventName: String
    var deprecateParams: ArrayList<String> = ArrayList()
}
