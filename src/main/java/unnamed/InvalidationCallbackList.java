/*
 * Remote callback list for a MultiInstanceInvalidationService that keeps the service's client
 * names in step with clients whose callbacks are still alive.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override // android.os.RemoteCallbackList
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        // The cookie given at registration is cast to Integer and used as the key to remove; a
        // cookie of another type throws ClassCastException.
        this.service.getClientNames$room_runtime_release().remove((Integer) obj);
    }
}
