/*
 * Builds a switch lookup table from ZapCommand positions to case numbers: positions 0 through 4
 * map to 1 through 5, and any position not written stays 0.
 */
package unnamed;

// Ordinal lookup tables for enum switches.
public abstract class ZapCommandOrdinalMap {
    public static final int[] $SwitchMap$unnamed$ZapCommand;

    static {
        // The table is sized from values(), giving one slot per constant; each write is guarded so
        // that a NoSuchFieldError leaves that slot at 0.
        int[] zapCommandMap = new int[ZapCommand.values().length];
        try {
            zapCommandMap[0] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            zapCommandMap[1] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            zapCommandMap[2] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            zapCommandMap[3] = 4;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            zapCommandMap[4] = 5;
        }
        catch(NoSuchFieldError ignored) {
        }

        int[] modeMap = new int[ModeOption.values().length];
        try {
            modeMap[1] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        try {
            modeMap[0] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }

        $SwitchMap$unnamed$ZapCommand = zapCommandMap;
    }
}
