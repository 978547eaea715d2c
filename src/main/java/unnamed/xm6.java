package unnamed;

/** RoundedCornerShape(radius dp) under its R8 name. */
public final class xm6 {
    private xm6() { }

    public static ComposeValue a(float radius) { return new ComposeValue(ShapeShims.rounded(radius)); }
}
