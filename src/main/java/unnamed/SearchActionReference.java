/*
 * A bound function reference whose invoke casts its receiver to SearchViewModel and calls one of
 * its methods, chosen by kind.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;

/** The search reminder dialog's buttons as bound references: kind 7 SearchViewModel.onToggleReminder(), 8 onDialogDismiss(). */
public final class SearchActionReference extends FunctionReference implements Provider, ComposableLambda {
    public final byte kind;

    public SearchActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SearchViewModel viewModel = (SearchViewModel) receiver;
        // Only kind 7 toggles the reminder; every other kind, not just 8, dismisses the dialog.
        // Both paths return Unit.
        if (kind == 7) {
            viewModel.onToggleReminder();
        } else {
            viewModel.onDialogDismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
