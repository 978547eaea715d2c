/*
 * Gathers unrelated static forwards: a snapshotFlow over a boolean probe, Dagger's null check for
 * provided values, CoroutineContext addition where the right-hand element replaces one with the
 * same key, a map lookup for localized notes, and the cached module-lookup triple. For
 * findLocalized, a missing language and one mapped to null both yield null.
 */
package unnamed;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;

/** Dagger's provides-null check and CoroutineContext.plus, as ServiceFactory calls them. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** The probe's value as a flow (Compose snapshotFlow). */
    public static kotlinx.coroutines.flow.Flow<Boolean> observeState(kotlin.jvm.functions.Function0<Boolean> probe) { return androidx.compose.runtime.SnapshotStateKt.snapshotFlow(probe); }

    /**
     * Throws NullPointerException when a provides method yielded null, the same check Dagger's
     * generated factories make.
     */
    public static void checkProvidesNotNull(Object value) { Preconditions.checkNotNullFromProvides(value); }

    /** context + element (CoroutineContext.plus). */
    public static CoroutineContext mergeMessages(CoroutineContext context, CoroutineContext element) { return context.plus(element); }

    /** The cached module-lookup methods of getCallerStackTrace; {@link #unavailableModuleMethods} marks a runtime without modules. */
    public static TripleHolder moduleMethods;
    public static final TripleHolder unavailableModuleMethods = new TripleHolder(null, null, null, -1);

    /** The release notes in [language], or null when the notes have none in it. */
    public static String findLocalized(String language, java.util.Map<String, String> notes) { return notes.get(language); }
}
