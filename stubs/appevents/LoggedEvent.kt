// Stand-in for the analytics SDK's logged app event: its name.
package appevents

class LoggedEvent(val eventName: String)
