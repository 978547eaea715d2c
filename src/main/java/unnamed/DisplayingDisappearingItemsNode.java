/*
 * A node that holds one animator and ties its own lifecycle and drawing to it. F0 runs the
 * animator's d() and then clears its b field, and E0 only null-checks the animator. j0 draws the
 * content through a() when the animator's h list is empty. Equality and hash code rest on the
 * animator alone, with equality compared through y73.z.
 */
package unnamed;

import java.util.ArrayList;

public final class DisplayingDisappearingItemsNode extends mp4 implements qs1 {
    public os3 animator;

    @Override
    public final void E0() {
        os3 animator = this.animator;
        animator.getClass();
    }

    @Override
    public final void F0() {
        os3 animator = this.animator;
        animator.d();
        animator.b = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayingDisappearingItemsNode)) {
            return false;
        }
        DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) obj;
        if (!y73.z(this.animator, node.animator)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final void j0(cp3 contentDrawScope) {
        // The animator's h field is read as an ArrayList, and the content is drawn at a() only
        // when that list is empty.
        ArrayList items = (ArrayList) this.animator.h;
        if (items.size() > 0) {
            SqlBuilderFactory.A(items.get(0));
            throw null;
        }
        contentDrawScope.a();
    }

    public final String toString() {
        os3 animator = this.animator;
        StringBuilder sb = new StringBuilder("DisplayingDisappearingItemsNode(animator=");
        sb.append(animator);
        sb.append(")");
        return sb.toString();
    }
}
