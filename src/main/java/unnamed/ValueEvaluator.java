/*
 * Contract for running a two-argument block under a continuation and for exposing a descriptor
 * stream.
 */
package unnamed;

public interface ValueEvaluator {
    Object evaluate(PairFunction block, ContinuationStep continuation);

    ValueStream getDescriptor();
}
