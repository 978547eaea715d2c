/*
 * Three-argument callback whose kind byte picks one of three jobs on the stored target: wrapping a
 * Flow2 and FilterSource into SettingsComposables, adding one route argument to a RouteBuilder, or
 * closing a ScopeHandle. Each branch casts the arguments to its own types, so a caller must pass
 * the types its kind expects.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;

public final class DispatchingFunction3 implements ComposableFunction2 {
    public final byte kind;
    public final Object target;

    public DispatchingFunction3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object a1, Object a2, Object a3) {
        byte kind = this.kind;
        Object target = this.target;
        switch ((int) kind) {
            case 0: {
                Flow2 source = (Flow2) target;
                FilterSource filter = (FilterSource) a1;
                // The second argument is not used in this branch.
                return new SettingsComposables(a3, source, filter, (byte) 2);
            }
            case 1: {
                RouteBuilder builder = (RouteBuilder) target;
                int index = (Integer) a1;
                String name = (String) a2;
                ArgumentType type = (ArgumentType) a3;
                ParamLocation location;
                // PATH is chosen only for a non-EnumListConverter type whose descriptor element at
                // index is not optional; every other case gets QUERY.
                if (!(type instanceof EnumListConverter) && !((KSerializer2) builder.serializer).getDescriptor().isOptional(index)) {
                    location = ParamLocation.PATH;
                } else {
                    location = ParamLocation.QUERY;
                }

                int ordinal = location.ordinal();
                Object result;
                // The branch follows the ordinal, not the constant. Ordinal 0 appends a segment
                // joined from pattern, "/" and "{name}". Ordinal 1 passes name and "{name}" to
                // replaceWith, so name "id" gives "{id}". Any other ordinal calls Assertions.fail
                // and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Assertions.fail();
                        result = null;
                    } else {
                        builder.replaceWith(name, "{" + name + "}");
                        result = Unit.INSTANCE;
                    }
                } else {
                    String placeholder = SqlBuilderFactory.join("{", name, "}");
                    builder.pattern = SqlBuilderFactory.join((String) builder.pattern, "/", placeholder);
                    result = Unit.INSTANCE;
                }

                return result;
            }
            default: {
                ScopeHandle handle = (ScopeHandle) target;
                Throwable error = (Throwable) a1;
                Unit unit = (Unit) a2;
                CoroutineContext context = (CoroutineContext) a3;
                // The error, unit and context arguments are cast but ignored; the handle is closed
                // whatever they hold.
                handle.close();
                return Unit.INSTANCE;
            }
        }
    }
}
