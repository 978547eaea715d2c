/*
 * Declared from lowest to highest, so ordinal order matches priority order.
 */
package unnamed;

/**
 * Priority of a scroll run through a ScrollBehavior (Compose's MutatePriority): a higher one
 * cancels a running lower one.
 */
public enum ScrollPriority {
    Default,
    UserInput,
    PreventUserInput
}
