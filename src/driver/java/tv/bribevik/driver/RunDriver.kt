/*
 * Entry point that passes the script and screenshot paths to DriverSession through system
 * properties and runs only its run method under JUnit, with "-" (stdin) and target/driver as
 * defaults.
 */
package tv.bribevik.driver

import org.junit.runner.JUnitCore
import org.junit.runner.Request
import kotlin.system.exitProcess

/**
 * The run driver: starts the app the way its users start it (the launcher activity, here under
 * Robolectric) and follows a script of steps read from a file or stdin. It is no test: JUnit only
 * hosts Robolectric's sandbox for [DriverSession].
 *
 * Usage: RunDriver [script-file] [screenshot-dir]   (script from stdin when no file or "-")
 * Steps, one a line (# starts a comment):
 *   key <NAME>[ <count>]   a key press: UP DOWN LEFT RIGHT CENTER ENTER BACK MENU or any KEYCODE_ name
 *   text <characters>      typed into the focused field ($SERVER: the stand-in server's base URL)
 *   wait <ms>              idles the loopers and advances the clock
 *   work                   runs WorkManager's pending work
 *   playlist <user> <pass> adds the stand-in server's Xtream account (started on a free port), synced
 *   player                 prints the app player's stream and state
 *   update <key=value&...> points update_url at the stand-in server's policy with those update.properties
 *                          keys overridden, and starts the app again (a new launcher activity)
 *   print                  prints the screen (done after every step too)
 *   pick <path>            answers the document picker the app opened with that file
 */
fun main(args: Array<String>) {
    // System properties carry the arguments because run executes inside Robolectric's sandbox and
    // is not called directly.
    System.setProperty("driver.script", args.getOrElse(0) { "-" })
    System.setProperty("driver.shots", args.getOrElse(1) { "target/driver" })
    val result = JUnitCore().run(Request.method(DriverSession::class.java, "run"))
    // Failures, such as an unknown step or a missing picker, are printed as stack traces on
    // stderr.
    result.failures.forEach { System.err.println(it.trace) }
    // Exits with 0 for a clean run and 1 otherwise; exitProcess ends the JVM even while app
    // threads are still alive.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
