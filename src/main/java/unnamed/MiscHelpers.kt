/*
 * Gathers unrelated static helpers in the companion of an abstract class whose only instance
 * member supplies a socket address. Saved-state helpers attach a holder and then call
 * dispatchWhenStarted, which either runs the registry's recreation hook at once or defers it to a
 * lifecycle observer. Text-selection helpers read word boundaries packed as the two 32-bit halves
 * of a Long and pick one half according to handle side and crossing. Other helpers parse digits
 * and timestamps, escape bytes, map Kotlin types, build node trees, and decide on logging and
 * retries. The only mutable state in the companion is the volatile enabled flag, so no call order
 * is needed between the helpers.
 */
package unnamed

import android.os.Bundle
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import java.net.SocketAddress
import java.util.Locale
import java.util.concurrent.CancellationException

abstract class MiscHelpers {

    abstract fun socketAddress(): SocketAddress

    companion object {
        @Volatile
        @JvmField
        var enabled: Boolean = false

        const val INITIAL_COUNT = 0
        const val INITIAL_INDEX = 0

        /**
         * Returns a copy of [value] whose bounds are rebuilt from the type and size of its content.
         */
        fun bounded(value: ThresholdValue): ThresholdValue {
            // Only bounds is set inside apply, so every other field comes over from newBuilder as
            // it is; the type and size are both read from value.content.
            return value.newBuilder()
                .apply {
                    bounds = value.content.let { BoundsSpec(it.type(), it.size()) }
                }
                .build()
        }

        /**
         * Decodes the entry's saved arguments into an instance of [type].
         */
        @JvmStatic
        fun runWithSavedState(entry: NavBackStackEntry, type: KotlinClass<*>): Any? =
            serializerFor(type).decode(SavedStateDecoder(entry.savedArguments() ?: bundleOf(*arrayOf<Pair<String, Any?>>()), entry.destination.argumentMap().mapValues { (_, ref) ->
                val refBooleanRef = ref as ArgumentEntry
                // Each destination argument must be an ArgumentEntry, or the cast throws; the
                // decoder gets a map from argument name to that entry's value, and an entry with
                // no saved arguments is decoded against an empty bundle.
                refBooleanRef.value
            }))

        /**
         * Runs the registry's recreation hook now, or once the lifecycle has been started
         * when it is still below [LifecycleStage.STARTED].
         */
        fun dispatchWhenStarted(registry: StateRegistry, lifecycle: Cancellable2) {
            // INITIALIZED, and any stage at or above STARTED, runs the hook immediately; every
            // other stage below STARTED registers a RecreatorObserver holding the registry and
            // lifecycle instead.
            val state = lifecycle.currentState
            if (state != LifecycleStage.INITIALIZED && state < LifecycleStage.STARTED) {
                lifecycle.addObserver(RecreatorObserver(registry, lifecycle))
                return
            }
            registry.runOnRecreation()
        }

        /**
         * Adjusts the selection of the dragged handle against the previous selection.
         *
         * @param handle The handle that is being moved.
         * @param info The raw offsets and layout of the selection.
         * @param previous The previous position of the handle.
         * @return The adjusted position of the handle.
         */
        fun adjustSelection(
            handle: ValueScope,
            info: OffsetMath,
            previous: OffsetHolder
        ): OffsetHolder {
            // startOffsetOfPosition is the raw offset of the dragged handle and
            // endOffsetOfPosition that of the other handle; the line index and the snapped
            // selection are lazy without locking, so each is computed only on a branch that needs
            // it.
            val endOffset = info.endOffset
            val startOffset = info.startOffset
            val isStartHandle = handle.isStartHandle
            val startOffsetOfPosition = if (isStartHandle) startOffset else endOffset
            val transformedText = info.layout as LayoutInfo
            val position = info.previousOffset
            val originalOffset = lazy(LazyThreadSafetyMode.NONE, LineIndexProvider(info, startOffsetOfPosition, 1.toByte()))
            val endOffsetOfPosition = if (isStartHandle) endOffset else startOffset
            val updatedSelection = lazy(
                LazyThreadSafetyMode.NONE,
                SnappedSelection(info, startOffsetOfPosition, endOffsetOfPosition, handle, originalOffset)
            )
            // Only a previous position whose selectableId is 1 is compared further; any other id
            // takes the snapped selection at once.
            if (1L != previous.selectableId) return updatedSelection.value as OffsetHolder
            // A handle whose raw offset equals the previous offset keeps the previous position
            // unchanged.
            if (startOffsetOfPosition == position) return previous
            // Line of the previous offset, compared with the line of the current raw offset.
            val originalToOutputTransition = transformedText.lines.lineForOffset(position)
            if ((originalOffset.value as Number).toInt() != originalToOutputTransition) {
                return updatedSelection.value as OffsetHolder
            }
            // wordBoundary packs the word around the anchor into one Long, one edge in the upper
            // 32 bits and one in the lower 32 bits, which the check before the last return
            // unpacks.
            val anchorOffset = previous.offset.toInt()
            val wordBoundary = transformedText.wordBoundary(anchorOffset)
            // A previous offset of -1 skips the direction test and goes straight to the word-edge
            // check.
            if (position != -1) {
                if (startOffsetOfPosition == position) {
                    return info.positionAt(startOffsetOfPosition)
                }
                // Start before end is NOT_CROSSED, start after end is CROSSED, and equal offsets
                // are COLLAPSED, which the next line counts as not crossed.
                val crossStatus = if (startOffset < endOffset) {
                    CrossStatus.NOT_CROSSED
                } else if (startOffset > endOffset) {
                    CrossStatus.CROSSED
                } else {
                    CrossStatus.COLLAPSED
                }
                val crossed = crossStatus == CrossStatus.CROSSED
                // Movement that shrinks the selection returns the raw position: for a start handle
                // with start 5, end 20 and previous 3, the selection is not crossed, true xor
                // false is true, and 5 >= 3 holds. An uncrossed end handle or a crossed start
                // handle instead needs the raw offset at or before the previous one.
                if (if (isStartHandle xor crossed) startOffsetOfPosition >= position else startOffsetOfPosition <= position) {
                    return info.positionAt(startOffsetOfPosition)
                }
            }
            // An anchor that is not on a word edge falls back to the raw offset.
            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
                return info.positionAt(startOffsetOfPosition)
            }
            return updatedSelection.value as OffsetHolder
        }

        /**
         * Both bounds share the crossed flag from the handle's cross status, so a crossed
         * selection takes the opposite word edge at each end.
         */
        fun getSelectionRange(handle: ValueScope, strategy: BoundaryStrategy): SelectionRange {
            val selectionStatusHolder = handle.crossStatus()
            val selection = handle.selectable as OffsetMath
            val isCrossed = selectionStatusHolder == CrossStatus.CROSSED
            return SelectionRange(
                getOffsetForBound(selection, isCrossed, true, strategy),
                getOffsetForBound(selection, isCrossed, false, strategy),
                isCrossed
            )
        }

        fun getOffsetForBound(selectable: OffsetMath, crossed: Boolean, isStart: Boolean, strategy: BoundaryStrategy): OffsetHolder {
            val offset = if (isStart) selectable.startOffset else selectable.endOffset
            // Kind 12 builds the boundary from wordStart and wordEnd on the raw input text; every
            // other kind asks the layout for it.
            val boundingBox: Long = when (strategy.kind) {
                12 -> {
                    val text = (selectable.layout as LayoutInfo).input.text.raw
                    packRange(wordStart(text, offset), wordEnd(text, offset))
                }
                else -> (selectable.layout as LayoutInfo).wordBoundary(offset)
            }
            // The upper half is used when exactly one of crossed and isStart holds: for a value (4
            // shl 32) or 9, an uncrossed start gets 4 and an uncrossed end gets 9, and crossing
            // swaps them.
            val slot = if (crossed xor isStart) (boundingBox shr 32).toInt() else (boundingBox and 0xffffffffL).toInt()
            return selectable.positionAt(slot)
        }

        fun bindSavedStateViewModel(viewModel: BaseViewModel, registry: StateRegistry, lifecycle: Cancellable2) {
            // The holder is looked up by tag; a missing holder, or one whose attached flag is set,
            // is left alone, so nothing is attached or dispatched for it.
            val savedStateHolder = viewModel.getCloseable("androidx.lifecycle.savedstate.vm.tag") as SavedHolder?
            if (savedStateHolder != null && !savedStateHolder.attached) {
                savedStateHolder.attachTo(registry, lifecycle)
                dispatchWhenStarted(registry, lifecycle)
            }
        }

        /**
         * The new position keeps previous's selectableId and takes its direction from the layout
         * at offset.
         */
        fun createPositionAt(previous: OffsetHolder, info: OffsetMath, offset: Int): OffsetHolder =
            OffsetHolder((info.layout as LayoutInfo).directionAt(offset), offset, previous.selectableId)

        fun Map<*, *>.containsEntry(entry: Map.Entry<*, *>): Boolean {
            // A non-null value settles the match by equality; a null lookup could mean a missing
            // key or a key mapped to null, so containsKey decides, and it is consulted only when
            // the entry's value is null too.
            val value = this[entry.key]
            if (value != null) {
                return value == entry.value
            }
            return entry.value == null && this.containsKey(entry.key)
        }

        /**
         * Creates the [SavedHolder] for [key] from the state restored by [registry], or else from
         * [defaultArgs], attaches it and schedules the recreation hook.
         */
        fun restoreSavedStateHandle(
            registry: StateRegistry,
            lifecycle: Cancellable2,
            key: String,
            defaultArgs: Bundle?
        ): SavedHolder {
            // Restored state for key takes precedence over defaultArgs; with neither, an empty
            // SavedState is created.
            val restored = registry.restoredState(key) ?: defaultArgs
            val state = if (restored == null) {
                SavedState()
            } else {
                // The class loader is set before any entry is read so that the bundle's values are
                // loaded with SavedState's loader; the !! throws if that loader is null.
                restored.classLoader = SavedState::class.java.classLoader!!
                // Entries are copied one by one into a builder sized to the bundle's entry count.
                val backing = StateMapBuilder(restored.size())
                for (name in restored.keySet()) {
                    backing.put(name, restored.get(name))
                }
                SavedState(backing.build())
            }
            val holder = SavedHolder(key, state)
            // The holder is attached before dispatchWhenStarted, which may run the recreation hook
            // immediately.
            holder.attachTo(registry, lifecycle)
            dispatchWhenStarted(registry, lifecycle)
            return holder
        }

        /**
         * Maps a mutable collection type to its read-only counterpart.
         */
        fun KotlinType.mapToReadOnlyType(): TypeValue? {
            // The global descriptorBased flag chooses the path: a wrapped type is rebuilt on the
            // read-only class's constructor, keeping attributes, arguments and nullability, while
            // otherwise a ResolvedClassType is copied with a rebound classifier. Every failure is
            // reported and returns null.
            if (TypeModel.descriptorBased) {
                val inner = (this as WrappedType).inner
                if (inner !is SimpleTypeRef) {
                    failWithValue(this, "Non-simple type cannot be a mutable collection type: ")
                    return null
                }
                val declaration = inner.constructorRef().declaration() as? ClassName
                if (declaration == null) {
                    rejectValue(this, "Non-class type cannot be a mutable collection type: ")
                    return null
                }
                // mutableToReadOnly gives null for a class with no read-only counterpart, which is
                // reported against the declaration.
                val readOnlyName = mutableToReadOnly(fqNameOf(declaration))
                if (readOnlyName == null) {
                    rejectValue(declaration, "Not a readonly collection: ")
                    return null
                }
                val constructor = builtInsOf(declaration).classByName(readOnlyName).typeConstructor()
                val type = simpleType(inner.attributes(), constructor, inner.arguments(), inner.isMarkedNullable())
                return WrappedType(type, null)
            }
            val type = this as ResolvedClassType
            val declarationDescriptor = type.classifier as? KotlinClass<*>
            if (declarationDescriptor != null) {
                val qualifiedName = declarationDescriptor.qualifiedName()
                if (qualifiedName != null) {
                    val fqName = mutableToReadOnly(TypeName(qualifiedName))
                    if (fqName != null) {
                        return ResolvedClassType(
                            type.classifier,
                            type.arguments,
                            type.nullable,
                            type.annotations,
                            type.outerType,
                            type.markedSuspend,
                            type.definitelyNotNull,
                            type.raw,
                            rebindClassifier(fqName, type.classifier as KotlinClass<*>),
                            null
                        )
                    }
                    rejectValue(this, "Not a readonly collection: ")
                    return null
                }
            }
            // Reached when the classifier is not a KotlinClass or has no qualified name.
            rejectType(this, "Non-class type cannot be a mutable collection type: ")
            return null
        }

        fun String.parseIntOrNull(): Int? {
            // Only the digits 0 to 9 are accepted, with no sign, so "-5" gives null and an empty
            // string gives 0; "42" steps from 4 to 42.
            var result = 0
            for (i in 0 until length) {
                val char = this[i]
                val digit = char.code - '0'.code
                if (digit < 0 || digit > 9) return null
                result *= 10
                result += digit
            }
            return result
        }

        /**
         * The block is wrapped in a lambda, handed to scope.resolve, and the result of resolve is
         * returned.
         */
        suspend fun withCoroutineBlock(scope: Descriptor2, block: suspend (Any?) -> Any?): Any? = scope.resolve { block(it) }

        /**
         * Same as [Object.equals], except handles nulls properly.
         */
        fun safeEquals(a: Any?, b: Any?): Boolean {
            return a == b
        }

        /**
         * Escapes the bytes as string literal text, using backslash escapes for quotes, the
         * backslash and control characters, and octal escapes for other non-printable bytes.
         */
        fun ByteArrayLike.escapeBytesToString(): String {
            // Capacity starts at one character per byte; escapes make the result longer.
            val builder = StringBuilder(size())
            for (i in 0 until size()) {
                val b = byteAt(i)
                when (b) {
                    '\"'.code.toByte() -> builder.append("\\\"")
                    '\''.code.toByte() -> builder.append("\\\'")
                    '\\'.code.toByte() -> builder.append("\\\\")
                    0x07.toByte() -> builder.append("\\a")
                    '\b'.code.toByte() -> builder.append("\\b")
                    '\t'.code.toByte() -> builder.append("\\t")
                    '\n'.code.toByte() -> builder.append("\\n")
                    0x0B.toByte() -> builder.append("\\v")
                    '\u000C'.code.toByte() -> builder.append("\\f")
                    '\r'.code.toByte() -> builder.append("\\r")
                    in 0x20..0x7E -> builder.append(b.toInt().toChar()) // Printable ASCII
                    else -> {
                        // Octal escape: \ooo
                        builder.append('\\')
                        // The three octal digits come from bits 7-6, 5-3 and 2-0, so a negative
                        // byte is read through its low eight bits: 0xFF gives \377, 0x7F gives
                        // \177 and 0x01 gives \001.
                        builder.append((((b.toInt() ushr 6) and 0x03) + '0'.code).toChar())
                        builder.append((((b.toInt() ushr 3) and 0x07) + '0'.code).toChar())
                        builder.append(((b.toInt() and 0x07) + '0'.code).toChar()) }
                }
            }

            return builder.toString()
        }

        /**
         * Returns the index of the first whitespace character from the current position,
         * or the limit when there is none.
         */
        fun findNextNonSpace(text: TextBuffer, counters: ParseCounters): Int {
            // counters is only read, never moved. Starting on a non-whitespace character, the scan
            // stops at the next whitespace: "ab c" with position 0 and limit 4 gives 2. Starting
            // on whitespace, or at the limit, returns the position unchanged.
            var i = counters.position
            val length = counters.limit
            if (i < length && !text[i].isWhitespace()) {
                while (++i < length) {
                    if (text[i].isWhitespace()) {
                        break
                    }
                }
            }
            return i
        }

        fun createTimeRange(first: Long, second: Long, third: Long): TimeRange = TimeRange(first, second, third)

        /**
         * The hash depends on the order of the values as well as on each value's hashCode.
         */
        fun hashOf(vararg values: Any?) = values.contentHashCode()
        fun logMessage(context: Context2, key: String, value: String) {
            val logMessage = context.logger
            logMessage.log(key, value)
        }
        fun logEvent(context: Context2, key: String, value: String?) {
            val analytics = context.analytics
            val eventValue = value

                // A null value sends nothing to analytics, while logMessage logs its value
                // unconditionally.
                if (eventValue != null) {
                    val actionAnalytics = analytics.actions
                    actionAnalytics.track(key, eventValue)
                }

        }

        /**
         * Parses a `yyyyMMddHHmm[ss][±HHmm]` timestamp into epoch seconds.
         */
        fun parseTimestamp(s: String?): Long? {
            // Null input, or fewer than 12 characters after trimming, gives null.
            val trimmed = s?.trim() ?: return null
            if (trimmed.length < 12) return null

            val year = parseFixedDigits(0, 4, trimmed) ?: return null
            val month = parseFixedDigits(4, 2, trimmed) ?: return null
            val day = parseFixedDigits(6, 2, trimmed) ?: return null
            val hour = parseFixedDigits(8, 2, trimmed) ?: return null
            val minute = parseFixedDigits(10, 2, trimmed) ?: return null
            // Seconds are optional: a missing or non-digit pair, such as a sign at index 12, reads
            // as 0.
            val second = parseFixedDigits(12, 2, trimmed) ?: 0

            // Day 31 passes this check and is rejected below for shorter months; February 29
            // passes only in leap years, so 1900 fails and 2000 passes.
            if (month !in 1..12 || day !in 1..31 || hour !in 0..23 || minute !in 0..59 || second !in 0..59) {
                return null
            }

            val daysInMonth = when (month) {
                2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
                4, 6, 9, 11 -> 30
                else -> 31
            }
            if (day > daysInMonth) return null

            // A signed offset may follow the minutes directly; otherwise the offset may follow
            // seconds only, and with 12 or 13 characters nothing after the minutes is read.
            val offsetStart = if (trimmed.length > 12 && (trimmed[12] == '+' || trimmed[12] == '-')) 12 else 14
            // "202403150930+0100" has '+' at index 12, so the remainder is "+0100";
            // "20240315093045 0100" starts at 14 and its trimmed "0100" gets a '+' prefix below.
            var remainder = if (trimmed.length > offsetStart) trimmed.substring(offsetStart).trim() else ""
            var offsetSecondsValue = 0L
            if (remainder.isNotEmpty()) {
                if (remainder[0] != '+' && remainder[0] != '-') {
                    remainder = "+${remainder}"
                }
                // A remainder shorter than five characters after prefixing, such as "+01", is
                // rejected; characters after the fifth are never read.
                if (remainder.length < 5 || (remainder[0] != '+' && remainder[0] != '-')) return null
                val offsetSign = if (remainder[0] == '-') -1L else 1L
                val offsetHours = remainder.substring(1, 3).parseIntOrNull() ?: return null
                val offsetMinutes = remainder.substring(3, 5).parseIntOrNull() ?: return null
                if (offsetHours > 23 || offsetMinutes > 59) return null
                // The offset is subtracted at the end to turn local time into UTC: "+0130" gives
                // 3600 + 1800 = 5400 seconds.
                offsetSecondsValue = offsetSign * ((offsetHours * 3600L) + (offsetMinutes * 60L))
            }

            // Days since the epoch from the civil date, with years starting in March.
            val y = if (month <= 2) year - 1 else year
            // Negative years are shifted so the division floors, and each 400-year era is 146097
            // days. For 1970-01-01: y 1969, era 4, yoe 369, doy 306, doe 135080, and 4 × 146097 +
            // 135080 - 719468 gives day 0.
            val era = (if (y >= 0) y else y - 399) / 400
            val yoe = y - era * 400
            val m = month
            val d = day
            // doy counts days from March 1: March gives 0 for the month term, and January (m + 9 =
            // 10) gives (1530 + 2) / 5 = 306.
            val doy = (153 * (m + (if (m > 2) -3 else 9)) + 2) / 5 + d - 1
            val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
            val days = era.toLong() * 146097L + doe.toLong() - 719468L
            val epochSeconds = (days * 86400L) +
                (hour * 3600L) +
                (minute * 60L) +
                second -
                offsetSecondsValue

            return epochSeconds
        }

        /**
         * Reads [length] decimal digits of [text] starting at [startInclusive], or `null` when
         * the text is too short or contains a non-digit.
         */
        fun parseFixedDigits(startInclusive: Int, length: Int, text: String): Int? {
            val endExclusive = startInclusive + length
            // Reading past the end gives null rather than throwing, which is how parseTimestamp
            // falls back to 0 seconds for short input.
            if (endExclusive > text.length) return null
            var number = 0
            for (idx in startInclusive until endExclusive) {
                val digit = text[idx] - '0'
                if (digit < 0 || digit > 9) return null
                number = number * 10 + digit
            }
            return number
        }

        /**
         * Stores a failed-sync record built from the current record for [id] and [key],
         * then throws [SyncFailedException].
         */
        @JvmStatic
        suspend fun recordSyncFailure(
            store: SyncStore,
            id: Long,
            key: String) {
            // A missing record gives null details and 0 for every counter field, while the status
            // is always sync_db_failed.
            val networkResponse: SyncRecord? = store.fetchPages(id, key)
            val syncStatusEntity = SyncRecord(id,
                key, networkResponse?.details, "sync_db_failed",
                networkResponse?.category ?: 0, networkResponse?.network ?: 0,
                networkResponse?.system ?: 0, networkResponse?.alignment ?: 0,
                networkResponse?.scanner ?: 0, networkResponse?.cache ?: 0,
                networkResponse?.events ?: 0)
            // The record is saved before the exception, so the failure is stored even though this
            // function never returns normally.
            store.save(syncStatusEntity)
            throw SyncFailedException("sync_db_failed")
        }

        /**
         * Builds this node and its children into a [NodeWrapper], or returns [UnsupportedTree]
         * when a child cannot be represented.
         */
        fun TreeNode.buildTree(): NodeWrapper {
            val children = this.children
            val state = TreeBuilderState(this)
            // More than one plain argument child cannot be represented.
            val componentCount = children.count { child ->
                val mono = child.kind
                mono is ArgumentKind &&
                        mono.prefix == null && mono.suffix == null
            }
            // With two or more plain argument children the whole node is UnsupportedTree.
            // Otherwise each child is built recursively: an unsupported kind on a direct child
            // returns UnsupportedTree at once, while a child whose own subtree is unsupported is
            // stored as that value.
            if (componentCount <= 1) {
                for (child in children) {
                    when (val p = child.kind) {
                        is ConstantSegment -> {
                            (state.children as LinkedHashMap<String, NodeWrapper>)[normalizeKey(2, p.text)] = child.buildTree()
                        }
                        is ArgumentKind, is WildcardKind -> {
                            // A wildcard, or an argument with a prefix or suffix, is unsupported,
                            // so together with the count above at most one argument is stored.
                            if (p !is ArgumentKind ||
                                p.prefix != null ||
                                p.suffix != null
                            ) {
                                return UnsupportedTree
                            }
                            state.argument = (p as Named).getName() to child.buildTree()
                        }
                        is MatcherKind -> {
                            // A matcher child counts only with attributes and no children of its
                            // own; any other is dropped without failing the build.
                            if (child.attributes.isNotEmpty() &&
                                child.children.isEmpty()
                            ) {
                                (state.matchers as LinkedHashMap<Any, NodeMatcher>)[p.key] = NodeMatcher(
                                    child,
                                    MatchPolicy.DEFAULT, 1.0
                                )
                            }
                        }
                        is NestedKind -> state.nested = child.buildTree()
                        is LabeledKind -> {
                            if (p.separator.length != 0) {
                                return UnsupportedTree
                            }
                            // Only an empty separator is accepted; a later labeled child, like a
                            // later nested one, replaces an earlier one.
                            state.labeled = p.label to child.buildTree()
                        }
                        else -> return UnsupportedTree
                    }
                }

                val nodes = state.children as LinkedHashMap<String, NodeWrapper>
                val matchers = state.matchers as LinkedHashMap<Any, NodeMatcher>
                val argument = state.argument as Pair<String, NodeWrapper>?
                val descriptor = state.descriptor
                val root = state.node
                // The result is chosen in order: argument, then nested, then labeled, then a plain
                // leaf; each carries the keyed children and matchers in insertion order.
                if (argument != null) {
                    return ArgumentNode(nodes, root as TreeNode, descriptor as NodeMatcher, matchers, argument)
                }
                val nested = state.nested as NodeWrapper?
                if (nested != null) {
                    return NestedNode(nodes, root as TreeNode, descriptor as NodeMatcher, matchers, nested)
                }
                val labeled = state.labeled as Pair<String, NodeWrapper>?
                if (labeled != null) {
                    return LabeledNode(nodes, root as TreeNode, descriptor as NodeMatcher, matchers, labeled)
                }
                return LeafNode(nodes, root as TreeNode, descriptor as NodeMatcher, matchers)
            }
            return UnsupportedTree
        }

            /**
             * Describes the timestamp relative to now. A timestamp within the last minute shows a
             * fixed string resource; any other one uses [DateUtils.getRelativeTimeSpanString]
             * with a lower-case first letter.
             */
            @Composable
            fun Long.relativeTimeText(): String {
                // The fixed string is used only for a positive timestamp 0 to 59999 ms in the
                // past; future, zero or negative values go to DateUtils.
                val currentTime = System.currentTimeMillis()


                        return when (this > 0 && currentTime >= this && (currentTime - this) < DateUtils.MINUTE_IN_MILLIS) {
                            true -> stringResource(2131690338)
                            false ->
                                DateUtils.getRelativeTimeSpanString(
                                this
                            )
                            .toString()
                            .replaceFirstChar { it.lowercase(Locale.ROOT) }
                        }


            }

            /** The worker's form: MiscHelpers.shouldRetry(e, runAttemptCount). */
            @JvmStatic
            fun shouldRetry(e: Exception, attempt: Int): Boolean = e.shouldRetry(attempt)

            /**
             * Retries at most twice; cancellations, sync failures and illegal states are never retried.
             */
            @JvmName("shouldRetryOnAttempt")
            fun Exception.shouldRetry(attempt: Int): Boolean {
               val currentAttempt = attempt
                    return when {
                        // Attempts 0 and 1 may retry, and from 2 on nothing does. Branches are
                        // tried in order, so an exception matching several types takes the first;
                        // java.util.concurrent.CancellationException is an IllegalStateException
                        // and is already stopped here.
                        currentAttempt >= 2 || this is CancellationException || this is SyncFailedException -> false
                        // These three branches retry only the named subtype, for example an
                        // AppException that is also a MessageException.
                        this is AppException -> this is MessageException
                        this is ValidationException -> this is DispatchException
                        this is BaseProcessingException -> this is NamedError
                        this is IllegalStateException -> false
                        else -> true
                    }
                }
        fun ClassName.buildQualifiedName(memberName: String): String{
            // The owner part is the internal name of the mapped Java class when javaClassIdFor
            // finds one, and the FALLBACK rendering otherwise; the member name follows a dot.
            val fqName: String = javaClassIdFor(qualifiedNameOf(this).name).let { if (it != null) internalNameOf(it) else renderName(this, BoundaryStrategy.FALLBACK)
            }
            return buildString {
                        append(fqName)
                        append('.')
                        append(memberName)
                    }
                }
        fun TextBuffer.skipWhitespace(counters: ParseCounters) {
            // Unlike findNextNonSpace, this moves counters.position past a run of whitespace: "
            // x" goes from 0 to 2, and all-whitespace text goes to the limit. A non-whitespace
            // start leaves the position as it was.
            var i = counters.position
            val length = counters.limit
            if (i < length && this[i].isWhitespace()) {
                while (++i < length) {
                    if (!this[i].isWhitespace()) {
                        break
                    }
                }
                counters.position = i
            }
        }

        fun TypeParameterRef.createStarProjection(): ClassifierRef? {
            val descriptor = this.containingDeclaration()
            // Only class and generic declarations supply the parameter list; any other container
            // is reported and gives null.
            return when (descriptor) {
                is ClassDeclaration -> descriptor.typeConstructor().parameters().starProjection(this)
                is GenericDeclaration -> descriptor.getTypeParameters().starProjection(this)
                else -> {
                    failWith("Unsupported descriptor type to build star projection type based on type parameters of it")
                    null
                }
            }
        }

        private fun Iterable<TypeParameterRef>.starProjection(parameter: TypeParameterRef): ClassifierRef? {
            // Every parameter of the container is mapped to its type constructor, and the first
            // upper bound of parameter is substituted with out variance; a null result falls back
            // to the builtins' default bound type.
            val typeArguments = map { it.typeConstructor() }
            val upperBounds = parameter.getUpperBounds()
            val builtIns = builtInsOf(parameter)
            val starProjectedType = StarSubstitutor(
                ParameterMapping(typeArguments, 0.toByte())
            ).substitute(upperBounds.first() as ClassifierRef, ProjectionVariance.OUT_VARIANCE)

            return starProjectedType ?: builtIns.defaultBoundType()
        }
    }
}
