// Stand-in for an SDK's task holder: keeps the future (or scan session) a posted task completes.
package common

/** Holds [future], which the task completes. */
class RegexCache(@JvmField var future: Any?)
