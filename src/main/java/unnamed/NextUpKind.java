/*
 * Three reasons a next-up entry is offered; declaration order fixes the ordinals.
 */
package unnamed;

/** Why an episode is next up: resume it, the next episode, or a new season (next_up_* strings). */
public enum NextUpKind {
    CONTINUE, NEXT_EPISODE, NEW_SEASON
}
