package unnamed

import coil3.network.NetworkClient
import coil3.network.okhttp.asNetworkClient

/** Coil's network client over the app's OkHttp client (asNetworkClient), what the image fetcher calls by default (ProviderTask kind 19). */
class HttpClientWrapper(client: HttpClient) : NetworkClient by client.client.asNetworkClient()
