package unnamed;

import java.lang.reflect.Constructor;
import kotlin.Unit;

/**
 * A composable lambda whose body is one kind of a grab-bag class that is not in the build yet
 * (SettingsComposables, ScreenContentLambda, ComposeLambda): the grab-bag is built by name with
 * the captured arguments on first call and runs the body. While the class is absent the lambda
 * draws nothing. When the grab-bag joins the build, the screen's line constructs it directly.
 */
public abstract class LateLambda implements ComposableFunction2, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final String className;
    private final Class<?>[] types;
    private final Object[] args;
    private Object target;
    private boolean resolved;

    protected LateLambda(String className, Class<?>[] types, Object... args) {
        this.className = className;
        this.types = types;
        this.args = args;
    }

    private Object target() {
        if (!resolved) {
            resolved = true;
            try {
                Constructor<?> constructor = Class.forName(className).getConstructor(types);
                target = constructor.newInstance(args);
            } catch (ClassNotFoundException e) {
                target = null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot build " + className, e);
            }
        }
        return target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object composer, Object changed) {
        Object body = target();
        if (body == null) return Unit.INSTANCE;
        if (body instanceof ComposableFunction2) return ((ComposableFunction2) body).invoke(scope, composer, changed);
        return ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) body).invoke(scope, composer, changed);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && java.util.Arrays.equals(args, ((LateLambda) o).args);
    }

    @Override
    public int hashCode() { return java.util.Arrays.hashCode(args); }
}
