/*
 * KeyedLookup that forwards resolve, descriptor and get to the delegate held by
 * LazyKClassDelegate, cast on each call, so a delegate that is not a KeyedLookup fails with
 * ClassCastException. It can be built from a LazyInitializer or a Provider3.
 */
package unnamed;

public class DelegatingLookup extends LazyKClassDelegate implements KeyedLookup {

    public DelegatingLookup(LazyInitializer initializer) {
        super(initializer);
    }

    @Override
    public final Object resolve(Object obj) {
        return ((KeyedLookup) getDelegate()).resolve(obj);
    }

    @Override
    public final LookupDescriptor descriptor() {
        return ((KeyedLookup) getDelegate()).descriptor();
    }

    @Override
    public final Object get(Object obj) {
        return ((KeyedLookup) getDelegate()).get(obj);
    }

    public DelegatingLookup(Provider3 provider3) {
        super(provider3);
    }
}
