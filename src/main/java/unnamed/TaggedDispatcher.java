/*
 * Implements several small interfaces in one class, where tag chooses how toString describes an
 * instance, alongside static helpers. createTypeface maps a family name, a weight and a style flag
 * onto an Android Typeface. parseProtocol maps a protocol identifier string onto HttpProtocol.
 * forwardToAll and forwardToEach walk the dispatchers in TypeConstants.emptyArray. The interface
 * methods build a SwitchableContinuation sink, create typefaces through createTypeface and compare
 * keys with equals.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Arrays;

public final class TaggedDispatcher
  implements StartPolicy, KeyEquivalence, ExtrasKey, TypefaceLoader, DataSource
{
  public static TaggedDispatcher cachedInstance;
  /**
   * Read only by toString, where 4 and 6 give fixed descriptions and any other value falls back to
   * Object.toString.
   */
  public final byte tag;
  
  public TaggedDispatcher(byte paramByte)
  {
    tag = paramByte;
  }
  
  public static Typeface createTypeface(String paramString, FontWeightSpec paramFontWeight, int paramInt)
  {
    // Fast paths: with style 0 and no family name (null or empty), NORMAL weight returns the
    // shared Typeface.DEFAULT and BOLD returns Typeface.DEFAULT_BOLD, without creating a new
    // Typeface.
    if ((paramInt == 0) && (EqualityChecks.areEqual(paramFontWeight, FontWeightSpec.NORMAL)) && ((paramString == null) || (paramString.length() == 0))) {
      return Typeface.DEFAULT;
    }
    if ((paramInt == 0) && (EqualityChecks.areEqual(paramFontWeight, FontWeightSpec.BOLD)) && ((paramString == null) || (paramString.length() == 0))) {
      return Typeface.DEFAULT_BOLD;
    }
    // A null family starts from Typeface.DEFAULT. Any other name, including an empty one that
    // missed the fast paths, is first looked up with style 0.
    Typeface localTypeface1 = paramString == null ? Typeface.DEFAULT : Typeface.create(paramString, 0);
    int i = paramFontWeight.weight;
    boolean bool = false;
    // Only style 1 requests italic; any other value stays upright. Example: family "serif", weight
    // w and style 1 give Typeface.create(Typeface.create("serif", 0), w, true).
    if (paramInt == 1) {
      bool = true;
    }
    Typeface localTypeface2 = Typeface.create(localTypeface1, i, bool);
    return localTypeface2;
  }
  
  public static HttpProtocol parseProtocol(String paramString)
  {
    // A null string throws here. The equals tests are exact and case-sensitive. The last test
    // hands the "h3" prefix check to StringCompat.startsWith, so a string such as "h3-29" can map
    // to HTTP_3.
    paramString.getClass();
    if (paramString.equals("http/1.0")) {
      return HttpProtocol.HTTP_1_0;
    }
    if (paramString.equals("http/1.1")) {
      return HttpProtocol.HTTP_1_1;
    }
    if (paramString.equals("h2_prior_knowledge")) {
      return HttpProtocol.H2_PRIOR_KNOWLEDGE;
    }
    if (paramString.equals("h2")) {
      return HttpProtocol.HTTP_2;
    }
    if (paramString.equals("spdy/3.1")) {
      return HttpProtocol.SPDY_3;
    }
    if (paramString.equals("quic")) {
      return HttpProtocol.QUIC;
    }
    if (StringCompat.startsWith(paramString, "h3", false)) {
      return HttpProtocol.HTTP_3;
    }
    // Unknown identifiers go to CoroutineErrors.fail; the null return after it is reached only if
    // fail returns.
    CoroutineErrors.fail("Unexpected protocol: ".concat(paramString));
    return null;
  }
  
  // Passes a copy of the arguments on once for every registered dispatcher.
  public static void forwardToAll(Object... paramArrayOfObject)
  {
    for (TaggedDispatcher localDispatcher : TypeConstants.emptyArray)
    {
      // Each pass gets its own copy of the arguments, so a callee that alters its array cannot
      // affect later passes or the caller's array.
      Object[] arrayOfObject = Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length);
      localDispatcher.getClass();
      forwardToAll(arrayOfObject);
    }
  }
  
  // Passes a copy of the arguments on once for every registered dispatcher.
  public static void forwardToEach(Object... paramArrayOfObject)
  {
    for (TaggedDispatcher localDispatcher : TypeConstants.emptyArray)
    {
      Object[] arrayOfObject = Arrays.copyOf(paramArrayOfObject, paramArrayOfObject.length);
      localDispatcher.getClass();
      forwardToEach(arrayOfObject);
    }
  }
  
  /** Passes the arguments on to every registered dispatcher (the error-level fan-out). */
  public static void fanOutPrimary(Object... paramArrayOfObject)
  {
    forwardToAll(paramArrayOfObject);
  }

  /** Passes the arguments on to every registered dispatcher (the second fan-out). */
  public static void fanOutSecondary(Object... paramArrayOfObject)
  {
    forwardToEach(paramArrayOfObject);
  }

  @Override
  public CommandStream createSink(SharedCounter paramSharedCounter)
  {
    // Wraps the shared counter in a new SwitchableContinuation created with tag byte 8.
    return new SwitchableContinuation(paramSharedCounter, (byte)8);
  }
  
  @Override
  public Typeface createDefaultTypeface(FontWeightSpec paramFontWeight, int paramInt)
  {
    // With no family, createTypeface either returns a shared default on its fast paths or builds
    // from Typeface.DEFAULT.
    return createTypeface(null, paramFontWeight, paramInt);
  }
  
  @Override
  public Typeface createFontTypeface(GenericFamily paramFamily, FontWeightSpec paramFontWeight, int paramInt)
  {
    // The family must be non-null, but its name may be empty, which createTypeface treats like no
    // family on its fast paths.
    paramFamily.getClass();
    return createTypeface(paramFamily.getName(), paramFontWeight, paramInt);
  }
  
  @Override
  public boolean sameKey(ComparableKey paramKey1, ComparableKey paramKey2)
  {
    return paramKey1.equals(paramKey2);
  }
  
  @Override
  public String toString()
  {
    switch (tag)
    {
    // Example: a hashCode of 255 becomes "ff", giving "CreationExtras.Key@ff<", then the qualified
    // name of ExtrasValue, then ">".
    case 4: 
      int i = hashCode();
      CoroutineScopes.checkRadix(16);
      String str = Integer.toString(i, 16);
      str.getClass();
      return TextJoiner.join("CreationExtras.Key@", str, "<", ClassReflection.factory.classOf(ExtrasValue.class).qualifiedName(), ">");
    case 6: 
      return "SharingStarted.Lazily";
    default: 
      return super.toString();
    }
  }
}
