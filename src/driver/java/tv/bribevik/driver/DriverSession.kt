/*
 * Runs the app's launcher activity inside Robolectric and plays a line-based script against it,
 * one step per line. run first prepares the environment: key-driven focus, WorkManager's clock, a
 * validated network, the memory class and native graphics. It then starts the activity, and after
 * the start and after every step, show prints the visible text of the activity and of any showing
 * dialog, prints new crash files and saves a PNG of the screen. Key steps go through dispatch,
 * which sends each event to the showing dialog if there is one, else to the activity. The texts
 * list filled by the latest print is where the http step reads its address from.
 */
package tv.bribevik.driver

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import tv.bribevik.app.BribevikApplication
import unnamed.PlaybackController
import unnamed.PlaybackState
import unnamed.PlaylistCache

/** One run of the app under Robolectric, driven by the script that [main] names. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class DriverSession {
    /**
     * Replaced by start and by the recreate step; dispatch, pick and show always read the current
     * one, so it must be reassigned whenever the controller produces a new instance.
     */
    private lateinit var activity: Activity
    /**
     * Kept so start can pause, stop and destroy the previous activity before launching another.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<Activity>
    /**
     * Resolved once in run; start reuses it each time the app is started again.
     */
    private lateinit var launch: android.content.Intent
    /**
     * Counts calls to show, numbering both the printed headings and the screenshot files; the
     * print right after the first start is step 1.
     */
    private var step = 0

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Fails the run at once when the package declares no launcher activity, since nothing
        // could be started.
        launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        // A TV is driven by keys: the device is out of touch mode, so focus is shown and moved by D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Done before the activity starts, so WorkManager is initialized here with the
        // looper-driven clock rather than on demand with the application's plain configuration.
        WorkRunner.install(context)
        // The network is validated (a player error reads as offline on a network that is not).
        context.getSystemService(android.net.ConnectivityManager::class.java)!!.let { cm -> shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, cm.getNetworkCapabilities(cm.activeNetwork)!!.also { shadowOf(it).addCapability(16) }) }
        // A TV box's memory: Robolectric's default memory class (16 MB) reads as a low-memory device, which gets no mini preview.
        shadowOf(context.getSystemService(android.app.ActivityManager::class.java)!!).setMemoryClass(256)
        // The native graphics' JNI constants are set up on this (main) thread: set up first on an image
        // loader's thread (a channel logo decoded off the main thread), the lookup of java.nio's classes fails and aborts the run.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        // start idles 500 ms, so the first screen is composed before show prints it as step 1.
        start()
        show("start")
        val script = System.getProperty("driver.script", "-")
        // With "-" (the default) the script is read from stdin until end of input; otherwise it is
        // read from the named file.
        val lines = if (script == "-") generateSequence(::readLine).toList() else File(script).readLines()
        // A script that picks files has a document picker installed (the backup page's import opens it, `pick` answers it).
        if (lines.any { it.trim().startsWith("pick ") }) shadowOf(context.packageManager).addResolveInfoForIntent(android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*"),
            android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.documentsui"; name = "Picker" } })
        for (raw in lines) {
            // Everything from the first # on is dropped, including a # inside a text or http
            // argument; blank lines are skipped and get no step number.
            val line = raw.substringBefore('#').trim()
            if (line.isEmpty()) continue
            // The first word picks the step and rest is what follows the first space, empty when
            // there is none: "key DOWN 3" gives rest "DOWN 3", which presses DPAD_DOWN three
            // times, while "key DOWN" defaults the count to 1.
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            // Every step is followed by show, so print does nothing itself; recreate rereads the
            // new activity before idling; allow needs at least three words; an unknown word
            // throws, which ends the run as a failed test.
            when (word) {
                "key" -> repeat(rest.substringAfter(' ', "1").toInt()) { press(keyCode(rest.substringBefore(' '))) }
                "text" -> KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(rest.replace("\$SERVER", if ("\$SERVER" in rest) unnamed.AddPlaylistFixture.base else "").toCharArray())
                    ?.forEach { dispatch(it); idle(16) }
                "hold" -> { val code = keyCode(rest); val window = dialog(); dispatch(remoteKey(KeyEvent.ACTION_DOWN, code)); idle(100); Thread.sleep(1000); idle(900) // Compose times a key long press on the wall clock
                    // the up goes where the down went, cancelled if a window came on top meanwhile (as Android's input dispatcher does)
                    remoteKey(KeyEvent.ACTION_UP, code, if (dialog() == window) 0 else KeyEvent.FLAG_CANCELED).let { window?.dispatchKeyEvent(it) ?: activity.dispatchKeyEvent(it) }; idle(100) }
                "wait" -> idle(rest.toLong())
                "work" -> runPendingWork(context)
                "playlist" -> addStandInPlaylist(context, rest)
                "player" -> printPlayer(context)
                "update" -> update(context, rest)
                "pin" -> setPin(context, rest)
                "lock" -> lockCategory(context, rest)
                "print" -> Unit
                "recreate" -> { controller.recreate(); activity = controller.get(); idle(500) }
                "crash" -> Thread.getDefaultUncaughtExceptionHandler()?.uncaughtException(Thread.currentThread(), IllegalStateException(rest)) // through the Application's crash writer
                "allow" -> runBlocking { val (playlist, type, category) = rest.split(' '); unnamed.CategoryFilterDao((context as BribevikApplication).container.database.get() as tv.bribevik.core.database.BribevikDatabase).insertAll(listOf(unnamed.CategoryFilterEntity((context.container.sessionRepository.get() as unnamed.SessionRepository).activeProfileId().first(), playlist.toLong(), type, category))) }
                "pick" -> pick(File(rest).absoluteFile)
                "http" -> http(rest.split(' ', limit = 3))
                "notifications" -> shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach { println("--- notification " + it.channelId + ": " + it.extras.getCharSequence("android.title") + " / " + it.extras.getCharSequence("android.text") + " -> " + shadowOf(it.contentIntent).savedIntent.component?.className) }
                else -> error("unknown step: $line")
            }
            // The step's line, with its comment stripped, is the printed title.
            show(line)
        }
    }

    /** Starts the launcher activity (again: the previous one is closed first, the process lives on). */
    private fun start() {
        // Runs only on a restart; the old activity is torn down first so only one is live, while
        // the application object and its container stay the same.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup moves the new activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(type, launch).setup()
        activity = controller.get()
        idle(500)
    }

    /**
     * Points the update_url setting at the stand-in server's policy (started once on a free port),
     * `<key=value&...>` overriding update.properties' keys, and starts the app again: the start's
     * gate and the update check read that policy.
     */
    private fun update(context: Context, query: String) {
        // The query "a=1" gives base/update/policy.json?a=1; an empty query adds no question mark.
        val url = unnamed.AddPlaylistFixture.base + "/update/policy.json" + (if (query.isEmpty()) "" else "?$query")
        val settings = (context as BribevikApplication).container.settings.get() as unnamed.SettingsRepository
        // Saved before the restart so the new activity reads the new URL.
        runBlocking { settings.setUpdateUrl(url) }
        println("update_url $url")
        start()
        // start already idles 500 ms; this gives the policy reads a further second of looper time
        // before the screen is printed.
        idle(1000)
    }

    /**
     * The four arrows and CENTER/OK map directly; any other name is uppercased and prefixed with
     * KEYCODE_ unless it already starts with that prefix, so "back" becomes KEYCODE_BACK.
     */
    private fun keyCode(name: String): Int = when (name.uppercase()) {
        "UP" -> KeyEvent.KEYCODE_DPAD_UP
        "DOWN" -> KeyEvent.KEYCODE_DPAD_DOWN
        "LEFT" -> KeyEvent.KEYCODE_DPAD_LEFT
        "RIGHT" -> KeyEvent.KEYCODE_DPAD_RIGHT
        "CENTER", "OK" -> KeyEvent.KEYCODE_DPAD_CENTER
        else -> KeyEvent.keyCodeFromString(if (name.startsWith("KEYCODE_")) name else "KEYCODE_" + name.uppercase())
    }

    /**
     * The down and the up each choose their target when dispatched, so the up reaches a dialog
     * that the down just opened.
     */
    private fun press(code: Int) {
        dispatch(remoteKey(KeyEvent.ACTION_DOWN, code))
        dispatch(remoteKey(KeyEvent.ACTION_UP, code))
        idle(100)
    }

    /**
     * A key of the TV remote: a (not virtual) D-pad device, as Compose's single-line text field asks
     * before a D-pad key moves focus out of it (a virtual keyboard's arrows move its cursor).
     */
    private fun remoteKey(action: Int, code: Int, flags: Int = 0) =
        KeyEvent(0, 0, action, code, 0, 0, remote.id, 0, flags, InputDevice.SOURCE_DPAD).also { shadowOf(it).setDevice(remote) }

    /**
     * Created on first use. The id set here is the one remoteKey writes into every event, and the
     * sources mark the device as a D-pad and keyboard.
     */
    private val remote: InputDevice by lazy {
        ShadowInputDevice.makeInputDeviceNamed("remote").also {
            ReflectionHelpers.setField(it, "mId", 1)
            ReflectionHelpers.setField(it, "mSources", InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD)
        }
    }

    /** Lets real background threads run, then advances the main looper's clock by [ms]. */
    private fun idle(ms: Long) {
        // idle(120) runs slices of 50, 50 and 20 ms, each after a 10 ms real sleep; idle(0) still
        // loops once with a zero slice, running only what is already due.
        var left = ms
        do {
            val slice = minOf(left, 50)
            // The real sleep lets background threads post their results before the looper's clock
            // moves on.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice))
            left -= slice
        } while (left > 0)
    }

    /**
     * Adds the stand-in server's Xtream account `<user> <password>` (started once on a free port) as
     * the add-playlist screen adds it: PlaylistCache.addXtreamPlaylist checks it, selects it and syncs.
     */
    private fun addStandInPlaylist(context: Context, account: String) {
        // A single word serves as both user and password: "demo" adds demo/demo, "demo pw" adds
        // demo/pw, and any further words are ignored.
        val parts = account.split(' ')
        val user = parts[0]
        val password = parts.getOrElse(1) { user }
        val cache = (context as tv.bribevik.app.BribevikApplication).container.playlistCache.get() as unnamed.PlaylistCache
        // Blocks the script thread until the add returns, then prints its result.
        println("playlist " + kotlinx.coroutines.runBlocking { cache.addXtreamPlaylist(user, password, null, unnamed.AddPlaylistFixture.base, "Stand-in") })
        idle(500)
    }

    /** Sets the app's PIN to [pin] as the settings' PIN dialog saves it. */
    private fun setPin(context: Context, pin: String) {
        // A fresh random 16-byte salt on each call, so saving the same PIN twice stores different
        // hashes; the salt is kept Base64-encoded without line breaks next to the hash.
        val salt = ByteArray(16).also { java.security.SecureRandom().nextBytes(it) }
        val settings = (context as BribevikApplication).container.settings.get() as unnamed.SettingsRepository
        runBlocking { settings.savePin(unnamed.PinManager.hash(pin, salt), android.util.Base64.encodeToString(salt, android.util.Base64.NO_WRAP)) }
    }

    /** Locks the live category `<playlist id> <category id>` for the active profile (no screen of the app does). */
    private fun lockCategory(context: Context, args: String) {
        val c = (context as BribevikApplication).container
        // The lock is written for the profile active at this moment.
        val profile = runBlocking { (c.sessionRepository.get() as unnamed.SessionRepository).activeProfileId().first() }
        val repo = c.syncRepository.get() as unnamed.SyncRepository
        // "7 12" locks category "12" of playlist 7 with type live; the playlist id must parse as a
        // number, while the category id stays text.
        runBlocking { unnamed.UpsertBlock(true, repo, profile, args.substringBefore(' ').toLong(), "live", args.substringAfter(' '), null).invoke(this) }
        idle(300)
    }

    /** Answers the document picker the app opened last (CREATE_DOCUMENT/OPEN_DOCUMENT) with the file [file]. */
    private fun pick(file: File) {
        val uri = android.net.Uri.fromFile(file)
        // Both directions are served from the same file, so the answer works whether the app
        // writes a created document or reads an opened one.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { file.outputStream() }
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        // Takes the most recent start-for-result request, so each pick answers one request; with
        // none recorded the run fails.
        val asked = shadowOf(activity).nextStartedActivityForResult?.intent ?: error("no document picker open")
        // The printed title is the request's EXTRA_TITLE, or empty when the request has none.
        println("pick ${asked.action} ${asked.getStringExtra(android.content.Intent.EXTRA_TITLE) ?: ""} -> $file")
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, android.content.Intent().setData(uri))
        // Gives the app two seconds of looper time to read or write the file after it receives the
        // result.
        idle(2000)
    }

    /**
     * A phone's request to the address the screen shows: `http GET|POST <path or -> [form]`;
     * `$standin` in the form is the stand-in server's address.
     */
    private fun http(args: List<String>) {
        val url = texts.last { it.startsWith("http://") } + args[1].removePrefix("-")
        val c = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        // Splitting with limit 3 keeps spaces inside the form; a GET sends no body and ignores the
        // form.
        val form = args.getOrElse(2) { "" }
        if (args[0] == "POST") {
            c.requestMethod = "POST"
            c.doOutput = true
            // `@field=file` posts the file as a multipart upload, as a phone's browser does.
            if (form.startsWith("@")) c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ")
            c.outputStream.use {
                if (form.startsWith("@")) {
                    // "@upload=backup.json" posts field upload with that file's bytes under the
                    // filename backup.json.
                    val (field, file) = form.drop(1).split('=', limit = 2)
                    it.write("--XyZ\r\nContent-Disposition: form-data; name=\"$field\"; filename=\"${File(file).name}\"\r\n\r\n".toByteArray())
                    it.write(File(file).readBytes())
                    it.write("\r\n--XyZ--\r\n".toByteArray())
                } else it.write(form.replace("\$standin", unnamed.AddPlaylistFixture.base).toByteArray())
            }
        }
        // A status of 400 or above reads the error stream, and a null error stream gives an empty
        // body.
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream)?.use { it.readBytes().decodeToString() } ?: ""
        // Tags become spaces and runs of whitespace collapse to one, then only the first 200
        // characters are printed.
        println("http ${args[0]} $url -> ${c.responseCode} " + body.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim().take(200))
        idle(2000)
    }

    private fun runPendingWork(context: Context) {
        WorkRunner.runPending(context)
        idle(200)
    }

    /** The app player's stream, Media3 state (1 idle, 2 buffering, 3 ready, 4 ended) and whether it plays. */
    private fun printPlayer(context: Context) {
        // Looked up in the container on each call; a null player prints its stream and state as
        // null.
        val controller = (context as BribevikApplication).container.playbackController.get() as PlaybackController
        val player = controller.player
        println("--- player: " + player?.currentMediaItem?.localConfiguration?.uri + " state " + player?.playbackState +
            " playing " + (controller.playbackState.value as PlaybackState).playing + " prebuffered " + controller.cachedUrl)
    }

    /** The dialog on top (a Compose Dialog is its own window): keys go to it and its texts are printed. */
    private fun dialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The showing dialog's window takes the key if there is one, otherwise the activity does,
     * matching where show prints focus.
     */
    private fun dispatch(event: KeyEvent): Boolean = dialog()?.dispatchKeyEvent(event) ?: activity.dispatchKeyEvent(event)
    /**
     * Names of crash files already printed; add returns false for a known name, so each crash
     * appears only once across all steps.
     */
    private val shown = mutableSetOf<String>()

    /**
     * Every semantics text the latest show printed, in tree order; cleared at the start of each
     * show and read by http.
     */
    private val texts = mutableListOf<String>()

    private fun show(title: String) {
        texts.clear()
        step++
        println("=== step $step: $title")
        val root = activity.window.decorView
        printViews(root)
        // A showing dialog is printed after the activity's views, under its own heading.
        dialog()?.window?.decorView?.let { println("  --- dialog"); printViews(it) }
        // Crashes the app's crash writer caught (a composition that threw stops recomposing): printed once each.
        File(activity.filesDir, "crashes").listFiles()?.filter { shown.add(it.name) }?.forEach { println("--- crash " + it.readText().lines().take(12).joinToString("\n")) }
        // No screenshot is taken while the window has no size.
        root.rootView.takeIf { it.width > 0 && it.height > 0 }?.let { view ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            // A frame draws every window: the dialog's too, where it sits (drawing lays out its Compose content,
            // as a text field's layout for its typed text, which its key handling reads).
            dialog()?.window?.decorView?.let { d -> val at = IntArray(2).also { d.getLocationOnScreen(it) }; canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); d.draw(canvas); canvas.restore() }
            // The directory comes from the driver.shots property that main sets, by default
            // target/driver; step 7 writes step-007.png, replacing a file of the same name from an
            // earlier run.
            val dir = File(System.getProperty("driver.shots", "target/driver")).apply { mkdirs() }
            File(dir, "step-%03d.png".format(step)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun printViews(view: View) {
        // An invisible view hides its whole subtree.
        if (view.visibility != View.VISIBLE) return
        when {
            // The Compose root is a ViewGroup too, so it is tested first to print its semantics
            // tree rather than its child views; a non-empty TextView prints its text, starred when
            // focused.
            view is RootForTest -> printNode(view.semanticsOwner.rootSemanticsNode, 0)
            view is TextView && view.text.isNotEmpty() -> println((if (view.isFocused) "* " else "  ") + view.text)
            view is ViewGroup -> for (i in 0 until view.childCount) printViews(view.getChildAt(i))
        }
    }

    private fun printNode(node: SemanticsNode, depth: Int) {
        val config = node.config
        // Collects the plain text, the editable text in brackets and the content description in
        // parentheses, so a field holding abc prints [abc]; blank parts are dropped.
        val texts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            config.getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "($it)" },
        ).filter { it.isNotBlank() }
        val focused = config.getOrNull(SemanticsProperties.Focused) == true
        // The local list shadows the field; its entries are appended to the field for http.
        this.texts += texts
        // A node with neither text nor focus prints nothing, but its children are still visited; a
        // focused node without text prints (focused).
        if (texts.isNotEmpty() || focused) {
            // The focus marker comes first, then two spaces of indent per depth.
            println((if (focused) "* " else "  ") + "  ".repeat(depth) + texts.joinToString(" ").ifEmpty { "(focused)" })
        }
        node.children.forEach { printNode(it, depth + 1) }
    }
}
