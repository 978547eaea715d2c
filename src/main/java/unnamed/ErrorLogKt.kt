package unnamed

/** The ErrorLog facade as the Kotlin callers name it. */
object ErrorLogKt {
    /** The label of a server address: its host (the default name of a new playlist). */
    @JvmStatic
    fun lookup(url: String): String? = RequestCounter.key(url).takeIf { it.isNotEmpty() }
}
