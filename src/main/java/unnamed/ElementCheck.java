/*
 * Checks elements and evaluates a scope into a CheckOutcome.
 */
package unnamed;

public interface ElementCheck {
    boolean accepts(CheckedElement element);

    CheckOutcome evaluate(CheckScope scope);

    boolean supports(CheckedElement element);
}
