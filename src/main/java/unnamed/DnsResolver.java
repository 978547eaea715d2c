package unnamed;

/** A DNS resolver of the app: an okhttp3.Dns. */
public interface DnsResolver extends okhttp3.Dns {
}
