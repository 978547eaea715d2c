/*
 * Static key registration data for XChaCha20-Poly1305 keys in Tink: a factory building
 * AeadPrimitive from the key model, the key type descriptor marked symmetric, a key format parser
 * and a parameter serializer.
 */
package unnamed;

public abstract class XChaCha20Poly1305Registration {
   public static final PrimitiveFactory keyManager = new PrimitiveFactory(XChaChaKeyModel.class, AeadPrimitive.class, new KindedFunction((byte) 22));
   public static final KeyTypeDescriptor keyType;
   public static final KeyFormatParser keyFormat;
   public static final KindedSerializer keyParams;

   static {
      // Static initializers run in textual order, so keyManager is already built and the proto
      // registry is set up before the other three fields.
      XChaChaProtoRegistry.ensureRegistered();
      keyType = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", AeadPrimitive.class, KeyMaterialKind.SYMMETRIC);
      keyFormat = new KeyFormatParser();
      keyParams = new KindedSerializer((byte) 11);
   }
}
