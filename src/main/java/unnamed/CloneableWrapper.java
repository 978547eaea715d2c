/*
 * Message wrapper built from a Source: clone returns copyMessage(), setIndex checks mutability
 * before writing the index into the CloneableImpl instance, and getSource returns the default
 * instance.
 */
package unnamed;

public final class CloneableWrapper extends ProtoMessage implements Copyable {
    public CloneableWrapper(Source source) {
        super(source);
    }

    @Override
    public final Object clone() {
        return copyMessage();
    }

    public final void setIndex(int index) {
        ensureMutable();
        ((CloneableImpl) this.instance).set(index);
    }

    @Override
    public final Source getSource() {
        return this.defaultInstance;
    }
}
