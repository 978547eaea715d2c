/*
 * Immutable holder: the constructor stores the label, pending removal and notice unchanged and
 * checks none of them, so nulls pass through.
 */
package unnamed;

/** The selected playlist's sync as the home screen shows it: its label, a removal waiting for the user, a notice. */
public final class SyncStatus {
    public final String label;
    public final PendingRemoval pendingRemoval;
    public final NoticeMessage notice;

    public SyncStatus(String label, PendingRemoval pendingRemoval, NoticeMessage notice) {
        this.label = label;
        this.pendingRemoval = pendingRemoval;
        this.notice = notice;
    }
}
