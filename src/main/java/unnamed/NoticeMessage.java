/*
 * Two counts fixed at construction and holding no logic; whatever shows the notice reads them as
 * they are.
 */
package unnamed;

/** The last sync's one-time notice (the home screen shows it until cleared): channels rematched, user data purged. */
public final class NoticeMessage {
    public final int rematched;
    public final int purged;

    public NoticeMessage(int rematched, int purged) {
        this.rematched = rematched;
        this.purged = purged;
    }
}
