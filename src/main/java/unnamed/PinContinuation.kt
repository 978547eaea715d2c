package unnamed

import android.util.Base64
import java.security.SecureRandom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PinContinuation : suspend (Any?) -> Any? {
    @JvmField val kind: Byte

    @JvmField val target: Any?

    @JvmField val extra: Any?

    private var slot: Int = 0

    private var value: Any? = null

    constructor(controller: SessionController, slot: Int, key: Any?) {
        kind = 0
        extra = controller
        this.slot = slot
        target = key
    }

    /** As CurrentItemResolver calls it from Java; the coroutine completion (null) is unused. */
    constructor(controller: SessionController, slot: Int, key: Any?, completion: kotlin.coroutines.Continuation<*>?) : this(controller, slot, key)

    constructor(gate: FeatureGate, repository: RadioRepository) {
        kind = 1
        target = gate
        extra = repository
    }

    constructor(pin: String, manager: PinManager, currentPin: String?) {
        kind = 2
        value = pin
        target = manager
        extra = currentPin
    }

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val controller = extra as SessionController
                // Scrolls the list to the item's index first, so the check below sees the list
                // after the scroll; then waits until the key is among the visible items.
                SlotTracker.awaitSlot(controller.slots, slot)
                CoreUtils.observeState(SelectionProbe(controller, target, 12)).first(ReadyCheck(2, null, 0))
                // Requests focus on the selected item only if the selection still equals this key,
                // so a newer selection made while scrolling keeps focus where it is.
                if (controller.selection.current() == target) {
                    try {
                        QuietCloser.close(controller.handle)
                    } catch (e: Throwable) {
                        // failures while requesting focus are ignored
                    }
                }
                return Unit
            }
            1 -> {
                val repository = extra as RadioRepository
                val collector = receiver as FlowCollector<Any?>
                val gate = target as FeatureGate
                // When the gate reports unavailable, only the blocked destination is emitted and
                // settings are never read.
                val available = withContext(gate.dispatcher, AvailabilityCheck(6, null, gate)) as Boolean
                if (!available) {
                    collector.emit(BlockedDestination)
                    return Unit
                }
                // the stored start screen decides where to go; 3 resumes the last playback if there is one
                var destination: Any = DefaultDestination
                // Values other than 1, 2 and 3 fall through to the default destination, as does 3
                // with no saved position.
                when ((repository.settings.startScreen.first() as Number).toInt()) {
                    1 -> destination = TabDestination(StartTab.LIVE)
                    2 -> destination = TabDestination(StartTab.GUIDE)
                    3 -> {
                        val position = repository.lastPlayback.load() as PlaybackPosition?
                        if (position != null) {
                            destination = ResumeDestination(position.first, position.second)
                        }
                    }
                }
                collector.emit(destination)
                return Unit
            }
            else -> {
                val pin = value as String
                val manager = target as PinManager
                val settings = manager.settings
                val length = pin.length
                // Accepts lengths 4 through 8 inclusive; e.g. "1234" passes, "123456789" fails.
                if (4 > length || length >= 9) {
                    throw IllegalArgumentException("PIN must be 4-8 digits")
                }
                for (c in pin) {
                    // Character.isDigit also accepts non-ASCII digits, not just 0-9.
                    if (!Character.isDigit(c)) {
                        throw IllegalArgumentException("PIN must be 4-8 digits")
                    }
                }
                // an existing PIN has to be confirmed before it is replaced
                val hasPin = settings.pinHash.first() != null
                if (hasPin) {
                    // With a PIN already set, a missing current PIN is rejected the same way as a
                    // wrong one.
                    val currentPin = extra as String? ?: return PinRejected
                    if (!manager.verify(currentPin)) {
                        return PinRejected
                    }
                }
                // A fresh 16-byte random salt per save, so the same PIN stored twice gives
                // different hashes.
                val bs = ByteArray(16)
                SecureRandom().nextBytes(bs)
                val hash = PinManager.hash(pin, bs)
                // Flag 2 is Base64.NO_WRAP, so the stored salt has no line breaks.
                val s2 = Base64.encodeToString(bs, 2)
                settings.savePin(hash, s2)
                if (hasPin) {
                    val sections = manager.unlockedSections
                    // After a confirmed change every section is marked unlocked, since the user
                    // just proved the current PIN.
                    sections.value = sections.value + "all"
                }
                return PinChanged
            }
        }
    }
}
