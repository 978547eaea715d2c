/*
 * Gathers unrelated helpers used across the app: Compose widgets for a TV screen, coroutine
 * timeouts, URL and route building, SQL argument binding, keyset wrapping by output prefix,
 * reflective delegate access and subtitle text sizing. Most functions are independent. routeGet
 * and routePost build on createRouteFromPath, withTimeout and withTimeoutOrNull both run through
 * awaitWithTimeout, and removeTextSize and resolveTextSize share the same unset-size value. None
 * of the helpers keeps state of its own between calls.
 */
package unnamed

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.LinkedList
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

const val DEFAULT_FLAGS: Int = 0
const val DEFAULT_MODE: Int = 0x0000

/**
 * Maps both a top-row digit key and its numeric-keypad twin to the same value 0 through 9,
 * comparing through KeyCodes.isSame; any other key code gives null.
 */
fun Long.toDigitValue(): Int? =
    when {
        (KeyCodes.isSame(this, KeyCodes.digit0) || KeyCodes.isSame(this, KeyCodes.numPad0)) -> 0
        (KeyCodes.isSame(this, KeyCodes.digit1) || KeyCodes.isSame(this, KeyCodes.numPad1)) -> 1
        (KeyCodes.isSame(this, KeyCodes.digit2) || KeyCodes.isSame(this, KeyCodes.numPad2)) -> 2
        (KeyCodes.isSame(this, KeyCodes.digit3) || KeyCodes.isSame(this, KeyCodes.numPad3)) -> 3
        (KeyCodes.isSame(this, KeyCodes.digit4) || KeyCodes.isSame(this, KeyCodes.numPad4)) -> 4
        (KeyCodes.isSame(this, KeyCodes.digit5) || KeyCodes.isSame(this, KeyCodes.numPad5)) -> 5
        (KeyCodes.isSame(this, KeyCodes.digit6) || KeyCodes.isSame(this, KeyCodes.numPad6)) -> 6
        (KeyCodes.isSame(this, KeyCodes.digit7) || KeyCodes.isSame(this, KeyCodes.numPad7)) -> 7
        (KeyCodes.isSame(this, KeyCodes.digit8) || KeyCodes.isSame(this, KeyCodes.numPad8)) -> 8
        (KeyCodes.isSame(this, KeyCodes.digit9) || KeyCodes.isSame(this, KeyCodes.numPad9)) -> 9
        else -> null
    }

/**
 * Shows one line of text on the surface color inside the overlay shape; background comes before
 * padding in the chain, so the 20 by 12 dp inset lies inside the colored area.
 */
@Composable
fun HintOverlay(text: String, modifier: Modifier) {
    Box(
            modifier =
                    modifier
                            .background(AppColors.surface, AppShapes.overlay)
                            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        Text(
                text = text,
                style = MaterialTheme.typography.bodyLarge,
                color = AppColors.onSurface,
        )
    }
}

/**
 * Draws a 48 dp full-width menu row whose label takes all free width through weight 1f, so a long
 * label is cut to one ellipsized line and the check mark stays at the end.
 */
@Composable
fun MenuRow(
    text: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
    checked: Boolean = false,
) {
    val clickable = Modifier.fillMaxWidth().height(48.dp).clickableItem(onClick = onClick)
    // The focus requester is attached only when one is passed, after the click modifier and before
    // the inner padding.
    Box(
            modifier =
                    (if (focusRequester != null) clickable.focusRequester(focusRequester) else clickable)
                            .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
            )
            // The check mark appears only for a checked row and uses the palette's variant color.
            if (checked) {
                Text(
                        text = "\u2713",
                        style = MaterialTheme.typography.bodyLarge,
                        color = LocalAppPalette.current.onSurfaceVariant,
                )
            }
        }
    }
}

/**
 * Shows the digits typed so far; in LCN format they pass through the number_with_hyphen string
 * resource and are drawn in the variant color instead of onSurface.
 */
@Composable
fun NumberEntryOverlay(entry: Entry, modifier: Modifier) {
    var numberStr = entry.digits
    val showLcnFormat = entry.showLcnFormat
    Box(
            modifier =
                    modifier
                            .background(AppColors.surface, AppShapes.overlay)
                            .padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        if (showLcnFormat) {
            // stringResource is composable, so this formatting has to stay inside the composition
            // and cannot move into a plain function.
            numberStr = stringResource(R.string.number_with_hyphen, numberStr)
        }
        Text(
                text = numberStr,
                style = MaterialTheme.typography.titleLarge,
                color = if (showLcnFormat) AppColors.onSurfaceVariant else AppColors.onSurface,
        )
    }
}

/**
 * Wraps QuickMenuContent in a DialogHost that calls onDismiss.
 */
@Composable
fun QuickMenuDialog(
    channel: ChannelInfo,
    actions: List<Any>,
    qualityItems: Set<Any>,
    canRecord: Boolean,
    isRecording: Boolean,
    aspectRatioEnabled: Boolean,
    isYouTube: Boolean,
    isRunning: Boolean,
    hasError: Boolean,
    hasAudioChoice: Boolean,
    onAction: (Any) -> Unit,
    onDismiss: () -> Unit,
) {
    DialogHost(onDismiss = onDismiss) {
        // Arguments are positional and in a different order from this function's parameters
        // (canRecord before isRecording, actions and qualityItems last), so any change to either
        // list must keep them aligned with QuickMenuContent's signature.
        QuickMenuContent(
                channel,
                onAction,
                canRecord,
                aspectRatioEnabled,
                isRecording,
                isYouTube,
                isRunning,
                hasError,
                hasAudioChoice,
                actions,
                qualityItems,
        )
    }
}

class ComposeHelpers2(layoutContext: LayoutContext) {
    init {
        Rect()
    }
}

/**
 * Schedules the timeout on the delay of the waiting continuation's context, registers the returned
 * handle to run on completion, and only then starts the block, so a block that suspends at once is
 * already covered by the timer. Whatever startUndispatched returns becomes the result of the
 * suspendCoroutineUninterceptedOrReturn lambda, which treats the suspended marker as suspension
 * and any other value as an immediate result.
 */
fun awaitWithTimeout(coroutine: TimeoutContinuation, block: SuspendBlock): Any? {
    // schedule resume on timeout
    val handle =
            TimeoutSupport.delayOf(coroutine.continuation.context)
                    .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    CompletionHandlers.invokeOnCompletion(coroutine, ContextElement(handle))
    // run the block undispatched in the timeout coroutine
    return ChangeCounter.startUndispatched(coroutine, false, coroutine, block)
}

fun isNotInflexible(it: Flexibility): Boolean {
    return it != Flexibility.INFLEXIBLE
}

/**
 * Converts the limit with TimeoutSupport.toDelayMillis first. A result of zero or less throws
 * CoroutineTimeoutException without ever running the block.
 */
suspend fun withTimeout(timeMillis: Long, block: SuspendBlock): Any? {
    val delayMillis = TimeoutSupport.toDelayMillis(timeMillis)
    if (delayMillis <= 0L) throw CoroutineTimeoutException("Timed out immediately", null)
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        awaitWithTimeout(TimeoutContinuation(delayMillis, continuation), block)
    }
}

/**
 * Returns null at once for a limit of zero or less, without running the block; this check uses the
 * raw timeMillis, not a converted delay.
 */
suspend fun withTimeoutOrNull(timeMillis: Long, block: SuspendBlock): Any? {
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutContinuation? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val timeoutCoroutine = TimeoutContinuation(timeMillis, continuation)
            // The coroutine is stored before awaitWithTimeout runs, so the catch below can compare
            // the thrown exception with this call's own coroutine even when the timeout fires
            // during the first undispatched run.
            coroutine = timeoutCoroutine
            awaitWithTimeout(timeoutCoroutine, block)
        }
    } catch (e: CoroutineTimeoutException) {
        // only the timeout of this call yields null, others propagate
        if (e.coroutine !== coroutine) throw e
        // Reached only when the exception carries this call's coroutine; a timeout from a nested
        // withTimeout carries a different coroutine and is rethrown above.
        return null
    }
}

fun urlBuilderOf(url: String): UrlBuilder = UrlBuilder.fromString(url)

/**
 * Writes the path and query into builder. A non-blank path without a leading slash gets one ("api"
 * becomes "/api"), and a blank path adds nothing.
 */
fun appendUrlFullPath(
    builder: StringBuilder,
    encodedPath: String,
    queryParameters: ParameterValues,
    trailingQuery: Boolean,
) {
    if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) {
        builder.append('/')
    }
    builder.append(encodedPath)
    // A "?" is written when there are parameters, or when trailingQuery asks for one even with no
    // parameters.
    if (!queryParameters.valuesMap.isEmpty() || trailingQuery) {
        builder.append("?")
    }
    val pairs = ArrayList<Pair<String, String?>>()
    for (entry in queryParameters.entryList()) {
        val key = entry.key
        val value = entry.value
        // Each value becomes its own pair, and a key with no values becomes one pair with a null
        // value: a=[1,2], b=[] gives (a,1), (a,2), (b,null), joined with "&" in entry order.
        val keyPairs: List<Pair<String, String?>> =
                if (value.isEmpty()) listOf(Pair(key, null)) else value.map { Pair(key, it) }
        pairs.addAll(keyPairs)
    }
    pairs.joinTo(builder, "&", transform = QueryEncoder(4.toByte()))
}

/**
 * Binds each array element by its runtime type; a null array binds nothing. Float is widened to
 * double, Int, Short and Byte to long, and Boolean becomes 1 or 0.
 */
fun bindArgs(statement: SqlStatement, args: Array<Any?>?) {
    if (args != null) {
        val length = args.size
        var i = 0
        while (i < length) {
            val arg = args[i]
            // bind indexes are 1-based
            i++
            when (arg) {
                // Because i was already incremented, args[0] is bound at index 1; the error
                // message below also reports this 1-based index.
                null -> statement.bindNull(i)
                is ByteArray -> statement.bindBlob(i, arg)
                is Float -> statement.bindDouble(i, arg.toDouble())
                is Double -> statement.bindDouble(i, arg)
                is Long -> statement.bindLong(i, arg)
                is Int -> statement.bindLong(i, arg.toLong())
                is Short -> statement.bindLong(i, arg.toLong())
                is Byte -> statement.bindLong(i, arg.toLong())
                is String -> statement.bindString(i, arg)
                is Boolean -> statement.bindLong(i, if (arg) 1L else 0L)
                else ->
                        throw IllegalArgumentException(
                                "Cannot bind " + arg + " at index " + i +
                                        " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }
}

/**
 * The first ClassDiscriminator annotation on the descriptor wins; without one, the codec's
 * configured discriminator is used.
 */
fun classDiscriminator(json: JsonCodec, descriptor: TypeDescriptor): String {
    for (annotation in descriptor.annotations) {
        if (annotation is ClassDiscriminator) {
            return annotation.discriminator
        }
    }
    return json.configuration.classDiscriminator
}

/**
 * Only the runtime class of template matters, not its contents. As with Arrays.copyOfRange, a to
 * past the end pads with nulls, and from greater than to throws IllegalArgumentException.
 */
fun copyOfRange(from: Int, to: Int, source: Array<Any?>, template: Array<Any?>): Array<Any?> {
    return Arrays.copyOfRange(source, from, to, template.javaClass)
}

/**
 * Groups every enabled key's primitive by its output prefix, then pairs that map with the
 * primary's primitive. Disabled entries are skipped, and entries sharing a prefix keep keyset
 * order in one list. The factory is called once per enabled entry, then again for the primary.
 */
@Throws(GeneralSecurityException::class)
fun wrapKeyset(keyset: KeysetView, factory: PrimitiveFactory): WrappedKeyset? {
    if (KeysetChecks.hasValidPrimary(keyset)) {
        val map = HashMap<OutputPrefix, MutableList<PrefixedEntry>>()
        for (i in 0 until keyset.entries.size) {
            val entry = keyset.entryAt(i)
            if (entry.status == KeyState.ENABLED) {
                val primitive = factory.create(entry) as KeyPrimitive
                val key = entry.key
                val prefix: OutputPrefix =
                        when (key) {
                            is PrefixedKey -> key.outputPrefix()
                            is PrefixedKeyParameters -> key.outputPrefix()
                            else ->
                                    throw GeneralSecurityException(
                                            "Cannot get output prefix for key of class " + key.javaClass.name +
                                                    " with parameters " + key.parameters())
                        }
                val keyId = entry.keyId
                val prefixedEntry = PrefixedEntry(primitive, keyId)
                val prefixBytes = prefix.bytes
                // Prefixes must be 0 or 5 bytes long; any other length is reported through
                // SecurityErrors.invalid and null is returned.
                if (prefixBytes.size != 0 && prefixBytes.size != 5) {
                    SecurityErrors.invalid("PrefixMap only supports 0 and 5 byte prefixes")
                    return null
                }
                val list: MutableList<PrefixedEntry>
                if (map.containsKey(prefix)) {
                    list = map[prefix]!!
                } else {
                    list = ArrayList()
                    map[prefix] = list
                }
                list.add(prefixedEntry)
            }
        }
        // A keyset whose annotations hold a value under CompletionHandlers::class.java is not
        // wrapped; it goes to SecurityErrors.unsupported and null is returned instead.
        if (keyset.annotations[CompletionHandlers::class.java] == null) {
            val primaryPrimitive = factory.create(keyset.primary()) as KeyPrimitive
            val primaryId = keyset.primary().keyId
            val primaryEntry = PrefixedEntry(primaryPrimitive, primaryId)
            val prefixMap = PrefixMap(map)
            return WrappedKeyset(primaryEntry, prefixMap)
        }
        SecurityErrors.unsupported()
        return null
    }
    SecurityErrors.invalid("keyset doesn't contain a valid primary key")
    return null
}

/**
 * Orientations 0 and 1 both build the same ComposeHelpers2; any other value goes to
 * ArgumentErrors.fail and returns null.
 */
fun forOrientation(layoutContext: LayoutContext, orientation: Int): ComposeHelpers2? {
    if (orientation != 0) {
        if (orientation == 1) {
            return ComposeHelpers2(layoutContext)
        }
        ArgumentErrors.fail("invalid orientation")
        return null
    }
    return ComposeHelpers2(layoutContext)
}

/**
 * Walks the parsed path parts and adds one child route per part, so each part nests under the
 * previous one. A path ending in "/" gets an extra TrailingSlashMatch child as the final node.
 */
fun createRouteFromPath(root: RoutingRoot, path: String): RouteNode? {
    var current: RouteNode = root
    val parts = PathParser.parse(path).parts
    val size = parts.size
    for (i in 0 until size) {
        val part = parts[i]
        val value = part.value
        val selector: RouteSelector =
                when (part.kind) {
                    // A constant part of exactly "*" matches any single segment; any other
                    // constant must match literally.
                    PathPartKind.CONSTANT -> if (value == "*") AnySegmentSelector else ConstantSelector(value)
                    PathPartKind.PARAMETER -> {
                        // Text outside the first '{' and last '}' becomes prefix and suffix.
                        // "img{name}.png" gives open 3 and close 8, so prefix "img", name "name"
                        // and suffix ".png"; "{id}" has neither.
                        val open = value.indexOf('{')
                        val close = value.lastIndexOf('}')
                        val prefix = if (open == 0) null else value.substring(0, open)
                        val suffix = if (close == value.length - 1) null else value.substring(close + 1)
                        val name = value.substring(open + 1, close)
                        // "{id?}" gives an optional parameter "id", and "{path...}" gives a
                        // tailcard "path" with prefix "" when none is written.
                        if (name.endsWith("?")) {
                            OptionalParameterSelector(name.dropLast(1), prefix, suffix)
                        } else if (name.endsWith("...")) {
                            // A tailcard with any suffix text is rejected through
                            // ArgumentErrors.fail, and the whole route is discarded with null.
                            if (suffix != null && suffix.length != 0) {
                                ArgumentErrors.fail("Suffix after tailcard is not supported")
                                return null
                            }
                            TailcardSelector(name.dropLast(3), prefix ?: "")
                        } else {
                            ParameterSelector(name, prefix, suffix)
                        }
                    }
                }
        current = current.createChild(selector)
    }
    return if (path.endsWith("/")) current.createChild(TrailingSlashMatch) else current
}

/**
 * Keeps the first candidate and replaces it only when VersionCompare.compare(newest, candidate) is
 * negative. A null or non-negative result keeps the earlier one, so among equal versions the first
 * wins. The list must not be empty, since the final !! throws on null.
 */
fun pickNewest(list: LinkedList<Candidate>): Candidate {
    list.isEmpty()
    val iterator = list.iterator()
    var newest: Candidate? = null
    while (iterator.hasNext()) {
        val candidate = iterator.next()
        if (newest != null) {
            val comparison = VersionCompare.compare(newest.version(), candidate.version())
            if (comparison == null || comparison >= 0) {
                continue
            }
        }
        newest = candidate
    }
    return newest!!
}

/**
 * Any item with null values makes the whole result null; otherwise all values are merged and
 * duplicates collapse.
 */
fun collectValues(items: Iterable<ValueSource>): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (item in items) {
        val values = item.values() ?: return null
        set.addAll(values)
    }
    return set
}

/**
 * Wraps source in a channel-flow producer and collects that flow with block through a
 * CollectorLambda.
 */
suspend fun collectFrom(source: ChannelSource, block: SuspendBlock) {
    val producer = ChannelFlowLambda(7.toByte(), null, source)
    LambdaFlow(producer, 2.toByte()).collectWith(CollectorLambda(block, 1.toByte()))
}

/**
 * Adds a GET handler under the route built from path. If createRouteFromPath returns null, the !!
 * throws NullPointerException.
 */
fun routeGet(root: RoutingRoot, path: String, body: SuspendBlock) {
    val method = HttpVerb.GET
    val selector = MethodSelector(method)
    createRouteFromPath(root, path)!!.createChild(selector).handle(body)
}

/**
 * Builds a cursor 2 px wide after density rounding, at the layout's caret for an offset first
 * mapped into transformed text. In RTL the x range is mirrored across width: width 100 and left 10
 * give 88 to 90, against 10 to 12 in LTR.
 */
fun cursorRect(
    density: PixelDensity,
    offset: Int,
    transformed: TransformedTextInfo,
    layout: TextLayoutInfo?,
    rtl: Boolean,
    width: Int,
): Bounds {
    val rect =
            if (layout != null) {
                layout.cursorRectAt(transformed.offsetMapping.originalToTransformed(offset))
            } else {
                Bounds.Empty
            }
    val thickness = density.roundToPx(2.0f)
    val left = rect.left
    val start = if (rtl) width - left - thickness else left
    val end = if (rtl) width - left else thickness + left
    return Bounds(start, rect.top, end, rect.bottom)
}

/**
 * Reads a property's delegate through its backing field or accessor method, passing the bound
 * receiver if there is one. The NO_RECEIVER marker is turned into null, and IllegalAccessException
 * is rethrown as PropertyDelegateAccessException.
 */
fun getDelegateValue(property: ReflectedProperty, member: Member?): Any? {
    try {
        val marker = ReflectionMarkers.NO_RECEIVER
        // When there is no NO_RECEIVER marker, only properties with an extension receiver
        // parameter are accepted.
        if (marker == null) {
            if (property.parameters().none { it.kind() == ParameterKind.EXTENSION_RECEIVER }) {
                throw RuntimeException(
                        "'" + property +
                                "' is not an extension property and thus getExtensionDelegate() is not going to work, use getDelegate() instead")
            }
        }
        var receiver: Any? =
                if (BoundReceivers.isBound(property)) BoundReceivers.receiverOf(property) else null
        if (receiver === ReflectionMarkers.NO_RECEIVER) {
            receiver = null
        }
        BoundReceivers.isBound(property)
        val accessible = member as AccessibleObject?
        if (accessible != null) {
            accessible.isAccessible = ReflectAccess.accessibleFor(property)
        }
        if (member == null) {
            return null
        }
        if (member is Field) {
            return member.get(receiver)
        }
        if (member !is Method) {
            throw AssertionError("delegate field/method " + member + " neither field nor method")
        }
        // Methods are invoked statically. With one parameter, a missing receiver is replaced by
        // the default value for that parameter's type; with two, the second gets the default for
        // its type.
        when (member.parameterTypes.size) {
            0 -> return member.invoke(null)
            1 -> {
                if (receiver == null) {
                    val type = member.parameterTypes[0]
                    receiver = DefaultValues.forPrimitive(type)
                }
                return member.invoke(null, receiver)
            }
            2 -> {
                val type = member.parameterTypes[1]
                return member.invoke(null, receiver, DefaultValues.forPrimitive(type))
            }
            else -> throw AssertionError("delegate method " + member + " should take 0, 1, or 2 parameters")
        }
    } catch (e: IllegalAccessException) {
        throw PropertyDelegateAccessException(
                "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible",
                e)
    }
}

/**
 * Scans the owner's attribute keys in iteration order and returns the first value that is a
 * CallMarker. Resetting marker at the top of each pass means an exhausted iterator leaves null,
 * which falls back to CallMarker.DEFAULT.
 */
fun findCallMarker(owner: AttributeOwner): CallMarker {
    val iterator = AttributeAccess.of(owner).keys().iterator()
    var marker: CallMarker?
    do {
        marker = null
        if (!iterator.hasNext()) {
            break
        }
        val key = iterator.next()
        val value = AttributeAccess.of(owner).valuesByKey()[key]
        if (value is CallMarker) {
            marker = value
        }
    } while (marker == null)
    return marker ?: CallMarker.DEFAULT
}

// viewport size is packed as (width shl 32) or height
fun mainAxisViewportSize(info: LazyLayoutInfo): Int =
    (if (info.orientation == LayoutOrientation.Vertical) info.viewportSize() and 0xffffffffL
    else info.viewportSize() shr 32).toInt()

fun matchesDefaultFlags(property: ReflectedProperty): Boolean {
    return FlagMatchers.DEFAULT.matches(property.descriptorFlags())
}

/**
 * Adds a POST handler the same way routeGet does, with the same NullPointerException when the path
 * is rejected.
 */
fun routePost(root: RoutingRoot, path: String, body: SuspendBlock) {
    val method = HttpVerb.POST
    val selector = MethodSelector(method)
    createRouteFromPath(root, path)!!.createChild(selector).handle(body)
}

/**
 * use closes source whether reading succeeds or throws, so the caller never closes it.
 */
suspend fun readAll(source: ClosableSource): ByteCollector {
    source.use {
        val collector = ByteCollector(0)
        source.channel.readInto(collector)
        return collector
    }
}

/**
 * Clears every font size from a cue. -3.4028235E38f, the negative of Float.MAX_VALUE, is the unset
 * size that resolveTextSize passes through unchanged.
 */
fun removeTextSize(builder: CueBuilder) {
    builder.textSize = -3.4028235E38f
    builder.textSizeType = Int.MIN_VALUE
    var text = builder.text
    if (text is Spanned) {
        // Spanned text that cannot be edited is copied into a SpannableString so spans can be
        // removed. The cached text layout is dropped because the text object changed.
        if (text !is Spannable) {
            text = SpannableString.valueOf(text)
            builder.text = text
            builder.textLayout = null
        }
        val spannable = text as Spannable
        val length = spannable.length
        // Only absolute and relative size spans are removed; other spans stay, and plain
        // non-Spanned text is left as it is.
        for (span in spannable.getSpans(0, length, Any::class.java)) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Size type 0 scales by the view height and type 1 by the cue height, so 0.05 with a 1080 px view
 * gives 54. Type 2 is already absolute, and any other type, or an unset size, returns the unset
 * value.
 */
fun resolveTextSize(size: Float, sizeType: Int, cueHeight: Int, viewHeight: Int): Float {
    if (size == -3.4028235E38f) {
        return -3.4028235E38f
    }
    val base: Float
    if (sizeType != 0) {
        if (sizeType != 1) {
            if (sizeType != 2) {
                return -3.4028235E38f
            }
            return size
        }
        base = cueHeight.toFloat()
    } else {
        base = viewHeight.toFloat()
    }
    return size * base
}

/**
 * Clamps value / total to 0..1 and flips it when reversed: 30 of 120 gives 0.25, or 0.75 reversed,
 * and 150 of 120 gives 1.0. A total of zero or less gives 0 even when reversed.
 */
fun progressFraction(value: Float, total: Float, reversed: Boolean): Float {
    if (total <= 0.0f) {
        return 0.0f
    }
    val fraction = (value / total).coerceIn(0.0f, 1.0f)
    if (reversed) {
        return 1.0f - fraction
    }
    return fraction
}
