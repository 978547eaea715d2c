/*
 * Picks an AndroidX document contract: kind 0 gives CreateDocument for an application/octet-stream
 * file, and any other kind gives OpenDocument.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** The backup page's document pickers: kind 0 creates the export file, kind 1 opens a backup to import. */
public final class DocumentContract {
    public final ActivityResultContract real;

    public DocumentContract(byte kind) {
        this.real = kind == 0 ? new ActivityResultContracts.CreateDocument("application/octet-stream") : new ActivityResultContracts.OpenDocument();
    }
}
