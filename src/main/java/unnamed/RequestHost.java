/*
 * Host contract: exposes a scope, config and request, two readiness flags, and a Selector that can
 * be read and replaced.
 */
package unnamed;

public interface RequestHost {
    HostScope scope();

    HostConfig config();

    Request request();

    void setSelector(Selector selector);

    boolean isReady();

    Selector selector();

    boolean isStarted();
}
