package unnamed;

/** A screen's click handler (a view model's callbacks); ValueConverter kind 2 takes one and does nothing. */
public interface ClickHandler {
    /** Hands the screen's event (a home card's ContentEvent menu request ...) to the handler. */
    Object invoke(Object event);
}
