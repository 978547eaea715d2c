package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.Unit;

/**
 * The home screen's bound references to SearchStateHolder (the removal prompt's keepPreviousList
 * 22 and applyRemoval 23, the notice's clearNotice 24; ActionDispatcher3's kinds, whose bodies are
 * those methods).
 */
public final class HomeNoticeReference extends FunctionReference implements Provider3 {
    public final byte kind;

    public HomeNoticeReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SearchStateHolder holder = (SearchStateHolder) this.receiver;
        if (kind == 22) holder.keepPreviousList();
        else if (kind == 23) holder.applyRemoval();
        else holder.clearNotice();
        return Unit.INSTANCE;
    }
}
