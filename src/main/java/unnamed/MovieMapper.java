package unnamed;

import kotlinx.coroutines.DebugStringsKt;

/** Helpers under the name their callers use (so far: coroutines' hexAddress). */
public final class MovieMapper {
    private MovieMapper() {}

    /** kotlinx.coroutines' hexAddress of an object. */
    /** kotlin-reflect's createType check: a classifier takes exactly its declared number of type arguments. */
    public static void checkArgumentCount(int parameters, int arguments) {
        if (parameters != arguments) {
            throw new IllegalArgumentException("Class declares " + parameters + " type parameters, but " + arguments + " were provided.");
        }
    }

    public static String hexAddress(Object o) { return DebugStringsKt.getHexAddress(o); }

    /** ChaCha20Poly1305ProtoSerialization's variant to output prefix type. */
    public static PrefixStatusType toOutputPrefixType(PrefixStatusType variant) { return TinkVariants.outputPrefix(variant); }

    /** ChaCha20Poly1305ProtoSerialization's output prefix type to variant. */
    public static PrefixStatusType toVariant(PrefixStatusType outputPrefixType) { return TinkVariants.chaChaVariant(outputPrefixType); }
}
