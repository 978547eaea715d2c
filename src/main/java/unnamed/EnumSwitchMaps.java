/*
 * Empty abstract class declaring no members.
 */
package unnamed;

public abstract /* synthetic */ class EnumSwitchMaps {
}
