/*
 * Packs four small callbacks into one Function1. The kind byte picks the branch, and invoke feeds
 * it the target object and int index fixed at construction. invoke casts the target and its single
 * argument to the types that branch needs. The four branches are a focus check stored into a
 * FileRef, a placement at a negated x offset, a batch of queue insertions after restoring the
 * current frame, and a list insertion. The fields are final, so an instance always runs the same
 * branch.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import androidx.room.coroutines.FlowUtil;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ActionDispatcher implements Function1 {
    public final byte kind;
    public final int index;
    public final Object target;

    /**
     * Always builds kind 3, which invoke handles in its default branch: inserting target into the
     * argument list at index.
     */
    public ActionDispatcher(int index, Collection target) {
        this.kind = 3;
        this.index = index;
        this.target = target;
    }

    public ActionDispatcher(Object target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public Object invoke(Object a1) {
        byte kind = this.kind;
        Object target = this.target;
        int index = this.index;
        boolean success;
        Object result;
        switch ((int) kind) {
            case 0: {
                FileRef ref = (FileRef) target;
                FocusTargetNode node = (FocusTargetNode) a1;
                success = node.isAllowed(index);
                ref.exists = success;
                result = success;
                break;
            }
            case 1: {
                MeasuredPlaceable placeable = (MeasuredPlaceable) target;
                FlowUtil scope = (FlowUtil) a1;
                // x is the negated index and y is 0, so index 12 places at (-12, 0).
                FlowUtil.placeAt(scope, placeable, -index, 0);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                ChannelHolder holder = (ChannelHolder) target;
                EventQueue queue = (EventQueue) a1;
                ChannelBuffer buffer = holder.buffer;
                Frame frame = OffsetMath.current();
                Function1 parent = null;
                if (frame != null) {
                    parent = frame.getParent();
                }

                OffsetMath.restore(frame, OffsetMath.captureOf(frame), parent);
                // A queue index of -1 means two items, so index 5 with -1 adds items 5 and 6.
                int count = queue.index;
                if (count == -1) {
                    count = 2;
                }

                for (int i = 0; i < count; ++i) {
                    queue.addItem(index + i);
                }

                result = Unit.INSTANCE;
                break;
            }
            default: {
                Collection collection = (Collection) target;
                // Any kind other than 0, 1 or 2 lands here, expects a Collection target and a List
                // argument, and returns the addAll result.
                success = ((List) a1).addAll(index, collection);
                result = success;
            }
        }

        return result;
    }
}
