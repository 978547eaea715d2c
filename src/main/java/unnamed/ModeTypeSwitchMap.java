/*
 * Table indexed by ModeType ordinal, one slot per constant; ordinal 2 maps to case 1 and every
 * other ordinal to 0.
 */
package unnamed;

public abstract class ModeTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ModeType;

    static {
        int[] is = new int[ModeType.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ModeType = is;
    }
}
