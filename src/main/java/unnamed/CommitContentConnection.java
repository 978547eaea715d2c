/*
 * Forwards rich-content commits from an input method to the connection's target, reporting false
 * when there is no target.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputContentInfo;

public class CommitContentConnection extends DelegatingInputConnection {
    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // A null target means the content is refused; otherwise the arguments reach the target
        // unchanged.
        ConnectionTarget connectionTarget = this.target;
        return connectionTarget != null && connectionTarget.commitContent(inputContentInfo, i, bundle);
    }

    public CommitContentConnection(ConnectionTarget connectionTarget, ActionDispatcher2 actionDispatcher2) {
        super(connectionTarget, actionDispatcher2);
    }
}
