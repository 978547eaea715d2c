/*
 * Stores a spec block; toString reports clip=true whatever the spec.
 */
package unnamed;

public final class ClipSizeTransformation implements SizeTransform {
    public final SuspendBlock spec;

    @Override
    public final String toString() {
        return "SizeTransform(clip=true)";
    }

    public ClipSizeTransformation(SuspendBlock spec) {
        this.spec = spec;
    }
}
