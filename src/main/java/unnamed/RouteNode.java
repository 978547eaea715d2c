/*
 * Pointer-driven node that resolves a pool and installs it on an owner found through x73.f0. A
 * main-pass event of type 4 marks a pending pop and navigates unless a dr1 pass vetoes it. Type 5,
 * onEnter and onLeave each settle a pending pop at most once.
 */
package unnamed;

import java.util.List;

public abstract class RouteNode extends ModifierNode2 implements j28, wv5, lz0 {
    public ar1 route;
    public BufferPool pool;
    /**
     * Set by a type-4 event and cleared by finishPop, so each such event settles only once.
     */
    public boolean pendingPop;

    public RouteNode(BufferPool pool, ar1 route) {
        this.route = route;
        this.pool = pool;
    }

    @Override
    public final void onEnter() {
        finishPop();
    }

    @Override
    public final void onLeave() {
        finishPop();
    }

    public final void resolveAndNavigate() {
        ErrorHolder holder = new ErrorHolder();
        ChangedBits.j(this, new it2(holder));
        RouteNode node = (RouteNode) holder.value;
        // Uses the pool of the node that ChangedBits.j reported, if it has one, and otherwise this
        // node's own pool.
        BufferPool resolvedPool = (node != null && node.pool != null) ? node.pool : this.pool;
        applyRoute(resolvedPool);
    }

    public void applyRoute(qv5 route) {
        // Writes the route into the a field of the owner located with rz0.w; with no owner,
        // nothing changes.
        rv5 owner = (rv5) x73.f0(this, rz0.w);
        if (owner != null) {
            ((hc) owner).a = route;
        }
    }

    public final void handleFocus() {
        pe6 ref = new pe6();
        ref.o = true;
        ChangedBits.l(this, new dr1(ref));
        // ref.o starts true, so navigation runs unless the dr1 traversal clears it.
        if (ref.o) {
            resolveAndNavigate();
        }
    }

    public boolean acceptsEvent(int eventType) {
        switch (eventType) {
            case 3:
            case 4:
                return false;
            default:
                return true;
        }
    }

    public final void finishPop() {
        if (pendingPop) {
            pendingPop = false;
            // With B false, the pop simply ends; otherwise the found node navigates, or the route
            // is cleared to null.
            if (B) {
                ErrorHolder holder = new ErrorHolder();
                ChangedBits.j(this, new JsonMappingFunction(holder, (byte) 2));
                RouteNode node = (RouteNode) holder.value;
                if (node != null) {
                    node.resolveAndNavigate();
                } else {
                    applyRoute(null);
                }
            }
        }
    }

    @Override
    public final long getContentInsets() {
        // With a route set, the insets are 10 and 40 units converted by the node's density;
        // otherwise the result is uz7.a.
        if (route != null) {
            wh1 density = x73.F0(this).N;
            int insetFlags = uz7.b;
            return PlayerUtil.packTimeAndSize(
                    density.m0(10.0f),
                    density.m0(40.0f),
                    density.m0(10.0f),
                    density.m0(40.0f)
            );
        }
        return uz7.a;
    }

    @Override
    public final void onPointerEvent(PointerEventData event, mv5 pass, long timestamp) {
        if (pass == mv5.Main) {
            List changes = event.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                // Only the first change that acceptsEvent allows matters. The event's own type
                // then decides, and the loop stops whatever that type is.
                if (acceptsEvent(((sv5) changes.get(i)).i)) {
                    int eventType = event.eventType;
                    if (eventType == 4) {
                        pendingPop = true;
                        handleFocus();
                        return;
                    }
                    if (eventType == 5) {
                        finishPop();
                        return;
                    }
                    return;
                }
            }
        }
    }
}
