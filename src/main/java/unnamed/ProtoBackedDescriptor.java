/*
 * A descriptor that keeps its class proto together with the name resolver, type table, version
 * requirements and container it was read against, and returns them from its getters. createCopy
 * builds a new instance with a different owner, kind, annotations or name. The copy is given the
 * same proto and tables, so it reads the same serialized data as its source.
 */
package unnamed;

/**
 * Descriptor backed by a serialized proto together with the tables needed to read it.
 */
public final class ProtoBackedDescriptor extends DescriptorImplBase implements ClassLikeDescriptor {

    @Override
    public final FunctionDescriptorCore createCopy(
            int kind,
            AnnotationSet newAnnotations,
            Descriptor2 newOwner,
            FunctionDescriptorRef original,
            SymbolName newName,
            ModuleDescriptor2 source
    ) {
        newOwner.getClass();
        // Kind 0 is rejected with a NullPointerException from throw null, as in the constructor.
        if (kind == 0) {
            throw null;
        }
        newAnnotations.getClass();
        DescriptorImplBase originalBase = (DescriptorImplBase) original;
        SymbolName name;
        // A null newName keeps this descriptor's own name.
        if (newName == null) {
            name = getName();
            name.getClass();
        } else {
            name = newName;
        }
        // The copy receives the given original as its original and reuses this descriptor's proto
        // and tables rather than rebuilding them.
        FunctionDescriptorCore copy = new ProtoBackedDescriptor(
                newOwner,
                originalBase,
                newAnnotations,
                name,
                kind,
                this.classProto,
                this.nameResolver,
                this.typeTable,
                this.versionRequirements,
                this.parentContext,
                source
        );
        copy.copiedState = copiedState;
        return copy;
    }

    @Override
    public final Describable getContainerSource() {
        return parentContext;
    }

    @Override
    public final ProtoTypeTable getTypeTable() {
        return typeTable;
    }

    @Override
    public final ProtoMessage getProto() {
        return classProto;
    }

    @Override
    public final StringTableResolver getNameResolver() {
        return nameResolver;
    }

    public final ClassProto classProto;
    public final StringTableResolver nameResolver;
    public final ProtoTypeTable typeTable;
    public final VersionRequirements versionRequirements;
    public final Describable parentContext;

    public ProtoBackedDescriptor(
            Descriptor2 owner,
            DescriptorImplBase original,
            AnnotationSet annotations,
            SymbolName name,
            int kind,
            ClassProto classProto,
            StringTableResolver nameResolver,
            ProtoTypeTable typeTable,
            VersionRequirements versionRequirements,
            Describable parentContext,
            ModuleDescriptor2 source
    ) {
        // A null source is replaced with ModuleDescriptor2.NONE before the base class sees it; the
        // null checks on owner and annotations run only after super returns.
        super(owner, original, annotations, name, kind, source == null ? ModuleDescriptor2.NONE : source);
        owner.getClass();
        annotations.getClass();
        if (kind == 0) {
            throw null;
        }
        classProto.getClass();
        nameResolver.getClass();
        typeTable.getClass();
        versionRequirements.getClass();
        this.classProto = classProto;
        this.nameResolver = nameResolver;
        this.typeTable = typeTable;
        this.versionRequirements = versionRequirements;
        this.parentContext = parentContext;
    }

    public ProtoBackedDescriptor(
            Descriptor2 owner,
            AnnotationSet annotations,
            SymbolName name,
            int kind,
            ClassProto classProto,
            StringTableResolver nameResolver,
            ProtoTypeTable typeTable,
            VersionRequirements versionRequirements,
            Describable parentContext
    ) {
        // Form for a fresh descriptor: no original and a null source, which the main constructor
        // turns into ModuleDescriptor2.NONE.
        this(owner, null, annotations, name, kind, classProto, nameResolver, typeTable, versionRequirements, parentContext, null);
    }
}
