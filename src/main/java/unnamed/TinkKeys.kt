/*
 * Wraps Tink's key, parameter and serialization objects in small classes whose fields are read
 * once, when each wrapper is built from the real object it holds. Tink's variant and prefix enums
 * cross into the rest of the code as PrefixStatusType values: a label taken from the real value's
 * toString, plus a group tag. TinkVariants turns a label back into the real enum by matching exact
 * strings. Each factory builds the real Tink object first and then wraps it, so Tink's own checks
 * run before a wrapper exists. The objects at the end turn wrapped keys into working Aead, Mac and
 * ChunkedMac primitives.
 */
package unnamed

import com.google.crypto.tink.Aead
import com.google.crypto.tink.InsecureSecretKeyAccess
import com.google.crypto.tink.Mac
import com.google.crypto.tink.aead.internal.ChaCha20Poly1305Jce
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.mac.ChunkedMac
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.crypto.tink.proto.HashType as HashTypeMessage
import com.google.crypto.tink.proto.HmacParams
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.subtle.PrfMac
import com.google.crypto.tink.util.Bytes
import com.google.crypto.tink.util.SecretBytes
import java.security.GeneralSecurityException
import com.google.crypto.tink.aead.ChaCha20Poly1305Key as RealChaChaKey
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters as RealChaChaParameters
import com.google.crypto.tink.mac.HmacKey as RealHmacKey
import com.google.crypto.tink.mac.HmacParameters as RealHmacParameters

/*
 * Tink's keys, parameters and proto serializations (com.google.crypto.tink 1.17) in the shape
 * CoroutineErrors reads them: fields where the R8 copy read fields, each taken from the real
 * object it wraps. Tink's enums (Variant, OutputPrefixType, KeyMaterialType) travel as the
 * project's merged PrefixStatusType and are matched to the real ones by name (TinkVariants).
 */

/** Tink's Key. */
interface CryptoKey

/** Tink's Parameters. */
interface KeyParameters

/** Tink's util.Bytes. */
class ByteBlock(@JvmField val real: Bytes) {
    /**
     * Gives the bytes held by the wrapped Tink Bytes, which ByteBlock keeps in its real field.
     */
    fun toByteArray(): ByteArray = real.toByteArray()

    companion object {
        // Goes through Tink's Bytes.copyFrom, so the block does not hold on to the caller's array.
        @JvmStatic fun copyFrom(bytes: ByteArray) = ByteBlock(Bytes.copyFrom(bytes))
    }
}

/** Tink's SecretBytes: [value] is the ByteBlock of the key material. */
class KeyBytes(@JvmField val value: Any) {
    /**
     * Builds a new SecretBytes from the ByteBlock on each call, so the key material is copied once
     * per call. If value is not a ByteBlock, the cast throws ClassCastException.
     */
    fun real(): SecretBytes = SecretBytes.copyFrom((value as ByteBlock).toByteArray(), InsecureSecretKeyAccess.get())

    companion object {
        // The reverse of real(): it reads the secret out with InsecureSecretKeyAccess and stores
        // it as a ByteBlock, so of(s).real() holds the same bytes as s.
        @JvmStatic fun of(real: SecretBytes) = KeyBytes(ByteBlock.copyFrom(real.toByteArray(InsecureSecretKeyAccess.get())))
    }
}

/** The real Tink enum values behind PrefixStatusType, by name; kind is the PrefixStatusType group. */
object TinkVariants {
    /**
     * Each conversion below stamps its result with one of these three tags, which keep the HMAC,
     * ChaCha and output-prefix label groups apart.
     */
    private const val HMAC_VARIANT: Byte = 0
    private const val CHACHA_VARIANT: Byte = 2
    private const val OUTPUT_PREFIX: Byte = 10

    /**
     * The label is the real variant's toString. realChaCha matches it against the exact strings
     * "TINK", "CRUNCHY" and "NO_PREFIX", so any other label fails there.
     */
    @JvmStatic fun chaCha(real: RealChaChaParameters.Variant) = PrefixStatusType(real.toString(), CHACHA_VARIANT)
    @JvmStatic fun hmac(real: RealHmacParameters.Variant) = PrefixStatusType(real.toString(), HMAC_VARIANT)

    /**
     * ChaCha20-Poly1305 has no LEGACY variant here. Any label outside the three names throws
     * GeneralSecurityException, not IllegalArgumentException.
     */
    @JvmStatic fun realChaCha(variant: PrefixStatusType): RealChaChaParameters.Variant = when (variant.label) {
        "TINK" -> RealChaChaParameters.Variant.TINK
        "CRUNCHY" -> RealChaChaParameters.Variant.CRUNCHY
        "NO_PREFIX" -> RealChaChaParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unknown variant: " + variant.label)
    }

    /**
     * Unlike realChaCha, this one also accepts "LEGACY". An unknown label throws
     * GeneralSecurityException.
     */
    @JvmStatic fun realHmac(variant: PrefixStatusType): RealHmacParameters.Variant = when (variant.label) {
        "TINK" -> RealHmacParameters.Variant.TINK
        "CRUNCHY" -> RealHmacParameters.Variant.CRUNCHY
        "LEGACY" -> RealHmacParameters.Variant.LEGACY
        "NO_PREFIX" -> RealHmacParameters.Variant.NO_PREFIX
        else -> throw GeneralSecurityException("Unknown variant: " + variant.label)
    }

    /** Variant to output prefix type: NO_PREFIX is RAW, the others keep their name. */
    @JvmStatic fun outputPrefix(variant: PrefixStatusType) =
        PrefixStatusType(if (variant.label == "NO_PREFIX") "RAW" else variant.label, OUTPUT_PREFIX)

    /** Output prefix type to a ChaCha20-Poly1305 variant (LEGACY reads as CRUNCHY). */
    @JvmStatic fun chaChaVariant(prefix: PrefixStatusType) = PrefixStatusType(when (prefix.label) {
        "TINK" -> "TINK"
        "CRUNCHY", "LEGACY" -> "CRUNCHY"
        "RAW" -> "NO_PREFIX"
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.label)
    }, CHACHA_VARIANT)

    /** Output prefix type to an HMAC variant. */
    @JvmStatic fun hmacVariant(prefix: PrefixStatusType) = PrefixStatusType(when (prefix.label) {
        "TINK", "CRUNCHY", "LEGACY" -> prefix.label
        "RAW" -> "NO_PREFIX"
        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.label)
    }, HMAC_VARIANT)
}

/** aead.ChaCha20Poly1305Parameters. */
class ChaCha20Poly1305Parameters(@JvmField val variant: PrefixStatusType) : KeyParameters {
    /**
     * Builds a new Tink parameters object on each call from the stored label. A label that
     * realChaCha does not know throws at this point, not when the wrapper is constructed.
     */
    fun real(): RealChaChaParameters = RealChaChaParameters.create(TinkVariants.realChaCha(variant))
}

/** aead.ChaCha20Poly1305Key. */
class ChaCha20Poly1305Key(@JvmField val real: RealChaChaKey) : CryptoKey {
    /**
     * This field and the two below are copied from the real key when the wrapper is built, so they
     * always match real.
     */
    @JvmField val keyBytes = KeyBytes.of(real.keyBytes)
    @JvmField val parameters = ChaCha20Poly1305Parameters(TinkVariants.chaCha(real.parameters.variant))
    /**
     * Null when the real key has no ID requirement.
     */
    @JvmField val idRequirement: Int? = real.idRequirementOrNull

    companion object {
        /**
         * Tink's create checks the key bytes and the ID requirement against the variant and throws
         * GeneralSecurityException when they do not fit. The wrapper is only built after that
         * check passes.
         */
        @JvmStatic @Throws(GeneralSecurityException::class)
        fun create(variant: PrefixStatusType, keyBytes: KeyBytes, idRequirement: Int?) =
            ChaCha20Poly1305Key(RealChaChaKey.create(TinkVariants.realChaCha(variant), keyBytes.real(), idRequirement))
    }
}

/** mac.HmacParameters. */
class HmacParameters(@JvmField val real: RealHmacParameters) : KeyParameters {
    /**
     * The label comes from the real variant's toString and carries the HMAC tag.
     */
    @JvmField val variant = TinkVariants.hmac(real.variant)
    @JvmField val keySize = real.keySizeBytes

    companion object {
        /**
         * Returns a new, empty builder. The caller sets keySize, tagSize, hashType and variant on
         * it before calling build.
         */
        @JvmStatic fun builder() = HmacParametersBuilder()
    }
}

/** mac.HmacParameters.Builder with its settings as fields. */
class HmacParametersBuilder {
    /**
     * The sizes start at 0 and hashType and variant start at null. A field left unset reaches Tink
     * as that value.
     */
    @JvmField var keySize = 0
    @JvmField var tagSize = 0
    @JvmField var hashType: RealHmacParameters.HashType? = null
    @JvmField var variant: PrefixStatusType? = null

    /**
     * An unset variant throws NullPointerException from the !! before Tink is called. The sizes
     * and hash type are then checked by Tink's builder, which throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun build() = HmacParameters(RealHmacParameters.builder().setKeySizeBytes(keySize).setTagSizeBytes(tagSize)
        .setHashType(hashType).setVariant(TinkVariants.realHmac(variant!!)).build())
}

/** mac.HmacKey. */
class HmacKey(@JvmField val real: RealHmacKey) : CryptoKey {
    /**
     * The parameters, key bytes and ID requirement are all copied from the real key when the
     * wrapper is built.
     */
    @JvmField val parameters = HmacParameters(real.parameters)
    @JvmField val keyBytes = KeyBytes.of(real.keyBytes)
    @JvmField val idRequirement: Int? = real.idRequirementOrNull
}

/** internal.ProtoKeySerialization. */
class KeySerialization(@JvmField val real: ProtoKeySerialization, @JvmField val outputPrefixType: PrefixStatusType) {
    /**
     * The type URL, value and ID requirement are read from the real serialization. The output
     * prefix type is kept from the constructor argument as given.
     */
    @JvmField val typeUrl: String = real.typeUrl
    @JvmField val value = ProtoBytes(real.value)
    @JvmField val idRequirement: Int? = real.idRequirementOrNull

    companion object {
        /**
         * Both labels must be exact names of the proto enums. valueOf throws
         * IllegalArgumentException for any other label, while ProtoKeySerialization.create throws
         * GeneralSecurityException. The prefix wrapper given here is stored unchanged.
         */
        @JvmStatic @Throws(GeneralSecurityException::class)
        fun create(typeUrl: String, value: ProtoBytes, keyMaterialType: PrefixStatusType, outputPrefixType: PrefixStatusType, idRequirement: Int?) =
            KeySerialization(ProtoKeySerialization.create(typeUrl, value.real, KeyData.KeyMaterialType.valueOf(keyMaterialType.label),
                OutputPrefixType.valueOf(outputPrefixType.label), idRequirement), outputPrefixType)
    }
}

/** internal.ProtoParametersSerialization (its key template). */
class ParametersSerialization(@JvmField val real: ProtoParametersSerialization, @JvmField val outputPrefixType: PrefixStatusType) {
    /**
     * The type URL and value come from the key template inside the real serialization.
     */
    @JvmField val typeUrl: String = real.keyTemplate.typeUrl
    @JvmField val value = ProtoBytes(real.keyTemplate.value)

    companion object {
        // Builds a KeyTemplate from the three arguments and wraps it. An unknown prefix label
        // makes valueOf throw IllegalArgumentException.
        @JvmStatic fun create(typeUrl: String, outputPrefixType: PrefixStatusType, value: ProtoBytes) =
            ParametersSerialization(ProtoParametersSerialization.create(KeyTemplate.newBuilder().setTypeUrl(typeUrl)
                .setOutputPrefixType(OutputPrefixType.valueOf(outputPrefixType.label)).setValue(value.real).build()), outputPrefixType)
    }
}

/** internal.EnumTypeProtoConverter: [protoToValue] maps the proto hash type to the API's. */
class EnumConverter(@JvmField val protoToValue: Map<HashTypeProto, RealHmacParameters.HashType>)

/** The private helpers of mac.internal.HmacProtoSerialization. */
object HmacProtoConverter {
    /**
     * Keys each of the five API hash types by the proto enum value with the same name. For
     * example, HashTypeProto(HashType.SHA256) maps to HmacParameters.HashType.SHA256.
     */
    @JvmField val hashTypeConverter = EnumConverter(listOf(RealHmacParameters.HashType.SHA1, RealHmacParameters.HashType.SHA224,
        RealHmacParameters.HashType.SHA256, RealHmacParameters.HashType.SHA384, RealHmacParameters.HashType.SHA512)
        .associateBy { HashTypeProto(HashTypeMessage.valueOf(it.toString())) })

    /**
     * Only the tag size and hash type go into HmacParams. The key size is not written here.
     */
    @JvmStatic fun toProtoParams(parameters: HmacParameters): HmacParams = HmacParams.newBuilder()
        .setTagSize(parameters.real.cryptographicTagSizeBytes).setHash(HashTypeMessage.valueOf(parameters.real.hashType.toString())).build()

    /**
     * Maps the variant to an output prefix type, so NO_PREFIX becomes RAW.
     */
    @JvmStatic fun toOutputPrefixType(variant: PrefixStatusType) = TinkVariants.outputPrefix(variant)

    /**
     * Maps the output prefix back to an HMAC variant, so RAW becomes NO_PREFIX. Any label it does
     * not list throws GeneralSecurityException.
     */
    @JvmStatic fun toVariant(outputPrefixType: PrefixStatusType) = TinkVariants.hmacVariant(outputPrefixType)
}

/** aead.internal.ChaCha20Poly1305Jce: the platform's ChaCha20-Poly1305. */
object NativeChaCha20Poly1305 {
    /**
     * Reports whether the platform's JCE provider offers ChaCha20-Poly1305. Check this before
     * calling create.
     */
    @JvmStatic fun isSupported() = ChaCha20Poly1305Jce.isSupported()
    /**
     * Builds the primitive from the Tink key held inside the wrapper.
     */
    @JvmStatic fun create(key: ChaCha20Poly1305Key): Aead = ChaCha20Poly1305Jce.create(key.real)
}

/** subtle.ChaCha20Poly1305: Tink's own implementation. */
object ChaCha20Poly1305Aead {
    /**
     * Tink's own ChaCha20-Poly1305, built from the same wrapped key as the JCE route.
     */
    @JvmStatic fun create(key: ChaCha20Poly1305Key): Aead = com.google.crypto.tink.subtle.ChaCha20Poly1305.create(key.real)
}

/** subtle.PrfMac.create(HmacKey). */
object HmacFactory {
    /**
     * Builds a Mac from the real HMAC key. The tag size and output prefix come from that key's
     * parameters.
     */
    @JvmStatic fun create(key: HmacKey): Mac = PrfMac.create(key.real)
}

/** mac.internal.ChunkedHmacImpl: the chunked MAC that CoroutineErrors kind 24 builds from an HMAC key. */
class HmacPrimitive(key: HmacKey) : ChunkedMac by ChunkedHmacImpl(key.real)
