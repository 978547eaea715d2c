/*
 * Interface exposing the shared Defaults.defaults instance as its constant defaults.
 */
package unnamed;

public interface Constants
   {
   Defaults defaults = Defaults.defaults;
   }
