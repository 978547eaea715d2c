/*
 * Picks, by a byte kind, one of many small two-argument functions: id, entry and whole-value
 * comparisons, field extractors, list builders, two render calls, a float ordering and a type
 * resolution. Each case casts its arguments to the types it expects, so a mismatched argument
 * throws ClassCastException. The getClass() calls force a NullPointerException on a null argument
 * before any field is read. Results come back as Object, with boolean results boxed and render
 * cases returning m88.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueComparator implements kg2 {
    public final byte kind;

    public ValueComparator(byte b) {
        this.kind = b;
    }

    /**
     * The int argument is ignored; only the byte kind is kept.
     */
    public ValueComparator(int i, byte b) {
        this.kind = b;
    }

    @Override
    public final Object K(Object first, Object second) {
        byte kind = this.kind;
        m88 unit = m88.a;
        // Result for case 3, set to true only when all four field comparisons succeed.
        boolean z = false;
        switch (kind) {
            case 0: {
                xq3 state = (xq3) second;
                // Reads f() from state.d.b and state.d.c and hands the two Integers, in that
                // order, to y73.x0.
                return y73.x0(new Integer[]{((ve5) state.d.b).f(), ((ve5) state.d.c).f()});
            }
            case 1: {
                ((Integer) first).getClass();
                // The first argument is only null-checked as an Integer; the result is item.a.
                ew3 item = (ew3) second;
                item.getClass();
                return item.a;
            }
            case 2: {
                ChannelId channelId = (ChannelId) first;
                ChannelId channelId2 = (ChannelId) second;
                // Ids are boxed, with a null ChannelId mapped to null, so two absent channels
                // reach y73.z as null and null and no absent channel is dereferenced.
                return Boolean.valueOf(y73.z(channelId != null ? Long.valueOf(channelId.id) : null, channelId2 != null ? Long.valueOf(channelId2.id) : null));
            }
            case 3: {
                ProgramEntry previous = (ProgramEntry) first;
                ProgramEntry current = (ProgramEntry) second;
                // Compares id, name, state and position in that order and stops at the first
                // mismatch; a null entry contributes null for every field.
                if (y73.z(previous != null ? Long.valueOf(previous.id) : null, current != null ? Long.valueOf(current.id) : null) && y73.z(previous != null ? previous.name : null, current != null ? current.name : null) && y73.z(previous != null ? previous.state : null, current != null ? current.state : null) && y73.z(previous != null ? previous.position : null, current != null ? current.position : null)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            case 4: {
                yx3 entry = (yx3) second;
                entry.getClass();
                // Cases 4 and 5 compare the plain first value with entry.a of the second.
                return Boolean.valueOf(y73.z(first, entry.a));
            }
            case 5: {
                yx3 entry = (yx3) second;
                entry.getClass();
                return Boolean.valueOf(y73.z(first, entry.a));
            }
            case 6:
                // Cases 6 to 9 pass both arguments straight to y73.z.
                return Boolean.valueOf(y73.z(first, second));
            case 7:
                return Boolean.valueOf(y73.z(first, second));
            case 8:
                return Boolean.valueOf(y73.z(first, second));
            case 9:
                return Boolean.valueOf(y73.z(first, second));
            case 10: {
                yx3 entry = (yx3) second;
                entry.getClass();
                // Same comparison as case 4, with the result boxed by autoboxing rather than
                // Boolean.valueOf.
                return y73.z(first, entry.a);
            }
            case 11: {
                yx3 entry = (yx3) second;
                entry.getClass();
                return y73.z(first, entry.a);
            }
            case 12: {
                // Cases 12, 13, 16 and 17 compare the a fields of two yx3 entries.
                yx3 left = (yx3) first;
                left.getClass();
                yx3 right = (yx3) second;
                right.getClass();
                return y73.z(left.a, right.a);
            }
            case 13: {
                yx3 left = (yx3) first;
                left.getClass();
                yx3 right = (yx3) second;
                right.getClass();
                return y73.z(left.a, right.a);
            }
            case 14: {
                // Cases 14, 15, 18 and 19 mirror case 4, with the entry first and the plain value
                // second.
                yx3 entry = (yx3) first;
                entry.getClass();
                return y73.z(entry.a, second);
            }
            case 15: {
                yx3 entry = (yx3) first;
                entry.getClass();
                return y73.z(entry.a, second);
            }
            case 16: {
                yx3 left = (yx3) first;
                left.getClass();
                yx3 right = (yx3) second;
                right.getClass();
                return y73.z(left.a, right.a);
            }
            case 17: {
                yx3 left = (yx3) first;
                left.getClass();
                yx3 right = (yx3) second;
                right.getClass();
                return y73.z(left.a, right.a);
            }
            case 18: {
                yx3 entry = (yx3) first;
                entry.getClass();
                return y73.z(entry.a, second);
            }
            case 19: {
                yx3 entry = (yx3) first;
                entry.getClass();
                return y73.z(entry.a, second);
            }
            case 20: {
                // Cases 20 and 21 render Footer and ScopeFactory with yd6.m(1) and return m88.a;
                // the Integer second argument is only null-checked.
                yh2 composer = (yh2) first;
                ((Integer) second).getClass();
                Footer.render(yd6.m(1), composer);
                return unit;
            }
            case 21: {
                yh2 composer = (yh2) first;
                ((Integer) second).getClass();
                ScopeFactory.render(yd6.m(1), composer);
                return unit;
            }
            case 22: {
                vm5 value = (vm5) second;
                // Builds a two-element list: value.a first, then value.b wrapped in sv1 and passed
                // through zq6.a with iv5.e and the up6 given as first.
                return y73.A(new Object[]{value.a, zq6.a(new sv1(value.b), iv5.e, (up6) first)});
            }
            case 23:
                // Cases 23, 24 and 26 return the a field of the second argument; case 27 also
                // calls f() on it.
                return ((sv1) second).a;
            case 24:
                return ((jx3) second).a;
            case 25: {
                kx7 value = (kx7) second;
                // Mirror of case 22: the wrapped jx7 comes first and value.b second, and iv5.h is
                // used.
                return y73.A(new Object[]{zq6.a(new jx7(value.a), iv5.h, (up6) first), value.b});
            }
            case 26:
                return ((jx7) second).a;
            case 27:
                return ((es6) second).a.f();
            case 28: {
                // Orders by the gy6.t entry, with a missing entry counted as 0.0f: left missing
                // and right 2.5 gives Float.compare(0.0, 2.5), which is negative.
                by6 left = (by6) first;
                by6 right = (by6) second;
                Object zero = 0.0F;
                Object leftValue = left.d.o.g(gy6.t);
                float leftFloat = ((Number) (leftValue == null ? zero : leftValue)).floatValue();
                Object rightValue = right.d.o.g(gy6.t);
                return Float.compare(leftFloat, ((Number) (rightValue != null ? rightValue : zero)).floatValue());
            }
            default: {
                // Resolves list through l66.v with tz6.a and true, then passes the type, the
                // resolved list and a bn2 over the original list to l66.o.
                if3 type = (if3) first;
                List list = (List) second;
                type.getClass();
                list.getClass();
                ArrayList resolved = l66.v(tz6.a, list, true);
                resolved.getClass();
                return l66.o(type, resolved, new bn2(list, (byte) 2));
            }
        }
    }
}
