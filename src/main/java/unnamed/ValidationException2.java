/*
 * ValidationException subtype that passes its message to the parent constructor.
 */
package unnamed;

public final class ValidationException2 extends ValidationException {
    public ValidationException2(String message) {
        super(message);
    }
}
