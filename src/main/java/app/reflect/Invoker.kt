package app.reflect

/** Marks a caller whose receiver is bound at construction. */
interface Invoker
