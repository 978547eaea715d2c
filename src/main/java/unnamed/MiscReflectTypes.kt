/*
 * Gives kotlin-reflect's type and descriptor classes local names and thin accessors, and supplies
 * KType implementations for both type models. The descriptor helpers for qualified names,
 * built-ins, Java-to-Kotlin class mapping, internal names, type construction and substitution all
 * delegate straight to kotlin-reflect's internal API. TypeModel tells callers which model to
 * build. ParameterMapping, passed through StarSubstitutor, replaces chosen type parameters with
 * star projections. The fail and reject functions end control flow with an exception that carries
 * a message, optionally followed by a value.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection

/*
 * MiscHelpers' kotlin-reflect names: the KType models (descriptor-based and the newer simple one)
 * and the descriptor classes they are built from, all real classes of the kotlin-reflect jar.
 */
typealias KotlinType = KType
/**
 * Aliases add no new type: each name is interchangeable with its target.
 */
typealias TypeValue = KType
typealias KotlinClass<T> = KClass<T>
typealias SimpleTypeRef = SimpleType
typealias ClassName = ClassDescriptor
typealias TypeName = FqNameUnsafe
typealias TypeParameterRef = TypeParameterDescriptor
/**
 * ClassifierRef is kotlin-reflect's internal descriptor KotlinType, while the alias KotlinType
 * above names the public KType, so code using both must not mix them up.
 */
typealias ClassifierRef = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias ClassDeclaration = ClassifierDescriptorWithTypeParameters
typealias GenericDeclaration = CallableDescriptor
typealias ProjectionVariance = Variance

/** Which KType model kotlin-reflect builds (the descriptor-based K1 one on request). */
object TypeModel {
    /**
     * Boolean.getBoolean is true only when the system property exists and equals "true", ignoring
     * case; it is read on every access, so setting the property later changes the answer.
     */
    val descriptorBased: Boolean get() = java.lang.Boolean.getBoolean("kotlin.reflect.jvm.useK1Implementation")
}

/**
 * Inside each of these bodies the name resolves to the receiver's own member property, not back to
 * the extension, so none of them recurses.
 */
fun kotlin.reflect.jvm.internal.impl.types.KotlinType.constructorRef(): TypeConstructor = constructor
fun kotlin.reflect.jvm.internal.impl.types.KotlinType.attributes(): TypeAttributes = attributes
fun kotlin.reflect.jvm.internal.impl.types.KotlinType.arguments(): List<TypeProjection> = arguments
/**
 * Returns null when the constructor has no declaring classifier.
 */
fun TypeConstructor.declaration(): ClassifierDescriptor? = declarationDescriptor
fun TypeConstructor.parameters(): List<TypeParameterDescriptor> = parameters
fun ClassifierDescriptor.typeConstructor(): TypeConstructor = typeConstructor
fun DeclarationDescriptor.containingDeclaration(): DeclarationDescriptor? = containingDeclaration
fun KotlinBuiltIns.classByName(name: FqName): ClassDescriptor = getBuiltInClassByFqName(name)
fun KotlinBuiltIns.defaultBoundType(): SimpleType = defaultBound
/**
 * KClass.qualifiedName is null for local and anonymous classes.
 */
fun KClass<*>.qualifiedName(): String? = qualifiedName

/**
 * A KType over a descriptor-model type (kotlin-reflect's DescriptorKType is internal to it).
 */
class WrappedType(val inner: kotlin.reflect.jvm.internal.impl.types.KotlinType, private val computeJavaType: (() -> java.lang.reflect.Type)?) : KType {
    /**
     * Only isMarkedNullable reads the wrapped type; classifier, arguments and annotations are
     * reported as null or empty.
     */
    override val classifier: KClassifier? get() = null
    override val arguments: List<KTypeProjection> get() = emptyList()
    override val isMarkedNullable: Boolean get() = inner.isMarkedNullable
    override val annotations: List<Annotation> get() = emptyList()
}

/**
 * A KType of the newer model with its flags (kotlin-reflect's SimpleKType is internal to it); a
 * read-only collection type keeps the [CollectionBinding] it came from.
 */
class ResolvedClassType(
    override val classifier: KClassifier?,
    override val arguments: List<KTypeProjection>,
    val nullable: Boolean,
    override val annotations: List<Annotation>,
    val outerType: KType?,
    val markedSuspend: Boolean,
    val definitelyNotNull: Boolean,
    val raw: Boolean,
    val binding: CollectionBinding?,
    private val computeJavaType: (() -> java.lang.reflect.Type)?
) : KType {
    /**
     * Reports the nullable flag exactly as given; definitelyNotNull and the other flags are kept
     * in separate properties and do not affect it.
     */
    override val isMarkedNullable: Boolean get() = nullable
}

/** A collection class under its read-only name. */
class CollectionBinding(val readOnlyName: FqName, val classifier: KClass<*>)

fun fqNameOf(declaration: DeclarationDescriptor): FqNameUnsafe = DescriptorUtils.getFqName(declaration)
fun qualifiedNameOf(declaration: DeclarationDescriptor): FqName = DescriptorUtils.getFqNameSafe(declaration)
val FqName.name: FqNameUnsafe get() = toUnsafe()
fun builtInsOf(declaration: DeclarationDescriptor): KotlinBuiltIns = DescriptorUtilsKt.getBuiltIns(declaration)
/**
 * Returns null unless the name is a mutable collection type; for example
 * kotlin.collections.MutableList maps to kotlin.collections.List.
 */
fun mutableToReadOnly(name: FqNameUnsafe): FqName? = JavaToKotlinClassMap.INSTANCE.mutableToReadOnly(name)
/**
 * Gives the Java class id for a Kotlin name, such as java.lang.String for kotlin.String, or null
 * when no mapping exists.
 */
fun javaClassIdFor(name: FqNameUnsafe): ClassId? = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(name)
/**
 * Uses slashes for packages and $ for nesting; for example java.util.Map.Entry becomes
 * java/util/Map$Entry.
 */
fun internalNameOf(classId: ClassId): String = JvmClassName.internalNameByClassId(classId)
/**
 * Computes the JVM internal name with kotlin-reflect's default type-mapping configuration.
 */
fun renderName(declaration: ClassDescriptor, strategy: BoundaryStrategy): String = DescriptorBasedTypeSignatureMappingKt.computeInternalName(declaration, TypeMappingConfigurationImpl.INSTANCE)
/**
 * The arguments line up with the constructor's parameters by position.
 */
fun simpleType(attributes: TypeAttributes, constructor: TypeConstructor, arguments: List<TypeProjection>, nullable: Boolean): SimpleType =
    KotlinTypeFactory.simpleType(attributes, constructor, arguments, nullable)
fun rebindClassifier(name: FqName, classifier: KClass<*>): CollectionBinding = CollectionBinding(name, classifier)
fun StarSubstitutor(substitution: TypeSubstitution): TypeSubstitutor = TypeSubstitutor.create(substitution)

/**
 * failWith throws IllegalStateException; the three functions after it throw
 * IllegalArgumentException. Returning Nothing lets callers use any of them as an expression, for
 * example after ?:.
 */
fun failWith(message: String): Nothing = throw IllegalStateException(message)
/**
 * The value is appended with no separator: rejectValue(42, "Unknown kind: ") gives "Unknown kind:
 * 42", and a null value appends "null".
 */
fun failWithValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
fun rejectValue(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
fun rejectType(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)

/** Star projections for the given type parameters' constructors (any other constructor stays). */
class ParameterMapping(private val constructors: List<TypeConstructor>, private val kind: Byte) : TypeConstructorSubstitution() {
    // Membership uses equals over the list; returning null leaves the type unchanged, and a listed
    // constructor whose declaration is not a type parameter throws ClassCastException.
    override fun get(key: TypeConstructor): TypeProjection? =
        if (key in constructors) TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor) else null
}
