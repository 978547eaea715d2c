package unnamed;

/** A kind-dispatched StepAction (R8 merged lambdas: the byte picks the case). */
public final class cc1 implements StepAction {
    public final byte kind;

    public cc1(byte kind) {
        this.kind = kind;
    }

    /** Case 9 (AUTO_VALID) has nothing to do: the step is always valid. */
    @Override
    public void run() {
    }
}
