/*
 * Bundles static exception helpers with a kind-switched Tink adapter. Each adapter instance
 * serializes keys and parameters, parses them back, builds primitives for ChaCha20Poly1305 or HMAC
 * keys, and maps doubles through transfer curves. Each switching method names one or more kinds
 * and sends all others to a default branch, so an instance still answers methods it was not built
 * for, mostly with the HMAC or final curve branch. Serialization writes raw key bytes into a
 * protobuf under a type URL. Parsing checks the URL and version before rebuilding keys or
 * parameters.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Map;

import com.google.crypto.tink.mac.HmacParameters.HashType;

public final class CoroutineErrors implements ParametersSerializerFunction, ParametersParserFunction, FloatTransform, KeySerializerFunction, KeyParserFunction, DoubleTransform, PrimitiveConstructorFunction {

    /**
     * The same value means different things in different methods. For example, 6 parses
     * ChaCha20Poly1305 parameters, but the other key methods send 6 to their HMAC branch.
     */
    public final byte kind;
    /** kotlin-reflect's SpecialNames.NO_NAME_PROVIDED. */
    public static final ResolveContext NONE = new ResolveContext("<no name provided>");

    public CoroutineErrors(byte kind) {
        this.kind = kind;
    }

    public static void throwUnsupported() {
        throw new UnsupportedCallException();
    }

    /**
     * capacity only presizes the builder. The message is size's text immediately followed by
     * index, with no separator.
     */
    public static void throwIndexError(int capacity, int index, Object size) {
        throw new IndexOutOfBoundsException(new StringBuilder(capacity).append(size).append(index).toString());
    }

    /**
     * The message puts prefix first, then subject.
     */
    public static void throwIllegalStateAfter(Object subject, String prefix) {
        throw new IllegalStateException((prefix + subject).toString());
    }

    /** A failed requirement (Kotlin's require): IllegalArgumentException with the message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateFormatted(String prefix, Object body, Object suffix) {
        StringBuilder r = new StringBuilder(prefix);
        r.append(body);
        r.append(suffix);
        String string = r.toString();
        throw new IllegalStateException(string.toString());
    }

    /**
     * Joins prefix, start, end and delta in that order, with no separators.
     */
    public static void throwIllegalArgumentFormatted(String prefix, Object start, Object end, Object delta) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(start).append(end).append(delta).toString());
    }

    public static void throwIllegalArgumentAfter(Object subject, String prefix) {
        StringBuilder r = new StringBuilder(prefix);
        r.append(subject);
        String string = r.toString();
        throw new IllegalArgumentException(string.toString());
    }

    public static void throwIndexOutOfBounds(String size) {
        throw new IndexOutOfBoundsException(size);
    }

    /**
     * Concatenates header, body, left and right, then closes the message with a single quote
     * character.
     */
    public static void throwIllegalStateQuoted(String header, Object body, Object left, Object right) {
        throw new IllegalStateException((header + body + left + right + '\'').toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * sneakyThrow throws the IOException itself. The outer throw only tells the compiler that this
     * statement never completes normally.
     */
    public static void throwIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /**
     * Kind 7 serializes a ChaCha20Poly1305 key and any other kind an HMAC key. Both copy the raw
     * bytes into the key protobuf, tag it SYMMETRIC under its type URL, derive the output prefix
     * type from the key's variant and pass the id requirement through. The HMAC branch also stores
     * the hash and tag parameters.
     */
    @Override
    public KeySerialization createKeyData(CryptoKey key) throws GeneralSecurityException {
        switch (this.kind) {
            case 7: {
                ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) key;
                ChaCha20Poly1305KeyBuilder keyBuilder = ChaCha20Poly1305KeyProto.newBuilder();
                byte[] rawKey = ((ByteBlock) chaChaKey.keyBytes.value).toByteArray();
                keyBuilder.setKeyValue(ProtoBytes.copyFrom(rawKey, 0, rawKey.length));
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ((ChaCha20Poly1305KeyProto) keyBuilder.build()).toByteString(), PrefixStatusType.SYMMETRIC,
                        MovieMapper.toOutputPrefixType(chaChaKey.parameters.variant), chaChaKey.idRequirement);
            }
            default: {
                HmacKey hmacKey = (HmacKey) key;
                HmacKeyBuilder keyBuilder = HmacKeyProto.newBuilder();
                keyBuilder.setParams(HmacProtoConverter.toProtoParams(hmacKey.parameters));
                byte[] rawKey = ((ByteBlock) hmacKey.keyBytes.value).toByteArray();
                keyBuilder.setKeyValue(ProtoBytes.copyFrom(rawKey, 0, rawKey.length));
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyProto) keyBuilder.build()).toByteString(), PrefixStatusType.SYMMETRIC,
                        HmacProtoConverter.toOutputPrefixType(hmacKey.parameters.variant), hmacKey.idRequirement);
            }
        }
    }

    @Override
    public CryptoKey parseKey(KeySerialization serializedKey) throws GeneralSecurityException {
        CryptoKey parsedKey = null;
        switch (this.kind) {
            // Kind 8 parses a ChaCha20Poly1305 key. A type URL that does not match exactly makes
            // throwIllegalArgument throw IllegalArgumentException before any bytes are read.
            case 8:
                String str = (String) serializedKey.typeUrl;
                if (!str.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throwIllegalArgument("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
                }
                try {
                    ChaCha20Poly1305KeyProto keyProto = ChaCha20Poly1305KeyProto.parseFrom((ProtoBytes) serializedKey.value, ProtoExtensionRegistry.empty());
                    // Only version 0 passes. This GeneralSecurityException is thrown inside the
                    // try but escapes, because the handler catches only InvalidProtoException.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    PrefixStatusType variant = MovieMapper.toVariant((PrefixStatusType) serializedKey.outputPrefixType);
                    byte[] rawKey = keyProto.getKeyValue().toByteArray();
                    parsedKey = ChaCha20Poly1305Key.create(variant, new KeyBytes(ByteBlock.copyFrom(rawKey)), (Integer) serializedKey.idRequirement);
                } catch (InvalidProtoException e) {
                    Assertions.fail("Parsing ChaCha20Poly1305Key failed");
                }
                return parsedKey;
            default:
                String str2 = (String) serializedKey.typeUrl;
                if (!str2.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                try {
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom((ProtoBytes) serializedKey.value, ProtoExtensionRegistry.empty());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    HmacParametersBuilder parametersBuilder = HmacParameters.builder();
                    // Key size is taken from the stored key bytes themselves, so the parameters
                    // match the bytes set on the key below.
                    parametersBuilder.keySize = keyProto.getKeyValue().size();
                    parametersBuilder.tagSize = keyProto.getParams().getTagSize();
                    EnumConverter hashTypeConverter = HmacProtoConverter.hashTypeConverter;
                    HashTypeProto protoHashType = keyProto.getParams().getHash();
                    // The proto hash enum is looked up in the converter's map. A value with no
                    // entry is rejected rather than defaulted.
                    Object hashType = ((Map) hashTypeConverter.protoToValue).get(protoHashType);
                    if (hashType == null) {
                        throw new GeneralSecurityException("Unable to convert proto enum: "
                                .concat(String.valueOf(protoHashType)));
                    }
                    parametersBuilder.hashType = (HashType) hashType;
                    parametersBuilder.variant = HmacProtoConverter.toVariant((PrefixStatusType) serializedKey.outputPrefixType);
                    HmacParameters parameters = parametersBuilder.build();
                    // ConnectionRegistry, created with tag 17, acts as the key builder:
                    // parameters, key bytes and id requirement are set before build.
                    ConnectionRegistry connectionRegistry = new ConnectionRegistry((byte) 17, false);
                    connectionRegistry.setParameters(parameters);
                    byte[] rawKey = keyProto.getKeyValue().toByteArray();
                    connectionRegistry.setKeyBytes(new KeyBytes(ByteBlock.copyFrom(rawKey)));
                    connectionRegistry.setIdRequirement((Integer) serializedKey.idRequirement);
                    parsedKey = connectionRegistry.build();
                } catch (InvalidProtoException | IllegalArgumentException e2) {
                    Assertions.fail("Parsing HmacKey failed");
                }
                return parsedKey;
        }
    }

    @Override
    public float identityFloat(float f) {
        return f;
    }

    /** FloatTransform: the identity. */
    @Override
    public float apply(float f) {
        return identityFloat(f);
    }

    /**
     * Kind 4 builds a ChaCha20Poly1305 primitive and prefers the native one when it is supported.
     * Kind 24 builds a chunked HMAC primitive (HmacPrimitive) from the key.
     * Other kinds go through HmacFactory.
     */
    @Override
    public Object toPrimitive(CryptoKey key) throws GeneralSecurityException {
        switch (this.kind) {
            case 4:
                ChaCha20Poly1305Key chaChaKey = (ChaCha20Poly1305Key) key;
                return NativeChaCha20Poly1305.isSupported() ? NativeChaCha20Poly1305.create(chaChaKey) : ChaCha20Poly1305Aead.create(chaChaKey);
            case 24:
                HmacKey hmacKey = (HmacKey) key;
                return new HmacPrimitive(hmacKey);
            default:
                HmacKey hmacKey2 = (HmacKey) key;
                return HmacFactory.create(hmacKey2);
        }
    }

    /**
     * Kind 5 writes an empty default format proto, because the variant travels in the output
     * prefix type. Any other kind writes the HMAC hash and tag parameters plus the key size.
     */
    @Override
    public ParametersSerialization serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        switch (this.kind) {
            case 5:
                ChaCha20Poly1305Parameters chaChaParameters = (ChaCha20Poly1305Parameters) parameters;
                return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", MovieMapper.toOutputPrefixType(chaChaParameters.variant), ChaCha20Poly1305FormatProto.getDefaultInstance().toByteString());
            default:
                HmacParameters hmacParameters = (HmacParameters) parameters;
                PrefixStatusType outputPrefixType = HmacProtoConverter.toOutputPrefixType(hmacParameters.variant);
                HmacFormatBuilder formatBuilder = HmacKeyFormatProto.newBuilder();
                formatBuilder.setParams(HmacProtoConverter.toProtoParams(hmacParameters));
                formatBuilder.setKeySize(hmacParameters.keySize);
                return ParametersSerialization.create("type.googleapis.com/google.crypto.tink.HmacKey", outputPrefixType, ((HmacKeyFormatProto) formatBuilder.build()).toByteString());
        }
    }

    @Override
    public KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        KeyParameters parsedParameters = null;
        switch (this.kind) {
            // Kind 6 parses the format proto only to confirm it is well formed. Its contents are
            // never read, and the parameters come from the output prefix type alone.
            case 6:
                String str = (String) serialization.typeUrl;
                if (!str.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throwIllegalArgument(HashUtils.concat("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ", str));
                }
                try {
                    ChaCha20Poly1305FormatProto.parseFrom((ProtoBytes) serialization.value, ProtoExtensionRegistry.empty());
                } catch (InvalidProtoException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
                }
                PrefixStatusType variant = MovieMapper.toVariant((PrefixStatusType) serialization.outputPrefixType);
                parsedParameters = new ChaCha20Poly1305Parameters(variant);
                return parsedParameters;
            default:
                String str2 = (String) serialization.typeUrl;
                if (!str2.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throwIllegalArgument(HashUtils.concat("Wrong type URL in call to HmacProtoSerialization.parseParameters: ", str2));
                }
                HmacKeyFormatProto formatProto;
                try {
                    formatProto = HmacKeyFormatProto.parseFrom((ProtoBytes) serialization.value, ProtoExtensionRegistry.empty());
                } catch (InvalidProtoException e2) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e2);
                }
                // Checked after a successful parse and outside the try; any non-zero version is
                // rejected.
                if (formatProto.getVersion() != 0) {
                    throw new GeneralSecurityException(SqlBuilderFactory.appendNumber(formatProto.getVersion(), "Parsing HmacParameters failed: unknown Version "));
                }
                HmacParametersBuilder parametersBuilder = HmacParameters.builder();
                // Here key size comes from the format's keySize field because no key bytes exist
                // yet. The hash is converted as in parseKey.
                parametersBuilder.keySize = formatProto.getKeySize();
                parametersBuilder.tagSize = formatProto.getParams().getTagSize();
                EnumConverter hashTypeConverter = HmacProtoConverter.hashTypeConverter;
                HashTypeProto protoHashType = formatProto.getParams().getHash();
                Object hashType = ((Map) hashTypeConverter.protoToValue).get(protoHashType);
                if (hashType == null) {
                    throw new GeneralSecurityException("Unable to convert proto enum: "
                            .concat(String.valueOf(protoHashType)));
                }
                parametersBuilder.hashType = (HashType) hashType;
                parametersBuilder.variant = HmacProtoConverter.toVariant((PrefixStatusType) serialization.outputPrefixType);
                parsedParameters = parametersBuilder.build();
                return parsedParameters;
        }
    }

    /**
     * Kinds 10 and 11 compute sign-preserving curves inline. Kinds 12 and 13 call
     * TransferFunctions with the first parameter set; 14 and any other kind use the alternate
     * forms with the second set.
     */
    @Override
    public double scale(double d) {
        switch (this.kind) {
            case 10: {
                // Piecewise curve: linear segment near zero, power segment above it; sign is kept.
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // Example: 0.001 is below the threshold, giving 0.001 / 0.07739938080495357 ≈
                // 0.0129. For -0.001, copySign restores the sign and the result is about -0.0129.
                return Math.copySign(magnitude >= 0.0031308049535603718
                        ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : magnitude / 0.07739938080495357, d);
            }
            case 11: {
                double magnitude;
                if (d < 0.0) {
                    magnitude = -d;
                } else {
                    magnitude = d;
                }
                // Mirrors kind 10. Below 0.04045 it multiplies by the factor kind 10 divides by,
                // and above it raises the affine term to 2.4 where kind 10 takes the
                // 0.4166666666666667 power and reverses that affine step. The thresholds line up
                // because 0.04045 × 0.07739938080495357 ≈ 0.0031308, so each kind inverts the
                // other.
                return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                        : magnitude * 0.07739938080495357, d);
            }
            case 12:
                return TransferFunctions.evaluate(TransferFunctions.firstParameters, d);
            case 13:
                return TransferFunctions.evaluateInverse(TransferFunctions.firstParameters, d);
            case 14:
                return TransferFunctions.evaluateAlternate(TransferFunctions.secondParameters, d);
            default:
                return TransferFunctions.evaluateAlternateInverse(TransferFunctions.secondParameters, d);
        }
    }

    /**
     * Wall-clock time, so the value can jump when the system clock is changed.
     */
    public long nowMillis() {
        return System.currentTimeMillis();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so nothing is checked at run time. Callers infer
        // an unchecked T, which lets a checked exception escape without a throws clause. This
        // method never returns normally.
        throw (T) thrown;
    }

    /** The owner's default view-model factory (viewModel()'s factory parameter). */
    public static ContextLocals3 parametersOf(androidx.lifecycle.ViewModelStoreOwner owner) { return new ContextLocals3(ActivityScopes.INSTANCE.scopeOf(owner)); }

    /** The owner's default creation extras. */
    public static ContextLocals4 extrasOf(androidx.lifecycle.ViewModelStoreOwner owner) { return new ContextLocals4(ActivityScopes.INSTANCE.extrasOf(owner)); }
}
