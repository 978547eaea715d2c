package unnamed;

import java.util.AbstractList;

/** The list view of SerialTaskQueue's entries as SwitchTask rewrites them in place (get/set). */
public abstract class EntryList extends AbstractList<Object> {
}
