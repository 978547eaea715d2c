/*
 * Answers every method call on an annotation proxy from data prepared in advance. annotationType,
 * hashCode and toString come straight from fields; the last two are read through lazy values. An
 * equals call with one argument first checks that the other object is an annotation of the same
 * type. It then calls each member method on that object and compares the result with the stored
 * value. Any other method name is looked up in values, a name that is not a key raises
 * UnsupportedCallException, and every throwable is rethrown unwrapped.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AnnotationProxyHandler<T> implements InvocationHandler {
    public final Class<T> annotationType;

    public final Map<String, Object> values;

    public final LazyValue2 toStringValue;

    public final LazyValue2 hashCodeValue;

    /**
     * The member methods that equals walks, in order; the first mismatch stops the loop with
     * false.
     */
    public final List<Method> memberMethods;

    public AnnotationProxyHandler(Class<T> annotationType, Map<String, Object> values, LazyValue2 toStringValue, LazyValue2 hashCodeValue, List<Method> memberMethods) {
        this.annotationType = annotationType;
        this.values = values;
        this.toStringValue = toStringValue;
        this.hashCodeValue = hashCodeValue;
        this.memberMethods = memberMethods;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        try {
            String name = method.getName();
            if (name != null) {
                switch (name) {
                    case "annotationType":
                        return this.annotationType;
                    case "hashCode":
                        return ((Number) this.hashCodeValue.getValue()).intValue();
                    case "toString":
                        return (String) this.toStringValue.getValue();
                    default:
                        break;
                }
            }
            // equals is handled here only with exactly one argument; an equals call with any other
            // arity falls through to the values lookup below.
            if (ObfuscatedStateHelpers.safeEquals(name, "equals") && args != null && args.length == 1) {
                Object other = Base64Encoder.firstArgument(args);
                Annotation otherAnnotation = other instanceof Annotation ? (Annotation) other : null;
                // A non-annotation argument, including null, leaves otherType null for the type
                // comparison that follows.
                Object otherType = otherAnnotation != null ? ClassRefs.javaClassOf(ClassRefs.annotationClassOf(otherAnnotation)) : null;
                if (!ObfuscatedStateHelpers.safeEquals(otherType, this.annotationType)) {
                    return false;
                }
                List<Method> memberMethods = this.memberMethods;
                if (memberMethods == null || !memberMethods.isEmpty()) {
                    for (Method member : memberMethods) {
                        Object expected = this.values.get(member.getName());
                        // Reads the other annotation's value by invoking the same member
                        // reflectively; a failure here leaves through the catch below.
                        Object actual = member.invoke(other);
                        boolean equal;
                        // Arrays are compared by content for each element type, because equals on
                        // an array object compares identity; a stored int[]{1, 2} and a returned
                        // int[]{1, 2} count as equal here.
                        if (expected instanceof boolean[]) {
                            equal = Arrays.equals((boolean[]) expected, (boolean[]) actual);
                        } else if (expected instanceof char[]) {
                            equal = Arrays.equals((char[]) expected, (char[]) actual);
                        } else if (expected instanceof byte[]) {
                            equal = Arrays.equals((byte[]) expected, (byte[]) actual);
                        } else if (expected instanceof short[]) {
                            equal = Arrays.equals((short[]) expected, (short[]) actual);
                        } else if (expected instanceof int[]) {
                            equal = Arrays.equals((int[]) expected, (int[]) actual);
                        } else if (expected instanceof float[]) {
                            equal = Arrays.equals((float[]) expected, (float[]) actual);
                        } else if (expected instanceof long[]) {
                            equal = Arrays.equals((long[]) expected, (long[]) actual);
                        } else if (expected instanceof double[]) {
                            equal = Arrays.equals((double[]) expected, (double[]) actual);
                        } else if (expected instanceof Object[]) {
                            // Object arrays use Arrays.equals, which compares elements with their
                            // own equals and does not descend into nested arrays.
                            equal = Arrays.equals((Object[]) expected, (Object[]) actual);
                        } else {
                            equal = ObfuscatedStateHelpers.safeEquals(expected, actual);
                        }
                        if (!equal) {
                            return false;
                        }
                    }
                }
                return true;
            }
            // Values are looked up by the bare method name, so a member value() returns
            // values.get("value"), and arguments play no part.
            if (!this.values.containsKey(name)) {
                throw new UnsupportedCallException("Method is not supported: " + method + " (args: "
                        + Base64Encoder.argumentsToString(args == null ? new Object[0] : args) + ')', 0);
            }
            return this.values.get(name);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflective calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Under erasure the cast to E is unchecked and does nothing at run time, so the original
        // throwable, checked or not, propagates unchanged; the declared return type only lets
        // callers write throw.
        throw (E) thrown;
    }
}
