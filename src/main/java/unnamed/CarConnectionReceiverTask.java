/*
 * Runnable whose kind byte picks one of three jobs on a CarConnectionMonitor, all using that
 * monitor's context and callback: unregister the callback, register it for car connection update
 * broadcasts and then refresh, or only refresh. Register and unregister act on the same callback
 * object, so an unregister task only makes sense after a register task on the same monitor.
 * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
 * registered.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

public final class CarConnectionReceiverTask implements Runnable {
    /**
     * 0 unregisters, 1 registers and then refreshes, and any other value only refreshes.
     */
    public final byte kind;
    public final CarConnectionMonitor receiver;

    public CarConnectionReceiverTask(CarConnectionMonitor receiver, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override public final void run() {
        switch (kind) {
            case 0: {
                CarConnectionMonitor external = receiver;
                external.context.unregisterReceiver(external.callback);
                break;
            }
            case 1: {
                CarConnectionMonitor external = receiver;
                ConnectionCallback callback = external.callback;
                IntentFilter filter = new IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED");
                int sdk = Build.VERSION.SDK_INT;
                Context context = external.context;
                // The registration call depends on the platform level: one helper for 33 and up,
                // another for 26 and up, and below 26 the plain registerReceiver with no
                // permission and no handler.
                if (sdk >= 33) {
                    ReceiverApi33.register(context, callback, filter);
                } else if (sdk >= 33) {
                    ReceiverApi26.registerCompat(context, callback, filter);
                } else if (sdk >= 26) {
                    ReceiverApi26.register(context, callback, filter);
                } else {
                    context.registerReceiver(callback, filter, null, null);
                }
                // Refresh once the receiver is in place so the monitor has a current reading;
                // later changes arrive through the callback.
                external.refresh();
                break;
            }
            default: {
                CarConnectionMonitor external = receiver;
                Uri uri = CarConnectionMonitor.CONNECTION_URI;
                external.refresh();
                break;
            }
        }
    }



}
