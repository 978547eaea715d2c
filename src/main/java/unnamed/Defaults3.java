/*
 * Publishes the shared DefaultHolder singleton as an interface constant.
 */
package unnamed;

public interface Defaults3 {
    DefaultHolder DEFAULT_VALUE = DefaultHolder.INSTANCE;
}
