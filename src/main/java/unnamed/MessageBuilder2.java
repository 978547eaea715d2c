/*
 * A mutable message wrapper. Each setter first calls ensureMutable and then applies the value to
 * the MessageFactory builder. clone returns the result of copy.
 */
package unnamed;

public final class MessageBuilder2 extends ProtoMessage implements Copyable {

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilder2() {
        super(MessageFactory.create());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final void setContent(Content value) {
        ensureMutable();
        ((MessageFactory) builder).applyContent(value);
    }

    public final void setHeader(HeaderInfo value) {
        ensureMutable();
        ((MessageFactory) builder).applyHeader(value);
    }
}
