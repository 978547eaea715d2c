/*
 * Holds the filter stages in the order they were passed. The varargs array is kept as given.
 */
package unnamed;

public final class FilterChain {
   public final FilterStage[] filters;

   public FilterChain(FilterStage... filters) {
      this.filters = filters;
   }
}
