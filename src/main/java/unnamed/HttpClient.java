package unnamed;

/** The app's OkHttp client: an okhttp3.OkHttpClient built from an HttpClientBuilder. */
public class HttpClient extends okhttp3.OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toOkHttpBuilder());
    }
}
