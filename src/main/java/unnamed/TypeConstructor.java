/*
 * The one method returns a raw List of supertypes, with no declared element type.
 */
package unnamed;

import java.util.List;

/** A type constructor of the kotlin-reflect type model: its supertypes. */
public interface TypeConstructor {
    List getSupertypes();
}
