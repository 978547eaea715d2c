/*
 * Decides a compatibility code, 1 or 3, for a sub type against a super type that is a classifier
 * without type parameters. The direct match check must first report code 0. Then the super type's
 * mapped supertypes, its receiver container and its outer type are scanned, and any of these with
 * value parameters and a classifier that is not an IgnoredType ends the check with 3. Only when
 * none qualifies is the sub type substituted and tested for strict subtyping, and only that test
 * can yield 1.
 */
package unnamed;

import java.util.List;

public final class CompatibilityChecker implements TypeCompatibilityRule {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final int resolveCompatibility(TemplateProvider subType, TemplateProvider superType, CheckContext context) {
        if (superType instanceof ClassifierType) {
            ClassifierDescriptor descriptor = (ClassifierType) superType;
            if (descriptor.getTypeParameters().isEmpty()) {
                MatchOutcome match = TypeChecker.computeMatch(subType, superType);
                // A null match counts as code 0, so the scan still runs.
                if ((match != null ? match.getCode() : 0) == 0) {
                    List supertypes = descriptor.getSupertypes();
                    ListSource supertypeSource = new ListSource(supertypes, (byte) 0);
                    TransformedIterable mapped = new TransformedIterable(supertypeSource, Transform.TYPE_MAPPER);
                    ClassContainer receiver = descriptor.receiverContainer;
                    FlattenedSequence containers = IterableUtils.flatten(ArraySequences.asSequence(new ItemSource[]{mapped, new ContainerSource(receiver, (byte) 3)}));
                    FallbackType outerType = descriptor.outerType;
                    // listOfNotNull leaves this list empty when there is no outer type, so the
                    // chain then covers only the supertypes and the receiver.
                    List outerTypes = CommonUtils.listOfNotNull(outerType != null ? outerType.getType() : null);
                    FlattenedSequence allContainers = IterableUtils.flatten(ArraySequences.asSequence(new ItemSource[]{containers, new ListSource(outerTypes, (byte) 0)}));
                    FlattenedIterator iterator = new FlattenedIterator(allContainers);
                    ClassContainer container;
                    // The loop keeps pulling containers while each has no value parameters or has
                    // an ignored classifier; the first other container leaves the loop and falls
                    // through to return 3.
                    do {
                        if (!iterator.hasNext()) {
                            TemplateProvider substituted = (TemplateProvider) subType.substitute(new SubstitutorBuilder().build());
                            if (substituted == null) {
                                return 3;
                            }
                            if (substituted instanceof FunctionalType) {
                                FunctionalType functional = (FunctionalType) substituted;
                                if (!functional.getTypeParameters().isEmpty()) {
                                    // A functional type with its own type parameters is rebuilt
                                    // with defaults before the subtype test.
                                    substituted = functional.newCopyBuilder().withDefaults().build();
                                }
                            }
                            int resultCode = TypeChecker.strict.isSubtype(substituted, superType, false).getCode();
                            ComposeIntrinsics.checkCode(resultCode);
                            switch (CompatibilityWhenMappings.$EnumSwitchMapping$0[ComposeIntrinsics.toResultKind(resultCode)]) {
                                case 1:
                                    return 1;
                                default:
                                    return 3;
                            }
                        }
                        container = (ClassContainer) iterator.next();
                    } while (container.getValueParameters().isEmpty() || container.getClassifier() instanceof IgnoredType);
                }
            }
        }
        return 3;
    }
}
