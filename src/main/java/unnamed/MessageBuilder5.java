/*
 * Mutable builder over a MessageType message. clone returns copy(), and each setter calls
 * ensureMutable before it casts the held message to MessageBuilderImpl and forwards the value.
 */
package unnamed;

import okio.Options;

public final class MessageBuilder5 extends ProtoMessage implements Copyable {
    @Override
    public final MessageType getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final void setFilter(Filter filter) {
        ensureMutable();
        // The cast requires the held message to be a MessageBuilderImpl; any other type throws
        // ClassCastException.
        MessageBuilderImpl messagebuilderimpl = (MessageBuilderImpl) this.message;
        messagebuilderimpl.applyFilter(filter);
    }

    public final void setOptions(Options options) {
        ensureMutable();
        MessageBuilderImpl messagebuilderimpl = (MessageBuilderImpl) this.message;
        messagebuilderimpl.applyOptions(options);
    }

    public MessageBuilder5(MessageType protocolMessage) {
        super(protocolMessage);
    }
}
