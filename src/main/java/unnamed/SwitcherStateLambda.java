/*
 * Three-kind suspend lambda that resolves a switcher selection from a list. invoke stores the list
 * and the second argument on a new instance of the same kind and runs its t at once with m88.a.
 * Kind 0 picks a PlaylistRecord by id, kind 1 picks a ProfileEntity id, and other kinds build a
 * SwitcherState of rows. Kinds 0 and 1 fall back to the item ChunkUtil.h1 gives for the list when
 * the id is null or matches nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitcherStateLambda extends lr7 implements ComposableFunction2 {
    public List list;
    /**
     * For kinds 0 and 1, holds a Long id; for other kinds, holds the current PlaylistRecord.
     */
    public Object argument;
    public final byte kind;

    public SwitcherStateLambda(int arity, k41 completion, byte b) {
        super(arity, completion);
        this.kind = b;
    }

    @Override
    public final Object t(Object result) {
        byte kind = this.kind;
        // Both start null and stay null unless a case finds something.
        Long foundId = null;
        Object match = null;
        switch (kind) {
            case 0: {
                List items = this.list;
                Long id = (Long) this.argument;
                yb6.A(result);
                Iterator iterator = items.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object candidate;
                        Object candidate2 = candidate = iterator.next();
                        long a = ((PlaylistRecord) candidate).a;
                        // A null id never matches, so the scan runs to the end and the fallback
                        // below applies.
                        if (id != null && a == id.longValue()) {
                            match = candidate2;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                PlaylistRecord record = (PlaylistRecord) match;
                // Without a match, the result is the record ChunkUtil.h1 returns. With records
                // whose a is 3 and 5 and id 5, the record with a = 5 is returned.
                return record == null ? (PlaylistRecord) ChunkUtil.h1(items) : record;
            }
            case 1: {
                List items = this.list;
                Long id = (Long) this.argument;
                yb6.A(result);
                long longValue;
                if (id != null) {
                    long longValue1 = id.longValue();
                    search:
                    {
                        // An empty list skips the scan, which leaves match null.
                        if (items == null || !items.isEmpty()) {
                            Iterator iterator = items.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                            } while (((ProfileEntity) iterator.next()).a != longValue1);
                            foundId = id;
                            match = foundId;
                        }
                    }
                    // A match returns the requested id itself: with entities 3 and 5, id 5 gives
                    // 5, while id 9 falls back.
                    if (match != null) {
                        longValue = foundId;
                    } else {
                        ProfileEntity r = (ProfileEntity) ChunkUtil.h1(items);
                        // The fallback is the a of the entity ChunkUtil.h1 gives, or 0 when it
                        // gives null.
                        longValue = r != null ? r.a : 0L;
                    }
                } else {
                    ProfileEntity r = (ProfileEntity) ChunkUtil.h1(items);
                    longValue = r != null ? r.a : 0L;
                }
                return new Long(longValue);
            }
            default: {
                Iterable items = this.list;
                PlaylistRecord current = (PlaylistRecord) this.argument;
                yb6.A(result);
                int i = BaseNode.Q0(items, 10);
                ArrayList rows = new ArrayList(i);
                for (PlaylistRecord record : (Iterable<PlaylistRecord>) items) {
                    long a = record.a;
                    String b = record.b;
                    int g = record.g;
                    // Each record becomes a ku5 built from its g, a and b fields, in that order.
                    rows.add(new ku5(g, a, b));
                }
                // activeId is the current record's a, or null when there is no current record.
                if (current != null) {
                    long a = current.a;
                    foundId = new Long(a);
                    match = foundId;
                }
                return new SwitcherState(rows, foundId);
            }
        }
    }

    /**
     * A fresh instance per call keeps the list and argument separate for each invocation; the
     * receiver's own fields are never read here.
     */
    @Override
    public final Object invoke(Object items, Object argument, Object completion) {
        byte kind = this.kind;
        m88 unit = m88.a;
        List list = (List) items;
        switch (kind) {
            case 0: {
                Long id = (Long) argument;
                k41 cont = (k41) completion;
                SwitcherStateLambda lambda = new SwitcherStateLambda(3, cont, (byte) 0);
                lambda.list = list;
                lambda.argument = id;
                return lambda.t(unit);
            }
            case 1: {
                Long id = (Long) argument;
                k41 cont = (k41) completion;
                SwitcherStateLambda lambda = new SwitcherStateLambda(3, cont, (byte) 1);
                lambda.list = list;
                lambda.argument = id;
                return lambda.t(unit);
            }
            default: {
                PlaylistRecord record = (PlaylistRecord) argument;
                k41 cont = (k41) completion;
                SwitcherStateLambda lambda = new SwitcherStateLambda(3, cont, (byte) 2);
                lambda.list = list;
                lambda.argument = record;
                return lambda.t(unit);
            }
        }
    }
}
