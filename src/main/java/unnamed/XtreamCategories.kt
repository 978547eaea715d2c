/*
 * Declares the three Xtream category list items and the lenient string serializers they use. All
 * three share one shape. category_id is required, while category_name falls back to an empty
 * string and parent_id to null when their key is absent. Each value goes through LenientString or
 * LenientNullableString, so numbers and booleans still decode as text. The lenient path applies
 * only under a JsonDecoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/** Xtream get_live_categories item. */
@Serializable
data class LiveCategory(
    @SerialName("category_id") @Serializable(with = LenientString::class) val id: String,
    @SerialName("category_name") @Serializable(with = LenientString::class) val name: String = "",
    @SerialName("parent_id") @Serializable(with = LenientNullableString::class) val parentId: String? = null,
)

/** Xtream get_vod_categories item. */
@Serializable
data class VodCategory(
    @SerialName("category_id") @Serializable(with = LenientString::class) val id: String,
    @SerialName("category_name") @Serializable(with = LenientString::class) val name: String = "",
    @SerialName("parent_id") @Serializable(with = LenientNullableString::class) val parentId: String? = null,
)

/** Xtream get_series_categories item. */
@Serializable
data class SeriesCategoriesItem(
    @SerialName("category_id") @Serializable(with = LenientString::class) val id: String,
    @SerialName("category_name") @Serializable(with = LenientString::class) val name: String = "",
    @SerialName("parent_id") @Serializable(with = LenientNullableString::class) val parentId: String? = null,
)

/**
 * Reads a string that servers may send as a number or boolean ("12" and 12 both give "12"); a
 * JSON null gives "".
 */
object LenientString : KSerializer<String> {
    /**
     * The STRING kind makes formats and schema tools treat the field as text even when the JSON
     * holds a number.
     */
    override val descriptor = PrimitiveSerialDescriptor("unnamed.LenientString", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        // Outside JSON there is no element to inspect, so the value must already be a string.
        if (decoder !is JsonDecoder) return decoder.decodeString()
        val element = decoder.decodeJsonElement()
        // When JsonValues.asString yields null, the empty string is returned, which keeps id and
        // name non-null.
        return JsonValues.asString(element) ?: ""
    }

    /**
     * The value is always written back as a string, so a number read as "12" is written as "12".
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
}

/** LenientString for optional values: a JSON null (or an object or array) gives null. */
object LenientNullableString : KSerializer<String?> {
    override val descriptor = PrimitiveSerialDescriptor("unnamed.LenientNullableString", PrimitiveKind.STRING).nullable

    override fun deserialize(decoder: Decoder): String? {
        if (decoder !is JsonDecoder) return decoder.decodeString()
        // Unlike LenientString, a null from JsonValues.asString is returned as is.
        return JsonValues.asString(decoder.decodeJsonElement())
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: String?) {
        // Null is written as a JSON null, and any other value as a string.
        if (value == null) encoder.encodeNull() else encoder.encodeString(value)
    }
}
