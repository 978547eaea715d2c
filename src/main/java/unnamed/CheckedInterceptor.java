/*
 * OkHttp interceptor that stops plain-HTTP requests to hosts the HostPolicy rejects by throwing
 * StreamException, and lets other requests proceed. A throwable from the check or the rest of the
 * chain leaves through rethrow unchanged.
 */
package unnamed;

public final class CheckedInterceptor implements RequestInterceptor {
    public final HostPolicy validator;

    public CheckedInterceptor(HostPolicy validator) {
        this.validator = validator;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) {
        try {
            okhttp3.HttpUrl request = chain.request().url();
            if (!request.isHttps() && !this.validator.isAllowed(request.host())) {
                throw new StreamException(request.host(), (byte) 0);
            }
            return chain.proceed(chain.request());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
