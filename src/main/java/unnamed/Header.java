package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewParent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Metadata;

import tv.bribevik.app.MainActivity;
import kotlin.collections.builders.ListBuilder;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Instances carry only the kind byte; subclasses supply createIntent, parseResult and
 * currentValue. None of the static members reads instance state.
 */
public abstract class Header {
   /**
    * Null until the first getReflectionCache call, which stores a loader here and returns it on
    * every later call.
    */
   public static ApplicationLoader reflectionCache;
   public static final float[] scratchFloats = new float[91];
   /**
    * Built once during class initialization and shared by all users of Header.
    */
   public static final ComposableLambdaImpl sharedCache = new ComposableLambdaImpl(-1131826196, false, new ByteConfig((byte)15));
   public static final BooleanHolder sharedState = new BooleanHolder(false);
   /**
    * Read only by toString: kind 23 prints currentValue(), and any other value falls back to
    * Object.toString.
    */
   public final byte kind;

   public Header(byte kind) {
      this.kind = kind;
   }

   public static ResolveContext getDefaultInstance() {
      return CoroutineErrors.NONE;
   }

   /**
    * source.getClass() throws NullPointerException for a null source. The cast fails with
    * ClassCastException for any StringSource that is not a StringListHolder. toArray with an empty
    * String array allocates a new array of the right size, and an element that is not a String
    * raises ArrayStoreException.
    */
   public static final String[] toStringArray(StringSource source) {
      source.getClass();
      return (String[])((Collection)((StringListHolder)source).values).toArray(new String[0]);
   }

   /**
    * Returns the line under a packed point, or -1 when the point lies outside that line's box
    * widened by the slop. The point's y picks the candidate line through lines.findLine, then both
    * axes are checked against the widened bounds. Example: with slop 4, a line spanning y 20..40
    * and width 300, y=43 and x=-3 stay on the line, while y=45 or x=305 give -1. A null resolver
    * means a slop of 0.
    */
   public static final int findLineIndex(DescriptorArray lines, long offset, TouchSlop resolver) {
      float slop;
      if (resolver != null) {
         slop = resolver.getSlop();
      } else {
         slop = 0.0F;
      }
      // The low 32 bits hold y's raw float bits; intBitsToFloat restores the value without any
      // numeric conversion.
      int yBits = (int)(offset & 4294967295L);
      int line = lines.findLine(Float.intBitsToFloat(yBits));
      // findLine can return the nearest line even for a y above the first or below the last line,
      // so the top and bottom are checked again here with the slop applied.
      if (!(Float.intBitsToFloat(yBits) < lines.getLineTop(line) - slop)
         && !(Float.intBitsToFloat(yBits) > lines.getLineBottom(line) + slop)) {
         // Shifting right by 32 and casting to int keeps exactly the high half, which holds x's
         // float bits.
         int xBits = (int)(offset >> 32);
         if (!(Float.intBitsToFloat(xBits) < -slop) && !(Float.intBitsToFloat(xBits) > lines.width + slop)) {
            return line;
         } else {
            return -1;
         }
      } else {
         return -1;
      }
   }

   /**
    * Converts a window-relative point into a character offset. The point is first moved into the
    * text layout's local space, then hit-tested to a line, then moved vertically to that line's
    * middle before asking for the offset. Snapping to the middle makes any y inside the line's
    * slop band resolve to that line. It returns -1 when there is no layout result, no text layout,
    * or no line under the point.
    */
   public static final int findOffsetForPosition(TextFieldStateRef state, long offset, TouchSlop resolver) {
      LayoutInfo layoutInfo = state.getLayoutResult();
      if (layoutInfo != null) {
         DescriptorArray lines = layoutInfo.layout.lines;
         TextLayoutHandle textLayout = state.getTextLayout();
         if (textLayout != null) {
            // Hit testing uses layout coordinates, so the window-relative offset has to be
            // converted before findLineIndex compares it with line tops and bottoms.
            long point = textLayout.toLocal(offset);
            int lineIndex = findLineIndex(lines, point, resolver);
            if (lineIndex != -1) {
               float top = lines.getLineTop(lineIndex);
               // Example: for a line with top 20 and bottom 40, the y passed to
               // OffsetMath.position is 30, so a point at y=42 inside the slop band still queries
               // that line.
               long pt = OffsetMath.position(point, (lines.getLineBottom(lineIndex) + top) / 2.0F, 1);
               return lines.getOffsetForPosition(pt);
            }
         }
      }

      return -1;
   }

   /**
    * Packs the drag event's coordinates in the same long layout that findLineIndex reads: x's raw
    * float bits in the high 32 bits and y's in the low 32.
    */
   public static final long dragEventToOffset(DragEventWrapper event) {
      DragEvent dragEvent = (DragEvent)event.platformEvent;
      float x = dragEvent.getX();
      float y = dragEvent.getY();
      // The mask stops sign extension. For y = -1.0f the raw bits 0xBF800000 form a negative int,
      // and widening it without the mask would fill the high half with ones and overwrite x.
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   /**
    * Asks the line data for the range at the text layout's local origin after it passes through
    * the given mapper, using the default paint strategy and the caller's granularity. It returns
    * TimeOffset.DEFAULT when either the layout result or the text layout is missing.
    */
   public static final long getRangeForLine(TextFieldStateRef state, PositionMapper mapper, int granularity) {
      PaintStrategy layoutStrategy = TextPaintSpec.DEFAULT;
      LayoutInfo layoutInfo = state.getLayoutResult();
      DescriptorArray lines;
      if (layoutInfo != null) {
         lines = layoutInfo.layout.lines;
      } else {
         lines = null;
      }

      TextLayoutHandle textLayout = state.getTextLayout();
      if (lines != null && textLayout != null) {
         // 0L packs x = 0.0f and y = 0.0f, because both halves are all-zero float bits; the mapper
         // decides which point is actually measured.
         return lines.getLineRange(mapper.map(textLayout.toLocal(0L)), granularity, layoutStrategy);
      } else {
         return TimeOffset.DEFAULT;
      }
   }

   /**
    * Joins two line ranges into one: the start comes from the range found through startMapper and
    * the end from the range found through endMapper. If either lookup is unset, the result is
    * TimeOffset.DEFAULT. Example: a start range holding 3 in its high half and an end range
    * holding 15 in its low half lead to RangeMath.pack(3, 15).
    */
   public static final long getSelectionRange(TextFieldStateRef state, PositionMapper startMapper, PositionMapper endMapper, int granularity) {
      long rangeForLine = getRangeForLine(state, startMapper, granularity);
      if (TimeOffset.isUnset(rangeForLine)) {
         return TimeOffset.DEFAULT;
      } else {
         long endRange = getRangeForLine(state, endMapper, granularity);
         if (TimeOffset.isUnset(endRange)) {
            return TimeOffset.DEFAULT;
         } else {
            int start = (int)(rangeForLine >> 32);
            int min = Math.min(start, start);
            int end = (int)(endRange & 4294967295L);
            return RangeMath.pack(min, Math.max(end, end));
         }
      }
   }

   /**
    * Runs dfsSearch over the nodes with a MultiStateSearch that tests each node with the
    * predicate. The one-slot array is state the search object can set, and the search's result is
    * cast to Boolean.
    */
   public static Boolean anyMatch(List nodes, IterableProvider neighbors, UnaryCallback predicate) {
      boolean[] found = new boolean[1];
      Object result = dfsSearch(nodes, neighbors, new MultiStateSearch(predicate, found, (byte)0));
      return (Boolean)result;
   }

   /**
    * Probes Class once for isSealed, getPermittedSubclasses, isRecord and getRecordComponents, and
    * caches a loader that holds the four Method objects. When the running class library lacks any
    * of them, the loader holds four nulls instead, and callers such as isSealedClass and
    * getPermittedSubclasses then return null.
    */
   public static ApplicationLoader getReflectionCache() {
      if (reflectionCache == null) {
         ApplicationLoader loader;
         try {
            // All four lookups share one try block, so one missing method leaves all four null
            // rather than a mix of found and missing methods.
            Method isSealed = Class.class.getMethod("isSealed");
            Method permittedSubclasses = Class.class.getMethod("getPermittedSubclasses");
            Method isRecord = Class.class.getMethod("isRecord");
            Method recordComponents = Class.class.getMethod("getRecordComponents");
            loader = new ApplicationLoader(isSealed, permittedSubclasses, isRecord, recordComponents, (byte)10);
         } catch (NoSuchMethodException e) {
            loader = new ApplicationLoader(null, null, null, null, (byte)10);
         }

         reflectionCache = loader;
      }

      return reflectionCache;
   }

   /**
    * Reports whether the attribute changes at the given offset. At the start or end of a line it
    * compares the attribute ending at the offset with the one starting there. Inside a line it
    * compares the attributes of the characters at offset and offset - 1. Offset 0 always counts as
    * a line start, so offset - 1 is never read for it.
    */
   public static final boolean isAtWordBoundary(SearchIndexRecord layoutResult, int offset) {
      DescriptorArray lines = layoutResult.lines;
      int lineIndex = lines.getLineForOffset(offset);
      boolean result = false;
      boolean atLineEdge;
      // The end is looked up with the second argument false; an offset equal to either edge
      // chooses the edge comparison below.
      if (offset != layoutResult.getLineStart(lineIndex) && offset != lines.getLineEnd(lineIndex, false)) {
         atLineEdge = false;
      } else {
         atLineEdge = true;
      }

      int wordType;
      int wordType2;
      if (atLineEdge) {
         // At a line edge, offset - 1 may belong to the previous line, so the end-side attribute
         // of the same offset is used instead.
         wordType = layoutResult.attributeAtEnd(offset);
         wordType2 = layoutResult.attributeAt(offset);
         // result is still false here, so this reset makes the edge branch return true only when
         // the two attributes differ.
         atLineEdge = result;
         if (wordType != wordType2) {
            atLineEdge = true;
         }

         return atLineEdge;
      } else {
         wordType2 = layoutResult.attributeAt(offset);
         wordType = layoutResult.attributeAt(offset - 1);
         if (wordType2 != wordType) {
            atLineEdge = true;
         } else {
            atLineEdge = false;
         }

         return atLineEdge;
      }
   }

   /**
    * True when there is no state, any request is still pending, an error is recorded, or no data
    * has arrived; false only for a settled state that has data.
    */
   public static final boolean isEmptySelection(LoadResultState st) {
      return st == null || st.pendingCount > 0 || st.error != null || st.data == null;
   }

   /**
    * The seven values are Character's punctuation categories: dash (20), start (21), end (22),
    * connector (23), other (24), initial quote (29) and final quote (30). Symbols such as '+' or
    * '$' return false.
    */
   public static final boolean isPunctuationCodePoint(int codePoint) {
      int type = Character.getType(codePoint);
      return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
   }

   public static boolean isAsciiUpperCase(char ch) {
      boolean upper;
      if (ch >= 'A' && ch <= 'Z') {
         upper = true;
      } else {
         upper = false;
      }

      return upper;
   }

   /**
    * 160 is U+00A0, the no-break space, which Character.isWhitespace rejects; this method accepts
    * it as well.
    */
   public static final boolean isWhitespaceOrNbsp(int codePoint) {
      boolean whitespace;
      if (!Character.isWhitespace(codePoint) && codePoint != 160) {
         whitespace = false;
      } else {
         whitespace = true;
      }

      return whitespace;
   }

   /**
    * Accepts whitespace, including the no-break space, except line separators (type 13), paragraph
    * separators (type 14) and '\n' (10). Example: ' ' and U+00A0 give true, while '\n' and U+2029
    * give false.
    */
   public static final boolean isBreakableWhitespace(int codePoint) {
      if (isWhitespaceOrNbsp(codePoint)) {
         int type = Character.getType(codePoint);
         if (type != 14 && type != 13 && codePoint != 10) {
            return true;
         }
      }

      return false;
   }

   /**
    * Calls Class.getPermittedSubclasses through the cached Method, or returns null when it was not
    * found. Reflection exceptions pass to the caller as the declared checked exceptions.
    */
   public static Class[] getPermittedSubclasses(Class clazz) throws IllegalAccessException, InvocationTargetException {
      Method method = (Method)getReflectionCache().permittedSubclassesMethod;
      if (method == null) {
         return null;
      } else {
         Object result = method.invoke(clazz);
         // A null result from invoke throws NullPointerException here instead of being returned as
         // a null array.
         result.getClass();
         return (Class[])result;
      }
   }

   /**
    * Calls Class.isSealed through the cached Method, or returns null when it was not found.
    */
   public static Boolean isSealedClass(Class clazz) {
      try {
         Method method = (Method)getReflectionCache().isSealedMethod;
         if (method == null) {
            return null;
         }
         Object result = method.invoke(clazz);
         result.getClass();
         return (Boolean)result;
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any failure, including a checked reflection exception, without
         // wrapping it and without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Wraps block's invoke as a method reference in an OffsetModifier2 and appends it after the
    * given modifier, so the existing chain runs first.
    */
   public static final Modifier2 applyLambda(Modifier2 modifier, UnaryCallback block) {
      OffsetModifier2 lambdaModifier = new OffsetModifier2(block::invoke);
      return modifier.then(lambdaModifier);
   }

   public static Modifier2 createFixedModifier(float value) {
      return new Modifier2(new OffsetModifierElement(value));
   }

   /**
    * Maps a status-line version to an HttpVersion. The four standard strings return the shared
    * constants directly. Anything else is split on "/" and "." and must yield exactly three parts:
    * protocol, major and minor. The standard four still map to their constants on this path, and
    * other combinations get a new HttpVersion. A wrong part count is reported through ErrorLog and
    * gives null.
    */
   public static HttpVersion parseHttpProtocolVersion(CharSequence text) {
      text.getClass();
      HttpVersion version;
      // For a CharSequence that is not a String, such as a StringBuilder, equals compares
      // identity, so these quick matches only apply to String input; other inputs still reach the
      // split path below.
      if (text.equals("HTTP/1.1")) {
         version = HttpVersion.HTTP_1_1;
      } else if (text.equals("HTTP/1.0")) {
         version = HttpVersion.HTTP_1_0;
      } else if (text.equals("HTTP/2.0")) {
         version = HttpVersion.HTTP_2_0;
      } else if (text.equals("HTTP/3.0")) {
         version = HttpVersion.HTTP_3_0;
      } else {
         // Example: "SPDY/3.1" splits into "SPDY", "3" and "1", giving new HttpVersion(3, 1,
         // "SPDY"). "HTTP/1" splits into only two parts, so it is reported and null is returned.
         List parts = TextSplitter.split(text, new String[]{"/", "."}, 6);
         if (parts.size() != 3) {
            ErrorLog.report(text, "Failed to parse HttpProtocolVersion. Expected format: protocol/major.minor, but actual: ");
            return null;
         }

         String protocol = (String)parts.get(0);
         String majorText = (String)parts.get(1);
         String minorText = (String)parts.get(2);
         // Integer.parseInt throws NumberFormatException for parts such as "x" or "", so a
         // malformed version number raises an exception instead of returning null.
         int major = Integer.parseInt(majorText);
         int minor = Integer.parseInt(minorText);
         protocol.getClass();
         if (protocol.equals("HTTP") && major == 1 && minor == 0) {
            version = HttpVersion.HTTP_1_0;
         } else if (protocol.equals("HTTP") && major == 1 && minor == 1) {
            version = HttpVersion.HTTP_1_1;
         } else if (protocol.equals("HTTP") && major == 2 && minor == 0) {
            version = HttpVersion.HTTP_2_0;
         } else if (protocol.equals("HTTP") && major == 3 && minor == 0) {
            version = HttpVersion.HTTP_3_0;
         } else {
            version = new HttpVersion(major, minor, protocol);
         }
      }

      return version;
   }

   /**
    * Returns the toolbar holder for the current LocalView, kept across recompositions and built
    * again only when the view changes. The holder keeps onDismiss from its creation, so a later
    * onDismiss with the same view does not reach it. A disposable effect keyed on the holder is
    * registered, and the holder is returned so ProvideToolbar can provide it.
    */
   public static final PlatformToolbarHolder PlatformTextToolbarProvider(Refresher onDismiss, Composer composer, int changed) {
      if (ComposeTrace.isTracing()) {
         ComposeTrace.beginSection("androidx.compose.foundation.text.contextmenu.internal.platformTextContextMenuToolbarProvider (AndroidTextContextMenuToolbarProvider.android.kt:112)");
      }

      View view = (View)composer.consume(CompositionLocals.LocalView);
      boolean viewChanged = composer.changed(view);
      Object holder = composer.rememberedValue();
      ComposeSlotKey empty = OperationConstants.EMPTY;
      // rememberedValue gives the sentinel EMPTY on the first composition, so a holder is always
      // built the first time. After that the stored holder is reused until composer.changed
      // reports a different view.
      if (viewChanged || holder == empty) {
         holder = new PlatformToolbarHolder(view, null, onDismiss);
         composer.updateRememberedValue(holder);
      }

      PlatformToolbarHolder toolbar = (PlatformToolbarHolder)holder;
      boolean toolbarChanged = composer.changedInstance(toolbar);
      Object effect = composer.rememberedValue();
      // The effect object is tied to one holder, so it is rebuilt whenever the holder instance
      // changes. Otherwise the disposable effect would act on a stale toolbar.
      if (toolbarChanged || effect == empty) {
         effect = new ToolbarEffect(toolbar, (byte)3);
         composer.updateRememberedValue(effect);
      }

      Effects.disposableEffect(toolbar, (UnaryCallback)effect, composer);
      if (ComposeTrace.isTracing()) {
         ComposeTrace.endSection();
      }

      return toolbar;
   }

   /**
    * Reads a Metadata annotation into a result object chosen by its kind value k. An empty version
    * array is rejected first. A version older than 1.1.0 takes the error path. Failures inside the
    * kind switch are wrapped in ReadException, except IllegalArgumentException,
    * VirtualMachineError and ThreadDeath, which pass through as they are. The outer catch rethrows
    * everything unchanged through sneakyThrow.
    */
   public static KotlinMetadataResult readKotlinMetadata(Metadata metadata) {
      try {
         if (metadata.mv().length != 0) {
            Object current = MetadataVersion.INSTANCE;
            int[] version = metadata.mv();
            // Bit 3 of the extra int (value 8) sets the strict flag on the version.
            boolean strict = (metadata.xi() & 8) != 0;
            MetadataVersion v = new MetadataVersion(version, strict);
            boolean supported = v.isAtLeast(1, 1, 0);
            if (!supported) {
               // This branch runs only when supported is false, so the conditional always chooses
               // the minimum-version text: 1.1.0. The null return is reached only if the helper
               // returns.
               ErrorLogKt.throwIllegalArgumentJoined("Provided Metadata instance has version ", v, ", ",
                  supported
                  ? new StringBuilder("while maximum supported version is ").append(v.strict ? MetadataVersion.INSTANCE : MetadataVersion.LATEST)
                  .append(". To support newer versions, update the kotlin-metadata-jvm library.").toString()
                  : "while minimum supported version is 1.1.0 (Kotlin 1.0).");
               return null;
            }

            try {
               // Kind 1 gives a class result, 2 a file facade, 3 a synthetic class, 4 a multi-file
               // facade, and 5 a multi-file part. Any other value gives an empty synthetic-class
               // result instead of an error.
               switch (metadata.k()) {
                  case 1:
                     return new ClassMetadataResult(metadata);
                  case 2:
                     return new FileFacadeResult(metadata);
                  case 3:
                     return new SyntheticClassResult(metadata);
                  case 4:
                     // The facade's part class names are the d1 strings in their order; a null d1
                     // throws at the getClass check, and that error is then wrapped in
                     // ReadException.
                     String[] data = metadata.d1();
                     data.getClass();
                     List partNames = Arrays.asList(data);
                     partNames.getClass();
                     int[] partVersion = metadata.mv();
                     new VersionReader(partVersion);
                     metadata.xi();
                     MultiFileFacadeResult facade = new MultiFileFacadeResult();
                     facade.partClassNames = partNames;
                     return facade;
                  case 5:
                     return new MultiFilePartResult(metadata);
                  default:
                     SyntheticClassResult unknown = new SyntheticClassResult();
                     int[] unknownVersion = metadata.mv();
                     new VersionReader(unknownVersion);
                     metadata.xi();
                     return unknown;
               }
            } catch (Throwable e) {
               // Errors the caller must see as they are, such as IllegalArgumentException for bad
               // input and JVM errors, are rethrown directly; every other Throwable gains the
               // ReadException context.
               throw !(e instanceof IllegalArgumentException) && !(e instanceof VirtualMachineError)
                  && !(e instanceof ThreadDeath)
                  ? new ReadException("Exception occurred when reading Kotlin metadata", e) : e;
            }
         }

         // Reached only when mv() is empty. Such metadata is rejected as malformed.
         ErrorLogKt.throwIllegalArgument("Provided Metadata instance does not have metadataVersion in it and therefore is malformed and cannot be read.");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Collects overrides for one member name into an insertion-ordered set.
    * overridingUtil.generateOverrides does the matching, and an OverrideCollector built from the
    * reporter, the result set and the static flag receives what it finds. The set drops duplicates
    * and keeps the order of discovery. A null membersFromSupertypes or classDescriptor throws
    * IllegalArgumentException, with indexes 13 and 15 naming those parameters of resolveOverrides.
    */
   public static LinkedHashSet resolveOverridesInternal(ResolveContext name, Collection membersFromSupertypes, Collection membersFromCurrent, PackageFragmentRef classDescriptor, LookupTracker errorReporter, ResolveCollector overridingUtil, boolean isStatic) {
      if (membersFromSupertypes == null) {
         // throwArgumentError always throws, so the throw null after it only ends the path for the
         // compiler and is never executed.
         throwArgumentError(13);
         throw null;
      }

      if (classDescriptor == null) {
         throwArgumentError(15);
         throw null;
      }

      LinkedHashSet result = new LinkedHashSet();
      overridingUtil.generateOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, new OverrideCollector(errorReporter, result, isStatic));
      return result;
   }

   /**
    * Non-static entry point with the caller's LookupTracker. A null classDescriptor is reported
    * with index 3, whose message names classDescriptor of resolveOverridesForNonStaticMembers, the
    * default method name in throwArgumentError.
    */
   public static LinkedHashSet resolveOverridesNonStatic(ResolveContext name, AbstractCollection membersFromSupertypes, Collection membersFromCurrent, PackageFragmentRef classDescriptor, LookupTracker errorReporter, ResolveCollector overridingUtil) {
      if (classDescriptor == null) {
         throwArgumentError(3);
         throw null;
      }

      return resolveOverridesInternal(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
   }

   /**
    * Static entry point. It always uses NoOpLookupTracker.INSTANCE as the reporter and passes true
    * for the static flag. Indexes 7 and 9 name membersFromSupertypes and classDescriptor of
    * resolveOverridesForStaticMembers.
    */
   public static LinkedHashSet resolveOverridesStatic(ResolveContext name, Collection membersFromSupertypes, AbstractCollection membersFromCurrent, PackageFragmentRef classDescriptor, ResolveCollector overridingUtil) {
      NoOpLookupTracker tracker = NoOpLookupTracker.INSTANCE;
      if (membersFromSupertypes == null) {
         throwArgumentError(7);
         throw null;
      }

      if (classDescriptor == null) {
         throwArgumentError(9);
         throw null;
      }

      return resolveOverridesInternal(name, membersFromSupertypes, membersFromCurrent, classDescriptor, tracker, overridingUtil, true);
   }

   public static void throwArgumentError(int index) {
      String format;
      Object[] args;
      label157: {
         if (index != 18) {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
         } else {
            format = "@NotNull method %s.%s must not return null";
         }

         if (index != 18) {
            args = new Object[3];
         } else {
            args = new Object[2];
         }

         // Indexes with no case here (0, 6, 12 and 19) fall to the default "name".
         switch (index) {
            case 1:
            case 7:
            case 13:
               args[0] = "membersFromSupertypes";
               break;
            case 2:
            case 8:
            case 14:
               args[0] = "membersFromCurrent";
               break;
            case 3:
            case 9:
            case 15:
               args[0] = "classDescriptor";
               break;
            case 4:
            case 10:
            case 16:
               args[0] = "errorReporter";
               break;
            case 5:
            case 11:
            case 17:
               args[0] = "overridingUtil";
               break;
            case 18:
               args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
               break;
            case 20:
               args[0] = "annotationClass";
               break;
            default:
               args[0] = "name";
         }

         // For index 18 the class goes first and the method second, because its format has only
         // two placeholders.
         if (index != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
         } else {
            args[1] = "resolveOverrides";
         }

         // Index 18 breaks out of the whole labeled block, so args[2], which does not exist for
         // its two-slot array, is never written.
         switch (index) {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
               args[2] = "resolveOverridesForStaticMembers";
               break;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
               args[2] = "resolveOverrides";
               break;
            case 18:
               break label157;
            case 19:
            case 20:
               args[2] = "getAnnotationParameterByName";
               break;
            default:
               args[2] = "resolveOverridesForNonStaticMembers";
         }
      }

      format = String.format(format, args);
      RuntimeException error;
      if (index != 18) {
         error = new IllegalArgumentException(format);
      } else {
         error = new IllegalStateException(format);
      }

      throw error;
   }

   /**
    * Binary search over the sorted keys for value + 1, limited to the first entries.length slots
    * of keys, so keys must be at least that long. A hit returns its index. A miss returns low, the
    * index where value + 1 would be inserted. Example: keys [2, 5, 9] with value 4 look for 5 and
    * return 1. With value 5 they look for 6, end with low = 2 and mid = -3, and return ~(-3) = 2.
    */
   public static final int binarySearchIndex(IndexTable table, int value) {
      int[] keys = table.keys;
      int targetKey = value + 1;
      int high = table.entries.length - 1;
      int low = 0;
      int mid;

      while (true) {
         if (low > high) {
            mid = -low - 1;
            break;
         }

         // The unsigned shift halves the sum as an unsigned number, so the midpoint stays correct
         // even if low + high overflows int.
         mid = low + high >>> 1;
         int key = keys[mid];
         if (key < targetKey) {
            low = mid + 1;
            continue;
         }

         // key equals targetKey here, because smaller keys continued the loop above.
         if (key <= targetKey) {
            break;
         }

         high = mid - 1;
      }

      // Because mid is -low - 1 on a miss, ~mid is exactly low; the method therefore never returns
      // a negative number.
      if (mid >= 0) {
         return mid;
      }

      // Negative result encodes the insertion point.
      return ~mid;
   }

   /**
    * Copies the whole array into a fresh ByteArrayBuffer and wraps it in a ByteStream. A null
    * array fails at data.length, before the getClass check.
    */
   public static ByteStream bufferFromBytes(byte[] data) {
      int length = data.length;
      data.getClass();
      ByteArrayBuffer buffer = new ByteArrayBuffer();
      buffer.write(data, 0, length);
      return new ByteStream(buffer);
   }

   public static final Modifier2 toModifier(Wrapper wrapper) {
      return new WrapperModifier(wrapper);
   }

   public static final StringListHolder wrapString(String text) {
      return new StringListHolder(StringUtil.toList(text));
   }

   public static RangeHolder createRange(RangeSource source, int fromIndex, int toIndex) {
      return new RangeHolder(source, fromIndex, toIndex);
   }

   /** The FFmpeg license screen as the nav host calls it (licenses/ffmpeg route). */
   public static void showWithAction(Provider3 onBack, Composer composer, int changed) {
      renderFfmpegLicense(refresher(onBack), composer, changed);
   }

   /** The licenses screen as the nav host calls it: a license's click, then back. */
   public static void showWithTwoActions(Provider3 onLicenseClick, Provider3 onBack, Composer composer, int changed) {
      LicensesScreen(refresher(onLicenseClick), refresher(onBack), composer, changed);
   }

   /** The radio screen as the nav host calls it: the station click and the (default) view model. */
   public static void showWithValueAction(ComposableFunction2 onStationSelected, ViewModelHolder viewModel, Composer composer, int changed) {
      RadioScreen(StationClickHandler.of(onStationSelected), viewModel, composer, changed);
   }

   /** A nav callback as the screens' Refresher (null stays null). */
   static Refresher refresher(Provider3 callback) {
      if (callback == null) {
         return null;
      }
      return new Refresher() {
         @Override
         public Object invoke() {
            return callback.invoke();
         }
      };
   }

   /**
    * Composes the FFmpeg license screen: a column holding a header row with an optional back
    * button and a title, a footer line with the version and license, and the license text in a
    * vertical scroll. The text sits in remembered mutable state that starts as "" and is filled by
    * two launched effects. The whole body is skipped when the composer reports nothing changed,
    * and LicenseCallback is registered so the screen can restart with the same onBack.
    */
   public static final void renderFfmpegLicense(Refresher onBack, Composer composer, int changed) {
      composer.startRestartGroup(358895296);
      // Bits 1..3 describe onBack: 4 when its instance changed and 2 when it did not; the caller's
      // own bits are ORed in.
      int dirty = changed | (composer.changedInstance(onBack) ? 4 : 2);
      // (dirty & 3) != 2 is false only when onBack's slot reads 2 (unchanged) and bit 0 is clear,
      // which is the one case where the body may be skipped.
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.feature.settings.FfmpegLicenseScreen (LicensesScreen.kt:127)");
         }

         Context context = (Context)composer.consume(CompositionLocals.LocalContext);
         Object textValue = composer.rememberedValue();
         ComposeSlotKey empty = OperationConstants.EMPTY;
         // The text state is created once, on the first composition, and reused afterward, so text
         // loaded earlier survives recomposition.
         if (textValue == empty) {
            textValue = StringUtil.mutableStateOf("");
            composer.updateRememberedValue(textValue);
         }

         StateHolder licenseText = (StateHolder)textValue;
         boolean contextChanged = composer.changedInstance(context);
         Object loadEffect = composer.rememberedValue();
         // Rebuilt when the LocalContext instance changes, because it holds that context and the
         // text state.
         if (contextChanged || loadEffect == empty) {
            loadEffect = new FfmpegEffect(context, licenseText, null, (byte)3);
            composer.updateRememberedValue(loadEffect);
         }

         // Keyed on the Unit constant, the effect is launched on entering composition and not
         // again for a new key.
         Effects.launchedEffect((SuspendBlock)loadEffect, composer, UnitValue.INSTANCE);
         Object scopeValue = composer.rememberedValue();
         CoroutineScopeRef scope = (CoroutineScopeRef)(scopeValue == empty ? ComposeIntrinsics.rememberScope(composer) : scopeValue);
         String value = (String)licenseText.getValue();
         Object loaderEffect = composer.rememberedValue();
         // Created once with the text state and the coroutine scope, then launched keyed on the
         // current text, so each change of the license text launches it again.
         if (loaderEffect == empty) {
            loaderEffect = new FfmpegLoader(licenseText, scope, null, (byte)2);
            composer.updateRememberedValue(loaderEffect);
         }

         Effects.launchedEffect((SuspendBlock)loaderEffect, composer, value);
         Modifier2 columnModifier = PaddingModifiers.symmetricPadding(SizeModifiers.FILL_MAX_SIZE, ScreenDefaults.horizontalPadding(composer), ScreenDefaults.verticalPadding(composer));
         KNodeInfo columnPolicy = ColumnPolicies.columnMeasurePolicy(new Scale(12.0F, true, new AlignmentLambda((byte)27)), ComposeSlotKey.START, composer, 6);
         int keyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap localMap = composer.currentCompositionLocalMap();
         Modifier2 materialized = LayoutUtils.materialize(composer, columnModifier);
         ComposeNodeFactory.COMPANION.getClass();
         // Each layout node follows the same order: start a reusable node, create it on first
         // insertion or reuse it otherwise, set the measure policy, local map, key hash and
         // modifier, emit the children, and close it with end(true). A start without a matching
         // end(true) would unbalance the composer's groups.
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor constructor = NodeApplier.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = ComposeSlotKey.SET_MEASURE_POLICY;
         Updaters.set(setPolicy, composer, columnPolicy);
         NodeSetter setLocalMap = ComposeSlotKey.SET_LOCAL_MAP;
         Updaters.set(setLocalMap, composer, localMap);
         Integer hashValue = keyHash;
         NodeSetter setKeyHash = ComposeSlotKey.SET_KEY_HASH;
         Updaters.set(setKeyHash, composer, hashValue);
         // Runs after the key hash is set so the node records the hash it was given in this pass.
         Updaters.reuseKeyHash(composer);
         NodeSetter setModifier = ComposeSlotKey.SET_MODIFIER;
         Updaters.set(setModifier, composer, materialized);
         VerticalAlignment centerVertically = ComposeSlotKey.CENTER_VERTICALLY;
         Scale rowArrangement = new Scale(12.0F, true, new AlignmentLambda((byte)27));
         Quad spacing = (Quad)composer.consume(SpacingLocal.LOCAL_SPACING);
         ReadableState textSource = licenseText;
         float endPadding = Quad.unbox(spacing.small);
         ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
         Modifier2 rowModifier = PaddingModifiers.partialPadding(modifierRoot, 0.0F, 0.0F, endPadding, 0.0F, 11);
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
         int rowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap rowLocalMap = composer.currentCompositionLocalMap();
         Modifier2 rowMaterialized = LayoutUtils.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, rowPolicy);
         Updaters.set(setLocalMap, composer, rowLocalMap);
         ComposeIntrinsics.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, rowMaterialized);
         // The back button appears only off television and only with a non-null onBack. dirty &
         // 0xe passes onBack's change bits on as the button's first parameter slot.
         if (!ScreenDefaults.isTelevision(composer) && onBack != null) {
            // The two branches use different group keys, and the empty group keeps the following
            // text in the same slot position whichever branch ran.
            composer.startReplaceGroup(-241091353);
            ButtonsKt.backButton(onBack, null, composer, dirty & 0xe, 2);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-241028888);
            composer.end(false);
         }

         ComposeComposables.text(Updaters.stringResource(2131690206, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, Visibility.typography(composer).titleLarge, composer, 0, 0,
            65534);
         // Closes the header row; the next node is a sibling row inside the column.
         composer.end(true);
         RowPolicy footerPolicy = RowPolicies.rowMeasurePolicy(new Scale(16.0F, true, new AlignmentLambda((byte)27)), centerVertically, composer, 54);
         int footerKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap footerLocalMap = composer.currentCompositionLocalMap();
         Modifier2 footerMaterialized = LayoutUtils.materialize(composer, modifierRoot);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, footerPolicy);
         Updaters.set(setLocalMap, composer, footerLocalMap);
         ComposeIntrinsics.updateKeyHash(footerKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, footerMaterialized);
         TextStyleSpec bodyMedium = Visibility.typography(composer).bodyMedium;
         long secondaryColor = ContentColor.secondary(composer);
         // The footer line is a fixed string, not a resource, shown in the secondary color with
         // bodyMedium.
         ComposeComposables.text("FFmpeg 6.0 \u00b7 LGPL-2.1 \u00b7 https://ffmpeg.org", new SizeSpec(1.0F, true), secondaryColor, 0L, null, 0L, null,
            0L, 2, false, 1, 0, null, bodyMedium, composer, 6, 3120, 55288);
         composer.end(true);
         String licenseValue = (String)textSource.getValue();
         TextStyleSpec bodySmall = Visibility.typography(composer).bodySmall;
         long primaryColor = ContentColor.primary(composer);
         // The license body reads the state through textSource. Its modifier chain is full width,
         // then vertical scroll with a remembered scroll state, then the coroutine scope attached,
         // then wrapContentHeight.
         ComposeComposables.text(licenseValue, MovieMapper.wrapContentHeight(DbTransactions.attachScope(ScrollModifiers.verticalScroll(SizeModifiers.fillMaxWidth(new SizeSpec(1.0F, true), 1.0F), ScrollModifiers.rememberScrollState(composer), true), scope), null, 3), primaryColor, 0L,
            null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65528);
         // Closes the outer column opened at the start of the body.
         composer.end(true);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         // When nothing changed, the composer skips to the end of the group and the existing nodes
         // stay as they were.
         composer.skipToGroupEnd();
      }

      // A record is returned only when this group may need to restart; its block then calls
      // renderFfmpegLicense again with the same onBack.
      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new LicenseCallback((byte)1, changed, onBack);
      }
   }

   /**
    * Lowercases only 'A'..'Z', leaving every other char alone. When nothing needs changing it
    * returns the same String instance without copying. Example: "abC" finds 'C' at index 2, copies
    * the chars once, and returns "abc"; "abc" returns the input itself.
    */
   public static String toLowerAsciiCase(String text) {
      int length = text.length();
      int i = 0;

      String result;
      while (true) {
         if (i >= length) {
            result = text;
            break;
         }

         // The scan up to the first uppercase char found nothing to change, so the conversion
         // continues from this index and earlier chars are not checked again.
         if (isAsciiUpperCase(text.charAt(i))) {
            char[] chars = text.toCharArray();

            for (; i < length; ++i) {
               char c = chars[i];
               if (isAsciiUpperCase(c)) {
                  // In ASCII, upper and lower case letters differ only in bit 0x20: 'C' (0x43) ^
                  // 0x20 = 'c' (0x63).
                  chars[i] = (char)(c ^ 32);
               }
            }

            result = String.valueOf(chars);
            break;
         }

         ++i;
      }

      return result;
   }

   /**
    * Composes one clickable license entry. A column shows the name in titleSmall, a line formatted
    * from a string resource with the version and license, and the details in bodySmall. Clicks
    * call onClick. The body is skipped when none of item, onClick and modifier changed, and
    * ComposeCallback with kind 7 is registered for restarts.
    */
   public static final void LicenseRow(LicenseItem item, Refresher onClick, Modifier2 modifier, Composer composer, int changed) {
      composer.startRestartGroup(-1007236954);
      // The three parameter slots sit at bits 1..3, 4..6 and 7..9; each one gets the changed or
      // unchanged marker (4 or 2, 32 or 16, 256 or 128).
      int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
      // 0x93 keeps bit 0 and the low bit of each slot, and 146 (0x92) is the pattern where all
      // three read unchanged and bit 0 is clear.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.feature.settings.LicenseRow (LicensesScreen.kt:95)");
         }

         // fillMaxWidth comes before clickable, so the whole width reacts to clicks, and the
         // padding comes after, inside the click area. dirty & 0x70 passes onClick's slot to
         // clickable.
         Modifier2 rowModifier = PaddingModifiers.symmetricPadding(PaddingModifiers.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), onClick, null, false, null, composer, dirty & 0x70, 30), 12.0F, 10.0F);
         KNodeInfo columnPolicy = ColumnPolicies.columnMeasurePolicy(new Scale(2.0F, true, new AlignmentLambda((byte)27)), ComposeSlotKey.START, composer, 6);
         int keyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap localMap = composer.currentCompositionLocalMap();
         Modifier2 materialized = LayoutUtils.materialize(composer, rowModifier);
         ComposeNodeFactory.COMPANION.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(NodeApplier.LAYOUT_NODE);
         } else {
            composer.useNode();
         }

         Updaters.set(ComposeSlotKey.SET_MEASURE_POLICY, composer, columnPolicy);
         Updaters.set(ComposeSlotKey.SET_LOCAL_MAP, composer, localMap);
         Integer hashValue = keyHash;
         Updaters.set(ComposeSlotKey.SET_KEY_HASH, composer, hashValue);
         Updaters.reuseKeyHash(composer);
         Updaters.set(ComposeSlotKey.SET_MODIFIER, composer, materialized);
         String name = item.name;
         TextStyleSpec titleStyle = Visibility.typography(composer).titleSmall;
         ComposeComposables.text(name, null, ContentColor.primary(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55290);
         // The version line comes from a format resource with item.version and item.license as its
         // arguments, in that order.
         String versionLine = Updaters.stringResourceWithArgs(2131690207, new Object[]{item.version, item.license}, composer);
         TextStyleSpec versionStyle = Visibility.typography(composer).bodyMedium;
         ComposeComposables.text(versionLine, null, ContentColor.secondary(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, versionStyle, composer, 0, 3120, 55290);
         String details = item.details;
         TextStyleSpec detailsStyle = Visibility.typography(composer).bodySmall;
         ComposeComposables.text(details, null, ContentColor.secondary(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, detailsStyle, composer, 0, 3120, 55290);
         composer.end(true);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         // The restart block stores item, onClick and modifier, and calls LicenseRow again through
         // kind 7.
         record.block = new ComposeCallback(item, onClick, modifier, changed, (byte)7);
      }
   }

   /**
    * Same packing as dragEventToOffset, applied to a PointF: x's raw float bits in the high 32
    * bits, and y's masked into the low 32.
    */
   public static final long packPoint(PointF point) {
      float x = point.x;
      float y = point.y;
      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   /**
    * Composes the licenses list screen: a column with a 16dp spacer, a header row with an optional
    * back button and the title, and a lazy list of license rows. A launched effect created once
    * with the screen's coroutine scope runs on entering composition. The list content is rebuilt
    * only when onLicenseClick is reported changed. LicensesScreenCallback restarts the screen with
    * both callbacks.
    */
   public static final void LicensesScreen(Refresher onLicenseClick, Refresher onBack, Composer composer, int changed) {
      // onLicenseClick is required; a null value throws NullPointerException here, before any
      // group is started.
      onLicenseClick.getClass();
      composer.startRestartGroup(-1367722626);
      int dirty = changed | (composer.changedInstance(onLicenseClick) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.feature.settings.LicensesScreen (LicensesScreen.kt:52)");
         }

         Object scopeValue = composer.rememberedValue();
         ComposeSlotKey empty = OperationConstants.EMPTY;
         // The scope comes from the composer's remembered slot and is reused across
         // recompositions; it is only obtained from rememberScope when the slot is still empty.
         CoroutineScopeRef scope = (CoroutineScopeRef)(scopeValue == empty ? ComposeIntrinsics.rememberScope(composer) : scopeValue);
         Object scrollTask = composer.rememberedValue();
         if (scrollTask == empty) {
            scrollTask = new LicensesScrollTask(scope, null, (byte)18);
            composer.updateRememberedValue(scrollTask);
         }

         Effects.launchedEffect((SuspendBlock)scrollTask, composer, UnitValue.INSTANCE);
         Modifier2 columnModifier = PaddingModifiers.symmetricPadding(SizeModifiers.FILL_MAX_SIZE, ScreenDefaults.horizontalPadding(composer), ScreenDefaults.verticalPadding(composer));
         KNodeInfo columnPolicy = ColumnPolicies.columnMeasurePolicy(new Scale(8.0F, true, new AlignmentLambda((byte)27)), ComposeSlotKey.START, composer, 6);
         int keyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap localMap = composer.currentCompositionLocalMap();
         Modifier2 materialized = LayoutUtils.materialize(composer, columnModifier);
         ComposeNodeFactory.COMPANION.getClass();
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeConstructor constructor = NodeApplier.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = ComposeSlotKey.SET_MEASURE_POLICY;
         Updaters.set(setPolicy, composer, columnPolicy);
         NodeSetter setLocalMap = ComposeSlotKey.SET_LOCAL_MAP;
         Updaters.set(setLocalMap, composer, localMap);
         Integer hashValue = keyHash;
         NodeSetter setKeyHash = ComposeSlotKey.SET_KEY_HASH;
         Updaters.set(setKeyHash, composer, hashValue);
         Updaters.reuseKeyHash(composer);
         NodeSetter setModifier = ComposeSlotKey.SET_MODIFIER;
         Updaters.set(setModifier, composer, materialized);
         ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
         ChangedBits.spacer(composer, SizeModifiers.height(modifierRoot, 16.0F));
         VerticalAlignment centerVertically = ComposeSlotKey.CENTER_VERTICALLY;
         Scale rowArrangement = new Scale(12.0F, true, new AlignmentLambda((byte)27));
         Modifier2 rowModifier = PaddingModifiers.partialPadding(modifierRoot, 0.0F, 0.0F, Quad.unbox(((Quad)composer.consume(SpacingLocal.LOCAL_SPACING)).small), 0.0F, 11);
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(rowArrangement, centerVertically, composer, 54);
         int rowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap rowLocalMap = composer.currentCompositionLocalMap();
         Modifier2 rowMaterialized = LayoutUtils.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, rowPolicy);
         Updaters.set(setLocalMap, composer, rowLocalMap);
         ComposeIntrinsics.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, rowMaterialized);
         // Shifting by 3 moves onBack's slot (bits 4..6) into the first slot position, so the back
         // button receives onBack's own change bits.
         if (!ScreenDefaults.isTelevision(composer) && onBack != null) {
            composer.startReplaceGroup(-983276451);
            ButtonsKt.backButton(onBack, null, composer, dirty >> 3 & 0xe, 2);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-983213986);
            composer.end(false);
         }

         String title = Updaters.stringResource(2131690208, composer);
         if (ComposeTrace.isTracing()) {
            // The trace section wraps only the typography read, so a trace shows that lookup as
            // its own span inside the screen's span.
            ComposeTrace.beginSection("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
         }

         TvTypography typography = (TvTypography)composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }

         ComposeComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, typography.titleLarge, composer, 0, 0, 65534);
         composer.end(true);
         Modifier2 listModifier = SizeModifiers.fillMaxWidth(new SizeSpec(1.0F, true), 1.0F);
         Scale listArrangement = new Scale(8.0F, true, new AlignmentLambda((byte)27));
         ContentPadding listPadding = PaddingModifiers.paddingValues(8.0F, 1);
         // Slot value 4 means the onLicenseClick instance changed, which forces a new
         // LicenseListContent so rows never call a stale callback.
         int clickChanged = (dirty & 0xe) == 4 ? 1 : 0;
         Object listContent = composer.rememberedValue();
         if (clickChanged != 0 || listContent == empty) {
            listContent = new LicenseListContent(onLicenseClick, scope, (byte)1);
            composer.updateRememberedValue(listContent);
         }

         // The list content is the UnaryCallback that adds the rows; the trailing ints are the
         // composer's change and default bits for lazyColumn's parameters.
         ComposableLambdas.lazyColumn(listModifier, null, listPadding, listArrangement, null, null, false, null, (UnaryCallback)listContent, composer, 24960, 490);
         composer.end(true);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new LicensesScreenCallback(onLicenseClick, onBack, changed, (byte)1);
      }
   }

   /**
    * Uppercases only 'a'..'z' and returns the input instance when it has none. Example: "aB" finds
    * 'a' at index 0, flips bit 0x20 to give 'A', leaves 'B', and returns "AB". Chars outside ASCII
    * are never touched.
    */
   public static String toUpperAsciiCase(String text) {
      int length = text.length();
      int i = 0;

      String result;
      while (true) {
         if (i >= length) {
            result = text;
            break;
         }

         char c1 = text.charAt(i);
         if (c1 >= 'a' && c1 <= 'z') {
            char[] chars = text.toCharArray();

            while (true) {
               if (i >= length) {
                  result = String.valueOf(chars);
                  break;
               }

               char c2 = chars[i];
               if (c2 >= 'a' && c2 <= 'z') {
                  chars[i] = (char)(c2 ^ 32);
               }

               ++i;
            }

            return result;
         }

         ++i;
      }

      return result;
   }

   /**
    * Provides a basic text context menu to content. It keeps a remembered menu-state holder,
    * builds a ContextMenuState from the fixed default menu through rememberBasicTextContextMenu,
    * and provides it through provider while running content in a remembered lambda. The default
    * menu is a constant, but its slot is still compared so the dirty pattern stays complete for
    * the skip check. ProvideBasicTextContextMenuCallback restarts it with the same modifier,
    * provider and content.
    */
   public static final void ProvideBasicTextContextMenu(Modifier2 modifier, TextContextMenuProvider provider, ComposableLambdaImpl content, Composer composer, int changed) {
      ComposableLambdaImpl defaultMenu = ScrollModifiers.DEFAULT_MENU;
      composer.startRestartGroup(-714464401);
      int dirty;
      // A slot is compared only when the caller left it at 0; nonzero caller bits for a slot are
      // trusted as they are.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(provider) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(defaultMenu) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }

      // 1171 (0x493) tests bit 0 and the low bit of all four slots; 1170 (0x492) means all four
      // are unchanged, the only case that skips the body.
      if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu (BasicTextContextMenuProvider.kt:80)");
         }

         // The state starts as null under the structural policy, and the same holder is reused
         // across recompositions.
         Object stateValue = composer.rememberedValue();
         if (stateValue == OperationConstants.EMPTY) {
            Visibility policy = Visibility.STRUCTURAL;
            ByteValue state = new ByteValue(null, policy);
            composer.updateRememberedValue(state);
            stateValue = state;
         }

         StateHolder menuState = (StateHolder)stateValue;
         // Shifting by 6 and masking 14 moves the default menu's slot (bits 7..9) into the first
         // slot position expected by rememberBasicTextContextMenu.
         ContextMenuState menu = rememberBasicTextContextMenu(defaultMenu, composer, dirty >> 6 & 14);
         // Content runs inside provideLocals, so code inside it reads the provided menu.
         CollectionHelpers.provideLocals(provider.provides(menu), ComposableLambdas.rememberLambda(274270255, new ContextMenuContent(modifier, menuState, content, menu, (byte)0), composer), composer, 56);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new ProvideBasicTextContextMenuCallback(modifier, provider, content, changed, (byte)2);
      }
   }

   /**
    * Builds the transform from the view's local coordinates to window coordinates into
    * transformMatrix, using matrix as scratch space. It recurses to the top View ancestor first,
    * so ancestors' transforms go in before descendants'. Each level applies minus its scroll
    * offset, then its position: the window location from getLocationInWindow for the top view, or
    * left and top for views below it. Finally it applies the view's own matrix when that matrix is
    * not the identity.
    */
   public static void computeViewMatrix(View view, float[] transformMatrix, float[] matrix, int[] tmpLocation) {
      ViewParent parent = view.getParent();
      if (parent instanceof View) {
         // Recursing before this view's translations puts the parent's whole chain in first, so
         // each child's offsets are applied within the parent's coordinate space.
         computeViewMatrix((View)parent, transformMatrix, matrix, tmpLocation);
         DbTransactions.translate(transformMatrix, (float)(-view.getScrollX()), (float)(-view.getScrollY()), matrix);
         DbTransactions.translate(transformMatrix, (float)view.getLeft(), (float)view.getTop(), matrix);
      } else {
         // A parent that is not a View, such as the view root, ends the recursion; tmpLocation
         // receives this view's window position.
         view.getLocationInWindow(tmpLocation);
         DbTransactions.translate(transformMatrix, (float)(-view.getScrollX()), (float)(-view.getScrollY()), matrix);
         DbTransactions.translate(transformMatrix, (float)tmpLocation[0], (float)tmpLocation[1], matrix);
      }

      // The identity check skips a copy and a multiply for views that have no rotation, scale or
      // translation.
      Matrix m = view.getMatrix();
      if (!m.isIdentity()) {
         DbTransactions.copyMatrix(m, matrix);
         DbTransactions.multiply(transformMatrix, matrix);
      }
   }

   /**
    * Outer entry point for the platform text toolbar. It compares modifier and content and, unless
    * both are unchanged, calls ProvideToolbar with flags moved into that function's three-slot
    * layout. PlatformToolbarCallback with kind 0 restarts it.
    */
   public static final void ProvidePlatformToolbar(Modifier2 modifier, ComposableLambdaImpl content, Composer composer, int changed) {
      composer.startRestartGroup(2064964257);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changedInstance(content) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar (AndroidTextContextMenuToolbarProvider.android.kt:68)");
         }

         // dirty << 3 & 896 moves content's slot (bits 4..6) to the third slot (bits 7..9). dirty
         // & 14 keeps modifier in the first slot, and 48 fills the middle slot, which belongs to a
         // parameter passed as null.
         ProvideToolbar(modifier, content, composer, dirty << 3 & 896 | (dirty & 14 | 48));
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new PlatformToolbarCallback(modifier, content, changed, (byte)0);
      }
   }

   /**
    * Remembers a menu-state holder and a dismiss Refresher that reads it, then obtains the
    * platform toolbar from PlatformTextToolbarProvider. It provides the toolbar through
    * LOCAL_TOOLBAR to a remembered content lambda built from modifier, menu state and content. The
    * middle slot is compared against null, because this function has no value for that parameter.
    */
   public static final void ProvideToolbar(Modifier2 modifier, ComposableLambdaImpl content, Composer composer, int changed) {
      composer.startRestartGroup(771959668);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         // Compares null as the middle parameter, so its slot is filled in the same way as a real
         // argument.
         dirty |= composer.changedInstance(null) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      // 147 (0x93) and 146 (0x92) are the three-slot all-unchanged test, the same arithmetic as in
      // LicenseRow.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("androidx.compose.foundation.text.contextmenu.internal.ProvidePlatformTextContextMenuToolbar (AndroidTextContextMenuToolbarProvider.android.kt:85)");
         }

         Object stateValue = composer.rememberedValue();
         ComposeSlotKey empty = OperationConstants.EMPTY;
         if (stateValue == empty) {
            Visibility policy = Visibility.STRUCTURAL;
            ByteValue state = new ByteValue(null, policy);
            composer.updateRememberedValue(state);
            stateValue = state;
         }

         StateHolder menuState = (StateHolder)stateValue;
         // The dismiss callback is created once around the remembered state holder, so the toolbar
         // provider keeps receiving the same Refresher instance.
         Object dismissValue = composer.rememberedValue();
         if (dismissValue == empty) {
            dismissValue = new StateReader(menuState, (byte)0);
            composer.updateRememberedValue(dismissValue);
         }

         // Passing 0 as changed leaves the provider to make its own comparisons.
         PlatformToolbarHolder toolbar = PlatformTextToolbarProvider((Refresher)dismissValue, composer, 0);
         CollectionHelpers.provideLocals(ToolbarLocals.LOCAL_TOOLBAR.provides(toolbar), ComposableLambdas.rememberLambda(-291176396, new ComposeCallback(modifier, menuState, content, (byte)1), composer), composer, 56);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new PlatformToolbarCallback(modifier, content, changed, (byte)1);
      }
   }

   /**
    * Composes a column heading: the title in labelLarge with the palette's onSurfaceVariant color,
    * and padding on three sides. Bit 2 of defaults means no modifier was given;
    * ModifierCompanion.INSTANCE is then used, but only inside the executing branch.
    * RadioHeaderCallback passes the same defaults back on restart, so the substitution happens
    * again there.
    */
   public static final void RadioHeader(String title, Modifier2 modifier, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1050726168);
      int dirty = changed | (composer.changed(title) ? 4 : 2);
      int useDefaultModifier = defaults & 2;
      int dirtyWithModifier;
      Modifier2 actualModifier;
      if (useDefaultModifier != 0) {
         // An omitted modifier is marked with slot value 48 and not compared, because the value it
         // stands for never changes.
         dirtyWithModifier = dirty | 48;
         actualModifier = modifier;
      } else {
         actualModifier = modifier;
         dirtyWithModifier = dirty | (composer.changed(modifier) ? 32 : 16);
      }

      if (composer.shouldExecute(dirtyWithModifier & 1, (dirtyWithModifier & 19) != 18)) {
         if (useDefaultModifier != 0) {
            actualModifier = ModifierCompanion.INSTANCE;
         }

         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.feature.live.RadioHeader (RadioScreen.kt:230)");
         }

         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("androidx.tv.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:86)");
         }

         TvTypography typography = (TvTypography)composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }

         TextStyleSpec style = typography.labelLarge;
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.core.designsystem.theme.BribevikColors.<get-OnSurfaceVariant> (Theme.kt:42)");
         }

         long color = ((ColorPalette)composer.consume(ColorsLocal.LOCAL_COLORS)).onSurfaceVariant;
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }

         // dirtyWithModifier & 14 forwards title's change bits as the text's first slot.
         ComposeComposables.text(title, PaddingModifiers.partialPadding(actualModifier, 8.0F, 8.0F, 0.0F, 8.0F, 4), color, 0L, null, 0L, null, 0L, 0, false, 2, 0, null, style, composer,
            dirtyWithModifier & 14, 3072, 57336);
         if (ComposeTrace.isTracing()) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         record.block = new RadioHeaderCallback(title, actualModifier, changed, defaults, (byte)1);
      }
   }

   /**
    * Composes the radio screen. It resolves the view model through defaults, collects its ui and
    * now-playing flows as state, and then shows either a centered empty state while loading with
    * no stations, or a row of two columns. The left column lists categories with focus tracking;
    * the right column shows the selected category's title and the station list. List contents and
    * callbacks are remembered and rebuilt only when the inputs they capture change.
    * RadioScreenCallback restarts the screen with the resolved view model.
    */
   public static final void RadioScreen(StationClickHandler onStationSelected, ViewModelHolder viewModel, Composer composer, int changed) {
      NodeSetter setModifier = ComposeSlotKey.SET_MODIFIER;
      NodeSetter setKeyHash = ComposeSlotKey.SET_KEY_HASH;
      NodeSetter setLocalMap = ComposeSlotKey.SET_LOCAL_MAP;
      NodeSetter setPolicy = ComposeSlotKey.SET_MEASURE_POLICY;
      onStationSelected.getClass();
      composer.startRestartGroup(-1057389325);
      // The view model's slot is always set to 16, unchanged, so only onStationSelected's slot and
      // bit 0 can force the body to run.
      int dirty = (composer.changedInstance(onStationSelected) ? 4 : 2) | changed | 16;
      ViewModelHolder restartViewModel;
      if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
         composer.startDefaults();
         ViewModelHolder resolved;
         int dirtyAfterDefaults;
         // On a restart with valid defaults, the view model from the previous pass is kept and the
         // defaults group is skipped.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            dirtyAfterDefaults = dirty & ~0x70;
            resolved = viewModel;
         } else {
            StoreOwner owner = OwnerLocals.current(composer);
            // Without a ViewModelStoreOwner no view model can be obtained, so the screen fails
            // here instead of composing.
            if (owner == null) {
               ErrorLogKt.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            ReaderFactory factory = FlowUtils.rememberFactory(ViewModelDefaults.defaultFactory(owner), composer);
            ViewModelFactory extras = ViewModelDefaults.defaultExtras(owner);
            // The view model is obtained for ViewModelHolder from the owner, with the remembered
            // default factory and the default extras, so recompositions on the same owner share
            // one instance.
            resolved = (ViewModelHolder)ChangedBits.viewModel(ReflectionFactory.INSTANCE.classFor(ViewModelHolder.class), owner, factory, extras, composer);
            dirtyAfterDefaults = dirty & ~0x70;
         }

         composer.endDefaults();
         if (ComposeTrace.isTracing()) {
            ComposeTrace.beginSection("tv.bribevik.feature.live.RadioScreen (RadioScreen.kt:128)");
         }

         StateHolder uiState = LayoutUtils.collectAsState(resolved.uiState, composer, 0);
         StateHolder nowPlaying = LayoutUtils.collectAsStateWithInitial(resolved.nowPlaying, ContentKeys.NONE, composer, 48);
         boolean viewModelChanged = composer.changedInstance(resolved);
         Object eventHandler = composer.rememberedValue();
         ComposeSlotKey empty = OperationConstants.EMPTY;
         // The onEvent method reference is created again only for a new view model instance, so
         // child lists keep a stable callback otherwise.
         if (!viewModelChanged && eventHandler != empty) {
            restartViewModel = resolved;
         } else {
            eventHandler = new MethodRef(1, restartViewModel = resolved, ViewModelHolder.class, "onEvent", "onEvent(Ltv/bribevik/feature/live/RadioEvent;)V", 0,
               (byte)5);
            composer.updateRememberedValue(eventHandler);
         }

         FunctionRef onEvent = (FunctionRef)eventHandler;
         boolean loading = ((RadioState)uiState.getValue()).isLoading;
         NodeConstructor constructor = NodeApplier.LAYOUT_NODE;
         // The empty state is shown only while loading with zero stations; loading with stations
         // already present falls through to the normal layout.
         if (loading && ((RadioState)uiState.getValue()).stationCount == 0) {
            composer.startReplaceGroup(-1394845825);
            FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
            BoxLayoutPolicy boxPolicy = BoxPolicy.boxMeasurePolicy(ComposeSlotKey.CENTER, false);
            int keyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
            LocalMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = LayoutUtils.materialize(composer, fillSize);
            ComposeNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            Updaters.set(setPolicy, composer, boxPolicy);
            Updaters.set(setLocalMap, composer, localMap);
            ComposeIntrinsics.updateKeyHash(keyHash, composer, setKeyHash, composer);
            Updaters.set(setModifier, composer, materialized);
            BoxesKt.emptyState(Updaters.stringResource(2131689991, composer), Updaters.stringResource(2131689990, composer), null, null, null, null, null, null, composer, 0, 252);
            if (ComposeIntrinsics.endNodeAndCheckTrace(composer, true, false)) {
               ComposeTrace.endSection();
            }

            // This branch returns early, so it must end the restart group and register its restart
            // block here, exactly as the normal path does at the end.
            ScopeUpdateRecord record = composer.endRestartGroup();
            if (record != null) {
               record.block = new RadioScreenCallback(onStationSelected, restartViewModel, changed, (byte)0);
               return;
            }

            return;
         }

         // An empty replace group keeps the slot layout matching the loading branch's group when
         // the normal layout is composed.
         composer.startReplaceGroup(-1394615185);
         composer.end(false);
         String categoryTitle;
         // With a selected category id, the title is the title of the first category whose id
         // equals it. When none matches, or the match has a null title, the default string
         // resource is used.
         if (((RadioState)uiState.getValue()).selectedCategoryId != null) {
            composer.startReplaceGroup(-1394481172);
            Iterator iterator = ((RadioState)uiState.getValue()).categories.iterator();
            Object match;
            do {
               if (!iterator.hasNext()) {
                  match = null;
                  break;
               }

               match = iterator.next();
            } while (!CollectionHelpers.areEqual(((MovieSummary)match).id, ((RadioState)uiState.getValue()).selectedCategoryId));

            MovieSummary category = (MovieSummary)match;
            if (category != null) {
               categoryTitle = category.title;
            } else {
               categoryTitle = null;
            }

            // Each outcome uses its own group key, so the slot table does not mix the resource
            // read with the empty group.
            if (categoryTitle == null) {
               categoryTitle = ComposeIntrinsics.stringResourceInGroup(composer, 1756134782, 2131689986, composer, false);
            } else {
               composer.startReplaceGroup(1756132054);
               composer.end(false);
            }

            composer.end(false);
         } else {
            categoryTitle = ComposeIntrinsics.stringResourceInGroup(composer, -1394557804, 2131689986, composer, false);
         }

         Object scopeValue = composer.rememberedValue();
         CoroutineScopeRef scope = (CoroutineScopeRef)(scopeValue == empty ? ComposeIntrinsics.rememberScope(composer) : scopeValue);
         FocusRequesterHolder categoryListState = FocusRequesterSupport.remember(0, 0, composer, 3);
         // The id list is rebuilt when the categories change: "__all__" first, then each category
         // id in order, so category i sits at index i + 1.
         boolean categoriesChanged = composer.changed(((RadioState)uiState.getValue()).categories);
         Object idsValue = composer.rememberedValue();
         if (categoriesChanged || idsValue == empty) {
            ListBuilder ids = CollectionHelpers.newListBuilder();
            ids.add("__all__");
            Iterator categoryIterator = ((RadioState)uiState.getValue()).categories.iterator();
            while (categoryIterator.hasNext()) {
               ids.add(((MovieSummary)categoryIterator.next()).id);
            }

            idsValue = CollectionHelpers.build(ids);
            composer.updateRememberedValue(idsValue);
         }

         List categoryIds = (List)idsValue;
         boolean idsChanged = composer.changedInstance(categoryIds);
         Object indexValue = composer.rememberedValue();
         if (idsChanged || indexValue == empty) {
            // The index provider is tied to this exact list instance and is rebuilt whenever the
            // list is rebuilt.
            indexValue = new CategoryIndexProvider(categoryIds, (byte)1);
            composer.updateRememberedValue(indexValue);
         }

         Refresher selectedIndex = (Refresher)indexValue;
         boolean stateChanged = composer.changed(uiState);
         Object selectedValue = composer.rememberedValue();
         if (stateChanged || selectedValue == empty) {
            // Reads the selection from uiState; it is rebuilt only if the state holder itself
            // changes.
            selectedValue = new StateReader(uiState, (byte)23);
            composer.updateRememberedValue(selectedValue);
         }

         // The focus tracker receives the list state, the index provider and the selection reader,
         // and supplies the modifier and enter target used by both columns below.
         CurrentItemResolver focusTracker = FocusHelper.rememberFocusTracker(categoryListState, selectedIndex, (Refresher)selectedValue, composer);
         Object initialFocus = composer.rememberedValue();
         if (initialFocus == empty) {
            // Created once with the scope and launched with a Unit key, so it runs once when the
            // screen enters composition.
            initialFocus = new ScopeHolder(scope, null, (byte)14);
            composer.updateRememberedValue(initialFocus);
         }

         Effects.launchedEffect((SuspendBlock)initialFocus, composer, UnitValue.INSTANCE);
         FillModifier fillSize = SizeModifiers.FILL_MAX_SIZE;
         float horizontalPadding = ScreenDefaults.horizontalPadding(composer);
         // Start padding is a fixed 16, end padding is the screen's horizontal padding, and top
         // and bottom use the vertical padding.
         Modifier2 screenModifier = PaddingModifiers.padding(fillSize, 16.0F, ScreenDefaults.verticalPadding(composer), horizontalPadding, ScreenDefaults.verticalPadding(composer));
         RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new Scale(20.0F, true, new AlignmentLambda((byte)27)), ComposeSlotKey.TOP, composer, 6);
         int rowKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap rowLocalMap = composer.currentCompositionLocalMap();
         Modifier2 rowMaterialized = LayoutUtils.materialize(composer, screenModifier);
         ComposeNodeFactory.COMPANION.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, rowPolicy);
         Updaters.set(setLocalMap, composer, rowLocalMap);
         ComposeIntrinsics.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, rowMaterialized);
         ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
         // The category column has a fixed width of 220 and fills the height; the station column
         // takes the rest.
         Modifier2 widthModifier = SizeModifiers.width(modifierRoot, 220.0F);
         FillModifier fillHeight = SizeModifiers.FILL_MAX_HEIGHT;
         Modifier2 categoryColumnModifier = widthModifier.then(fillHeight);
         HorizontalAlignment start = ComposeSlotKey.START;
         ColumnArrangement top = Arrangements.TOP;
         KNodeInfo categoryPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
         int categoryKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap categoryLocalMap = composer.currentCompositionLocalMap();
         Modifier2 categoryMaterialized = LayoutUtils.materialize(composer, categoryColumnModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, categoryPolicy);
         Updaters.set(setLocalMap, composer, categoryLocalMap);
         ComposeIntrinsics.updateKeyHash(categoryKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, categoryMaterialized);
         // defaults 2 lets RadioHeader use its default modifier, and null is passed for the
         // omitted argument.
         RadioHeader(Updaters.stringResource(2131689988, composer), null, composer, 0, 2);
         Modifier2 categoryListModifier = focusTracker.modifier().then(fillSize);
         Scale categorySpacing = new Scale(4.0F, true, new AlignmentLambda((byte)27));
         ContentPadding categoryPadding = PaddingModifiers.paddingValues(4.0F, 8.0F, 4.0F, 8.0F);
         // The category content captures uiState, onEvent and the tracker, so a change in any of
         // them rebuilds it; otherwise the remembered instance is reused.
         boolean categoryInputsChanged = composer.changed(uiState) | composer.changed(onEvent) | composer.changed(focusTracker);
         Object categoryContent = composer.rememberedValue();
         CurrentItemResolver tracker;
         StateHolder state;
         if (!categoryInputsChanged && categoryContent != empty) {
            state = uiState;
            tracker = focusTracker;
         } else {
            categoryContent = new CategoryListContent(onEvent, tracker = focusTracker, scope, state = uiState, (byte)13);
            composer.updateRememberedValue(categoryContent);
         }

         ComposableLambdas.lazyColumn(categoryListModifier, categoryListState, categoryPadding, categorySpacing, null, null, false, null, (UnaryCallback)categoryContent, composer, 24576, 488);
         composer.end(true);
         // The SizeSpec here is the same kind of value given to fillMaxWidth in the license
         // screens, chained with full height.
         Modifier2 stationColumnModifier = new SizeSpec(1.0F, true).then(fillHeight);
         boolean trackerChanged = composer.changed(tracker);
         Object enterRef = composer.rememberedValue();
         // A method reference to the tracker's enter is remembered so focusEnter moves focus
         // through the current tracker; it is rebuilt when the tracker changes.
         if (trackerChanged || enterRef == empty) {
            enterRef = new FocusRequesterRef(0, tracker, CurrentItemResolver.class, "enter", "enter()Landroidx/compose/ui/focus/FocusRequester;", 0,
               (byte)3);
            composer.updateRememberedValue(enterRef);
         }

         Modifier2 focusedColumn = FocusHelper.focusEnter(stationColumnModifier, (Refresher)(FunctionRef)enterRef, composer);
         KNodeInfo stationPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
         int stationKeyHash = Long.hashCode(PaddingModifiers.currentKeyHash(composer));
         LocalMap stationLocalMap = composer.currentCompositionLocalMap();
         Modifier2 stationMaterialized = LayoutUtils.materialize(composer, focusedColumn);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Updaters.set(setPolicy, composer, stationPolicy);
         Updaters.set(setLocalMap, composer, stationLocalMap);
         ComposeIntrinsics.updateKeyHash(stationKeyHash, composer, setKeyHash, composer);
         Updaters.set(setModifier, composer, stationMaterialized);
         RadioHeader(categoryTitle, PaddingModifiers.partialPadding(modifierRoot, 0.0F, 0.0F, Quad.unbox(((Quad)composer.consume(SpacingLocal.LOCAL_SPACING)).small), 0.0F, 11), composer, 0, 0);
         // focusRestorer keeps the list's focus position when focus returns to it, and the
         // "radio_stations" tag lets tests find the list.
         Modifier2 stationListModifier = DatabaseTransactions.testTag(ComposableLambdas.focusRestorer(fillSize), "radio_stations");
         Scale stationSpacing = new Scale(4.0F, true, new AlignmentLambda((byte)27));
         ContentPadding stationPadding = PaddingModifiers.paddingValues(4.0F, 8.0F, 4.0F, 8.0F);
         // (dirtyAfterDefaults & 14) == 4 is true when onStationSelected's instance changed, which
         // forces new station content together with nowPlaying and state changes.
         boolean stationInputsChanged = composer.changed(nowPlaying) | (dirtyAfterDefaults & 14) == 4 | composer.changed(state);
         Object stationContent = composer.rememberedValue();
         if (stationInputsChanged || stationContent == empty) {
            stationContent = new StationListContent(nowPlaying, onStationSelected, state, (byte)14);
            composer.updateRememberedValue(stationContent);
         }

         ComposableLambdas.lazyColumn(stationListModifier, null, stationPadding, stationSpacing, null, null, false, null, (UnaryCallback)stationContent, composer, 24576, 490);
         // Ends the station column and the outer row, two node levels, and reports whether the
         // trace section must be closed.
         if (ComposeIntrinsics.endNodeAndCheckTrace(composer, true, true)) {
            ComposeTrace.endSection();
         }
      } else {
         composer.skipToGroupEnd();
         // When the body is skipped, the restart block keeps the view model it was given, so the
         // next restart has the same instance.
         restartViewModel = viewModel;
      }

      ScopeUpdateRecord record = composer.endRestartGroup();
      if (record != null) {
         // The restart block is registered here for every path except the loading path, which
         // registers its own before returning.
         record.block = new RadioScreenCallback(onStationSelected, restartViewModel, changed, (byte)1);
      }
   }

   /**
    * Builds an IOException that wraps original. Whatever the existence, file-type and permission
    * checks on target give, every branch ends in diagnoseParentError(target, original), so the
    * result depends on those checks only through that call.
    */
   public static IOException diagnoseFileError(File target, IOException original) {
      IOException result;
      target.getClass();
      if (target.exists()) {
         if (target.isFile()) {
            if (target.canRead()) {
               if (target.canWrite()) {
                  result = diagnoseParentError(target, original);
               } else {
                  result = diagnoseParentError(target, original);
               }
            } else if (target.canWrite()) {
               result = diagnoseParentError(target, original);
            } else {
               result = diagnoseParentError(target, original);
            }
         } else if (target.canRead()) {
            if (target.canWrite()) {
               result = diagnoseParentError(target, original);
            } else {
               result = diagnoseParentError(target, original);
            }
         } else if (target.canWrite()) {
            result = diagnoseParentError(target, original);
         } else {
            result = diagnoseParentError(target, original);
         }
      } else {
         result = diagnoseParentError(target, original);
      }

      return result;
   }

   /**
    * Wraps original in an IOException whose message starts with "Inoperable file:" and adds the
    * canonical path and free space. Example: "Inoperable file: canonical[/data/x]
    * freeSpace[1024]". If getCanonicalPath throws, the message ends with " failed to attach
    * additional metadata" instead.
    */
   public static IOException buildFileError(File target, IOException original) {
      StringBuilder info = new StringBuilder();
      info.append("Inoperable file");
      info.append(':');

      try {
         StringBuilder details = new StringBuilder();
         details.append(" canonical[");
         details.append(target.getCanonicalPath());
         details.append("] freeSpace[");
         details.append(target.getFreeSpace());
         details.append(']');
         info.append(details.toString());
      } catch (IOException e) {
         info.append(" failed to attach additional metadata");
      }

      String message = info.toString();
      return new IOException(message, original);
   }

   /**
    * Checks target's parent directory; for a missing parent, an existing one with any combination
    * of file type and permissions, or no parent at all, the result is buildFileError(target,
    * original).
    */
   public static IOException diagnoseParentError(File target, IOException original) {
      File parent = target.getParentFile();
      IOException result;
      if (parent == null) {
         result = buildFileError(target, original);
      } else if (parent.exists()) {
         IOException error;
         if (parent.isFile()) {
            if (parent.canRead()) {
               if (parent.canWrite()) {
                  error = buildFileError(target, original);
               } else {
                  error = buildFileError(target, original);
               }
            } else if (parent.canWrite()) {
               error = buildFileError(target, original);
            } else {
               error = buildFileError(target, original);
            }
         } else if (parent.canRead()) {
            if (parent.canWrite()) {
               error = buildFileError(target, original);
            } else {
               error = buildFileError(target, original);
            }
         } else if (parent.canWrite()) {
            error = buildFileError(target, original);
         } else {
            error = buildFileError(target, original);
         }

         result = error;
      } else {
         result = buildFileError(target, original);
      }

      return result;
   }

   /**
    * Remembers a ContextMenuState for the default menu, creating a new one when the menu is
    * reported changed, and registers a disposable effect keyed on that state. The state is
    * returned to ProvideBasicTextContextMenu. The trace section covers only this helper.
    */
   public static final ContextMenuState rememberBasicTextContextMenu(ComposableLambdaImpl defaultMenu, Composer composer, int changed) {
      if (ComposeTrace.isTracing()) {
         ComposeTrace.beginSection("androidx.compose.foundation.text.contextmenu.provider.basicTextContextMenuProvider (BasicTextContextMenuProvider.kt:106)");
      }

      // The first slot decides. Values 6 and 2 give (v ^ 6) of 0 or 4, so no comparison is made;
      // value 4 forces true through (changed & 6) == 4. Slot 0 gives 0 ^ 6 = 6 > 4, so the
      // composer compares the menu itself. Example: changed = 4 gives true, changed = 2 gives
      // false, and changed = 0 gives the result of composer.changed.
      int menuChanged = (changed & 14 ^ 6) > 4 && composer.changed(defaultMenu) || (changed & 6) == 4 ? 1 : 0;
      Object stateValue = composer.rememberedValue();
      ComposeSlotKey empty = OperationConstants.EMPTY;
      if (menuChanged != 0 || stateValue == empty) {
         stateValue = new ContextMenuState(defaultMenu);
         composer.updateRememberedValue(stateValue);
      }

      ContextMenuState menu = (ContextMenuState)stateValue;
      boolean stateChanged = composer.changed(menu);
      Object effect = composer.rememberedValue();
      if (stateChanged || effect == empty) {
         effect = new ContextMenuCallback(menu, (byte)11);
         composer.updateRememberedValue(effect);
      }

      // Keyed on the menu state, so a new state disposes the old effect before the new one is set
      // up.
      Effects.disposableEffect(menu, (UnaryCallback)effect, composer);
      if (ComposeTrace.isTracing()) {
         ComposeTrace.endSection();
      }

      return menu;
   }

   /**
    * Sets viewToWindow with MatrixHelper.reset and then lets computeViewMatrix accumulate the host
    * view's chain into it. tmpMatrix and tmpLocation are only scratch space for that computation.
    */
   public static void transformToWindow(ComposeHostView hostView, float[] viewToWindow, float[] tmpMatrix, int[] tmpLocation) {
      MatrixHelper.reset(viewToWindow);
      computeViewMatrix((View)hostView, viewToWindow, tmpMatrix, tmpLocation);
   }

   /**
    * Walks the SEI messages in a NAL unit payload. Each message's type and size are sums of bytes,
    * where 255 means another byte follows. Messages of type 4 with at least 8 bytes and the
    * expected header fields have their caption bytes passed to every output through
    * feedCaptionData. The loop stops when one byte or fewer remains, or when a bad size sends the
    * position to the limit.
    */
   public static void parseSeiNalUnits(long seiUs, ParsableByteArray nalBuffer, TrackOutput[] outputs) {
      while (nalBuffer.bytesLeft() > 1) {
         int payloadType = 0;
         int typeByte;
         // Example: bytes 0xFF 0x05 give payloadType 255 + 5 = 260; a single 0x04 gives 4.
         do {
            if (nalBuffer.bytesLeft() == 0) {
               payloadType = -1;
               break;
            }

            typeByte = nalBuffer.readUnsignedByte();
            payloadType += typeByte;
         } while (typeByte == 255);

         int payloadSize = 0;
         int sizeByte;
         do {
            if (nalBuffer.bytesLeft() == 0) {
               payloadSize = -1;
               break;
            }

            sizeByte = nalBuffer.readUnsignedByte();
            payloadSize += sizeByte;
         } while (sizeByte == 255);

         // The end of the message is computed before any payload is read, so setPosition below
         // skips the whole payload however many bytes the checks and feedCaptionData read.
         int position = nalBuffer.position + payloadSize;
         // A size that ran out of bytes or goes past the buffer makes the rest unusable, so the
         // position jumps to the limit and the loop ends after this message.
         if (payloadSize == -1 || payloadSize > nalBuffer.bytesLeft()) {
            AppUtils.logWarning("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
            position = nalBuffer.limit;
         } else if (payloadType == 4 && payloadSize >= 8) {
            int headerByte = nalBuffer.readUnsignedByte();
            int providerCode = nalBuffer.readUnsignedShort();
            // Only provider code 49 carries a four-byte identifier, so the read order depends on
            // the provider code read just before.
            int identifier = providerCode == 49 ? nalBuffer.readInt() : 0;
            int typeCode = nalBuffer.readUnsignedByte();
            // Provider 47 has one extra byte before the caption data, which is skipped here so
            // feedCaptionData starts at the right byte.
            if (providerCode == 47) {
               nalBuffer.skipBytes(1);
            }

            int valid;
            // The header byte, the provider code and the type code must all match; otherwise the
            // message is skipped without reading its caption bytes.
            if (headerByte == 181 && (providerCode == 49 || providerCode == 47) && typeCode == 3) {
               valid = 1;
            } else {
               valid = 0;
            }

            // For provider 49 the four-byte identifier must also equal the fixed constant.
            if (providerCode == 49) {
               int identifierMatches;
               if (identifier == 1195456820) {
                  identifierMatches = 1;
               } else {
                  identifierMatches = 0;
               }

               valid &= identifierMatches;
            }

            if (valid != 0) {
               feedCaptionData(seiUs, nalBuffer, outputs);
            }
         }

         nalBuffer.setPosition(position);
      }
   }

   /**
    * Copies the caption bytes from the buffer into every track output as one sample each at time
    * seiUs. Nothing is written unless bit 0x40 of the first byte is set. After the flag byte, one
    * more byte is skipped, and the low five bits count three-byte groups. Example: first byte 0x42
    * sets the flag and gives 2 × 3 = 6 bytes per output.
    */
   public static void feedCaptionData(long seiUs, ParsableByteArray data, TrackOutput[] outputs) {
      int ccType = data.readUnsignedByte();
      if ((ccType & 64) != 0) {
         data.skipBytes(1);
         int streamSize = (ccType & 31) * 3;
         int originalPosition = data.position;
         for (TrackOutput output : outputs) {
            // Each output consumes the bytes by reading the buffer, so the position is restored
            // first to give every output the same data.
            data.setPosition(originalPosition);
            output.sampleData(streamSize, data);
            // seiUs must not equal -9223372036854775807 (Long.MIN_VALUE + 1); FlowUtils.checkState
            // fails on it before the sample metadata is written.
            FlowUtils.checkState(seiUs != -9223372036854775807L);
            output.sampleMetadata(seiUs, 1, streamSize, 0, null);
         }
      }
   }

   /**
    * Builds a simple Kotlin type from a classifier, a list of argument projections and the
    * nullability flag. A classifier that is neither a ClassifierDescriptor nor a
    * TypeParameterDescriptor throws UnsupportedException. A type parameter with no descriptor
    * takes the illegal-state path. The argument count must match the constructor's parameters.
    * Each argument becomes a projection with its variance mapped; an argument with no variance
    * becomes a projection from the parameter at the same index.
    */
   public static final KotlinTypeHolder createKotlinType(TypeDescriptor classifier, List arguments, boolean nullable) {
      classifier.getClass();
      arguments.getClass();
      ZeroDescriptor descriptor;
      if (classifier instanceof ClassifierDescriptor) {
         descriptor = ((ClassifierDescriptor)classifier).getDescriptor();
      } else {
         if (!(classifier instanceof TypeParameterDescriptor)) {
            String message = "Cannot create type for an unsupported classifier: " + classifier + " ("
               + String.valueOf(classifier.getClass()) + ")";
            throw new UnsupportedException(message, 0);
         }

         TypeParameterDescriptor typeParameter = (TypeParameterDescriptor)classifier;
         descriptor = typeParameter.descriptor;
         if (descriptor == null) {
            ErrorLogKt.throwIllegalStateWith(typeParameter, "Descriptor-less type parameter: ");
            return null;
         }
      }

      // The count is checked before the arguments are mapped, so a mismatch never reaches
      // parameters.get(index) below.
      MovieMapper.checkArgumentCount(descriptor.getTypeConstructor().getParameters().size(), arguments.size());
      Object defaultType = KotlinTypeHolder.DEFAULT;
      TypeConstructorRef constructor = descriptor.getTypeConstructor();
      constructor.getClass();
      List parameters = constructor.getParameters();
      parameters.getClass();
      TypeAttributes.COMPANION.getClass();
      TypeAttributes attributes = TypeAttributes.EMPTY;
      int capacity = CollectionUtils.sizeOrDefault(arguments, 10);
      ArrayList projections = new ArrayList<>(capacity);
      Iterator iterator = arguments.iterator();
      int index = 0;

      while (iterator.hasNext()) {
         Object next = iterator.next();
         int nextIndex = index + 1;
         // index becomes negative only after int overflow, so this guard reports an impossible
         // count instead of indexing with a wrong number.
         if (index < 0) {
            CollectionHelpers.throwIndexOverflow();
            throw null;
         }

         TypeProjection projection = (TypeProjection)next;
         KotlinTypeHolder typeHolder = (KotlinTypeHolder)projection.type;
         TypeRef argumentType;
         if (typeHolder != null) {
            argumentType = typeHolder.type;
         } else {
            argumentType = null;
         }

         VarianceKind variance = projection.variance;
         int mapping;
         // A null variance gives -1, which chooses the parameter-based projection; mapped values
         // 1, 2 and 3 give invariant, in and out projections of the argument's type.
         if (variance == null) {
            mapping = -1;
         } else {
            mapping = VarianceMappings.$SwitchMap$unnamed$VarianceKind[variance.ordinal()];
         }

         Projection result;
         if (mapping != -1) {
            if (mapping != 1) {
               if (mapping != 2) {
                  if (mapping != 3) {
                     ErrorReporter.noWhenBranchMatched();
                     return null;
                  }

                  // A projection with a variance needs its argument type, so a null type throws
                  // NullPointerException here.
                  argumentType.getClass();
                  result = new Projection(argumentType, Variance.OUT_VARIANCE);
               } else {
                  argumentType.getClass();
                  result = new Projection(argumentType, Variance.IN_VARIANCE);
               }
            } else {
               argumentType.getClass();
               result = new Projection(argumentType, Variance.INVARIANT);
            }
         } else {
            Object parameter = parameters.get(index);
            parameter.getClass();
            result = new Projection((TypeParameter)parameter);
         }

         projections.add(result);
         index = nextIndex;
      }

      // The projections keep argument order and are combined with empty attributes, the
      // constructor and the nullability flag.
      TypeRef simpleType = CancellationCheck.simpleType(attributes, constructor, projections, nullable);
      return new KotlinTypeHolder(simpleType, null);
   }

   /**
    * Starts a depth-first walk from each start node in list order, with one visited set shared by
    * all starts, so a node reachable from two starts is handled once. The handler gives the final
    * result.
    */
   public static Object dfsSearch(List nodes, IterableProvider neighbors, BoxesKt handler) {
      VisitedSet visited = new VisitedSet((byte)0);
      Iterator iterator = nodes.iterator();

      while (iterator.hasNext()) {
         dfsVisit(iterator.next(), neighbors, visited, handler);
      }

      return handler.result();
   }

   /**
    * Visits one node and its neighbors recursively. A node already in the visited set is skipped,
    * and so is a node whose beforeChildren returns false, in which case its neighbors are never
    * walked. afterChildren runs once all neighbors are finished, which gives post-order. The
    * visited set also stops cycles from looping. A null node throws IllegalArgumentException.
    */
   public static void dfsVisit(Object node, IterableProvider neighbors, VisitedSet visited, BoxesKt handler) {
      if (node != null) {
         // The set's add returns false for a node already present, so each node goes through
         // beforeChildren at most once per search.
         if (!visited.visited.add(node) || !handler.beforeChildren(node)) {
            return;
         }

         for (Object neighbor : neighbors.neighbors(node)) {
            dfsVisit(neighbor, neighbors, visited, handler);
         }

         handler.afterChildren(node);
         return;
      }

      // Both switches use the constant 22, so the message always reads "Argument for @NotNull
      // parameter 'current' of kotlin/reflect/jvm/internal/impl/utils/DFS.doDfs must not be null".
      Object[] args = new Object[3];
      switch (22) {
         case 1:
         case 5:
         case 8:
         case 11:
         case 15:
         case 18:
         case 21:
         case 23:
            args[0] = "neighbors";
            break;
         case 2:
         case 12:
         case 16:
         case 19:
         case 24:
            args[0] = "visited";
            break;
         case 3:
         case 6:
         case 13:
         case 25:
            args[0] = "handler";
            break;
         case 9:
            args[0] = "predicate";
            break;
         case 10:
         case 14:
            args[0] = "node";
            break;
         case 22:
            args[0] = "current";
            break;
         default:
            args[0] = "nodes";
            break;
      }

      args[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS";
      switch (22) {
         case 7:
         case 8:
         case 9:
            args[2] = "ifAny";
            break;
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         case 15:
         case 16:
            args[2] = "dfsFromNode";
            break;
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
            args[2] = "topologicalOrder";
            break;
         case 22:
         case 23:
         case 24:
         case 25:
            args[2] = "doDfs";
            break;
         default:
            args[2] = "dfs";
            break;
      }

      String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
      throw new IllegalArgumentException(message);
   }

   /**
    * Compares two strings, treating only ASCII letters without regard to case. Equal chars pass
    * directly, and differing chars must both fold to the same letter. Example: "Ab" and "aB" are
    * equal, while "@" and "`", which also differ only in bit 0x20, are not. A null a throws,
    * because its length is read first.
    */
   public static boolean equalsIgnoreCaseAscii(String a, String b) {
      int length = a.length();
      // The same instance returns at once without a scan, after a.length() has already been read.
      if (a == b) {
         return true;
      } else if (length != b.length()) {
         return false;
      } else {
         for (int i = 0; i < length; ++i) {
            char first = a.charAt(i);
            char second = b.charAt(i);
            if (first != second) {
               // Fold to lower case and shift so that 'a'..'z' map to 0..25.
               char folded = (char)((first | 0x20) - 97);
               // (first | 0x20) - 97 is 0..25 only for letters; '@' gives 0x60 - 97 = -1, which
               // wraps to 0xFFFF as a char, fails the range check and keeps non-letters that
               // differ only in bit 0x20 from comparing equal.
               if (folded >= '\u001a' || folded != (char)((second | 0x20) - 97)) {
                  return false;
               }
            }
         }

         return true;
      }
   }

   /**
    * Finds the annotation class's constructor parameter with the given name. It works only when
    * the class has exactly one constructor and returns the first parameter whose name equals name.
    * For no match, or for zero or several constructors, it returns null. Null arguments throw with
    * indexes 19 and 20.
    */
   public static ValueParameterDescriptor getAnnotationParameterByName(ResolveContext name, PackageFragmentRef annotationClass) {
      if (name == null) {
         throwArgumentError(19);
         throw null;
      }

      if (annotationClass == null) {
         throwArgumentError(20);
         throw null;
      }

      Collection constructors = annotationClass.getConstructors();
      if (constructors.size() != 1) {
         return null;
      }

      for (ValueParameterDescriptor parameter : (List<ValueParameterDescriptor>)((ConstructorRef)constructors.iterator().next()).getValueParameters()) {
         if (parameter.getName().equals(name)) {
            return parameter;
         }
      }

      return null;
   }

   /**
    * By default nothing is prepared; subclasses may override this to do work with the activity and
    * input.
    */
   public void prepare(MainActivity activity, Object input) {}

   @Override
   public String toString() {
      // Only kind 23 prints currentValue(); its result must be non-null, or toString throws
      // NullPointerException.
      switch (kind) {
         case 23:
            return currentValue().toString();
         default:
            return super.toString();
      }
   }

   /**
    * Turns an activity result into a value; subclasses define what a result code maps to.
    */
   public abstract Object parseResult(Intent intent, int resultCode);

   public abstract Intent createIntent(MainActivity activity, Object input);

   /**
    * Used by toString for kind 23.
    */
   public abstract Object currentValue();

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so any Throwable is thrown as it is. The method never
      // returns; callers write throw sneakyThrow(...) only so the compiler sees that path end.
      throw (T)thrown;
   }

   // Restart blocks of Header's composables: they re-invoke them, so they live beside them.

   /** Restart block of the FFmpeg license screen. */
   public static final class LicenseCallback implements ComposableCall {
       public final Refresher onBack;
       public final int changed;

       /**
        * The kind byte is accepted for the shared constructor shape and not stored.
        */
       public LicenseCallback(byte kind, int changed, Refresher onBack) {
           this.onBack = onBack;
           this.changed = changed;
       }

       @Override
       public Object invoke(Object composer, Object changed) {
           // The invoke argument changed is not used; the stored flags with bit 0 set go through
           // ChangedBits.updateChangedFlags, so the restarted call does not skip.
           Header.renderFfmpegLicense(onBack, (Composer) composer, ChangedBits.updateChangedFlags(this.changed | 1));
           return kotlin.Unit.INSTANCE;
       }
   }

   /** Restart block of the licenses screen. */
   public static final class LicensesScreenCallback implements ComposableCall {
       public final Refresher onLicenseClick;
       public final Refresher onBack;
       public final int changed;

       public LicensesScreenCallback(Refresher onLicenseClick, Refresher onBack, int changed, byte kind) {
           this.onLicenseClick = onLicenseClick;
           this.onBack = onBack;
           this.changed = changed;
       }

       @Override
       public Object invoke(Object composer, Object changed) {
           // Restarts with the same two callbacks and the stored flags with bit 0 set.
           Header.LicensesScreen(onLicenseClick, onBack, (Composer) composer, ChangedBits.updateChangedFlags(this.changed | 1));
           return kotlin.Unit.INSTANCE;
       }
   }

   /** Restart block of ProvideBasicTextContextMenu. */
   public static final class ProvideBasicTextContextMenuCallback implements ComposableCall {
       public final Modifier2 modifier;
       public final TextContextMenuProvider provider;
       public final ComposableLambdaImpl content;
       public final int changed;

       public ProvideBasicTextContextMenuCallback(Modifier2 modifier, TextContextMenuProvider provider, ComposableLambdaImpl content, int changed, byte kind) {
           this.modifier = modifier;
           this.provider = provider;
           this.content = content;
           this.changed = changed;
       }

       @Override
       public Object invoke(Object composer, Object changed) {
           // Restarts with the stored modifier, provider and content; the constant default menu is
           // read again inside the composable.
           Header.ProvideBasicTextContextMenu(modifier, provider, content, (Composer) composer, ChangedBits.updateChangedFlags(this.changed | 1));
           return kotlin.Unit.INSTANCE;
       }
   }

   /** Restart block of the radio screen's column header. */
   public static final class RadioHeaderCallback implements ComposableCall {
       public final String title;
       public final Modifier2 modifier;
       public final int changed;
       public final int defaults;

       public RadioHeaderCallback(String title, Modifier2 modifier, int changed, int defaults, byte kind) {
           this.title = title;
           this.modifier = modifier;
           this.changed = changed;
           this.defaults = defaults;
       }

       @Override
       public Object invoke(Object composer, Object changed) {
           // defaults is passed back unchanged, so a modifier omitted on the first call is
           // replaced by the default again on restart.
           Header.RadioHeader(title, modifier, (Composer) composer, ChangedBits.updateChangedFlags(this.changed | 1), defaults);
           return kotlin.Unit.INSTANCE;
       }
   }

   /** Restart block of the radio screen. */
   public static final class RadioScreenCallback implements ComposableCall {
       public final StationClickHandler onStationSelected;
       public final ViewModelHolder viewModel;
       public final int changed;

       public RadioScreenCallback(StationClickHandler onStationSelected, ViewModelHolder viewModel, int changed, byte kind) {
           this.onStationSelected = onStationSelected;
           this.viewModel = viewModel;
           this.changed = changed;
       }

       @Override
       public Object invoke(Object composer, Object changedMask) {
           // The view model passed here is the one resolved in the last executing pass, or the
           // original argument when that pass was skipped.
           Header.RadioScreen(onStationSelected, viewModel, (Composer) composer, ChangedBits.updateChangedFlags(changed | 1));
           return kotlin.Unit.INSTANCE;
       }
   }

   /** Restart block of the platform text toolbar providers. */
   public static final class PlatformToolbarCallback implements ComposableCall {
       public final Modifier2 modifier;
       public final ComposableLambdaImpl content;
       public final int changed;
       /** 0: ProvidePlatformToolbar, 1: ProvideToolbar. */
       public final byte kind;

       public PlatformToolbarCallback(Modifier2 modifier, ComposableLambdaImpl content, int changed, byte kind) {
           this.modifier = modifier;
           this.content = content;
           this.changed = changed;
           this.kind = kind;
       }

       @Override
       public Object invoke(Object composer, Object changedMask) {
           // Both kinds use the same flag update; only the composable called differs.
           int flags = ChangedBits.updateChangedFlags(changed | 1);
           if (kind == 0) {
               Header.ProvidePlatformToolbar(modifier, content, (Composer) composer, flags);
           } else {
               Header.ProvideToolbar(modifier, content, (Composer) composer, flags);
           }
           return kotlin.Unit.INSTANCE;
       }
   }

   /** LicenseRow's restart block, and the content ProvideToolbar provides its toolbar to. */
   public static final class ComposeCallback implements ComposableCall {
       /** 7: LicenseRow's restart block; 1: ProvideToolbar's content. */
       public final byte kind;
       public final LicenseItem item;
       public final Refresher onClick;
       public final Modifier2 modifier;
       public final int changed;
       public final StateHolder menuState;
       public final ComposableLambdaImpl content;

       /**
        * Restart-block form for LicenseRow; the menu state and content stay null.
        */
       public ComposeCallback(LicenseItem item, Refresher onClick, Modifier2 modifier, int changed, byte kind) {
           this.kind = kind;
           this.item = item;
           this.onClick = onClick;
           this.modifier = modifier;
           this.changed = changed;
           this.menuState = null;
           this.content = null;
       }

       /**
        * Content form for ProvideToolbar; item and onClick stay null and changed is 0.
        */
       public ComposeCallback(Modifier2 modifier, StateHolder menuState, ComposableLambdaImpl content, byte kind) {
           this.kind = kind;
           this.item = null;
           this.onClick = null;
           this.modifier = modifier;
           this.changed = 0;
           this.menuState = menuState;
           this.content = content;
       }

       @Override
       public Object invoke(Object composer, Object changedMask) {
           if (kind == 7) {
               Header.LicenseRow(item, onClick, modifier, (Composer) composer, ChangedBits.updateChangedFlags(changed | 1));
           } else {
               // In the content form, the mask the composer passes in is used directly and must be
               // an Integer.
               ContextMenuContent.show(modifier, content, (Composer) composer, (Integer) changedMask);
           }
           return kotlin.Unit.INSTANCE;
       }
   }

   /**
    * The licenses list (LazyColumn content): the components whose license the app shows. FFmpeg's
    * row (the one component named in the sources) opens its license text through onLicenseClick.
    */
   public static final class LicenseListContent implements UnaryCallback {
       /**
        * The single row shown in the list; LicenseRow reads its name, version, license and
        * details.
        */
       public static final LicenseItem FFMPEG = new LicenseItem("FFmpeg", "6.0", "LGPL-2.1", "https://ffmpeg.org");

       public final Refresher onLicenseClick;
       public final CoroutineScopeRef scope;

       public LicenseListContent(Refresher onLicenseClick, CoroutineScopeRef scope, byte kind) {
           this.onLicenseClick = onLicenseClick;
           this.scope = scope;
       }

       @Override
       public Object invoke(Object listScope) {
           ComposableFunction2 row = new ComposableFunction2() {
               @Override
               public Object invoke(Object itemScope, Object composer, Object changed) {
                   Composer c = (Composer) composer;
                   // (changed & 17) != 16 is false only when the item scope's slot reads unchanged
                   // and bit 0 is clear; otherwise the row is composed.
                   if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 17) != 16)) {
                       // Passes 0 as changed so LicenseRow compares its own arguments; the scope
                       // attached to the modifier is the one captured from LicensesScreen.
                       LicenseRow(FFMPEG, onLicenseClick, DbTransactions.attachScope(ModifierCompanion.INSTANCE, scope), c, 0);
                   } else {
                       c.skipToGroupEnd();
                   }
                   return kotlin.Unit.INSTANCE;
               }
           };
           ((androidx.compose.foundation.lazy.LazyListScope) listScope).item("ffmpeg", null, (kotlin.jvm.functions.Function3) ComposableLambdas.lambdaInstance(-1920153415, row).real);
           return kotlin.Unit.INSTANCE;
       }
   }
}
