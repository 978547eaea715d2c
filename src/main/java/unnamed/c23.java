/*
 * Interface that joins List and MapExtension and declares no members of its own.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface c23 extends List, Collection, MapExtension {
}
