/*
 * Adapts three-argument callbacks into Kotlin function references, with kind choosing the target.
 * Kinds 0 and 1 forward a cancelled element and its coroutine context to the flow's
 * databaseTaskStatement. Kind 2 forwards a query and a continuation to a PagingStateHolder and
 * returns its result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

public final class CancellationHandlerWrapper extends FunctionReference implements Function3 {
    public final byte kind;

    public CancellationHandlerWrapper(Flow2 flow, byte b) {
        // Only b == 1 selects the channel-result name and signature; every other value, including
        // 0, selects the plain cancellation one.
        super(3, flow, Flow2.class, b == 1 ? "onCancellationChannelResultImplDoNotCall" : "onCancellationImplDoNotCall", b == 1 ? "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V" : "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V", 0);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                Throwable cause = (Throwable) first;
                CoroutineContext context = (CoroutineContext) third;
                Flow2 flow = (Flow2) this.receiver;
                Function1 statement = flow.databaseTaskStatement;
                // getClass() only forces a NullPointerException when the statement is null, before
                // anything is invoked.
                statement.getClass();
                Cancellations.invokeCancellation(statement, second, context);
                return unit;
            }
            case 1: {
                Throwable cause = (Throwable) first;
                // Here the element arrives inside a ResultBox. Its value is re-boxed through
                // boxValue and null-checked before being passed on.
                ResultBox resultBox = (ResultBox) second;
                Object value = resultBox.value;
                CoroutineContext context = (CoroutineContext) third;
                Flow2 flow2 = (Flow2) this.receiver;
                Function1 statement2 = flow2.databaseTaskStatement;
                statement2.getClass();
                Object element = ResultBox.boxValue(value);
                element.getClass();
                Cancellations.invokeCancellation(statement2, element, context);
                return unit;
            }
            default: {
                SimpleSql sourceQuery = (SimpleSql) first;
                ((Number) second).intValue();
                Continuation continuation = (Continuation) third;
                PagingStateHolder pagingState = (PagingStateHolder) this.receiver;
                return pagingState.handle(sourceQuery, continuation);
            }
        }
    }

    /**
     * This constructor is for the paging form: kind is fixed at 2, so invoke always takes the
     * default branch.
     */
    public CancellationHandlerWrapper(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = (byte) 2;
    }
}
