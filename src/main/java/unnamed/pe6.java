/*
 * Mutable boolean box shared between a lambda and its enclosing code; o starts false, and toString
 * prints it.
 */
package unnamed;

/** kotlin.jvm.internal.Ref.BooleanRef under its R8 name: a captured, mutable boolean ({@code o} is its element). */
public final class pe6 implements java.io.Serializable {
    public boolean o;

    @Override public String toString() { return String.valueOf(o); }
}
