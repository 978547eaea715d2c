/*
 * Immutable set of eight long values that toString labels as button colors: container and content
 * colors for the normal, focused, pressed and disabled states. equals compares field by field
 * through j78.a and reports equal only when j78.a holds for all eight pairs. hashCode folds all
 * eight fields in declaration order.
 */
package unnamed;

public final class od0 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    public od0(long a, long b, long c, long d, long e, long f, long g, long h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * The extra int is ignored, and the eight values go to the main constructor unchanged.
     */
    public od0(long a, long b, long c, long d, long e, long f, long g, long h, int constructorMarker) {
        this(a, b, c, d, e, f, g, h);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof od0)) {
            return false;
        }
        od0 rhs = (od0) other;
        return j78.a(this.a, rhs.a) && j78.a(this.b, rhs.b) && j78.a(this.c, rhs.c) && j78.a(this.d, rhs.d) && j78.a(this.e, rhs.e) && j78.a(this.f, rhs.f) && j78.a(this.g, rhs.g) && j78.a(this.h, rhs.h);
    }

    @Override
    public final int hashCode() {
        // Starts from a's hash times 31, then feeds b through g into HashSupport.mix, each with 31
        // as the middle argument. h's hash is added at the end with no further multiply.
        int result = HashSupport.mix(HashSupport.mix(HashSupport.mix(HashSupport.mix(HashSupport.mix(HashSupport.mix(Long.hashCode(this.a) * 31, 31, this.b), 31, this.c), 31, this.d), 31, this.e), 31, this.f), 31, this.g);
        return Long.hashCode(this.h) + result;
    }

    @Override
    public final String toString() {
        // The builder starts with the type name and the first label. Each appendColor call writes
        // one field and then the label of the next, so a follows containerColor= and g is followed
        // by the label for h.
        StringBuilder builder = new StringBuilder("ButtonColors(containerColor=");
        TextSupport.appendColor(this.a, ", contentColor=", builder);
        TextSupport.appendColor(this.b, ", focusedContainerColor=", builder);
        TextSupport.appendColor(this.c, ", focusedContentColor=", builder);
        TextSupport.appendColor(this.d, ", pressedContainerColor=", builder);
        TextSupport.appendColor(this.e, ", pressedContentColor=", builder);
        TextSupport.appendColor(this.f, ", disabledContainerColor=", builder);
        TextSupport.appendColor(this.g, ", disabledContentColor=", builder);
        // The last field goes through lu0.h before the closing parenthesis ends the text.
        return builder.append((Object) lu0.h(this.h)).append(')').toString();
    }
}
