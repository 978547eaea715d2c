/*
 * Two-argument predicate that is true only when its first argument equals the first stored
 * provider and its second equals the second, compared with Equality.areEqual.
 */
package unnamed;

public final class PairPredicate
implements BinaryFunction {
    public final TemplateProvider first;
    public final TemplateProvider second;

    public PairPredicate(TemplateProvider first, TemplateProvider second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object iconRenderSpecs, Object fontConfigs) {
        // Both arguments are cast to Descriptor2, so any other type throws ClassCastException.
        Descriptor2 iconRenderSpecs2 = (Descriptor2)iconRenderSpecs;
        Descriptor2 fontConfigs2 = (Descriptor2)fontConfigs;
        return Equality.areEqual(iconRenderSpecs2, this.first) && Equality.areEqual(fontConfigs2, this.second);
    }
}
