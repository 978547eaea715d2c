/*
 * Describes a target as the class's simple name, a colon and the target's text, for example
 * "NamedTarget: x" when the target prints x.
 */
package unnamed;

public final class NamedTarget implements Describable {
    public final Identifier target;

    public NamedTarget(Identifier identifier) {
        this.target = identifier;
    }

    @Override
    public final String describe() {
        return new StringBuilder(NamedTarget.class.getSimpleName()).append(": ").append(this.target).toString();
    }
}
