/*
 * A single-method listener whose only input is the snapshot list.
 */
package unnamed;

import java.util.List;

/** Told the snapshot of SerialTaskQueue's pending entries after each task it runs. */
public interface ListenerType {
    void onChanged(List snapshot);
}
