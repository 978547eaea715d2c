/*
 * Checked exception that records the backup stage that failed, with the message "Backup " plus the
 * stage name in lower case.
 */
package unnamed;

import java.util.Locale;

public final class BackupException extends Exception {
    public final BackupStage type;

    public BackupException(BackupStage type, Exception cause) {
        super("Backup " + type.name().toLowerCase(Locale.ROOT), cause);
        this.type = type;
    }
}
