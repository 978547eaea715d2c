/*
 * Suspension state for DatabaseHolder.load, with fields for values kept across the call.
 * invokeSuspend records the incoming result, sets the top bit of label and calls load again with
 * this object as its continuation.
 */
package unnamed;

import java.util.ArrayList;

public final class DatabaseHolderContinuation extends Continuation2 {
    public long id;
    public CachedItem cachedItem;
    public String name;
    public ArrayList items;
    public boolean flag;
    public Object result;
    public int label;
    public final DatabaseHolder holder;

    public DatabaseHolderContinuation(DatabaseHolder holder, Continuation2 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return holder.load(0L, null, null, null, null, null, false, this);
    }
}
