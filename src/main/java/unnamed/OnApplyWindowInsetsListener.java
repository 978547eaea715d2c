/*
 * Callback interface that takes a view and an insets snapshot and returns a snapshot.
 */
package unnamed;

import android.view.View;

interface WindowInsetsHandler {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
