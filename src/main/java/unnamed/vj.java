package unnamed;

/** Data-class toString start under its R8 name; same as {@link FloatMath#h}. */
public final class vj {
    private vj() { }

    public static StringBuilder h(long first, String prefix, String separator, String second) { return FloatMath.h(first, prefix, separator, second); }
}
