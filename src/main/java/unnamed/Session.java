package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A LazyListState as CurrentItemResolver reads it: the items laid out now (their keys). */
public class Session extends ComposeValue {
    public Session(androidx.compose.foundation.lazy.LazyListState real) { super(real); }

    public androidx.compose.foundation.lazy.LazyListState state() { return (androidx.compose.foundation.lazy.LazyListState) real; }

    /** LazyListState.layoutInfo: its visible items. */
    public SessionLayout layoutInfo() {
        List<SessionEntry> visible = new ArrayList<>();
        for (androidx.compose.foundation.lazy.LazyListItemInfo item : state().getLayoutInfo().getVisibleItemsInfo()) {
            visible.add(new SessionEntry(item.getKey()));
        }
        return new SessionLayout(visible);
    }
}
