package unnamed;

public final class us6 extends l41 {
    public se6 state;
    public Object result;
    public int resultFlags;
    public final ys6 owner;

    public us6(ys6 owner, l41 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resume entry point for the suspended call.
     */
    @Override
    public final Object t(Object result) {
        // Store the resumed result, flag the continuation as resumed and re-enter the suspend call.
        this.result = result;
        // Setting the sign bit marks that the result is set, so a.a continues from stored state
        // instead of starting over.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.a(0L, this);
    }
}
