package unnamed;

/** An OkHttp interceptor (okhttp3.Interceptor) under the name the code uses. */
public interface RequestInterceptor extends okhttp3.Interceptor {
}
