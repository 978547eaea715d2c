/*
 * Builder shared by two message types, chosen once by kind: 0 selects MessageFirst and any other
 * value selects MessageSecond, and each public method switches on it. Merging appends another
 * message's items and concatenates unknown fields; building hands the items list to a new message
 * and checks that it is initialized. Bit 0 of bitField records whether items is a private
 * ArrayList this builder may mutate. Without that bit the list may be shared with a message or
 * another builder, so merges copy it before appending and builds freeze it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    /**
     * Only bit 0 is used; it is set while items is a mutable copy owned by this builder.
     */
    public int bitField;
    /**
     * The constructor leaves this null; clone starts it as Collections.EMPTY_LIST, and the merge
     * methods call isEmpty on it whenever the other message has items.
     */
    public List items;
    public final byte kind;

    public MessageBuilder(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(AbstractMessage lhs) {
        // Casts to the type that kind selects, so a message of the other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                mergeFirst((MessageFirst) lhs);
                return this;
            default:
                mergeSecond((MessageSecond) lhs);
                return this;
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) {
        try {
            switch (this.kind) {
                case 0: {
                    // A partially parsed message is still merged before the failure is rethrown.
                    MessageFirst partial = null;
                    MessageFirst parsed;
                    try {
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }
                            MessageFirst.PARSER.getClass();
                            parsed = new MessageFirst(input, extensionRegistry);
                        } catch (ParseException e) {
                            partial = (MessageFirst) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
                            mergeFirst(partial);
                        }
                        throw th;
                    }
                    // Reached only when parsing completes, so the full message is merged exactly
                    // once.
                    mergeFirst(parsed);
                    return this;
                }
                default: {
                    MessageSecond partial = null;
                    MessageSecond parsed;
                    try {
                        try {
                            if (false) {
                                throw (ParseException) null;
                            }
                            MessageSecond.PARSER.getClass();
                            parsed = new MessageSecond(input, extensionRegistry);
                        } catch (ParseException e) {
                            partial = (MessageSecond) e.unfinishedMessage;
                            throw e;
                        }
                    } catch (Throwable th) {
                        if (partial != null) {
                            mergeSecond(partial);
                        }
                        throw th;
                    }
                    mergeSecond(parsed);
                    return this;
                }
            }
        } catch (Throwable th) {
            // rethrow lets a checked exception escape without a throws clause, and nothing is
            // wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public final BuiltMessage build() {
        switch (this.kind) {
            case 0: {
                MessageFirst result = buildFirstMessage();
                // Checked after building, so the list has already been frozen by buildFirstMessage
                // when this throws.
                if (!result.isInitialized()) {
                    throw new UninitializedMessageException((byte) 7);
                }
                return result;
            }
            default: {
                MessageSecond result = buildSecondMessage();
                if (!result.isInitialized()) {
                    throw new UninitializedMessageException((byte) 7);
                }
                return result;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (this.kind) {
            case 0: {
                MessageBuilder builder = new MessageBuilder((byte) 0);
                builder.items = Collections.EMPTY_LIST;
                // Building freezes this builder's list, and the clone then shares it with bit 0
                // clear, so whichever side merges next copies before appending.
                builder.mergeFirst(buildFirstMessage());
                return builder;
            }
            default: {
                MessageBuilder builder = new MessageBuilder((byte) 1);
                builder.items = Collections.EMPTY_LIST;
                builder.mergeSecond(buildSecondMessage());
                return builder;
            }
        }
    }

    public MessageFirst buildFirstMessage() {
        MessageFirst result = new MessageFirst(this);
        // Wraps an owned list as unmodifiable and clears bit 0, so the message never sees later
        // appends; the next merge copies the list again.
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField = this.bitField & (~1);
        }
        result.items = this.items;
        return result;
    }

    public void mergeFirst(MessageFirst other) {
        if (other == MessageFirst.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            // An empty list is replaced by the other message's list without copying; e.g., merging
            // items [a] into an empty builder shares that list and clears bit 0.
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField = this.bitField & (~1);
            } else {
                // Copies at most once while the builder owns the list: the first append makes an
                // ArrayList and sets bit 0, and later appends reuse it; e.g., [a] merged with [b]
                // and then [c] copies once and gives [a, b, c].
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        // Unknown fields are concatenated even when the other message has no items; only the
        // default instance is skipped entirely.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    public MessageSecond buildSecondMessage() {
        MessageSecond result = new MessageSecond(this);
        if ((this.bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField = this.bitField & (~1);
        }
        result.items = this.items;
        return result;
    }

    public void mergeSecond(MessageSecond other) {
        // Follows the same sharing and copying rules as mergeFirst, applied to MessageSecond.
        if (other == MessageSecond.DEFAULT_INSTANCE) {
            return;
        }
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField = this.bitField & (~1);
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(other.items);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * The generic cast lets any Throwable, checked or not, be thrown from a method that declares
     * none; the return type exists only so callers can write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
