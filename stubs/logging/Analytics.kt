// Stand-in for Matomo's log tagging (renamed logging.Analytics): keeps the tags it is handed.
package logging

/** Tags the next log line. */
object Analytics {
    @JvmField val tags = ArrayList<String?>()
    @JvmStatic fun tag(tag: String?) { tags.add(tag) }
}
