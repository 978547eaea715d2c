/*
 * Gathers standalone helpers: logging that formats throwables under one lock, and reflection
 * utilities that check accessibility, build JVM descriptors and load module functions with
 * injected arguments. Also here are SQLite schema readers, pointer-offset math on packed float
 * pairs, HEIC sniffing, entry matching, a character tree builder, and the composables for the
 * update banner and update overlay. Most functions stand alone. The logging functions share
 * logLock, and getCallerStackTrace caches its module lookups in CoreUtils. matchEntries runs
 * assignPairs twice over one match map and one used-id set, and UpdateOverlay draws each state
 * through rememberActivityLauncher and FullScreenUpdateSurface.
 */
@file:JvmName("AppUtils")

package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as Declaration
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Shader
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.Locale
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty
import kotlin.reflect.full.callSuspendBy
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType

@JvmField
val primaryOptions = ComposableLambda2(-1571120048, false, PrimaryContentLambda())

@JvmField
val secondaryOptions = ComposableLambda2(-1455401925, false, SecondaryContentLambda(0))

/**
 * Monitor held by every logging function below and by formatLogMessage when it reads a stack
 * trace. JVM monitors are reentrant, so formatLogMessage can lock it again while a caller already
 * holds it without deadlocking.
 */
@JvmField
val logLock = Any()

@JvmField
val emptyStackTrace = arrayOf<StackTraceElement>()

// SQLite FTS table options that are kept by parseArgumentNames
@JvmField
val optionKeys = arrayOf(
    "tokenize=", "compress=", "content=", "languageid=", "matchinfo=", "notindexed=", "order=",
    "prefix=", "uncompress="
)

fun firstMode(): ModeOption = ModeOption.first

fun fifthMode(): ModeOption = ModeOption.fifth

/**
 * Builds a JVM member signature for a property from its serialized signature extension, or returns
 * null when the extension is absent or neither branch applies. With allowOverrides set, the lookup
 * is delegated to SignatureUtil.fieldSignature, and allowSubscript is then ignored. Otherwise the
 * name and descriptor are read from the string table and joined directly.
 */
fun resolveTextSegment(
    property: PropertyProto,
    strings: StringTable,
    annotations: ProtoTypeTable,
    allowOverrides: Boolean,
    allowSubscript: Boolean,
    allowSuperscript: Boolean
): MemberSignature? {
    // A property with no signature extension falls straight through to the null return, whatever
    // the flags are.
    val signature = ProtoExtensions.getExtension(property, SignatureProtos.propertySignature) as PropertySignature?
    if (signature != null) {
        if (allowOverrides) {
            val field = SignatureUtil.fieldSignature(property, strings, annotations, allowSuperscript)
            if (field != null) {
                return MemberSignatures.fromFieldSignature(field)
            }
        } else if (allowSubscript && (signature.bitField and 2) == 2) {
            val pair = signature.fieldSignature
            val name = strings.getString(pair.nameId)
            val desc = strings.getString(pair.descId)
            return MemberSignature(name + desc)
        }
    }
    return null
}

/**
 * Unpacks a flag mask into resolveTextSegment's booleans, where a clear bit means the feature is
 * on and allowSuperscript is always true. For example, mask 0 takes the fieldSignature path. Mask
 * 8 takes the string-table path as long as bit 0x10 is also clear, and mask 0x18 turns both off
 * and returns null.
 */
fun resolveTextSegmentMasked(
    property: PropertyProto,
    strings: StringTable,
    annotations: ProtoTypeTable,
    mask: Int
): MemberSignature? {
    return resolveTextSegment(property, strings, annotations, (mask and 8) == 0, (mask and 0x10) == 0, true)
}

fun thirdMode(): ModeOption = ModeOption.third

/**
 * Rebuilds a stack frame for a suspended continuation from its DebugInfo annotation. The line is
 * looked up from the continuation's current label, and the class name is prefixed with its module
 * name when the runtime exposes modules. It returns null when the annotation is missing or its
 * version is below 1.
 */
fun getCallerStackTrace(continuation: ContinuationBase): StackTraceElement? {
    val annotation = continuation.javaClass.getAnnotation(DebugInfo::class.java)
    if (annotation == null || annotation.version < 1) {
        return null
    }
    var line = -1
    var labelIndex = -1
    try {
        // The label is read from a declared field through reflection. Any failure leaves
        // labelIndex at -1, so the frame is still built, just with line -1.
        val labelField = continuation.javaClass.getDeclaredField("label")
        labelField.isAccessible = true
        val label = labelField.get(continuation) as? Int
        // The label is one past the index into lineNumbers. For example, label 3 reads
        // lineNumbers[2], while label 0 or a missing value gives -1 and keeps line at -1.
        labelIndex = (label ?: 0) - 1
    } catch (e: Exception) {
    }
    if (labelIndex >= 0) {
        line = annotation.lineNumbers[labelIndex]
    }
    // The three module methods are resolved once and cached in CoreUtils.moduleMethods. A failed
    // lookup stores the unavailable sentinel instead, so later calls skip the reflection attempt
    // without retrying it.
    val unavailable = CoreUtils.unavailableModuleMethods
    var moduleMethods = CoreUtils.moduleMethods
    if (moduleMethods == null) {
        moduleMethods = try {
            val getModule = Class::class.java.getDeclaredMethod("getModule")
            val getDescriptor = continuation.javaClass.classLoader.loadClass("java.lang.Module")
                .getDeclaredMethod("getDescriptor")
            val getName = continuation.javaClass.classLoader
                .loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name")
            TripleHolder(getModule, getDescriptor, getName, 22).also { CoreUtils.moduleMethods = it }
        } catch (e: Exception) {
            CoreUtils.moduleMethods = unavailable
            unavailable
        }
    }
    var moduleName: String? = null
    val methods = moduleMethods
    // The sentinel is compared by identity. Each step of the getModule, getDescriptor, name chain
    // stops quietly on a null result, leaving moduleName null.
    if (methods != null && methods !== unavailable) {
        val getModule = methods.first as Method?
        if (getModule != null) {
            val module = getModule.invoke(continuation.javaClass)
            if (module != null) {
                val getDescriptor = methods.second as Method?
                if (getDescriptor != null) {
                    val descriptor = getDescriptor.invoke(module)
                    if (descriptor != null) {
                        val getName = methods.third as Method?
                        val name = getName?.invoke(descriptor)
                        if (name is String) {
                            moduleName = name
                        }
                    }
                }
            }
        }
    }
    // With a module, the class name takes the form "module/class", for example "app/pkg.Foo".
    // Without one, the annotation's class name is used unchanged.
    val className = if (moduleName == null) annotation.className else StringBuilder(moduleName).append('/')
        .append(annotation.className).toString()
    return StackTraceElement(className, annotation.methodName, annotation.sourceFile, line)
}

fun fourthMode(): ModeOption = ModeOption.fourth

/**
 * Climbs containing declarations until it reaches the declaration whose container sits directly
 * inside a package fragment, and returns that container when it is a Classifier. For C nested in B
 * nested in A in a package, a call on C recurses to B and then returns A.
 */
fun topLevelClassifier(declaration: Declaration): Classifier? {
    val container = declaration.containingDeclaration()
    // A package fragment itself, or a declaration with no container, ends the walk with null.
    if (container != null && declaration !is PackageFragment) {
        if (container.containingDeclaration() !is PackageFragment) {
            return topLevelClassifier(container)
        }
        if (container is Classifier) {
            return container
        }
    }
    return null
}

fun logInfo(s: String) {
    synchronized(logLock) {
        formatLogMessage(s, null)
    }
}

/**
 * Returns false as soon as any JVM member behind the callable has its accessible flag cleared.
 * These members are a field, getter, setter, method, default-argument caller or constructor, and
 * the function returns true only when all present members pass.
 */
fun isAccessible(callable: KCallable<*>): Boolean {
    // Branch order matters: KMutableProperty must be tested before KProperty, and the Getter and
    // Setter types before KFunction, because each earlier type is also a later one. Callables of
    // any other kind throw UnsupportedOperationException.
    when (callable) {
        is KMutableProperty<*> -> {
            val field = callable.javaField
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter = callable.getter.javaMethod
            if (getter != null && !getter.isAccessible) {
                return false
            }
            val setter = callable.setter.javaMethod
            if (setter != null && !setter.isAccessible) {
                return false
            }
        }

        is KProperty<*> -> {
            val field = callable.javaField
            if (field != null && !field.isAccessible) {
                return false
            }
            val getter = callable.getter.javaMethod
            if (getter != null && !getter.isAccessible) {
                return false
            }
        }

        is KProperty.Getter<*> -> {
            val field = callable.property.javaField
            if (field != null && !field.isAccessible) {
                return false
            }
            val method = callable.javaMethod
            if (method != null && !method.isAccessible) {
                return false
            }
        }

        is KMutableProperty.Setter<*> -> {
            val field = callable.property.javaField
            if (field != null && !field.isAccessible) {
                return false
            }
            val method = callable.javaMethod
            if (method != null && !method.isAccessible) {
                return false
            }
        }

        is KFunction<*> -> {
            val method = callable.javaMethod
            if (method != null && !method.isAccessible) {
                return false
            }
            // For functions with default arguments, the synthetic default caller is a separate
            // member, so its flag is checked too. The member found through caller() is checked as
            // well when it is a Constructor.
            val defaultMember = ReflectInternals.asCallableImpl(callable)?.defaultCaller()?.member()
            val defaultObject = defaultMember as? AccessibleObject
            if (defaultObject != null && !defaultObject.isAccessible) {
                return false
            }
            val constructor = ReflectInternals.asCallableImpl(callable)?.caller()?.member() as? Constructor<*>
            if (constructor != null && !constructor.isAccessible) {
                return false
            }
        }

        else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable.javaClass})")
    }
    return true
}

/**
 * Checks both coordinates against a packed min/max range, with every bound inclusive. For example,
 * width range 10..20 accepts x = 10 and x = 20 but rejects x = 21.
 */
fun isWithinBounds(x: Int, y: Int, bounds: Long): Boolean {
    val minWidth = SizeBounds.minWidth(bounds)
    if (x <= SizeBounds.maxWidth(bounds) && minWidth <= x) {
        val minHeight = SizeBounds.minHeight(bounds)
        if (y <= SizeBounds.maxHeight(bounds) && minHeight <= y) {
            return true
        }
    }
    return false
}

/**
 * Pairs entries from lastMeasures with entries from currMeasures that share the same non-empty
 * key. Each pairing is written as lastId to currId into deltaDegreeCount, and the chosen current
 * id is added to totalBestNode so no current entry is claimed twice. totalBestNode is shared
 * across calls, so a later pass cannot reuse an id taken by an earlier one.
 */
fun assignPairs(
    lastMeasures: ArrayList<MatchEntry>,
    currMeasures: ArrayList<MatchEntry>,
    keyOfMeasure: (Any?) -> Any?,
    rawData: LinkedHashMap<MatchEntry, ParsedKey>,
    deltaDegreeCount: LinkedHashMap<Long, Long>,
    totalBestNode: HashSet<Long>
) {
    // Entries whose key is an empty string are dropped from both groupings and never matched. The
    // key function must return a String, or the cast throws.
    val currentGrouped = currMeasures.groupBy { keyOfMeasure(it) }.filterKeys { (it as String).length > 0 }
    val lastGrouped = lastMeasures.groupBy { keyOfMeasure(it) }.filterKeys { (it as String).length > 0 }

    for ((key, value) in lastGrouped) {
        val currBuckets = currentGrouped[key as String] ?: emptyList()
        val applicable = currBuckets.filter { !totalBestNode.contains(it.id) }
        // A key group is matched only when it has no more old entries than free current ones. For
        // example, 3 old entries against 2 free current ones are all left unmatched in this pass.
        if (value.size <= applicable.size) {
            for (entry in value) {
                // The free list is refiltered for every old entry, because totalBestNode grows as
                // earlier entries in the same group take their matches.
                val available = applicable.filter { !totalBestNode.contains(it.id) }
                val best: MatchEntry?
                if (!available.isEmpty()) {
                    if (available.size == 1) {
                        best = available[0]
                    } else {
                        val primary = rawData.getValue(entry).primary
                        val secondary = rawData.getValue(entry).secondary
                        var bestScore = Int.MIN_VALUE
                        var tie = false
                        var candidate: MatchEntry? = null
                        for (other in available) {
                            // Scoring: a matching primary adds 4, a matching secondary adds 2 and
                            // an equal label adds 1. For example, a candidate matching primary and
                            // label scores 5 and beats one matching secondary and label at 3.
                            var score = if (rawData.getValue(other).primary == primary) 4 else 0
                            if (rawData.getValue(other).secondary == secondary) {
                                score += 2
                            }
                            if (other.label == entry.label) {
                                score++
                            }
                            if (score > bestScore) {
                                candidate = other
                                bestScore = score
                                tie = false
                                continue
                            }
                            if (score == bestScore) {
                                tie = true
                            }
                        }
                        // an ambiguous best score yields no match
                        best = if (tie) null else candidate
                    }
                } else {
                    best = null
                }
                // A null best leaves this old entry unmatched here, so a later assignPairs pass
                // can still try it.
                if (best != null) {
                    val id = best.id
                    deltaDegreeCount[entry.id] = id
                    totalBestNode.add(id)
                }
            }
        }
    }
}

/**
 * Splits the text between the first '(' and the last ')' on top-level commas, then keeps only the
 * arguments that begin with one of optionKeys. The prefix check is case-sensitive. For example,
 * "fts4(a, b, tokenize=porter, \"x,y\")" yields {"tokenize=porter"}, and an empty string yields an
 * empty set.
 */
fun parseArgumentNames(s: String): Set<String> {
    if (s.length == 0) {
        return emptySet()
    }
    val body = s.substring(s.indexOf('(') + 1, s.lastIndexOf(')'))
    val args = ArrayList<String>()
    val guardStack = ArrayDeque<Char>()
    var lastDelimiter = -1
    for (index in body.indices) {
        val char = body[index]
        // A quote opens a guard only when no guard is open and closes only the same quote
        // character. Quotes inside brackets are therefore ignored, and so are commas inside quotes
        // or brackets.
        when (char) {
            '"', '\'', '`' -> {
                if (guardStack.isEmpty()) {
                    guardStack.addFirst(char)
                } else if (guardStack.firstOrNull() == char) {
                    guardStack.removeFirst()
                }
            }

            ',' -> {
                if (guardStack.isEmpty()) {
                    args.add(body.substring(lastDelimiter + 1, index).trim { it <= ' ' })
                    lastDelimiter = index
                }
            }

            '[' -> {
                if (guardStack.isEmpty()) {
                    guardStack.addFirst(char)
                }
            }

            ']' -> {
                // ']' closes only a '[' guard, so a stray ']' inside quotes leaves the open quote
                // in place.
                if (!guardStack.isEmpty() && guardStack.firstOrNull() == '[') {
                    guardStack.removeFirst()
                }
            }
        }
    }
    // The text after the last top-level comma is the final argument. Without this step the last
    // argument would be lost.
    args.add(body.substring(lastDelimiter + 1).trim())
    return args.filter { arg -> optionKeys.any { key -> arg.startsWith(key, false) } }.toSet()
}

/**
 * Returns how far a pointer moved along the locked axis, projected onto the scroll orientation.
 * Positions are two floats packed into a Long, x in the high 32 bits and y in the low 32. The
 * result is 0 when the change is already consumed and isAligned is false.
 */
fun computeAlignedOffset(
    id: PointerChange,
    orientation: ScrollAxis?,
    insetTween: AxisLock,
    isAligned: Boolean
): Long {
    var previous = id.previousPosition
    // The previous position gets the same projection that computeOffsetValue applies to the
    // current one, so both sides of the subtraction live on one axis. For example, axis 1 with
    // Horizontal turns previous (3, 7) into (3, 0).
    if (orientation != null) {
        val axis = insetTween.axis
        if (axis == 1 || axis == 2) {
            val f = if (axis == 1) {
                java.lang.Float.intBitsToFloat((previous shr 32).toInt())
            } else {
                java.lang.Float.intBitsToFloat((previous and 0xffffffffL).toInt())
            }
            previous = if (orientation == ScrollAxis.Horizontal) {
                (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
            } else {
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(f).toLong() and 0xffffffffL)
            }
        }
    }
    // The delta is computed before the consumed check, so the subtraction runs even when 0 is
    // returned.
    val delta = Offsets.minus(computeOffsetValue(id, orientation, insetTween), previous)
    if (!isAligned && id.consumed) {
        return 0L
    }
    return delta
}

/**
 * Projects the pointer's current position onto the orientation axis. Axis 1 takes x and axis 2
 * takes y. The value is then placed in x for Horizontal and in y otherwise, with the other
 * component set to 0. A null orientation or any other axis returns the raw position.
 */
fun computeOffsetValue(
    change: PointerChange,
    orientation: ScrollAxis?,
    dip: AxisLock
): Long {
    if (orientation == null) {
        return change.position
    }
    val f = when (dip.axis) {
        1 -> java.lang.Float.intBitsToFloat((change.position shr 32).toInt())
        2 -> java.lang.Float.intBitsToFloat((change.position and 0xffffffffL).toInt())
        else -> return change.position
    }
    // For example, axis 2 with position (3, 7) and a non-Horizontal orientation yields (0, 7),
    // while a Horizontal orientation yields (7, 0).
    return if (orientation == ScrollAxis.Horizontal) {
        (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)
    } else {
        (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(f).toLong() and 0xffffffffL)
    }
}

/**
 * Reads every remaining row of the statement into ForeignKeyColumn values using the id, seq, from
 * and to columns. The result is sorted by the ordering ForeignKeyColumn defines. Column indices
 * are looked up once, before stepping.
 */
fun readForeignKeyColumns(statement: SqlStatement): List<ForeignKeyColumn> {
    val idIndex = SharedUtils.columnIndex(statement, "id")
    val seqIndex = SharedUtils.columnIndex(statement, "seq")
    val fromIndex = SharedUtils.columnIndex(statement, "from")
    val toIndex = SharedUtils.columnIndex(statement, "to")
    val columns = buildList {
        while (statement.step()) {
            add(
                ForeignKeyColumn(
                    statement.getLong(idIndex).toInt(),
                    statement.getLong(seqIndex).toInt(),
                    statement.getText(fromIndex),
                    statement.getText(toIndex)
                )
            )
        }
    }
    return columns.sorted()
}

fun readIndexInfo(connection: SqlConnection, name: String, unique: Boolean): IndexInfo? {
    connection.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
        val seqIndex = SharedUtils.columnIndex(statement, "seqno")
        val cidIndex = SharedUtils.columnIndex(statement, "cid")
        val nameIndex = SharedUtils.columnIndex(statement, "name")
        val descIndex = SharedUtils.columnIndex(statement, "desc")
        if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
            return null
        }
        val columnsBySeq = LinkedHashMap<Int, String>()
        val ordersBySeq = LinkedHashMap<Int, String>()
        while (statement.step()) {
            // negative cid marks the rowid entry, which is not a real column
            if (statement.getLong(cidIndex).toInt() < 0) {
                continue
            }
            val seq = statement.getLong(seqIndex).toInt()
            val columnName = statement.getText(nameIndex)
            // A positive desc value marks a descending column, and zero marks an ascending one.
            val order = if (statement.getLong(descIndex) > 0L) "DESC" else "ASC"
            columnsBySeq[seq] = columnName
            ordersBySeq[seq] = order
        }
        // Both maps are keyed by seqno, so a column and its order share a key. Each map's entries
        // are sorted with an EntryComparator before the values are taken.
        val columns = columnsBySeq.entries.sortedWith(EntryComparator(20)).map { it.value }.toList()
        val orders = ordersBySeq.entries.sortedWith(EntryComparator(21)).map { it.value }.toList()
        return IndexInfo(name, unique, columns, orders)
    }
}

/**
 * Matches old entries to new ones by id in two assignPairs passes, returning a map from old id to
 * new id. If either list is empty, it returns an empty map without parsing anything.
 */
fun matchEntries(oldEntries: ArrayList<MatchEntry>, newEntries: ArrayList<MatchEntry>): Map<Long, Long> {
    if (!oldEntries.isEmpty() && !newEntries.isEmpty()) {
        val matches = LinkedHashMap<Long, Long>()
        val used = HashSet<Long>()
        // Keys are parsed once for both lists together, because assignPairs looks up the parsed
        // key of old and new entries alike.
        val allEntries = oldEntries + newEntries
        val parsedKeys = allEntries.associateWithTo(LinkedHashMap()) { EntryKeys.parse(it.source) }
        assignPairs(oldEntries, newEntries, KeyLambdas(22), parsedKeys, matches, used)
        val remainingOld = oldEntries.filterTo(ArrayList()) { !matches.containsKey(it.id) }
        val remainingNew = newEntries.filterTo(ArrayList()) { !used.contains(it.id) }
        // The second pass sees only the entries left unmatched by the first, with a different key
        // function. It shares matches and used, so it can neither remap a paired old id nor reuse
        // a claimed new id.
        assignPairs(remainingOld, remainingNew, CapturingLambdas(parsedKeys, 18), parsedKeys, matches, used)
        return matches
    }
    return emptyMap()
}

/**
 * Returns a launcher tied to the activity result registry of the nearest owner. The launcher is
 * registered under a key saved across recreation. Each rememberedValue call reads the next
 * remembered slot, so these calls must happen in the same order on every composition.
 */
fun rememberActivityLauncher(
    contract: ActivityContract,
    callback: (Any?) -> Any?,
    composer: UiComposer
): ResultLauncher? {
    if (Tracing.isEnabled()) {
        Tracing.begin("androidx.activity.compose.rememberLauncherForActivityResult (ActivityResultRegistry.kt:82)")
    }
    // The contract's updated-state holder is created for its slot even though its value is not
    // kept.
    StateHelpers.rememberUpdated(contract, composer)
    val currentCallback = StateHelpers.rememberUpdated(callback, composer)
    var keyFactory = composer.rememberedValue()
    val empty = RememberSentinel.EMPTY
    if (keyFactory === empty) {
        keyFactory = KeyInitializer(1)
        composer.updateRememberedValue(keyFactory)
    }
    // The key comes from rememberSaveable with the remembered keyFactory, so it stays stable
    // across configuration changes.
    val key = SaveableState.rememberSaveable(arrayOfNulls<Any>(0), keyFactory as () -> Any?, composer, 48) as String
    if (Tracing.isEnabled()) {
        Tracing.begin(
            "androidx.activity.compose.LocalActivityResultRegistryOwner.<get-current> (ActivityResultRegistry.kt:48)"
        )
    }
    // When no owner is supplied through the composition local, the Context chain is walked
    // instead. The two replace group keys keep the slot layouts of the two cases apart.
    var owner = composer.consume(LocalRegistryOwnerHolder.local) as RegistryOwner?
    if (owner == null) {
        composer.startReplaceGroup(1213380307)
        // walk the context wrappers until one of them owns a registry
        var context = composer.consume(AndroidLocals.context) as Context?
        while (context is ContextWrapper && context !is RegistryOwner) {
            context = context.baseContext
        }
        // Casting to RegistryOwner requires the context the loop stopped on to be an owner.
        owner = if (context is ContextWrapper) context as RegistryOwner else null
    } else {
        composer.startReplaceGroup(1213379439)
    }
    composer.endGroup(false)
    if (Tracing.isEnabled()) {
        Tracing.end()
    }
    if (owner != null) {
        val registry = (owner as HostActivity).resultRegistry
        var holderValue = composer.rememberedValue()
        if (holderValue === empty) {
            holderValue = LauncherHolder()
            composer.updateRememberedValue(holderValue)
        }
        val holder = holderValue as LauncherHolder
        var launcherValue = composer.rememberedValue()
        if (launcherValue === empty) {
            launcherValue = ResultLauncher(holder)
            composer.updateRememberedValue(launcherValue)
        }
        val launcher = launcherValue as ResultLauncher
        // The registration lambda is rebuilt when the holder, registry, key, contract or current
        // callback changes.
        val changed = composer.changedInstance(holder) or composer.changedInstance(registry) or
                composer.changed(key) or composer.changedInstance(contract) or composer.changed(currentCallback)
        var registration = composer.rememberedValue()
        if (changed || registration === empty) {
            registration = LauncherRegistration(holder, registry, key, contract, currentCallback, 0)
            composer.updateRememberedValue(registration)
        }
        val effect = registration as (Any?) -> Any?
        if (Tracing.isEnabled()) {
            Tracing.begin("androidx.compose.runtime.DisposableEffect (Effects.kt:377)")
        }
        // The disposable effect entry is replaced only when the registry, key or contract changes,
        // not when only the callback changes. That covers the two Tracing sections this function
        // opened.
        val effectChanged = composer.changed(registry) or composer.changed(key) or composer.changed(contract)
        var effectEntry = composer.rememberedValue()
        if (effectChanged || effectEntry === empty) {
            effectEntry = DisposableEffectEntry(effect)
            composer.updateRememberedValue(effectEntry)
        }
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
        return launcher
    }
    // With no owner found, failState is called and null is returned.
    Failures.failState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    return null
}

/**
 * Resolves a nested class by its relative name, or returns null when the relative name is the
 * root. It first looks up the short name in the member scope of the scope returned for the parent
 * id, and falls back to resolving the parent as a class and searching its inner scope.
 */
fun findClass(module: ModuleInfo, classId: ClassIdentifier): ClassEntry? {
    val relativeName = classId.relativeName
    if (!relativeName.isRoot()) {
        val scope = module.scopeOf(classId.parent()).memberScope
        val found = scope.findClassifier(relativeName.shortName(), LookupSource.FROM_BUILTINS) as? ClassEntry
        if (found != null) {
            return found
        }
        // The recursion ends because each step uses classId.parent(), so the class resolves only
        // if every enclosing level does.
        val outer = findClass(module, classId.parent())
        val nested = outer?.innerScope()?.findClassifier(relativeName.shortName(), LookupSource.FROM_BUILTINS)
        if (nested is ClassEntry) {
            return nested
        }
    }
    return null
}

// Box types: 1718909296 = 'ftyp', 1751476579 = 'heic', 1836086884 = 'moov'
fun sniffHeic(input: MediaInput, requireMovieBox: Boolean): Boolean {
    // Peeks box headers to decide whether the input starts with a HEIC file-type box and, if
    // requireMovieBox is set, also holds a later movie box. Only peek calls are used, so the read
    // position does not change. The function returns false when a peek runs out of data or a
    // header is invalid.
    val buffer = ParsableBytes(16)
    var first = true
    while (true) {
        buffer.reset(8)
        if (!input.peek(buffer.data, 0, 8, true)) {
            return false
        }
        // A 32-bit size of 1 means a 64-bit size follows in the next 8 bytes, which makes the
        // header 16 bytes instead of 8.
        var size = buffer.readUnsignedInt()
        val type = buffer.readInt()
        val headerSize: Int
        if (size == 1L) {
            if (!input.peek(buffer.data, 8, 8, true)) {
                return false
            }
            buffer.setLimit(16)
            size = buffer.readLong()
            headerSize = 16
        } else {
            headerSize = 8
        }
        // A size smaller than its own header would produce a negative body, so it is rejected.
        if (size < headerSize.toLong()) {
            return false
        }
        // For example, size 24 with an 8-byte header leaves a 16-byte body.
        var bodySize = (size - headerSize.toLong()).toInt()
        if (first) {
            // The first box must be the file-type box with at least 8 body bytes, and its first 4
            // body bytes must hold the HEIC brand.
            if (type != 1718909296 || bodySize < 8) {
                return false
            }
            buffer.reset(4)
            input.peekExact(buffer.data, 0, 4)
            if (buffer.readInt() != 1751476579) {
                return false
            }
            // Four body bytes were already peeked for the brand, so only the rest is skipped. For
            // example, a 16-byte body advances 12 before scanning for the movie box.
            if (requireMovieBox) {
                bodySize -= 4
                input.advancePeek(bodySize)
                first = false
                continue
            }
        } else if (type != 1836086884) {
            // Boxes other than the movie box are skipped by their body size. The loop ends only on
            // a movie box or a failed peek.
            if (bodySize != 0) {
                input.advancePeek(bodySize)
            }
            continue
        }
        // Reached either right after the brand check or on a movie box when requireMovieBox is
        // set.
        return true
    }
}

/**
 * Maps an integer tile mode to the platform enum. Unknown values fall back to CLAMP.
 */
fun toTileMode(tileMode: Int): Shader.TileMode = when (tileMode) {
    0 -> Shader.TileMode.CLAMP
    1 -> Shader.TileMode.REPEAT
    2 -> Shader.TileMode.MIRROR
    // DECAL exists only from API level 31, so older versions get CLAMP instead.
    3 -> if (Build.VERSION.SDK_INT >= 31) Shader.TileMode.DECAL else Shader.TileMode.CLAMP
    else -> Shader.TileMode.CLAMP
}

/**
 * Returns a read-only list that does not share storage with the input: empty for size 0, a
 * singleton for size 1, and an unmodifiable copy for anything larger.
 */
@JvmName("toUnmodifiableList")
fun toImmutableList(list: List<Any?>): List<Any?> {
    val size = list.size
    if (size != 0) {
        if (size != 1) {
            return Collections.unmodifiableList(ArrayList(list))
        }
        return Collections.singletonList(list.first())
    }
    return emptyList()
}

/**
 * Read-only counterpart for maps, using the same size cases. The copy is a LinkedHashMap, so
 * iteration order follows the input.
 */
@JvmName("toUnmodifiableMap")
fun toImmutableMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
    val size = map.size
    if (size != 0) {
        if (size != 1) {
            return Collections.unmodifiableMap(LinkedHashMap(map))
        }
        val entry = map.entries.first()
        return Collections.singletonMap(entry.key, entry.value)
    }
    return emptyMap()
}

/**
 * Wraps an address by its kind. The Unix-domain case is detected by class name, so that class is
 * never referenced directly. Any other type calls failState and returns null.
 */
fun wrapSocketAddress(address: SocketAddress): AddressWrapper? {
    if (address is InetSocketAddress) {
        return InetAddressWrapper(address)
    }
    if (address.javaClass.name == "java.net.UnixDomainSocketAddress") {
        return UnixAddressWrapper(address)
    }
    Failures.failState("Unknown socket address type")
    return null
}

/**
 * Replaces a NaN x or y component with 0 and repacks the pair. For example, (NaN, 5) becomes (0,
 * 5).
 */
fun toSafeOffset(offset: Long): Long {
    val x = if (java.lang.Float.isNaN(PackedOffset.x(offset))) 0.0f else PackedOffset.x(offset)
    val y = if (!java.lang.Float.isNaN(PackedOffset.y(offset))) PackedOffset.y(offset) else 0.0f
    return OffsetFactory.of(x, y)
}

/**
 * Shows the update banner only when the view model's state is an available update that is not
 * forced, not soft-dismissed and not suppressed. Forced updates are left to UpdateOverlay, which
 * shows them full screen. Each early return closes the restart group and sets its restart block.
 */
fun HomeUpdateBanner(changed: Int, composer: UiComposer) {
    composer.startRestartGroup(1194300678)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        if (Tracing.isEnabled()) {
            Tracing.begin("tv.bribevik.app.update.FlavorHomeUpdateBanner (FlavorUpdateUi.kt:94)")
        }
        // Without a HostActivity in the composition local, there is no view model to resolve, so
        // nothing is drawn.
        val activity = composer.consume(LocalOwnerHolder.local) as? HostActivity
        if (activity == null) {
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            composer.endRestartGroup()?.updateBlock = IntRestartLambda(changed, 19)
            return
        }
        val scope = ScopeUtils.rememberScope(ActivityScopes.scopeOf(activity), composer)
        val extras = ActivityScopes.extrasOf(activity)
        val viewModel = UiSupport.resolveViewModel(UpdateViewModel::class, activity, scope, extras, composer)
                as UpdateViewModel
        val state = FlowStates.collectAsState(viewModel.state, composer, 0)
        val softDismissed = FlowStates.collectAsState(viewModel.softDismissed, composer, 0)
        val suppressed = FlowStates.collectAsState(viewModel.suppressed, composer, 0)
        val value = state.getValue() as UpdateState?
        val available = value as? UpdateAvailable
        if (available == null) {
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            composer.endRestartGroup()?.updateBlock = IntRestartLambda(changed, 20)
            return
        }
        // All three collected states are read here, so a change in any of them recomposes the
        // banner.
        if (available.forced || softDismissed.getValue() as Boolean || suppressed.getValue() as Boolean) {
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            composer.endRestartGroup()?.updateBlock = IntRestartLambda(changed, 21)
            return
        }
        // The focus handle is kept in a remembered slot, so the same handle is reused on every
        // recomposition.
        val rememberedFocus = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        val focusHandle = (if (rememberedFocus === empty) ComposeHelpers.rememberFocusHandle(composer)
        else rememberedFocus) as FocusHandle
        val notes = available.info.notes
        val language = Locale.getDefault().language
        // The release notes are looked up for the default locale's language. When no entry
        // matches, a string resource is used in its own group, and the empty replace group in the
        // else branch keeps the slot layout the same for both cases.
        var message = CoreUtils.findLocalized(language, notes)
        if (message == null) {
            message = ComposeHelpers.stringInGroup(composer, 966704920, 2131690357, composer, false)
        } else {
            composer.startReplaceGroup(966702161)
            composer.endGroup(false)
        }
        val title = SharedUtils.stringResource(2131690358, composer)
        val updateLabel = SharedUtils.stringResource(2131690342, composer)
        // The start and dismiss callbacks are rebound only when the view model instance changes,
        // so the banner receives stable lambdas.
        val startChanged = composer.changedInstance(viewModel)
        var startAction = composer.rememberedValue()
        if (startChanged || startAction === empty) {
            startAction = viewModel::startUpdate
            composer.updateRememberedValue(startAction)
        }
        val updateAction = BannerAction(updateLabel, startAction as () -> Any?)
        val dismissLabel = SharedUtils.stringResource(2131690341, composer)
        val dismissChanged = composer.changedInstance(viewModel)
        var dismissCallback = composer.rememberedValue()
        if (dismissChanged || dismissCallback === empty) {
            dismissCallback = viewModel::dismissSoft
            composer.updateRememberedValue(dismissCallback)
        }
        val dismissAction = BannerAction(dismissLabel, dismissCallback as () -> Any?)
        BannerComponents.banner(
            title,
            message,
            ModifierTags.testTag(ModifierRoot.EMPTY, "direct_update_banner"),
            updateAction,
            dismissAction,
            focusHandle,
            null,
            null,
            composer,
            196992,
            192
        )
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = IntRestartLambda(changed, 22)
}

fun applySemanticAction(receiver: PropertyReceiver, target: ActionTarget) {
    val action = WrappedAction(CapturingLambdas(target, 25), 1)
    UiSupport.setProperty(receiver, SemanticKeys.customAction, action)
}

/**
 * Draws a full-screen update surface for the states that block the app: a forced available update,
 * downloading, installing or verifying, permission required, and failed. Idle, checking and
 * non-forced available states draw nothing.
 */
fun UpdateOverlay(onClose: () -> Any?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1448981065)
    // When the caller has not supplied onClose's change state, it is computed here: 4 if onClose
    // changed, else 2. For example, changed 0 with an unchanged onClose gives dirty 2.
    val dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(onClose)) 4 else 2) or changed
    } else {
        changed
    }
    // When dirty's low two bits equal 2, shouldExecute may skip the body, and skipToGroupEnd then
    // keeps the previous output.
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        if (Tracing.isEnabled()) {
            Tracing.begin("tv.bribevik.app.update.FlavorUpdateOverlay (FlavorUpdateUi.kt:117)")
        }
        val activity = composer.consume(LocalOwnerHolder.local) as? HostActivity
        if (activity == null) {
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            composer.endRestartGroup()?.updateBlock = CallbackRestartLambda(0, changed, onClose)
            return
        }
        val scope = ScopeUtils.rememberScope(ActivityScopes.scopeOf(activity), composer)
        val extras = ActivityScopes.extrasOf(activity)
        val viewModel = UiSupport.resolveViewModel(UpdateViewModel::class, activity, scope, extras, composer)
                as UpdateViewModel
        val state = FlowStates.collectAsState(viewModel.state, composer, 0)
        if (FlowStates.collectAsState(viewModel.suppressed, composer, 0).getValue() as Boolean) {
            if (Tracing.isEnabled()) {
                Tracing.end()
            }
            composer.endRestartGroup()?.updateBlock = CallbackRestartLambda(2, changed, onClose)
            return
        }
        val contract = ContractVariants(2)
        val callbackChanged = composer.changedInstance(viewModel)
        var resultCallback = composer.rememberedValue()
        val empty = RememberSentinel.EMPTY
        if (callbackChanged || resultCallback === empty) {
            resultCallback = CapturingLambdas(viewModel, 29)
            composer.updateRememberedValue(resultCallback)
        }
        // The launcher is remembered before branching on state, so its slots are read on every
        // composition whatever the state is.
        val launcher = rememberActivityLauncher(contract, resultCallback as (Any?) -> Any?, composer)
        val value = state.getValue() as UpdateState?
        if (value != UpdateIdle && value != UpdateChecking) {
            if (value is UpdateAvailable) {
                composer.startReplaceGroup(-2120632743)
                if (!value.forced) {
                    composer.endGroup(false)
                    if (Tracing.isEnabled()) {
                        Tracing.end()
                    }
                    composer.endRestartGroup()?.updateBlock = CallbackRestartLambda(3, changed, onClose)
                    return
                }
                // The forced-update branch remembers a focus handle and starts a focus effect
                // keyed on the state value, so the effect restarts when the state changes.
                val rememberedFocus = composer.rememberedValue()
                val focusHandle = (if (rememberedFocus === empty) ComposeHelpers.rememberFocusHandle(composer)
                else rememberedFocus) as FocusHandle
                var focusEffect = composer.rememberedValue()
                if (focusEffect === empty) {
                    focusEffect = FocusEffectLambda(focusHandle, null, 8)
                    composer.updateRememberedValue(focusEffect)
                }
                EffectRunners.launchedEffect(focusEffect as (Any?, Any?) -> Any?, composer, value)
                var backAction = composer.rememberedValue()
                if (backAction === empty) {
                    backAction = EmptyLambda(13)
                    composer.updateRememberedValue(backAction)
                }
                ComposeSupport.backHandler(false, backAction as () -> Any?, composer, 48, 1)
                val notes = value.info.notes
                val language = Locale.getDefault().language
                var message = CoreUtils.findLocalized(language, notes)
                if (message == null) {
                    message = ComposeHelpers.stringInGroup(composer, 901433177, 2131690354, composer, false)
                } else {
                    composer.startReplaceGroup(901430232)
                    composer.endGroup(false)
                }
                FullScreenUpdateSurface(
                    "direct_update_forced",
                    ComposeSupport.composableLambda(
                        93614631,
                        UpdateContentLambda(value, message, viewModel, onClose, focusHandle, 0),
                        composer
                    ),
                    composer,
                    54
                )
                composer.endGroup(false)
            } else if (value is UpdateDownloading) {
                composer.startReplaceGroup(-2119263256)
                var backAction = composer.rememberedValue()
                if (backAction === empty) {
                    backAction = EmptyLambda(11)
                    composer.updateRememberedValue(backAction)
                }
                ComposeSupport.backHandler(false, backAction as () -> Any?, composer, 48, 1)
                val downloaded = value.downloaded
                val total = value.total
                // Progress is shown as a percentage only when the total is positive. Negative byte
                // counts are treated as 0, and the result is clamped to 0..100. For example, 512
                // of 2048 gives 25, and a total of 0 gives null.
                val percent: Int? = if (total > 0L) {
                    ((if (downloaded < 0L) 0L else downloaded) * 100L / total).toInt().coerceIn(0, 100)
                } else {
                    null
                }
                FullScreenUpdateSurface(
                    "direct_update_downloading",
                    ComposeSupport.composableLambda(79364486, ProgressLambda(percent, 6), composer),
                    composer,
                    54
                )
                composer.endGroup(false)
            } else if (value != UpdateInstalling && value != UpdateVerifying) {
                // The permission branch passes the launcher into its content, and its back action
                // is rebuilt when the view model instance changes.
                if (value is UpdatePermissionRequired) {
                    composer.startReplaceGroup(-2117446439)
                    val rememberedFocus = composer.rememberedValue()
                    val focusHandle = (if (rememberedFocus === empty) ComposeHelpers.rememberFocusHandle(composer)
                    else rememberedFocus) as FocusHandle
                    var focusEffect = composer.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = FocusEffectLambda(focusHandle, null, 9)
                        composer.updateRememberedValue(focusEffect)
                    }
                    EffectRunners.launchedEffect(focusEffect as (Any?, Any?) -> Any?, composer, value)
                    val backChanged = composer.changedInstance(viewModel)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = ViewModelLambda(viewModel, 0)
                        composer.updateRememberedValue(backAction)
                    }
                    ComposeSupport.backHandler(false, backAction as () -> Any?, composer, 0, 1)
                    FullScreenUpdateSurface(
                        "direct_update_permission",
                        ComposeSupport.composableLambda(
                            50864196,
                            ActionContentLambda(launcher, value, viewModel, focusHandle, 2),
                            composer
                        ),
                        composer,
                        54
                    )
                    composer.endGroup(false)
                } else {
                    // A state outside the handled cases throws NoWhenBranchMatchedException after
                    // closing its replace group.
                    if (value !is UpdateFailed) {
                        composer.startReplaceGroup(901423667)
                        composer.endGroup(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composer.startReplaceGroup(-2116207369)
                    val rememberedFocus = composer.rememberedValue()
                    val focusHandle = (if (rememberedFocus === empty) ComposeHelpers.rememberFocusHandle(composer)
                    else rememberedFocus) as FocusHandle
                    var focusEffect = composer.rememberedValue()
                    if (focusEffect === empty) {
                        focusEffect = FocusEffectLambda(focusHandle, null, 7)
                        composer.updateRememberedValue(focusEffect)
                    }
                    EffectRunners.launchedEffect(focusEffect as (Any?, Any?) -> Any?, composer, value)
                    val backChanged = composer.changedInstance(viewModel)
                    var backAction = composer.rememberedValue()
                    if (backChanged || backAction === empty) {
                        backAction = ViewModelLambda(viewModel, 1)
                        composer.updateRememberedValue(backAction)
                    }
                    ComposeSupport.backHandler(false, backAction as () -> Any?, composer, 0, 1)
                    FullScreenUpdateSurface(
                        "direct_update_failed",
                        ComposeSupport.composableLambda(
                            36614051,
                            ActionContentLambda(value, viewModel, onClose, focusHandle, 3),
                            composer
                        ),
                        composer,
                        54
                    )
                    composer.endGroup(false)
                }
            } else {
                // The installing and verifying states share one static content.
                composer.startReplaceGroup(-2118142978)
                var backAction = composer.rememberedValue()
                if (backAction === empty) {
                    backAction = EmptyLambda(12)
                    composer.updateRememberedValue(backAction)
                }
                ComposeSupport.backHandler(false, backAction as () -> Any?, composer, 48, 1)
                FullScreenUpdateSurface("direct_update_installing", StaticContents.installing, composer, 54)
                composer.endGroup(false)
            }
        } else {
            // Idle and checking open an empty group so the slot layout still changes with the
            // state.
            composer.startReplaceGroup(901420973)
            composer.endGroup(false)
        }
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = CallbackRestartLambda(1, changed, onClose)
}

fun logWarning(tag: String, msg: String) {
    synchronized(logLock) {
        Log.w(tag, formatLogMessage(msg, null))
    }
}

/**
 * Fills the screen with the theme background, inset by the horizontal and vertical safe areas, and
 * tags it with testTag. It then emits one layout node with a top-start box policy and draws
 * content inside it.
 */
fun FullScreenUpdateSurface(testTag: String, content: ComposableLambda2, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1936718341)
    // The body may be skipped when (changed and 0x13) equals 18.
    if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
        if (Tracing.isEnabled()) {
            Tracing.begin("tv.bribevik.app.update.FullScreenUpdateSurface (FlavorUpdateUi.kt:247)")
        }
        val fillMax = SizeModifiers.fillMax
        if (Tracing.isEnabled()) {
            Tracing.begin("tv.bribevik.core.designsystem.theme.BribevikColors.<get-Background> (Theme.kt:30)")
        }
        val background = (composer.consume(ThemeLocals.colors) as ColorPalette).background
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
        // The modifier order is background first, then padding, then the tag, so the background
        // also covers the padded area.
        val modifier = ModifierTags.testTag(
            LayoutSupport.padding(
                BaseExtensions.background(fillMax, background, ShapeDefaults.rectangle),
                SafeArea.horizontal(composer),
                SafeArea.vertical(composer)
            ),
            testTag
        )
        val measurePolicy = BoxPolicies.measurePolicy(UiConstants.alignTopStart, false)
        val keyHash = LayoutSupport.compositeKeyHash(composer).hashCode()
        val locals = composer.currentLocals()
        val materialized = FlowStates.materializeModifier(composer, modifier)
        composer.startReusableNode()
        // A new node is created only while inserting. On recomposition the existing node is
        // reused, and its measure policy, locals, key hash and modifier are updated.
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        SharedUtils.applyNodeUpdate(UiConstants.setMeasurePolicy, composer, measurePolicy)
        SharedUtils.applyNodeUpdate(UiConstants.setLocals, composer, locals)
        SharedUtils.applyNodeUpdate(UiConstants.setKeyHash, composer, keyHash)
        SharedUtils.finishNodeSetup(composer)
        SharedUtils.applyNodeUpdate(UiConstants.setModifier, composer, materialized)
        content.invoke(composer, 6)
        // Passing true closes the node group opened by startReusableNode, so content's output
        // stays a child of this node.
        composer.endGroup(true)
        if (Tracing.isEnabled()) {
            Tracing.end()
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateBlock = SurfaceRestartLambda(testTag, content, changed, 11)
}

fun logWarningWithThrowable(str: String, message: String, th: Throwable?) {
    synchronized(logLock) {
        Log.w(str, formatLogMessage(message, th))
    }
}

/**
 * Horizontal accepts angles up to and including 30 degrees. Any other orientation accepts angles
 * above 30 up to 90. For example, 30 counts as horizontal, and 31 counts only for the other
 * orientation.
 */
fun isWithinAngleRange(orientation: ScrollAxis, degree: Float): Boolean {
    return if (orientation == ScrollAxis.Horizontal) degree <= 30.0f else degree > 30.0f && degree <= 90.0f
}

fun decorateModifier(modifier: UiModifier, insets: InsetSource): UiModifier {
    return modifier.then(InsetPaddingElement(insets))
}

/**
 * Adjusts value against a viewport and content size, with reverse flipping which edge is used. If
 * the viewport covers the content, the result is 0 when reversed and content minus viewport
 * otherwise.
 */
fun clampOffset(value: Int, viewport: Int, content: Int, reverse: Boolean): Int {
    if (viewport >= content) {
        if (reverse) {
            return 0
        }
        return content - viewport
    }
    // Non-reverse, with viewport 30 and content 100: value 50 returns 20, and value 20 returns 20
    // unchanged.
    if (if (!reverse) viewport <= value else content - viewport > value) {
        if (!reverse) {
            return value - viewport
        }
    } else {
        // Reverse, with viewport 30 and content 100: value 80 returns 50, and value 20 returns 20
        // unchanged.
        if (if (reverse) viewport > value else content - viewport <= value) {
            if (!reverse) {
                return 0
            }
            return content - viewport
        }
        if (reverse) {
            return value - viewport
        }
    }
    return value
}

/**
 * Appends the JVM descriptor of a type. Each array dimension adds '[', primitives and void map to
 * their single letters, and other classes become L-prefixed slash-separated names ending in ';'.
 * For example, int[][] gives "[[I" and String gives "Ljava/lang/String;".
 */
fun appendTypeDescriptor(builder: StringBuilder, c0: Class<*>) {
    var c = c0
    while (c.isArray) {
        builder.append("[")
        c = c.componentType
    }
    when (c) {
        Void.TYPE -> builder.append("V")
        Int::class.javaPrimitiveType -> builder.append("I")
        Long::class.javaPrimitiveType -> builder.append("J")
        Short::class.javaPrimitiveType -> builder.append("S")
        Byte::class.javaPrimitiveType -> builder.append("B")
        Boolean::class.javaPrimitiveType -> builder.append("Z")
        Char::class.javaPrimitiveType -> builder.append("C")
        Float::class.javaPrimitiveType -> builder.append("F")
        Double::class.javaPrimitiveType -> builder.append("D")
        else -> {
            builder.append("L")
            builder.append(c.name.replace('.', '/'))
            builder.append(";")
        }
    }
}

/**
 * Returns the message unchanged when there is no throwable. Otherwise the details go on the
 * following lines, each indented two spaces and followed by a trailing newline. For example, "Load
 * failed" with an IOException becomes "Load failed\n  java.io.IOException…\n  at …\n".
 */
fun formatLogMessage(str: String, e: Throwable?): String {
    val details: String? = if (e != null) {
        synchronized(logLock) {
            var cause: Throwable? = e
            // The whole cause chain is searched, so an UnknownHostException nested at any depth
            // replaces the stack trace with a one-line note.
            while (cause != null && cause !is UnknownHostException) {
                cause = cause.cause
            }
            if (cause == null) {
                // The stack trace is trimmed, and tabs become four spaces, so the indentation
                // added below lines up.
                Log.getStackTraceString(e).trim { it <= ' ' }.replace("\t", "    ")
            } else {
                "UnknownHostException (no network)"
            }
        }
    } else {
        null
    }
    return if (!TextUtils.isEmpty(details)) str + "\n  " + details!!.replace("\n", "\n  ") + "\n" else str
}

fun applyFloatElement(modifier: UiModifier, value: Float): UiModifier {
    return modifier.then(FloatModifierElement(value))
}

/**
 * Builds a character tree from entries whose key gives a length, with a root node holding
 * character zero and no entries of its own. An empty list calls noSuchElement, and any entry of
 * length 0 calls failArgument. Both cases return null.
 */
fun buildCharTree(entries: List<Any?>, key: (Any?) -> Any?, getChar: (Any?, Any?) -> Any?): TreeResult? {
    val maxEntry = entries.maxByOrNull { key(it) as Comparable<Any?> }
    if (maxEntry != null) {
        (key(maxEntry) as Number).toInt()
        if (entries.any { (key(it) as Number).toInt() == 0 }) {
            Failures.failArgument("There should be no empty entries")
            return null
        }
        val output = ArrayList<CharNode>()
        buildCharTreeLevel(output, entries, 0, key, getChar)
        output.trimToSize()
        // For example, "a", "ab" and "b" produce root children 'a' and 'b'. The 'a' node holds "a"
        // and has a child 'b' holding "ab".
        return TreeResult(CharNode('\u0000', emptyList<Any?>(), output), 3)
    }
    ElementErrors.noSuchElement("Unable to build char tree from an empty list")
    return null
}

/**
 * Groups entries by their character at level. Each group becomes a node holding the entries that
 * end at this depth, and its children are built from the longer entries one level deeper. groupBy
 * keeps first-seen order, so sibling nodes follow input order.
 */
fun buildCharTreeLevel(
    output: ArrayList<CharNode>,
    entries: List<Any?>,
    level: Int,
    key: (Any?) -> Any?,
    getChar: (Any?, Any?) -> Any?
) {
    val groups = entries.groupBy { getChar(it, level) as Char }
    for ((char, groupMembers) in groups) {
        val nextLevel = level + 1
        val descendants = ArrayList<CharNode>()
        // Only entries longer than nextLevel recurse. This keeps getChar from being asked for a
        // character past an entry's end.
        val deeper = groupMembers.filter { (key(it) as Number).toInt() > nextLevel }
        buildCharTreeLevel(descendants, deeper, nextLevel, key, getChar)
        descendants.trimToSize()
        val endingHere = groupMembers.filter { (key(it) as Number).toInt() == nextLevel }
        output.add(CharNode(char, endingHere, descendants))
    }
}

/**
 * Calls a possibly suspending function with arguments chosen by parameter kind and type: the
 * instance parameter gets fromClass, the environment type gets receiverClass.environment, and the
 * application type gets receiverClass itself.
 */
suspend fun invokeInjectedFunction(
    fromClass: Any?,
    invokeStatement: KFunction<*>,
    receiverClass: AppInstance,
    injector: Injector
): Any? {
    val arguments = ArrayList<Pair<KParameter, Any?>>()
    for (parameter in invokeStatement.parameters) {
        val value: Any?
        if (parameter.kind == KParameter.Kind.INSTANCE) {
            value = fromClass
        } else if (ModuleInvoker.hasType(parameter, ModuleInvoker.environmentClass)) {
            value = receiverClass.environment
        } else if (ModuleInvoker.hasType(parameter, ModuleInvoker.applicationClass)) {
            value = receiverClass
        } else {
            val resolved = runCatching<Any?> {
                injector as DefaultInjector
                throw IllegalArgumentException("No module injector configured")
            }
            // When a value cannot be resolved, an optional parameter is left out of the map so
            // callSuspendBy uses its default. A nullable one gets null, and any other raises
            // IllegalArgumentException.
            if (resolved.isSuccess) {
                value = resolved.getOrNull()
            } else if (parameter.isOptional) {
                continue
            } else if (!parameter.type.isMarkedNullable) {
                // A failing type whose name contains "Application" gets a message showing both
                // class loaders, because an application class loaded by a different loader fails
                // the type check.
                if (!parameter.type.toString().contains("Application", false)) {
                    throw IllegalArgumentException(
                        "Failed to inject parameter `${parameter.name ?: "<receiver>"}: ${parameter.type}` " +
                                "in module function `$invokeStatement`",
                        resolved.exceptionOrNull()
                    )
                }
                val parameterClass = parameter.type.javaType as? Class<*>
                val appClass = ModuleInvoker.applicationClass
                throw IllegalArgumentException(
                    "Parameter type ${parameter.type}:{${parameterClass?.classLoader}} is not supported. " +
                            "Application is loaded as $appClass:{${appClass.classLoader}}"
                )
            } else {
                value = null
            }
        }
        arguments.add(parameter to value)
    }
    val argumentMap = arguments.toMap()
    try {
        return invokeStatement.callSuspendBy(argumentMap)
    } catch (e: InvocationTargetException) {
        // Reflection wraps the callee's exception, so the cause is rethrown to let callers see the
        // original error.
        throw e.cause ?: e
    }
}

fun cancelChannel(channel: DataChannel) {
    channel.cancel(IOException("Channel was cancelled"))
}

fun isChangedToDown(change: PointerChange): Boolean {
    return !change.previousPressed && change.pressed
}

fun isChangedToUp(change: PointerChange): Boolean {
    return change.previousPressed && !change.pressed
}

fun namedValue(s: String): NamedValue {
    return NamedValue(s)
}

/**
 * Builds the abstract invoke descriptor of a function class. The leading IN-variance type
 * parameters become value parameters, and the last type parameter becomes the return type. For
 * example, type parameters P1, P2 and R give invoke(p1: P1, p2: P2): R.
 */
fun createInvokeDescriptor(functionClass: FunctionClassDescriptor, isSuspend: Boolean): FunctionInvokeDescriptor {
    val typeParameters = functionClass.typeParameters
    val descriptor = FunctionInvokeDescriptor(functionClass, null, 1, isSuspend)
    val receiver = functionClass.thisAsReceiver()
    // takeWhile stops at the first type parameter that is not IN-variance, so later type
    // parameters never become value parameters.
    val valueTypeParameters = typeParameters.takeWhile { it.variance() == VarianceKind.IN_VARIANCE }
    val valueParameters = valueTypeParameters.withIndex().map { (index, parameter) ->
        val name = parameter.name.asText()
        // Names T and E map to "instance" and "receiver", and any other name is lowercased with
        // the root locale, so the result does not depend on the device language.
        val parameterName = when (name) {
            "T" -> "instance"
            "E" -> "receiver"
            else -> name.lowercase(Locale.ROOT)
        }
        ValueParameterEntry(
            descriptor, null, index, AnnotationSet.EMPTY, SimpleName.identifier(parameterName),
            parameter.defaultType(), false, false, false, null, SourceRef.NONE
        )
    }
    val returnType = typeParameters.last().defaultType()
    val noParameters = emptyList<Any?>()
    descriptor.initialize(
        null, receiver, noParameters, noParameters, valueParameters, returnType, ModalityKind.ABSTRACT,
        VisibilityKinds.defaultVisibility
    )
    // Stable parameter names are set after initialize.
    descriptor.stableParameterNames = true
    return descriptor
}

/**
 * Creates an empty file by opening a sink and closing it straight away. An existing file is left
 * untouched. RuntimeException from close is rethrown, while checked exceptions are ignored.
 */
fun createIfMissing(fileStore: FileStore, path: FilePath) {
    if (!fileStore.exists(path)) {
        val closeable = fileStore.sink(path, false)
        try {
            closeable.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }
}

fun logDebug(s: String) {
    synchronized(logLock) {
        formatLogMessage(s, null)
    }
}

/**
 * Deletes everything under path but not path itself. Directories are emptied before being deleted.
 * A missing path returns quietly.
 */
fun deleteRecursively(fileStore: FileStore, path: FilePath) {
    val children = try {
        fileStore.list(path)
    } catch (e: FileNotFoundException) {
        return
    }
    // Only the first IOException is kept and the loop goes on deleting siblings. That exception is
    // thrown once all children have been attempted.
    var failure: IOException? = null
    for (child in children) {
        try {
            if (fileStore.metadata(child).isDirectory) {
                deleteRecursively(fileStore, child)
            }
            fileStore.delete(child)
        } catch (e: IOException) {
            if (failure == null) {
                failure = e
            }
        }
    }
    if (failure != null) {
        throw failure
    }
}

fun logErrorMessage(str: String, str2: String) {
    synchronized(logLock) {
        Log.e(str, formatLogMessage(str2, null))
    }
}

fun logError(str: String, str2: String, th: Throwable?) {
    synchronized(logLock) {
        Log.e(str, formatLogMessage(str2, th))
    }
}

fun sameValue(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Runs the module function named by name, which is a class name and a function name split at the
 * last '.' or '#'. The attempts go in order: a static function without an instance parameter, a
 * Function1 class built with its no-arg constructor, then a member function of a Kotlin class on
 * its object instance or a newly built one.
 */
suspend fun invokeModuleFunction(
    cl: ClassLoader,
    name: String,
    klass: AppInstance,
    resolver: Injector
) {
    // For example, "pkg.AppKt.module" gives class "pkg.AppKt" and function "module", and
    // "pkg.App#setup" gives "pkg.App" and "setup".
    val separator = name.lastIndexOfAny(charArrayOf('.', '#'), name.lastIndex)
    if (separator == -1) {
        throw ModuleLoadException("Module function cannot be found for the fully qualified name '$name'")
    }
    val className = name.substring(0, separator)
    val functionName = name.substring(separator + 1)
    val moduleClass: Class<*> = try {
        cl.loadClass(className)
    } catch (e: ClassNotFoundException) {
        null
    } ?: throw ModuleLoadException("Module function cannot be found for the fully qualified name '$name'")

    val staticMethods = moduleClass.methods.filter { Modifier.isStatic(it.modifiers) }
    val functions = ArrayList<KFunction<*>>()
    for (method in staticMethods) {
        val function: KFunction<*>?
        if (Modifier.isStatic(method.modifiers)) {
            // Methods of a file facade or multifile class are resolved through the package's
            // declared members. Other static methods are looked up on the companion first and then
            // on the class itself.
            val kind = KotlinHeaders.read(method.declaringClass)?.header?.kind
            val container = when (kind) {
                HeaderKind.FILE_FACADE, HeaderKind.MULTIFILE_FACADE, HeaderKind.MULTIFILE_PART ->
                    PackageContainer(method.declaringClass)

                else -> null
            }
            if (container != null) {
                val members = (container.data.value as PackageData).members.get()
                function = JvmReflection.findFunction(members as Collection<*>, method)
            } else {
                val companion = method.declaringClass.kotlin.nestedClasses.firstOrNull { it.isCompanion }
                if (companion != null) {
                    val companionMethod = try {
                        companion.java.getDeclaredMethod(method.name, *method.parameterTypes)
                    } catch (e: NoSuchMethodException) {
                        null
                    }
                    function = companionMethod?.let {
                        JvmReflection.findFunction(ClassReflection.functionsOf(companion), it)
                    } ?: JvmReflection.findFunction(ClassReflection.functionsOf(method.declaringClass.kotlin), method)
                } else {
                    function = JvmReflection.findFunction(ClassReflection.functionsOf(method.declaringClass.kotlin), method)
                }
            }
        } else {
            function = JvmReflection.findFunction(ClassReflection.functionsOf(method.declaringClass.kotlin), method)
        }
        if (function != null) {
            functions.add(function)
        }
    }
    val staticFunction = ModuleInvoker.selectFunction(
        functions.filter { it.name == functionName && ModuleInvoker.isApplicable(it) }
    )
    // A static match that still needs an instance parameter is passed over, and the Function1 and
    // class-member cases are tried instead.
    if (staticFunction != null && staticFunction.parameters.none { it.kind == KParameter.Kind.INSTANCE }) {
        invokeInjectedFunction(null, staticFunction, klass, resolver)
        return
    }

    try {
        if (Function1::class.java.isAssignableFrom(moduleClass)) {
            val constructors = moduleClass.declaredConstructors
            if (constructors.isEmpty()) {
                throw ModuleLoadException("Module function cannot be instantiated '$name'")
            }
            // Only a no-arg constructor works. A lambda class whose constructors all take captured
            // values raises ModuleLoadException instead.
            val constructor = constructors.firstOrNull { it.parameterCount == 0 }
                ?: throw ModuleLoadException("Module function with captured variables cannot be instantiated '$name'")
            constructor.isAccessible = true
            val instance = constructor.newInstance()
            (instance as (Any?) -> Any?).invoke(klass)
            return
        }
    } catch (e: NoSuchMethodError) {
    }

    val metadata = moduleClass.getAnnotation(Metadata::class.java)
    // Only classes whose Metadata kind is 1, meaning a Kotlin class, can supply a member function.
    // Anything else ends in ModuleLoadException.
    val kClass = if (metadata != null && metadata.kind == 1) moduleClass.kotlin else null
    if (kClass == null) {
        throw ModuleLoadException("Module function cannot be found for the fully qualified name '$name'")
    }
    val memberFunction = ModuleInvoker.selectFunction(
        ClassReflection.functionsOf(kClass).filter { it.name == functionName && ModuleInvoker.isApplicable(it) }
    ) ?: throw ClassNotFoundException("Module function cannot be found for the fully qualified name '$name'")
    // An object declaration reuses its singleton. Otherwise a constructor is chosen whose
    // parameters are all optional, the environment type or the application type, so
    // invokeInjectedFunction can fill every one.
    val instance = kClass.objectInstance ?: run {
        val constructor = ModuleInvoker.selectFunction(
            kClass.constructors.filter { candidate ->
                candidate.parameters.all {
                    it.isOptional || ModuleInvoker.hasType(it, ModuleInvoker.environmentClass) ||
                            ModuleInvoker.hasType(it, ModuleInvoker.applicationClass)
                }
            }
        ) ?: throw RuntimeException("There are no applicable constructors found in class $kClass")
        invokeInjectedFunction(null, constructor, klass, resolver)
    }
    invokeInjectedFunction(instance, memberFunction, klass, resolver)
}

/**
 * Finds a Java method by name plus JVM descriptor, for example "size([Ljava/lang/String;)I". It
 * rebuilds each same-named method's descriptor and compares the strings. Only JavaClassRef owners
 * are searched, and any other owner yields null.
 */
fun findGenericJavaMethod(owner: ClassReference, signature: String): Method? {
    if (owner is JavaClassRef) {
        val methodName = signature.substringBefore('(')
        // Constructors use the "<init>" name and are rejected with UnsupportedOperationException
        // instead of being searched.
        if (methodName == "<init>") {
            throw UnsupportedOperationException("Generic Java constructors are not supported: $owner/$signature")
        }
        // Only declared methods are searched, so methods inherited from supertypes are never
        // found.
        for (method in owner.jClass().declaredMethods) {
            if (method.name == methodName) {
                val builder = StringBuilder()
                builder.append(method.name)
                builder.append("(")
                for (parameterType in method.parameterTypes) {
                    appendTypeDescriptor(builder, parameterType)
                }
                builder.append(")")
                appendTypeDescriptor(builder, method.returnType)
                if (builder.toString() == signature) {
                    return method
                }
            }
        }
    }
    return null
}

fun secondMode(): ModeOption = ModeOption.second
