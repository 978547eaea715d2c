/*
 * Three-argument suspend lambda whose kind picks one of three transforms. x is the entry point: it
 * builds a fresh instance with the same kind, stores the first two arguments in input and offset,
 * and runs invokeSuspend once with Unit. Kinds 0 and 1 return the result of dr5.a over the stored
 * state with the long written into one of its two long parameters. Any other kind pairs the long
 * with a nullable Long in an Item.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LoadContinuation extends SuspendLambda implements ComposableFunction2 {
    public final byte kind;
    public Object input;
    public long offset;

    public LoadContinuation(int arity, Continuation continuation, byte b) {
        super(arity, continuation);
        this.kind = b;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        switch (kind) {
            case 0:
                dr5 state = (dr5) this.input;
                long j = this.offset;
                ResultKt.A(input);
                // Kind 0 puts offset in the first long parameter and 0L in the second, with its
                // own final mask argument.
                return dr5.a(state, null, null, false, false, false, null, null, j, 0L, false, null, null, false, null, false, null, false, 2095103);
            case 1:
                dr5 state1 = (dr5) this.input;
                long j1 = this.offset;
                ResultKt.A(input);
                // Kind 1 is the mirror of kind 0: 0L first, offset second, and a different final
                // mask.
                return dr5.a(state1, null, null, false, false, false, null, null, 0L, j1, false, null, null, false, null, false, null, false, 2093055);
            default:
                long longValue = this.offset;
                Long l = (Long) this.input;
                ResultKt.A(input);
                // Kind 2 keeps the long in offset and the Long in input, so Item gets the long
                // first and the possibly null Long second.
                return new Item(new Long(longValue), l);
        }
    }

    @Override // unnamed.ComposableFunction2
    public final Object x(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.a;
        switch (b) {
            case 0:
                dr5 state = (dr5) obj;
                // Reading through Number accepts any boxed numeric type before it is narrowed to
                // long.
                long longValue = ((Number) obj2).longValue();
                Continuation continuation = (Continuation) obj3;
                // Each call gets its own instance, so one call's input and offset never overwrite
                // another's; arity 3 matches the three x arguments.
                LoadContinuation loadContinuation = new LoadContinuation(3, continuation, (byte) 0);
                loadContinuation.input = state;
                loadContinuation.offset = longValue;
                return loadContinuation.invokeSuspend(unit);
            case 1:
                dr5 state1 = (dr5) obj;
                long longValue2 = ((Number) obj2).longValue();
                Continuation continuation2 = (Continuation) obj3;
                LoadContinuation loadContinuation2 = new LoadContinuation(3, continuation2, (byte) 1);
                loadContinuation2.input = state1;
                loadContinuation2.offset = longValue2;
                return loadContinuation2.invokeSuspend(unit);
            default:
                // Kind 2 takes its long from the first argument, not the second as kinds 0 and 1
                // do.
                long longValue3 = ((Number) obj).longValue();
                Long l = (Long) obj2;
                Continuation continuation3 = (Continuation) obj3;
                LoadContinuation loadContinuation3 = new LoadContinuation(3, continuation3, (byte) 2);
                loadContinuation3.offset = longValue3;
                loadContinuation3.input = l;
                return loadContinuation3.invokeSuspend(unit);
        }
    }
}
