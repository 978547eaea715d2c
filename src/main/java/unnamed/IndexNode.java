/*
 * Parent-data modifier that reuses an incoming ParentDataHolder, or creates one when the parent
 * data is null or of another type. It then replaces the holder's delegate with a new IndexDelegate
 * over index.
 */
package unnamed;

public final class IndexNode extends ModifierNodeBase implements ParentDataModifier {
    public IndexScope index;

    @Override
    public final Object modifyParentData(Object parentData) {
        ParentDataHolder holder;
        if (parentData instanceof ParentDataHolder) {
            holder = (ParentDataHolder) parentData;
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new ParentDataHolder();
        }
        IndexScope scope = index;
        holder.delegate = new IndexDelegate(scope);
        return holder;
    }
}
