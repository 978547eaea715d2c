/*
 * Represents a coroutine context as a chain of nodes, each adding one element to the context on
 * its left, so the most recently added element sits at the head. get walks from the head toward
 * the innermost element. fold visits the innermost left first. minusKey rebuilds only the part of
 * the chain in front of the removed element. equals and hashCode treat two chains as equal when
 * they hold the same elements in any order.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(Element element, CoroutineContext left) {
        // Fails fast with a NullPointerException when left is null.
        left.getClass();
        this.left = left;
        this.element = element;
    }

    @Override
    public final Object fold(SuspendFunction2 operation, Object initial) {
        // Folding the left side first means the operation sees elements in the order they were
        // added, oldest first.
        return operation.invoke(this.left.fold(operation, initial), this.element);
    }

    @Override
    public final CoroutineContext minusKey(DataSource key) {
        key.getClass();
        Element element = this.element;
        // An element answers get with itself when the key matches, so a hit here means this node's
        // element is dropped and its left side is returned unchanged.
        Element element2 = element.get(key);
        CoroutineContext coroutineContext = this.left;
        if (element2 != null) {
            return coroutineContext;
        }
        CoroutineContext minusKey = coroutineContext.minusKey(key);
        // Returning this when nothing was removed keeps the same instance, so callers can detect a
        // no-op by identity.
        if (minusKey == coroutineContext) {
            return this;
        }
        // If the removal empties the left side, the lone element stands as the context instead of
        // a node with an empty side.
        return minusKey == EmptyContext.INSTANCE ? element : new CombinedContext(element, minusKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ObfuscatedStateHelpers.mergeMessages(this, context);
    }

    @Override
    public final Element get(DataSource key) {
        key.getClass();
        CombinedContext combinedContext = this;
        // A loop rather than recursion, so long chains add no stack depth; the first match from
        // the head wins.
        while (true) {
            Element element = combinedContext.element.get(key);
            if (element != null) {
                return element;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                // The innermost left is not a node, so its own get gives the answer.
                return coroutineContext.get(key);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext combinedContext = (CombinedContext) obj;
                // i counts the other chain's elements and i2 counts this chain's: a node whose
                // left is not a node holds two, and each further nested node adds one, so A+B+C, a
                // node around a node around A, counts 3.
                int i = 2;
                CombinedContext combinedContext2 = combinedContext;
                int i2 = 2;
                while (true) {
                    CoroutineContext coroutineContext = combinedContext2.left;
                    CombinedContext combinedContext3 = coroutineContext instanceof CombinedContext ? (CombinedContext) coroutineContext : null;
                    if (combinedContext3 == null) {
                        CombinedContext combinedContext4 = this;
                        while (true) {
                            CoroutineContext coroutineContext2 = combinedContext4.left;
                            CombinedContext combinedContext5 = coroutineContext2 instanceof CombinedContext ? (CombinedContext) coroutineContext2 : null;
                            if (combinedContext5 == null) {
                                boolean z = false;
                                // With equal counts, every element of this chain must be found
                                // under its own key in the other chain.
                                if (i2 == i) {
                                    CombinedContext combinedContext6 = this;
                                    while (true) {
                                        Element element = combinedContext6.element;
                                        if (!ObfuscatedStateHelpers.safeEquals(combinedContext.get(element.getKey()), element)) {
                                            break;
                                        }
                                        CoroutineContext coroutineContext3 = combinedContext6.left;
                                        if (!(coroutineContext3 instanceof CombinedContext)) {
                                            coroutineContext3.getClass();
                                            // The innermost left is cast to Element, so the chain
                                            // must end in a single element.
                                            Element element2 = (Element) coroutineContext3;
                                            z = ObfuscatedStateHelpers.safeEquals(combinedContext.get(element2.getKey()), element2);
                                            break;
                                        }
                                        combinedContext6 = (CombinedContext) coroutineContext3;
                                    }
                                    if (!z) {
                                        return false;
                                    }
                                    return true;
                                }
                                return false;
                            } else {
                                i2++;
                                combinedContext4 = combinedContext5;
                            }
                        }
                    } else {
                        i++;
                        combinedContext2 = combinedContext3;
                    }
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the element hashes through the chain, so the result does not depend on order,
        // matching equals.
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final String toString() {
        // Renders the folded summary between square brackets.
        return HashCombiner.append(new StringBuilder("["), (String) fold(new ContextSummarizer((byte) 12), ""), ']');
    }
}
