/*
 * Exposes a function's details from a FunctionData. Name, parameters, type parameters and return
 * info come straight from its fields. Flags such as suspend or inline are read through
 * MetadataFlags. The return type and source class come from two LazyHolder values set up in the
 * constructor.
 */
package unnamed;

import java.util.List;

public final class gm3 extends FunctionDescriptorBase {

    public final FunctionData data;

    public final LazyHolder returnTypeHolder;

    public final LazyHolder sourceClassHolder;

    public gm3(DeclarationName declarationName, String str, Object obj, FunctionData functionData) {
        super(declarationName, str, obj);
        // Fails early on null data, before any field is set.
        functionData.getClass();
        this.data = functionData;
        // Both holders are made by LayoutUtils.lazy with xu3.PUBLICATION, and the two fm3
        // initializers receive declarationName and this in opposite orders.
        fm3 returnTypeInit = new fm3(declarationName, this);
        xu3 publication = xu3.PUBLICATION;
        this.returnTypeHolder = LayoutUtils.lazy(publication, returnTypeInit);
        this.sourceClassHolder = LayoutUtils.lazy(publication, new fm3(this, declarationName));
    }

    @Override
    public final ReceiverInfo getContextReceiver() {
        // Each flag accessor pairs one MetadataFlags entry with its own properties index: 23
        // context receiver, 24 external, 25 tailrec, 26 operator, 28 inline, 29 suspend.
        return (ReceiverInfo) MetadataFlags.contextReceiverFlag.read(MetadataFlags.properties[23], this.data);
    }

    @Override
    public final List getTypeParameters() {
        // Returns the list held in data, not a new one.
        return this.data.typeParameters;
    }

    @Override
    public final ReturnInfo getReturn() {
        return this.data.returnInfo;
    }

    @Override
    public final xd3 getSignature() {
        xd3 signature = SignatureResolver.resolve(this.data).signature;
        if (signature != null) {
            return signature;
        }
        // When the resolved signature is null, SymbolRef.fail is called with this descriptor and
        // the message; if fail returns, getSignature returns null.
        SymbolRef.fail(this, "No signature for function: ");
        return null;
    }

    @Override
    public final KotlinTypeRef getReturnType() {
        return (KotlinTypeRef) this.returnTypeHolder.getValue();
    }

    @Override
    public final List getParameters() {
        return this.data.parameters;
    }

    @Override
    public final boolean isSuspend() {
        return MetadataFlags.suspendFlag.test(MetadataFlags.properties[29], this.data);
    }

    @Override
    public final String getName() {
        return this.data.name;
    }

    @Override
    public final boolean isOperator() {
        return MetadataFlags.operatorFlag.test(MetadataFlags.properties[26], this.data);
    }

    @Override
    public final ah3 getSourceClass() {
        return (ah3) this.sourceClassHolder.getValue();
    }

    @Override
    public final boolean isInline() {
        return MetadataFlags.inlineFlag.test(MetadataFlags.properties[28], this.data);
    }

    @Override
    public final boolean isExternal() {
        return MetadataFlags.externalFlag.test(MetadataFlags.properties[24], this.data);
    }

    @Override
    public final boolean isTailrec() {
        return MetadataFlags.tailrecFlag.test(MetadataFlags.properties[25], this.data);
    }
}
