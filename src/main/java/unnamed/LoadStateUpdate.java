/*
 * A paging event that carries source load states and optional mediator load states, with value
 * equality and a multi-line text form.
 */
package unnamed;

public final class LoadStateUpdate extends DefaultTransformer {
    public final LoadStateSet mediatorLoadStates;
    public final LoadStateSet sourceLoadStates;

    public LoadStateUpdate(LoadStateSet sourceLoadStates, LoadStateSet mediatorLoadStates) {
        this.sourceLoadStates = sourceLoadStates;
        this.mediatorLoadStates = mediatorLoadStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadStateUpdate)) {
            return false;
        }
        LoadStateUpdate loadStateUpdate = (LoadStateUpdate) obj;
        // sourceLoadStates is dereferenced directly, while the mediator goes through the null-safe
        // helper.
        return this.sourceLoadStates.equals(loadStateUpdate.sourceLoadStates) && ObfuscatedStateHelpers.safeEquals(this.mediatorLoadStates, loadStateUpdate.mediatorLoadStates);
    }

    @Override
    public final int hashCode() {
        // A null mediator contributes 0, consistent with equals treating two null mediators as
        // equal.
        int hash = this.sourceLoadStates.hashCode() * 31;
        LoadStateSet mediator = this.mediatorLoadStates;
        return hash + (mediator == null ? 0 : mediator.hashCode());
    }

    @Override
    public final String toString() {
        // A null mediator omits its line, so the text runs from the source line straight to the
        // closing "|)" before StringMargins.trimMargin runs.
        String str = "PageEvent.LoadStateUpdate (\n                    |   sourceLoadStates: " + this.sourceLoadStates + "\n                    ";
        LoadStateSet mediator = this.mediatorLoadStates;
        if (mediator != null) {
            StringBuilder r = new StringBuilder(str);
            r.append("|   mediatorLoadStates: ");
            r.append(mediator);
            r.append('\n');
            str = r.toString();
        }
        return StringMargins.trimMargin(str.concat("|)"));
    }
}
