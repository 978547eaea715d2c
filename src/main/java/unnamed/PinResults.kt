package unnamed

/** Setting the PIN failed: a PIN is set and the current PIN given was missing or wrong. */
object PinRejected

/** The PIN was saved. */
object PinChanged
