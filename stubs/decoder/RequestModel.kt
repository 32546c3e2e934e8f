// Stand-in for ExoPlayer's media load data (renamed decoder.RequestModel): what was loaded.
package decoder

/** One load's data. */
class RequestModel(@JvmField val uri: String?)
