/*
 * Defers producing a value until provide is called: kind 0 loads value through ClassLoading.load,
 * and every other kind wraps it in a new NamedValue.
 */
package unnamed;

public final class LazyValueFactory implements Provider3 {
    public final byte kind;
    public final String value;

    public LazyValueFactory(String str, byte b) {
        this.kind = b;
        this.value = str;
    }

    @Override
    public final Object provide() {
        byte b = this.kind;
        String str = this.value;
        switch (b) {
            case 0:
                return ClassLoading.load(str);
            default:
                return new NamedValue(str);
        }
    }
}
