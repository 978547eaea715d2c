package unnamed;

/**
 * OkHttp's EventListener.Factory under the name ServiceFactory casts the container's dispatcher
 * to (case 13: the SampleIngestor's call-timing listener factory, shared by the clients of cases
 * 9 and 32 through HttpClientBuilder.dispatcher).
 */
public interface RequestDispatcher extends okhttp3.EventListener.Factory {
}
