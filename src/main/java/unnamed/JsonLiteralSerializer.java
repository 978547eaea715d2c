/*
 * Serializes JsonLiteral values. Decoding accepts only a literal element and throws for anything
 * else. Encoding writes the literal's content as the first type it parses as. The singleton shares
 * one descriptor, built once in the static block.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonLiteralSerializer implements KSerializer2 {
   public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
   public static final PrimitiveDescriptor descriptor;

   static {
      if(!StringSplitter.isBlank("kotlinx.serialization.json.JsonLiteral")) {
         descriptor = SerialDescriptors.create("kotlinx.serialization.json.JsonLiteral");
      } else {
         CoroutineErrors.reject("Blank serial names are prohibited");
         descriptor = null;
      }
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final Object deserialize(ProtoDecoder decoder) {
      JsonDecoder jsonDecoder = Footer.asJsonDecoder(decoder);
      JsonElement element = jsonDecoder.decodeJsonElement();
      if(element instanceof JsonLiteral) {
         return (JsonLiteral)element;
      } else {
         // The error names the actual element class, and includes the element text only when the
         // JSON config's includeSource is set.
         StringBuilder builder = new StringBuilder("Unexpected JSON element, expected JsonLiteral, had ");
         Class elementClass = element.getClass();
         String message = HashCombiner.describe(Reflection.factory, elementClass, builder);
         String source;
         if(jsonDecoder.getConfig().json.includeSource) {
            source = AnnotationUtils.trimAt(element.toString(), -1).toString();
         } else {
            source = null;
         }

         throw new JsonDecodingException(AnnotationUtils.formatMessage(-1, message, null, null, source));
      }
   }

   @Override
   public final void serialize(ObfuscatedStateHelpers encoder, Object value) {
      JsonLiteral literal = (JsonLiteral)value;
      String content = literal.content;
      Footer.beginSerialization(encoder);
      // Quoted literals stay strings even if their content looks numeric, so a string "5" is not
      // encoded as the number 5.
      if(literal.isString) {
         encoder.encodeString(content);
         return;
      }

      // The parsing order matters: long is tried before unsigned, double and boolean. So "42" is
      // written as a long and "1.5" as a double, and content that parses only as unsigned goes
      // through the unsigned descriptor.
      Number longValue = StringCompat.parseLongOrNull(content);
      if(longValue != null) {
         encoder.encodeLong(longValue.longValue());
         return;
      }

      UnsignedLong unsigned = ResourceKeys.parseUnsignedOrNull(content);
      if(unsigned != null) {
         long raw = unsigned.value;
         encoder.encodeTaggedValue(UnsignedLongs.descriptor).encodeLong(raw);
         return;
      }

      Number doubleValue = NumberParser.parseDoubleOrNull(content);
      if(doubleValue != null) {
         encoder.encodeDouble(doubleValue.doubleValue());
         return;
      }

      Boolean bool;
      if(content.equals("true")) {
         bool = Boolean.TRUE;
      } else if(content.equals("false")) {
         bool = Boolean.FALSE;
      } else {
         bool = null;
      }

      if(bool != null) {
         encoder.encodeBoolean(bool);
         return;
      }

      // Content that matches none of these parses, such as an unquoted word, falls back to a
      // string.
      encoder.encodeString(content);
   }
}
