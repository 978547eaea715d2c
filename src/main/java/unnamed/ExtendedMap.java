package unnamed;

import java.util.Map;

/**
 * Raw Map type, so keys and values are untyped and callers must cast.
 */
public interface ExtendedMap extends Map, MapExtension {

}
