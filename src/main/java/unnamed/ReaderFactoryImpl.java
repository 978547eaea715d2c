/*
 * Creates a new BaseViewModelImpl on every call, and throws NullPointerException for a null class.
 */
package unnamed;

public final class ReaderFactoryImpl implements ReaderFactory {
    @Override
    public final BaseViewModel create(KotlinClass clazz, ClassContext classContext) {
        clazz.getClass();
        return new BaseViewModelImpl();
    }
}
