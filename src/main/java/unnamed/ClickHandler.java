package unnamed;

/** A screen's click handler (a view model's callbacks); ValueConverter kind 2 takes one and does nothing. */
public interface ClickHandler {
}
