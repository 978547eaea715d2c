/*
 * Binds view models' SavedStateHandles to a SavedStateRegistry and a lifecycle, and decodes
 * navigation route arguments from a Bundle. After a recreation the registry creates OnRecreation,
 * which rebinds every view model in the owner's store through MiscHelpers and schedules itself
 * again. RecreatorObserver defers that scheduling until the lifecycle starts. SavedHolder
 * registers one handle's provider under its key and tracks whether it is attached, and
 * StateMapBuilder gathers restored values for a new handle.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import androidx.savedstate.serialization.decodeFromSavedState
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/*
 * MiscHelpers' savedstate/navigation names: the real registry, lifecycle, handle and route decoder.
 */
typealias StateRegistry = SavedStateRegistry
/**
 * Cancellable2 is simply Lifecycle.
 */
typealias Cancellable2 = Lifecycle
typealias LifecycleStage = Lifecycle.State
typealias SavedState = SavedStateHandle
typealias BaseViewModel = ViewModel
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias ArgumentEntry = NavArgument

/**
 * The restored bundle is handed over once; a second call for the same key returns null.
 */
fun SavedStateRegistry.restoredState(key: String): Bundle? = consumeRestoredStateForKey(key)
/**
 * The registry builds OnRecreation through its no-argument constructor after the next recreation,
 * so the class must keep one.
 */
fun SavedStateRegistry.runOnRecreation() = runOnNextRecreation(OnRecreation::class.java)
fun androidx.navigation.NavBackStackEntry.savedArguments(): Bundle? = arguments
fun NavDestination.argumentMap(): Map<String, NavArgument> = arguments
val NavArgument.value: NavType<Any?> get() = type

/**
 * serializer() throws SerializationException when the class has no serializer.
 */
@OptIn(InternalSerializationApi::class)
fun serializerFor(type: KClass<*>): KSerializer<out Any> = type.serializer()
/**
 * Only the decoder's bundle is read here.
 */
fun <T : Any> DeserializationStrategy<T>.decode(decoder: SavedStateDecoder): T = decodeFromSavedState(this, decoder.bundle)

/** Route arguments to decode (navigation's RouteDecoder is internal): the bundle and the argument types. */
class SavedStateDecoder(val bundle: Bundle, val types: Map<String, NavType<*>>)

/** Reattaches the saved-state handles of the owner's view models after recreation. */
class OnRecreation : SavedStateRegistry.AutoRecreated {
    override fun onRecreated(owner: SavedStateRegistryOwner) {
        // An owner without a view model store has nothing to rebind.
        if (owner !is ViewModelStoreOwner) return
        val store = owner.viewModelStore
        for (key in store.keys()) {
            // A key whose view model is missing is skipped.
            val viewModel = store[key] ?: continue
            MiscHelpers.bindSavedStateViewModel(viewModel, owner.savedStateRegistry, owner.lifecycle)
        }
        // Schedules itself again so the next recreation rebinds too; an empty store skips this.
        if (store.keys().isNotEmpty()) owner.savedStateRegistry.runOnRecreation()
    }
}

/** Runs the registry's recreation hook once the lifecycle reaches STARTED. */
class RecreatorObserver(private val registry: SavedStateRegistry, private val lifecycle: Lifecycle) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // The observer removes itself before running, so the hook runs at most once per
            // observer even if the lifecycle starts again.
            lifecycle.removeObserver(this)
            registry.runOnRecreation()
        }
    }
}

/** A view model's saved-state handle registered under [key] with the registry. */
class SavedHolder(private val key: String, val handle: SavedStateHandle) : AutoCloseable, LifecycleEventObserver {
    var attached = false
        private set

    fun attachTo(registry: SavedStateRegistry, lifecycle: Lifecycle) {
        // A second attachTo without an ON_DESTROY in between throws IllegalStateException with
        // this message.
        check(!attached) { "Already attached to lifecycleOwner" }
        attached = true
        lifecycle.addObserver(this)
        // attached is set and the observer added before registering, so if the registry rejects a
        // key that is already registered those two steps have already happened.
        registry.registerSavedStateProvider(key, handle.savedStateProvider())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Clearing the flag on destroy lets a later attachTo pass the check.
        if (event == Lifecycle.Event.ON_DESTROY) {
            attached = false
            source.lifecycle.removeObserver(this)
        }
    }

    override fun close() {}
}

/** Collects restored values into the map a [SavedStateHandle] starts from. */
class StateMapBuilder(capacity: Int) {
    /**
     * capacity is only the initial size, not a limit; a repeated key overwrites its value but
     * keeps its first position.
     */
    private val values = LinkedHashMap<String, Any?>(capacity)
    fun put(key: String, value: Any?) { values[key] = value }
    /**
     * Returns the builder's own map, not a copy, so later put calls show in the returned map.
     */
    fun build(): Map<String, Any?> = values
}
