package unnamed;

/** A no-argument callback: a kotlin Function0; refresh() runs it. */
public interface Refresher extends kotlin.jvm.functions.Function0<Object> {
    default Object refresh() { return invoke(); }
}
