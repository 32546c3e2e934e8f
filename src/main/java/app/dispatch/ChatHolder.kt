package app.dispatch

/** A chat message holder: [screen] is the chat screen the message goes to (TaskRunner 9). */
class ChatHolder(@JvmField var screen: Any)
