package unnamed

/**
 * ServiceFactory case 59: a container singleton built with no arguments, which case 58 (ValueHolder)
 * takes; nothing in the tree reads either from the container, so no members are known.
 */
class ValueRegistry
