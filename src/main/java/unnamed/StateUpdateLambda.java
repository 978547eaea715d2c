/*
 * Two-kind suspend lambda over a dr5 state and a Long id. invoke copies both into a new instance
 * of the same kind and runs its t at once with m88.a. t returns the result of dr5.a, called with
 * the state, fixed nulls, falses and zeros, and a trailing constant.
 */
package unnamed;

public final class StateUpdateLambda extends lr7 implements ComposableFunction2 {
    public final byte kind;
    public dr5 state;
    public Long id;

    public StateUpdateLambda(int arity, k41 completion, byte b) {
        super(arity, completion);
        this.kind = b;
    }

    @Override
    public final Object t(Object result) {
        switch (kind) {
            // Kind 0 passes id != null followed by id; id 7 gives true and 7, while null gives
            // false and null.
            case 0: {
                dr5 state = this.state;
                Long id = this.id;
                yb6.A(result);
                return dr5.a(
                        state, null, null, false, false, false, null, null, 0L, 0L, false, null, null,
                        id != null, id, false, null, false, 1900543
                );
            }
            // Other kinds put id in a later slot and pass false and null where kind 0 put the flag
            // and the id.
            default: {
                dr5 state = this.state;
                Long id = this.id;
                yb6.A(result);
                return dr5.a(
                        state, null, null, false, false, false, null, null, 0L, 0L, false, null, null,
                        false, null, false, id, false, 1572863
                );
            }
        }
    }

    @Override
    public final Object invoke(Object state, Object id, Object completion) {
        byte kind = this.kind;
        m88 unit = m88.a;
        dr5 dr = (dr5) state;
        Long longId = (Long) id;
        k41 cont = (k41) completion;
        switch (kind) {
            case 0: {
                StateUpdateLambda lambda = new StateUpdateLambda(3, cont, (byte) 0);
                lambda.state = dr;
                lambda.id = longId;
                return lambda.t(unit);
            }
            default: {
                StateUpdateLambda lambda = new StateUpdateLambda(3, cont, (byte) 1);
                lambda.state = dr;
                lambda.id = longId;
                return lambda.t(unit);
            }
        }
    }
}
