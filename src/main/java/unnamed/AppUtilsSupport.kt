/*
 * Supplies the names the AppUtils facade calls: typealiases and one-line adapters over
 * kotlin-reflect's internal metadata and descriptors, Ktor sockets and module loading, Compose
 * pointer input, layout and semantics, Room schema rows, activity results, Media3 extractor input
 * and okio, plus small value and lambda classes. Most adapters forward straight to one library
 * member. The lambda classes carry a kind number; a few choose their body by it, and most ignore
 * it. LauncherRegistration stores its registered launcher in a LauncherHolder, ResultLauncher
 * launches through that holder, and DisposableEffectEntry runs any such effect when remembered and
 * disposes it when forgotten.
 */
package unnamed

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.zIndex
import androidx.compose.foundation.layout.windowInsetsPadding
import kotlin.reflect.jvm.javaMethod
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.functions
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.Variance

/*
 * The names AppUtils.kt (the AppUtils facade) uses: library classes under the decompiled names
 * (typealiases and one-line adapters) and the small own types its bodies build.
 */

// ---- Kotlin metadata (kotlin-reflect's shaded protobuf and descriptors) ----
typealias PropertyProto = ProtoBuf.Property
/**
 * StringTable resolves the int string ids kept in Kotlin metadata, such as nameId and descId
 * below, into text.
 */
typealias StringTable = NameResolver
typealias ProtoTypeTable = TypeTable
typealias PropertySignature = JvmProtoBuf.JvmPropertySignature
typealias Classifier = ClassifierDescriptor
typealias PackageFragment = PackageFragmentDescriptor
typealias ModuleInfo = ModuleDescriptor
typealias ClassIdentifier = ClassId
typealias ClassEntry = ClassDescriptor
/**
 * NoLookupLocation is the location passed to scope lookups that record nothing for incremental
 * compilation.
 */
typealias LookupSource = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
typealias VarianceKind = Variance
typealias ValueParameterEntry = kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
typealias ModalityKind = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias SimpleName = Name
typealias ClassReference = kotlin.reflect.KDeclarationContainer
typealias JavaClassRef = kotlin.jvm.internal.ClassBasedDeclarationContainer

/** A JVM member signature as kotlin-reflect keys members: name + descriptor, or name#descriptor for fields. */
data class MemberSignature(val signature: String)

object MemberSignatures {
    fun fromFieldSignature(field: JvmMemberSignature.Field): MemberSignature = MemberSignature(field.name + "#" + field.desc)
}

object ProtoExtensions {
    /**
     * Returns null when the message lacks the extension, where getExtension alone would hand back
     * the extension's default value.
     */
    fun <M : GeneratedMessageLite.ExtendableMessage<M>, T> getExtension(message: M, extension: GeneratedMessageLite.GeneratedExtension<M, T>): T? =
        if (message.hasExtension(extension)) message.getExtension(extension) else null
}

object SignatureProtos {
    /**
     * Read anew on each access, but always the same static extension object.
     */
    val propertySignature: GeneratedMessageLite.GeneratedExtension<ProtoBuf.Property, JvmProtoBuf.JvmPropertySignature> get() = JvmProtoBuf.propertySignature
}

object SignatureUtil {
    fun fieldSignature(property: ProtoBuf.Property, strings: NameResolver, types: TypeTable, requireHasFieldFlag: Boolean): JvmMemberSignature.Field? =
        ReflectInternals.jvmFieldSignature(property, strings, types, requireHasFieldFlag)
}

/** The presence bits of a JvmPropertySignature (1 field, 2 synthetic method, 4 getter, 8 setter, 16 delegate method). */
val JvmProtoBuf.JvmPropertySignature.bitField: Int
    get() = (if (hasField()) 1 else 0) or (if (hasSyntheticMethod()) 2 else 0) or (if (hasGetter()) 4 else 0) or
            (if (hasSetter()) 8 else 0) or (if (hasDelegateMethod()) 16 else 0)

/** Bit 2's signature: the synthetic method (annotations holder) of the property. */
val JvmProtoBuf.JvmPropertySignature.fieldSignature: JvmProtoBuf.JvmMethodSignature get() = syntheticMethod
/**
 * Both are ids into the string table, not text; StringTable turns them into the method's name and
 * JVM descriptor.
 */
val JvmProtoBuf.JvmMethodSignature.nameId: Int get() = name
val JvmProtoBuf.JvmMethodSignature.descId: Int get() = desc

/**
 * The class name without its package: for kotlin.collections.Map.Entry it is Map.Entry.
 */
val ClassId.relativeName: FqName get() = relativeClassName

/** The class's container: its outer class, or the package itself (a root relative name) for a top-level class. */
fun ClassId.parent(): ClassId = outerClassId ?: ClassId(packageFqName, FqName.ROOT, false)

/**
 * Looks up the package view by the class's package name; for kotlin.collections.List that is
 * kotlin.collections.
 */
fun ModuleDescriptor.scopeOf(classId: ClassId) = getPackage(classId.packageFqName)

/**
 * For a MemberScope receiver Kotlin picks this overload as the more specific one, and other
 * resolution scopes take the next one. Both give null when no classifier of that name exists.
 */
fun MemberScope.findClassifier(name: Name, location: LookupSource): ClassifierDescriptor? = getContributedClassifier(name, location)
fun kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope.findClassifier(name: Name, location: LookupSource): ClassifierDescriptor? =
    getContributedClassifier(name, location)

/**
 * The scope of the class's nested and inner classes, without type substitution.
 */
fun ClassDescriptor.innerScope(): MemberScope = unsubstitutedInnerClassesScope

typealias FunctionClassDescriptor = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
typealias FunctionInvokeDescriptor = kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor

/** FunctionInvokeDescriptor's constructor (private in Kotlin); kind 1 is a declaration. */
fun FunctionInvokeDescriptor(container: FunctionClassDescriptor, original: FunctionInvokeDescriptor?, kind: Int, isSuspend: Boolean): FunctionInvokeDescriptor =
    ReflectInternals.newInvokeDescriptor(container, original, kind, isSuspend)

val FunctionClassDescriptor.typeParameters: List<TypeParameterDescriptor> get() = declaredTypeParameters
fun FunctionClassDescriptor.thisAsReceiver() = thisAsReceiverParameter
fun TypeParameterDescriptor.variance(): Variance = variance
fun TypeParameterDescriptor.defaultType() = defaultType
/**
 * For a special name such as <init>, the text keeps its angle brackets.
 */
fun Name.asText(): String = asString()
/** initialize with the untyped empty lists the facade passes for context receivers and type parameters. */
@Suppress("UNCHECKED_CAST")
fun FunctionInvokeDescriptor.initialize(
    extensionReceiver: kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor?,
    dispatchReceiver: kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor?,
    contextReceivers: List<Any?>,
    typeParameters: List<Any?>,
    valueParameters: List<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor>,
    returnType: kotlin.reflect.jvm.internal.impl.types.KotlinType?,
    modality: kotlin.reflect.jvm.internal.impl.descriptors.Modality?,
    visibility: kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility,
) = initialize(
    extensionReceiver, dispatchReceiver, contextReceivers as List<kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor>,
    typeParameters as List<TypeParameterDescriptor>, valueParameters, returnType, modality, visibility,
)
/**
 * Reads and writes the descriptor's hasStableParameterNames flag through its getter and setter.
 */
var FunctionDescriptorImpl.stableParameterNames: Boolean
    get() = hasStableParameterNames()
    set(value) { setHasStableParameterNames(value) }

object VisibilityKinds { val defaultVisibility get() = DescriptorVisibilities.PUBLIC }

/** kotlin-reflect's class-file reader (ReflectKotlinClass) under this name. */
object KotlinHeaders {
    fun read(klass: Class<*>): ReflectKotlinClass? = ReflectInternals.readKotlinClass(klass)
}
val ReflectKotlinClass.header: KotlinClassHeader get() = classHeader
/** The class-file kinds the module loader tells apart (KotlinClassHeader.Kind). */
object HeaderKind {
    /**
     * FILE_FACADE is the class of one file's top-level members. MULTIFILE_CLASS is a facade that
     * joins several files into one class, whose members sit in MULTIFILE_CLASS_PART classes.
     */
    val FILE_FACADE = KotlinClassHeader.Kind.FILE_FACADE
    val MULTIFILE_FACADE = KotlinClassHeader.Kind.MULTIFILE_CLASS
    val MULTIFILE_PART = KotlinClassHeader.Kind.MULTIFILE_CLASS_PART
}

/** A file facade as a Kotlin package (KPackageImpl) whose members are read lazily. */
class PackageContainer(jClass: Class<*>) {
    /**
     * Built on the first read of data.value and kept from then on; Kotlin's lazy synchronizes that
     * first build by default.
     */
    val data: Lazy<PackageData> = lazy { PackageData(jClass) }
}
class PackageData(jClass: Class<*>) {
    /**
     * Every get() asks Reflection for the package again and reads its members anew, so the
     * supplier caches nothing itself.
     */
    val members: java.util.function.Supplier<Collection<kotlin.reflect.KCallable<*>>> =
        java.util.function.Supplier { (kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(jClass) as kotlin.reflect.KDeclarationContainer).members }
}

/**
 * findFunction keeps the members that are KFunction and returns the first whose javaMethod equals
 * method. Members with no Java method never match, and the result is null when none does.
 */
object JvmReflection {
    /** The function among [members] whose Java method is [method]. */
    fun findFunction(members: Collection<*>, method: java.lang.reflect.Method): KFunction<*>? =
        members.filterIsInstance<KFunction<*>>().firstOrNull { it.javaMethod == method }
}

/**
 * functions includes inherited member functions, not only those declared in the class itself.
 */
fun ClassReflection.Companion.functionsOf(kClass: KClass<*>): Collection<KFunction<*>> = kClass.functions

/**
 * The Java class behind a Kotlin class or package reference.
 */
fun kotlin.jvm.internal.ClassBasedDeclarationContainer.jClass(): Class<*> = jClass

// ---- Ktor's module loading (io.ktor.server.engine's module function calls) ----
typealias AppInstance = io.ktor.server.application.Application

/** The module-parameter injector; the default one (Ktor's Disabled) resolves nothing. */
typealias Injector = io.ktor.server.application.ModuleParametersInjector
/**
 * Same type as Injector: the two names stand for one interface.
 */
typealias DefaultInjector = io.ktor.server.application.ModuleParametersInjector

/** Ktor's ReloadingException (internal in Kotlin). */
fun ModuleLoadException(message: String): RuntimeException = ModuleInvoker.loadException(message)

// ---- Coroutine stack frames (kotlin.coroutines.jvm.internal.DebugMetadata, internal in the stdlib) ----

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DebugInfo(val version: Int = 1, val lineNumbers: IntArray = [], val className: String = "", val methodName: String = "", val sourceFile: String = "")

/** The cached module-name lookup methods (getModule, getDescriptor, name). */
class TripleHolder @JvmOverloads constructor(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int = 0)

// ---- Compose pointer input / geometry ----
typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation

/** A pointer change with its positions as packed offsets (x in the high 32 bits). */
class PointerChange(@JvmField val real: PointerInputChange) {
    /**
     * Repacked from real's position on every read.
     */
    val position: Long get() = OffsetFactory.of(real.position.x, real.position.y)
    val previousPosition: Long get() = OffsetFactory.of(real.previousPosition.x, real.previousPosition.y)
    /**
     * isConsumed is true once any handler has consumed this change.
     */
    val consumed: Boolean get() = real.isConsumed
    val pressed: Boolean get() = real.pressed
    /**
     * Together with pressed, this tells a press (false, then true) from a release (true, then
     * false).
     */
    val previousPressed: Boolean get() = real.previousPressed
}

/** The axis a drag is locked to: 1 x, 2 y, else none. */
class AxisLock(@JvmField val axis: Int)

/** A packed offset (x in the high 32 bits as float bits, y in the low). */
class PackedOffset(@JvmField val value: Long) {
    companion object {
        /**
         * shr 32 moves the high half down and toInt keeps those 32 bits, which intBitsToFloat
         * reads back as x.
         */
        @JvmStatic fun x(offset: Long): Float = java.lang.Float.intBitsToFloat((offset shr 32).toInt())
        /**
         * The mask keeps the low 32 bits, and toInt then gives y's raw float bits.
         */
        @JvmStatic fun y(offset: Long): Float = java.lang.Float.intBitsToFloat((offset and 0xffffffffL).toInt())
    }
}

object OffsetFactory {
    /**
     * floatToRawIntBits keeps every bit pattern, NaN payloads included. The mask matters for a
     * negative y: -1f is 0xBF800000, which toLong would sign-extend to 0xFFFFFFFFBF800000 and so
     * overwrite x's bits in the or. With the mask, x = 1f and y = -1f pack to 0x3F800000BF800000.
     */
    fun of(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

object Offsets {
    /**
     * Subtracts per component and packs again: (5, 3) minus (2, 1) gives (3, 2).
     */
    fun minus(a: Long, b: Long): Long = OffsetFactory.of(PackedOffset.x(a) - PackedOffset.x(b), PackedOffset.y(a) - PackedOffset.y(b))
}

/** Packed Constraints: min/max width and height (androidx.compose.ui.unit.Constraints). */
object SizeBounds {
    /**
     * Each call reinterprets the packed long as Constraints and unpacks one bound; a maxWidth
     * without a limit comes back as Constraints.Infinity.
     */
    fun minWidth(bounds: Long): Int = androidx.compose.ui.unit.Constraints(bounds).minWidth
    fun maxWidth(bounds: Long): Int = androidx.compose.ui.unit.Constraints(bounds).maxWidth
    fun minHeight(bounds: Long): Int = androidx.compose.ui.unit.Constraints(bounds).minHeight
    fun maxHeight(bounds: Long): Int = androidx.compose.ui.unit.Constraints(bounds).maxHeight
}

typealias InsetSource = androidx.compose.foundation.layout.WindowInsets

// ---- Room schema reading ----
typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias IndexInfo = androidx.room.util.TableInfo.Index

/** One row of PRAGMA foreign_key_list, ordered by id then seq. */
data class ForeignKeyColumn(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyColumn> {
    /**
     * SQLite gives one foreign_key_list row per column: id groups the columns of one key and seq
     * orders them within it. So (1, 0) sorts before (1, 1), and both sort before (2, 0).
     */
    override fun compareTo(other: ForeignKeyColumn): Int {
        val byId = id.compareTo(other.id)
        return if (byId != 0) byId else sequence.compareTo(other.sequence)
    }
}

/** Orders map entries by their Int key. */
class EntryComparator(private val kind: Int) : Comparator<Map.Entry<Int, String>> {
    /**
     * Compares keys only, so two entries with the same key compare equal; kind plays no part.
     */
    override fun compare(a: Map.Entry<Int, String>, b: Map.Entry<Int, String>): Int = a.key.compareTo(b.key)
}

// ---- Entry matching ----
/** An entry to pair between two snapshots: its id, label and source text. */
class MatchEntry(@JvmField val id: Long, @JvmField val label: String, @JvmField val source: String)

/** The two keys parsed from an entry's source: the text before the first ':' and the rest. */
data class ParsedKey(val primary: String, val secondary: String)

object EntryKeys {
    /**
     * Splits at the first colon only: live:news:hd gives (live, news:hd), :x gives an empty
     * primary and x, and a source without a colon keeps the whole source as primary with an empty
     * secondary.
     */
    fun parse(source: String): ParsedKey {
        val colon = source.indexOf(':')
        return if (colon < 0) ParsedKey(source, "") else ParsedKey(source.substring(0, colon), source.substring(colon + 1))
    }
}

/** Key lambdas: kind 22 the entry's label (first matching pass). */
class KeyLambdas(private val kind: Int) : (Any?) -> Any? {
    /**
     * Every kind returns the label; an argument that is not a MatchEntry fails the cast.
     */
    override fun invoke(entry: Any?): Any? = (entry as MatchEntry).label
}

/**
 * Lambdas with one captured value: kind 18 the second pass's key (the entry's parsed primary key),
 * 25 a semantic action running its target, 29 the install-permission result (asks the update
 * model to check again).
 */
class CapturingLambdas(private val captured: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind other than 18 or 25 falls to the last branch and treats captured as an
     * UpdateViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        // getValue throws NoSuchElementException for an entry missing from the map.
        18 -> (captured as Map<MatchEntry, ParsedKey>).getValue(arg as MatchEntry).primary
        // Returns true so the accessibility action reports that it was handled.
        25 -> { (captured as ActionTarget).perform(); true }
        else -> (captured as UpdateViewModel).onInstallPermissionResult()
    }
}

// ---- Semantics ----
typealias PropertyReceiver = SemanticsPropertyReceiver

/** A focus target whose semantics offer "request focus" (applySemanticAction). */
fun interface ActionTarget { fun perform() }

object SemanticKeys {
    /**
     * The key is SemanticsActions.RequestFocus, whatever the name customAction suggests.
     */
    val customAction: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> get() = SemanticsActions.RequestFocus
}

/** requestFocus(label = null, action)'s value (mask 1: the label defaulted): an accessibility action without a label. */
@Suppress("UNCHECKED_CAST")
fun WrappedAction(action: (Any?) -> Any?, kind: Int): AccessibilityAction<() -> Boolean> = AccessibilityAction(null) { action(null) as Boolean }

object UiSupport {
    /**
     * Sets one semantics property on the receiver, as receiver[key] = value would.
     */
    fun <T> setProperty(receiver: SemanticsPropertyReceiver, key: SemanticsPropertyKey<T>, value: T) = receiver.set(key, value)

    /** viewModel(modelClass, owner, factory, extras): the view model from the owner's store. */
    @JvmStatic
    fun resolveViewModel(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Any): ViewModel =
        ComposeAdapters.viewModel(modelClass, owner, factory, extras, composer)
}

// ---- Activity results ----
typealias ActivityContract = ActivityResultContract<Any?, Any?>
typealias RegistryOwner = ActivityResultRegistryOwner
typealias HostActivity = ViewModelStoreOwner

/** The owner's result registry (an activity is both the store owner and the registry owner). */
val ViewModelStoreOwner.resultRegistry: ActivityResultRegistry get() = (this as ActivityResultRegistryOwner).activityResultRegistry

/** The contracts the update UI launches: kind 2 opens an Intent (the unknown-sources settings) for a result. */
@Suppress("UNCHECKED_CAST")
class ContractVariants(private val kind: Int) : ActivityResultContract<Any?, Any?>() {
    /**
     * Every kind delegates to StartActivityForResult: the input must be an Intent, and parseResult
     * wraps the result code and intent in an ActivityResult.
     */
    private val real = ActivityResultContracts.StartActivityForResult()
    override fun createIntent(context: android.content.Context, input: Any?): android.content.Intent = real.createIntent(context, input as android.content.Intent)
    override fun parseResult(resultCode: Int, intent: android.content.Intent?): Any? = real.parseResult(resultCode, intent)
}

/** The remembered key generator of rememberLauncherForActivityResult (kind 1: a random UUID). */
class KeyInitializer(private val kind: Int) : () -> Any? {
    /**
     * Each call gives a new random UUID string, so a key stays stable only where the first result
     * is kept.
     */
    override fun invoke(): Any? = java.util.UUID.randomUUID().toString()
}

/** Holds the registered launcher between registration and disposal. */
class LauncherHolder {
    /**
     * Null until LauncherRegistration registers, and replaced on each registration.
     */
    var launcher: ActivityResultLauncher<Any?>? = null
    /**
     * launch returns Unit, which is never null, so the throw is reached only while no launcher is
     * registered.
     */
    fun launch(input: Any?) {
        launcher?.launch(input) ?: throw IllegalStateException("Launcher has not been initialized")
    }
    /**
     * Throws the same way when unregister comes before any registration.
     */
    fun unregister() {
        launcher?.unregister() ?: throw IllegalStateException("Launcher has not been initialized")
    }
}

/** The launcher the composable hands out (ManagedActivityResultLauncher): launches through the holder. */
class ResultLauncher(private val holder: LauncherHolder) {
    /**
     * Holds no launcher of its own: every launch goes through the holder, so it works only once a
     * registration has filled the holder.
     */
    fun launch(input: Any?) = holder.launch(input)
}

/** The DisposableEffect body: registers the contract under the key, unregisters on dispose. */
class LauncherRegistration(
    private val holder: LauncherHolder,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: ActivityResultContract<Any?, Any?>,
    private val callback: State<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Registers under key. The callback State is read when a result arrives, so the latest
     * callback receives it even if it changed after registration.
     */
    override fun invoke(scope: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        holder.launcher = registry.register(key, contract) { (callback.value as (Any?) -> Any?)(it) }
        return object : DisposableEffectResult {
            /**
             * The returned dispose unregisters through the holder, ending the launcher's
             * registration.
             */
            override fun dispose() = holder.unregister()
        }
    }
}

/** A remembered DisposableEffect: runs the effect when remembered, its result's dispose when forgotten. */
class DisposableEffectEntry(private val effect: (Any?) -> Any?) : RememberObserver {
    private var result: DisposableEffectResult? = null
    /**
     * Runs the effect with a new DisposableEffectScope and keeps its result for disposal; a result
     * that is not a DisposableEffectResult fails the cast.
     */
    override fun onRemembered() { result = effect(DisposableEffectScope()) as DisposableEffectResult }
    /**
     * Disposes once and clears the result, so a repeated forget does nothing.
     */
    override fun onForgotten() { result?.dispose(); result = null }
    /**
     * An abandoned observer was never remembered, so no effect ran and nothing needs disposing.
     */
    override fun onAbandoned() { }
}

object Failures {
    /**
     * failState and raise throw the same IllegalStateException type, while failArgument throws
     * IllegalArgumentException.
     */
    @JvmStatic fun failState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
}

object ElementErrors {
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

// ---- Char tree ----
/** A node of a char tree: its char, the entries ending here and the deeper nodes. */
class CharNode(@JvmField val char: Char, @JvmField val entries: List<Any?>, @JvmField val children: List<CharNode>)
class TreeResult(@JvmField val root: CharNode, @JvmField val kind: Int)

// ---- Media3 extractor input ----
typealias MediaInput = androidx.media3.extractor.ExtractorInput
typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray
/**
 * With allowEndOfInput true, peekFully returns false when the input ends before any byte is
 * peeked, and throws EOFException if it ends partway through.
 */
fun androidx.media3.extractor.ExtractorInput.peek(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
    peekFully(target, offset, length, allowEndOfInput)
/**
 * Without that flag, reaching the end of input throws EOFException.
 */
fun androidx.media3.extractor.ExtractorInput.peekExact(target: ByteArray, offset: Int, length: Int) = peekFully(target, offset, length)
/**
 * Moves the peek position forward without copying any bytes.
 */
fun androidx.media3.extractor.ExtractorInput.advancePeek(length: Int) = advancePeekPosition(length)

// ---- Ktor network addresses ----
typealias AddressWrapper = io.ktor.network.sockets.SocketAddress
/**
 * hostString gives the literal or name the address holds, without a reverse lookup, and the port
 * is kept as it is.
 */
fun InetAddressWrapper(address: java.net.InetSocketAddress): AddressWrapper = io.ktor.network.sockets.InetSocketAddress(address.hostString, address.port)
/**
 * The path comes from calling the address's public getPath method by reflection, so an address
 * class without one throws NoSuchMethodException.
 */
fun UnixAddressWrapper(address: java.net.SocketAddress): AddressWrapper =
    io.ktor.network.sockets.UnixSocketAddress(address.javaClass.getMethod("getPath").invoke(address).toString())

typealias DataChannel = io.ktor.utils.io.ByteReadChannel

/** A name as a value. */
data class NamedValue(val name: String)

// ---- okio ----
typealias FileStore = okio.FileSystem
typealias FilePath = okio.Path

/** An enum of five modes the facade hands out (firstMode ... fifthMode); ZapCommandOrdinalMap switches on it. */
@Suppress("EnumEntryName")
enum class ModeOption { first, second, third, fourth, fifth }

// ---- Update UI ----
typealias UpdatePermissionRequired = InstallPermissionRequired

/** The release notes of an offered update (none without a policy). */
val UpdatePolicy?.notes: Map<String, String> get() = this?.releaseNotes ?: emptyMap()

/** A banner button: its label and action. */
class BannerAction(@JvmField val label: String, @JvmField val onClick: () -> Any?)

/** Restart block of HomeUpdateBanner (kinds 19-22: the early returns and the end). */
class IntRestartLambda(private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    // Re-runs HomeUpdateBanner with the stored flags, lowest bit set, through updateChangedFlags;
    // kind plays no part.
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        HomeUpdateBanner(ComposeAdapters.updateChangedFlags(changed or 1), composer as UiComposer)
        return Unit
    }
}

/** Restart block of UpdateOverlay (kinds 0-3: the early returns and the end). */
class CallbackRestartLambda(private val kind: Int, private val changed: Int, private val onClose: () -> Any?) : (Any?, Any?) -> Any? {
    /**
     * The same restart for UpdateOverlay, passing the stored onClose first.
     */
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UpdateOverlay(onClose, composer as UiComposer, ComposeAdapters.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restart block of FullScreenUpdateSurface. */
class SurfaceRestartLambda(private val testTag: String, private val content: ComposableLambda2, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The same restart for FullScreenUpdateSurface, with its stored test tag and content.
        FullScreenUpdateSurface(testTag, content, composer as UiComposer, ComposeAdapters.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Back actions that do nothing (kinds 11-13: the download, install and forced screens keep the user). */
class EmptyLambda(private val kind: Int) : () -> Any? {
    /**
     * Every kind returns Unit without acting.
     */
    override fun invoke(): Any? = Unit
}

/** Back actions on the update model: kind 0 (permission screen) checks the permission again, 1 (failure) checks for an update again. */
class ViewModelLambda(private val viewModel: UpdateViewModel, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any kind but 0 calls check.
        if (kind == 0) viewModel.onInstallPermissionResult() else viewModel.check()
        return Unit
    }
}

/** LaunchedEffect bodies that move focus to the screen's first button (kinds 7-9). */
class FocusEffectLambda(private val focus: FocusHandle, private val unused: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // requestFocus throws IllegalStateException when the requester is attached to no focus
        // target; runCatching drops that, leaving focus where it was.
        runCatching { (ComposeValue.real(focus) as androidx.compose.ui.focus.FocusRequester).requestFocus() }
        return Unit
    }
}

// ---- View models and modifiers of the update UI ----
/** The owner's view-model factory (hiltViewModel's factory is remembered; this one is the owner's own). */
object ScopeUtils {
    /**
     * Returns factory unchanged; composer is not read.
     */
    fun rememberScope(factory: ViewModelProvider.Factory?, composer: Any): ViewModelProvider.Factory? = factory
}

object ActivityScopes {
    /**
     * An owner without a default factory yields null here and CreationExtras.Empty from extrasOf.
     */
    fun scopeOf(owner: ViewModelStoreOwner): ViewModelProvider.Factory? =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

    fun extrasOf(owner: ViewModelStoreOwner): CreationExtras =
        (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

object ModifierRoot {
    /**
     * Wraps the empty Modifier companion.
     */
    @JvmField val EMPTY: Modifier2 = Modifier2(Modifier)
}

object ModifierTags {
    /**
     * Unwraps the given modifier, appends the test tag and wraps the result again.
     */
    fun testTag(modifier: Any, tag: String): Modifier2 = Modifier2(Modifier2.real(modifier).testTag(tag))
}

object BaseExtensions {
    /**
     * The shape argument is unwrapped and cast to Shape before the background is added.
     */
    fun background(modifier: Any, color: Long, shape: Any): Modifier2 =
        Modifier2(ModifierShims.background(Modifier2.real(modifier), color, ComposeValue.real(shape) as androidx.compose.ui.graphics.Shape))
}

/** windowInsetsPadding(insets)'s element. */
fun InsetPaddingElement(insets: androidx.compose.foundation.layout.WindowInsets): Modifier =
    Modifier.windowInsetsPadding(insets)

/** zIndex(value)'s element. */
fun FloatModifierElement(value: Float): Modifier = Modifier.zIndex(value)
