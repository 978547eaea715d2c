/*
 * Keeps pending requests in a RequestList so they can be settled all at once: resumeAll completes
 * each request's handle with Unit and then empties the list, while cancelAll cancels every handle
 * with one shared exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Unit;

public final class PendingRequests {

    public final RequestList requests;

    public PendingRequests(byte kind) {
        // Kind 1 backs the list with a RequestEntry array and any other kind uses a Request array;
        // both start with room for 16.
        switch (kind) {
            case 1:
                this.requests = new RequestList(new RequestEntry[16]);
                return;
            default:
                this.requests = new RequestList(new Request[16]);
                return;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        RequestList requestList = this.requests;
        int count = requestList.size;
        // The handles are copied out first, so cancelling cannot disturb the walk. Afterwards the
        // list is expected to be empty, and any entry still in it makes StateChecks.fail run.
        CancelHandle[] cancelHandleArr = new CancelHandle[count];
        for (int i2 = 0; i2 < count; i2++) {
            cancelHandleArr[i2] = ((Request) requestList.content[i2]).handle;
        }
        for (int i3 = 0; i3 < count; i3++) {
            cancelHandleArr[i3].cancel(cancellationException);
        }
        if (requestList.size == 0) {
            return;
        }
        StateChecks.fail("uncancelled requests present");
    }

    public void resumeAll() {
        RequestList requestList = this.requests;
        Range range = RangeUtils.until(0, requestList.size);
        int i = range.first;
        int last = range.last;
        // Skips the loop when the range is empty, as it is for a list of size 0.
        if (i <= last) {
            while (true) {
                ((Request) requestList.content[i]).handle.complete(Unit.INSTANCE);
                if (i == last) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requestList.clear();
    }
}
