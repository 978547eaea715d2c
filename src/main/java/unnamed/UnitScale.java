/*
 * Scale provider that reports 1 for both font scale and density, so sizes convert one to one.
 */
package unnamed;

public final class UnitScale implements ScaleProvider {

    @Override
    public final float fontScale() {
        return 1.0f;
    }

    @Override
    public final float density() {
        return 1.0f;
    }
}
