/*
 * Gives holders of UpdateInstaller one read-only property that the refresh code can depend on.
 */
package unnamed

/** What refreshTrigger runs the update actions on: the holder of the app's UpdateInstaller. */
interface UpdateHost {
    val updater: UpdateInstaller
}
