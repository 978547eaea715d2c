/*
 * Bundles the tables needed to read the serialized declarations of one container: name resolver,
 * type table, version requirements and metadata version. The constructor builds a ProtoTypeReader
 * chained to a parent reader, then a ProtoMemberReader. Both readers are handed this context
 * before the constructor finishes. childContext creates a nested context that shares components
 * and parentContext and uses this context's type reader as the new one's parent.
 */
package unnamed;

import java.util.List;

public final class MetadataReadContext {

    public final MetadataComponents components;
    public final StringTableResolver nameResolver;
    public final Descriptor2 containingClass;
    public final ProtoTypeTable typeTable;
    public final VersionRequirements versionRequirementTable;
    public final MetadataVersionInfo metadataVersion;

    public final Describable parentContext;
    public final ProtoMemberReader memberDeserializer;
    public final ProtoTypeReader typeDeserializer;


    public MetadataReadContext(MetadataComponents components, StringTableResolver nameResolver, Descriptor2 containingClass, ProtoTypeTable typeTable, VersionRequirements versionRequirementTable, MetadataVersionInfo metadataVersion, Describable parentContext, ProtoTypeReader parent, List typeParameterProtos) {
        // components, typeTable, parentContext and parent are not checked here; the other five
        // arguments are required to be non-null via getClass.
        nameResolver.getClass();
        containingClass.getClass();
        versionRequirementTable.getClass();
        metadataVersion.getClass();
        typeParameterProtos.getClass();
        this.components = components;
        this.nameResolver = nameResolver;
        this.containingClass = containingClass;
        this.typeTable = typeTable;
        this.versionRequirementTable = versionRequirementTable;
        this.metadataVersion = metadataVersion;

        this.parentContext = parentContext;
        // The debug name quotes the containing class name; when parentContext is null, the
        // container part reads "[container not found]".
        this.typeDeserializer = new ProtoTypeReader(
                this, parent, typeParameterProtos, "Deserializer for \"" + containingClass.getName() + "\"",
                parentContext != null ? parentContext.getDebugName() : "[container not found]");
        this.memberDeserializer = new ProtoMemberReader(this);
    }

    public static MetadataReadContext childContextOf(MetadataReadContext context, NestedDescriptor kind, List typeParameterProtos) {
        return context.childContext(kind, typeParameterProtos, context.nameResolver, context.typeTable, context.versionRequirementTable, context.metadataVersion);
    }

    public final MetadataReadContext childContext(Descriptor2 descriptor, List typeParameterProtos, StringTableResolver nameResolver, ProtoTypeTable typeTable, VersionRequirements versionRequirementTable, MetadataVersionInfo metadataVersion) {
        typeParameterProtos.getClass();
        nameResolver.getClass();
        versionRequirementTable.getClass();
        metadataVersion.getClass();
        // Version requirements from the caller are taken only for metadata 1.4 or later: 1.4 and
        // 2.0 use the passed table, while 1.3 falls back to this context's own table.
        var vrt = (metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1) ? versionRequirementTable : this.versionRequirementTable;
        return new MetadataReadContext(
                this.components,
                nameResolver,
                descriptor,
                typeTable,
                vrt,
                metadataVersion,
                this.parentContext,
                this.typeDeserializer,
                typeParameterProtos
        );
    }


}
