/*
 * Wraps Tink's protobuf key and key-format messages so the key serialization code reads and writes
 * them through plain getters, static newBuilder and parseFrom, and toByteString. Bytes move as
 * ProtoBytes, which hold the protobuf ByteString. Every getter that returns a message part makes a
 * fresh wrapper around the real value. Every builder setter changes the one real builder and
 * returns the same wrapper for chaining. Parsing always takes an extension registry, such as the
 * one from ProtoExtensionRegistry.empty(), and a parse failure leaves as InvalidProtoException.
 */
package unnamed

import com.google.crypto.tink.proto.ChaCha20Poly1305Key as ChaChaKeyMessage
import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat as ChaChaFormatMessage
import com.google.crypto.tink.proto.HashType as HashTypeMessage
import com.google.crypto.tink.proto.HmacKey as HmacKeyMessage
import com.google.crypto.tink.proto.HmacKeyFormat as HmacFormatMessage
import com.google.crypto.tink.proto.HmacParams
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException

/*
 * Tink's protobuf messages (com.google.crypto.tink.proto, shaded protobuf-lite) under the names
 * CoroutineErrors' key serializations use; each member delegates to the real message or builder.
 */

/** Protobuf's ByteString. */
class ProtoBytes(@JvmField val real: ByteString) {
    fun toByteArray(): ByteArray = real.toByteArray()
    fun size(): Int = real.size()

    companion object {
        // Copies length bytes starting at offset into a new ByteString, so later writes to the
        // array don't change it; for example copyFrom(a, 2, 3) holds a[2], a[3] and a[4], and
        // size() is 3. A range past the array's end throws.
        @JvmStatic fun copyFrom(bytes: ByteArray, offset: Int, length: Int) = ProtoBytes(ByteString.copyFrom(bytes, offset, length))
    }
}

/** Protobuf's ExtensionRegistryLite. */
object ProtoExtensionRegistry {
    /**
     * Returns protobuf's shared empty registry, which registers no extensions; the parseFrom
     * methods below take it as their second argument.
     */
    @JvmStatic fun empty(): ExtensionRegistryLite = ExtensionRegistryLite.getEmptyRegistry()
}

/**
 * Runs the parse and catches only InvalidProtocolBufferException, rethrowing it wrapped as
 * InvalidProtoException; any other exception leaves unchanged. Being inline, the lambda's body is
 * compiled into each parseFrom.
 */
private inline fun <T> parsing(parse: () -> T): T =
    try { parse() } catch (e: InvalidProtocolBufferException) { throw InvalidProtoException(e) }

/** Tink's proto HashType, compared by the real value (the key of HmacProtoConverter's map). */
class HashTypeProto(@JvmField val real: HashTypeMessage) {
    /**
     * Two wrappers are equal when they hold the same HashType constant, and hashCode follows the
     * wrapped value, so a fresh wrapper from HmacParamsProto.getHash still finds its map entry.
     */
    override fun equals(other: Any?) = other is HashTypeProto && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

/** Tink's proto HmacParams (read side). */
class HmacParamsProto(@JvmField val real: HmacParams) {
    fun getTagSize(): Int = real.tagSize
    fun getHash() = HashTypeProto(real.hash)
}

/** proto ChaCha20Poly1305Key. */
class ChaCha20Poly1305KeyProto(@JvmField val real: ChaChaKeyMessage) {
    fun getVersion(): Int = real.version
    fun getKeyValue() = ProtoBytes(real.keyValue)
    fun toByteString() = ProtoBytes(real.toByteString())

    companion object {
        @JvmStatic fun newBuilder() = ChaCha20Poly1305KeyBuilder(ChaChaKeyMessage.newBuilder())
        // Empty bytes parse to a message with every field at its default: version 0 and an empty
        // key value. Malformed bytes throw InvalidProtoException.
        @JvmStatic @Throws(InvalidProtoException::class)
        fun parseFrom(bytes: ProtoBytes, registry: ExtensionRegistryLite) = parsing { ChaCha20Poly1305KeyProto(ChaChaKeyMessage.parseFrom(bytes.real, registry)) }
    }
}

/** proto ChaCha20Poly1305Key.Builder. */
class ChaCha20Poly1305KeyBuilder(private val real: ChaChaKeyMessage.Builder) {
    /**
     * Each setter changes the wrapped builder in place and returns this wrapper, so calls chain
     * and end in build(), which wraps the finished message.
     */
    fun setKeyValue(value: ProtoBytes) = apply { real.setKeyValue(value.real) }
    fun build() = ChaCha20Poly1305KeyProto(real.build())
}

/** proto ChaCha20Poly1305KeyFormat. */
class ChaCha20Poly1305FormatProto(@JvmField val real: ChaChaFormatMessage) {
    fun toByteString() = ProtoBytes(real.toByteString())

    companion object {
        @JvmStatic fun getDefaultInstance() = ChaCha20Poly1305FormatProto(ChaChaFormatMessage.getDefaultInstance())
        @JvmStatic @Throws(InvalidProtoException::class)
        fun parseFrom(bytes: ProtoBytes, registry: ExtensionRegistryLite) = parsing { ChaCha20Poly1305FormatProto(ChaChaFormatMessage.parseFrom(bytes.real, registry)) }
    }
}

/** proto HmacKey. */
class HmacKeyProto(@JvmField val real: HmacKeyMessage) {
    fun getVersion(): Int = real.version
    fun getKeyValue() = ProtoBytes(real.keyValue)
    fun getParams() = HmacParamsProto(real.params)
    fun toByteString() = ProtoBytes(real.toByteString())

    companion object {
        @JvmStatic fun newBuilder() = HmacKeyBuilder(HmacKeyMessage.newBuilder())
        @JvmStatic @Throws(InvalidProtoException::class)
        fun parseFrom(bytes: ProtoBytes, registry: ExtensionRegistryLite) = parsing { HmacKeyProto(HmacKeyMessage.parseFrom(bytes.real, registry)) }
    }
}

/** proto HmacKey.Builder (CoroutineErrors named it MessageBuilder2, the name of another message's builder in MessageBuilder2.java). */
class HmacKeyBuilder(private val real: HmacKeyMessage.Builder) {
    /**
     * setParams takes Tink's HmacParams message itself, not a wrapper, while setKeyValue takes
     * ProtoBytes and unwraps it.
     */
    fun setParams(params: HmacParams) = apply { real.setParams(params) }
    fun setKeyValue(value: ProtoBytes) = apply { real.setKeyValue(value.real) }
    fun build() = HmacKeyProto(real.build())
}

/** proto HmacKeyFormat. */
class HmacKeyFormatProto(@JvmField val real: HmacFormatMessage) {
    fun getVersion(): Int = real.version
    fun getKeySize(): Int = real.keySize
    fun getParams() = HmacParamsProto(real.params)
    fun toByteString() = ProtoBytes(real.toByteString())

    companion object {
        @JvmStatic fun newBuilder() = HmacFormatBuilder(HmacFormatMessage.newBuilder())
        @JvmStatic @Throws(InvalidProtoException::class)
        fun parseFrom(bytes: ProtoBytes, registry: ExtensionRegistryLite) = parsing { HmacKeyFormatProto(HmacFormatMessage.parseFrom(bytes.real, registry)) }
    }
}

/** proto HmacKeyFormat.Builder. */
class HmacFormatBuilder(private val real: HmacFormatMessage.Builder) {
    fun setParams(params: HmacParams) = apply { real.setParams(params) }
    fun setKeySize(size: Int) = apply { real.setKeySize(size) }
    fun build() = HmacKeyFormatProto(real.build())
}
