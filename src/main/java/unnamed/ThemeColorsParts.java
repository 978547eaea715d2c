/*
 * Declares package-private single-method interfaces, each naming the one method ThemeColors
 * implements, plus the small holder types their signatures use. The holders keep their constructor
 * arguments in fields and have no behavior beyond the toString methods of l8 and uq0. xv2 collects
 * pairs of a phase and a block in two ordered lists. Its phase keys come from lx2, and na and ma
 * are the blocks.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/*
 * The single-method library interfaces ThemeColors (an R8-merged class) implements, under their R8
 * names, and the types their signatures name. Nothing outside ThemeColors reaches them: each
 * carries the one method ThemeColors overrides.
 */

/** Whose a() must not be called. */
interface ea7 { an3 a(); }

/** Copies length bytes from offset into a fresh array. */
interface xk6 { byte[] b(byte[] source, int offset, int length); }

interface ps0 { void c(tp4 target, ArrayList list); }

interface sd7 { void d(pi0 target); }

interface c4 { gq7 e(eq7 request); }

/** SnapshotMutationPolicy.equivalent (StructuralEqualityPolicy is kind 13). */
interface vf0 { boolean f(Object first, Object second); }

/** A resource id. */
interface rs7 { int g(); }

/** Tink's EngineWrapper: an engine of the algorithm, from provider when given. */
interface od6 { Object l(String algorithm, Provider provider) throws NoSuchAlgorithmException; }

interface ix1 { void lock(); void unlock(); }

interface u02 { void u0(xv2 target, lr7 value); }

interface fq7 { }

interface tf8 { }

final class an3 { }

final class tp4 { }

final class pi0 { }

/** A request of five values; nf2 carries them on. */
final class eq7 {
    Object a, b, c, d, e;
}

interface gq7 { }

/**
 * Takes the five values in the same a-to-e order in which eq7 holds them.
 */
final class nf2 implements gq7 {
    final Object a, b, c, d, e;

    nf2(Object a, Object b, Object c, Object d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

final class cl { }

/** A named capability key. */
final class l8 {
    final String name;
    final byte kind;

    l8(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() { return name; }
}

final class pb4 {
    final int capacity;

    pb4(int capacity) { this.capacity = capacity; }
}

final class dr6 {
    /**
     * One shared zero-length array, which has no elements to write, so every user can hold the
     * same instance.
     */
    static final long[] a = new long[0];
}

final class hw4 { }

/** A TLS cipher suite by its Java name; d holds the known suites by name. */
final class uq0 {
    /**
     * Static, insertion-ordered and initially empty, and shared by every instance. Because the map
     * uses raw types, callers must cast the values they read back.
     */
    static final LinkedHashMap d = new LinkedHashMap();
    final String javaName;

    uq0(String javaName) { this.javaName = javaName; }

    @Override
    public String toString() { return javaName; }
}

/** A target with two interceptor chains (r and s), each taking a phase key and a block. */
final class xv2 {
    final Chain r = new Chain();
    final Chain s = new Chain();

    static final class Chain {
        final ArrayList<Object[]> entries = new ArrayList<>();

        /**
         * Appends pairs in call order. Duplicates are kept, and nothing is ever removed here.
         */
        void n(Object phase, Object block) { entries.add(new Object[] {phase, block}); }
    }
}

/** The phase keys of xv2's chains. */
final class lx2 {
    /**
     * Bare Objects, so a phase matches only by identity.
     */
    static final Object A = new Object();
    static final Object E = new Object();
}

/** A block for xv2.r around a three-argument action. */
final class na {
    final lg2 action;
    final byte kind;

    na(lg2 action, Object completion, byte kind) {
        this.action = action;
        this.kind = kind;
    }
}

/** A block for xv2.s around a five-argument action. */
final class ma {
    final ng2 action;
    final byte kind;

    /**
     * The parameter order is kind, completion, action, the reverse of na's action, completion,
     * kind.
     */
    ma(byte kind, Object completion, ng2 action) {
        this.action = action;
        this.kind = kind;
    }
}
