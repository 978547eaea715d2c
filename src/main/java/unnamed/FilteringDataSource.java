/*
 * DataSource wrapper that pairs a delegate with a filter function. Wrapping another
 * FilteringDataSource takes over its delegate, so wrappers never nest, and only the new filter is
 * kept.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FilteringDataSource implements DataSource {
    public final Function1 filter;
    public final DataSource delegate;

    public FilteringDataSource(DataSource dataSource, Function1 function1) {
        dataSource.getClass();
        this.filter = function1;
        this.delegate = dataSource instanceof FilteringDataSource ? ((FilteringDataSource) dataSource).delegate : dataSource;
    }
}
