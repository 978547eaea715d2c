/*
 * Supplies a shared factory that wraps a Handler, bound to the given looper and callback, in a
 * MessagePool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
	public static final HandlerFactory instance;
	
	public final MessagePool newHandler(Looper looper, Handler.Callback callback) {
      return new MessagePool(new Handler(looper, callback));
   }

	static {
		instance = new HandlerFactory();
	}
}
