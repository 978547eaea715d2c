/*
 * getValue always returns the one registry given at construction, so every reader shares that
 * instance.
 */
package unnamed

/**
 * ServiceFactory case 58: the holder of the container's ValueRegistry. The decompiled line names it
 * ValueHolder, which in this tree is the read-only value interface, so it is built under this name.
 */
class ValueRegistryHolder(private val registry: ValueRegistry) : ValueHolder {
    override fun getValue(): Any = registry
}
