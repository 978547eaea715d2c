/*
 * Runnable that refreshes a player-state holder from a request: every mode rebuilds the state
 * through the owner and pushes it, and mode 0 also posts a timeline.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final byte mode;
    public final PlayerStateHost owner;
    public final PlayerHandle request;

    public ActionRunnable(PlayerStateHost owner, PlayerHandle request, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.request = request;
    }


    @Override
    public void run() {
        switch (mode) {
            case 0:
                // In mode 0 the state is updated before the timeline is posted.
                owner.stateHolder.update(owner.buildState(request));
                // Posts the request's own timeline only when its command set contains 17;
                // otherwise posts TimelineState.EMPTY.
                owner.timelineHolder.post(request.commands().has(17) ? request.timeline() : TimelineState.EMPTY);
                break;
            // Any mode other than 0 only updates the state and leaves the timeline holder
            // untouched.
            default:
                owner.stateHolder.update(owner.buildState(request));
                break;
        }
    }
}
