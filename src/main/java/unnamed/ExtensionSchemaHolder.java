/*
 * Supplies protobuf extension schemas: a lite schema built directly, and a full schema created by
 * reflection when the class loads. If creating the full schema throws, fullSchema stays null.
 */
package unnamed;

public abstract class ExtensionSchemaHolder {
    public static final ExtensionSchema liteSchema = new ExtensionSchema();
    public static final ExtensionSchema fullSchema;

    static {
        Class memoryClass = PlatformClasses.MEMORY_CLASS;
        ExtensionSchema schema = null;
        try {
            schema = (ExtensionSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull").getDeclaredConstructor(null).newInstance(null);
        } catch (Exception unused) {
        }
        fullSchema = schema;
    }

    public static ExtensionSchema getSchema() {
        ExtensionSchema schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        // If error returns instead of throwing, callers receive null.
        CoroutineErrors.error("Protobuf runtime is not correctly loaded.");
        return null;
    }
}
