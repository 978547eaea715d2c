/*
 * Protocol-buffer style builder for MessageBody that takes in scalar fields, a nested options
 * entry and two repeated lists by merging messages; buildPartial copies them into a new message.
 * bitField records which fields were set and whether each list is a private mutable copy. Lists
 * are shared with merged and built messages until an append forces a copy, so buildPartial and
 * mergeFrom must keep those ownership bits in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder4 extends AbstractMessageBuilder implements MessageOrBuilder {
    public int flags;
    public int size;
    public Tristate mode;
    public FqNameEntry options;
    public int count;
    public List items;
    public List extras;
    /**
     * Bits 1, 2, 4, 8 and 16 mark flags, size, mode, options and count as set; bits 32 and 64 mean
     * items and extras are this builder's own mutable lists.
     */
    public int bitField;

    /**
     * Starting with shared empty lists lets the first merge adopt the source's list without
     * copying.
     */
    public static MessageBuilder4 create() {
        MessageBuilder4 builder = new MessageBuilder4();
        builder.mode = Tristate.TRUE;
        builder.options = FqNameEntry.DEFAULT;
        builder.items = Collections.emptyList();
        builder.extras = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageValue build() {
        MessageBody t = buildPartial();

        if (!t.isInitialized()) {
            throw new UninitializedMessageException((byte) 7);
        }

        return t;
    }

    @Override
    public final Object clone() {
        // Copies through buildPartial, which also freezes this builder's lists, so both builders
        // then share the same unmodifiable lists until one of them appends.
        MessageBuilder4 clone = create();
        clone.mergeFrom(buildPartial());
        return clone;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(AbstractMessage message) {
        mergeFrom((MessageBody) message);
        return this;
    }

    @Override
    public final AbstractMessageBuilder parseFrom(CodedInputReader input, ExtensionRegistry registry) {
        // On a ParseException, the finally block still merges in the partly parsed message before
        // the exception is rethrown, so the builder keeps whatever was read.
        try {
            MessageBody parsedMessage = null;
            try {
                try {
                    if (false) {
                        throw (ParseException) null;
                    }
                    MessageBody.CHECK_INSTANCE.getClass();
                    parsedMessage = new MessageBody(input, registry);
                } catch (ParseException parseError) {
                    parsedMessage = (MessageBody) parseError.unfinishedMessage;
                    throw parseError;
                }
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final MessageBody buildPartial() {
        MessageBody t = new MessageBody(this);
        // Presence bits map one to one from builder to message; for a bitField of 0b00101 (flags
        // and mode set), the message gets 0b00101.
        int coBuilderField = this.bitField;
        int coBitField = coBuilderField & 1;
        int b = coBitField == 1 ? 1 : 0;
        int i = flags;
        t.flags = i;
        if ((coBuilderField & 2) == 2) {
            b |= 2;
        }
        i = size;
        t.size = i;
        if ((coBuilderField & 4) == 4) {
            b |= 4;
        }
        Tristate s = mode;
        t.mode = s;
        if ((coBuilderField & 8) == 8) {
            b |= 8;
        }
        FqNameEntry options = this.options;
        t.options = options;
        if ((coBuilderField & 16) == 16) {
            b |= 16;
        }
        i = count;
        t.count = i;
        // A list this builder owns is frozen and its ownership bit cleared before the message
        // takes it, so a later append here copies instead of changing the built message.
        if ((coBuilderField & 32) == 32) {
            items = Collections.unmodifiableList(items);
            coBuilderField &= -33;
            bitField = coBuilderField;
        }
        List list = items;
        t.items = list;
        if ((coBuilderField & 64) == 64) {
            extras = Collections.unmodifiableList(extras);
            bitField &= -65;
        }
        list = extras;
        t.extras = list;
        t.bitField = b;
        return t;
    }

    public final void mergeFrom(MessageBody t) {
        // Merging the default instance changes nothing.
        if (t == MessageBody.DEFAULT_INSTANCE) {
            return;
        }

        int flags = t.bitField;
        if ((flags & 1) == 1) {
            int val1 = t.flags;
            bitField = (bitField | 1);
            this.flags = val1;
        }

        if ((flags & 2) == 2) {
            int val2 = t.size;
            bitField = (bitField | 2);
            size = val2;
        }

        // A null mode in a message that reports having one is rejected with NullPointerException.
        if (t.hasMode()) {
            Tristate val3 = t.mode;

            if (val3 == null) {
                throw new NullPointerException();
            }

            bitField = (bitField | 4);
            mode = val3;
        }

        if (t.hasOptions()) {
            FqNameEntry options = t.options;
            FqNameEntry existingOptions;
            // Options already set to a non-default entry are merged field by field with the
            // incoming ones; otherwise the incoming entry replaces them.
            if ((bitField & 8) == 8
                && (existingOptions = this.options) != FqNameEntry.DEFAULT) {
                FqNameEntryBuilder createBuilder = FqNameEntry.toBuilder(existingOptions);
                createBuilder.mergeFrom(options);
                options = createBuilder.build();
            }
            this.options = options;

            bitField = (bitField | 8);
        }

        if (t.hasCount()) {
            int val5 = t.count;
            bitField = (bitField | 16);
            count = val5;
        }

        // An empty list adopts the incoming list and clears its ownership bit; a non-empty one is
        // copied once, on the first append. Merging [a] into an empty builder and then [b] gives a
        // private [a, b] and leaves the first message's list untouched.
        if (!t.items.isEmpty()) {
            if (items.isEmpty()) {
                List items = t.items;
                this.items = items;
                bitField = (bitField & ~32);
            } else {
                int mBuilderField = bitField;
                if ((mBuilderField & 32) != 32) {
                    items = new ArrayList(items);
                    bitField = (bitField | 32);
                }
                this.items.addAll(t.items);
            }
        }

        if (!t.extras.isEmpty()) {
            if (extras.isEmpty()) {
                List extras = t.extras;
                this.extras = extras;
                bitField = (bitField & ~64);
            } else {
                int mBuilderField2 = bitField;
                if ((mBuilderField2 & 64) != 64) {
                    extras = new ArrayList(extras);
                    bitField = (bitField | 64);
                }
                this.extras.addAll(t.extras);
            }
        }

        // Unknown fields from the merged message are appended after this builder's own.
        unknownFields = unknownFields.concat(t.unknownFields);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
