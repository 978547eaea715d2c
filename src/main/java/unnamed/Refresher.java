/*
 * Lets a kotlin Function0 callback also be run under the names refresh and check, each returning
 * the invoke result.
 */
package unnamed;

/** A no-argument callback: a kotlin Function0; refresh() runs it. */
public interface Refresher extends kotlin.jvm.functions.Function0<Object> {
    default Object refresh() { return invoke(); }

    /** The check some callbacks are written as (predicates); invoke runs it. */
    default Object check() { return invoke(); }

    @Override
    default Object invoke() { return check(); }
}
