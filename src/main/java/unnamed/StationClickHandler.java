/*
 * Turns the nav host's three-argument callback into a one-argument click handler.
 */
package unnamed;

/** The radio screen's station click (onStationSelected): called with the chosen RadioStationEntity. */
public interface StationClickHandler extends kotlin.jvm.functions.Function1<Object, Object> {

    /** The nav host's value callback (ValueLambda kind 6) as the click: it gets the station as its value. */
    static StationClickHandler of(ComposableFunction2 onStationSelected) {
        // Only the station is passed; the other two arguments are always null, and the callback's
        // result becomes the click's result.
        return station -> onStationSelected.invoke(station, null, null);
    }
}
