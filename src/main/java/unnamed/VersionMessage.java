/*
 * Message type with one int field, version_, as field 1, whose value getVersion returns. A default
 * instance is built and registered when the class loads; parseFrom parses against it, and
 * dynamicMethod answers requests for a new instance, a builder, the schema, the default or the
 * parser.
 */
package unnamed;

public final class VersionMessage extends LiteMessage {
    public static final int VERSION_FIELD_NUMBER = 1;

    private static final VersionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int version_;

    static {
        VersionMessage message = new VersionMessage();
        DEFAULT_INSTANCE = message;
        registerDefaultInstance(VersionMessage.class, message);
    }

    public static VersionMessage parseFrom(ByteSequence data, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return (VersionMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request is mapped to an ordinal; 0 gives the byte 1, and any ordinal without a case,
        // such as 1, throws NullPointerException through throw null.
        int op = SqlBuilderFactory.ordinalOf(methodToInvoke);
        switch (op) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 3:
                return new VersionMessage();
            case 2:
                Object[] objArr = {"version_"};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, (byte) 3);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read under the lock stops two threads from each creating one.
                MessageParser p = PARSER;
                if (p == null) {
                    synchronized (VersionMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new LibraryInitializer();
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
    }
}
