/*
 * Exposes Ktor's module-loading helpers to Java: two class lookups, a parameter type test, an
 * applicability test, a choice among candidate functions, and the exception for a module that
 * can't be loaded.
 */
package unnamed;

import java.util.List;
import kotlin.reflect.KFunction;
import kotlin.reflect.KParameter;

/**
 * Ktor's module-function helpers (io.ktor.server.engine.internal.AutoReloadUtilsKt: internal in
 * Kotlin, public to Java), which AppUtils.invokeModuleFunction calls under these names.
 */
public final class ModuleInvoker {
    private ModuleInvoker() { }

    /**
     * Both lookups run once, when this class initializes; if one throws, the JVM raises
     * ExceptionInInitializerError instead.
     */
    public static final Class<?> environmentClass = io.ktor.server.engine.internal.AutoReloadUtilsKt.getApplicationEnvironmentClassInstance();
    public static final Class<?> applicationClass = io.ktor.server.engine.internal.AutoReloadUtilsKt.getApplicationClassInstance();

    public static boolean hasType(KParameter parameter, Class<?> type) { return io.ktor.server.engine.internal.AutoReloadUtilsKt.isParameterOfType(parameter, type); }

    public static boolean isApplicable(KFunction<?> function) { return io.ktor.server.engine.internal.AutoReloadUtilsKt.isApplicableFunction(function); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static KFunction<?> selectFunction(List<? extends KFunction<?>> functions) { return io.ktor.server.engine.internal.AutoReloadUtilsKt.bestFunction((List) functions); }

    /** Ktor's ReloadingException (a module function that can't be found or made). */
    public static RuntimeException loadException(String message) { return new io.ktor.server.engine.internal.ReloadingException(message); }
}
