/*
 * Pairs a GestureCallback with an Android GestureDetector whose GestureListener receives this
 * controller, giving the listener a reference to callback, counter and active; counter starts at 0
 * and active at false.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;

public final class TouchGestureController {
    public boolean active;
    public final GestureCallback callback;
    public int counter;
    public final GestureDetector detector;

    public TouchGestureController(Context context, GestureCallback cb) {
        this.callback = cb;
        this.counter = 0;
        this.detector = new GestureDetector(context, new GestureListener(this));
    }
}
