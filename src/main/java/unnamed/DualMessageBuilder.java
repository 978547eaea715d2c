/*
 * Builds either of two protobuf-style messages, chosen once by the variant byte: 0 means
 * PrimaryMessage with a NestedMessage value, and any other byte means SecondaryMessage with a
 * ByteStringValue. Every public method switches on variant and delegates to the matching build or
 * merge helper. bitField records which fields are set, bit 1 for number and bit 2 for value; the
 * build helpers copy those bits into the message's p, and merges set them from the incoming
 * message's p.
 */
package unnamed;

public final class DualMessageBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    public int bitField;
    public int number;
    public Object value;
    public final byte variant;

    public DualMessageBuilder(byte b) {
        super();
        this.variant = b;
    }

    /**
     * The factories seed value with a default of the right type, so a built message gets a
     * non-null value, and bit 2 stays clear until a value is merged.
     */
    public static DualMessageBuilder newSecondary() {
        DualMessageBuilder builder = new DualMessageBuilder((byte) 1);
        builder.value = ByteString.o;
        return builder;
    }

    public static DualMessageBuilder newPrimary() {
        DualMessageBuilder builder = new DualMessageBuilder((byte) 0);
        builder.value = NestedMessage.D;
        return builder;
    }

    @Override
    public final ProtoMessage build() {
        // Unlike buildPrimary and buildSecondary, build rejects a message whose c() returns false
        // by throwing UninitializedMessageException.
        switch (variant) {
            case 0: {
                PrimaryMessage msg = buildPrimary();
                if (!msg.c()) {
                    throw new UninitializedMessageException((byte) 7);
                }
                return msg;
            }
            default: {
                SecondaryMessage msg = buildSecondary();
                if (!msg.c()) {
                    throw new UninitializedMessageException((byte) 7);
                }
                return msg;
            }
        }
    }

    @Override
    public final Object clone() {
        // The copy is made by building a snapshot of this builder and merging it into a freshly
        // seeded builder of the same variant.
        switch (variant) {
            case 0: {
                DualMessageBuilder builder = new DualMessageBuilder((byte) 0);
                builder.value = NestedMessage.D;
                builder.mergePrimary(buildPrimary());
                return builder;
            }
            default: {
                DualMessageBuilder builder = new DualMessageBuilder((byte) 1);
                builder.value = ByteString.o;
                builder.mergeSecondary(buildSecondary());
                return builder;
            }
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(CodedInput input, ExtensionRegistry extensionRegistryLite) {
        try {
            switch (variant) {
                case 0: {
                    // partial stays null unless the ParseException handler assigns it, so a
                    // failure of any other type merges nothing before it is rethrown.
                    PrimaryMessage partial = null;
                    PrimaryMessage parsed;
                    try {
                        try {
                            PrimaryMessage.v.getClass();
                            parsed = new PrimaryMessage(input, extensionRegistryLite);
                        } catch (ParseException e) {
                            partial = (PrimaryMessage) e.o;
                            throw e;
                        }
                    } catch (Throwable t) {
                        // Keep whatever was parsed before the failure.
                        if (partial != null) {
                            mergePrimary(partial);
                        }
                        throw t;
                    }
                    // Merging here happens only after a full parse; the failure path has already
                    // rethrown.
                    mergePrimary(parsed);
                    return this;
                }
                default: {
                    SecondaryMessage partial = null;
                    SecondaryMessage parsed;
                    try {
                        try {
                            SecondaryMessage.v.getClass();
                            parsed = new SecondaryMessage(input);
                        } catch (ParseException e) {
                            partial = (SecondaryMessage) e.o;
                            throw e;
                        }
                    } catch (Throwable t) {
                        // Keep whatever was parsed before the failure.
                        if (partial != null) {
                            mergeSecondary(partial);
                        }
                        throw t;
                    }
                    mergeSecondary(parsed);
                    return this;
                }
            }
        } catch (Throwable thowable) {
            // rethrow casts through a generic type parameter, so checked exceptions from parsing
            // pass through unchanged without being declared or wrapped.
            throw rethrow(thowable);
        }
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(GeneratedMessage message) {
        switch (variant) {
            case 0:
                // Passing a message of the other kind fails with ClassCastException.
                mergePrimary((PrimaryMessage) message);
                return this;
            default:
                mergeSecondary((SecondaryMessage) message);
                return this;
        }
    }

    public PrimaryMessage buildPrimary() {
        PrimaryMessage msg = new PrimaryMessage(this);
        int bits = this.bitField;
        int flags = 1;
        // Only bits 1 and 2 carry over: for bitField = 2, flags drops to 0 and then gains 2, so p
        // = 2, and for bitField = 3, p = 3. number and value are copied whatever the bits say.
        if ((bits & 1) != 1) {
            flags = 0;
        }
        msg.q = this.number;
        int resultFlags = (bits & 2) == 2 ? flags | 2 : flags;
        msg.r = (NestedMessage) this.value;
        msg.p = resultFlags;
        return msg;
    }

    public SecondaryMessage buildSecondary() {
        SecondaryMessage msg = new SecondaryMessage(this);
        int bits = this.bitField;
        int flags = 1;
        if ((bits & 1) != 1) {
            flags = 0;
        }
        msg.q = this.number;
        int resultFlags = (bits & 2) == 2 ? flags | 2 : flags;
        msg.r = (ByteStringValue) this.value;
        msg.p = resultFlags;
        return msg;
    }

    public void mergePrimary(PrimaryMessage msg) {
        // Merging PrimaryMessage.u returns at once and leaves the builder unchanged.
        if (msg == PrimaryMessage.u) {
            return;
        }
        int present = msg.p;
        // An incoming number overwrites the current one, so the last merge wins.
        if ((present & 1) == 1) {
            int other = msg.q;
            this.bitField = 1 | this.bitField;
            this.number = other;
        }
        if ((present & 2) == 2) {
            NestedMessage other2 = msg.r;
            NestedMessage current;
            // Merge field-wise into an existing non-default nested value, otherwise replace it.
            if ((this.bitField & 2) == 2 && (current = (NestedMessage) this.value) != NestedMessage.D) {
                NestedMessageBuilder b = NestedMessageBuilder.g();
                b.h(current);
                b.h(other2);
                this.value = b.f();
            } else {
                this.value = other2;
            }
            this.bitField |= 2;
        }
        o = o.c(msg.o);
    }

    public void mergeSecondary(SecondaryMessage msg) {
        if (msg == SecondaryMessage.u) {
            return;
        }
        int present = msg.p;
        if ((present & 1) == 1) {
            int other = msg.q;
            this.bitField = 1 | this.bitField;
            this.number = other;
        }
        if ((present & 2) == 2) {
            ByteStringValue other2 = msg.r;
            // Unlike the primary nested value, a secondary value is replaced outright, and
            // getClass rejects a null one with NullPointerException.
            other2.getClass();
            this.bitField = 2 | this.bitField;
            this.value = other2;
        }
        o = o.c(msg.o);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
