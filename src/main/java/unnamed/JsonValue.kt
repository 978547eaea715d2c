/*
 * Wraps a parsed JsonElement once and converts nested objects and arrays eagerly, so later reads
 * need no conversion. Equality, hash and text all come from the underlying element, so two
 * wrappers over equal elements are equal.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A kotlinx.serialization JsonElement in the shapes the Java mappers cast to: JsonMap (JsonObject,
 * .content = its map), JsonList (JsonArray) and JsonScalar (JsonPrimitive, JsonNull). Built from a
 * parsed element with [of] where the mappers are called.
 */
sealed class JsonValue(@JvmField val element: JsonElement) {
    override fun equals(other: Any?) = other is JsonValue && other.element == element
    override fun hashCode() = element.hashCode()
    override fun toString() = element.toString()

    companion object {
        @JvmStatic
        fun of(element: JsonElement?): JsonValue? = when (element) {
            null -> null
            is JsonObject -> JsonMap(element)
            is JsonArray -> JsonList(element)
            is JsonPrimitive -> JsonScalar(element)
        }
    }
}

class JsonScalar(@JvmField val primitive: JsonPrimitive) : JsonValue(primitive)

class JsonMap private constructor(
    @JvmField val obj: JsonObject,
    @JvmField val content: Map<String, JsonValue>,
) : JsonValue(obj), Map<String, JsonValue> by content {
    /**
     * mapValues keeps the object's key order and converts each child recursively. The !! cannot
     * fail, because children are never null.
     */
    constructor(obj: JsonObject) : this(obj, obj.mapValues { JsonValue.of(it.value)!! })

    /**
     * Restates JsonValue's element-based equality, hash and text for the map view.
     */
    override fun equals(other: Any?) = super.equals(other)
    override fun hashCode() = super.hashCode()
    override fun toString() = super.toString()
}

class JsonList private constructor(
    @JvmField val array: JsonArray,
    @JvmField val content: List<JsonValue>,
) : JsonValue(array), List<JsonValue> by content {
    constructor(array: JsonArray) : this(array, array.map { JsonValue.of(it)!! })

    override fun equals(other: Any?) = super.equals(other)
    override fun hashCode() = super.hashCode()
    override fun toString() = super.toString()
}
