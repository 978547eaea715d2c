/*
 * Reaches kotlin-reflect internals from Java. It unwraps a KCallable into its reflect
 * implementation and wraps that implementation's callers so that only their underlying JVM member
 * shows. It builds FunctionInvokeDescriptor instances through the class's private constructor. It
 * also forwards the JVM field-signature and Kotlin class-metadata lookups unchanged. The wrapper
 * classes hold the real objects and keep no state of their own.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.jvm.internal.ReflectKCallable;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.calls.Caller;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * kotlin-reflect's internal callable API (internal in Kotlin, public to Java): a KCallable's
 * reflect implementation and its callers, and FunctionInvokeDescriptor's constructor.
 */
public final class ReflectInternals {
    private ReflectInternals() { }

    /** The reflect implementation behind a KCallable, or null for another kind. */
    public static CallableImpl asCallableImpl(KCallable<?> callable) {
        // The helper gives null when the callable is not backed by kotlin-reflect, and that null
        // is passed on rather than wrapped.
        ReflectKCallable<?> impl = UtilKt.asReflectCallable(callable);
        return impl == null ? null : new CallableImpl(impl);
    }

    /** kind 1: a declaration (CallableMemberDescriptor.Kind.DECLARATION). */
    public static FunctionInvokeDescriptor newInvokeDescriptor(FunctionClassDescriptor container, FunctionInvokeDescriptor original, int kind, boolean isSuspend) {
        // The constructor is private (FunctionInvokeDescriptor.Factory.create calls it).
        try {
            // The parameter types must match the private constructor exactly, in this order:
            // container, original, kind and suspend flag. A mismatch raises NoSuchMethodException,
            // which is wrapped below.
            java.lang.reflect.Constructor<FunctionInvokeDescriptor> constructor = FunctionInvokeDescriptor.class.getDeclaredConstructor(
                    kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor.class, FunctionInvokeDescriptor.class, CallableMemberDescriptor.Kind.class, boolean.class);
            constructor.setAccessible(true);
            // The kind is one-based: kind 1 picks the first enum constant, DECLARATION. A kind of
            // 0, or one above the number of constants, throws ArrayIndexOutOfBoundsException,
            // which is not caught here.
            return constructor.newInstance(container, original, CallableMemberDescriptor.Kind.values()[kind - 1], isSuspend);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked IllegalStateException that carries the
            // cause, including an exception thrown inside the constructor.
            throw new IllegalStateException(e);
        }
    }

    public static final class CallableImpl {
        private final ReflectKCallable<?> real;
        CallableImpl(ReflectKCallable<?> real) { this.real = real; }
        /**
         * Each call makes a new wrapper object around the caller the implementation returns at
         * that moment.
         */
        public CallerRef caller() { return CallerRef.of(real.getCaller()); }
        public CallerRef defaultCaller() { return CallerRef.of(real.getDefaultCaller()); }
    }

    public static final class CallerRef {
        private final Caller<?> real;
        CallerRef(Caller<?> real) { this.real = real; }
        /**
         * A null caller gives a null wrapper, so callers of caller() and defaultCaller() must
         * check for null before calling member().
         */
        static CallerRef of(Caller<?> real) { return real == null ? null : new CallerRef(real); }
        public Object member() { return real.getMember(); }
    }

    public static kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature.Field jvmFieldSignature(
            kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property property, kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver strings,
            kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable types, boolean requireHasFieldFlag) {
        return kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(property, strings, types, requireHasFieldFlag);
    }

    public static kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass readKotlinClass(Class<?> klass) {
        return kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory.create(klass);
    }
}
