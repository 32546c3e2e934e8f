// Stand-in for Matomo's logger: keeps the debug lines it is handed.
package logoutput

/** Debug log. */
object Logger2 {
    @JvmField val lines = ArrayList<List<Any?>>()
    @JvmStatic fun debug(args: Array<Any?>) { lines.add(args.toList()) }
}
