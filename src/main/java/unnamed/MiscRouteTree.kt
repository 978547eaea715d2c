/*
 * Models a route tree for MiscHelpers.buildTree. A TreeNode pairs a RouteKind (constant text,
 * named argument, wildcard, keyed matcher, nested or labeled) with child nodes and attached
 * handlers. Building collects each node's children into a TreeBuilderState and turns it into a
 * NodeWrapper: UnsupportedTree when there is no built form, or a LeafNode that holds children by
 * key, matchers by key and a default matcher for its own node. Each LeafNode subclass adds one
 * slot for a single argument, nested or labeled child.
 */
package unnamed

/*
 * MiscHelpers.buildTree's names: a route tree whose nodes have a kind (constant segment,
 * argument, wildcard, matcher, nested or labeled), and the compact form it is built into.
 */

/** What a route node matches. */
interface RouteKind

/** A kind with a name (an argument's). */
interface Named {
    /**
     * The name an argument kind binds its matched segment to.
     */
    fun getName(): String
}

class ConstantSegment(val text: String) : RouteKind
/**
 * A null prefix or suffix means the argument has none.
 */
class ArgumentKind(private val name: String, val prefix: String?, val suffix: String?) : RouteKind, Named {
    override fun getName(): String = name
}
object WildcardKind : RouteKind
/**
 * The key is compared with matcher maps' keys, so it needs consistent equals and hashCode.
 */
class MatcherKind(val key: Any) : RouteKind
object NestedKind : RouteKind
class LabeledKind(val label: String, val separator: String) : RouteKind

/** A route node: its kind, its children and the attributes (handlers) attached to it. */
class TreeNode(val kind: RouteKind, val children: List<TreeNode>, val attributes: List<Any>)

/**
 * DEFAULT is the only policy.
 */
enum class MatchPolicy { DEFAULT }

/** A leaf matched by its kind's key, with the policy and weight it is matched with. */
class NodeMatcher(val node: TreeNode, val policy: MatchPolicy, val weight: Double)

/** The built form of a route node. */
sealed class NodeWrapper

/** A node that has no built form (the caller keeps walking the route tree). */
object UnsupportedTree : NodeWrapper()

/**
 * nodes holds built children by segment key, and matchers holds them by kind key.
 */
open class LeafNode(
    val nodes: Map<String, NodeWrapper>,
    val root: TreeNode,
    val descriptor: NodeMatcher,
    val matchers: Map<Any, NodeMatcher>
) : NodeWrapper()

/**
 * argument pairs the argument's name with its built subtree.
 */
class ArgumentNode(nodes: Map<String, NodeWrapper>, root: TreeNode, descriptor: NodeMatcher, matchers: Map<Any, NodeMatcher>, val argument: Pair<String, NodeWrapper>) :
    LeafNode(nodes, root, descriptor, matchers)

class NestedNode(nodes: Map<String, NodeWrapper>, root: TreeNode, descriptor: NodeMatcher, matchers: Map<Any, NodeMatcher>, val nested: NodeWrapper) :
    LeafNode(nodes, root, descriptor, matchers)

/**
 * labeled pairs a label with its built subtree.
 */
class LabeledNode(nodes: Map<String, NodeWrapper>, root: TreeNode, descriptor: NodeMatcher, matchers: Map<Any, NodeMatcher>, val labeled: Pair<String, NodeWrapper>) :
    LeafNode(nodes, root, descriptor, matchers)

/** What buildTree collects from a node's children before choosing the built form. */
class TreeBuilderState(val node: Any) {
    /**
     * Insertion-ordered maps keep children in the order they were added; the fields are typed Any,
     * so readers cast them back.
     */
    val children: Any = LinkedHashMap<String, NodeWrapper>()
    val matchers: Any = LinkedHashMap<Any, NodeMatcher>()
    /**
     * These stay null until a child of that kind is recorded.
     */
    var argument: Any? = null
    var nested: Any? = null
    var labeled: Any? = null
    /**
     * Built at construction with DEFAULT policy and weight 1.0; a node that is not a TreeNode
     * throws ClassCastException here.
     */
    val descriptor: Any = NodeMatcher(node as TreeNode, MatchPolicy.DEFAULT, 1.0)
}

/** Segment keys; mode 2 compares them case-insensitively. */
fun normalizeKey(mode: Int, text: String): String = if (mode and 2 != 0) text.lowercase() else text
