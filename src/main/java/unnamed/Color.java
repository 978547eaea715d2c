/*
 * Treats a long as a packed color and reads it back. The low six bits pick a color space from
 * xu0.y. The upper bits hold the channels: as 8-bit fields when that id is 0, or as 16-bit half
 * floats with a 10-bit alpha otherwise. The static getters work on raw longs, so callers need no
 * Color instance. An instance only wraps one value for equality, hashing and printing. convert
 * moves a color into another space through a ColorTransform cached per pair of space ids.
 */
package unnamed;

public final class Color {
    public static final int STABILITY;
    /** The stability flag under the name ClickableSurfaceColors reads. */
    public static final int STABLE = 0;
    public static final long BLACK;
    public static final long WHITE;
    public static final long RED;
    public static final long BLUE;
    public static final long TRANSPARENT;
    public static final long UNSPECIFIED;

    static {
        STABILITY = 0;
        BLACK = ScopeFactory.k(4278190080L);
        ScopeFactory.k(4282664004L);
        ScopeFactory.k(4287137928L);
        ScopeFactory.k(4291611852L);
        WHITE = ScopeFactory.k(4294967295L);
        RED = ScopeFactory.k(4294901760L);
        ScopeFactory.k(4278255360L);
        BLUE = ScopeFactory.k(4278190335L);
        ScopeFactory.k(4294967040L);
        ScopeFactory.k(4278255615L);
        ScopeFactory.k(4294902015L);
        TRANSPARENT = ScopeFactory.j(0);
        float[] table = xu0.a;
        UNSPECIFIED = ScopeFactory.i(0.0f, 0.0f, 0.0f, 0.0f, xu0.u);
    }

    /**
     * For space id 0, alpha is in bits 56 to 63, red 48 to 55, green 40 to 47 and blue 32 to 39.
     * For other ids, red, green and blue are half floats in bits 48 to 63, 32 to 47 and 16 to 31,
     * and alpha is in bits 6 to 15. The space id is always in bits 0 to 5.
     */
    public final long packedValue;
    /** The packed value under the name the settings screen reads. */
    public final long value;

    public Color(long a) {
        this.packedValue = a;
        this.value = a;
    }

    /**
     * Takes the source space from the color's own id, gets a transform from that space to
     * destination and applies it to the packed value.
     */
    public static final long convert(long color, tu0 destination) {
        tu0 sourceSpace = getColorSpace(color);
        ColorTransform transform;

        // A negative id on either side skips the cache, so such pairs build a fresh transform on
        // every call.
        if ((destination.c | sourceSpace.c) < 0) {
            transform = CoroutineRunner.t(sourceSpace, destination);
        } else {
            Registry cache = TransitionTable.transitions;
            // The source id fills the low six bits and the destination id sits above them; source
            // 3 with destination 2 gives 3 | 128 = 131.
            int key = sourceSpace.c | (destination.c << 6);
            Object cached = cache.b(key);
            if (cached == null) {
                cached = CoroutineRunner.t(sourceSpace, destination);
                cache.h(key, cached);
            }
            transform = (ColorTransform) cached;
        }
        return transform.a(color);
    }

    /**
     * Rebuilds the color from its decoded red, green and blue and its own space, so only alpha
     * changes.
     */
    public static long copyWithAlpha(float alpha, long color) {
        return ScopeFactory.i(getRed(color), getGreen(color), getBlue(color), alpha, getColorSpace(color));
    }

    public static final float getAlpha(long color) {
        float num, den;
        // Space id 0 keeps alpha as a byte divided by 255; other ids keep a 10-bit field divided
        // by 1023.
        if ((color & 63L) == 0) {
            num = (float) CursorColumns.m((color >>> 56) & 0xFF);
            den = 255.0f;
        } else {
            num = (float) CursorColumns.m((color >>> 6) & 0x3FF);
            den = 1023.0f;
        }
        return num / den;
    }

    /**
     * Returns blue: for space id 0, a byte divided by 255; otherwise the half float in bits 16 to
     * 31, widened to a float.
     */
    public static final float getBlue(long color) {
        if ((63L & color) == 0) {
            return (float) CursorColumns.m((color >>> 32) & 255L) / 255.0f;
        }
        // Widens an IEEE 754 half float: a sign in bit 15, five exponent bits and ten mantissa
        // bits.
        short halfColor = (short) (((color >>> 16) & 65535L));
        int sign = 32768 & halfColor;
        int exponent = ((65535 & halfColor) >>> 10) & 31;
        int mantissa = halfColor & 1023;
        int bits;
        // Exponent 0 means zero or subnormal. A non-zero mantissa is converted by bit arithmetic
        // with c92.a() and negated when the sign is set. A zero mantissa yields a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float normalized = Float.intBitsToFloat(mantissa + 1056964608) - c92.a();
                return sign == 0 ? normalized : -normalized;
            }
            exponent = 0;
            bits = 0;
        } else {
            // The mantissa moves up 13 bits into the float's 23-bit field. The all-ones exponent
            // stays all ones, and any other exponent is re-biased by adding 112.
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | bits);
    }

    /**
     * Same steps as getBlue, reading green from bits 40 to 47 for space id 0, or otherwise the
     * half float in bits 32 to 47.
     */
    public static final float getGreen(long color) {
        if ((color & 63L) == 0) {
            return (float) CursorColumns.m(((color >>> 40) & 0xFF)) / 255.0f;
        }
        short halfColor = (short) (((color >>> 32) & 65535L));
        int sign = 32768 & halfColor;
        int exponent = ((65535 & halfColor) >>> 10) & 31;
        int mantissa = halfColor & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float normalized = Float.intBitsToFloat(mantissa + 1056964608) - c92.a();
                return sign == 0 ? normalized : -normalized;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | bits);
    }

    /**
     * Same steps as getBlue, reading red from bits 48 to 55 for space id 0, or otherwise the half
     * float in bits 48 to 63.
     */
    public static final float getRed(long color) {
        if ((63L & color) == 0) {
            return (float) CursorColumns.m(((color >>> 48) & 0xFF)) / 255.0f;
        }
        short halfColor = (short) ((color >>> 48) & 65535L);
        int sign = 32768 & halfColor;
        int exponent = ((65535 & halfColor) >>> 10) & 31;
        int mantissa = halfColor & 1023;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float normalized = Float.intBitsToFloat(mantissa + 1056964608) - c92.a();
                return sign == 0 ? normalized : -normalized;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 4194304;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat((exponent << 23) | (sign << 16) | bits);
    }

    /**
     * Builds "Color(red, green, blue, alpha, " and hands that builder, the space's a name and the
     * closing text to SqlBuilderFactory.t.
     */
    public static String colorToString(long color) {
        float red = getRed(color);
        float green = getGreen(color);
        float blue = getBlue(color);
        float alpha = getAlpha(color);
        String name = getColorSpace(color).a;

        return SqlBuilderFactory.t(new StringBuilder("Color(").append(red).append(", ").append(green)
                .append(", ").append(blue).append(", ").append(alpha).append(", "), name, ")");
    }

    public static final tu0 getColorSpace(long color) {
        float[] table = xu0.a;
        int spaceId = (int) (color & 63);
        return xu0.y[spaceId];
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Color) {
            long otherValue = ((Color) other).packedValue;
            return this.packedValue == otherValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return colorToString(this.packedValue);
    }

    /** Color.Unspecified under the name ValueConverter reads. */
    public static final long unspecified = UNSPECIFIED;

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) { return copyWithAlpha(alpha, color); }

    public static final long Transparent = TRANSPARENT;
    /** A typed value's text colour in a text field (the palette's onSurface). */
    public static final long InputText = BribevikThemeKt.BribevikPalette.onSurface;
}
