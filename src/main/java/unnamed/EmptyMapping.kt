/*
 * Exposes Kotlin's shared empty Long set; @JvmField makes it a plain static field for Java.
 */
package unnamed

/** Kotlin's empty collections under the decompiled name (PlaylistSyncScheduler: no sync running). */
object EmptyMapping {
    @JvmField
    val EMPTY: Set<Long> = emptySet()
}
