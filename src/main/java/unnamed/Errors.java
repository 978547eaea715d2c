package unnamed;

/** Kotlin's error()/check failure: throws IllegalStateException with the message. */
public final class Errors {
    private Errors() { }

    public static void illegalState(String message) { throw new IllegalStateException(message); }
}
