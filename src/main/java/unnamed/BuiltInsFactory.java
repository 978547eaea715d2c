/*
 * Offers eleven shared instances, tagged with byte indexes 0 to 10. create dispatches on the index
 * to build or return one value: a Color, a service-loaded or default built-ins object, the void
 * class, the empty Kotlin list, a deprecation-message map, Unit, or null. Apart from the index an
 * instance holds no state, so the shared constants can be reused by any caller.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.Unit;

// Each instance yields one fixed value; the index chosen at construction selects which.
public final class BuiltInsFactory implements ValueProvider {
    public static final BuiltInsFactory COLOR = new BuiltInsFactory((byte) 0);
    public static final BuiltInsFactory BUILTINS_LOADER = new BuiltInsFactory((byte) 1);
    public static final BuiltInsFactory DEFAULT_BUILTINS = new BuiltInsFactory((byte) 2);
    public static final BuiltInsFactory VOID_CLASS = new BuiltInsFactory((byte) 3);
    public static final BuiltInsFactory EMPTY_LIST = new BuiltInsFactory((byte) 4);
    public static final BuiltInsFactory DEPRECATED_MAP = new BuiltInsFactory((byte) 5);
    public static final BuiltInsFactory UNIT = new BuiltInsFactory((byte) 6);
    public static final BuiltInsFactory NULL_VALUE = new BuiltInsFactory((byte) 7);
    public static final BuiltInsFactory UNIT_2 = new BuiltInsFactory((byte) 8);
    public static final BuiltInsFactory UNIT_3 = new BuiltInsFactory((byte) 9);
    public static final BuiltInsFactory VOID_CLASS_2 = new BuiltInsFactory((byte) 10);
    /**
     * Chooses the branch taken in create. The named constants use 0 through 10.
     */
    public final byte index;

    public BuiltInsFactory(final byte b) {
        this.index = b;
    }

    /**
     * Index 11 has no case in create, so create on an instance built this way reaches the default
     * branch, which throws a NullPointerException.
     */
    public BuiltInsFactory(final ConstructorMarker marker) {
        this.index = 11;
    }

    @Override
    public final Object create() {
        final int index2 = this.index;
        final Class<Void> voidClass = void.class;
        final Unit unit = Unit.INSTANCE;
        BuiltInsLoader builtInsLoader = null;
        // Cases 3 and 10 both return void.class, cases 6, 8 and 9 all return Unit.INSTANCE, and
        // case 7 returns null.
        switch (index2) {
            default: {
                throw null;
            }
            case 10: {
                final JavaClass javaClass = JavaClassHolder.javaClass;
                return voidClass;
            }
            case 9:
            case 8: {
                return unit;
            }
            case 7: {
                return null;
            }
            case 6: {
                return unit;
            }
            case 5: {
                final KProperty[] properties = DeprecationProperties.delegatedProperties;
                // Collections.singletonMap yields an immutable one-entry map, keyed by
                // DeprecationArguments.message, whose value is the quoted text "Deprecated in
                // Java".
                final Map map = Collections.singletonMap(DeprecationArguments.message, new QuotedStringValue((Object) "Deprecated in Java"));
                return map;
            }
            case 4: {
                final Set values = SetConstants.values;
                return EmptyList.INSTANCE;
            }
            case 3: {
                final KProperty[] properties = JavaTypeProperties.delegatedProperties;
                return voidClass;
            }
            case 2: {
                // A fresh DefaultBuiltIns with its own storage manager is built on every call.
                // createModule(false) runs on it before it is handed back, so callers never see it
                // without that step.
                final BuiltIns builtIns = new DefaultBuiltIns(new StorageManager("DefaultBuiltIns"));
                builtIns.createModule(false);
                return builtIns;
            }
            case 1: {
                final SharedHolder holder = SharedHolder.instance;
                // Looks up providers through the class loader that loaded BuiltInsLoader itself
                // and takes the first one found.
                final ServiceLoader<BuiltInsLoader> load = ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader());
                final BuiltInsLoader found = (BuiltInsLoader) ChunkUtil.firstOrNull(load);
                if (found != null) {
                    builtInsLoader = found;
                } else {
                    Checks.error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
                }
                // builtInsLoader stays null unless an implementation was found, so if Checks.error
                // returns, null is returned.
                return builtInsLoader;
            }
            case 0: {
                // Builds a new Color on each call from the long that ScopeFactory.colorOf returns
                // for the fixed int.
                final long j = ScopeFactory.colorOf(1308617531);
                return new Color(j);
            }
        }
    }
}
