/*
 * Protobuf-style message with a repeated field 1 of FqNameEntry messages and an optional int32
 * field 2 held in count, whose presence bit 1 of bitField0 records. The stream constructor reads
 * fields until tag 0 and keeps unrecognised fields in unknownFields. getSerializedSize and writeTo
 * then emit the field 1 entries in order, field 2 only if present, and the unknown fields last.
 * Size and initialization results are memoized, which holds only while the message does not change
 * after construction.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends AbstractMessage {
    public static final Parser PARSER;
    /**
     * Empty message with no items, count -1 and the presence bit clear, so serializing it writes
     * only its unknown fields.
     */
    public static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * -1 means not yet checked, 0 means known uninitialized and 1 means known initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Cached byte size, -1 until getSerializedSize first computes it.
     */
    public int memoizedSize;
    public final UnknownFieldSet unknownFields;
    public List items;
    /**
     * Meaningful only when bit 1 of bitField0 is set. Otherwise it keeps the default -1 and is
     * never written.
     */
    public int count;
    public int bitField0;

    static {
        Parser parser = new Parser((byte) 22);
        PARSER = parser;
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        itemListMessage.items = Collections.EMPTY_LIST;
        itemListMessage.count = -1;
    }

    public ItemListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Takes the builder's unknown fields only; this constructor leaves items and count untouched.
     */
    public ItemListMessage(MessageBuilder6 messageBuilder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = messageBuilder.unknownFields;
    }

    public ItemListMessage(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        try {
            // Defaults come first, so a stream without fields 1 or 2 yields the same values as
            // DEFAULT_INSTANCE.
            this.items = Collections.EMPTY_LIST;
            this.count = -1;
            // skipField copies the unrecognised fields it passes over into this buffer.
            UnknownFieldSetOutput unknownFieldsOutput = new UnknownFieldSetOutput();
            CodedOutputStream newInstance = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            // z2 ends the loop; z3 records whether items has been replaced by a private ArrayList.
            boolean z2 = false;
            boolean z3 = false;
            while (!z2) {
                try {
                    try {
                        // keeps the checked handlers legal for callees that do not declare them
                        if (false) {
                            throw (ParseException) null;
                        }
                        // Tag 0 ends the input and falls through to z2 = true.
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            // The list is created on the first such tag, so a message without
                            // items keeps the shared empty list.
                            if (readTag == 10) {
                                if (!z3) {
                                    this.items = new ArrayList();
                                    z3 = true;
                                }
                                this.items.add(codedInputStream.readMessage(FqNameEntry.PARSER, extensionRegistry));
                                continue;
                            }
                            // Tag 16 is field 2 as a varint (2 << 3 | 0). A repeated occurrence
                            // overwrites count, and the bit marks it present even when the value
                            // read is -1.
                            if (readTag == 16) {
                                this.bitField0 |= 1;
                                this.count = codedInputStream.readInt32();
                                continue;
                            }
                            // Any other tag is skipped into the unknown-field buffer. When
                            // skipField returns false, the loop ends as it does for tag 0.
                            if (codedInputStream.skipField(readTag, newInstance)) {
                                continue;
                            }
                        }
                        z2 = true;
                    } catch (ParseException e) {
                        // Attaching the partly built message lets callers see what was read before
                        // the error.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        // Plain I/O failures are rethrown as a ParseException with the same
                        // message.
                        ParseException parseException = new ParseException(e2.getMessage());
                        parseException.unfinishedMessage = this;
                        throw parseException;
                    }
                } catch (Throwable th) {
                    // On failure the same wrap-up runs as on success: the list is frozen, the
                    // unknown-field stream is flushed and unknownFields is built, then the
                    // throwable is rethrown.
                    if (z3) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        newInstance.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.build();
                    }
                    throw th;
                }
            }
            // After a clean parse the private list is made read-only. The shared empty list is
            // left as it is.
            if (z3) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // A flush failure is ignored, since unknownFields is built in finally either way.
                newInstance.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldsOutput.build();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts from the defaults, then copies the message in through mergeFrom.
     */
    public static MessageBuilder6 newBuilder(ItemListMessage message) {
        MessageBuilder6 messageBuilder6 = new MessageBuilder6((byte) 1);
        messageBuilder6.items = Collections.EMPTY_LIST;
        messageBuilder6.count = -1;
        messageBuilder6.mergeFrom(message);
        return messageBuilder6;
    }

    @Override
    public final int getSerializedSize() {
        // Example: two items with count present give computeMessageSize(1, item) once per item,
        // plus computeInt32Size(2, count), plus the unknown-field size.
        int i2 = this.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = 0;
        for (int i4 = 0; i4 < this.items.size(); i4++) {
            i3 += CodedOutputStream.computeMessageSize(1, (AbstractMessageLite) this.items.get(i4));
        }
        if ((this.bitField0 & 1) == 1) {
            i3 += CodedOutputStream.computeInt32Size(2, this.count);
        }
        int size = this.unknownFields.size() + i3;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 answers at once; only -1 triggers the check below.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Every item must report itself initialized, so an empty list passes. The first failing
        // item caches false.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (!((FqNameEntry) this.items.get(i2)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        // Uses the same defaults as newBuilder but merges nothing in.
        MessageBuilder6 messageBuilder6 = new MessageBuilder6((byte) 1);
        messageBuilder6.items = Collections.EMPTY_LIST;
        messageBuilder6.count = -1;
        return messageBuilder6;
    }

    @Override
    public final AbstractMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Fills memoizedSize before any bytes are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(1, (AbstractMessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(2, this.count);
        }
        // Unknown fields go after the known fields.
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
