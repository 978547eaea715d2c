/*
 * Carries one request's state: a fixed key, owning bucket and queue, plus a config, target
 * priority, scope and handler that can all be reassigned later.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PendingRequest {
    public boolean active;
    public final Object key;
    public final SequenceBucket owner;
    public RequestConfig config;
    public PriorityLevel target;
    public RequestScope scope;
    public ResultHandler handler;
    public final ArrayDeque queue;
    public PriorityLevel mode;

    public PendingRequest(Object obj, SequenceBucket sequenceBucket, RequestConfig config, PriorityLevel priority, RequestScope requestScope, ResultHandler handler) {
        this.key = obj;
        this.owner = sequenceBucket;
        this.config = config;
        this.target = priority;
        this.scope = requestScope;
        this.handler = handler;
        // The queue starts empty, mode starts at DEFAULT and active at false, whatever priority is
        // passed in.
        this.queue = new ArrayDeque();
        this.mode = PriorityLevel.DEFAULT;
    }
}
