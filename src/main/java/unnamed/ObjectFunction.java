/*
 * A Function1 over Object in which invoke and execute each default to the other, so an
 * implementation overrides one of them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Function1 (Room's block over a connection); implementations name it invoke or execute. */
public interface ObjectFunction extends Function1<Object, Object> {
    @Override
    default Object invoke(Object arg) { return execute(arg); }

    default Object execute(Object arg) { return invoke(arg); }
}
