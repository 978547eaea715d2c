/*
 * Bundles a window's immersive-mode switch with a companion of mostly independent static helpers.
 * These cover coroutine bridging for futures, identifier prefix rewriting, descriptor hashing, URL
 * credential parsing and masking, intrinsic-size measurement, buffer and UTF-8 decoding,
 * type-argument analysis, set views and equality, duration and URL-authority formatting, image
 * request handles and Android parent-activity lookup. On the instance side, the constructor picks
 * a controller from the mode byte, and applyImmersive then edits the decor view's system UI flags,
 * with addSystemUiFlags ORing in further bits. The credential helpers work as a set:
 * parseCredentials produces the Credentials that maskCredentials turns into placeholders and
 * fillCredentials puts back. The type helpers share recursion, with hasRecursiveBound reusing
 * dependsOnConstructor and collectTypeParametersInto calling itself.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import java.io.EOFException
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import java.util.SortedSet
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds a window and a mode byte. Mode 1 selects the window's own insets controller at
 * construction; every other mode keeps the supplied delegate, which may be null.
 */
class ImmersiveModeController(
    val window: Window,
    delegate: ComposeNodes?,
    val mode: Byte,
) {
    /**
     * Evaluated once in the constructor, so a controller the window obtains later is not seen
     * here. It is typed Any? because it holds either a WindowInsetsController or the ComposeNodes
     * delegate.
     */
    val controller: Any? = when (mode) {
        1.toByte() -> window.insetsController
        else -> delegate
    }

    /**
     * These helpers are stateless and never read the enclosing instance, so they can be called
     * without a window.
     */
    companion object {

        /**
         * Suspends until the future completes and returns its value, or throws the failure the
         * future recorded.
         */
        suspend fun <T> awaitFuture(future: ObservableFuture<T>): T {
            try {
                // Fast path: a future that is already done is read synchronously, without
                // suspending.
                if (future.isDone) {
                    return FutureValues.getDone(future)
                }
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is dropped, so callers see the future's own
                // failure.
                throw e.cause!!
            }
            // Otherwise it suspends. FutureResumer is registered as a listener, receiving the
            // future and the continuation, and FutureCanceller, given the future, runs when the
            // coroutine is cancelled.
            return suspendCancellableCoroutine { continuation ->
                future.addListener(FutureResumer(future, continuation, 1.toByte()), InlineExecutor.INSTANCE)
                continuation.invokeOnCancellation(FutureCanceller(future, 1.toByte()))
            }
        }

        /**
         * Rewrites an identifier that starts with prefix at a word boundary. It either swaps the
         * prefix for addPrefix, or drops the prefix and decapitalizes the remainder. It returns
         * null when no valid rewritten name results.
         */
        fun resolveLink(
            name: NameToken,
            prefix: String,
            addPrefix: String?,
            mask: Int,
        ): NameToken? {
            // Bit 4 of mask asks for the prefix to be removed. Bit 8 discards addPrefix, so with
            // bit 8 set the result never gets a new prefix.
            val removePrefix = (mask and 4) != 0
            var replacement = addPrefix
            if ((mask and 8) != 0) {
                replacement = null
            }

            // Special names are never rewritten and yield null. So does an identifier that does
            // not start with the prefix (compared with ignoreCase false) or that equals it
            // exactly.
            if (!name.special) {
                val identifier = name.asString()
                if (TextReplacer.startsWith(identifier, prefix, false) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    // the prefix must be followed by something other than a lowercase letter
                    if ('a' > next || next >= '{') {
                        // A replacement takes precedence over bit 4: it is prepended to the
                        // remainder from TextSearch.stripPrefix, and the remainder's case is left
                        // alone.
                        if (replacement != null) {
                            return NameToken.identifier(replacement + TextSearch.stripPrefix(prefix, identifier))
                        }
                        // When neither a replacement nor removal is requested, the original token
                        // object is returned untouched.
                        if (!removePrefix) {
                            return name
                        }
                        var stripped = TextSearch.stripPrefix(prefix, identifier)
                        // Example: for remainder "URLValue", the first two chars are capitals, the
                        // first non-capital is at index 4, and "URL" becomes "url", giving
                        // "urlValue". An all-capital "URL" becomes "url", and "Foo" takes the
                        // single-capital path and becomes "foo".
                        if (stripped.length != 0 && CapitalizeUtils.isUpperCaseAt(0, stripped)) {
                            if (stripped.length != 1 && CapitalizeUtils.isUpperCaseAt(1, stripped)) {
                                // Finds the first index that is not uppercase. Every capital
                                // before it is lowercased except the last one, which starts the
                                // next word.
                                val firstNotUpper = (0..stripped.length - 1).firstOrNull {
                                    !CapitalizeUtils.isUpperCaseAt(it, stripped)
                                }
                                stripped = if (firstNotUpper != null) {
                                    val end = firstNotUpper - 1
                                    CapitalizeUtils.lowercased(stripped.substring(0, end)) + stripped.substring(end)
                                } else {
                                    CapitalizeUtils.lowercased(stripped)
                                }
                            } else if (stripped.length != 0) {
                                val first = stripped[0]
                                // Only ASCII A–Z is lowered on this single-capital path; '[' is
                                // the character after 'Z'.
                                if ('A' <= first && first < '[') {
                                    stripped = Character.toLowerCase(first).toString() + stripped.substring(1)
                                }
                            }
                        }
                        // If the remainder is not a valid identifier, the whole lookup returns
                        // null instead of a partial result.
                        if (NameToken.isValidIdentifier(stripped)) {
                            return NameToken.identifier(stripped)
                        }
                    }
                }
            }
            return null
        }

        /**
         * Hashes a descriptor from its name, its type parameters and, in order, the names and
         * kinds of its elements.
         */
        fun typeHashCode(descriptor: DescriptorNode, typeParams: Array<DescriptorNode>): Int {
            // typeParams contributes by content hash, so two arrays with equal elements hash
            // alike.
            val result = descriptor.name().hashCode() * 31 + typeParams.contentHashCode()
            var remaining = descriptor.elementCount()
            var namesHash = 1
            // Walks elements from index 0 upward: remaining counts down while elementCount() -
            // remaining counts up. A null name counts as 0.
            while (remaining > 0) {
                val element = descriptor.elementAt(descriptor.elementCount() - remaining)
                namesHash = namesHash * 31 + (element.name()?.hashCode() ?: 0)
                remaining--
            }
            // A second pass hashes the element kinds separately. With no elements, both partial
            // hashes stay 1.
            remaining = descriptor.elementCount()
            var kindsHash = 1
            while (remaining > 0) {
                val kind = descriptor.elementAt(descriptor.elementCount() - remaining).kindOf()
                kindsHash = kindsHash * 31 + (kind?.hashCode() ?: 0)
                remaining--
            }
            // Folds the three parts with the multiplier 31, so both element order and which part a
            // value lands in affect the result.
            return (result * 31 + namesHash) * 31 + kindsHash
        }

        /**
         * Joins the element indexes from 0 until elementCount, each rendered by ElementFormatter,
         * with ", " between name + "(" and ")". A descriptor without elements gives name followed
         * by "()".
         */
        fun describeSignature(descriptor: DescriptorNode): String {
            return CollectionUtils.joinToString(
                RangeUtils.until(0, descriptor.elementCount()),
                ", ",
                descriptor.name() + "(",
                ")",
                ElementFormatter(descriptor, 23.toByte()),
                24,
            )
        }

        /**
         * Extracts user, password and token from an http(s) URL. Query keys are read first, then
         * path segments fill any user or password still empty. Anything not found stays an empty
         * string.
         */
        fun parseCredentials(url: String): Credentials {
            var user = ""
            var password = ""
            var token = ""

            // Only http and https URLs, with the scheme matched ignoring case, are inspected; any
            // other string gets three empty fields.
            if (TextReplacer.startsWith(url, "http://", true) ||
                TextReplacer.startsWith(url, "https://", true)
            ) {
                // Everything after the first '?' is the query. Without '?', the query is empty, so
                // no key receives a value.
                val queryPart = TextSearch.substringAfterChar('?', url, "")
                for (component in TextSearch.split(queryPart, charArrayOf()) as List<String>) {
                    // Keys are trimmed and lowercased with Locale.ROOT, so " User" and "USER" both
                    // match "user". Values are taken verbatim.
                    val key = TextSearch.trim(TextSearch.substringBefore(component, '=')).toString()
                        .lowercase(Locale.ROOT)
                    val value = TextSearch.substringAfterChar('=', component, "")
                    // Empty values are skipped, and each field keeps the first non-empty value it
                    // meets, so a repeated key cannot overwrite it.
                    if (value.isEmpty()) continue

                    when (key) {
                        "username", "user" -> if (user.isEmpty()) user = value
                        "pass", "password" -> if (password.isEmpty()) password = value
                        "token" -> if (token.isEmpty()) token = value
                    }
                }
                // Path fallback: the text before '?' has its scheme removed, is split, and empty
                // segments are dropped.
                val pathPart = TextSearch.substringBefore(url, '?')
                val segments = (TextSearch.split(TextSearch.substringAfterString(pathPart, "://", pathPart), charArrayOf()) as List<String>)
                    .filter { it.isNotEmpty() }

                // With at least four non-empty segments, the third-to-last and second-to-last
                // segments fill a missing user and password. For segments [host, get, alice,
                // secret, list] (lastIndex 4), user becomes alice (index 2) and password becomes
                // secret (index 3).
                if (segments.size >= 4) {
                    if (user.isEmpty()) user = segments[segments.lastIndex - 2]
                    if (password.isEmpty()) password = segments[segments.lastIndex - 1]
                }
            }

            return Credentials(user, password, token)
        }

        /**
         * Replaces credential values in a URL with placeholders in three passes, in this order:
         * user info, then path segments, then query components.
         */
        fun maskCredentials(url: String, credentials: Credentials): String {
            val password = credentials.password
            val username = credentials.user

            // With no credential at all, the URL is returned unchanged.
            if (username.isEmpty() &&
                password.isEmpty() &&
                credentials.token.isEmpty()
            ) {
                return url
            }

            var masked = url
            // Mask user info if present
            val atIndex = TextSearch.indexOfChar(masked, '@', 0, 6)
            val schemeIndex = TextSearch.indexOfString(masked, "://", 0, false, 6)
            // User info is taken only when an '@' appears at or after '://'. An '@' in a string
            // without a scheme is ignored.
            if (atIndex >= 0 && schemeIndex >= 0 && atIndex >= schemeIndex) {
                val start = schemeIndex + 3
                val userInfo = masked.substring(start, atIndex)
                // Literal occurrences of the username and then the password inside the user info
                // become {m3u-user} and {m3u-password}. Because the username goes first, the
                // password is searched for in text that is already partly masked.
                val maskedInfo = userInfo
                    .let { if (username.isNotEmpty()) TextReplacer.replace(it, username, "{m3u-user}") else it }
                    .let { if (password.isNotEmpty()) TextReplacer.replace(it, password, "{m3u-password}") else it }
                // The rebuilt URL keeps the scheme and everything from the '@' onward exactly as
                // they were.
                masked = masked.substring(0, start) + maskedInfo + masked.substring(atIndex)
            }

            // Mask path segments
            masked = maskMiddlePath(masked, credentials)
            // Mask query values for known keys

            return maskQuery(masked, credentials)
        }

        /**
         * Keeps the text up to and including the first '?'. It splits the rest, passes each
         * component through PlaceholderMapper in mode 0, and rejoins the results with '&'. A URL
         * without '?' comes back unchanged.
         */
        private fun maskQuery(url: String, credentials: Credentials): String {
            val queryStart = TextSearch.indexOfChar(url, '?', 0, 6)
            if (queryStart < 0) return url
            val prefix = url.substring(0, queryStart + 1)
            val query = url.substring(queryStart + 1)
            val maskedQuery = CollectionUtils.joinToString(TextSearch.split(query, charArrayOf()),
                "&", null, null, PlaceholderMapper(credentials, 0.toByte()), 30)
            return prefix + maskedQuery
        }

        /**
         * Keeps the scheme and host, masks the path before '?' segment by segment with
         * PlaceholderMapper in mode 1, rejoins it with '/', and reattaches the query unchanged.
         * Without '://', or without a '/' after the host, the URL is returned as is.
         */
        private fun maskMiddlePath(url: String, credentials: Credentials): String {
            val schemeIndex = TextSearch.indexOfString(url, "://", 0, false, 6)
            if (schemeIndex < 0) return url
            val hostStart = schemeIndex + 3
            val remaining = url.substring(hostStart)
            val slashIndex = TextSearch.indexOfChar(remaining, '/', 0, 6)
            if (slashIndex < 0) return url
            val base = url.substring(0, hostStart) + remaining.substring(0, slashIndex)
            val pathPart = remaining.substring(slashIndex)

            val split = TextSearch.substringBefore(pathPart, '?')
            // path holds the query tail including '?', or is empty. It is appended untouched so
            // that maskQuery can handle it next.
            val path = pathPart.substring(split.length)
            val maskedPath = CollectionUtils.joinToString(TextSearch.split(split, charArrayOf()), "/", null, null, PlaceholderMapper(credentials, 1.toByte()), 30)
            return base + maskedPath + path
        }

        /**
         * Measures through IntrinsicConstraints tagged Min/Width and returns the resulting width.
         * The given height goes into the constraints, and the width is read back from the
         * measurer's result.
         */
        fun minIntrinsicWidth(measurer: LayoutMeasurer, scope: LayoutScope, measurable: LayoutMeasurable, height: Int): Int {
            return measurer.measure(
                MeasureAdapter(scope, scope.layoutDirection),
                IntrinsicConstraints(measurable, IntrinsicBound.Min, IntrinsicDimension.Width, 1.toByte()),
                ConstraintsFactory.create(0, 0, 0, height, 7),
            ).width()
        }

        /**
         * Same pattern as minIntrinsicWidth with the axes swapped: the width is placed in the
         * constraints and the minimum height is read back.
         */
        fun minIntrinsicHeight(measurer: LayoutMeasurer, scope: LayoutScope, measurable: LayoutMeasurable, width: Int): Int {
            return measurer.measure(
                MeasureAdapter(scope, scope.layoutDirection),
                IntrinsicConstraints(measurable, IntrinsicBound.Min, IntrinsicDimension.Height, 1.toByte()),
                ConstraintsFactory.create(0, width, 0, 0, 13),
            ).height()
        }

        /**
         * Same pattern as minIntrinsicWidth, but tagged Max, so the result is the maximum
         * intrinsic width for the given height.
         */
        fun maxIntrinsicWidth(measurer: LayoutMeasurer, scope: LayoutScope, measurable: LayoutMeasurable, height: Int): Int {
            return measurer.measure(
                MeasureAdapter(scope, scope.layoutDirection),
                IntrinsicConstraints(measurable, IntrinsicBound.Max, IntrinsicDimension.Width, 1.toByte()),
                ConstraintsFactory.create(0, 0, 0, height, 7),
            ).width()
        }

        /**
         * Max counterpart of minIntrinsicHeight: the width is placed in the constraints and the
         * maximum intrinsic height is read back.
         */
        fun maxIntrinsicHeight(measurer: LayoutMeasurer, scope: LayoutScope, measurable: LayoutMeasurable, width: Int): Int {
            return measurer.measure(
                MeasureAdapter(scope, scope.layoutDirection),
                IntrinsicConstraints(measurable, IntrinsicBound.Max, IntrinsicDimension.Height, 1.toByte()),
                ConstraintsFactory.create(0, width, 0, 0, 13),
            ).height()
        }

        /**
         * Reverses maskCredentials by putting the real values back for {m3u-user}, {m3u-password}
         * and {m3u-token}. An empty credential leaves its placeholder in the text.
         */
        fun fillCredentials(url: String, credentials: Credentials): String {
            val username = credentials.user
            val password = credentials.password
            val token = credentials.token

            var filled = url
            if (username.isNotEmpty()) {
                filled = TextReplacer.replace(filled, "{m3u-user}", username)
            }
            if (password.isNotEmpty()) {
                filled = TextReplacer.replace(filled, "{m3u-password}", password)
            }
            if (token.isNotEmpty()) {
                filled = TextReplacer.replace(filled, "{m3u-token}", token)
            }
            return filled
        }

        /**
         * Decodes byteCount bytes from the front of the buffer with the given charset, consuming
         * them.
         */
        fun readString(buffer: SegmentBuffer, byteCount: Long, charset: Charset): String? {
            // byteCount must lie between 0 and Int.MAX_VALUE because it is later converted to Int.
            // Anything outside that range goes to ArgumentErrors.fail.
            if (byteCount >= 0L && byteCount <= 2147483647L) {
                // Asking for more bytes than are buffered fails with EOFException before any byte
                // is consumed.
                if (buffer.size < byteCount) {
                    throw EOFException(
                        MessageBuilders.startWithLong(byteCount, "Buffer contains less bytes then required (byteCount: ", ", size: ")
                            .append(buffer.size).append(')').toString()
                    )
                }
                // Zero bytes yields "" without touching the segments.
                if (byteCount == 0L) {
                    return ""
                }
                // Since size >= byteCount > 0 at this point, the buffer has data. The empty branch
                // below reports failEmpty.
                if (!buffer.exhausted()) {
                    val head = buffer.head!!
                    val data = head.data
                    val pos = head.pos
                    val read: Int
                    val result: String?
                    // decode straight from the head segment when it holds all requested bytes
                    if (head.limit - pos >= byteCount) {
                        read = byteCount.toInt()
                        result = String(data, pos, read, charset)
                    } else {
                        // A read of 0 and a null result mark that the requested bytes span more
                        // than the head segment.
                        read = 0
                        result = null
                    }
                    if (read != 0) {
                        if (read < 0) {
                            Failures.failWith("Returned negative read bytes count")
                            return null
                        }
                        // These checks guard the skip below against counts that fall outside the
                        // head segment.
                        if (read > head.size()) {
                            Failures.failWith("Returned too many bytes")
                            return null
                        }
                        // Only the fast path consumes bytes here. They are skipped after decoding,
                        // so the buffer advances by exactly read.
                        buffer.skip(read.toLong())
                    }
                    if (result == null) {
                        // Slow path: SharedUtils.readBytes gathers byteCount bytes from the
                        // buffer, and the bytes are decoded in one piece.
                        return String(SharedUtils.readBytes(buffer, byteCount.toInt()), charset)
                    }
                    return result
                }
                Failures.failEmpty("Buffer is empty")
                return null
            }
            ArgumentErrors.fail(ConcatHelper.wrapLong(byteCount, "byteCount (", ") is not within the range [0..2147483647)"))
            return null
        }

        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        /**
         * Registers a rect callback for a layout node in its owner's rect manager and returns the
         * new entry, which also serves as a link in that node's chain.
         */
        fun registerRectCallback(handle: NodeHandle, callback: RectCallback): RectCallbackEntry {
            val layoutNode = NodeChecks.requireLayoutNode(handle)
            val id = layoutNode.id
            val rectManager = (OwnerLookup.requireOwner(layoutNode) as ComposeViewRef).rectManager
            val callbacks = rectManager.callbacks
            val byId = callbacks.byId
            val entry = RectCallbackEntry(callbacks, id, handle, callback)
            // The map holds only the first entry per node id. Later registrations for the same id
            // form a singly linked chain through next.
            var existing = byId.get(id)
            if (existing == null) {
                byId.put(id, entry)
                existing = entry
            }
            var last = existing as RectCallbackEntry
            // If this entry was just placed in the map, it is already the head, so nothing is
            // appended.
            if (last !== entry) {
                // append to the end of the chain registered for this node
                while (true) {
                    val next = last.next ?: break
                    last = next
                }
                last.next = entry
            }
            val parentNode = NodeChecks.requireLayoutNode(handle.node)
            // Unless the node's placementState is -4, the word at slot index + 2 of its record in
            // rects has its top bits rewritten by the mask and OR below.
            if (parentNode.placementState != -4) {
                val rects = rectManager.rects
                val index = rectManager.indexOf(parentNode)
                val items = rects.items as LongArray
                val slot = index + 2
                items[slot] = items[slot] and 0x6fffffffffffffffL or 0x9000000000000000UL.toLong()
            }
            // Marking the manager dirty and scheduling an update happen on every registration,
            // even when the flag write was skipped.
            rectManager.dirty = true
            rectManager.scheduleUpdate()
            return entry
        }

        /**
         * Returns the same type object when neither side has annotations. Otherwise, the unwrapped
         * type gets the attributes produced by AnnotationMerger.withAnnotations.
         */
        fun replaceAnnotations(type: TypeNode, annotations: AnnotationSet): TypeNode {
            if (type.annotations.isEmpty() && annotations.isEmpty()) {
                return type
            }
            return type.unwrap().replaceAttributes(AnnotationMerger.withAnnotations(type.attributes(), annotations))
        }

        /**
         * Replaces every type argument with a TypeArgProjection built from its own parameter. This
         * is done for both bounds of a flexible type, or for a simple type. Enhancement is then
         * copied from the original unwrapped type. Constructors with no parameters or no
         * declaration descriptor are left as they are.
         */
        fun eraseTypeArguments(type: TypeNode): UnwrappedTypeNode? {
            val unwrapped = type.unwrap()
            val result: UnwrappedTypeNode
            if (unwrapped is FlexibleTypeNode) {
                var lower = unwrapped.lowerBound
                if (!lower.typeConstructor().parameters().isEmpty() && lower.typeConstructor().declarationDescriptor() != null) {
                    val parameters = lower.typeConstructor().parameters()
                    val projections = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                    for (parameter in parameters as Iterable<TypeParam>) {
                        projections.add(TypeArgProjection(parameter))
                    }
                    lower = ArgumentReplacer.replaceArguments(lower, projections, null, 2)
                }
                var upper = unwrapped.upperBound
                if (!upper.typeConstructor().parameters().isEmpty() && upper.typeConstructor().declarationDescriptor() != null) {
                    val parameters = upper.typeConstructor().parameters()
                    val projections = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                    for (parameter in parameters as Iterable<TypeParam>) {
                        projections.add(TypeArgProjection(parameter))
                    }
                    upper = ArgumentReplacer.replaceArguments(upper, projections, null, 2)
                }
                result = SharedFactory.flexibleType(lower, upper)
            } else {
                // Only flexible and simple unwrapped types are handled; anything else goes to
                // ErrorHelper.noWhenBranch.
                if (unwrapped !is SimpleTypeNode) {
                    ErrorHelper.noWhenBranch()
                    return null
                }
                var simple: UnwrappedTypeNode = unwrapped
                if (!simple.typeConstructor().parameters().isEmpty() && simple.typeConstructor().declarationDescriptor() != null) {
                    val parameters = simple.typeConstructor().parameters()
                    val projections = ArrayList<Any?>(IterableUtils.sizeOrDefault(parameters, 10))
                    for (parameter in parameters as Iterable<TypeParam>) {
                        projections.add(TypeArgProjection(parameter))
                    }
                    simple = ArgumentReplacer.replaceArguments(unwrapped, projections, null, 2)
                }
                result = simple
            }
            return SharedUtils.inheritEnhancement(result, unwrapped)
        }

        fun resolveStyle(style: TextStyleNode?, ids: Array<String>?, styles: Map<*, *>): TextStyleNode? {
            // Without a base style, a single id returns the map's own entry (null if absent),
            // while several ids build a fresh node. Null ids, or an empty array, return null.
            if (style == null) {
                if (ids == null) {
                    return null
                }
                if (ids.size == 1) {
                    return styles[ids[0]] as TextStyleNode?
                }
                if (ids.size > 1) {
                    val chained = TextStyleNode()
                    // Styles are inherited into the new node in the order of ids.
                    for (id in ids) {
                        chained.inherit(styles[id] as TextStyleNode?)
                    }
                    return chained
                }
            } else {
                // With a base style, the base itself is changed by inherit and returned, so every
                // holder of that object sees the inherited values.
                if (ids != null && ids.size == 1) {
                    style.inherit(styles[ids[0]] as TextStyleNode?)
                    return style
                }
                if (ids != null && ids.size > 1) {
                    for (id in ids) {
                        style.inherit(styles[id] as TextStyleNode?)
                    }
                }
            }
            return style
        }

        // Runs the action once more if the first attempt fails with an IOException.
        suspend fun retryOnIoError(action: SuspendAction): Any? {
            // CancellationException is rethrown first, so a cancelled coroutine is never retried.
            // Exceptions other than IOException propagate immediately.
            try {
                return action.run()
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                // fall through to the second attempt
            }
            // The second attempt is not guarded, so any failure from it reaches the caller.
            return action.run()
        }

        // Smallest power of two not below the given size, at least 4.
        fun tableSizeFor(size: Int): Int {
            // Spreading the highest set bit of size - 1 rightward leaves all ones below it, and
            // adding one gives the power of two. Example: size 5 gives n 4, then 7, then 8. Size 4
            // gives n 3, so 4 is returned. Size 0 gives n -1, so the minimum of 4 applies.
            var n = size - 1
            n = n or (n ushr 1)
            n = n or (n ushr 2)
            n = n or (n ushr 4)
            n = n or (n ushr 8)
            n = n or (n ushr 16)
            if (n < 4) {
                return 4
            }
            n++
            return n
        }

        /**
         * Collects the object's field entries into an insertion-ordered map from key to content.
         * FieldVisitor, given the source and that map, then walks the object node to produce the
         * result. A repeated key keeps its first position but takes the last content.
         */
        fun decodeFields(source: FieldSource, input: NodeInput): Any? {
            val fields = LinkedHashMap<Any?, Any?>()
            val objectNode = NodeCasts.toObjectNode(input)
            for (entry in NodeQueries.collect(objectNode, NodeSelectors.FIELDS) as ArrayList<FieldEntry>) {
                fields[entry.key] = entry.value.content
            }
            val visitor = FieldVisitor(source, fields)
            return objectNode.accept(visitor)
        }

        fun pairOf(first: KeyPart, second: KeyQualifier): CompositeKey {
            return CompositeKey(first, second)
        }

        // Packs two floats into one long, the first in the high 32 bits.
        fun packFloats(x: Float, y: Float): Long {
            // Raw bits preserve NaN payloads and -0.0. Masking y to 32 bits stops its sign from
            // spreading into the high half. Example: packFloats(1f, 0f) gives 0x3F800000 shl 32.
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Writes one FINE record made of the queue name and the task name. The string is built
         * before the logger checks whether FINE is enabled.
         */
        fun logTask(logger: Logger, task: QueuedTask, queue: TaskQueueRef, message: String) {
            logger.fine(
                StringBuilder(queue.name).append(' ')
                    .append(String.format("", message)).append(": ").append(task.name).toString()
            )
        }

        /**
         * Decodes UTF-8 bytes in [beginIndex, endIndex) into a String. Each malformed, truncated,
         * overlong or surrogate sequence becomes U+FFFD instead of raising an error.
         */
        fun decodeUtf8(bytes: ByteArray, beginIndex: Int, endIndex: Int): String? {
            // Invalid bounds skip decoding and go to IndexErrors.failWithEnd with a message
            // listing the size and both indexes.
            if (beginIndex >= 0 && endIndex <= bytes.size && beginIndex <= endIndex) {
                var index = beginIndex
                val capacity = endIndex - beginIndex
                // One char per input byte is always enough: sequences of 1 to 3 bytes give one
                // char, and a 4-byte sequence gives two.
                val chars = CharArray(capacity)
                var length = 0
                while (index < endIndex) {
                    // Bytes are signed, so b0 >= 0 means ASCII. A shift result of -2 for shifts of
                    // 5, 4 and 3 matches the lead bits 110, 1110 and 11110.
                    val b0 = bytes[index].toInt()
                    if (b0 >= 0) {
                        // run of ASCII bytes
                        var next = length + 1
                        chars[length] = b0.toChar()
                        index++
                        while (index < endIndex) {
                            val b1 = bytes[index].toInt()
                            if (b1 < 0) {
                                break
                            }
                            index++
                            chars[next] = b1.toChar()
                            next++
                        }
                        length = next
                        continue
                    }
                    var next: Int
                    // If b0 is not a two-byte lead, it is tested for three-byte and four-byte
                    // leads in turn.
                    if (b0 shr 5 != -2) {
                        if (b0 shr 4 == -2) {
                            // three-byte sequence
                            var consumed: Int
                            val last = index + 2
                            // Truncated at the end of the range: one U+FFFD replaces the lead byte
                            // plus a following continuation byte, if one is present.
                            if (endIndex <= last) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                val second = index + 1
                                if (endIndex > second && (bytes[second].toInt() and 0xc0) == 128) {
                                    consumed = 2
                                } else {
                                    consumed = 1
                                }
                            } else {
                                val b1 = bytes[index + 1].toInt()
                                if ((b1 and 0xc0) != 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                    consumed = 1
                                } else {
                                    val b2 = bytes[last].toInt()
                                    if ((b2 and 0xc0) != 128) {
                                        next = length + 1
                                        chars[length] = '\ufffd'
                                        consumed = 2
                                    } else {
                                        // The XOR expression merges the payload bits of the three
                                        // bytes into one code point.
                                        val codePoint = (b0 shl 12) xor (b2 xor 0xfffe1f80.toInt() xor (b1 shl 6))
                                        // Values below 2048 are overlong encodings, and 55296 to
                                        // 57343 are surrogates. Both become U+FFFD while still
                                        // consuming all three bytes.
                                        if (codePoint < 2048) {
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                        } else if (55296 <= codePoint && codePoint < 57344) {
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                        } else {
                                            next = length + 1
                                            chars[length] = codePoint.toChar()
                                        }
                                        consumed = 3
                                    }
                                }
                            }
                            index += consumed
                        } else if (b0 shr 3 != -2) {
                            // A lead byte that matches no pattern, such as a stray continuation
                            // byte, becomes one U+FFFD and consumes a single byte, so decoding
                            // resynchronizes on the next byte.
                            next = length + 1
                            chars[length] = '\ufffd'
                            index++
                        } else {
                            // four-byte sequence
                            var consumed: Int
                            val last = index + 3
                            // Truncated four-byte sequence: one U+FFFD covers the lead byte and up
                            // to two valid continuation bytes that follow inside the range.
                            if (endIndex <= last) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                val second = index + 1
                                if (endIndex <= second || (bytes[second].toInt() and 0xc0) != 128) {
                                    consumed = 1
                                } else {
                                    val third = index + 2
                                    if (endIndex <= third || (bytes[third].toInt() and 0xc0) != 128) {
                                        consumed = 2
                                    } else {
                                        consumed = 3
                                    }
                                }
                            } else {
                                val b1 = bytes[index + 1].toInt()
                                if ((b1 and 0xc0) != 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                    consumed = 1
                                } else {
                                    val b2 = bytes[index + 2].toInt()
                                    if ((b2 and 0xc0) != 128) {
                                        next = length + 1
                                        chars[length] = '\ufffd'
                                        consumed = 2
                                    } else {
                                        val b3 = bytes[last].toInt()
                                        if ((b3 and 0xc0) == 128) {
                                            // Code points above 1114111 (past U+10FFFF),
                                            // surrogates, and values below 65536 (overlong forms)
                                            // become U+FFFD after consuming all four bytes.
                                            val codePoint = (b0 shl 18) xor (b3 xor 0x381f80 xor (b2 shl 6) xor (b1 shl 12))
                                            if (codePoint > 1114111) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else if (55296 <= codePoint && codePoint < 57344) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else if (codePoint < 65536) {
                                                next = length + 1
                                                chars[length] = '\ufffd'
                                            } else {
                                                if (codePoint != 65533) {
                                                    // surrogate pair
                                                    val low = length + 1
                                                    // Example: U+1F600 is 128512. Then 128512 ushr 10 is
                                                    // 125, and 125 + 55232 gives the high surrogate
                                                    // 55357 (0xD83D). Also 128512 and 0x3ff is 512, and
                                                    // 512 + 56320 gives the low surrogate 56832
                                                    // (0xDE00).
                                                    chars[length] = ((codePoint ushr 10) + 55232).toChar()
                                                    length += 2
                                                    chars[low] = ((codePoint and 0x3ff) + 56320).toChar()
                                                } else {
                                                    chars[length] = '\ufffd'
                                                    length++
                                                }
                                                next = length
                                            }
                                            consumed = 4
                                        } else {
                                            // The fourth byte is not a continuation: U+FFFD
                                            // replaces the first three bytes, and the fourth is
                                            // examined again as a new lead.
                                            next = length + 1
                                            chars[length] = '\ufffd'
                                            consumed = 3
                                        }
                                    }
                                }
                            }
                            index += consumed
                        }
                    } else {
                        // two-byte sequence
                        var consumed: Int
                        val second = index + 1
                        // A two-byte lead with nothing after it inside the range becomes U+FFFD
                        // and consumes only itself.
                        if (endIndex <= second) {
                            next = length + 1
                            chars[length] = '\ufffd'
                            consumed = 1
                        } else {
                            val b1 = bytes[second].toInt()
                            if ((b1 and 0xc0) != 128) {
                                next = length + 1
                                chars[length] = '\ufffd'
                                consumed = 1
                            } else {
                                // Merges the payload bits of the two bytes. For example, bytes C3
                                // A9 give 233 (é). Results below 128 are overlong forms of ASCII
                                // and become U+FFFD.
                                val codePoint = (b0 shl 6) xor (b1 xor 0xf80)
                                if (codePoint < 128) {
                                    next = length + 1
                                    chars[length] = '\ufffd'
                                } else {
                                    chars[length] = codePoint.toChar()
                                    next = length + 1
                                }
                                consumed = 2
                            }
                        }
                        index += consumed
                    }
                    length = next
                }
                // checkRange confirms that length fits within capacity before the String is built
                // from the filled prefix.
                SharedFactory.checkRange(0, length, capacity)
                return String(chars, 0, length)
            }
            val builder = StringBuilder("size=")
            BuilderAppends.appendIndexes(builder, bytes.size, " beginIndex=", beginIndex, " endIndex=")
            IndexErrors.failWithEnd(endIndex, builder)
            return null
        }

        /**
         * Reports whether the type is the target constructor, or mentions it at any depth inside
         * its type arguments. Star projections, and arguments whose declared parameter is in
         * excluded, are not searched. Example: with target T, List<Map<String, T>> returns true
         * through the nested argument.
         */
        fun dependsOnConstructor(type: TypeNode, target: TypeCtor, excluded: Set<*>?): Boolean {
            if (!Equality.areEqual(type.typeConstructor(), target)) {
                val holder = type.typeConstructor().declarationDescriptor() as? ParamsHolder
                val params = holder?.declaredTypeParameters()
                for (item in CollectionUtils.withIndex(type.arguments())) {
                    val entry = item as IndexedItem
                    val index = entry.index
                    val argument = entry.value as TypeArg
                    // Arguments are matched to declared parameters by position. Extra arguments,
                    // or a classifier that is not a ParamsHolder, get a null parameter and are
                    // always searched.
                    val parameter = if (params != null) CollectionUtils.getOrNull(index, params) as TypeParam? else null
                    val found = if (parameter != null && excluded != null && excluded.contains(parameter) || argument.isStarProjection()) {
                        false
                    } else {
                        dependsOnConstructor(argument.type(), target, excluded)
                    }
                    if (found) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * Builds a projection of the type with the given variance. When the parameter already
         * declares that same variance, the projection is INVARIANT instead, avoiding the
         * repetition. A null parameter keeps the given variance.
         */
        fun projectionOf(type: TypeNode, variance: VarianceKind, parameter: TypeParam?): TypeArgProjection {
            return TypeArgProjection(type, if (parameter?.variance() == variance) VarianceKind.INVARIANT else variance)
        }

        /**
         * Follows the Set equality rule: identical references are equal. Otherwise, other must be
         * a Set of the same size that this set fully contains. A NullPointerException or
         * ClassCastException from containsAll counts as unequal instead of escaping.
         */
        fun setEquals(set: Set<*>, other: Any?): Boolean {
            if (set !== other) {
                if (other is Set<*>) {
                    try {
                        if (set.size == other.size && set.containsAll(other)) {
                            return true
                        }
                    } catch (e: NullPointerException) {
                        // treated as unequal
                    } catch (e: ClassCastException) {
                        // treated as unequal
                    }
                }
                return false
            }
            return true
        }

        /**
         * Returns the type parameters reachable from the type, in the order they are discovered,
         * with the type itself as the root.
         */
        fun collectTypeParameters(type: SimpleTypeNode, excluded: Set<*>?): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>()
            collectTypeParametersInto(type, type, result, excluded)
            return result
        }

        fun collectTypeParametersInto(type: TypeNode, root: SimpleTypeNode, result: LinkedHashSet<Any?>, excluded: Set<*>?) {
            val classifier = type.typeConstructor().declarationDescriptor()
            if (classifier is TypeParam) {
                // A parameter other than the root is recorded and not expanded further. Only when
                // the root is itself a parameter are its upper bounds walked.
                if (!Equality.areEqual(type.typeConstructor(), root.typeConstructor())) {
                    result.add(classifier)
                    return
                }
                for (bound in classifier.upperBounds as List<TypeNode>) {
                    collectTypeParametersInto(bound, root, result, excluded)
                }
            } else {
                val holder = type.typeConstructor().declarationDescriptor() as? ParamsHolder
                val params = holder?.declaredTypeParameters()
                var index = 0
                for (item in type.arguments()) {
                    val argument = item as TypeArg
                    val parameter = if (params != null) CollectionUtils.getOrNull(index, params) as TypeParam? else null
                    // Skips excluded parameters, star projections, already collected classifiers
                    // and the root's own constructor. The last two checks stop endless recursion
                    // through self-referencing bounds such as T : Comparable<T>.
                    if ((parameter == null || excluded == null || !excluded.contains(parameter)) && !argument.isStarProjection() &&
                        !CollectionUtils.containsItem(result, argument.type().typeConstructor().declarationDescriptor()) &&
                        !Equality.areEqual(argument.type().typeConstructor(), root.typeConstructor())
                    ) {
                        collectTypeParametersInto(argument.type(), root, result, excluded)
                    }
                    index++
                }
            }
        }

        /**
         * Wraps a set in a filtered view. If the set is already such a view, the old and new
         * predicates are combined, old first, in AllPredicate over the original backing set, so
         * views never nest. Sorted sets get a FilteredSortedSetView so their ordering is kept.
         */
        fun filterSet(set: Set<*>, predicate: ElementPredicate): FilteredSetView {
            if (set is SortedSet<*>) {
                if (set is FilteredSetView) {
                    val combined = AllPredicate(Arrays.asList(set.predicate, predicate))
                    return FilteredSortedSetView(set.backing as SortedSet<*>, combined)
                }
                return FilteredSortedSetView(set, predicate)
            }
            if (set is FilteredSetView) {
                val combined = AllPredicate(Arrays.asList(set.predicate, predicate))
                return FilteredSetView(set.backing as Set<*>, combined)
            }
            return FilteredSetView(set, predicate)
        }

        fun formatDuration(nanos: Long): String {
            val value: String?
            if (nanos <= -999500000L) {
                value = BuilderAppends.appendLong((nanos - 500000000L) / 1000000000L, "", StringBuilder())
            } else if (nanos <= -999500L) {
                value = BuilderAppends.appendLong((nanos - 500000L) / 1000000L, "", StringBuilder())
            } else if (nanos <= 0L) {
                value = BuilderAppends.appendLong((nanos - 500L) / 1000L, "", StringBuilder())
            } else if (nanos < 999500L) {
                value = BuilderAppends.appendLong((nanos + 500L) / 1000L, "", StringBuilder())
            } else if (nanos < 999500000L) {
                value = BuilderAppends.appendLong((nanos + 500000L) / 1000000L, "", StringBuilder())
            } else {
                value = BuilderAppends.appendLong((nanos + 500000000L) / 1000000000L, "", StringBuilder())
            }
            return String.format("", value)
        }

        /**
         * Builds the authority string. User info is written as user, or user:password, followed by
         * '@' when a user exists. A password without a user is dropped. The host comes next.
         */
        fun authority(url: UrlParts): String {
            val builder = StringBuilder()
            val user = url.userLazy.value as String?
            val password = url.passwordLazy.value as String?
            if (user != null) {
                builder.append(user)
                if (password != null) {
                    builder.append(':')
                    builder.append(password)
                }
                builder.append("@")
            }
            val userInfo = builder.toString()
            val result = StringBuilder(userInfo)
            var host = url.host
            val scheme = url.protocol
            val port = url.port
            // the port is only written when it differs from the scheme's default
            if (port != 0 && port != scheme.defaultPort) {
                // Example: port 8080 on a scheme whose defaultPort differs gives "host:8080". A
                // port of 0, or one equal to the default, leaves the bare host.
                val withPort = StringBuilder(host).append(':')
                val specified: Int? = if (port == 0) null else port
                host = withPort.append(specified ?: scheme.defaultPort.toInt()).toString()
            }
            return result.append(host).toString()
        }

        fun builtIns(type: TypeNode): BuiltInsRef {
            val builtIns = type.typeConstructor().builtIns()
            return builtIns
        }

        /**
         * Returns a handle for an image request. Requests whose target is backed by a view share
         * one manager per view; other targets get an untracked handle.
         */
        fun createRequestHandle(request: ImageRequestRef, job: DeferredResult): RequestHandle {
            val target = request.target
            if (target is ViewBackedTarget) {
                val manager = RequestManagers.forView(target.view)
                // Locks the per-view manager so that concurrent requests for the same view swap
                // handles one at a time.
                synchronized(manager) {
                    val current = manager.currentHandle
                    if (current != null) {
                        val validConfigs: Array<Bitmap.Config> = BitmapConfigs.VALID
                        // a restarted request on the main thread reuses the current handle
                        if (Equality.areEqual(Looper.myLooper(), Looper.getMainLooper()) && manager.restarting) {
                            // The restarting flag is consumed, so only the first main-thread
                            // request after a restart reuses the handle, whose job is replaced in
                            // place.
                            manager.restarting = false
                            current.job = job
                            return current
                        }
                    }
                    // Any pending clear is cancelled and dropped before the new handle is
                    // installed as current.
                    val pending = manager.pendingClear
                    pending?.cancel(null)
                    manager.pendingClear = null
                    val handle = ViewRequestHandle(manager.view, job)
                    manager.currentHandle = handle
                    return handle
                }
            }
            return OneShotHandle(job, 14.toByte())
        }

        /**
         * Builds an intent for the declared parent activity, or returns null when none is
         * declared. A parent that itself has no parent gets Intent.makeMainActivity, the
         * launcher-style main intent. Otherwise a plain explicit intent for the parent is
         * returned. Both lookups can throw NameNotFoundException.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun parentActivityIntent(context: Context, name: ComponentName): Intent? {
            val parent = parentActivityName(context, name) ?: return null
            val parentName = ComponentName(name.packageName, parent)
            if (parentActivityName(context, parentName) == null) {
                return Intent.makeMainActivity(parentName)
            }
            return Intent().setComponent(parentName)
        }

        /**
         * Reads the parent activity name from the manifest attribute first, and falls back to the
         * android.support.PARENT_ACTIVITY meta-data. The flag set passed to getActivityInfo
         * depends on the SDK level.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        fun parentActivityName(context: Context, name: ComponentName): String? {
            val activityInfo: ActivityInfo = context.packageManager
                .getActivityInfo(name, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
            val parent = activityInfo.parentActivityName
            if (parent != null) {
                return parent
            }
            val metaData = activityInfo.metaData ?: return null
            val string = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A name starting with '.' is relative and is prefixed with the calling context's
            // package name, so ".Main" in package p becomes "p.Main".
            if (string[0] == '.') {
                return context.packageName + string
            }
            return string
        }

        /**
         * Picks the first upper bound whose classifier is a class rather than an interface or
         * annotation class. Otherwise it falls back to the first bound in declaration order.
         */
        fun representativeUpperBound(parameter: TypeParam): TypeNode {
            val upperBounds = parameter.upperBounds
            upperBounds.isEmpty()
            // prefer the first bound that is a class rather than an interface or annotation
            val classBound = (parameter.upperBounds as List<TypeNode>).firstOrNull { bound ->
                val classDesc = bound.typeConstructor().declarationDescriptor() as? ClassDesc
                classDesc != null && classDesc.kind() != ClassKindEnum.INTERFACE && classDesc.kind() != ClassKindEnum.ANNOTATION_CLASS
            }
            if (classBound == null) {
                val first = CollectionUtils.first(parameter.upperBounds)
                return first as TypeNode
            }
            return classBound
        }

        /**
         * True when some upper bound mentions the parameter's own type constructor, as in T :
         * Comparable<T>. When target is given, that bound's constructor must also equal target.
         * excluded is passed on to dependsOnConstructor.
         */
        fun hasRecursiveBound(parameter: TypeParam, target: TypeCtor?, excluded: Set<*>?): Boolean {
            val upperBounds = parameter.upperBounds
            if (!upperBounds.isEmpty()) {
                for (bound in upperBounds as List<TypeNode>) {
                    if (dependsOnConstructor(bound, parameter.defaultType().typeConstructor(), excluded) &&
                        (target == null || Equality.areEqual(bound.typeConstructor(), target))
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Sums element hash codes, counting null as 0, which matches the Set hashCode rule and
         * stays consistent with setEquals. The sum does not depend on iteration order and wraps on
         * overflow.
         */
        fun setHashCode(set: Set<*>): Int {
            var hash = 0
            for (element in set) {
                hash = hash + (element?.hashCode() ?: 0)
            }
            return hash
        }

        /**
         * Both arguments are checked for null under the names set1 and set2 before the combined
         * view is created.
         */
        fun combineSets(set: Set<*>, other: SetArgument): CombinedSetView {
            NodeChecks.checkNotNull(set, "set1")
            NodeChecks.checkNotNull(other, "set2")
            return CombinedSetView(set, other)
        }

        /**
         * Enum classes are not counted as final, even when their modality is FINAL.
         */
        fun isFinalClass(classDesc: ClassDesc): Boolean {
            return classDesc.modality() == ModalityKind.FINAL && classDesc.kind() != ClassKindEnum.ENUM_CLASS
        }

        fun sameType(first: TypeNode, second: TypeNode): Boolean {
            return TypeEquality.DEFAULT.equalTypes(first, second)
        }

        /**
         * Only ErrorTypeNode instances whose kind is marked unresolved qualify.
         */
        fun isFlaggedErrorType(type: SimpleTypeNode): Boolean {
            return type is ErrorTypeNode && type.kind.unresolved
        }

        fun makeNullable(type: TypeNode): UnwrappedTypeNode {
            val result = NullabilityUtils.withNullability(type, true)
            return result
        }
    }

    /**
     * Sets the tag on the decor view, clears bit 0x1000 and sets bit 0x800. Mode 0 goes through
     * addSystemUiFlags for the setting step, while other modes write the visibility directly.
     */
    @Suppress("DEPRECATION")
    fun applyImmersive() {
        val mode = mode
        val window = window
        when (mode) {
            0.toByte() -> {
                window.decorView.setTag(356039078, 1)
                // clear SYSTEM_UI_FLAG_IMMERSIVE_STICKY, then set SYSTEM_UI_FLAG_IMMERSIVE
                val decorView: View = window.decorView
                // The clear must come before the OR, because addSystemUiFlags can only add bits.
                decorView.systemUiVisibility = decorView.systemUiVisibility and 0x1000.inv()
                addSystemUiFlags(2048)
            }

            else -> {
                if (window != null) {
                    window.decorView.setTag(356039078, 1)
                    val decorView: View = window.decorView
                    decorView.systemUiVisibility = decorView.systemUiVisibility and 0x1000.inv()
                    val decorView1: View = window.decorView
                    decorView1.systemUiVisibility = decorView1.systemUiVisibility or 0x800
                } else {
                    InsetsControllerHelper.applySwipeBehavior(controller as WindowInsetsController)
                }
            }
        }
    }

    /**
     * ORs the flags into the decor view's current visibility and never clears bits, so callers
     * must remove unwanted bits first, as applyImmersive does.
     */
    @Suppress("DEPRECATION")
    fun addSystemUiFlags(flags: Int) {
        val decorView: View = window.decorView
        decorView.systemUiVisibility = flags or decorView.systemUiVisibility
    }
}
