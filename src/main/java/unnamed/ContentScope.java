package unnamed;

/** The receiver scope of a content lambda (BoxScope, ColumnScope ...; see {@link ComposeValue}). */
public interface ContentScope {
}
