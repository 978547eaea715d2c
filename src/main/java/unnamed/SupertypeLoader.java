/*
 * Type constructor for a class model backed by a Java class. The constructor keeps a LazyValue3
 * made from a ClassModelLambda, and getSupertypes returns its value. computeSupertypes builds the
 * list through reflection: it resolves and enhances each generic superclass and interface, then
 * appends an extra outer supertype and a mapped supertype found through an implements annotation
 * or a class-name table. It reports unresolved classes and returns the built-in any type when
 * nothing is left.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;

public final class SupertypeLoader extends TypeConstructorBase {
    public final LazyClassModel descriptor;
    /**
     * Cached supertype list, read by getSupertypes.
     */
    public final LazyValue3 supertypes;

    public SupertypeLoader(LazyClassModel classModel) {
        super(((ResolverComponents) classModel.context.components).storage, 0);
        this.descriptor = classModel;
        LazyContext outerContext = classModel.context;
        u74 storageManager = ((ResolverComponents) outerContext.components).storage;
        ClassModelLambda computation = new ClassModelLambda(classModel, (byte) 2);
        this.supertypes = new LazyValue3(storageManager, computation);
    }

    @Override
    public final Collection computeSupertypes() {
        LazyClassModel classModel = this.descriptor;
        LazyContext context = classModel.context;
        Class klass = classModel.javaClass.klass;
        Type objectType = Object.class;
        // Object itself has no Java supertypes.
        boolean isObject = klass.equals(Object.class);
        ew1 emptyList = ew1.o;
        Collection javaSupertypes;
        if (isObject) {
            javaSupertypes = emptyList;
        } else {
            ArraySpreadBuilder spread = new ArraySpreadBuilder(2);
            Type genericSuperclass = klass.getGenericSuperclass();
            // getGenericSuperclass is null for interfaces, so Object stands in; the superclass
            // comes first, followed by the interfaces in declaration order.
            spread.addElement(genericSuperclass != null ? genericSuperclass : objectType);
            spread.addSpread(klass.getGenericInterfaces());
            ArrayList spreadItems = spread.items;
            Iterable types = y73.x0(spreadItems.toArray(new Type[spreadItems.size()]));
            ArrayList wrapped = new ArrayList<>(SizeHints.sizeOrDefault(types, 10));
            javaSupertypes = wrapped;
            for (Type type : (Iterable<Type>) types) {
                wrapped.add(new JavaSupertypeRef(type));
            }
        }
        ArrayList kotlinSupertypes = new ArrayList<>(javaSupertypes.size());
        ArrayList unresolvedJavaSuperClasses = new ArrayList<>(0);
        AnnotationLookup annotations = classModel.annotations;
        // A supertype may be named by an implements annotation whose single attribute value is a
        // string holding a dotted class name.
        DescriptorProvider provider = annotations.find(KnownAnnotations.implementsAnnotation);
        ClassName kotlinName = null;
        if (provider != null) {
            Object singleOrNull = CollectionUtils.singleOrNull((Iterable) provider.getAttributes().values());
            ArgumentValue argument = singleOrNull instanceof QuotedStringValue ? (QuotedStringValue) singleOrNull : null;
            if (argument != null) {
                String fqName = (String) argument.value;
                if (fqName != null) {
                    int length = fqName.length();
                    // Example: "a.b" moves from BEGINNING to MIDDLE, then to AFTER_DOT, then back
                    // to MIDDLE and is kept; "a." ends in AFTER_DOT and "a..b" fails at the second
                    // dot, so both are dropped.
                    NameParseState state = NameParseState.BEGINNING;
                    boolean wellFormed = true;
                    // accepts only dotted Java identifiers that do not end with a dot
                    for (int i = 0; i < length && wellFormed; i++) {
                        char charAt = fqName.charAt(i);
                        switch (state) {
                            case BEGINNING:
                            case AFTER_DOT:
                                if (Character.isJavaIdentifierStart(charAt)) {
                                    state = NameParseState.MIDDLE;
                                } else {
                                    wellFormed = false;
                                }
                                break;
                            case MIDDLE:
                                if (charAt == '.') {
                                    state = NameParseState.AFTER_DOT;
                                } else if (!Character.isJavaIdentifierPart(charAt)) {
                                    wellFormed = false;
                                }
                                break;
                            default:
                                // Any other state reports an unexpected branch, and the whole
                                // computation returns null.
                                ErrorReporter.unexpectedBranch();
                                return null;
                        }
                    }
                    if (wellFormed && state != NameParseState.AFTER_DOT) {
                        kotlinName = new ClassName(fqName);
                    }
                }
            }
        }
        if (kotlinName != null) {
            DottedName path = kotlinName.path;
            // An annotated name is kept only when it is not the root and lies under
            // BuiltinPackages.root.
            if (path.isRoot() || !path.startsWith(BuiltinPackages.root)) {
                kotlinName = null;
            }
        }
        Context2 ic = Context2.INVARIANT;
        ClassContainer an;
        ClassName targetName = kotlinName;
        if (targetName == null) {
            // Without a usable annotation, the class's own name is looked up in ImplementsMapping.
            targetName = (ClassName) ImplementsMapping.byClassName.get(DescriptorNames.classNameOf(classModel));
        }
        if (targetName == null) {
            an = null;
        } else {
            ModuleModel module = ((ResolverComponents) context.components).module;
            DottedName path = targetName.path;
            path.isRoot();
            // The target is looked up by its last segment in its parent package's member scope; a
            // classifier that is not a PackageFragmentRef leaves no mapped type.
            zr0 classifier = module.packageView(targetName.parent()).memberScope.findClassifier(path.lastSegment(), LookupOrigin.FROM_JAVA_LOADER);
            PackageFragmentRef classRef = classifier instanceof PackageFragmentRef ? (PackageFragmentRef) classifier : null;
            if (classRef == null) {
                an = null;
            } else {
                int size = classRef.typeConstructor().getParameters().size();
                List parameters = classModel.typeConstructor.getParameters();
                int parameterCount = parameters.size();
                // Equal parameter counts map each of this class's parameters, in order, to an
                // invariant argument of the target; for example, a class with parameters K and V
                // and a two-parameter target give the arguments K, V.
                if (parameterCount == size) {
                    ArrayList arguments = new ArrayList<>(SizeHints.sizeOrDefault(parameters, 10));
                    Iterator it = parameters.iterator();
                    while (it.hasNext()) {
                        zr0 parameter = (TypeParamModel) it.next();
                        arguments.add(new TypeArg(parameter.b0(), ic));
                    }
                    an = CancellationCheck.withArguments(k48.q, classRef, arguments);
                } else if (parameterCount != 1 || size <= 1 || kotlinName != null) {
                    an = null;
                } else {
                    TypeArg typeArg = new TypeArg(((TypeParamModel) CollectionUtils.single(parameters)).b0(), ic);
                    // Here the single parameter is repeated once for each index the span from 1 to
                    // size yields.
                    IndexSpan span = new SteppedIndexSpan(1, size, 1);
                    ArrayList arguments = new ArrayList<>(SizeHints.sizeOrDefault(span, 10));
                    Iterator it = span.iterator();
                    while (((IndexSpanIterator) it).hasMore) {
                        ((IndexIterator) it).nextInt();
                        arguments.add(typeArg);
                    }
                    an = CancellationCheck.withArguments(k48.q, classRef, arguments);
                }
            }
        }

        for (JavaSupertypeRef supertypeRef : (Collection<JavaSupertypeRef>) javaSupertypes) {
            // Each Java supertype is resolved as a supertype use and enhanced with type-use
            // qualifiers; a null enhanced result falls back to the resolved type.
            ClassContainer resolved = ((TaggedHelper) context.resolver).resolveType(supertypeRef, TypeAttrs.of(UsageKind.SUPERTYPE, false, null, 7));
            TypeEnhancer enhancer = new TypeEnhancer(null, false, context, QualifierTarget.TYPE_USE, true);
            EnhancementQualifiers qualifiers = enhancer.enhance(resolved, emptyList, null, false);
            boolean enhanced = enhancer.isEnhanced();
            ClassContainer supertype = cd0.e(resolved.baseType(), qualifiers, 0, enhanced).d();
            if (supertype == null) {
                supertype = resolved;
            }
            // A supertype whose descriptor is a w35 is recorded as unresolved, yet it still goes
            // through the checks below.
            if (supertype.typeConstructor().getDescriptor() instanceof w35) {
                unresolvedJavaSuperClasses.add(supertypeRef);
            }
            // The supertype that shares the mapped type's constructor is skipped because the
            // mapped type is appended at the end; types that TypeChecks.shouldOmit flags are
            // skipped too.
            if (!y73.z(supertype.typeConstructor(), an != null ? an.typeConstructor() : null) && !TypeChecks.shouldOmit(supertype)) {
                kotlinSupertypes.add(supertype);
            }
        }
        PackageFragmentRef extraClass = classModel.extraSupertypeClass;
        ClassContainer outerSupertype;
        if (extraClass != null) {
            // The extra class's type is substituted using the type parameter maps merged with this
            // class model.
            SubstitutionMap substitution = PlayerUtil.mergeTypeParameterMaps(extraClass, classModel);
            outerSupertype = new NodeWrapper(substitution).substitute(extraClass.b0(), ic);
        } else {
            outerSupertype = null;
        }
        // The result is ordered as the Java supertypes, then the extra outer supertype, then the
        // mapped one.
        if (outerSupertype != null) {
            kotlinSupertypes.add(outerSupertype);
        }
        if (an != null) {
            kotlinSupertypes.add(an);
        }
        // Any unresolved supertype is reported, and the supertypes that did resolve are still
        // returned.
        if (!unresolvedJavaSuperClasses.isEmpty()) {
            ArrayList classifiers = new ArrayList<>(SizeHints.sizeOrDefault(unresolvedJavaSuperClasses, 10));
            for (JavaTypeRef javaType : (ArrayList<JavaTypeRef>) unresolvedJavaSuperClasses) {
                // The reported names come from the reflected types' toString.
                classifiers.add(((JavaSupertypeRef) javaType).type.toString());
            }
            Assertions.report("Incomplete hierarchy for class ", classModel.getName(), ", unresolved classes ", classifiers);
        }
        if (!kotlinSupertypes.isEmpty()) {
            return CollectionUtils.toList(kotlinSupertypes);
        }
        // When nothing was collected, the result is the module's built-in any type, wrapped by
        // y73.w0.
        return y73.w0(((ResolverComponents) context.components).module.builtinTypes.anyType());
    }

    @Override
    public final List getSupertypes() {
        return (List) this.supertypes.get();
    }

    @Override
    public final cd0 getDefaultScope() {
        return cd0.D;
    }

    @Override
    public final PackageFragmentRef getOwnerClass() {
        return this.descriptor;
    }

    @Override
    public final zr0 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final String toString() {
        return this.descriptor.getName().asString();
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
