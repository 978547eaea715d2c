/*
 * Runs function.b on one argument chosen by kind and always returns m88.a. Kinds 0 and 1 pass
 * value itself, and every other kind passes value.b. The kind byte is fixed at construction.
 */
package unnamed;

public final class DispatchProvider implements Provider3 {
    public final wf2 function;
    public final sr4 value;
    public final byte kind;
    public DispatchProvider(wf2 wf, sr4 sr, byte b) {
        this.kind = b;
        this.function = wf;
        this.value = sr;
    }

    @Override
    public final Object d() {
        byte kind = this.kind;
        m88 unit = m88.a;
        sr4 value = this.value;
        wf2 function = this.function;
        switch (kind) {
            case 0: {
                function.b(value);
                return unit;
            }
            case 1: {
                function.b(value);
                return unit;
            }
            case 2: {
                function.b(value.b);
                return unit;
            }
            default: {
                function.b(value.b);
                return unit;
            }
        }
    }
}
