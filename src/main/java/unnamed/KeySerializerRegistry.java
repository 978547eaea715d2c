/*
 * Maps key classes to serializers and type URL strings to parsers, all copied from a builder at
 * construction. serializeKey chooses by the key's exact runtime class and parseKey by the
 * serialized key's type URL. Either method throws GeneralSecurityException when nothing is
 * registered for the key.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeySerializerRegistry implements KeyRegistry {
    public final HashMap<Class<? extends Preconditions>, SerializerEntry<?>> serializers;

    public final HashMap<String, KeyParserEntry<?>> parsers;
    public final HashMap<Class<? extends Preconditions>, SerializerEntry<?>> serializersByPrefix;
    public final HashMap<String, KeyParserEntry<?>> parsersByPrefix;

    /**
     * Each map is copied into a new HashMap, so later changes to the builder's maps do not reach
     * this registry.
     */
    public KeySerializerRegistry(Builder builder) {
        this.serializers = new HashMap<>((HashMap) builder.serializers);
        this.parsers = new HashMap<>((HashMap) builder.parsers);
        this.serializersByPrefix = new HashMap<>((HashMap) builder.serializersByPrefix);
        this.parsersByPrefix = new HashMap<>((HashMap) builder.parsersByPrefix);
    }

    @Override
    public final SerializedKey serializeKey(Preconditions key) {
        try {
            // The lookup uses the exact class, so a subclass of a registered key class finds no
            // serializer; the GeneralSecurityException is rethrown unchanged through the catch
            // below.
            if (this.serializers.containsKey(key.getClass())) {
                return ((SerializerEntry) this.serializers.get(key.getClass())).serializer.serialize(key);
            }
            throw new GeneralSecurityException("No Key serializer for " + String.valueOf(key.getClass()) + " available");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Preconditions parseKey(SerializedKey serializedKey) throws GeneralSecurityException {
        // The type URL is matched as an exact string key.
        String str = (String) serializedKey.typeUrl;
        if (this.parsers.containsKey(str)) {
            return ((KeyParserEntry) this.parsers.get(str)).parser.parse(serializedKey);
        }
        throw new GeneralSecurityException("No Key Parser for requested key type " + str + " available");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
