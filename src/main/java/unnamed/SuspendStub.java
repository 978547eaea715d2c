package unnamed;

/** Base of TimeoutHolder (no members are called through it yet). */
public class SuspendStub {
}
